package com.brireria.listener;

public interface PicOnclickListener {
    void picOnclick(int type,int i);
}
