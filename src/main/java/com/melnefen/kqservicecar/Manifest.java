package com.melnefen.kqservicecar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.melnefen.kqservicecar.permission.JPUSH_MESSAGE";
    }
}
