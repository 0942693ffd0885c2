/*
 * Collects a new on-site recycling record: a visit address picked from an address dialog, a detail
 * address, customer name, phone, and a list of recycling types with weight and amount. Types come
 * back one at a time from the classification screen through onActivityResult and are kept in the
 * static recoveryBeanList, which the adapter displays. On submit, the inputs are checked in order,
 * the list is copied into the static recyclingList, each row's weight and amount are checked, and
 * the record is posted as JSON; success closes the screen. onDestroy empties recoveryBeanList, so
 * the next instance starts with no types.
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
public class AddClearInSituRecoveryActivity extends BaseActivity {
    /**
     * Static and public, so it outlives one instance and is reachable from other classes;
     * onDestroy clears it.
     */
    public static List<AddInSituRecoveryBean> recoveryBeanList = new ArrayList<>();
    private AddInSituRecoveryAdapter recoveryAdapter;
    /**
     * Request code for the classification screen; onActivityResult acts only on this value.
     */
    public final int REQUEST_CODE = 1;
    @BindView(R.id.lv_recovery_type)
    ListView lv_recovery_type;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_visit_address)//上门地址
            TextView tv_visit_address;

    @BindView(R.id.et_detail_address)//详细地址
            EditText et_detail_address;

    @BindView(R.id.et_customer_name)
    EditText et_customer_name;//客户姓名

    @BindView(R.id.et_contact_number)
    EditText et_contact_number;//联系电话

    /**
     * Last selection returned by the classification screen, used for the duplicate check and to
     * build the new row.
     */
    private String classId = "";
    private String className = "";
    private String categoriesId = "";
    private String categoriesName = "";
    /**
     * Passed unchanged to AddressDialog on each open; nothing in this class changes them.
     */
    private boolean isProvinceCyclic = false;
    private boolean isCityCyclic = false;
    private boolean isDistrictCyclic = false;
    /**
     * Ids from the last address-dialog choice, sent with the record. They stay empty until an
     * address is chosen, and the submit check on the visible address text requires that choice.
     */
    private String cityId = ""; //地址ID
    private String districtId = "";
    private String streetId = "";

    @OnClick({R.id.fl_back, R.id.rl_visit_address, R.id.ll_add_recycling_type, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_visit_address:
                wheel();
                break;
            case R.id.ll_add_recycling_type://新增回收类型

                Intent intent = new Intent(getApplicationContext(), RecyclingClassificationActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_submit://提交

                // Values are trimmed, so input made only of spaces counts as empty.
                String visitAddress = tv_visit_address.getText().toString().trim();//上门地址
                String detailAddress = et_detail_address.getText().toString().trim();//详细地址
                String customerName = et_customer_name.getText().toString().trim();//客户姓名
                String contactNumber = et_contact_number.getText().toString().trim();//联系电话

                // Checks run in screen order and stop at the first failure, so each tap shows at
                // most one toast.
                if (visitAddress.isEmpty()) {
                    showToast(this, "请选择上门地址");
                    return;
                }

                if (detailAddress.isEmpty()) {
                    showToast(this, "请输入详细地址");
                    return;
                }

                if (customerName.isEmpty()) {
                    showToast(this, "请输入客户姓名");
                    return;
                }

                if (contactNumber.isEmpty()) {
                    showToast(this, "请输入联系电话");
                    return;
                }

                if (recoveryBeanList.size() < 1) {
                    showToast(this, "请添加回收类型");
                    return;
                }

                // recyclingList is static and rebuilt on every submit, so clearing it first keeps
                // rows from an earlier tap from being sent twice.
                recyclingList.clear();
                // Copies only the category ids, weight and amount; the display names stay on the
                // adapter's beans.
                for (int i = 0; i < recoveryBeanList.size(); i++) { //创建对象
                    RecyclingBean recyclingBean = new RecyclingBean();
                    recyclingBean.setCategory(recoveryBeanList.get(i).getCategoryId());//类别

                    recyclingBean.setSubCategory(recoveryBeanList.get(i).getSubCategoryId());//子类别

                    recyclingBean.setWeight(recoveryBeanList.get(i).getWeight());//重量

                    recyclingBean.setAmount(recoveryBeanList.get(i).getAmount());//金额

                    recyclingList.add(recyclingBean);
                }

                // Weight and amount start as empty strings when a type is added, so this catches
                // rows never filled in. For example, with two rows where the second has no weight,
                // submission stops with the weight toast.
                for (int i = 0; i < recyclingList.size(); i++) {
                    if (recyclingList.get(i).getWeight().isEmpty()) {
                        showToast(this, "请检查回收重量是否为空");
                        return;
                    }

                    if (recyclingList.get(i).getAmount().isEmpty()) {
                        showToast(this, "请检查金额支付是否为空");
                        return;
                    }
                }
                // The visible address text is not sent; the chosen city, district and street ids
                // go instead, with the detail address as the address field.
                addRecyclingCoRecord(detailAddress, customerName, contactNumber);
                break;
        }
    }

    /**
     * 从分类界面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A null intent means the classification screen returned no choice, so the list is
                // only redrawn.
                if (data != null) {
                    classId = data.getStringExtra("id");
                    className = data.getStringExtra("name");
                    categoriesId = data.getStringExtra("categoriesId");
                    categoriesName = data.getStringExtra("categoriesName");

                    // A type counts as a duplicate only when both the category and subcategory ids
                    // match. For example, the same category with a different subcategory is still
                    // added.
                    for (int i = 0; i < recoveryBeanList.size(); i++) {
                        if (classId.equals(recoveryBeanList.get(i).getCategoryId())
                                && categoriesId.equals(recoveryBeanList.get(i).getSubCategoryId())) {
                            showToast(this, "该回收类型已存在");
                            return;
                        }
                    }
                    AddInSituRecoveryBean bean = new AddInSituRecoveryBean();
                    bean.setCategoryId(classId);
                    bean.setCategoryName(className);
                    bean.setSubCategoryId(categoriesId);
                    bean.setSubCategoryName(categoriesName);
                    // New rows start with empty weight and amount, which the submit check requires
                    // to be filled.
                    bean.setWeight("");
                    bean.setAmount("");
                    recoveryBeanList.add(bean);

                    // The adapter receives the whole list and is set on the ListView again so the
                    // new row appears.
                    recoveryAdapter.setData(recoveryBeanList);
                    lv_recovery_type.setAdapter(recoveryAdapter);
                } else {
                    recoveryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    private void wheel() {
        // The three ids and the shown address change only when the dialog's listener fires;
        // closing it without a choice keeps the old values.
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
     * Static and public; filled from recoveryBeanList on each submit and sent as the record's
     * detail list.
     */
    public static List<RecyclingBean> recyclingList = new ArrayList<>();

    /**
     * Shows a loading dialog and posts every field as one JSON body. Both callbacks close the
     * dialog before reporting, and their toasts and finish() are wrapped in runOnUiThread so they
     * run on the main thread whichever thread calls back.
     */
    private void addRecyclingCoRecord(String address, String name, String phone) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());

        params.put("city", cityId);

        params.put("district", districtId);

        params.put("street", streetId);

        params.put("address", address);

        params.put("CustomerName", name);

        params.put("CustomerPhoneNo", phone);

        params.put("recyclingCoRecord_Detail", recyclingList);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.AddRecyclingCoRecord, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Only a well-formed reply with status 1 counts as success and closes the screen.
                // Any other status, a malformed reply or a failure shows the failure toast and
                // keeps the entered data.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(AddClearInSituRecoveryActivity.this, "提交成功");
                                finish();
                            } else {
                                showToast(AddClearInSituRecoveryActivity.this, "提交失败");
                            }
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(AddClearInSituRecoveryActivity.this, "提交失败");
                        }
                    });
                }
            }

            @Override
            public void onFailure(String str) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(AddClearInSituRecoveryActivity.this, "提交失败");
                    }
                });
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_insitu_recovery);
        ButterKnife.bind(this);
        tv_title.setText("新增现场回收");

        // The adapter is created here but attached to the ListView only when the first type is
        // added.
        recoveryAdapter = new AddInSituRecoveryAdapter(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list keeps types from this visit from reappearing the next time the
        // screen opens.
        recoveryBeanList.clear();
    }
}
