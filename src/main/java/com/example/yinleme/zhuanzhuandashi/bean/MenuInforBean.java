package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * A home menu entry: its title and the conversion type it stands for.
 */
public class MenuInforBean {
    public String name;
    public String type;

    public MenuInforBean(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
