/*
 * Callback that reports a group position and a child position as integers.
 */
package com.brireria.listener;

public interface ExpandableListOnclickListener {
    void expandableListOnclick(int groupPosition, int childPosition);
}
