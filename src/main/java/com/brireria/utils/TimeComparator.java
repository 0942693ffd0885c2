package com.brireria.utils;

import com.brireria.bean.RecyclingPlanBean;

import java.util.Comparator;

/**
 * 回收计划按日期升序（早的在前）
 */
public class TimeComparator implements Comparator<RecyclingPlanBean> {

    @Override
    public int compare(RecyclingPlanBean o1, RecyclingPlanBean o2) {
        //compareDate(a, b) 在 a 早于 b 时为 1，所以参数对调
        return TimeDateUtils.compareDate(o2.getTime(), o1.getTime());
    }
}
