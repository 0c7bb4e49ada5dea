package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

/**
 * The user's converted files (the records that conversions created).
 */
public class FilesListBean {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public List<mData> list;

        public static class mData {
            public String id;
            // the output file's name in App.APP_DOWN_PATH
            public String remark;
            public String name;
            public String type;
            public String time;
            private boolean ischeck;

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
