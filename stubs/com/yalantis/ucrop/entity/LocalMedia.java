package com.yalantis.ucrop.entity;

import java.io.Serializable;

/** Stand-in for PictureSelector 1.x's picked item: a picture file on the device. */
public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
