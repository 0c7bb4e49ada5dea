package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * The plain answer of the server: a code (1 = ok) and a message.
 */
public class BaseSocketBean {
    public int code;
    public String msg;
}
