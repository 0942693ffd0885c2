/*
 * Shows a list of six locally built OrderReceiving entries under a four-tab radio group. Changing
 * tabs only moves the visible indicator: all four are hidden, then the one under the checked tab
 * is shown. Tapping a row starts an activity chosen by type. In this class type is set only at its
 * declaration, so taps open RushOrderActivity.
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
import com.brireria.adapter.AppointmentAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OrderReceiving;

import java.util.ArrayList;
import java.util.List;

public class RecyclingAppointmentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_recycling_appointment)
    RadioGroup rg_recycling_appointment;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.view_four)
    View view_four;
    @BindView(R.id.lv_appointment)
    ListView lv_appointment;
    private AppointmentAdapter appointmentAdapter;
    private List<OrderReceiving> orderReceivingList = new ArrayList<>();
    /**
     * Only assigned here, so the click switch takes case 1.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recycling_appointment);
        ButterKnife.bind(this);
        tv_title.setText("回收预约");
        rg_recycling_appointment.setOnCheckedChangeListener(this);
        // Each of the six entries gets the same name.
        for (int i = 0; i < 6; i++) {
            OrderReceiving orderReceiving = new OrderReceiving();
            orderReceiving.setName("废纸");
            orderReceivingList.add(orderReceiving);
        }
        appointmentAdapter = new AppointmentAdapter(this);
        // The adapter gets its data once here and no mode, so the rows never change afterwards.
        appointmentAdapter.setData(orderReceivingList);
        lv_appointment.setAdapter(appointmentAdapter);
        lv_appointment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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

    @OnClick({R.id.fl_back})
    public void onClick(View view) {
        // Only the back button is routed here; it finishes the activity rather than calling
        // onBackPressed.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hiding all four first leaves exactly one indicator visible after the switch.
        clearStatus();
        // The tabs change neither data nor type; the list stays as built in onCreate.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_yi_recycling:
                view_one.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_yi_affirm:
                view_two.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_comment:
                view_three.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_have_expired:
                view_four.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void clearStatus() {
        // INVISIBLE keeps the hidden indicators' space so the tab row keeps its layout.
        view_one.setVisibility(View.INVISIBLE);
        view_two.setVisibility(View.INVISIBLE);
        view_three.setVisibility(View.INVISIBLE);
        view_four.setVisibility(View.INVISIBLE);
    }

}
