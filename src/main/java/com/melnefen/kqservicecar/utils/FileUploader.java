/*
 * Uploads one image as a multipart HTTP POST and reports the outcome through an Android Handler.
 * uploadFile first writes a recompressed JPEG copy with ImageUtils.saveCompressedImage, then
 * streams that copy as the single part named "file". It reads the whole response, parses it with
 * ApiClient.gson into UploadBean and sends a Message whose arg1 is 1 on success or 2 on any
 * failure. All network I/O runs on the calling thread, so the method must not be called from the
 * main thread, where Android rejects network access.
 */
package com.melnefen.kqservicecar.utils;

import com.blankj.utilcode.util.CloseUtils;
import com.melnefen.kqservicecar.app.AppConfig;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.UploadBean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUploader {

    public void uploadFile(final String url, final String file, final Handler handler) {
        final StringBuffer sb = new StringBuffer();
        final String end = "\r\n";
        final String twoHyphens = "--";
        // The same boundary must appear in the Content-Type header and in every delimiter line.
        // The body is "--*****", the part headers, a blank line, the file bytes, then
        // "\r\n--*****--\r\n".
        final String boundary =  "*****";
        FileInputStream fis = null;
        DataOutputStream ds = null;
        InputStream is = null;
        HttpURLConnection con = null;
        try {

            String imgPath = ImageUtils.saveCompressedImage(file);

            fis = new FileInputStream(new File(imgPath));

            URL urls = new URL(AppConfig.server(url));
            con = (HttpURLConnection) urls.openConnection();
            /* 允许Input、Output，不使用Cache */
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            /* 设置传送的method=POST */
            con.setRequestMethod("POST");
            /* setRequestProperty */
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + boundary);
            ds = new DataOutputStream(con.getOutputStream());

            sb.append(twoHyphens + boundary + end);

            // The server receives a millisecond timestamp plus ".jpg" as the file name, whatever
            // the source file was called.
            String filename = System.currentTimeMillis() + ".jpg";
            sb
                    .append("Content-Disposition: form-data; name=\"file\";"
                            + "filename=\"" + filename + "\"" + end);
            sb.append(end);

            ds.write(sb.toString().getBytes());

            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = fis.read(buffer)) != -1) {
                Log.e("test", buffer.toString());
                ds.write(buffer, 0, count);
            }
            ds.writeBytes(end);
            ds.writeBytes(twoHyphens + boundary + twoHyphens + end);

            fis.close();
            ds.flush();

            is = con.getInputStream();
            int ch;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while( ( ch = is.read() ) != -1 ){
                b.write(ch);
            }
            ds.close();
            UploadBean bean = ApiClient.gson.fromJson(b.toString("UTF-8"), UploadBean.class);
            // Only errCode "0" counts as success, and only then is resultData attached as
            // message.obj. A null bean or errCode throws here and falls into the catch, which also
            // sends arg1 2.
            if(bean.errCode.equals("0")){
                Message message = new Message();
                message.arg1 = 1;
                message.obj = bean.resultData;
                handler.sendMessage(message);
                Log.e("test", "上传成功");
            } else {
                Log.e("test", "上传失败");
                Message message = new Message();
                message.arg1 = 2;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            Log.e("test", "上传失败" + e);
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);
        } finally {
            CloseUtils.closeIOQuietly(fis, ds, is);
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
