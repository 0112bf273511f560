/*
 * Holds the upload reply; its data string is the picture address ReleaseSourceActivity posts as
 * image.
 */
package com.lanvalor.qingDaoXiaolv_shipper.image;

/**
 * 上传图片的结果，data 为图片地址
 */
public class UploadBean {

    private String data;

    public String getData() {
        return data;
    }
}
