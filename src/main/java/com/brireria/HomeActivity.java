/*
 * Runs the home dashboard screen. In onCreate it binds views, registers EventBus, speech output
 * and a message receiver, starts MyService, registers the Pgyer crash and update managers, and
 * builds three icon grids from the comma-separated permission keys stored under "levelList". Taps
 * on grid tiles open the matching screen, or first ask the server for the truck status. Each
 * onResume refreshes today's totals and the carry rate for the stored plate. Broadcasts with
 * MESSAGE_RECEIVED_ACTION are spoken aloud, and a LocationEvent with status "1" schedules
 * stopCarryRate two minutes later. onDestroy undoes the registrations made in onCreate.
 */
package com.brireria;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.brireria.activity.BoxRoom.TmBoxRoomStatisticsActivity;
import com.brireria.activity.BoxRoom.TmCarRegistrationActivity;
import com.brireria.activity.BoxRoom.TmCollectorHistoryActivity;
import com.brireria.activity.BoxRoom.TmCorrectiveFeedbackListActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorActivity;
import com.brireria.activity.BoxRoom.TmOpenNoticeOrderActivity;
import com.brireria.activity.BoxRoom.TmQualityRegulationActivity;
import com.brireria.activity.CarRegistrationActivity;
import com.brireria.activity.CollectorHistoryActivity;
import com.brireria.activity.CollectorStatisticsActivity;
import com.brireria.activity.CorrectiveFeedbackListActivity;
import com.brireria.activity.GarbageCapacityActivity;
import com.brireria.activity.LinesCollectorActivity;
import com.brireria.activity.MessageActivity;
import com.brireria.activity.OpenNoticeOrderActivity;
import com.brireria.activity.OpenOrderStatisticsActivity;
import com.brireria.activity.PersonalInformationActivity;
import com.brireria.activity.QrcodeActivationActivity;
import com.brireria.activity.QualityRegulationActivity;
import com.brireria.activity.ScanVehicleQRCodeActivity;
import com.brireria.base.BaseActivity;
import com.brireria.base.BaseListViewAdapter;
import com.brireria.bean.FindJobAnalysisBean;
import com.brireria.bean.GarbageCapacityBean;
import com.brireria.bean.LocationEvent;
import com.brireria.bean.PermissionManageIconBean;
import com.brireria.bean.TruckStatusBean;
import com.brireria.bean.UserInfoBean;
import com.brireria.bean.VersionCheckBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.service.MyService;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.utils.okhttp3_10.HttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set to true in onResume and back to false in onPause, so it is true only while this activity
     * is in the foreground. Being static, it is shared by all instances and readable without a
     * reference to one.
     */
    public static boolean isForeground = false;

    /**
     * Made visible by getCarryRate only when a successful response carries at least one data
     * entry. Tapping it opens GarbageCapacityActivity.
     */
    @BindView(R.id.rl_wet_garbage_num)
    RelativeLayout rl_wet_garbage_num;

    /**
     * Starts as TimeDateUtils.getDate() in onCreate and is overwritten by onYearMonthDayTimePicker
     * when it is called with status 0.
     */
    @BindView(R.id.tv_dry_refuse_date)
    TextView tv_dry_refuse_date;

    /**
     * Starts as the current date and is overwritten by onYearMonthDayTimePicker when it is called
     * with status 1.
     */
    @BindView(R.id.tv_wet_garbage_date)
    TextView tv_wet_garbage_date;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_dry_date)
    TextView tv_dry_date;

    /**
     * This group of dry totals, and the tv_wetcc_* group below, is written by
     * findJobAnalysisByHome from the bucket, packet, weight and unqualified-point figures in its
     * response.
     */
    @BindView(R.id.tv_dry_tongshu)
    TextView tv_dry_tongshu;

    @BindView(R.id.tv_dry_baoshu)
    TextView tv_dry_baoshu;

    @BindView(R.id.tv_dry_dun)
    TextView tv_dry_dun;

    @BindView(R.id.tv_dry_buhege)
    TextView tv_dry_buhege;

    @BindView(R.id.tv_wet_date)
    TextView tv_wet_date;

    @BindView(R.id.tv_wetcc_tongshu)
    TextView tv_wetcc_tongshu;

    @BindView(R.id.tv_wetcc_baoshu)
    TextView tv_wetcc_baoshu;

    @BindView(R.id.tv_wetcc_dun)
    TextView tv_wetcc_dun;

    @BindView(R.id.tv_wetcc_buhege)
    TextView tv_wetcc_buhege;

    /**
     * Filled by findJobAnalysisByHome. The all-point view shows qualified plus unqualified counts
     * rather than a server total.
     */
    @BindView(R.id.tv_dry_weight)
    TextView tv_dry_weight;

    @BindView(R.id.tv_dry_all_point)
    TextView tv_dry_all_point;

    @BindView(R.id.tv_dry_point_count)
    TextView tv_dry_point_count;

    @BindView(R.id.tv_dry_unpoint_count)
    TextView tv_dry_unpoint_count;

    @BindView(R.id.tv_wet_weight)
    TextView tv_wet_weight;

    @BindView(R.id.tv_wet_all_point)
    TextView tv_wet_all_point;

    @BindView(R.id.tv_wet_point_count)
    TextView tv_wet_point_count;

    @BindView(R.id.tv_wet_unpoint_count)
    TextView tv_wet_unpoint_count;

    /**
     * Shows "weight / rate" taken from the last entry of the carry-rate data list.
     */
    @BindView(R.id.tv_weight_rate)
    TextView tv_weight_rate;

    @BindView(R.id.tv_wetcy_tongshu)
    TextView tv_wetcy_tongshu;

    @BindView(R.id.tv_wetcy_baoshu)
    TextView tv_wetcy_baoshu;

    @BindView(R.id.tv_wetcy_dun)
    TextView tv_wetcy_dun;

    @BindView(R.id.tv_wetcy_hege)
    TextView tv_wetcy_hege;

    /**
     * Each grid gets its adapter from setPermissionDataList. Its click position is used directly
     * as an index into the icon list of the same group.
     */
    @BindView(R.id.gv_work)
    GridView gv_work;

    @BindView(R.id.gv_quality)
    GridView gv_quality;

    @BindView(R.id.gv_statistics)
    GridView gv_statistics;

    /**
     * Heading of the statistics grid, hidden when no statistics key is permitted. tv_syzy and
     * tv_sypz do the same for the work and quality grids.
     */
    @BindView(R.id.tv_tjxx)
    TextView tv_tjxx;

    @BindView(R.id.tv_syzy)
    TextView tv_syzy;

    @BindView(R.id.tv_sypz)
    TextView tv_sypz;

    /**
     * Shown only when LocalUser's name matches the first case of the switch in onCreate.
     * fl_sungkiang is shown for the second case.
     */
    @BindView(R.id.fl_hongkou)
    FrameLayout fl_hongkou;

    @BindView(R.id.fl_sungkiang)
    FrameLayout fl_sungkiang;

    /**
     * Shown only when the stored permission list contains "czsm". Tapping it opens the scanner
     * with REQUEST_CODE.
     */
    @BindView(R.id.fl_scan)
    FrameLayout fl_scan;

    /**
     * Each group uses three parallel arrays (label, icon, permission key) that must line up by
     * index. The onCreate loops iterate over the key array's length and read the other two arrays
     * at the same index, so a shorter label or icon array throws ArrayIndexOutOfBoundsException
     * and a reordered one pairs the wrong label with a key.
     */
    final String[] workName = {"收运作业", "收运历史", "扫码激活", "扫码收运", "收运历史\n(扫码收运)"};
    final int[] workImgArray = {R.mipmap.ccsc, R.mipmap.syls, R.mipmap.sydj, R.mipmap.xlsy, R.mipmap.syyb};
    final String[] tempWorkArray = {"sy_job", "sy_history", "xfsm", "xfsy", "xfsy_History"};
    /**
     * Quality group: labels, icons and keys, aligned by index in the same way as the work arrays.
     */
    final String[] qualityName = {"开告知单", "品质监管", "品质整改", "开告知单\n(扫码收运)", "品质监管\n(扫码收运)", "品质整改\n(扫码收运)"};
    final int[] qualityImgArray = {R.mipmap.kgzd, R.mipmap.pzjg, R.mipmap.zyjd, R.mipmap.sydj, R.mipmap.syls, R.mipmap.hongdantj};
    final String[] tempQualityArray = {"sy_inform", "sy_check", "sy_modify", "xfsy_Inform", "xfsy_Check", "xfsy_Modify"};
    /**
     * Statistics group: labels, icons and keys, aligned by index. The last three keys all open the
     * same statistics screen.
     */
    final String[] statisticsName = {"收运统计", "开单统计","数量统计\n(扫码收运)", "品质统计\n(扫码收运)","开单统计\n(扫码收运)"};
    final int[] statisticsImgArray = {R.mipmap.syyb, R.mipmap.sydj, R.mipmap.zyjd, R.mipmap.sydj, R.mipmap.syls};
    final String[] tempStatisticsArray = {"sy_jobtj", "sy_informtj","xfsy_numbertj", "xfsy_jobtj","xfsy_informtj"};

    /**
     * Filled once in onCreate with only the permitted keys, in key-array order. The adapter is
     * built on this same list, so a grid position maps straight to an element here.
     */
    final List<PermissionManageIconBean> workIconBeanList = new ArrayList<>();

    final List<PermissionManageIconBean> qualityIconBeanList = new ArrayList<>();

    final List<PermissionManageIconBean> statisticsIconBeanList = new ArrayList<>();

    @BindView(R.id.ll_qrcode_activation)
    LinearLayout ll_qrcode_activation;

    @BindView(R.id.ll_withdraw_car)
    LinearLayout ll_withdraw_car;

    @BindView(R.id.ll_work_progress)
    LinearLayout ll_work_progress;

    @BindView(R.id.ll_corrective_feedback)
    LinearLayout ll_corrective_feedback;

    @BindView(R.id.ll_clear_history)
    LinearLayout ll_clear_history;

    @BindView(R.id.ll_xf_history)
    LinearLayout ll_xf_history;

    @BindView(R.id.ll_notification_order)
    LinearLayout ll_notification_order;

    @BindView(R.id.ll_quality_regulation)
    LinearLayout ll_quality_regulation;

    @BindView(R.id.ll_order_statistics)
    LinearLayout ll_order_statistics;

    @BindView(R.id.ll_collector_statistics)
    LinearLayout ll_collector_statistics;

    @BindView(R.id.ll_boxroom_collector)
    LinearLayout ll_boxroom_collector;

    private List<String> levelList;

    /**
     * Both date rows open the same history screen. The scan button is the only target started for
     * a result.
     */
    @OnClick({R.id.fl_message, R.id.rl_dry_date, R.id.rl_wet_date, R.id.rl_personal_center, R.id.rl_wet_garbage_num, R.id.fl_scan})
    protected void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_dry_date:
                startActivity(new Intent(this, CollectorHistoryActivity.class));
                break;

            case R.id.rl_wet_date:
                startActivity(new Intent(this, CollectorHistoryActivity.class));
                break;

            case R.id.fl_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;

            case R.id.rl_personal_center:
                startActivity(new Intent(this, PersonalInformationActivity.class));
                break;

            case R.id.fl_scan:
                // REQUEST_CODE is the instance field declared further down, with value 2.
                startActivityForResult(new Intent(this, ScanVehicleQRCodeActivity.class), REQUEST_CODE);
                break;

            case R.id.rl_wet_garbage_num:
                startActivity(new Intent(this, GarbageCapacityActivity.class));
                break;
        }
    }

    /**
     * Stays -1 until getUserBasicInfo succeeds. It is then read back from preferences with a
     * default of 0.
     */
    private int companyType = -1;
    /**
     * Becomes "czsm" when that key is in the permission list, otherwise stays "".
     */
    private String czsm = "";
    private String userId = "";
    /**
     * Stays "" until the user-info response arrives. The grid checks compare only against "0", so
     * "" does not block the driver-only actions.
     */
    private String driverId = "";
    /**
     * Set to "1" when the user has a driver id other than "0", otherwise "2".
     */
    private String type = "";

    /**
     * Extras bundle数据
     */
    public static final String KEY_EXTRAS = "extras";

    public static final String KEY_MESSAGE = "message";

    /**
     * Broadcast action matched by MessageReceiver. The sender's text must be in the "content"
     * extra to be spoken.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.brireria.MESSAGE_RECEIVED_ACTION";
    /**
     * 标题
     */
    public static final String KEY_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onLocationEvent receives events only in
        // between.
        EventBus.getDefault().register(this);//eventBus注册
        // textToSpeech must exist before the receiver is registered, because an incoming broadcast
        // calls startAuto, which uses it directly. The engine itself finishes loading later, in
        // onInit.
        initTTS();
        registerMessageReceiver();
        //判断通知权限
        isNotificationEnabled(this);

        // Runtime permissions exist only from Android 6.0 on. All four are requested together with
        // code 1 if any one of them is missing. Code 1 is also the code EasyPermissions uses in
        // requestCodeQRCodePermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            int readExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int coarseLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (readExternalStorage != PackageManager.PERMISSION_GRANTED || writeExternalStorage != PackageManager.PERMISSION_GRANTED
                    || coarseLocation != PackageManager.PERMISSION_GRANTED || fineLocation != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this, mPermissionList, 1);
            }
        }

        // Started here and stopped in onDestroy, so the service runs for the lifetime of this
        // activity instance.
        Intent intent = new Intent(HomeActivity.this, MyService.class);
        startService(intent);
        PgyCrashManager.register();
        // Pgyer update check: the update is forced, no retry is offered, and downloaded APKs are
        // kept. When a newer build exists, the listener shows a dialog. Only the positive button
        // downloads, using the URL from the AppBean; the negative button just closes the dialog.
        new PgyUpdateManager.Builder().setForced(true).setUserCanRetry(false).setDeleteHistroyApk(false)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        // 没有更新是回调此方法
                        Log.d("pgyer", "there is no new version");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        new AlertDialog.Builder(HomeActivity.this).setTitle("版本升级")
                                .setMessage("发现新版本V" + appBean.getVersionName() + "，请立即更新哦！")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                            }
                        }).show();

                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        // 更新检测失败回调
                        Log.e("pgyer", "check update failed ", e);
                    }
                })
                .register();

        levelList = PreUtils.loadArrayListByKey(this, "levelList");

        // All four date labels start as the same current-date string.
        tv_dry_refuse_date.setText(TimeDateUtils.getDate());
        tv_wet_garbage_date.setText(TimeDateUtils.getDate());
        tv_dry_date.setText(TimeDateUtils.getDate());
        tv_wet_date.setText(TimeDateUtils.getDate());

        // getName must not return null here: a switch on a null String throws
        // NullPointerException. Names matching neither case leave both frames as the layout set
        // them.
        switch (LocalUser.getInstance().getName()) {
            case "虹口":
                fl_hongkou.setVisibility(View.VISIBLE);
                break;
            case "松江":
                fl_sungkiang.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The keys are stored as one comma-separated string. For example, "sy_job,xfsm,czsm"
        // splits into three keys. An empty stored value splits into one empty string, which
        // matches no key, so all three grids are hidden.
        String list = (String) PreUtils.getParam(this, "levelList", "");
        String[] split = list.split(",");
        List<String> moreLevelsList = Arrays.asList(split);

        // The outer loop runs over the key array, so tile order follows the array, not the stored
        // list. Stored "xfsm,sy_job" still puts sy_job at position 0 and xfsm at 2. A key stored
        // twice adds its tile twice.
        for (int i = 0; i < tempWorkArray.length; i++) {
            for (int j = 0; j < moreLevelsList.size(); j++) {
                if (tempWorkArray[i].equals(moreLevelsList.get(j))) {
                    PermissionManageIconBean permissionManageIconBean = new PermissionManageIconBean();
                    permissionManageIconBean.setRecentId(tempWorkArray[i]);
                    permissionManageIconBean.setPicName(workImgArray[i]);
                    permissionManageIconBean.setLableName(workName[i]);
                    workIconBeanList.add(permissionManageIconBean);
                }
            }
        }

        for (int i = 0; i < tempQualityArray.length; i++) {
            for (int j = 0; j < moreLevelsList.size(); j++) {
                if (tempQualityArray[i].equals(moreLevelsList.get(j))) {
                    PermissionManageIconBean permissionManageIconBean = new PermissionManageIconBean();
                    permissionManageIconBean.setRecentId(tempQualityArray[i]);
                    permissionManageIconBean.setPicName(qualityImgArray[i]);
                    permissionManageIconBean.setLableName(qualityName[i]);
                    qualityIconBeanList.add(permissionManageIconBean);
                }
            }
        }

        for (int i = 0; i < tempStatisticsArray.length; i++) {
            for (int j = 0; j < moreLevelsList.size(); j++) {
                if (tempStatisticsArray[i].equals(moreLevelsList.get(j))) {
                    PermissionManageIconBean permissionManageIconBean = new PermissionManageIconBean();
                    permissionManageIconBean.setRecentId(tempStatisticsArray[i]);
                    permissionManageIconBean.setPicName(statisticsImgArray[i]);
                    permissionManageIconBean.setLableName(statisticsName[i]);
                    statisticsIconBeanList.add(permissionManageIconBean);
                }
            }
        }

        // An empty group only hides its heading; its grid is left without an adapter.
        if (workIconBeanList.size() > 0) {
            setPermissionDataList(workIconBeanList, "work");
        } else {
            tv_syzy.setVisibility(View.GONE);
        }

        if (qualityIconBeanList.size() > 0) {
            setPermissionDataList(qualityIconBeanList, "quality");
        } else {
            tv_sypz.setVisibility(View.GONE);
        }

        if (statisticsIconBeanList.size() > 0) {
            setPermissionDataList(statisticsIconBeanList, "statistics");
        } else {
            tv_tjxx.setVisibility(View.GONE);
        }

        // Tiles are dispatched by permission key rather than by position, so the switch keeps
        // working whatever subset of tiles is shown.
        gv_work.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PermissionManageIconBean bean = workIconBeanList.get(position);
                switch (bean.getRecentId()) {
                    case "sy_job":
                        // A driver id of "0" marks a non-driver, who gets a toast instead of the
                        // truck-status request.
                        if ("0".equals(driverId)) {
                            ToastUtils.show("你不是驾驶员，不能进行操作");
                        } else {
                            getGarbageTruckStatus();
                        }
                        break;

                    case "sy_history":
                        // The label always equals the first workName entry for this key, so the
                        // check passes unless the arrays are edited.
                        if ("收运历史".equals(bean.getLableName())) {
                            startActivity(new Intent(HomeActivity.this, CollectorHistoryActivity.class));
                        }
                        break;

                    case "xfsm":
                        startActivity(new Intent(HomeActivity.this, QrcodeActivationActivity.class));
                        break;

                    case "xfsy":
                        if ("0".equals(driverId)) {
                            ToastUtils.show("你不是驾驶员，不能进行操作");
                        } else {
                            // Same driver guard as sy_job, but the status request goes to the
                            // scan-based endpoint.
                            getTM_GarbageTruckStatus();
                        }
                        break;

                    case "xfsy_History":
                        startActivity(new Intent(HomeActivity.this, TmCollectorHistoryActivity.class));
                        break;
                }
            }
        });

        // Quality tiles: each key opens its screen directly, with no server check first.
        gv_quality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PermissionManageIconBean bean = qualityIconBeanList.get(position);
                switch (bean.getRecentId()) {
                    case "sy_inform":
                        startActivity(new Intent(HomeActivity.this, OpenNoticeOrderActivity.class));
                        break;

                    case "sy_check":
                        startActivity(new Intent(HomeActivity.this, QualityRegulationActivity.class));
                        break;

                    case "sy_modify":
                        startActivity(new Intent(HomeActivity.this, CorrectiveFeedbackListActivity.class));
                        break;

                    case "xfsy_Inform":
                        startActivity(new Intent(HomeActivity.this, TmOpenNoticeOrderActivity.class));
                        break;

                    case "xfsy_Check":
                        startActivity(new Intent(HomeActivity.this, TmQualityRegulationActivity.class));
                        break;

                    case "xfsy_Modify":
                        startActivity(new Intent(HomeActivity.this, TmCorrectiveFeedbackListActivity.class));
                        break;
                }
            }
        });

        gv_statistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PermissionManageIconBean bean = statisticsIconBeanList.get(position);
                switch (bean.getRecentId()) {
                    case "sy_jobtj":
                        startActivity(new Intent(HomeActivity.this, CollectorStatisticsActivity.class));
                        break;

                    case "sy_informtj":
                        startActivity(new Intent(HomeActivity.this, OpenOrderStatisticsActivity.class));
                        break;

                    // The three scan-based statistics keys share one screen. The key itself is
                    // passed as the "lableName" extra so that screen can tell which view was
                    // chosen.
                    case "xfsy_jobtj":
                    case "xfsy_numbertj":
                    case "xfsy_informtj":
                        startActivity(new Intent(HomeActivity.this, TmBoxRoomStatisticsActivity.class).
                                putExtra("lableName", bean.getRecentId()));
                        break;
                }
            }
        });

        // Scans the whole list, so a repeated "czsm" just sets the same values again.
        for (int i = 0; i < moreLevelsList.size(); i++) {
            String s = moreLevelsList.get(i);
            if (s.equals("czsm")) {
                fl_scan.setVisibility(View.VISIBLE);
                czsm = moreLevelsList.get(i);

            }
        }
        // The user-info request is sent last. Until its response arrives, companyType, userId and
        // driverId keep their initial values.
        getUserBasicInfo();
    }

    /**
     * Builds an adapter that shows each bean's icon and label in item_home_module, then attaches
     * it to the grid named by module. Any module string other than "work", "quality" or
     * "statistics" builds the adapter but attaches it nowhere. The adapter is built on the list
     * passed in, so the list must not change afterwards or the click lookups stop matching.
     */
    public void setPermissionDataList(List<PermissionManageIconBean> list, String module) {
        BaseListViewAdapter<PermissionManageIconBean> adapter = new BaseListViewAdapter<PermissionManageIconBean>(list, R.layout.item_home_module) {
            @Override
            public void bindView(BaseListViewAdapter.ViewHolder holder, PermissionManageIconBean bean) {
                holder.setImageResource(R.id.iv_icon, bean.getPicName());
                holder.setText(R.id.tv_name, bean.getLableName());
            }
        };
        switch (module) {
            case "work":
                gv_work.setAdapter(adapter);
                break;

            case "quality":
                gv_quality.setAdapter(adapter);
                break;

            case "statistics":
                gv_statistics.setAdapter(adapter);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so the flag is already true while the base class handles
        // resume.
        isForeground = true;
        super.onResume();
        // Runs every time the activity returns to the front, so the totals and the carry rate are
        // refreshed after any child screen closes.
        findJobAnalysisByHome();
        // Writes the field that the delayed task in onLocationEvent reads when it fires, so that
        // task uses the plate stored at the latest resume.
        licensePlate = (String) PreUtils.getParam(getApplicationContext(), "licensePlate", "");
        if (!licensePlate.isEmpty()) {
            getCarryRate(licensePlate);
        } else {
            getCarryRate("");
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Posts only the token. On success it saves the whole UserInfoBean and companyType to
     * preferences and fills the name and company views. Work is wrapped in runOnUiThread so the
     * views are touched on the main thread whatever thread delivers the callback. Failures are
     * ignored.
     */
    private void getUserBasicInfo() {
        final List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetUserBasicInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (jsonObject.toString() != null && JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoBean userInfoBean = jsonObject.toJavaObject(UserInfoBean.class);
                            // Only status 1 is acted on; any other status leaves every field and
                            // view unchanged.
                            if (userInfoBean != null && userInfoBean.getStatus() == 1) {
                                PreUtils.saveObject(HomeActivity.this, "userInfo", userInfoBean);
                                PreUtils.setParam(HomeActivity.this, "companyType", userInfoBean.getCompanyType());
                                userId = String.valueOf(userInfoBean.getUserId());
                                driverId = String.valueOf(userInfoBean.getDriverId());
                                if ("0".equals(driverId)) {
                                    type = "2";
                                } else {
                                    type = "1";
                                }
                                tv_name.setText(userInfoBean.getUserName());
                                tv_company_name.setText(userInfoBean.getCompanyName());
                                // Reads back the value written a few lines above. If
                                // getCompanyType's value was not stored, the default 0 is used.
                                companyType = (int) PreUtils.getParam(getApplicationContext(), "companyType", 0);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends today's date as three separate fields. Calendar.MONTH counts from 0, hence the +1: in
     * March, MONTH is 2 and "3" is sent.
     */
    private void findJobAnalysisByHome() {
        Calendar calendar = Calendar.getInstance();
        final List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("year", String.valueOf(calendar.get(Calendar.YEAR))));
        list.add(new Param("month", String.valueOf(calendar.get(Calendar.MONTH) + 1)));
        list.add(new Param("day", String.valueOf(calendar.get(Calendar.DATE))));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.FindJobAnalysisByHome, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FindJobAnalysisBean bean = jsonObject.toJavaObject(FindJobAnalysisBean.class);
                            // Views change only when status is 1. A failed or unparsable reply
                            // leaves the previous numbers on screen.
                            if (bean != null && bean.getStatus() == 1) {
                                tv_dry_tongshu.setText(String.valueOf(bean.getResult().getTotalDryGarbageBucket()));
                                tv_dry_baoshu.setText(String.valueOf(bean.getResult().getTotalDryGarbagePacket()));
                                tv_dry_buhege.setText(String.valueOf(bean.getResult().getTotalDryUnQulifiedPointCount()));
                                tv_dry_dun.setText(String.valueOf(bean.getResult().getTotalDryGarbageWeight()));

                                //湿垃圾
                                tv_wetcc_tongshu.setText(String.valueOf(bean.getResult().getTotalWetGarbageBucket()));
                                tv_wetcc_baoshu.setText(String.valueOf(bean.getResult().getTotalWetGarbagePacket()));
                                tv_wetcc_buhege.setText(String.valueOf(bean.getResult().getTotalWetUnQulifiedPointCount()));
                                tv_wetcc_dun.setText(String.valueOf(bean.getResult().getTotalWetGarbageWeight()));
                                //干垃圾
                                tv_dry_weight.setText(String.valueOf(bean.getResult().getTotalDryWeight()));
                                // Total points are computed here. For example, 12 qualified and 3
                                // unqualified show 15.
                                int dryAllPoint = bean.getResult().getTotalDryQualifiedPointCount() + bean.getResult().getTotalDryUnQualifiedPointCount();
                                tv_dry_all_point.setText(String.valueOf(dryAllPoint));
                                tv_dry_point_count.setText(String.valueOf(bean.getResult().getTotalDryQualifiedPointCount()));
                                tv_dry_unpoint_count.setText(String.valueOf(bean.getResult().getTotalDryUnQualifiedPointCount()));
                                //湿垃圾
                                tv_wet_weight.setText(String.valueOf(bean.getResult().getTotalWetWeight()));
                                int wetAllPoint = bean.getResult().getTotalWetQualifiedPointCount() + bean.getResult().getTotalWetUnQualifiedPointCount();
                                tv_wet_all_point.setText(String.valueOf(wetAllPoint));
                                tv_wet_point_count.setText(String.valueOf(bean.getResult().getTotalWetQualifiedPointCount()));
                                tv_wet_unpoint_count.setText(String.valueOf(bean.getResult().getTotalWetUnQualifiedPointCount()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Shows the loading dialog and closes it in both callbacks. When the reply is not good JSON,
     * the dialog still closes but nothing else changes. An empty licensePlate is sent as an empty
     * parameter.
     */
    private void getCarryRate(String licensePlate) {
        showLoadingDialog();
        final List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("licensePlate", licensePlate));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetCarryRate, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (jsonObject.toString() != null && JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GarbageCapacityBean bean = jsonObject.toJavaObject(GarbageCapacityBean.class);
                            if (bean.getStatus() == 1) {
                                if (bean.getData() != null && !bean.getData().isEmpty()) {
                                    rl_wet_garbage_num.setVisibility(View.VISIBLE);
                                    // Only the newest entry is shown, at index size-1. With three
                                    // entries, index 2 supplies both weight and rate, joined as
                                    // "weight / rate".
                                    tv_weight_rate.setText(bean.getData().get(bean.getData().size() - 1).getTotalWeight() + " / " + bean.getData().get(bean.getData().size() - 1).getTotalRate());
                                }
                            } else {
                                // A non-1 status shows the server's "msg" text as a toast.
                                showToast(HomeActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Asks the server for the current truck state. Status 1 with truckStatus 1 opens the
     * line-collection screen. Any other truckStatus opens car registration first, and a non-1
     * status shows the server message.
     */
    private void getGarbageTruckStatus() {
        showLoadingDialog();
        final List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        Log.i("TAG", "" + APIConstants.getErpUrl());
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetGarbageTruckStatus, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TruckStatusBean bean = jsonObject.toJavaObject(TruckStatusBean.class);
                                if (bean.getStatus() == 1) {
                                    if (bean.getTruckStatus() != 1) {
                                        startActivity(new Intent(HomeActivity.this, CarRegistrationActivity.class));
                                    } else {
                                        startActivity(new Intent(HomeActivity.this, LinesCollectorActivity.class));
                                    }
                                } else {
                                    showToast(HomeActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 获取扫码收运车辆状态
     */
    private void getTM_GarbageTruckStatus() {
        showLoadingDialog();
        final List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetTM_GarbageTruckStatus, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TruckStatusBean bean = jsonObject.toJavaObject(TruckStatusBean.class);
                                if (bean.getStatus() == 1) {
                                    // Same branching as getGarbageTruckStatus, but to the
                                    // scan-based registration and collection screens.
                                    if (bean.getTruckStatus() != 1) {
                                        startActivity(new Intent(HomeActivity.this, TmCarRegistrationActivity.class));
                                    } else {
                                        startActivity(new Intent(HomeActivity.this, TmLinesCollectorActivity.class));
                                    }
                                } else {
                                    showToast(HomeActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Request code for the scanner started from fl_scan.
     */
    public final int REQUEST_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE && requestCode == REQUEST_CODE) {
            data.getStringExtra("result");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the notification-enabled state by one of three routes. Android 7.0+ asks
     * NotificationManager directly. From 4.4 to 6.x it calls AppOpsManager.checkOpNoThrow through
     * reflection with the OP_POST_NOTIFICATION op code and the app's uid and package. Below 4.4 it
     * returns true. Any reflection failure, including a RuntimeException, also yields true, so
     * false only ever comes from a real system answer.
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean isOpened = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
            String CHECK_OP_NO_THROW = "checkOpNoThrow";
            String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class<?> appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // OP_POST_NOTIFICATION is a static field, so Field.get ignores the object passed
                // in and returns the static value.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException |
                    IllegalAccessException | RuntimeException e) {
                isOpened = true;
                return isOpened;
            }
        } else {
            return true;
        }
    }

    /**
     * Opens a date picker limited to 2019-01-01 through 2120-01-11, preselected to today with the
     * month converted from 0-based to 1-based. The chosen date is written as "year/month/day"
     * using the picker's strings: status 0 writes the dry date label, status 1 the wet date label,
     * and any other status writes nothing.
     */
    public void onYearMonthDayTimePicker(final int status) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = (year + "/" + month + "/" + day);
                switch (status) {
                    case 0:
                        tv_dry_refuse_date.setText(date);
                        break;

                    case 1:
                        tv_wet_garbage_date.setText(date);
                        break;

                }
            }
        });
        picker.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //这里是检查Activity内部的权限
        //在onStart()防止权限修改在onResume周期内不会显示权限变化
        requestCodeQRCodePermissions();
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 1 is
     * granted. Because onStart calls it each time the activity becomes visible, the user is
     * prompted again while either permission stays denied. If both are already granted, nothing
     * happens.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {

        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", 1, perms);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void versioncheck() {
        Request request = new Request.Builder()
                .url("http://api.refuse.example:8001/" + HttpUrls.versioncheck + "?versionCode=" + getVersionCode(this) + "&versionName=" + getVersionName(this))
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();
        Call mCall = okHttpClient.newCall(request);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                Log.i("TAG", body.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VersionCheckBean info = HttpUtils.parseJsonStr2Object(body, VersionCheckBean.class);
                        if (info == null) {
                            return;
                        }
                        int flag = info.getStatus();
                        String fileUrl = "";
                        switch (flag) {
                            case 200:
                                fileUrl = info.getData().getFileUrl();
                                break;
                        }
                        if (fileUrl.isEmpty()) {
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared between onResume, which writes it, and the delayed task in onLocationEvent, which
     * reads it.
     */
    private String licensePlate = "";

    /**
     * Delivered on the main thread, so the Handler is created on the main looper. Status "1"
     * schedules stopCarryRate after 2 * 60 * 1000 = 120000 ms. The plate is read when the task
     * fires, not when it is scheduled. Each such event schedules its own task, so two events two
     * minutes apart produce two calls. Other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        switch (event.getStatus()) {
            case "1":
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!licensePlate.isEmpty()) {
                            stopCarryRate(licensePlate);
                        }
                    }
                }, 2 * 60 * 1000);
                break;
        }
    }

    /**
     * Posts the token and plate to the stop endpoint. The reply is only logged and checked, and
     * neither outcome changes any state here.
     */
    private void stopCarryRate(String licensePlate) {
        final List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("licensePlate", licensePlate));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.StopCarryRate, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    JsonUtil.isGoodJson(jsonObject.toString());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the service, unregisters the receiver and EventBus and shuts the speech engine
        // down, undoing what onCreate set up.
        super.onDestroy();
        textToSpeech.shutdown();
        Intent intent = new Intent(HomeActivity.this, MyService.class);
        stopService(intent);
        unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
    }

    //for received custom message
    public class MessageReceiver extends BroadcastReceiver {

        /**
         * Acts only on MESSAGE_RECEIVED_ACTION. Appending "" turns a missing "content" extra into
         * the text "null", which is then spoken. Any exception, such as one thrown while the
         * speech engine is unusable, is swallowed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    startAuto(intent.getStringExtra("content") + "");
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Priority 1000 only affects ordered broadcasts. Registered on this activity's context, the
     * receiver gets broadcasts only until onDestroy unregisters it. Calling this twice would
     * replace mMessageReceiver and leave the first receiver registered.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);//设置优先级
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        //动态注册 广播
        registerReceiver(mMessageReceiver, filter);
    }

    private TextToSpeech textToSpeech = null;

    /**
     * The TextToSpeech constructor returns at once and the engine reports back later through
     * onInit. startAuto may run before that callback.
     */
    private void initTTS() {
        // 获取TextSpeech并设置监听器
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // 如果装载TTS引擎成功
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    // 判断TTS是否支持US语言和中文
                    int what = textToSpeech.setLanguage(Locale.US);
                    int language = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    Log.i("zhh_tts", "US支持否？--》" + (what == TextToSpeech.LANG_MISSING_DATA
                            || what == TextToSpeech.LANG_NOT_SUPPORTED) +
                            "\n" + "zh-CN支持否》--》" + (language == TextToSpeech.LANG_MISSING_DATA
                            || language == TextToSpeech.LANG_NOT_SUPPORTED));
                } else {
                    // 不能成功装载TTS则显示
                    showToast(HomeActivity.this, "数据丢失或不支持");
                }
            }
        });
    }

    /**
     * Created in registerMessageReceiver and unregistered in onDestroy. Both calls must refer to
     * this same instance.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Speaks the text with pitch raised to 1.5. QUEUE_FLUSH drops whatever is still queued or
     * playing, so each new message cuts off the previous one. The pitch set here also replaces the
     * 1.0 set in onInit for later speech.
     */
    private void startAuto(String s) {
        textToSpeech.setPitch(1.5f);
        textToSpeech.setSpeechRate(1.0F);
        textToSpeech.speak(s, TextToSpeech.QUEUE_FLUSH, null);
    }
}
