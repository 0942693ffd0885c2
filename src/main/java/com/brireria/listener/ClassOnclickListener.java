package com.brireria.listener;

public interface ClassOnclickListener {
    void classOnclick(int parentadapter, int id, String name, String ssxq, String code, String address);
}
