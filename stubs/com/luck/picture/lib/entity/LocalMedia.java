/*
 * Stand-in for the picture picker library (2.x API, not served by any registry): a picked file.
 * Nothing is compressed, so the compress path is the file's own path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getCompressPath() {
        return mPath;
    }
}
