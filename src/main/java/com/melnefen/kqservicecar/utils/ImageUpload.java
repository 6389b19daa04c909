/*
 * Uploads one image file to the server as a hand-built multipart/form-data POST and reports the
 * outcome through a Handler. The file to send comes from the path returned by
 * ImageUtils.saveCompressedImage, and the URL comes from AppConfig.server. The JSON reply is
 * parsed with HttpManager.gson into an UploadBean. The caller learns the result only from the
 * Message: arg1 = 1 with resultData in obj on success, or arg1 = 2 on any failure.
 */
package com.melnefen.kqservicecar.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;
import com.melnefen.kqservicecar.app.AppConfig;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.UploadBean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUpload {

    /**
     * Does blocking network I/O, so it must run off the main thread. On Android's main thread the
     * connection throws, and the catch below reports that as arg1 = 2.
     */
    public void uploadFiles(String actionUrl, String path, final Handler handler) {
        String end = "\r\n";
        String twoHyphens = "--";
        // The header declares the boundary bare, and each delimiter line in the body adds the
        // hyphens, giving "--*****" before the part and "--*****--" after it.
        String boundary = "*****";

        StringBuffer buffer = new StringBuffer();

        FileInputStream fStream = null;
        DataOutputStream ds = null;
        InputStream is = null;
        try {
            fStream = new FileInputStream(new File(ImageUtils.saveCompressedImage(path)));
            URL url = new URL(AppConfig.server(actionUrl));

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + boundary);

            ds = new DataOutputStream(connection.getOutputStream());
            StringBuffer sb = new StringBuffer();
            String params = "";
            sb.append(twoHyphens + boundary + end);
            // Each upload gets a name made from the current time in milliseconds followed by .jpg.
            String flieName = System.currentTimeMillis() + ".jpg";
            sb.append("Content-Disposition: form-data; name=\"file\";filename=\""
                    + flieName + "\"" + end);
            // The empty line ends the part headers, and the file bytes follow directly.
            sb.append(end);
            params = sb.toString();
            ds.write(params.getBytes());
            byte[] buffer3 = new byte[1024];
            int length = -1;
            while ((length = fStream.read(buffer3)) != -1) {
                Log.e("test", buffer3.toString());
                ds.write(buffer3, 0, length);
            }
            // The CRLF ends the file data before the closing delimiter; without it the boundary
            // would run into the last file bytes.
            ds.writeBytes(end);
            ds.writeBytes(twoHyphens + boundary + twoHyphens + end);

            fStream.close();
            ds.flush();
            /**
             * 获取响应的流
             */
            is = connection.getInputStream();
            int ch;
            StringBuffer b = new StringBuffer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((ch = is.read()) != -1) {
                bos.write(ch);
            }
            b.append(bos.toString("UTF-8"));

            ds.close();

            //上传成功 获得图片地址返回
            UploadBean uploadBean = HttpManager.gson.fromJson(b.toString(), UploadBean.class);
            // An empty body makes fromJson return null, and a missing errCode is null. Either one
            // throws here and is handled in the catch as a failure.
            if (uploadBean.errCode.equals("0")) {

                Message message = new Message();
                message.arg1 = 1;
                message.obj = uploadBean.resultData;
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
            CloseUtils.closeIOQuietly(fStream, ds, is);
        }
    }
}
