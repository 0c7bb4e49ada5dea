package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * An image of the preview: its path and whether it is kept.
 */
public class ImageBean {
    public String url;
    private boolean ischeck;

    public ImageBean(String url, boolean ischeck) {
        this.url = url;
        this.ischeck = ischeck;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
