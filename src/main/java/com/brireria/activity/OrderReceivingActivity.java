/*
 * Lists order entries and switches them among four tabs through a radio group. onCreate fills the
 * list with six entries all named 废纸, hands it to OrderReceivingAdapter along with the current
 * type, and sets the item-click handler. Each tab change hides all four indicator views, then
 * shows the one for the chosen tab. It also sets type to a value from 1 to 4, passes it to the
 * adapter and redraws the list. The shared type field decides both how the adapter renders and
 * where an item tap navigates.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.adapter.OrderReceivingAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OrderReceiving;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要抢单
 */
public class OrderReceivingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_receiving);
        ButterKnife.bind(this);
        tv_title.setText("我要抢单");

        rg_order_receiving.setOnCheckedChangeListener(this);
        for (int i = 0; i < 6; i++) {
            OrderReceiving orderReceiving = new OrderReceiving();
            orderReceiving.setName("废纸");
            orderReceivingList.add(orderReceiving);
        }
        // The adapter gets the type before its data, so the first draw already uses type 1.
        receivingAdapter = new OrderReceivingAdapter(this);
        receivingAdapter.seType(type);
        receivingAdapter.setData(orderReceivingList);
        lv_order.setAdapter(receivingAdapter);
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // type is read at tap time, so a tap follows the currently selected tab: 1 opens
                // RushOrderActivity, 2 opens VisitRecycleActivity, and 3 or 4 open nothing.
                switch (type) {
                    case 1:
                        Intent intent = new Intent(getApplicationContext(), RushOrderActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent1 = new Intent(getApplicationContext(), VisitRecycleActivity.class);
                        startActivity(intent1);
                        break;
                }

            }
        });

    }

    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @BindView(R.id.rg_order_receiving)
    RadioGroup rg_order_receiving;//切换
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.view_four)
    View view_four;
    @BindView(R.id.lv_order)
    ListView lv_order;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every indicator is hidden first so that only the chosen one ends up visible; a checked
        // id that matches no case leaves all four hidden.
        clearStatus();
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_daiorder:
                view_one.setVisibility(View.VISIBLE);
                type = 1;
                receivingAdapter.seType(type);
                // notifyDataSetChanged redraws the rows with the new type; switching tabs never
                // changes the list contents.
                receivingAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_yiorder:
                view_two.setVisibility(View.VISIBLE);
                type = 2;
                receivingAdapter.seType(type);
                receivingAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_comment:
                view_three.setVisibility(View.VISIBLE);
                type = 3;
                receivingAdapter.seType(type);
                receivingAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_have_expired:
                view_four.setVisibility(View.VISIBLE);
                type = 4;
                receivingAdapter.seType(type);
                receivingAdapter.notifyDataSetChanged();
                break;

        }
    }


    /**
     * Uses INVISIBLE rather than GONE, so hidden indicators still keep their space and the tab row
     * does not shift.
     */
    public void clearStatus() {
        view_one.setVisibility(View.INVISIBLE);
        view_two.setVisibility(View.INVISIBLE);
        view_three.setVisibility(View.INVISIBLE);
        view_four.setVisibility(View.INVISIBLE);
    }

    private OrderReceivingAdapter receivingAdapter;
    /**
     * Field initializers run when the activity is constructed, before onCreate, so the list exists
     * before onCreate appends to it, even though it is declared below.
     */
    private List<OrderReceiving> orderReceivingList = new ArrayList<>();
    /**
     * Starts at 1, so before any tab change an item tap opens RushOrderActivity.
     */
    private int type = 1;
}
