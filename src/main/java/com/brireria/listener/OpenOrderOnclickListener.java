/*
 * Callback that reports a parent position and an item position together.
 */
package com.brireria.listener;

public interface OpenOrderOnclickListener {
    void openOrderOnclick(int parentPosition, int position);
}
