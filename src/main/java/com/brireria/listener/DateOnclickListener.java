/*
 * Callback that hands three strings to its implementer in one call.
 */
package com.brireria.listener;

public interface DateOnclickListener {
    void dateOnclick(String s1, String s2, String s3);
}
