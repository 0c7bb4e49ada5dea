package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;

import com.example.yinleme.zhuanzhuandashi.bean.MenuInforBean;

/**
 * The conversions that the menus offer: each title's type, and which ones need a member's power.
 */
public class FilesImageManager {
    private static final FilesImageManager instance = new FilesImageManager();

    public static FilesImageManager getInstance() {
        return instance;
    }

    public MenuInforBean getMenuInfor(Context context, String title) {
        String type;
        switch (title == null ? "" : title) {
            case "PDF转CAD": type = "pdftocad"; break;
            case "CAD版本转换": type = "cadversion"; break;
            case "CAD转PDF": type = "cadtopdf"; break;
            case "CAD转图片": type = "cad2img"; break;
            case "CAD转DWF": type = "cadtodwf"; break;
            case "解压文件": type = "unzip"; break;
            case "PDF分割": type = "pdfsplit"; break;
            case "图片压缩": type = "imgcompress"; break;
            case "图片格式转换": type = "imgformat"; break;
            case "图片转PDF": type = "img2pdf"; break;
            default: type = "weizhi"; break;
        }
        return new MenuInforBean(title, type);
    }

    // merging tables is the table_merge power of a package
    public boolean isMergeFilePower(String name) {
        return "表格合并".equals(name);
    }

    // watermark tools are the have_watermark power of a package
    public boolean isShuiYinVipPower(String name) {
        return name != null && name.contains("水印");
    }
}
