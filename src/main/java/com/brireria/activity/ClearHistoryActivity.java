/*
 * Shows one day's collection job records with bucket and packet totals, filtered by date,
 * location, vehicle and a state type. onCreate takes the starting date and location ids from the
 * launching intent. Each later change updates the filter fields and calls getJobInformationList,
 * which posts them all and fills the list and counters. Those changes are a date pick, a search
 * result in onActivityResult, the two counter rows or the reset link. onResume repeats that call
 * with the current fields, so the list reloads each time the screen returns. The status field
 * records which search was launched, since both searches use REQUEST_CODE.
 */
package com.brireria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.ClearHistoryAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.ClearHistoryBean;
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

public class ClearHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;
    @BindView(R.id.lv_history)
    ListView lv_history;
    @BindView(R.id.tv_unqualification_number)
    TextView tv_unqualification_number;
    /**
     * historyBeanList is the list that item clicks index into. After a successful load it is
     * replaced by the server's list, the same list handed to the adapter, so a row position
     * matches its record.
     */
    ClearHistoryAdapter historyAdapter;
    List<ClearHistoryBean.DataBean.JobInformationListBean> historyBeanList = new ArrayList<>();
    @BindView(R.id.tv_license_number)
    TextView tv_license_number;
    @BindView(R.id.tv_clear_dianwei)
    TextView tv_clear_dianwei;
    @BindView(R.id.tv_clear_date)
    TextView tv_clear_date;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Both search launches use this code, so onActivityResult tells them apart by status rather
     * than by the request code.
     */
    public final int REQUEST_CODE = 123;
    /**
     * Set to 0 before the location search and to 1 before the plate search, so onActivityResult
     * knows which filter the returned id belongs to. It keeps its last value between searches.
     */
    private int status = -1;
    /**
     * Filter state sent with every list request. The three location ids and vehicleId hold an
     * empty string when nothing is selected. strDate is the query date, strName the default
     * location label, and stateType is "0" or "2" as in the request's javadoc.
     */
    private String companyType = "", pickupPointId = "", companyParentId = "", adminCompanyCode = "", vehicleId = "", strDate = "", strName="", stateType="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clear_history);
        ButterKnife.bind(this);
        tv_title.setText("收运历史");

        // A date passed in by the caller takes priority; otherwise today's date from TimeDateUtils
        // becomes both the label and the query date.
        String nowDate = getIntent().getStringExtra("nowDate");
        if (nowDate != null) {
            strDate = nowDate;
        }else{
            strDate = TimeDateUtils.getDate();
        }
        tv_clear_date.setText(strDate);
        String name = getIntent().getStringExtra("name");
        // The supervision list passes its point as "id", the daily paper as "pickupPointId".
        pickupPointId = getIntent().getStringExtra(getIntent().hasExtra("id") ? "id" : "pickupPointId");
        companyParentId = getIntent().getStringExtra("companyParentId");
        adminCompanyCode = getIntent().getStringExtra("adminCompanyCode");
        // companyType is always read, so the location search and the stored id follow the user's
        // type. An unset preference yields "0", which falls to the default "全部" label.
        companyType = String.valueOf(PreUtils.getParam(getApplicationContext(), "companyType", 0));
        // The default label comes from companyType only when the caller passed none of the three
        // location ids. If any one of them is present, the name extra becomes the label instead.
        if(pickupPointId == null && companyParentId == null && adminCompanyCode == null){
            switch (companyType){
                case "4":
                    strName = "收运点位";
                    tv_clear_dianwei.setText(strName);
                    break;
                case "8":
                    strName = "小区单位";
                    tv_clear_dianwei.setText(strName);
                    break;
                default:
                    strName = "全部";
                    tv_clear_dianwei.setText(strName);
                    break;
            }
        }else{
            tv_clear_dianwei.setText(name);
        }
        // Missing extras become empty strings, so every request parameter carries a value and
        // never null.
        if(pickupPointId == null){
            pickupPointId = "";
        }
        if(companyParentId == null){
            companyParentId = "";
        }
        if(adminCompanyCode == null){
            adminCompanyCode = "";
        }

        // The adapter is attached to the ListView only when a non-empty result arrives in
        // getJobInformationList.
        historyAdapter = new ClearHistoryAdapter(this);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with the tapped record's id as a string extra. position
                // indexes historyBeanList, which holds the list the adapter was last given.
                Intent intent = new Intent(ClearHistoryActivity.this, ClearDetailActivity.class);
                intent.putExtra("id",String.valueOf(historyBeanList.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.fl_back,R.id.tv_reset_filtrate, R.id.ll_clear_date, R.id.ll_clear_location, R.id.ll_license_number,
                                            R.id.rl_all_number, R.id.rl_unqualification_number})
    protected void onClick(View view){
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_clear_date:
                onYearMonthDayTimePicker();
                break;
            // The search screen depends on companyType: 4 opens the point search, 8 the community
            // search (type 8), and any other value the general search (type 7). onActivityResult
            // maps the returned id by the same three cases, so the two switches must stay in step.
            case R.id.ll_clear_location:
                status = 0;
                switch (companyType){
                    case "4":
                        startActivityForResult(new Intent(getApplicationContext(), PointLocationSearchActivity.class), REQUEST_CODE);
                        break;
                    case "8":
                        Intent intentCommunity = new Intent(this, SearchActivity.class);
                        intentCommunity.putExtra("type", 8);
                        intentCommunity.putExtra("name", "小区单位");
                        startActivityForResult(intentCommunity, REQUEST_CODE);
                        break;
                    default:
                        Intent intent = new Intent(this, SearchActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("name", "全部");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }
                break;
            // Plate search; the id it returns becomes vehicleId.
            case R.id.ll_license_number:
                status = 1;
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("name", "车牌号码");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            // Both counter rows switch stateType and reload with the other filters unchanged. The
            // chosen value stays in the field, so later date picks and resumes keep it.
            case R.id.rl_all_number:
                stateType = "0";
                getJobInformationList(vehicleId, strDate, stateType);
                break;
            case R.id.rl_unqualification_number:
                stateType = "2";
                getJobInformationList(vehicleId, strDate, stateType);
                break;
            // Reset clears the location and vehicle filters and their labels, then reloads with
            // stateType "0". The date label is blanked while strDate goes back to today's date, so
            // the query still carries a date.
            case R.id.tv_reset_filtrate:
                adminCompanyCode = "";
                companyParentId = "";
                pickupPointId = "";
                vehicleId = "";
                tv_clear_date.setText("");
                tv_clear_dianwei.setText("");
                tv_license_number.setText("");
                strDate = TimeDateUtils.getDate();
                stateType = "0";
                getJobInformationList("", strDate, stateType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current filters each time the screen returns, including after the
        // detail screen. Android delivers onActivityResult before onResume, so after a search pick
        // the list is requested twice.
        getJobInformationList(vehicleId, strDate, stateType);
    }

    /**
     * @param vehicleId  车辆ID
     * @param date  日期
     * @param statType   状态类型(0 全部, 2 不合格)
     * */
    private void getJobInformationList(String vehicleId, String date, String statType){
        // Only the vehicle, date and state values come from the arguments. The three location ids
        // are read from the fields at call time, and page and garbageType are always sent as "0".
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pickupPointId", pickupPointId));
        list.add(new Param("companyParentId", companyParentId));
        list.add(new Param("adminCompanyCode", adminCompanyCode));
        list.add(new Param("vehicleId", vehicleId));
        list.add(new Param("cleanDateTime", date));
        list.add(new Param("page", "0"));
        list.add(new Param("stateType",statType));//状态类型
        list.add(new Param("garbageType","0"));//垃圾类型
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetJobInformationList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog is closed before the JSON check, so it also closes when the body
                // fails that check and nothing else on screen changes.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before parsing. If status is not 1, the list stays empty and
                            // the empty image is shown, and the adapter shows no rows.
                            historyBeanList.clear();
                            historyAdapter.setData(historyBeanList);
                            historyAdapter.notifyDataSetChanged();
                            // fastjson maps the response onto ClearHistoryBean. Only status 1 with
                            // a non-empty job list updates the counters and the rows.
                            ClearHistoryBean clearHistoryBean = jsonObject.toJavaObject(ClearHistoryBean.class);
                            if (clearHistoryBean.getStatus() == 1) {
                                if (clearHistoryBean != null) {
                                    if (clearHistoryBean.getData().getJobInformationList().size() > 0) {
                                        // Totals are rounded to whole numbers and shown as
                                        // bucket/packet. For example, totals of 12.6 and 3.2 show
                                        // as "13/3".
                                        tv_clear_number.setText(String.valueOf(Math.round(clearHistoryBean.getData().getTotalBucket())) + "/" + Math.round(clearHistoryBean.getData().getTotalPacket()));
                                        tv_unqualification_number.setText(String.valueOf(Math.round(clearHistoryBean.getData().getTotalUnqualifiedBucket())) + "/" + Math.round(clearHistoryBean.getData().getTotalUnqualifiedPacket()));
                                        // The field now refers to the server's list, so the
                                        // clear() at the start of the next response also empties
                                        // the adapter's data.
                                        historyBeanList = clearHistoryBean.getData().getJobInformationList();
                                        historyAdapter.setData(clearHistoryBean.getData().getJobInformationList());
                                        lv_history.setAdapter(historyAdapter);
                                    }else{
                                        // With an empty result, the counters are reset and the
                                        // adapter shows no rows. historyBeanList stays empty, so
                                        // the empty image appears.
                                        tv_clear_number.setText("0/0");
                                        tv_unqualification_number.setText("0/0");
                                        historyAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            if (historyBeanList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String e) {
                // On failure the list, counters and empty image keep what the previous load
                // showed; only the toast reports the failure.
                closeLoadingDialog();
                showToast(ClearHistoryActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 年月日时间选择器
     */
    public void onYearMonthDayTimePicker() {
        Calendar c = Calendar.getInstance();

        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        // Selectable dates run from 2019/1/1 to 2120/1/11.
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        // Calendar.MONTH counts from zero, hence the +1 when preselecting today.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked year, month and day strings are joined with slashes into strDate,
                // which is sent as cleanDateTime. The other filters stay as they were.
                strDate = year + "/" + month + "/" + day;
                tv_clear_date.setText(strDate);
                getJobInformationList(String.valueOf(vehicleId), strDate, stateType);
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is accepted, so any other code, such as a back press, leaves the
        // filters unchanged. The id comes back as an int extra, 0 if absent, and is stored as
        // text: an id of 15 becomes "15".
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            String name = data.getStringExtra("name");
            switch (status){
                case 0:
                    // Mirrors the location-click switch: the id fills exactly one of the three
                    // location fields, and the other two keep their earlier values.
                    switch (companyType){
                        case "4":
                            pickupPointId = String.valueOf(data.getIntExtra("id", 0));
                            break;
                        case "8":
                            companyParentId = String.valueOf(data.getIntExtra("id", 0));
                            break;
                        default:
                            adminCompanyCode = String.valueOf(data.getIntExtra("id", 0));
                            break;
                    }
                    tv_clear_dianwei.setText(name);
                    getJobInformationList(vehicleId, strDate, stateType);
                    break;
                case 1:
                    vehicleId = String.valueOf(data.getIntExtra("id", 0));
                    tv_license_number.setText(name);
                    getJobInformationList(vehicleId, strDate, stateType);
                    break;
            }
        }
    }
}
