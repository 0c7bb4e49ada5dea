package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * The answer of sign-in: the token of the signed-in user.
 */
public class LoginBean {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String token;
    }
}
