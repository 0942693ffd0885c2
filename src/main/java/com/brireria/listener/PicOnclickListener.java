/*
 * Callback that reports an item position plus an integer type value.
 */
package com.brireria.listener;

public interface PicOnclickListener {
    void picOnclick(int position,int type);
}
