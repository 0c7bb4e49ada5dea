package com.example.yinleme.zhuanzhuandashi.bean;

/**
 * One choice of an option list (format, version, colour, quality...): its label and its code.
 */
public class GuGeTypeBean {
    private String name;
    private String code;
    private boolean check;

    public GuGeTypeBean(String name, String code, boolean check) {
        this.name = name;
        this.code = code;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
