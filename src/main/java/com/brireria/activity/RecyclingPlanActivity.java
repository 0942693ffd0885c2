/*
 * Builds a fixed list of eight plan entries, each a date string and a text. It sorts them with
 * TimeComparator and shows them through RecyclingPlanAdapter. Order matters here: initData fills
 * the list, the sort reorders it, and only then is it given to the adapter and ListView. The back
 * button finishes the screen.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.adapter.RecyclingPlanAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.RecyclingPlanBean;
import com.brireria.utils.TimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclingPlanActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_plan)
    ListView lv_plan;
    private RecyclingPlanAdapter planAdapter;
    /**
     * An initial capacity of 10 holds all eight entries without growing.
     */
    private List<RecyclingPlanBean> planList = new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recycling_plan);
        ButterKnife.bind(this);
        tv_title.setText("回收计划");
        initData();
        // Ordering is whatever TimeComparator defines for RecyclingPlanBean. Collections.sort is
        // stable, so the three entries with the same date string keep their insertion order if the
        // comparator treats them as equal.
        TimeComparator timeComparator = new TimeComparator();
        Collections.sort(planList, timeComparator);
        planAdapter = new RecyclingPlanAdapter(this);
        // Set after sorting, so the adapter receives the sorted order.
        planAdapter.setData(planList);
        lv_plan.setAdapter(planAdapter);
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }

    private void initData() {
        // Entries are added with non-decreasing date strings, so an ascending comparator leaves
        // this order as it is.
        planList.add(new RecyclingPlanBean("2019/05/10", "我是第一个数据"));
        planList.add(new RecyclingPlanBean("2019/05/10", "我是多数据模块第一个数据"));
        planList.add(new RecyclingPlanBean("2019/05/10", "我是多数据模块第二个数据"));
        planList.add(new RecyclingPlanBean("2019/05/18", "我是多数据模块第三个数据"));
        planList.add(new RecyclingPlanBean("2019/05/20", "我是多数据模块第一个数据"));
        planList.add(new RecyclingPlanBean("2019/05/22", "我是多数据模块第二个数据"));
        planList.add(new RecyclingPlanBean("2019/06/18", "我是多数据模块第三个数据"));
        planList.add(new RecyclingPlanBean("2019/06/20", "我是最后一个数据"));
    }
}
