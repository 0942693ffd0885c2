/*
 * Lists six placeholder OrderReceiving entries through RecyclingEvaluateAdapter and opens
 * AddEvaluateActivity when the adapter reports a click with the matching tag. The back button
 * finishes the screen.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.adapter.RecyclingEvaluateAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OrderReceiving;
import com.brireria.listener.SuperOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class RecyclingEvaluateActivity extends BaseActivity implements SuperOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_evaluate)
    ListView lv_evaluate;
    private RecyclingEvaluateAdapter evaluateAdapter;
    private List<OrderReceiving> orderReceivingList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recycling_evaluate);
        ButterKnife.bind(this);
        tv_title.setText("回收评价");
        // Builds six identical entries with the same name, kept only in memory and rebuilt each
        // time the activity is created.
        for (int i = 0; i < 6; i++) {
            OrderReceiving orderReceiving=new OrderReceiving();
            orderReceiving.setName("废纸");
            orderReceivingList.add(orderReceiving);
        }
        // This activity is passed twice, as the context and as the SuperOnclickListener whose
        // picOnclick handles row clicks.
        evaluateAdapter = new RecyclingEvaluateAdapter(this,this);
        evaluateAdapter.setData(orderReceivingList);
        lv_evaluate.setAdapter(evaluateAdapter);
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        // fl_back is the only view bound to this method, so the check always passes for bound
        // clicks.
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }

    @Override
    public void picOnclick(int position,String tag) {
        // Only one tag string triggers an action. Every other tag is ignored, and the row position
        // is not used.
        switch (tag){
            case "评价":
                // The new screen opens on top, and this one stays on the back stack.
                startActivity(new Intent(getApplicationContext(),AddEvaluateActivity.class));
                break;
        }
    }
}
