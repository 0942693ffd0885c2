/*
 * Shows one day's collection job history with bucket and packet totals, filtered by location,
 * vehicle, date and a state type. onCreate sets the date and location filters from the Intent, and
 * onResume and every filter change call getJobInformationList. That method posts the location
 * fields plus the given vehicle, date and state, then refills historyBeanList and the totals on
 * the UI thread. Location and vehicle choices come back through onActivityResult, where the status
 * value set before launching the picker decides which filter the returned id fills. The stored
 * companyType decides which location field that is.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class YellowRedStatisticalHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.tv_clear_date)
    TextView tv_clear_date;//查询日期

    @BindView(R.id.tv_clear_dianwei)
    TextView tv_clear_dianwei;//清运点位

    @BindView(R.id.tv_license_number)
    TextView tv_license_number;//车牌号码

    @BindView(R.id.lv_history)
    ListView lv_history;//历史列表
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;//总上桶数/量

    @BindView(R.id.tv_unqualification_number)
    TextView tv_unqualification_number;//不合格数/量：

    ClearHistoryAdapter historyAdapter;
    /**
     * Rows read by the item click handler. A response with rows replaces it with the parsed list,
     * so tap positions index the rows handed to the adapter.
     */
    List<ClearHistoryBean.DataBean.JobInformationListBean> historyBeanList = new ArrayList<>();
    /**
     * Request code for every picker screen. onActivityResult acts only on this code together with
     * result code 2.
     */
    public final int REQUEST_CODE = 123;
    /**
     * Set just before each picker is launched and read when it returns. While it is -1, before any
     * picker has opened, a result hits the default branch and is ignored.
     */
    private int status = -1;//点位判断状态 0 点位列表 1 车辆号码
    private String companyType = "";
    private String pickupPointId = ""; //'提货点位id='
    private String companyParentId = "";//'小区单位id='
    private String adminCompanyCode = "";
    /**
     * Starts empty and is sent as is. The plate picker sets it and reset clears it.
     */
    private String vehicleId = "";
    private String strDate = "";
    private String strName = "";
    /**
     * "0" asks for all rows and "2" for unqualified ones. The two total rows set it, and it is
     * sent with every request.
     */
    private String stateType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yellow_red_statistica_history);
        ButterKnife.bind(this);
        tv_title.setText("收运历史");
        String nowDate = getIntent().getStringExtra("nowDate");
        // A missing nowDate extra falls back to today's date from TimeDateUtils.
        if (nowDate != null) {
            strDate = nowDate;
        } else {
            strDate = TimeDateUtils.getDate();
        }
        tv_clear_date.setText(strDate);

        String name = getIntent().getStringExtra("name");
        pickupPointId = getIntent().getStringExtra("pickupPointId");
        companyParentId = getIntent().getStringExtra("companyParentId");
        adminCompanyCode = getIntent().getStringExtra("adminCompanyCode");
        // companyType is always read, so the location picker and the stored id follow the user's
        // type. The default label is set only when no filter id arrives.
        companyType = String.valueOf(PreUtils.getParam(getApplicationContext(), "companyType", 0));
        if (pickupPointId == null && companyParentId == null && adminCompanyCode == null) {
            switch (companyType) {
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
        } else {
            // When any filter id was passed in, the caller's name extra labels the location
            // instead of the default text.
            tv_clear_dianwei.setText(name);
        }
        // Null extras become empty strings, so every request sends all three location fields.
        if (pickupPointId == null) {
            pickupPointId = "";
        }
        if (companyParentId == null) {
            companyParentId = "";
        }
        if (adminCompanyCode == null) {
            adminCompanyCode = "";
        }

        // Created here but attached to the list only when a response has rows.
        historyAdapter = new ClearHistoryAdapter(YellowRedStatisticalHistoryActivity.this);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(YellowRedStatisticalHistoryActivity.this, ClearDetailActivity.class);
                intent.putExtra("id", String.valueOf(historyBeanList.get(position).getId()));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including after a picker or the detail screen returns.
        // onActivityResult runs before onResume, so a picked filter sends its own request and then
        // this one.
        getJobInformationList(vehicleId, strDate, stateType);
    }

    //监听事件
    @OnClick({R.id.fl_back, R.id.ll_clear_date, R.id.tv_reset_filtrate, R.id.rl_unqualification_number, R.id.ll_clear_location, R.id.ll_license_number, R.id.rl_all_number})
    protected void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_back://返回
                finish();
                break;
            case R.id.ll_clear_date://日期选择
                onYearMonthDayTimePicker();
                break;
            case R.id.ll_clear_location://选择点位
                status = 0;
                // The picker follows companyType, matching the field onActivityResult will fill
                // with the returned id.
                switch (companyType) {
                    case "4":
                        intent = new Intent(getApplicationContext(), PointLocationSearchActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case "8":
                        intent = new Intent(YellowRedStatisticalHistoryActivity.this, SearchActivity.class);
                        intent.putExtra("type", 8);
                        intent.putExtra("name", "小区单位");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    default:
                        intent = new Intent(YellowRedStatisticalHistoryActivity.this, SearchActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("name", "全部");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }
                break;
            case R.id.ll_license_number://选择车牌
                status = 1;
                intent = new Intent(YellowRedStatisticalHistoryActivity.this, SearchActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("name", "车牌号码");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_all_number:
                // Switching between all rows and unqualified rows keeps the other filters.
                stateType = "0";
                getJobInformationList(vehicleId, strDate, stateType);
                break;
            case R.id.rl_unqualification_number://不合格数量
                stateType = "2";
                getJobInformationList(vehicleId, strDate, stateType);
                break;
            case R.id.tv_reset_filtrate:
                // Reset clears every filter and all three labels. strDate goes back to today, but
                // the date label is left blank.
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
        }
    }

    /**
     * The vehicleId and stateType parameters shadow the fields, so callers choose what is sent,
     * while the location filters always come from the fields. page and garbageType are fixed at
     * "0", and HttpUrls.GetJobInformationList is posted without a base URL prefix.
     */
    private void getJobInformationList(String vehicleId, String cleanDate, String stateType) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pickupPointId", pickupPointId));
        list.add(new Param("companyParentId", companyParentId));
        list.add(new Param("adminCompanyCode", adminCompanyCode));
        list.add(new Param("vehicleId", vehicleId));
        list.add(new Param("cleanDateTime", cleanDate));
        list.add(new Param("page", "0"));
        list.add(new Param("stateType", stateType));
        list.add(new Param("garbageType", "0"));
        OkHttpManager.getInstance().post(list, HttpUrls.GetJobInformationList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The rows are emptied before parsing. A status other than 1 therefore
                            // leaves historyBeanList empty while the totals keep their last text.
                            historyBeanList.clear();
                            historyAdapter.setData(historyBeanList);
                            ClearHistoryBean clearHistoryBean = jsonObject.toJavaObject(ClearHistoryBean.class);
                            if (clearHistoryBean.getStatus() == 1 && clearHistoryBean != null) {
                                // Totals are shown rounded as bucket/packet, e.g. 12.6 and 3.2
                                // show as "13/3". An empty list shows "0/0".
                                if (clearHistoryBean.getData().getJobInformationList().size() > 0) {
                                    tv_clear_number.setText(Math.round(clearHistoryBean.getData().getTotalBucket()) + "/" + Math.round(clearHistoryBean.getData().getTotalPacket()));
                                    tv_unqualification_number.setText(Math.round(clearHistoryBean.getData().getTotalUnqualifiedBucket()) + "/" + Math.round(clearHistoryBean.getData().getTotalUnqualifiedPacket()));
                                    // historyBeanList is swapped for the parsed list so the click
                                    // handler indexes the same rows the adapter now shows.
                                    historyBeanList = clearHistoryBean.getData().getJobInformationList();
                                    historyAdapter.setData(clearHistoryBean.getData().getJobInformationList());
                                    lv_history.setAdapter(historyAdapter);
                                } else {
                                    tv_clear_number.setText("0/0");
                                    tv_unqualification_number.setText("0/0");
                                    historyAdapter.notifyDataSetChanged();
                                }
                            }
                            // The empty image follows historyBeanList, which is empty after any
                            // non-success or empty response.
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
            public void onFailure(final String msg) {
                // A failure closes the dialog and shows the message as a toast on the UI thread.
                // The list and totals keep their last values.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(YellowRedStatisticalHistoryActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * 日期
     **/
    public void onYearMonthDayTimePicker() {
        // Limits picking to 2019-01-01 through 2120-01-11 and preselects today. Calendar months
        // count from 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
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
                // The picked parts are joined with slashes. The result is sent as cleanDateTime
                // with the current vehicle and state filters.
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
        // Only result code 2 for REQUEST_CODE is acted on, and any other result leaves every
        // filter unchanged.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            String name = data.getStringExtra("name");
            switch (status) {
                case 0://点位
                    switch (companyType) {
                        case "4":
                            // The id arrives as an int extra, 0 when absent, and is stored as a
                            // string. The other two location fields keep whatever they held.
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
                case 1://车牌
                    // Same int-to-string handling as the location id. The location filters set
                    // earlier still apply alongside the vehicle.
                    vehicleId = String.valueOf(data.getIntExtra("id", 0));
                    tv_license_number.setText(name);
                    getJobInformationList(vehicleId, strDate, stateType);
                    break;
                default:
                    break;
            }
        }
    }
}
