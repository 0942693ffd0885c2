/*
 * Callback that passes a position and a string id, unlike PicOnclickListener.
 */
package com.brireria.listener;

public interface SuperOnclickListener {
    void picOnclick(int position,String id);
}
