/*
 * An empty type that bounds BaseActivity's presenter parameter P.
 */
package com.example.yinleme.zhuanzhuandashi.base;

public class BasePresent {
}
