/*
 * Keeps a record of recently seen messages so that a repeated message can be detected. The record
 * has two levels: a shared in-memory queue, and a private file holding a serialized list. add()
 * fills the queue from the file on its first call, checks the queue for duplicates, and then
 * appends the new message to both levels. The file helpers are synchronized on the class, so reads
 * and writes of the file never interleave.
 */
package cn.jpush.android.d;

import android.content.Context;

import cn.jpush.android.data.MessageEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 级联池式的Cache
 * <p><li>第一级：临时内存队列
 * <p><li>第二级：缓存文件队列
 */
public final class MessageCache {
	
	/**
	 * Filled once by the static block. Index 0 is the log tag for every message, and index 9 is
	 * the cache file name.
	 */
	private static final String[] strings;
	
	static {
		String[] encoded = new String[] {
				"", "", "", "", "", "", "",
				"", "", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int length = chars.length;
			int pos = 0;
			// 逐字符异或解码，至少处理首字符
			do {
				byte key;
				// The key depends on the character's position modulo 5, so the pattern repeats
				// every five characters; position 7 gives remainder 2, which selects 99.
				switch (pos % 5) {
					case 0:
						key = 1;
						break;

					case 1:
						key = 38;
						break;

					case 2:
						key = 99;
						break;

					case 3:
						key = 45;
						break;

					default:
						key = 31;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
				pos++;
			} while (pos < length);
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
	}
	// 缓存文件中最多保存的条数
	private static final int MEMORY_CACHE_ITEMS = 50;
	// 内存队列中最多保存的条数
	private static final int STORAGE_CACHE_ITEMS = 200;
	
	/**
	 * CACHE文件名
	 */
	private static final String CACHE_FILE_NAME = strings[9];
	
	/**
	 * 记录当前队列,最多存放200个
	 */
	public static Queue<MessageEntity> queue = null;
	
	/**
	 * 同步删除cache文件
	 */
	private static synchronized void deleteFile(Context context, String fileName){
		if(context == null){
			Logger.warn(strings[0], strings[1]);
			return;
		}
		File file = new File(context.getFilesDir(), fileName);
        // The result of delete is ignored, and an absent file is simply left absent.
        if(file.exists()) file.delete();
	}
	
	/**
	 * 同步将列表写入缓存文件
	 */
	private static synchronized <T> void writeList(Context context, String fileName, ArrayList<T> objList){
		Logger.debug(strings[0], strings[6]);
		
		if(context == null){
			Logger.warn(strings[0], strings[1]);
			return;
		}
		
		if(objList == null) {
			Logger.warn(strings[0], strings[7]);
			return;
		}
		
        try {
        	// openFileOutput with MODE_PRIVATE replaces the whole file, so the file holds only the
        	// list from the latest write.
        	ObjectOutputStream oos = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            oos.writeObject(objList);
            oos.close();
        } catch (FileNotFoundException e) {
        	Logger.error(strings[0], strings[5] + e.getMessage());
        } catch (IOException e) {
        	Logger.error(strings[0], strings[4] + e.getMessage());
        }
        
	}
	
	/**
	 * 如果fifo满了就删除头部的一个，然后加入队列并写入缓存文件
	 * @return 已存在于队列中时返回true
	 */
	@SuppressWarnings("unchecked")
	public static boolean add(Context context, MessageEntity data){
		
		// The queue is built lazily and seeded from the file, so duplicate detection also covers
		// messages saved by earlier runs. This load runs before the context check; with a null
		// context readList returns null and the queue starts empty.
		if(queue == null){
			queue = new ConcurrentLinkedQueue<MessageEntity>();
			
			try {
				ArrayList list = readList(context, CACHE_FILE_NAME);
				if (list != null && !list.isEmpty()) {
					for (MessageEntity obj : (ArrayList<MessageEntity>)list) {
						queue.offer(obj);
					}
				}
			} catch (Exception e) {
				Logger.error(strings[0], strings[12] + e.getMessage());
			}
		
		}
		
		if(context == null){
			Logger.error(strings[0], strings[10]);
			return false;
		}
		
		if(data == null){
			Logger.error(strings[0], strings[13]);
			return false;
		}
		
		// 对比内存cache
		if(queue.contains(data)){
			Logger.info(strings[0], strings[11] + data);
			return true;
		}
		
		// 尝试进队列
		if(queue.size() >= STORAGE_CACHE_ITEMS){
			// The queue is capped at 200: when it already holds 200, the oldest entry is dropped
			// before the new one is appended.
			queue.poll();
		}
		
		queue.offer(data);
		
		try{
			// 持久化到文件   
			ArrayList adList = null;
			// The file list is re-read here instead of being copied from the queue, so it keeps
			// only its own latest 50 entries. With 50 stored, index 0 is removed and the new entry
			// appended, leaving 50.
			adList = readList(context, CACHE_FILE_NAME);
			if(adList == null) adList = new ArrayList();
			
			if(adList.size() >= MEMORY_CACHE_ITEMS) {
				adList.remove(0);
			}
			
			adList.add(data);
			writeList(context, CACHE_FILE_NAME, adList);
			
		}catch (Exception e) {
			// 缓存增加异常不应该影响正常逻辑
			Logger.error(strings[0], strings[8] + e.getMessage());
		}
		
		// False means the message was new, even if writing it to the file failed.
		return false;
		
	}
	
	@SuppressWarnings("unchecked")
	private static synchronized <T> ArrayList<T> readList(Context context, String fileName) {
		if(context == null){
			Logger.warn(strings[0], strings[1]);
			return null;
		}
        
		ArrayList<T> objList = new ArrayList<T>();
        ObjectInputStream ois = null;
        try {
        	ois = new ObjectInputStream(context.openFileInput(fileName));
        	objList = (ArrayList) ois.readObject();
        }catch (Exception e) {
        	// A missing file also ends up here. The file is then deleted and the empty list is
        	// returned, so callers get null only for a null context.
        	Logger.warn(strings[0], strings[3] + e.getMessage());
        	
        	// 读取失败则重置该文件
        	deleteFile(context, fileName);
        }finally {
        	if(ois != null) {
	        	try {
					ois.close();
				} catch (IOException e) {
					Logger.warn(strings[0], strings[2] + e.getMessage());
				}
        	}
        }
        
        return objList;
	}
}
