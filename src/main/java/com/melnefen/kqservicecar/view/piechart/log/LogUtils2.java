/*
 * Offers four log levels that each pass a one-letter level code, a tag and an object to one shared
 * routine. That routine turns the object into text and hands it to writeLog in pieces of at most
 * 1000 characters.
 */
package com.melnefen.kqservicecar.view.piechart.log;

public class LogUtils2
{
    public static void info(String tag, Object objInfo)
    {
        logMessage("i", tag, objInfo);
    }

    public static void debug(String tag, Object objInfo)
    {
        logMessage("d", tag, objInfo);
    }

    public static void warn(String tag, Object objInfo)
    {
        logMessage("w", tag, objInfo);
    }

    public static void error(String tag, Object objInfo)
    {
        logMessage("e", tag, objInfo);
    }

    // Messages longer than 1000 characters are written in chunks
    private static void logMessage(String level,  String tag, Object objInfo)
    {
        String message;
        // A null object is logged as an empty message rather than failing on toString.
        if(objInfo == null)
        {
        	message = "";
        } else
        {
        	message = objInfo.toString();
        }
        if( ((long)message.length()) <= 1000L )
        {
            writeLog(level, tag, message);
        } else
        {
            // For example, 2500 characters give two 1000-character chunks in the loop and a final
            // 500-character write after it. Exactly 2000 characters give one chunk in the loop and
            // the remaining 1000 after it.
            while(message.length() > 1000)
            {
                String chunk = message.substring(0, 1000);
                message = message.substring(1000);
                writeLog(level, tag, chunk);
            }

            writeLog(level, tag, message);
        }
    }

    private static void writeLog(String level, String tag, String message)
    {

    }
}
