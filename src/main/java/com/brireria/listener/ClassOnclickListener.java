/*
 * Callback for a chosen category and subitem: positions, ids and names.
 */
package com.brireria.listener;

public interface ClassOnclickListener {
    void classOnclick(int categoryPosition, int subPosition, String subId, String subName, String categoriesId, String categoriesName);
}
