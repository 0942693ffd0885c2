/*
 * Shows a test layout with one button, binds it through ButterKnife after setContentView, and
 * gives the button a click listener whose handler does nothing.
 */
package com.brireria;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.base.BaseActivity;

public class NavigationTestActivity extends BaseActivity {

    @BindView(R.id.bt_daohang)
    Button bt_daohang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_navigation_test);
        // Binding must follow setContentView, because the lookup searches the window's decor view
        // for bt_daohang.
        ButterKnife.bind(this);
        bt_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }
}
