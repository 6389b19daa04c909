/*
 * Wraps relative ByteBuffer reads of an int, short, byte, long or byte array so that a failed read
 * never throws out of the reader. Each reader catches any exception, passes it to logReadError,
 * sets the code of the supplied ErrorResponse to 10000 and returns a sentinel instead: -1, null or
 * 0L. A sentinel such as -1 can also be a genuine stored value, so only the response code tells
 * the two apart, and only when a response was passed in. A successful read advances the buffer's
 * position, so calls must follow the field order of the data.
 */
package cn.jiguang.core.util;

import cn.jiguang.log.JLogger;
import cn.jiguang.protocol.ErrorResponse;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ByteBufferReader {
    /**
     * Log tag and message pieces that logReadError picks by index; the static block below fills
     * this table once, at class load.
     */
    private static final String[] stringTable;

    public static int readInt(ByteBuffer buffer, ErrorResponse errorResponse) {
        Throwable error = null;

        try {
            return buffer.getInt();
        } catch (BufferUnderflowException e) {
            // fillInStackTrace returns the same throwable, so error ends up as the caught
            // exception itself.
            error = e.fillInStackTrace();
        } catch (BufferOverflowException e) {
            error = e.fillInStackTrace();
        } catch (Exception e) {
            error = e.fillInStackTrace();
        }

        // Only reached after one of the catches, so error is non-null here. A null buffer also
        // ends up here, because its NullPointerException falls into the generic Exception clause.
        logReadError(error, errorResponse, buffer);
        if(errorResponse != null) {
            // With a null errorResponse the failure is only logged, and the caller sees nothing
            // but the -1.
            errorResponse.code = 10000;
        }

        return -1;
    }

    /**
     * Builds a context string from the response's toString and the buffer's state, logs it, then
     * logs the full stack trace. The readers here ignore the returned string.
     */
    private static String logReadError(Throwable t, ErrorResponse bp, ByteBuffer buffer) {
        StringBuilder sb = new StringBuilder();
        // Context is only added when a response is given; without one, the first log line carries
        // just the fixed prefix.
        if(bp != null) {
            sb.append(bp.toString());
            sb.append((new StringBuilder(stringTable[2])).append(buffer == null?stringTable[0]:buffer.toString()).toString());
        }

        JLogger.error(stringTable[4], (new StringBuilder(stringTable[1])).append(sb.toString()).toString());

        // Any failure while rendering the trace is swallowed, so error reporting cannot itself
        // throw out of a reader.
        try {
            StringWriter e = new StringWriter();
            t.printStackTrace(new PrintWriter(e));
            String stackTrace = e.toString();
            JLogger.error(stringTable[4], (new StringBuilder(stringTable[3])).append(stackTrace).toString());
        } catch (Exception ignored) {
        }

        return sb.toString();
    }

    public static ByteBuffer readBytes(ByteBuffer buffer, byte[] sn, ErrorResponse errorResponse) {
        Throwable error = null;

        try {
            // get(byte[]) fills all of sn and returns this same buffer. If fewer than sn.length
            // bytes remain, it throws without moving the position.
            return buffer.get(sn);
        } catch (BufferUnderflowException e) {
            error = e.fillInStackTrace();
        } catch (BufferOverflowException e) {
            error = e.fillInStackTrace();
        } catch (Exception e) {
            error = e.fillInStackTrace();
        }

        logReadError(error, errorResponse, buffer);
        if(errorResponse != null) {
            errorResponse.code = 10000;
        }

        // null rather than the buffer marks the failure.
        return null;
    }

    public static short readShort(ByteBuffer buffer, ErrorResponse errorResponse) {
        Throwable error = null;

        try {
            return buffer.getShort();
        } catch (BufferUnderflowException e) {
            error = e.fillInStackTrace();
        } catch (BufferOverflowException e) {
            error = e.fillInStackTrace();
        } catch (Exception e) {
            error = e.fillInStackTrace();
        }

        logReadError(error, errorResponse, buffer);
        if(errorResponse != null) {
            errorResponse.code = 10000;
        }

        return -1;
    }

    public static Byte readByte(ByteBuffer buffer, ErrorResponse errorResponse) {
        Throwable error = null;

        try {
            // The result is boxed so that null can signal failure; a caller that unboxes it
            // directly gets a NullPointerException on a failed read.
            return Byte.valueOf(buffer.get());
        } catch (BufferUnderflowException e) {
            error = e.fillInStackTrace();
        } catch (BufferOverflowException e) {
            error = e.fillInStackTrace();
        } catch (Exception e) {
            error = e.fillInStackTrace();
        }

        logReadError(error, errorResponse, buffer);
        if(errorResponse != null) {
            errorResponse.code = 10000;
        }

        return null;
    }

    public static long readLong(ByteBuffer buffer, ErrorResponse errorResponse) {
        Throwable error = null;

        try {
            return buffer.getLong();
        } catch (BufferUnderflowException e) {
            error = e.fillInStackTrace();
        } catch (BufferOverflowException e) {
            error = e.fillInStackTrace();
        } catch (Exception e) {
            error = e.fillInStackTrace();
        }

        logReadError(error, errorResponse, buffer);
        if(errorResponse != null) {
            errorResponse.code = 10000;
        }

        // The failure sentinel here is 0L rather than the -1 used by readInt and readShort.
        return 0L;
    }

    // Decodes the obfuscated string constants.
    static {
        String[] encoded = {"", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        // Each character is XORed with one of five keys, chosen by its index modulo 5, and the
        // interned results become stringTable.
        for (int item = 0; item < encoded.length; item++) {
            char[] chars = encoded[item].toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 31;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 10;
                        break;
                    case 3:
                        key = 97;
                        break;
                    default:
                        key = 27;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[item] = new String(chars).intern();
        }
        stringTable = decoded;
    }
}
