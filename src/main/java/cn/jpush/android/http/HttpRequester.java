/*
 * Downloads data over HTTP GET with retries. fetchResponse wraps HttpHelper.doGet and returns its
 * HttpResponse, while fetchBytes calls downloadBytes repeatedly; downloadBytes drives an
 * HttpURLConnection itself and reads the body into a byte array. Both request paths attach the
 * same two headers and, below API level 8, set the same system property before connecting. Log
 * tags and messages come from STRINGS, which the static initializer fills once at class load
 * through decode.
 */
package cn.jpush.android.http;

import android.os.Build;

import cn.jiguang.http.HttpHelper;
import cn.jiguang.http.HttpRequest;
import cn.jiguang.http.HttpResponse;
import cn.jpush.android.d.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpRequester {
	private static final String[] STRINGS;

	static {
		final String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "" };
		// Each entry is decoded into the same index of STRINGS, and the methods below refer to log
		// text only by these indices.
		STRINGS = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			STRINGS[n] = decode(encoded[n]);
		}
	}

	// XOR-decodes a string with a repeating five-value key.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		int n = 0;
		do {
			int k;
			// The key repeats every five characters, so character n is XORed with the value chosen
			// by n % 5. Applying the same key a second time restores the input.
			switch (n % 5) {
				case 0:
					k = 99;
					break;
				case 1:
					k = 65;
					break;
				case 2:
					k = 120;
					break;
				case 3:
					k = 118;
					break;
				default:
					k = 87;
					break;
			}
			chars[n] = (char) (chars[n] ^ k);
			n++;
		} while (n < chars.length);
		// intern returns the pooled instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}
	
	public static HttpResponse fetchResponse(final String url,
			final int retryTimes, final long interval) {
		HttpResponse resp = null;
		Logger.debug(STRINGS[9], STRINGS[19] + url);
		// Intervals outside 200 to 60000 ms fall back to 2000 ms. For example, 100 gives 2000,
		// while 5000 stays 5000.
		final long sleepTime =
				(interval < 200 || interval > 60000) ? 2 * 1000 : interval;
		final int maxTimes = 5;
		int respCode = 0;
		int failTimes = 0;
		// The loop ends early only on a 200 reply. After each failed attempt failTimes grows, so
		// at most six requests with five pauses are made. After that the last response is
		// returned, which may be null or non-200.
		do {
			try {
	            final HttpRequest req = new HttpRequest(url);
	    		req.setHeader(STRINGS[3], STRINGS[11]);
	    		req.setHeader(STRINGS[4], STRINGS[16]);

	            // Build.VERSION.SDK is a string and is parsed here. The property is JVM-wide and
	            // stays set for later connections.
	            if (Integer.parseInt(Build.VERSION.SDK) < 8) {
	                System.setProperty(STRINGS[13], STRINGS[10]);
	            }
	            resp = HttpHelper.doGet(null, req);
				respCode = resp.getResponseCode();
				Logger.verbose(STRINGS[9], STRINGS[14] + respCode);

				if (respCode == HttpURLConnection.HTTP_OK) {
					break;
				}
			} catch (Exception e) {
				Logger.verbose(STRINGS[9], STRINGS[15], e);
			} catch (AssertionError e) {
				Logger.warn(STRINGS[9], STRINGS[18] + e.toString());
			}
			
			if (failTimes >= maxTimes) {
				return resp;
			} else {
				failTimes++;
				try {
				  final long t = sleepTime;
				  // An interrupted sleep is swallowed, and the next attempt starts at once.
				  Thread.sleep(t);
				} catch (InterruptedException e) {
				}
			}
		} while (true);

		return resp;
	}
	
    public static byte[] fetchBytes(String url, int retryTimes, long interal,
    		int httpRespCode) {
		byte[] resp = null;
		final int maxTimes = 4;
		// downloadBytes returns null for every failure, including non-200 replies, so each null
		// starts another full round. With 5 retries at 5000 ms, one round can make six requests
		// with pauses of 5, 10, 15, 20 and 25 s.
		for (int i = 0; i < maxTimes; i++) {
		   resp=downloadBytes(url,5,5000);
		   if(resp!=null) break;
		}
		return resp;
	}
	
    /**
     * 下载二进制文件
     * @param url 地址
     * @param retryTimes 重试次数
     * @param interval 重试间隔
     * @return byte[] 如果下载失败，响应错误等情况，返回null。
     */
   private static byte[] downloadBytes(final String url,
   		final int retryTimes, final long interval) {
   	byte[] resp = null;
   	Logger.debug(STRINGS[9], STRINGS[7] + url);
   	final long sleepTime = (interval < 200 || interval > 60000) ? 2*1000 : interval ;
   	final int maxTimes = (retryTimes <= 0 || retryTimes > 10 ) ? 1 : retryTimes ; //maxTimes默认为1,如果要重试,那么要指定retryTimes
   	HttpURLConnection conn = null;
   	InputStream in = null;
   	for (int i = 0;; i++) {
   		int llistFileBytes = 0;
   		int respCode = 0;
   		// A reply other than 200 is evaluated at once; a 200 only once fully read, else it is retried.
   		boolean received = false;
   		try {
   			conn = (HttpURLConnection) new URL(url).openConnection();
   			conn.setRequestProperty(STRINGS[4], STRINGS[16]);
   			conn.addRequestProperty(STRINGS[3], STRINGS[11]);
   			if(Integer.parseInt(Build.VERSION.SDK) < 8) {
   			  System.setProperty(STRINGS[13], STRINGS[10]);
   			}
   			respCode = conn.getResponseCode();
   			Logger.verbose(STRINGS[9], STRINGS[14] + respCode);
   			received = respCode != HttpURLConnection.HTTP_OK;
   			if (respCode == HttpURLConnection.HTTP_OK) {
   				// getContentLength gives -1 when the length is unknown. That value passes the
   				// length check below, while 0 rejects the body.
   				llistFileBytes = conn.getContentLength();
   				in = conn.getInputStream();
   				if (in != null) {
   					resp = HttpHelper.readAll(in);
   				}
   				received = true;
   			}
   		} catch (SSLPeerUnverifiedException e) {
   			Logger.error(STRINGS[9], STRINGS[6]);
   		} catch (Exception e) {
   			Logger.verbose(STRINGS[9], STRINGS[15], e);
   		} finally {
   			// The stream and the connection are released after every attempt, whatever the
   			// outcome.
   			if (in != null) {
   				try {
   					in.close();
   				} catch (IOException e) {
   				}
   			}
   			if (conn != null) {
   				conn.disconnect();
   			}
   		}

   		if (received) {
   			if (HttpURLConnection.HTTP_OK == respCode) {
   				try {
   					if (llistFileBytes != 0) {
   							// If no stream was obtained, resp stays null, so resp.length throws
   							// and the catch returns null. A body shorter than the declared length,
   							// such as 800 of 1024 bytes, is rejected.
   							if (resp.length < llistFileBytes) {
   								Logger.debug(STRINGS[9], STRINGS[17]);
   								return null;
   							}
   					} else {
   						Logger.debug(STRINGS[9], STRINGS[12]);
   						return null;
   					}
   				} catch (Exception e) {
   					Logger.verbose(STRINGS[9], STRINGS[2], e);
   					return null;
   				}
   				return resp;
   			} else if (HttpURLConnection.HTTP_BAD_REQUEST == respCode) {
   				Logger.debug(STRINGS[9], STRINGS[8] + url);
   				return null;
   			} else if (HttpURLConnection.HTTP_NOT_FOUND == respCode) {
   				Logger.debug(STRINGS[9], STRINGS[0] + url);
   				return null;
   			} else {
   				Logger.debug(STRINGS[9], STRINGS[5] + respCode + STRINGS[1] + url);
   				return null;
   			}
   		}

   		// This point is reached only when no reply was fully handled. Pauses grow linearly as (i +
   		// 1) * sleepTime until i reaches maxTimes.
   		if (i >= maxTimes) {
   			return null;
   		} else {
   			try {
   				Thread.sleep((i + 1) * sleepTime);
   			} catch (InterruptedException e) {
   			}
   		}
   	}
   }

}
