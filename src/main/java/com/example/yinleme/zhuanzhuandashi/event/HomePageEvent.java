package com.example.yinleme.zhuanzhuandashi.event;

/**
 * Asks the home screen to redraw its menu.
 */
public class HomePageEvent {
}
