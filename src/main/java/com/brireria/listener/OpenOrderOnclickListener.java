package com.brireria.listener;

public interface OpenOrderOnclickListener {
    void openOrderOnclick(int i, int zt);
}
