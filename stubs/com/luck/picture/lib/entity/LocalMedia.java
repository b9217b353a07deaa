/*
 * Stand-in for PictureSelector's LocalMedia: one picked image, by its readable file path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
