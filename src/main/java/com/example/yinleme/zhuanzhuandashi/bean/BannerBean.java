/*
 * The answer of getBanner, filled by Gson: a code, a message and each banner's image.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class BannerBean {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String image;
    }
}
