/*
 * Holds an image-upload reply: an integer resultCode and data carrying the filename string,
 * without extending BaseBean.
 */
package com.belvoro.tea.bean;

public class UploadPicBean {
    public int resultCode;
    public DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String filename;

        public String getFilename() {
            return filename;
        }
    }
}
