package com.example.yinleme.zhuanzhuandashi.event;

/**
 * Tells the My tab what changed: "login", "updata", "pay" (name = the package bought) or "logout".
 */
public class MyEvent {
    public String type;
    public String name;

    public MyEvent(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
