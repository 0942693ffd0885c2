/*
 * Lists waste-collection quality records for one date and lets the user narrow them by location,
 * by qualified status, and by date. The filters live in fields: strDate, isQualified, and one of
 * pickupPointId, companyId or adminCompanyCode, chosen by the user's companyType. Every filter
 * change, and every resume, calls getPicturesByJobInfor, which posts all filters and replaces
 * inspectionList and the adapter's data on the UI thread. Location choice goes through a search
 * screen started for result and read back in onActivityResult. Taps on a row or a picture index
 * inspectionList by position to open the detail or notification screens.
 */
package com.brireria.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.QualityInspectionAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.QualityInspectionBean;
import com.brireria.bean.UserInfoBean;
import com.brireria.listener.PicOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * description：收运品质界面
 */


public class QualityInspectionActivity extends BaseActivity implements PicOnclickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.lv_examine)
    ListView lv_examine;
    @BindView(R.id.tv_reset_filtrate)
    TextView tv_reset_filtrate;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_clear_date)
    TextView tv_clear_date;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Set to 0 before a location search is launched; onActivityResult applies the returned id only
     * when this is 0.
     */
    private int status;
    /**
     * Read from the stored user info in onCreate; 4 and 8 select the pickup-point and community
     * searches, any other value the street search. It also decides which of the three id fields a
     * picked location fills.
     */
    private int companyType;
    public final int REQUEST_CODE = 1;
    /**
     * Last location id returned by a search screen, as a string; 0 when the result carried no id.
     */
    private String resultId = "";
    /**
     * These three location filters stay empty until a location is picked and return to empty on
     * reset. Because companyType does not change after onCreate, a pick only ever fills the one
     * field matching it.
     */
    private String pickupPointId = "";
    private String companyId = "";
    private String adminCompanyCode = "";
    /**
     * Holds today's date from TimeDateUtils at start and on reset, or year/month/day joined by
     * slashes after a date is picked.
     */
    private String strDate = "";
    /**
     * Set to "" for 全部, "0" for 合格 and "1" for 不合格 by the popup.
     */
    private String isQualified = "";
    private QualityInspectionAdapter inspectionAdapter;
    /**
     * Replaced by the server's list on each successful fetch. Row clicks and picOnclick index it
     * by position, so it must match what the adapter shows.
     */
    private List<QualityInspectionBean.ListBean> inspectionList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Default location label chosen in onCreate, written back to tv_street on reset.
     */
    private String strName = "";


    /**
     * The click target's id picks the action: back, the qualified-status popup, the date picker,
     * the location search, or a reset of all filters.
     */
    @OnClick({R.id.fl_back, R.id.tv_reset_filtrate, R.id.ll_all, R.id.ll_street, R.id.ll_clear_date})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_all:
                showReportDialog();
                break;
            case R.id.ll_clear_date:
                onYearMonthDayTimePicker();
                break;
            case R.id.ll_street:
                status = 0;
                // Each branch sends a different type and label to the search screen. Its reply
                // arrives in onActivityResult with REQUEST_CODE.
                switch (companyType) {
                    case 4://收运
                        Intent intent = new Intent(this, PointLocationSearchActivity.class);
                        intent.putExtra("type", 4);
                        intent.putExtra("name", "收运点位");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case 8://小区
                        Intent intent1 = new Intent(this, SearchActivity.class);
                        intent1.putExtra("type", 8);
                        intent1.putExtra("name", "小区单位");
                        startActivityForResult(intent1, REQUEST_CODE);
                        break;
                    default://街道
                        Intent intent2 = new Intent(this, SearchActivity.class);
                        intent2.putExtra("type", 7);
                        intent2.putExtra("name", "街道乡镇");
                        startActivityForResult(intent2, REQUEST_CODE);
                        break;
                }
                break;
            case R.id.tv_reset_filtrate: //重置
                // Reset restores today's date and the default location label, blanks the status
                // label, clears all four filters, then fetches again.
                strDate = TimeDateUtils.getDate();
                tv_clear_date.setText(strDate);
                tv_street.setText(strName);
                tv_select_all.setText("");
                pickupPointId = "";
                companyId = "";
                adminCompanyCode = "";
                isQualified = "";
                getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified); //获取收运品质信息
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_quality_inspection);
        ButterKnife.bind(this);

        tv_title.setText("收运品质");
        strDate = TimeDateUtils.getDate(); //获取当前日期
        tv_clear_date.setText(strDate);
        // The activity is passed as the PicOnclickListener, so picture taps inside rows reach
        // picOnclick with their positions.
        inspectionAdapter = new QualityInspectionAdapter(this, this);
        UserInfoBean userInfo = (UserInfoBean) PreUtils.getObject(this, "userInfo");
        // Without stored user info, nothing below runs: companyType stays 0, strName stays empty,
        // and no item listener is set.
        if (userInfo == null) return;
        companyType = userInfo.getCompanyType();
        // Example: companyType 8 labels the location filter 小区单位, and a later pick fills
        // companyId.
        switch (companyType) {
            case 4://收运
                strName = "收运点位";
                tv_street.setText(strName);
                break;
            case 8://小区
                strName = "小区单位";
                tv_street.setText(strName);
                break;
            default://街道
                strName = "街道乡镇";
                tv_street.setText(strName);
                break;
        }
        lv_examine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QualityInspectionActivity.this, ClearDetailActivity.class);
                // The row position indexes inspectionList directly, and the job information id is
                // passed on as a string.
                intent.putExtra("id", String.valueOf(inspectionList.get(position).getJobInformationId()));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the search screen, where onActivityResult
        // has already started its own fetch.
        getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified); //获取收运品质信息
    }

    //收运品质接口
    private void getPicturesByJobInfor(String date, String pickupPointId, String companyId, String adminCompanyCode, String isQualified) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("cleanDateTime", date));
        params.add(new Param("pickupPointId", pickupPointId));
        params.add(new Param("companyId", companyId));
        params.add(new Param("adminCompanyCode", adminCompanyCode));
        params.add(new Param("isQualified", isQualified));
        // Always requests page "0"; no further pages are loaded.
        params.add(new Param("page", "0"));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPicturesByJobInfor, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list is emptied before the reply is read, so a non-1 status or
                            // an empty list leaves it empty and the placeholder image shows.
                            // Example: status 1 with three records gives three rows and a hidden
                            // placeholder; any other status gives no rows and a visible
                            // placeholder.
                            inspectionList.clear();
                            inspectionAdapter.notifyDataSetChanged();
                            QualityInspectionBean qualityInspectionBean = jsonObject.toJavaObject(QualityInspectionBean.class);
                            if (qualityInspectionBean.getStatus() == 1 && qualityInspectionBean != null) {
                                if (qualityInspectionBean.getList().size() > 0) {
                                    // The field is pointed at the reply's list, the same list
                                    // handed to the adapter, so click positions line up with the
                                    // rows shown.
                                    inspectionList = qualityInspectionBean.getList();
                                    inspectionAdapter.setData(qualityInspectionBean.getList());
                                    // The adapter is attached again on each non-empty result,
                                    // which redraws the list from the new data.
                                    lv_examine.setAdapter(inspectionAdapter);
                                } else {
                                    inspectionAdapter.notifyDataSetChanged();
                                }
                            }
                            //判断是否数据为空
                            if (inspectionList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 2 from the location search is handled; other results, including a
        // cancelled search, leave the filters unchanged.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            String name = data.getStringExtra("name"); //选择点位信息回调
            // A missing id extra becomes 0, which is then sent as the location filter "0".
            int id = data.getIntExtra("id", 0);
            resultId = String.valueOf(id);
            tv_street.setText(name);
            if (status == 0) {
                switch (companyType) {
                    case 4:
                        pickupPointId = resultId;
                        break;
                    case 8:
                        companyId = resultId;
                        break;
                    default:
                        adminCompanyCode = resultId;
                        break;
                }
                getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified); //获取收运品质信息
            }
        }
    }

    //选择日期
    public void onYearMonthDayTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker preselects today and allows dates from the start of 2019 onward. Calendar
        // months are zero-based, hence the +1.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A picked date replaces strDate and is applied at once, keeping the other filters
                // as they are.
                strDate = year + "/" + month + "/" + day;
                tv_clear_date.setText(strDate);
                getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified);
            }
        });
        picker.show();

    }

    //全部/合格/不合格
    private void showReportDialog() {
        // A new popup is built on each tap, as wide as the 全部 row and shown against the right
        // edge, 350 px up. Focusable with outside touch enabled, it closes when the user taps
        // elsewhere.
        View view = LayoutInflater.from(OkHttpManager.context).inflate(R.layout.popupwindow_examine, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ll_all.getWidth());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(ll_all, Gravity.RIGHT, 0, -350);// 设置layout在PopupWindow中显示的位置
        view.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_all.setText("全部");
                popupWindow.dismiss();
                // Each choice sets its label, closes the popup, stores its code ("" here, "0" for
                // 合格, "1" for 不合格) and fetches again with the other filters unchanged.
                isQualified = "";
                getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified);
            }
        });
        view.findViewById(R.id.tv_hege).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_all.setText("合格");
                popupWindow.dismiss();
                isQualified = "0";
                getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified);
            }
        });
        view.findViewById(R.id.tv_buhege).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_all.setText("不合格");
                popupWindow.dismiss();
                isQualified = "1";
                getPicturesByJobInfor(strDate, pickupPointId, companyId, adminCompanyCode, isQualified);
            }
        });

    }

    /**
     * groupPosition indexes inspectionList, so it must refer to the same row order the adapter
     * shows.
     */
    @Override
    public void picOnclick(int groupPosition, int childPosition) {
        // Opens the yellow slip form (type 1) for the tapped record's point, with its company type for the time limit.
        startActivity(new Intent(getApplicationContext(),NotificationActivity.class).putExtra("type", 1).putExtra("pickupPointId", inspectionList.get(groupPosition).getPickupPointId())
                .putExtra("companyType", inspectionList.get(groupPosition).getCompanyType()));
    }
}
