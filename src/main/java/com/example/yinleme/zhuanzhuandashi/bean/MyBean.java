/*
 * Gson fills these public fields from the JSON by their names, so each name must match its server
 * key. Every value, including numbers and flags, is kept as a string, so callers parse what they
 * need.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * The user's profile and membership, as getMy answers it.
 */
public class MyBean {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String user_id;
        public String nickname;
        public String avatar;
        public String mobile;
        public String isvip;
        public String vip_type;
        public String vip_times;
        public String free_times;
        public String have_singleday_package;
        public Vip vip;
    }

    public static class Vip {
        public String name;
        // seconds
        public String exptime;
        public PackageAuth package_auth;
    }

    public static class PackageAuth {
        public String file_maxsize;
        public String file_limit_num;
        public String have_watermark;
        public String table_merge;
        public String batch_process;
    }
}
