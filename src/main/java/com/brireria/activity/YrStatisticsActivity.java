/*
 * Shows a yellow-notice or red-notice report for the logged-in user's company, picked by the
 * "type" extra ("yellow" or "red"), as two counts and a list of rows. The user can narrow it by
 * date range, by unit or resident, by garbage kind, and by an item picked in a search screen. Each
 * filter is kept in an instance field. Every filter action updates its field and then calls
 * findPickupPointInformReport with the whole current set, so filters stack until reset. That
 * method posts the filters and fills the counts and list on the UI thread. Tapping a row opens
 * YellowRedListActivity.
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
import com.brireria.adapter.YrStatisticsAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.UserInfoBean;
import com.brireria.bean.YrStatisticsBean;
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
 * 黄单红单统计
 */

public class YrStatisticsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clear_dianwei)
    TextView tv_clear_dianwei;
    @BindView(R.id.tv_statistics_date)
    TextView tv_statistics_date;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.tv_danwei_number)
    TextView tv_danwei_number;
    @BindView(R.id.tv_juming_number)
    TextView tv_juming_number;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.lv_statisics)
    ListView lv_statisics;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Built in onCreate with the type. It is attached to the ListView only after a response that
     * has at least one row.
     */
    private YrStatisticsAdapter yrStatisticsAdapter;
    /**
     * Rows shown in the list; the row click handler reads from it by position. After a non-empty
     * response it is replaced by the response's own list rather than filled.
     */
    private List<YrStatisticsBean.DataBean.PickupPointInformReportModelListBean> yrStatisticsList = new ArrayList<>();
    /**
     * Either "yellow" or "red" from the intent; it decides the title, informType and what a row
     * tap passes on. Any other value leaves the title unset and sends no first request.
     */
    private String type = "";
    /**
     * Start and end dates are sent exactly as stored: the month's first day and today at start or
     * reset, or "year/month/day" strings from the pickers.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Id from the search screen as text; "0" when the result has no "id" extra, because
     * getIntExtra defaults to 0.
     */
    private String resultId = "";
    /**
     * A search result writes only one of these three fields, chosen by companyType; the other two
     * keep their earlier values until reset.
     */
    private String pickupPointId = "";
    private String companyParentId = "";
    private String adminCompanyCode = "";
    /**
     * "1" for yellow and "2" for red, set in onCreate and again on reset.
     */
    private String informType = "";
    /**
     * "0" means no unit filter (start and reset), "1" units, "2" residents.
     */
    private String unitType = "";
    /**
     * "0" means every garbage kind; the popup sets "1" to "4".
     */
    private String garbageType = "";
    /**
     * Read from the stored user info; 4 and 8 get their own search screen and id field, and every
     * other value uses the township search.
     */
    private int companyType;
    /**
     * The same request code is used by all three search launches, so onActivityResult does not
     * need to know which screen answered.
     */
    public final int REQUEST_CODE = 1;
    private String strName = "";
    /**
     * Replaced by a new window each time the garbage filter is opened.
     */
    private PopupWindow popupWindow;

    /**
     * Returns right after binding when no user info is stored, so in that case no title, adapter,
     * row listener or first request is set up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yr_statistics);
        ButterKnife.bind(this);
        // The user profile is read back from preferences under the "userInfo" key.
        UserInfoBean userModelBean = (UserInfoBean) PreUtils.getObject(YrStatisticsActivity.this, "userInfo");
        if (userModelBean == null) return;
        companyType = userModelBean.getCompanyType();
        // The hint on the picker row tells the user what the search will return for this company
        // type.
        switch (companyType) {
            case 4://收运点位
                strName = "收运点位";
                tv_clear_dianwei.setHint(strName);
                break;
            case 8://小区单位
                strName = "小区单位";
                tv_clear_dianwei.setHint(strName);
                break;
            default:
                strName = "全部";
                tv_clear_dianwei.setHint(strName);
                break;
        }


        type = getIntent().getStringExtra("type");
        yrStatisticsAdapter = new YrStatisticsAdapter(YrStatisticsActivity.this,type);
        // Both types are set to "0" before the first request, so the first report covers all
        // units, residents and garbage kinds.
        unitType = "0";
        garbageType = "0";
        switch (type) {

            case "yellow":
                tv_title.setText("黄单统计");
                // Both report types open with the range from the first of this month to today. The
                // hint shows start above end on two lines until a range is picked.
                startDate = TimeDateUtils.getMonthFirst();
                endDate = TimeDateUtils.getDate();
                tv_clear_dianwei.setText("");
                tv_statistics_date.setHint(startDate + "\n" + endDate);
                informType = "1";
                // The three id filters go as empty strings because nothing has been picked yet.
                findPickupPointInformReport(startDate, endDate, "", "", "", informType, unitType,garbageType);
                break;

            case "red":
                tv_title.setText("红单统计");
                startDate = TimeDateUtils.getMonthFirst();
                endDate = TimeDateUtils.getDate();
                tv_statistics_date.setHint(startDate + "\n" + endDate);
                informType = "2";
                findPickupPointInformReport(startDate, endDate, "", "", "", informType, unitType,garbageType);
                break;

        }
        // The row's position indexes yrStatisticsList, which matches the adapter's data after each
        // non-empty response.
        lv_statisics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        switch (type) {

                            case "yellow":

                                Intent intent = new Intent(YrStatisticsActivity.this, YellowRedListActivity.class);
                                intent .putExtra("type", "yellow");
                                // A yellow row passes its own companyParentId and adminCompanyCode
                                // plus the current unit and garbage filters; a red row passes only
                                // the type.
                                intent.putExtra("companyParentId", yrStatisticsList.get(position).getCompanyParentId());
                                intent.putExtra("adminCompanyCode", yrStatisticsList.get(position).getAdminCompanyCode());
                                intent.putExtra("unitType",unitType);
                                intent.putExtra("garbageType",garbageType);
                                startActivity(intent);

                                break;

                            case "red":
                                intent = new Intent(YrStatisticsActivity.this, YellowRedListActivity.class);
                                intent .putExtra("type", "red");
                                startActivity(intent);
                                break;
                        }

            }
        });

    }

    /**
     * All filter controls plus back share this handler; each filter branch sets its field and then
     * queries again.
     */
    @OnClick({R.id.tv_reset_filtrate, R.id.rl_units, R.id.rl_residential_area, R.id.fl_back,
            R.id.ll_all, R.id.ll_statistics_date, R.id.ll_clear_dianwei})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all://筛选垃圾类型

                showReportDialog();
        break;
            case R.id.ll_statistics_date://选择日期
                onMonthStartTimePicker();
                break;

            // The search screen depends on companyType: 4 opens PointLocationSearchActivity with
            // type 4, 8 opens SearchActivity with type 8, and anything else opens SearchActivity
            // with type 7. The pick comes back through onActivityResult.
            case R.id.ll_clear_dianwei://选择点位

                switch (companyType) {
                    case 4://收运点位
                        Intent intent = new Intent(YrStatisticsActivity.this, PointLocationSearchActivity.class);
                        intent.putExtra("type", 4);
                        intent.putExtra("name", "收运点位");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case 8://小区单位
                        intent = new Intent(YrStatisticsActivity.this, SearchActivity.class);
                        intent.putExtra("type", 8);
                        intent.putExtra("name", "小区单位");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    default:
                        intent = new Intent(YrStatisticsActivity.this, SearchActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("name", "街道乡镇");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }


                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_units://单位
                // Only unitType changes; date, id and garbage filters carry over into the new
                // request.
                unitType = "1";
                findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                break;
            case R.id.rl_residential_area://居民
                unitType = "2";
                findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                break;
            // Reset clears the point id, unit and garbage types and the date range.
            // companyParentId and adminCompanyCode are cleared as well.
            case R.id.tv_reset_filtrate://重置筛选条件
                pickupPointId = "";
                companyParentId = "";
                adminCompanyCode = "";
                unitType = "0";
                garbageType = "0";
                // The dates go back to the same defaults onCreate uses. The text is cleared so the
                // default hint shows again.
                startDate = TimeDateUtils.getMonthFirst();
                endDate = TimeDateUtils.getDate();
                tv_statistics_date.setHint(startDate + "\n" + endDate);
                tv_statistics_date.setText("");
                tv_select_all.setText("");
                tv_clear_dianwei.setText("");
                // informType is set again from type before the request, so reset always asks for
                // the report type this screen was opened with.
                if(type.equals("yellow")){
                    informType = "1";
                    findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                }else {
                    informType = "2";
                    findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                }

                break;
        }
    }

    //查询黄单/红单统计
    private void findPickupPointInformReport(String startDate, String endDate, String pickupPointId, String companyParentId, String adminCompanyCode, String informType, String angleType, String garbageType) {
        // The loading dialog opened here is closed in both onResponse and onFailure. The angleType
        // argument is sent as "unitType", and the page is always "0".
        YrStatisticsActivity.this.showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("startDate", startDate));
        params.add(new Param("endDate", endDate));
        params.add(new Param("pickupPointId", pickupPointId));
        params.add(new Param("companyParentId", companyParentId));
        params.add(new Param("adminCompanyCode", adminCompanyCode));
        params.add(new Param("informType", informType));
        params.add(new Param("unitType", angleType));
        params.add(new Param("page", "0"));
        params.add(new Param("garbageType", garbageType));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.FindPickupPointInformReport, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog is closed before the JSON check, so a malformed body still dismisses
                // it.
                YrStatisticsActivity.this.closeLoadingDialog();

                // A body that fails the check returns here; the list, counts and empty image keep
                // their earlier state.
                if (!JsonUtil.isGoodJson(jsonObject.toString())) return;
                Log.i("TAG", jsonObject.toString());
                // All view and list changes happen in runOnUiThread, because the callback's thread
                // is not assumed to be the UI thread.
                YrStatisticsActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // The list is emptied before parsing, so a reply whose status is not 1
                        // leaves an empty list and shows the empty image.
                        yrStatisticsList.clear();
                        yrStatisticsAdapter.notifyDataSetChanged();
                        YrStatisticsBean yrStatisticsBean = jsonObject.toJavaObject(YrStatisticsBean.class);
                        // Counts and rows change only when the status is 1 and parsing gives a
                        // bean.
                        if (jsonObject.getIntValue("status") == 1 && yrStatisticsBean != null) {
                            tv_danwei_number.setText(String.valueOf(yrStatisticsBean.getData().getUnitCount()));
                            tv_juming_number.setText(String.valueOf(yrStatisticsBean.getData().getResidentCount()));
                            // Example: 5 rows were shown and the reply has 0. The clear above
                            // leaves 0, this branch only notifies the adapter, and the empty image
                            // is shown below.
                            if(yrStatisticsBean.getData().getPickupPointInformReportModelList().size()>0){
                                yrStatisticsList = yrStatisticsBean.getData().getPickupPointInformReportModelList();
                                yrStatisticsAdapter.setData(yrStatisticsList);
                                lv_statisics.setAdapter(yrStatisticsAdapter);
                            }else {
                                yrStatisticsAdapter.notifyDataSetChanged();
                            }
                        }

                        // The empty image depends only on the list size after the update above,
                        // whatever the status was.
                        if (yrStatisticsList.size() > 0) {
                            iv_empty.setVisibility(View.GONE);
                        } else {
                            iv_empty.setVisibility(View.VISIBLE);
                        }

                    }
                });


            }

            @Override
            public void onFailure(String failureString) {
                // A failure closes the dialog but leaves the old rows and counts on screen.
                YrStatisticsActivity.this.closeLoadingDialog();
            }
        });

    }

    /**
     * 选择开始日期
     */
    public void onMonthStartTimePicker() {
        // The start picker stores nothing itself. Its pick is passed as "year/month/day" to the
        // end picker, and both dates are saved together only there.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2018, 1, 1);
        // Calendar.MONTH counts from zero, so 1 is added to preselect today's month in the
        // picker's 1-based months.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择开始时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Cancelling the end picker drops this start date, and the earlier range stays in
                // place.
                onMonthEndTimePicker(year + "/" + month + "/" + day);
            }
        });
        picker.show();
    }

    /**
     * 选择结束日期
     *
     * @param strDate 已选的开始日期
     */
    public void onMonthEndTimePicker(final String strDate) {
        // Built the same way as the start picker; only the title and the pick handling differ.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2018, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择结束时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // When isDateOneBigger returns true for the start and the chosen end, a toast says
                // the end cannot be before the start, and no field or request changes.
                if (TimeDateUtils.isDateOneBigger(strDate, year + "/" + month + "/" + day)) {
                    showToast(YrStatisticsActivity.this, "结束时间不能小于开始时间");
                    return;
                }
                // Both dates are stored only after the check passes. The text then replaces the
                // hint, and the report is requested with the other filters unchanged.
                startDate = strDate;
                endDate = year + "/" + month + "/" + day;
                tv_statistics_date.setText(startDate + "\n" + endDate);
                findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 for REQUEST_CODE is handled; any other result, such as backing out of
        // the search, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            String name = data.getStringExtra("name");
            resultId = data.getIntExtra("id", 0) + "";
            // The chosen name is shown on the picker row.
            tv_clear_dianwei.setText(name);
            //返回成功
            switch (companyType) {
                case 4://收运点位
                    pickupPointId = resultId;
                    break;
                case 8://小区单位
                    companyParentId = resultId;
                    break;
                default://街道乡镇
                    adminCompanyCode = resultId;
                    break;
            }

            // The request uses every current filter, including the id just stored.
            if(type.equals("yellow")){
                findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
            }else {
                findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
            }
        }
    }

    /**
     * 显示垃圾类型筛选弹窗
     */
    private void showReportDialog() {
        // A new popup is inflated on each open; its width is set to match the ll_all row it opens
        // from.
        View contentView = LayoutInflater.from(OkHttpManager.context).inflate(R.layout.popupwindow_yrstatistics, null);
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setWidth(ll_all.getWidth());
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#FFFFFF"));
        // A background is set together with the focusable and outside-touchable flags, so tapping
        // outside the window closes it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The popup is placed with right gravity in the window of ll_all at a fixed vertical
        // offset.
        popupWindow.showAtLocation(ll_all, Gravity.RIGHT,0,-350);
        // One listener serves the four options. Each sets the row label, closes the popup, sets
        // garbageType and queries again; for example, tapping wet garbage sets "3".
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_ganlaji: //干垃圾
                        tv_select_all.setText("干垃圾");
                        popupWindow.dismiss();
                        garbageType = "1";
                        findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                        break;
                    case R.id.tv_kehuishou: //可回收
                        tv_select_all.setText("可回收物");
                        popupWindow.dismiss();
                        garbageType = "2";
                        findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                        break;
                    case R.id.tv_shilaji: //湿垃圾
                        tv_select_all.setText("湿垃圾");
                        popupWindow.dismiss();
                        garbageType = "3";
                        findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                        break;
                    case R.id.tv_youhailaji: //有毒有害垃圾
                        tv_select_all.setText("有毒有害垃圾");
                        popupWindow.dismiss();
                        garbageType = "4";
                        findPickupPointInformReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, informType, unitType,garbageType);
                        break;
                }
            }
        };
        // The four option views in the inflated layout share the listener; any other view in the
        // popup does nothing.
        contentView.findViewById(R.id.tv_ganlaji).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_kehuishou).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_shilaji).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_youhailaji).setOnClickListener(onClickListener);
    }
}
