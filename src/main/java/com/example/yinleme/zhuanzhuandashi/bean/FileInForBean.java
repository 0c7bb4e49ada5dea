package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * A file to convert and the state of its conversion (status 0 waiting, 1 converting, 2 done, 3 failed).
 */
public class FileInForBean {
    public String name;
    public String path;
    public long size;
    public String key;
    public String filekey;
    public int status;
    public int progress;
    public String downUrl;
    public long newSize;
    public String newFilePath;
    public int mindex;
    private boolean ischeck;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
