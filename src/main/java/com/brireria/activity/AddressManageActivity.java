/*
 * Shows a list of saved addresses with the title "地址管理" and the header's right-hand text set to
 * "新增地址". The list is filled locally with three beans that carry only a name and is handed to
 * AddressManageAdapter. No data is loaded from the network, and no clicks are handled.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.adapter.AddressManageAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.AddressManageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */

public class AddressManageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_reset_filtrate)
    TextView tv_reset_filtrate;
    @BindView(R.id.lv_address_manage)
    ListView lv_address_manage;
    private AddressManageAdapter manageAdapter;
    private List<AddressManageBean> addressList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_address_manage);
        ButterKnife.bind(this);
        tv_title.setText("地址管理");
        // The view with the tv_reset_filtrate id is reused here as the add-address label.
        tv_reset_filtrate.setText("新增地址");
        // Builds three beans that set only a name, so every other bean field keeps its default.
        for (int i = 0; i < 3; i++) {
            AddressManageBean bean = new AddressManageBean();
            bean.setName("张三");
            addressList.add(bean);
        }
        manageAdapter = new AddressManageAdapter(this);
        manageAdapter.setData(addressList);
        lv_address_manage.setAdapter(manageAdapter);
    }
}
