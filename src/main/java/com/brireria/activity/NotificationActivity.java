/*
 * Collects the details of a notice before it is submitted: a code, an issue date, one or more of
 * four garbage categories, and street and company contacts fetched from the server for the pickup
 * point given in the Intent. onCreate reads the Intent extras, styles the page for type 1 or 2,
 * shows one radio button chosen by companyType and starts the street fetch, whose response fills
 * pointBean and the contact labels. Check-box changes keep four string fields in step, and these
 * are joined into the category list. Tapping the billing button validates the input, copies
 * everything into a NotificationBean and opens the submit page that matches type, closing this
 * one.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.bean.NotificationBean;
import com.brireria.bean.PointStreetBean;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_encoding)
    EditText et_encoding;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_billing)
    TextView tv_billing;

    @BindView(R.id.cb_glj)
    CheckBox cb_glj;
    @BindView(R.id.cb_khsw)
    CheckBox cb_khsw;
    @BindView(R.id.cb_slj)
    CheckBox cb_slj;
    @BindView(R.id.cb_ydlj)
    CheckBox cb_ydlj;

    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;
    @BindView(R.id.tv_enterprise_phone)
    TextView tv_enterprise_phone;
    @BindView(R.id.tv_street_phone)
    TextView tv_street_phone;
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;

    @BindView(R.id.rbt_three)
    RadioButton rbt_three;
    @BindView(R.id.rbt_seven)
    RadioButton rbt_seven;

    /**
     * Set from the street response on the UI thread and read by the billing click, which refuses
     * to go on while it is null, its status is not 1 or its data is null.
     */
    private PointStreetBean pointBean;

    /**
     * Read from the Intent in onCreate with a default of 0, so when the extra is absent the value
     * is 0 rather than -1 and the street fetch still runs.
     */
    private int pickupPointId = -1;
    /**
     * 1 selects the yellow form and SubmitNotificationActivity, 2 the red form and
     * SubmitRedNotificationActivity; any other value keeps the layout's title and makes a valid
     * billing click open nothing.
     */
    private int type = -1;
    /**
     * 7 shows rbt_seven and makes timeLimit CHECK_TYPE_SEVEN, 6 shows rbt_three and makes it
     * CHECK_TYPE_THREE; any other value shows neither button and leaves timeLimit empty.
     */
    private int companyType = -1;

    private String strDate = "";
    private String timeLimit = "";

    /**
     * Each holds its category number plus a comma while its box is ticked, otherwise an empty
     * string; joined in the fixed order one to four they form the category list, so ticking cb_glj
     * and cb_slj gives "1,3,".
     */
    private String strOne = "";
    private String strTwo = "";
    private String strThree = "";
    private String strFour = "";

    /**
     * Alphabet for getRandomString: ten digits then 26 lowercase letters, 36 characters in all.
     */
    private static String range = "0123456789abcdefghijklmnopqrstuvwxyz";


    public static final String CHECK_TYPE_THREE = "3";
    public static final String CHECK_TYPE_SEVEN = "7";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notification);
        ButterKnife.bind(this);
        // Prefilling the date means the empty-date check on billing passes even if the picker is
        // never opened.
        tv_date.setText(TimeDateUtils.getDateTime());

        pickupPointId = getIntent().getIntExtra("pickupPointId", 0);
        companyType = getIntent().getIntExtra("companyType", 0);

        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                tv_title.setText("黄单填写页");
                tv_billing.setTextColor(getResources().getColor(R.color.white));
                tv_billing.setText("开黄单");
                tv_billing.setBackgroundResource(R.mipmap.button);
                break;
            case 2:
                tv_title.setText("红单填写页");
                tv_billing.setTextColor(getResources().getColor(R.color.white));
                tv_billing.setText("开红单");
                tv_billing.setBackgroundResource(R.mipmap.bt_red_submit);
                break;
        }

        if (companyType == 7) {
            rbt_seven.setVisibility(View.VISIBLE);
        } else if (companyType == 6) {
            rbt_three.setVisibility(View.VISIBLE);
        }

        // Since getIntExtra defaults to 0, this is false only when the Intent itself carries -1.
        if (pickupPointId != -1) {
            getPickupPointStreet(String.valueOf(pickupPointId));
        }
        // One listener serves all four boxes and tells them apart by view id.
        cb_glj.setOnCheckedChangeListener(checkedChangeListener);
        cb_khsw.setOnCheckedChangeListener(checkedChangeListener);
        cb_slj.setOnCheckedChangeListener(checkedChangeListener);
        cb_ydlj.setOnCheckedChangeListener(checkedChangeListener);
    }


    /**
     * Runs on every tick and untick, so the four str fields always match the boxes' current state.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.cb_glj) {
                if (isChecked) {
                    strOne = "1,";
                } else {
                    strOne = "";
                }
            }
            if (buttonView.getId() == R.id.cb_khsw) {
                if (isChecked) {
                    strTwo = "2,";
                } else {
                    strTwo = "";
                }
            }
            if (buttonView.getId() == R.id.cb_slj) {
                if (isChecked) {
                    strThree = "3,";
                } else {
                    strThree = "";
                }
            }
            if (buttonView.getId() == R.id.cb_ydlj) {
                if (isChecked) {
                    strFour = "4,";
                } else {
                    strFour = "";
                }
            }
        }
    };

    @OnClick({R.id.fl_back, R.id.rl_date, R.id.tv_billing})
    protected void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fl_back) {
            onBackPressed();

        } else if (i == R.id.rl_date) {
            onYearMonthDayTimePicker();

        } else if (i == R.id.tv_billing) {
            String strEncoding = et_encoding.getText().toString().trim();
            String strTime = tv_date.getText().toString().trim();
            // timeLimit is set before validation, so it changes even on a click that is then
            // rejected; with companyType other than 6 or 7 the bean gets an empty correction time.
            if (companyType == 7) {
                timeLimit = CHECK_TYPE_SEVEN;
            } else if (companyType == 6) {
                timeLimit = CHECK_TYPE_THREE;
            }
            if (strEncoding.isEmpty()) {
                Toast.makeText(NotificationActivity.this, "告知单编码不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (strTime.isEmpty()) {
                Toast.makeText(NotificationActivity.this, "开单日期不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reads the boxes directly; the joined str fields agree with this because the listener
            // has already run for every change.
            if (!cb_glj.isChecked() && !cb_khsw.isChecked() && !cb_slj.isChecked() && !cb_ydlj.isChecked()) {
                Toast.makeText(NotificationActivity.this, "请选择垃圾分类", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i("TAG", strOne + strTwo + strThree + strFour);
            NotificationBean notificationBean =new NotificationBean();
            // This needs pointBean to be filled by a successful getPickupPointStreet response. If
            // the fetch failed or has not returned, the user is told and nothing opens.
            if (pointBean == null || pointBean.getStatus() != 1 || pointBean.getData() == null) {
                Toast.makeText(NotificationActivity.this, "街道信息获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            notificationBean.setStreetName(pointBean.getData().getStreetName());
            notificationBean.setCompanyName(pointBean.getData().getCompanyName());
            notificationBean.setCompanyTelephone(pointBean.getData().getCompanyTelephone());
            notificationBean.setStreetTelephone(pointBean.getData().getStreetTelephone());
            notificationBean.setAreaName(pointBean.getData().getAreaName());
            notificationBean.setAreaTelephone(pointBean.getData().getAreaTelephone());
            // 填写的编码、日期、时限和垃圾分类随告知单带到提交页
            notificationBean.setPickupPointId(String.valueOf(pickupPointId));
            notificationBean.setCode(strEncoding);
            notificationBean.setDatetime(strTime);
            notificationBean.setCorrectionTime(timeLimit);
            notificationBean.setGarbageArray(strOne + strTwo + strThree + strFour);
            // finish() after startActivity removes this page from the back stack, so going back
            // from the submit page skips it.
            switch (type) {
                case 1:
                    Intent intent = new Intent(this, SubmitNotificationActivity.class);
                    intent.putExtra("notificationBean",notificationBean);
                    intent.putExtra("informType","1");
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(this, SubmitRedNotificationActivity.class);
                    intent2.putExtra("notificationBean",notificationBean);
                    intent2.putExtra("informType","2");
                    startActivity(intent2);
                    finish();
                    break;
            }
        }
    }

    /**
     * 获取街道
     */
    private void getPickupPointStreet(String pickupPointId) {
        // The dialog is closed in both callbacks, so it never outlives the request.
        showLoadingDialog();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", pickupPointId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetPickupPointStreet, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Only a response JsonUtil accepts is parsed; otherwise pointBean stays as it was
                // and the labels keep their layout text.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // Parsing and the label updates are posted to the UI thread, the same thread
                    // on which onClick later reads pointBean.
                    NotificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pointBean = jsonObject.toJavaObject(PointStreetBean.class);
                            if (pointBean.getStatus() == 1 && pointBean != null) {
                                // Area name is stored in pointBean and copied into the bean on
                                // billing but is not shown here; only the area phone is.
                                tv_street.setText(pointBean.getData().getStreetName());
                                tv_enterprise.setText(pointBean.getData().getCompanyName());
                                tv_enterprise_phone.setText(pointBean.getData().getCompanyTelephone());
                                tv_street_phone.setText(pointBean.getData().getStreetTelephone());
                                tv_district_phone.setText(pointBean.getData().getAreaTelephone());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only the dialog closes here; pointBean stays null, so a later billing click
                // shows the street-info toast and stops.
                closeLoadingDialog();
            }
        });
    }

    private String getCheckType() {
        return "";
    }

    public void onYearMonthDayTimePicker() {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);//获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // Calendar months run 0 to 11 while the picker takes 1 to 12, hence mMonth + 1.
        picker.setSelectedItem(mYear, mMonth + 1, mDay, mHour, mMinute);
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));       //设置分割线的颜色
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));     //设置取消按钮的字体颜色
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));     //设置确定按钮的字体颜色
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));        //设置两条横线的颜色
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));//设置选项的字体颜色
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(final String year, final String month, final String day, final String hour, final String minute) {
                // The picker has no seconds column, so the current seconds from TimeDateUtils are
                // appended, giving "year/month/day hour:minute:seconds".
                String strTime = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                // A result of 1 is treated, as the toast says, as a pick earlier than now; it is
                // rejected and tv_date keeps its previous value.
                int a = TimeDateUtils.compareDate(strTime, TimeDateUtils.getDateTime());
                if (a == 1) {
                    showToast(NotificationActivity.this, "开单时间不能小于于当前时间");
                    return;
                }
                tv_date.setText(strTime);
            }
        });
        picker.show();
    }

    // 生成一个8位随机小写字母和数字
    public static String getRandomString() {
        // A fresh Random is made on each call and each of the eight characters is drawn uniformly
        // from range; the lock on the class object serialises concurrent callers.
        synchronized (NotificationActivity.class) {
            StringBuffer buf = new StringBuffer();
            Random r = new Random();
            int range2 = 8;
            for (int i = 0; i < range2; i++) {
                buf.append(range.charAt(r.nextInt(range.length())));
            }
            return buf.toString();
        }
    }
}
