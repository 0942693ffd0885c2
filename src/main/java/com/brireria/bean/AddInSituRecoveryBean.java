/*
 * Holds one recovered-item row as plain fields with getters and setters; nothing here validates or
 * links the values.
 */
package com.brireria.bean;

/**
 * 新增现场回收里的一条回收物品：类别、重量、金额，以及哪个输入框有焦点
 */
public class AddInSituRecoveryBean {
    /**
     * Each id is stored apart from its name, and setting one does not change the other, so callers
     * must keep each pair in step.
     */
    private String categoryId;
    private String categoryName;
    private String subCategoryId;
    private String subCategoryName;
    /**
     * Weight and amount stay as text, exactly as set, so they must be parsed before any arithmetic
     * and may be null or empty.
     */
    private String weight;
    private String amount;
    /**
     * The two focus flags default to false and are independent of each other; nothing here stops
     * both from being true.
     */
    private boolean focus;
    private boolean focusTwo;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocusTwo() {
        return focusTwo;
    }

    public void setFocusTwo(boolean focusTwo) {
        this.focusTwo = focusTwo;
    }
}
