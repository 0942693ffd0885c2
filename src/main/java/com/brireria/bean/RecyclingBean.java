/*
 * Holds one line item of an on-site recycling submission as four plain strings with getters and
 * setters; nothing here parses or checks the values.
 */
package com.brireria.bean;

/**
 * 提交现场回收时的一条明细
 */
public class RecyclingBean {
    private String category;
    private String subCategory;
    /**
     * Weight and amount stay as text, so any numeric conversion or validation has to happen where
     * the item is built or read.
     */
    private String weight;
    private String amount;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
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
}
