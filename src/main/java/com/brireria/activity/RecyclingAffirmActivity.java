/*
 * Lists OrderReceiving entries under a three-tab radio group; here they are six entries built
 * locally, all with the same name. Each tab change hides every indicator view and shows the one
 * under the chosen tab. It also stores a mode number 1, 2 or 3 in type, pushes it into the adapter
 * and redraws. The same type field decides where tapping a row goes: mode 1 opens
 * RushOrderActivity, mode 2 opens VisitRecycleActivity, and mode 3 matches no case, so nothing
 * opens.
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
import com.brireria.adapter.RecyclingAffirmAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OrderReceiving;

import java.util.ArrayList;
import java.util.List;

public class RecyclingAffirmActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_recycling_affirm)
    RadioGroup rg_recycling_affirm;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.lv_affirm)
    ListView lv_affirm;
    private RecyclingAffirmAdapter affirmAdapter;
    private List<OrderReceiving> orderReceivingList = new ArrayList<>();
    /**
     * Starts at 1 so the adapter and the click handler agree on a mode before any tab change.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recycling_affirm);
        ButterKnife.bind(this);
        tv_title.setText("回收确认");
        rg_recycling_affirm.setOnCheckedChangeListener(this);
        // Builds six separate entries, each given the same name.
        for (int i = 0; i < 6; i++) {
            OrderReceiving orderReceiving = new OrderReceiving();
            orderReceiving.setName("废纸");
            orderReceivingList.add(orderReceiving);
        }
        affirmAdapter = new RecyclingAffirmAdapter(this);
        // The mode is set before the data so the first draw already uses it.
        affirmAdapter.seType(type);
        affirmAdapter.setData(orderReceivingList);
        lv_affirm.setAdapter(affirmAdapter);
        lv_affirm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads type at tap time, so the destination follows whichever tab is selected
                // then.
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
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hides all three indicators first, so only the one for the new tab ends up visible.
        clearStatus();
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_dai_affirm:
                view_one.setVisibility(View.VISIBLE);
                type = 1;
                // notifyDataSetChanged redraws the rows with the new mode; the list data itself is
                // unchanged.
                affirmAdapter.seType(type);
                affirmAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_yi_affirm:
                view_two.setVisibility(View.VISIBLE);
                type = 2;
                affirmAdapter.seType(type);
                affirmAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_have_expired:
                view_three.setVisibility(View.VISIBLE);
                type = 3;
                affirmAdapter.seType(type);
                affirmAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void clearStatus() {
        // INVISIBLE rather than GONE keeps each indicator's space, so the tab row's layout does
        // not shift.
        view_one.setVisibility(View.INVISIBLE);
        view_two.setVisibility(View.INVISIBLE);
        view_three.setVisibility(View.INVISIBLE);
    }
}
