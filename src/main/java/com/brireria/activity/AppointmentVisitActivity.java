/*
 * Shows the ac_recycling_visit layout titled "预约上门" and closes when fl_back is clicked.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.base.BaseActivity;

/**
 * 预约上门
 */
public class AppointmentVisitActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recycling_visit);
        // Must come after setContentView, which creates tv_title, and before setText, which would
        // otherwise hit a null field.
        ButterKnife.bind(this);
        tv_title.setText("预约上门");
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        finish();
    }
}
