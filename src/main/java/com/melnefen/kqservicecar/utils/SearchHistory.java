/*
 * Holds recent search terms as a newest-first list of at most eight distinct strings, stored as a
 * serialized LinkedList in search.txt at the root of external storage. The static initializer
 * calls load() on first use and substitutes an empty list when nothing could be read, so items is
 * never null afterwards. pushRecent edits only memory; save() writes the current list, and
 * clearHistory empties it and saves right away.
 */
package com.melnefen.kqservicecar.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.LinkedList;

public class SearchHistory {

    private static final String searchFilePath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/search.txt";

    public static LinkedList<String> items;

    static {
        // 读取已保存的记录
        SearchHistory.load();
        if(items == null){
            items = new LinkedList<>();
        }
    }

    /**
     * An unseen term goes to the head, and the tail entry is dropped once the size reaches nine. A
     * repeated term is taken out and pushed again, which moves it to the front without changing
     * the count.
     */
    public static void pushRecent(String name){
        if(!items.contains(name)){
            items.push(name);
            if(items.size() > 8){
                items.pollLast();
            }
        }else {
            items.remove(name);
            items.push(name);
        }
        Log.e("TAG", items.toString());
    }

    public static void clearHistory(){
        items.clear();
        SearchHistory.save();
    }

    public static void save() {
        File f = new File(searchFilePath);
        Log.e("TAG", "storeData");
        ObjectOutputStream out = null;
        try {
            // Opening with FileOutputStream truncates search.txt, so the file always holds just
            // the latest list; write errors are only printed.
            out = new ObjectOutputStream(new FileOutputStream(f));
            out.writeObject(items);
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.e("TAG", f.getAbsolutePath()+"<---"+FileDigest.getFileSize(searchFilePath));
    }

    @SuppressWarnings("unchecked")
    public static void load() {
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            Log.e("TAG", new File(searchFilePath).getAbsolutePath()+"<---"+FileDigest.getFileSize(searchFilePath));
            fis = new FileInputStream(searchFilePath);
            in = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    // The stream may resolve only LinkedList and String. Any other class throws
                    // InvalidClassException, which the catch swallows, so items stays as it was
                    // before the call.
                    if (!LinkedList.class.getName().equals(name)
                            && !String.class.getName().equals(name)) {
                        throw new InvalidClassException(name);
                    }
                    return super.resolveClass(desc);
                }
            };
            items = (LinkedList<String>) in.readObject();
        } catch (Exception t) {
            t.printStackTrace();
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            else if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

}
