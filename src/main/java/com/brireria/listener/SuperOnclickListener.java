package com.brireria.listener;

public interface SuperOnclickListener {
    void picOnclick(int tpye,String id);
}
