/*
 * Lets the user record an on-site recycling pickup: a visit address chosen in AddressDialog, a
 * detailed address, a customer name, a phone number, and one or more recycling types picked on
 * RecyclingClassificationActivity. Each type picked comes back through onActivityResult and is
 * added to the static recoveryBeanList, which the list adapter shows. On submit, the form is
 * checked in a fixed order. The rows are then copied into recyclingList, each row must have a
 * weight and an amount, and addRecyclingRecord posts everything as JSON together with the session
 * token and the region ids taken from the dialog. recoveryBeanList is static, so it outlives a
 * single instance and is emptied only in onDestroy.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.AddInSituRecoveryAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.AddInSituRecoveryBean;
import com.brireria.bean.RecyclingBean;
import com.brireria.dialog.AddressDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增现场回收
 */

public class AddInSituRecoveryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_visit_address)
    TextView tv_visit_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.et_customer_name)
    EditText et_customer_name;
    @BindView(R.id.et_contact_number)
    EditText et_contact_number;
    @BindView(R.id.lv_recovery_type)
    ListView lv_recovery_type;
    private AddInSituRecoveryAdapter recoveryAdapter;
    /**
     * Request code for the classification screen; onActivityResult handles only this code.
     */
    public final int REQUEST_CODE = 1;
    /**
     * The last category and subcategory id and name returned by the classification screen; they
     * are overwritten on each result.
     */
    private String classId = "", className = "", categoriesId = "", categoriesName = "";
    /**
     * Passed to AddressDialog for its province, city and district wheels; all three stay false in
     * this class.
     */
    private boolean isProvinceCyclic = false, isCityCyclic = false, isDistrictCyclic = false;
    /**
     * Region ids set by the AddressDialog callback and sent as city, district and street. They
     * stay empty until an address is chosen, but submit is blocked while the visit-address text is
     * still empty.
     */
    private String cityId = "", districtId = "", streetId = "";
    /**
     * Rows shown in the recycling-type list. Because the list is static, every instance shares it,
     * and it lasts until onDestroy clears it.
     */
    public static List<AddInSituRecoveryBean> recoveryBeanList = new ArrayList<>();
    /**
     * Request payload rows, rebuilt from recoveryBeanList on each submit and sent as
     * recyclingRecord_Detail.
     */
    public static List<RecyclingBean> recyclingList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_insitu_recovery);
        ButterKnife.bind(this);
        tv_title.setText("新增现场回收");
        // The adapter is created here but attached to the ListView only when the first recycling
        // type is added.
        recoveryAdapter = new AddInSituRecoveryAdapter(this);
    }

    @OnClick({R.id.fl_back, R.id.rl_visit_address, R.id.ll_add_recycling_type, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_visit_address:
                wheel();
                break;
            case R.id.ll_add_recycling_type:
                startActivityForResult(new Intent(getApplicationContext(), RecyclingClassificationActivity.class), REQUEST_CODE);
                break;
            case R.id.tv_submit:
                // All four inputs are trimmed, so a field of only spaces counts as empty.
                String visitAddress = tv_visit_address.getText().toString().trim();
                String detailAddress = et_detail_address.getText().toString().trim();
                String customerName = et_customer_name.getText().toString().trim();
                String contactNumber = et_contact_number.getText().toString().trim();
                // The checks run in order and stop at the first failure. For example, with the
                // address and customer name filled but the phone blank, only the phone message
                // shows, and the type list is not checked.
                if (visitAddress.isEmpty()) {
                    showToast(this, "请选择上门地址");
                    return;
                } else if (detailAddress.isEmpty()) {
                    showToast(this, "请输入详细地址");
                    return;
                } else if (customerName.isEmpty()) {
                    showToast(this, "请输入客户姓名");
                    return;
                } else if (contactNumber.isEmpty()) {
                    showToast(this, "请输入联系电话");
                    return;
                } else if (recoveryBeanList.size() < 1) {
                    showToast(this, "请添加回收类型");
                    return;
                }
                // Clearing first keeps a second tap on submit, after a failed check, from adding
                // the rows twice.
                recyclingList.clear();
                for (int i = 0; i < recoveryBeanList.size(); i++) {
                    RecyclingBean bean = new RecyclingBean();
                    bean.setCategory(recoveryBeanList.get(i).getCategoryId());
                    bean.setSubCategory(recoveryBeanList.get(i).getSubCategoryId());
                    bean.setWeight(recoveryBeanList.get(i).getWeight());
                    bean.setAmount(recoveryBeanList.get(i).getAmount());
                    recyclingList.add(bean);
                }
                // Each row is checked for weight first, then amount, and the first row that fails
                // stops the submit. For example, with two rows where row two has weight "5" and
                // amount "", the amount message shows and nothing is sent.
                for (int i = 0; i < recyclingList.size(); i++) {
                    if (recyclingList.get(i).getWeight().isEmpty()) {
                        showToast(this, "请检查回收重量是否为空");
                        return;
                    } else if (recyclingList.get(i).getAmount().isEmpty()) {
                        showToast(this, "请检查金额支付是否为空");
                        return;
                    }
                }
                addRecyclingRecord(detailAddress, customerName, contactNumber);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read, so any return from the classification screen that carries an
        // Intent adds a row.
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    classId = data.getStringExtra("id");
                    className = data.getStringExtra("name");
                    categoriesId = data.getStringExtra("categoriesId");
                    categoriesName = data.getStringExtra("categoriesName");
                    for (int i = 0; i < recoveryBeanList.size(); i++) {
                        // A row counts as a duplicate only when both ids match. Same category with
                        // a different subcategory is still added; for example, ids (A, x) then (A,
                        // y) gives two rows.
                        if (classId.equals(recoveryBeanList.get(i).getCategoryId()) && categoriesId.equals(recoveryBeanList.get(i).getSubCategoryId())) {
                            showToast(this, "该回收类型已存在");
                            return;
                        }
                    }
                    AddInSituRecoveryBean bean = new AddInSituRecoveryBean();
                    bean.setCategoryId(classId);
                    bean.setCategoryName(className);
                    bean.setSubCategoryId(categoriesId);
                    bean.setSubCategoryName(categoriesName);
                    // New rows start with empty weight and amount, so the checks at submit reject
                    // them until both are filled in.
                    bean.setWeight("");
                    bean.setAmount("");
                    recoveryBeanList.add(bean);
                    // Setting the adapter again on every addition also covers the first time, when
                    // the ListView has no adapter yet.
                    recoveryAdapter.setData(recoveryBeanList);
                    lv_recovery_type.setAdapter(recoveryAdapter);
                } else {
                    // With no result data, only a refresh of the existing rows takes place.
                    recoveryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void wheel() {
        // The callback stores the three region ids for the request and shows the combined address
        // text. The visit-address check at submit relies on that text.
        new AddressDialog(this, isProvinceCyclic, isCityCyclic, isDistrictCyclic, new AddressDialog.OnAddressListener() {
            @Override
            public void onAddress(String city, String district, String street, String address) {
                cityId = city;
                districtId = district;
                streetId = street;
                tv_visit_address.setText(address);
            }
        }).show();
    }

    /**
     * 新增上门回收记录
     *
     * @param address
     * @param customerName
     * @param customerPhone
     */
    private void addRecyclingRecord(String address, String customerName, String customerPhone) {
        // The loading dialog is closed in both callbacks below.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // The token comes from the shared LocalUser session.
        params.put("token", LocalUser.getInstance().getToken());
        params.put("city", cityId);
        params.put("district", districtId);
        params.put("street", streetId);
        params.put("address", address);
        params.put("CustomerName", customerName);
        params.put("CustomerPhoneNo", customerPhone);
        params.put("recyclingRecord_Detail", recyclingList);
        // The endpoint is the ERP base URL joined with the AddRecyclingRecord path.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.AddRecyclingRecord, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Only a body that JsonUtil accepts goes on to the status check. For any other
                // body, the dialog closes and no message is shown.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The toast and finish() are posted with runOnUiThread so that they run on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A status of 1 means success and closes the screen. Any other value
                            // leaves the form open for another try.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(AddInSituRecoveryActivity.this, "提交成功");
                                finish();
                            } else {
                                showToast(AddInSituRecoveryActivity.this, "提交失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On a network failure the dialog closes, a failure message is shown and the form
                // stays filled.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(AddInSituRecoveryActivity.this, "提交失败");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared rows here means the next time this screen opens, its list starts
        // empty.
        recoveryBeanList.clear();
    }
}
