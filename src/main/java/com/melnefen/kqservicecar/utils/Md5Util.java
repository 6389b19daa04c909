/*
 * Hashes the UTF-8 bytes of input with MD5, encodes the digest with Base64Encoder and removes
 * every '=' from the result. If MD5 or UTF-8 is unavailable, the exception is printed and the
 * initial empty string is returned; a null input throws NullPointerException.
 */
package com.melnefen.kqservicecar.utils;

import com.h.a.a.codec.Base64Encoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String input){
        String s = "";
        try {
            MessageDigest md5;
            md5 = MessageDigest.getInstance("MD5");
            Base64Encoder base64Encoder = new Base64Encoder();
            try {
                s = base64Encoder.encode(md5.digest(input.getBytes("utf-8")));
                s = s.replaceAll("=", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }
}
