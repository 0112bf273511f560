/*
 * Stand-in for the picture picker library (2.x API, not served by any registry).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
