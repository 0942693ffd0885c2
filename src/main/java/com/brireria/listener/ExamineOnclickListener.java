/*
 * Single-method callback that reports one integer id to its implementer.
 */
package com.brireria.listener;

public interface ExamineOnclickListener {
    void examineOnclick(int id);
}
