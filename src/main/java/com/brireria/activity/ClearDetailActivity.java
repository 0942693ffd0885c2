/*
 * Shows the details of one job record whose id arrives in the launching intent, and lets some
 * users delete it. onCreate reads the id and the stored company type, then getJobInformationById
 * posts the id with the user's token and fills the counts, time, place, vehicle, company, people,
 * type image and photo grid from the response. Tapping a photo opens it in LookOverImageActivity.
 * When the company type is "4", the header button opens a confirm dialog, which calls
 * delJobInformation; that posts the delete and closes the screen once the server reports status 1.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.ClearDetailPicAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.ClearDetailBean;
import com.brireria.dialog.AlertDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ClearDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reset_filtrate)
    TextView tv_reset_filtrate;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;
    @BindView(R.id.tv_bao_number)
    TextView tv_bao_number;
    @BindView(R.id.tv_bhg_number)
    TextView tv_bhg_number;
    @BindView(R.id.tv_bhgbs_number)
    TextView tv_bhgbs_number;
    @BindView(R.id.tv_clear_time)
    TextView tv_clear_time;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_clear_dianwei)
    TextView tv_clear_dianwei;
    @BindView(R.id.tv_license_number)
    TextView tv_license_number;
    @BindView(R.id.tv_zuoye_company)
    TextView tv_zuoye_company;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.tv_genche_mate)
    TextView tv_genche_mate;
    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    private ClearDetailPicAdapter detailPicAdapter;
    /**
     * Read from the "id" extra in onCreate and reused by both the fetch and the delete, so the
     * delete always targets the record on screen.
     */
    private String jobInformationId = "";
    private String companyType = "";
    /**
     * Assigned only when a response carries at least one picture, and read by the grid's click
     * handler by position.
     */
    private List<ClearDetailBean.DataBean.PicturesBean> picturesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clear_detail);
        ButterKnife.bind(this);
        tvTitle.setText("收运明细");
        // The stored value, with 0 as the given default, is turned into a string so it can be
        // compared with "4"; a stored 4 gives "4".
        companyType = PreUtils.getParam(getApplicationContext(), "companyType", 0) + "";
        // Only company type "4" sees the header button; every other type gets GONE, so no delete
        // dialog can be opened.
        if ("4".equals(companyType)) {
            tv_reset_filtrate.setVisibility(View.VISIBLE);
        } else {
            tv_reset_filtrate.setVisibility(View.GONE);
        }
        // The label is set whatever the visibility, so the text is already in place if the button
        // is shown.
        tv_reset_filtrate.setText("删除");
        // The adapter is built up front but attached to the grid only after pictures arrive.
        detailPicAdapter = new ClearDetailPicAdapter(ClearDetailActivity.this);
        jobInformationId = getIntent().getStringExtra("id");
        // If the extra is absent the field is null, and the concatenation turns it into the text
        // "null" before it is sent.
        getJobInformationById(jobInformationId + "");
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match picturesList because the grid's adapter was filled from that
                // same list.
                Intent intent = new Intent(getApplicationContext(), LookOverImageActivity.class);
                intent.putExtra("pictureUrl", picturesList.get(position).getPictureUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * fl_back is handled by back() alone. The binding also hands its tap here, where it has no case.
     */
    @OnClick({R.id.tv_reset_filtrate})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_filtrate:
                showDialog();
                break;
        }
    }

    @OnClick(R.id.fl_back)
    protected void back() {
        finish();
    }

    private void getJobInformationById(String jobInformationId) {
        // The loading dialog is closed on both the response and the failure path.
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("jobInformationId", jobInformationId));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetJobInformationById, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Closing comes before the JSON check, so the dialog disappears even when the body
                // is rejected and nothing is shown.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // View updates are posted with runOnUiThread so they run on the UI thread
                    // whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ClearDetailBean data = jsonObject.toJavaObject(ClearDetailBean.class);
                            if (data.getStatus() == 1) {
                                if (data != null) {
                                    // Each count is rounded to the nearest whole number and shown
                                    // as text, e.g. 2.5 becomes "3" and 2.4 becomes "2".
                                    tv_clear_number.setText(Math.round(data.getData().getTotalBucket()) + "");
                                    tv_bao_number.setText(Math.round(data.getData().getTotalPacket()) + "");
                                    tv_bhg_number.setText(Math.round(data.getData().getUnqualifiedBucket()) + "");
                                    tv_bhgbs_number.setText(Math.round(data.getData().getUnqualifiedPacket()) + "");
                                    tv_clear_time.setText(data.getData().getCleanDateTime());
                                    tv_street.setText(data.getData().getAddress());
                                    tv_clear_dianwei.setText(data.getData().getPickupPointName());
                                    tv_license_number.setText(data.getData().getLicensePlate());
                                    tv_zuoye_company.setText(data.getData().getCompanyName());
                                    tv_navigating_mate.setText(data.getData().getDriverName());
                                    tv_genche_mate.setText(data.getData().getEmployeeName());
                                    // Codes "1" to "4" each pick one background image; a null or
                                    // any other code leaves the image view's background unchanged.
                                    if (data.getData().getGarbageType() != null) {
                                        switch (data.getData().getGarbageType()) {
                                            case "1":
                                                iv_garbage_type.setBackgroundResource(R.mipmap.image_glj);
                                                break;
                                            case "2":
                                                iv_garbage_type.setBackgroundResource(R.mipmap.image_khsw);
                                                break;
                                            case "3":
                                                iv_garbage_type.setBackgroundResource(R.mipmap.image_slj);
                                                break;
                                            case "4":
                                                iv_garbage_type.setBackgroundResource(R.mipmap.image_ydlj);
                                                break;
                                        }
                                    }
                                    // With an empty list the adapter is never attached, so the
                                    // grid stays empty and has no items to click.
                                    if (data.getData().getPictures().size() > 0) {
                                        picturesList = data.getData().getPictures();
                                        detailPicAdapter.setData(data.getData().getPictures());
                                        gvPicture.setAdapter(detailPicAdapter);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sends the token and the id under the key "jobInformation", and closes the screen only when
     * the reply's status is 1.
     */
    private void delJobInformation(String jobInformationId) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("jobInformation", jobInformationId));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.DelJobInformation, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getIntValue reads the status as an int; for any value other than 1
                            // the screen stays open with no message.
                            int status = jsonObject.getIntValue("status");
                            if (status == 1) {
                                showToast(ClearDetailActivity.this, "删除成功");
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * The layout is inflated with no parent and handed to the app's own AlertDialog, which centres
     * it.
     */
    private void showDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        final AlertDialog dialog = new AlertDialog(this, dialogView, Gravity.CENTER);
        dialog.show();
        // The confirm view starts the delete request and then dismisses the dialog; the loading
        // dialog takes over while the request runs.
        dialogView.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delJobInformation(jobInformationId);
                dialog.dissmiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dissmiss();
            }
        });
    }
}
