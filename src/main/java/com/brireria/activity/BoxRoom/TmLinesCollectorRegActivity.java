/*
 * Runs the registration screen for one collection point, taken from the "linesBean" extra. For up
 * to four garbage-type groups it collects a bucket count, a package count and two photo sets.
 * Every chosen photo is compressed and uploaded on its own, and only the id the server returns is
 * kept. Submit posts all groups as one list, then hands the server's records back as "data" with
 * result code 2 and finishes. A single location fix supplies the coordinates and address used in
 * photo names and submitted entries. typeStatus and roomCOde record which screen was opened, so
 * onActivityResult can read the result it gets back.
 */
package com.brireria.activity.BoxRoom;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.brireria.R;
import com.brireria.activity.BindingBoxRoomActivity;
import com.brireria.activity.GarbageTypeActivity;
import com.brireria.adapter.BoxRoomAdapter;
import com.brireria.adapter.LinesCollectorRegAdapter;
import com.brireria.adapter.PanoramaPicture21Adapter;
import com.brireria.adapter.PanoramaPicture22Adapter;
import com.brireria.adapter.PanoramaPicture2Adapter;
import com.brireria.adapter.PanoramaPicture31Adapter;
import com.brireria.adapter.PanoramaPicture32Adapter;
import com.brireria.adapter.PanoramaPicture41Adapter;
import com.brireria.adapter.PanoramaPicture42Adapter;
import com.brireria.adapter.PanoramaPictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CreateJobInformationBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.bean.LinesPictureBean;
import com.brireria.bean.RegeListBean;
import com.brireria.dialog.AlertDialog;
import com.brireria.listener.PicOnclickListener;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.DateUtil;
import com.brireria.utils.DistanceUtil;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.MyListView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The location client reports fixes to this activity. Every picture adapter, and the record list
 * adapter, is built with this activity passed twice. The two picOnclick overloads handle the
 * callbacks that come back: removing a photo by group type, and confirming deletion of a saved
 * record.
 */
public class TmLinesCollectorRegActivity extends BaseActivity implements AMapLocationListener, PicOnclickListener, SuperOnclickListener {

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The plus and minus handlers store their last result in these per-group strings. Submit reads
     * the EditTexts directly, so these fields never reach the request.
     */
    private String totalPackageNumber;
    private String totalBucketNumber;
    private String totalPackageNumber2;
    private String totalBucketNumber2;
    private String totalPackageNumber3;
    private String totalBucketNumber3;
    private String totalPackageNumber4;
    private String totalBucketNumber4;
    /**
     * Group 1 inputs. Buckets (zljts) step by 0.1 as a decimal, packages (zljbs) step by 1 as an
     * integer.
     */
    @BindView(R.id.et_zljts) EditText et_zljts;
    @BindView(R.id.et_zljbs) EditText et_zljbs;
    @BindView(R.id.tv_status) TextView tv_status;
    @BindView(R.id.tv_village) TextView tv_village;
    @BindView(R.id.tv_detail_address) TextView tv_detail_address;
    @BindView(R.id.tv_garbage_type) TextView tv_garbage_type;
    @BindView(R.id.lv_collector_reg) MyListView lv_collector_reg;
    @BindView(R.id.gv_qjPicture) GridView gv_qjPicture;
    @BindView(R.id.gv_bhgPicture) GridView gv_bhgPicture;

    /**
     * Groups 2 to 4 mirror group 1, each in its own layout. onCreate makes those layouts visible
     * only when the garbageType extra is "7".
     */
    @BindView(R.id.tv_garbage_type2) TextView tv_garbage_type2;
    @BindView(R.id.et_zljts2) EditText et_zljts2;
    @BindView(R.id.et_zljbs2) EditText et_zljbs2;
    @BindView(R.id.gv_qjPicture2) GridView gv_qjPicture2;
    @BindView(R.id.gv_bhgPicture2) GridView gv_bhgPicture2;

    @BindView(R.id.tv_garbage_type3) TextView tv_garbage_type3;
    @BindView(R.id.et_zljts3) EditText et_zljts3;
    @BindView(R.id.et_zljbs3) EditText et_zljbs3;
    @BindView(R.id.gv_qjPicture3) GridView gv_qjPicture3;
    @BindView(R.id.gv_bhgPicture3) GridView gv_bhgPicture3;

    @BindView(R.id.tv_garbage_type4) TextView tv_garbage_type4;
    @BindView(R.id.et_zljts4) EditText et_zljts4;
    @BindView(R.id.et_zljbs4) EditText et_zljbs4;
    @BindView(R.id.gv_qjPicture4) GridView gv_qjPicture4;
    @BindView(R.id.gv_bhgPicture4) GridView gv_bhgPicture4;

    /**
     * numberList holds records already saved for this point. It is replaced by results from the
     * edit screen and shrunk by deletions, and every exit path returns it.
     */
    private LinesCollectorRegAdapter collectorRegAdapter;
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList =  new ArrayList<>();
    private LinesCollectorBean.DataBean.ListBean collectorBean;

    /**
     * The eight photo lists pair up two per group: 11/12 for group 1, 21/22 for group 2, 31/32 for
     * group 3, 41/42 for group 4. Photo type numbers 1 to 8 select them in that order, so type 5
     * means picture31List. Each LinesPictureBean keeps the server's dataId as its id.
     */
    private PanoramaPictureAdapter picture11Adapter;
    private List<LinesPictureBean> picture11List =  new ArrayList<>();

    private PanoramaPicture2Adapter picture12Adapter;
    private List<LinesPictureBean> picture12List =  new ArrayList<>();

    private PanoramaPicture21Adapter picture21Adapter;
    private List<LinesPictureBean> picture21List =  new ArrayList<>();

    private PanoramaPicture22Adapter picture22Adapter;
    private List<LinesPictureBean> picture22List =  new ArrayList<>();

    private PanoramaPicture31Adapter picture31Adapter;
    private List<LinesPictureBean> picture31List =  new ArrayList<>();

    private PanoramaPicture32Adapter picture32Adapter;
    private List<LinesPictureBean> picture32List =  new ArrayList<>();

    private PanoramaPicture41Adapter picture41Adapter;
    private List<LinesPictureBean> picture41List =  new ArrayList<>();

    private PanoramaPicture42Adapter picture42Adapter;
    private List<LinesPictureBean> picture42List =  new ArrayList<>();

    /**
     * initLocation creates the client in onCreate. It is stopped after a good fix and destroyed in
     * onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private String address = "";
    /**
     * The placeholder is overwritten in onCreate by the detail-address text from the layout, then
     * by the address of the first good fix. Photo names and submitted entries use whichever value
     * is current when they are built.
     */
    private String locationAddress = "暂无地址";
    private double longitude = 0;
    private double latitude = 0;
    /**
     * onLocationChanged sets this to the distance between the point and the fix, but submitted
     * entries carry the literal "0.0".
     */
    private String range = "0";

    private String truckId = "";
    /**
     * roomId is the collection point's id as a string. type becomes "taskType" or "lineType" and
     * is forwarded to the edit screen.
     */
    private String roomId = "";
    private int position = -1;
    private String type = "";
    private String garbageTypeName = "";
    /**
     * These are the default type ids for groups 1 to 4 when all four groups are shown. A garbage
     * type picked for a group replaces its id.
     */
    private String garbageTypeId = "1";
    private String garbageTypeId2 = "3";
    private String garbageTypeId3 = "4";
    private String garbageTypeId4 = "5";
    /**
     * 0 means the last request-code-2 screen was the record editor. 1 to 4 name the group whose
     * garbage-type picker was opened.
     */
    private int typeStatus;

    /**
     * Returns the current numberList as "data" with result code 2, the same shape a successful
     * submit returns. The caller therefore sees edits and deletions even when nothing new is
     * submitted.
     */
    @OnClick(R.id.iv_back)
    public void back(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) numberList);
        intent.putExtras(bundle);
        setResult(REQUEST_CODE,intent);
        finish();
    }

    /**
     * The same value serves as the request code for the type picker and the record editor, and as
     * the result code this activity returns. onActivityResult also requires it as the result code
     * from those screens.
     */
    public final int REQUEST_CODE = 2;

    /**
     * ButterKnife has to bind before tv_collect_time is set, and both adapters have to exist
     * before the bean's lists are loaded into them. Location starts here before permission is
     * checked. onResume asks for permission, and a grant restarts location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tmlines_collector_reg);
        ButterKnife.bind(this);
        tv_collect_time.setText(TimeDateUtils.getHourMinute());
        boxRoomAdapter = new BoxRoomAdapter(this);
        collectorRegAdapter = new LinesCollectorRegAdapter(this,this);
        initLocation();
        truckId = getIntent().getStringExtra("truckId");
        // The "position" extra must be a decimal integer string. Integer.parseInt throws on
        // anything else, including a missing extra.
        position = Integer.parseInt(getIntent().getStringExtra("position"));

        garbageType = getIntent().getStringExtra("garbageType");
        // "7" shows all four groups and forces group 1 to type "1", while groups 2 to 4 keep 3, 4
        // and 5. Any other value becomes group 1's type id directly, and group 1's label shows the
        // passed "garbageTypeName".
        if ("7".equals(garbageType)){
            garbageTypeId = "1";
            ll_layout2.setVisibility(View.VISIBLE);
            ll_layout3.setVisibility(View.VISIBLE);
            ll_layout4.setVisibility(View.VISIBLE);
        }else{
            garbageTypeId = garbageType;
            garbageTypeName = getIntent().getStringExtra("garbageTypeName");
            tv_garbage_type.setText(garbageTypeName);
        }

        // The "linesBean" extra is dereferenced at once, so it must be present. Its temporary flag
        // picks the screen title and the type string that is sent to the edit screen.
        collectorBean = (LinesCollectorBean.DataBean.ListBean) getIntent().getSerializableExtra("linesBean");
        if (collectorBean.isIsTemporary()){
            tv_title.setText("调度任务登记");
            type = "taskType";
        }else{
            tv_title.setText("扫码收运登记");
            type = "lineType";
        }
        roomId = String.valueOf(collectorBean.getId());
        tv_status.setText(collectorBean.getOllectorStatus()==null?"正常":collectorBean.getOllectorStatus());
        // A non-empty village name with a non-empty xiaoqu address shows as "name(address)", and a
        // name alone shows as the name. With no name the label keeps its layout text.
        if (collectorBean.getVillageName()!=null&&!"".equals(collectorBean.getVillageName())){
            if (collectorBean.getXiaoquAddress()!=null&&!"".equals(collectorBean.getXiaoquAddress())){
                tv_village.setText(collectorBean.getVillageName()+"("+collectorBean.getXiaoquAddress()+")");
            }else{
                tv_village.setText(collectorBean.getVillageName());
            }
        }
        // This reads the layout's detail-address text before the next line replaces it with the
        // bean's address. That value stands in until a location fix arrives.
        locationAddress = tv_detail_address.getText().toString();
        tv_detail_address.setText(collectorBean.getDetailAddress());
        if (collectorBean.getNumberList()!=null&&collectorBean.getNumberList().size()>0){
            numberList = collectorBean.getNumberList();
            collectorRegAdapter.setData(numberList);
            lv_collector_reg.setAdapter(collectorRegAdapter);
            lv_collector_reg.setVisibility(View.VISIBLE);
        }
        // Saved rooms appear in a horizontal RecyclerView. The same boxRoomList later receives
        // rooms bound through BindingBoxRoomActivity.
        if (collectorBean.getRoomList()!=null&&collectorBean.getRoomList().size()>0){
            boxRoomList = collectorBean.getRoomList();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_box_room.setLayoutManager(layoutManager);
            boxRoomAdapter.setDataList(boxRoomList);
            rv_box_room.setAdapter(boxRoomAdapter);
        }
        // Tapping a record opens it for editing. The result comes back with result code 2 and,
        // with typeStatus reset to 0, replaces numberList.
        lv_collector_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TmLinesCollectorRegActivity.this, TmAlterLinesCollectorRegActivity.class);
                intent.putExtra("truckId",truckId);
                intent.putExtra("roomId",roomId);
                intent.putExtra("type",type);
                intent.putExtra("id",numberList.get(position).getId());
                intent.putExtra("garbageType",numberList.get(position).getGarbageType());
                intent.putExtra("garbageTypeName",numberList.get(position).getGarbageTypeName());
                typeStatus = 0;
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        // Each group's two photo sets get their own adapter class. The adapters are created empty
        // and first filled when an upload succeeds.
        picture11Adapter = new PanoramaPictureAdapter(this,this);
        picture12Adapter = new PanoramaPicture2Adapter(this,this);

        picture21Adapter = new PanoramaPicture21Adapter(this,this);
        picture22Adapter = new PanoramaPicture22Adapter(this,this);

        picture31Adapter = new PanoramaPicture31Adapter(this,this);
        picture32Adapter = new PanoramaPicture32Adapter(this,this);

        picture41Adapter = new PanoramaPicture41Adapter(this,this);
        picture42Adapter = new PanoramaPicture42Adapter(this,this);

        // Only a tap on index getChildCount()-1 opens the picker. getChildCount counts the child
        // views currently laid out in the grid, not adapter items. For example, four laid-out
        // cells make index 3 the only tap that reacts.
        gv_qjPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(1);
                }
            }
        });
        gv_bhgPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(2);
                }
            }
        });

        // Groups 2 to 4 follow the same rule, using photo types 3/4, 5/6 and 7/8 for their two
        // grids.
        gv_qjPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(3);
                }
            }
        });
        gv_bhgPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(4);
                }
            }
        });

        gv_qjPicture3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(5);
                }
            }
        });
        gv_bhgPicture3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(6);
                }
            }
        });

        gv_qjPicture4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(7);
                }
            }
        });
        gv_bhgPicture4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(8);
                }
            }
        });

    }

    /**
     * Only coarse location is checked, but both location permissions are requested with request
     * code 1. The request repeats on every resume while coarse location is denied.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String[] PERMISSIONS_CAMERA = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, 1);
        }
    }

    /**
     * Only the first grant result is checked, which is coarse location, the first entry requested.
     * A grant restarts the one-shot fix that may have failed in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation();
        }
    }

    /**
     * These views are bound by ButterKnife in onCreate like the fields above. Their place in the
     * class does not affect binding.
     */
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;
    @BindView(R.id.rv_box_room)
    RecyclerView rv_box_room;

    @BindView(R.id.ll_layout2) LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3) LinearLayout ll_layout3;
    @BindView(R.id.ll_layout4) LinearLayout ll_layout4;

    @BindView(R.id.iv_add_qjImamge) ImageView iv_add_qjImamge;
    @BindView(R.id.iv_add_bhgImamge) ImageView iv_add_bhgImamge;

    @BindView(R.id.iv_add_qjImamge2) ImageView iv_add_qjImamge2;
    @BindView(R.id.iv_add_bhgImamge2) ImageView iv_add_bhgImamge2;

    @BindView(R.id.iv_add_qjImamge3) ImageView iv_add_qjImamge3;
    @BindView(R.id.iv_add_bhgImamge3) ImageView iv_add_bhgImamge3;

    @BindView(R.id.iv_add_qjImamge4) ImageView iv_add_qjImamge4;
    @BindView(R.id.iv_add_bhgImamge4) ImageView iv_add_bhgImamge4;

    /**
     * A single handler serves every button. view.getId() selects the branch, and each group's
     * buttons repeat group 1's logic on that group's views and fields.
     */
    @OnClick({R.id.rl_garbage_type2,R.id.iv_add_qjImamge2,R.id.iv_add_bhgImamge2,R.id.tv_zljbs_jian2,
            R.id.tv_zljts_jia2,R.id.tv_zljts_jian2,R.id.tv_zljbs_jia2,
            R.id.rl_garbage_type3,R.id.iv_add_qjImamge3,R.id.iv_add_bhgImamge3,R.id.tv_zljbs_jian3,
            R.id.tv_zljts_jia3,R.id.tv_zljts_jian3,R.id.tv_zljbs_jia3,
            R.id.rl_garbage_type4,R.id.iv_add_qjImamge4,R.id.iv_add_bhgImamge4,R.id.tv_zljbs_jian4,
            R.id.tv_zljts_jia4,R.id.tv_zljts_jian4,R.id.tv_zljbs_jia4,
            R.id.rl_collector_time,R.id.rl_box_room,R.id.tv_submit,R.id.rl_garbage_type,R.id.iv_add_qjImamge,R.id.iv_add_bhgImamge,R.id.tv_zljbs_jian,R.id.tv_zljts_jia,R.id.tv_zljts_jian,R.id.tv_zljbs_jia})
    public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.rl_collector_time://打开时间选择器
                // The picker covers 00:00 to 23:59 and starts at the current hour and minute. A
                // picked time is written to tv_collect_time as "hour:min", which submit then reads
                // as the collector time.
                Calendar calendar = Calendar.getInstance();
                TimePicker picker = new TimePicker(this, 3);
                picker.setRangeStart(0, 0);//设置时间范围
                picker.setRangeEnd(23, 59);
                picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextSize(15);
                picker.setSubmitTextSize(15);
                picker.setTextColor(getResources().getColor(R.color.black),getResources().getColor(R.color.gray999));
                picker.setSelectedItem(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String min) {
                        tv_collect_time.setText(hour+":"+min);
                    }
                });
                picker.show();
                break;
            case R.id.rl_box_room://关联垃圾房
                // roomCOde tells onActivityResult that a result code of 3 carries a room to add,
                // not a code to unbind.
                roomCOde = "bind";
                intent = new Intent(TmLinesCollectorRegActivity.this, BindingBoxRoomActivity.class);
                startActivityForResult(intent,ROOM_REQUEST_CODE);
                break;
            case R.id.rl_garbage_type://选择垃圾类型
                // All four type pickers share request code 2. typeStatus 1 to 4 is the only record
                // of which group the returned type belongs to.
                typeStatus = 1;
                intent = new Intent(TmLinesCollectorRegActivity.this, GarbageTypeActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.rl_garbage_type2:
                typeStatus = 2;
                intent = new Intent(TmLinesCollectorRegActivity.this, GarbageTypeActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.rl_garbage_type3:
                typeStatus = 3;
                intent = new Intent(TmLinesCollectorRegActivity.this, GarbageTypeActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.rl_garbage_type4:
                typeStatus = 4;
                intent = new Intent(TmLinesCollectorRegActivity.this, GarbageTypeActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.iv_add_qjImamge:
                selectPhoto(1);
                break;
            case R.id.iv_add_bhgImamge:
                selectPhoto(2);
                break;
            case R.id.iv_add_qjImamge2:
                selectPhoto(3);
                break;
            case R.id.iv_add_bhgImamge2:
                selectPhoto(4);
                break;
            case R.id.iv_add_qjImamge3:
                selectPhoto(5);
                break;
            case R.id.iv_add_bhgImamge3:
                selectPhoto(6);
                break;
            case R.id.iv_add_qjImamge4:
                selectPhoto(7);
                break;
            case R.id.iv_add_bhgImamge4:
                selectPhoto(8);
                break;
            // An empty field is first set to "0" so the parse cannot fail on empty text. For
            // example, "4" becomes "5" and the cursor moves to the end. Non-numeric text still
            // makes Integer.parseInt throw.
            case R.id.tv_zljbs_jia://总累计包数+
                String trim_zljbsAlias = et_zljbs.getText().toString().trim();
                if ("".equals(trim_zljbsAlias)||trim_zljbsAlias==null){
                    et_zljbs.setText("0");
                }
                int parseInt = Integer.parseInt(et_zljbs.getText().toString().trim());
                Integer datingNum = parseInt + 1;
                totalPackageNumber = String.valueOf(datingNum);
                et_zljbs.setText(totalPackageNumber);
                et_zljbs.setSelection(et_zljbs.length());
                break;
            case R.id.tv_zljbs_jia2://总累计包数+
                String trim_zljbsAlias2 = et_zljbs2.getText().toString().trim();
                if ("".equals(trim_zljbsAlias2)||trim_zljbsAlias2==null){
                    et_zljbs2.setText("0");
                }
                int parseInt2 = Integer.parseInt(et_zljbs2.getText().toString().trim());
                Integer datingNum2 = parseInt2 + 1;
                totalPackageNumber2 = String.valueOf(datingNum2);
                et_zljbs2.setText(totalPackageNumber2);
                et_zljbs2.setSelection(et_zljbs2.length());
                break;
            case R.id.tv_zljbs_jia3://总累计包数+
                String trim_zljbsAlias3 = et_zljbs3.getText().toString().trim();
                if ("".equals(trim_zljbsAlias3)||trim_zljbsAlias3==null){
                    et_zljbs3.setText("0");
                }
                int parseInt3 = Integer.parseInt(et_zljbs3.getText().toString().trim());
                Integer datingNum3 = parseInt3 + 1;
                totalPackageNumber3 = String.valueOf(datingNum3);
                et_zljbs3.setText(totalPackageNumber3);
                et_zljbs3.setSelection(et_zljbs3.length());
                break;
            case R.id.tv_zljbs_jia4://总累计包数+
                String trim_zljbsAlias4 = et_zljbs4.getText().toString().trim();
                if ("".equals(trim_zljbsAlias4)||trim_zljbsAlias4==null){
                    et_zljbs4.setText("0");
                }
                int parseInt4 = Integer.parseInt(et_zljbs4.getText().toString().trim());
                Integer datingNum4 = parseInt4 + 1;
                totalPackageNumber4 = String.valueOf(datingNum4);
                et_zljbs4.setText(totalPackageNumber4);
                et_zljbs4.setSelection(et_zljbs4.length());
                break;
            // Empty text returns from onClick without changing anything. Values at or below zero
            // are left as they are, so tapping repeatedly stops at "0", for example "1" then "0"
            // then "0".
            case R.id.tv_zljbs_jian://总累计包数-
                String trim_zljbsJian = et_zljbs.getText().toString().trim();
                if ("".equals(trim_zljbsJian)||trim_zljbsJian==null){
                    return;
                }
                int parseInt7 = Integer.parseInt(et_zljbs.getText().toString().trim());
                Integer datingNum7;
                if (parseInt7>0){
                    datingNum7 = parseInt7 - 1;
                    totalPackageNumber = String.valueOf(datingNum7);
                    et_zljbs.setText(totalPackageNumber);
                    et_zljbs.setSelection(et_zljbs.length());
                }
                break;
            case R.id.tv_zljbs_jian2://总累计包数-
                String trim_zljbsJian2 = et_zljbs2.getText().toString().trim();
                if ("".equals(trim_zljbsJian2)||trim_zljbsJian2==null){
                    return;
                }
                int parseInt2j = Integer.parseInt(et_zljbs2.getText().toString().trim());
                Integer datingNum2j ;
                if (parseInt2j>0){
                    datingNum2j = parseInt2j - 1;
                    totalPackageNumber2 = String.valueOf(datingNum2j);
                    et_zljbs2.setText(totalPackageNumber2);
                    et_zljbs2.setSelection(et_zljbs2.length());
                }
                break;
            case R.id.tv_zljbs_jian3://总累计包数-
                String trim_zljbsJian3 = et_zljbs3.getText().toString().trim();
                if ("".equals(trim_zljbsJian3)||trim_zljbsJian3==null){
                    return;
                }
                int parseInt3j = Integer.parseInt(et_zljbs3.getText().toString().trim());
                Integer datingNum3j;
                if (parseInt3j>0){
                    datingNum3j = parseInt3j - 1;
                    totalPackageNumber3 = String.valueOf(datingNum3j);
                    et_zljbs3.setText(totalPackageNumber3);
                    et_zljbs3.setSelection(et_zljbs3.length());
                }
                break;
            case R.id.tv_zljbs_jian4://总累计包数-
                String trim_zljbsJian4 = et_zljbs4.getText().toString().trim();
                if ("".equals(trim_zljbsJian4)||trim_zljbsJian4==null){
                    return;
                }
                int parseInt4j = Integer.parseInt(et_zljbs4.getText().toString().trim());
                Integer datingNum4j;
                if (parseInt4j>0){
                    datingNum4j = parseInt4j - 1;
                    totalPackageNumber4 = String.valueOf(datingNum4j);
                    et_zljbs4.setText(totalPackageNumber4);
                    et_zljbs4.setSelection(et_zljbs4.length());
                }
                break;
            // The float plus 0.1 is formatted to one decimal with Locale.US so the separator is
            // always '.', which Float.parseFloat needs on the next tap. For example, "1.2" gives
            // 1.2f + 0.1 ≈ 1.3000000048, shown as "1.3".
            case R.id.tv_zljts_jia://总累计桶数+
                String trim_zljtsAlias = et_zljts.getText().toString().trim();
                if ("".equals(trim_zljtsAlias)||trim_zljtsAlias==null){
                    et_zljts.setText("0.0");
                }
                float parseFloat = Float.parseFloat(et_zljts.getText().toString().trim());
                totalBucketNumber = String.format(Locale.US, "%.1f", parseFloat+0.1);
                et_zljts.setText(totalBucketNumber);
                et_zljts.setSelection(et_zljts.length());
                break;
            case R.id.tv_zljts_jia2://总累计桶数+
                String trim_zljtsAlias2 = et_zljts2.getText().toString().trim();
                if ("".equals(trim_zljtsAlias2)||trim_zljtsAlias2==null){
                    et_zljts2.setText("0.0");
                }
                float parseFloat2 = Float.parseFloat(et_zljts2.getText().toString().trim());
                totalBucketNumber2 = String.format(Locale.US, "%.1f", parseFloat2+0.1);
                et_zljts2.setText(totalBucketNumber2);
                et_zljts2.setSelection(et_zljts2.length());
                break;
            case R.id.tv_zljts_jia3://总累计桶数+
                String trim_zljtsAlias3 = et_zljts3.getText().toString().trim();
                if ("".equals(trim_zljtsAlias3)||trim_zljtsAlias3==null){
                    et_zljts3.setText("0.0");
                }
                float parseFloat3 = Float.parseFloat(et_zljts3.getText().toString().trim());
                totalBucketNumber3 = String.format(Locale.US, "%.1f", parseFloat3+0.1);
                et_zljts3.setText(totalBucketNumber3);
                et_zljts3.setSelection(et_zljts3.length());
                break;
            case R.id.tv_zljts_jia4://总累计桶数+
                String trim_zljtsAlias4 = et_zljts4.getText().toString().trim();
                if ("".equals(trim_zljtsAlias4)||trim_zljtsAlias4==null){
                    et_zljts4.setText("0.0");
                }
                float parseFloat4 = Float.parseFloat(et_zljts4.getText().toString().trim());
                totalBucketNumber4 = String.format(Locale.US, "%.1f", parseFloat4+0.1);
                et_zljts4.setText(totalBucketNumber4);
                et_zljts4.setSelection(et_zljts4.length());
                break;
            // The decrement runs only while the value is above zero. For example, "0.1" gives 0.1f
            // − 0.1 ≈ 1.5e-9, formatted as "0.0", and the next tap sees 0.0 and does nothing.
            case R.id.tv_zljts_jian://总累计桶数-
                String trim_zljtsJian = et_zljts.getText().toString().trim();
                if ("".equals(trim_zljtsJian)||trim_zljtsJian==null){
                    return;
                }
                float parseFloat2j = Float.parseFloat(et_zljts.getText().toString().trim());
                if (parseFloat2j>0){
                    totalBucketNumber = String.format(Locale.US, "%.1f", parseFloat2j-0.1);
                    et_zljts.setText(totalBucketNumber);
                    et_zljts.setSelection(et_zljts.length());
                }
                break;
            case R.id.tv_zljts_jian2://总累计桶数-
                String trim_zljtsJian2 = et_zljts2.getText().toString().trim();
                if ("".equals(trim_zljtsJian2)||trim_zljtsJian2==null){
                    return;
                }
                float parseFloat2j2 = Float.parseFloat(et_zljts2.getText().toString().trim());
                if (parseFloat2j2>0){
                    totalBucketNumber2 = String.format(Locale.US, "%.1f", parseFloat2j2-0.1);
                    et_zljts2.setText(totalBucketNumber2);
                    et_zljts2.setSelection(et_zljts2.length());
                }
                break;
            case R.id.tv_zljts_jian3://总累计桶数-
                String trim_zljtsJian3 = et_zljts3.getText().toString().trim();
                if ("".equals(trim_zljtsJian3)||trim_zljtsJian3==null){
                    return;
                }
                float parseFloat2j3 = Float.parseFloat(et_zljts3.getText().toString().trim());
                if (parseFloat2j3>0){
                    totalBucketNumber3 = String.format(Locale.US, "%.1f", parseFloat2j3-0.1);
                    et_zljts3.setText(totalBucketNumber3);
                    et_zljts3.setSelection(et_zljts3.length());
                }
                break;
            case R.id.tv_zljts_jian4://总累计桶数-
                String trim_zljtsJian4 = et_zljts4.getText().toString().trim();
                if ("".equals(trim_zljtsJian4)||trim_zljtsJian4==null){
                    return;
                }
                float parseFloat2j4 = Float.parseFloat(et_zljts4.getText().toString().trim());
                if (parseFloat2j4>0){
                    totalBucketNumber4 = String.format(Locale.US, "%.1f", parseFloat2j4-0.1);
                    et_zljts4.setText(totalBucketNumber4);
                    et_zljts4.setSelection(et_zljts4.length());
                }
                break;

            // Only group 1's empty fields fall back to "0.0" and "0". Groups 2 to 4 submit their
            // text as typed, even when empty.
            case R.id.tv_submit:
                String collectorTime;
                collectorTime = tv_collect_time.getText().toString().trim();
                String trim_zljts = et_zljts.getText().toString().trim();
                String trim_zljbs = et_zljbs.getText().toString().trim();
                String trim_zljts2 = et_zljts2.getText().toString().trim();
                String trim_zljbs2 = et_zljbs2.getText().toString().trim();
                String trim_zljts3 = et_zljts3.getText().toString().trim();
                String trim_zljbs3 = et_zljbs3.getText().toString().trim();
                String trim_zljts4 = et_zljts4.getText().toString().trim();
                String trim_zljbs4 = et_zljbs4.getText().toString().trim();
                if (trim_zljts.isEmpty()){
                    trim_zljts = "0.0";
                }
                if (trim_zljbs.isEmpty()){
                    trim_zljbs = "0";
                }
                // Photo ids are joined with commas, the trailing comma is dropped, and the result
                // is split back into a list. For example, ids a and b become "a,b," then "a,b"
                // then [a, b]. A group with no photos keeps its empty ArrayList.
                List<String> picList11 = new ArrayList<>();
                List<String> pic2List11 = new ArrayList<>();
                if (picture11List.size()>0){
                    StringBuilder stringBuilderPic11 = new StringBuilder();
                    for (int i = 0; i < picture11List.size(); i++) {
                        stringBuilderPic11.append(picture11List.get(i).getId());
                        stringBuilderPic11.append(",");
                    }
                    if (stringBuilderPic11.length()>0){
                        picList11 = Arrays.asList(String.valueOf(stringBuilderPic11.deleteCharAt(stringBuilderPic11.length() - 1)).split(","));
                    }
                }
                if (picture12List.size()>0){
                    StringBuilder stringBuilderPic12 = new StringBuilder();
                    for (int i = 0; i < picture12List.size(); i++) {
                        stringBuilderPic12.append(picture12List.get(i).getId());
                        stringBuilderPic12.append(",");
                    }
                    if (stringBuilderPic12.length()>0){
                        pic2List11 = Arrays.asList(String.valueOf(stringBuilderPic12.deleteCharAt(stringBuilderPic12.length() - 1)).split(","));
                    }
                }

                List<String> picList21 = new ArrayList<>();
                List<String> pic2List21 = new ArrayList<>();
                if (picture21List.size()>0){
                    StringBuilder stringBuilderPic21 = new StringBuilder();
                    for (int i = 0; i < picture21List.size(); i++) {
                        stringBuilderPic21.append(picture21List.get(i).getId());
                        stringBuilderPic21.append(",");
                    }
                    if (stringBuilderPic21.length()>0){
                        picList21 = Arrays.asList(String.valueOf(stringBuilderPic21.deleteCharAt(stringBuilderPic21.length() - 1)).split(","));
                    }
                }
                if (picture22List.size()>0){
                    StringBuilder stringBuilderPic22 = new StringBuilder();
                    for (int i = 0; i < picture22List.size(); i++) {
                        stringBuilderPic22.append(picture22List.get(i).getId());
                        stringBuilderPic22.append(",");
                    }
                    if (stringBuilderPic22.length()>0){
                        pic2List21 = Arrays.asList(String.valueOf(stringBuilderPic22.deleteCharAt(stringBuilderPic22.length() - 1)).split(","));
                    }
                }

                List<String> picList31 = new ArrayList<>();
                List<String> pic2List31 = new ArrayList<>();
                if (picture31List.size()>0){
                    StringBuilder stringBuilderPic31 = new StringBuilder();
                    for (int i = 0; i < picture31List.size(); i++) {
                        stringBuilderPic31.append(picture31List.get(i).getId());
                        stringBuilderPic31.append(",");
                    }
                    if (stringBuilderPic31.length()>0){
                        picList31 = Arrays.asList(String.valueOf(stringBuilderPic31.deleteCharAt(stringBuilderPic31.length() - 1)).split(","));
                    }
                }
                if (picture32List.size()>0){
                    StringBuilder stringBuilderPic32 = new StringBuilder();
                    for (int i = 0; i < picture32List.size(); i++) {
                        stringBuilderPic32.append(picture32List.get(i).getId());
                        stringBuilderPic32.append(",");
                    }
                    if (stringBuilderPic32.length()>0){
                        pic2List31 = Arrays.asList(String.valueOf(stringBuilderPic32.deleteCharAt(stringBuilderPic32.length() - 1)).split(","));
                    }
                }

                List<String> picList41 = new ArrayList<>();
                List<String> pic2List41 = new ArrayList<>();
                if (picture41List.size()>0){
                    StringBuilder stringBuilderPic41 = new StringBuilder();
                    for (int i = 0; i < picture41List.size(); i++) {
                        stringBuilderPic41.append(picture41List.get(i).getId());
                        stringBuilderPic41.append(",");
                    }
                    if (stringBuilderPic41.length()>0){
                        picList41 = Arrays.asList(String.valueOf(stringBuilderPic41.deleteCharAt(stringBuilderPic41.length() - 1)).split(","));
                    }
                }
                if (picture42List.size()>0){
                    StringBuilder stringBuilderPic42 = new StringBuilder();
                    for (int i = 0; i < picture42List.size(); i++) {
                        stringBuilderPic42.append(picture42List.get(i).getId());
                        stringBuilderPic42.append(",");
                    }
                    if (stringBuilderPic42.length()>0){
                        pic2List41 = Arrays.asList(String.valueOf(stringBuilderPic42.deleteCharAt(stringBuilderPic42.length() - 1)).split(","));
                    }
                }

                submitList.clear();
                // For type "7" four entries are built in group order with type ids garbageTypeId
                // to garbageTypeId4. Each has id "0" and range "0.0", and all share the collector
                // time, coordinates and locationAddress current at submit.
                if ("7".equals(garbageType)){
                    RegeListBean regeBean1 = new RegeListBean();
                    regeBean1.setId("0");
                    regeBean1.setCollectorTime(collectorTime);
                    regeBean1.setBarrelageNumber(trim_zljts);
                    regeBean1.setPackageNumber(trim_zljbs);
                    regeBean1.setGarbageType(garbageTypeId);
                    regeBean1.setLongitude(String.valueOf(longitude));
                    regeBean1.setLatitude(String.valueOf(latitude));
                    regeBean1.setAddress(locationAddress);
                    regeBean1.setRange("0.0");
                    regeBean1.setPictureList(picList11);
                    regeBean1.setPicture2List(pic2List11);
                    // submitList is a field and is emptied at the start of every submit.
                    submitList.add(regeBean1);

                    RegeListBean regeBean2 = new RegeListBean();
                    regeBean2.setId("0");
                    regeBean2.setCollectorTime(collectorTime);
                    regeBean2.setBarrelageNumber(trim_zljts2);
                    regeBean2.setPackageNumber(trim_zljbs2);
                    regeBean2.setGarbageType(garbageTypeId2);
                    regeBean2.setLongitude(String.valueOf(longitude));
                    regeBean2.setLatitude(String.valueOf(latitude));
                    regeBean2.setAddress(locationAddress);
                    regeBean2.setRange("0.0");
                    regeBean2.setPictureList(picList21);
                    regeBean2.setPicture2List(pic2List21);
                    submitList.add(regeBean2);


                    RegeListBean regeBean3 = new RegeListBean();
                    regeBean3.setId("0");
                    regeBean3.setCollectorTime(collectorTime);
                    regeBean3.setBarrelageNumber(trim_zljts3);
                    regeBean3.setPackageNumber(trim_zljbs3);
                    regeBean3.setGarbageType(garbageTypeId3);
                    regeBean3.setLongitude(String.valueOf(longitude));
                    regeBean3.setLatitude(String.valueOf(latitude));
                    regeBean3.setAddress(locationAddress);
                    regeBean3.setRange("0.0");
                    regeBean3.setPictureList(picList31);
                    regeBean3.setPicture2List(pic2List31);
                    submitList.add(regeBean3);

                    RegeListBean regeBean4 = new RegeListBean();
                    regeBean4.setId("0");
                    regeBean4.setCollectorTime(collectorTime);
                    regeBean4.setBarrelageNumber(trim_zljts4);
                    regeBean4.setPackageNumber(trim_zljbs4);
                    regeBean4.setGarbageType(garbageTypeId4);
                    regeBean4.setLongitude(String.valueOf(longitude));
                    regeBean4.setLatitude(String.valueOf(latitude));
                    regeBean4.setAddress(locationAddress);
                    regeBean4.setRange("0.0");
                    regeBean4.setPictureList(picList41);
                    regeBean4.setPicture2List(pic2List41);
                    submitList.add(regeBean4);
                }else{
                    // The single entry's type is garbageTypeId, which starts as the garbageType
                    // extra.
                    RegeListBean regeBean = new RegeListBean();
                    regeBean.setId("0");
                    regeBean.setCollectorTime(collectorTime);
                    regeBean.setBarrelageNumber(trim_zljts);
                    regeBean.setPackageNumber(trim_zljbs);
                    regeBean.setGarbageType(garbageTypeId);
                    regeBean.setLongitude(String.valueOf(longitude));
                    regeBean.setLatitude(String.valueOf(latitude));
                    regeBean.setAddress(locationAddress);
                    regeBean.setRange("0.0");
                    regeBean.setPictureList(picList11);
                    regeBean.setPicture2List(pic2List11);
                    submitList.add(regeBean);
                }
                // The activity finishes only if the server reports status 1. Otherwise the screen
                // stays open with its inputs intact, so submit can be pressed again.
                createTM_JobInformation(submitList);
                break;
        }
    }

    public final int ROOM_REQUEST_CODE = 3;
    /**
     * type (1 to 8) is captured by the result callback, so every file from one pick lands in the
     * same photo list. Up to 9 images can be picked, and the camera is offered.
     */
    private void selectPhoto(int type) {
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片") // 标题。
                .build();
        Album.image(this) // 选择图片。
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(9)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // The callback is accepted only with request code 686, the code set above.
                        // Any other code shows a toast and uploads nothing.
                        if (requestCode == 686){
                            if (result!=null&&result.size()>0){
                                for (int i = 0; i < result.size(); i++) {
                                    File fileOne = new File(result.get(i).getPath());
                                    LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(fileOne.length()));
                                    // Each image is recompressed to JPEG at quality 80 within
                                    // 720×1440 before upload. The output directory is the public
                                    // Pictures path with the original file's path appended.
                                    File newFile = new CompressHelper.Builder(TmLinesCollectorRegActivity.this)
                                            .setMaxWidth(720)
                                            .setMaxHeight(1440)
                                            .setQuality(80)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(getPackageName())
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(i).getPath())
                                            .build()
                                            .compressToFile(fileOne);
                                    // Each file is posted separately and asynchronously, so photos
                                    // join their list in the order responses arrive, not the order
                                    // they were picked.
                                    postFileToServerOne(newFile,type);
                                }
                            }
                        }else {
                            showToast(TmLinesCollectorRegActivity.this,"图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * Sends one image as multipart form data with the token as a plain field. On status 1 the
     * returned dataId is recorded in the list chosen by type. One loading dialog is shown per
     * call.
     */
    public void postFileToServerOne(File one, int type) {
        showLoadingDialog();
        Map<String, String> mapUser = new HashMap<>();
        mapUser.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), one);
        String fileName = one.getName();
        String strTime = DateUtil.getDateTime().replace("/", "-");
        // The upload filename carries metadata in the form
        // "<time>;<address>;<longitude>,<latitude>.png", with any '/' in the time turned into '-'.
        // For example, longitude 120.1 and latitude 30.2 end the name with ";120.1,30.2.png".
        String s = strTime + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + s);
        requestBodyBuilder.addFormDataPart(
                "data", s, fileBody);
        for (Map.Entry<String, String> entry : mapUser.entrySet()) {
            requestBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .post(requestBodyBuilder.build())
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        // enqueue runs both callbacks off the main thread. That is why the view and list updates
        // below are posted with runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    public void run() {
                        showToast(TmLinesCollectorRegActivity.this, "上传图片失败");
                    }
                });
            }

            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    String json = response.body().string();
                    Log.i("TAG", json);
                    if (JsonUtil.isGoodJson(json)) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                JSONObject jonObject = JSONObject.parseObject(json);
                                // On success the bean stores the dataId, which submit sends, and
                                // the local file path, which the adapter can show. The group's add
                                // button is then hidden and its grid shown.
                                if (jonObject.getIntValue("status") == 1) {
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(jonObject.getString("dataId"));
                                    bean.setImageUrl("" + one);
                                    // The branches mirror picOnclick(int, int). Each appends to
                                    // its list, passes the list to its adapter and reattaches the
                                    // adapter so the grid redraws.
                                    switch (type){
                                        case 1:
                                            iv_add_qjImamge.setVisibility(View.GONE);
                                            gv_qjPicture.setVisibility(View.VISIBLE);
                                            picture11List.add(bean);
                                            picture11Adapter.setData(picture11List);
                                            gv_qjPicture.setAdapter(picture11Adapter);
                                            break;
                                        case 2:
                                            iv_add_bhgImamge.setVisibility(View.GONE);
                                            gv_bhgPicture.setVisibility(View.VISIBLE);
                                            picture12List.add(bean);
                                            picture12Adapter.setData(picture12List);
                                            gv_bhgPicture.setAdapter(picture12Adapter);
                                            break;
                                        case 3:
                                            iv_add_qjImamge2.setVisibility(View.GONE);
                                            gv_qjPicture2.setVisibility(View.VISIBLE);
                                            picture21List.add(bean);
                                            picture21Adapter.setData(picture21List);
                                            gv_qjPicture2.setAdapter(picture21Adapter);
                                            break;
                                        case 4:
                                            iv_add_bhgImamge2.setVisibility(View.GONE);
                                            gv_bhgPicture2.setVisibility(View.VISIBLE);
                                            picture22List.add(bean);
                                            picture22Adapter.setData(picture22List);
                                            gv_bhgPicture2.setAdapter(picture22Adapter);
                                            break;
                                        case 5:
                                            iv_add_qjImamge3.setVisibility(View.GONE);
                                            gv_qjPicture3.setVisibility(View.VISIBLE);
                                            picture31List.add(bean);
                                            picture31Adapter.setData(picture31List);
                                            gv_qjPicture3.setAdapter(picture31Adapter);
                                            break;
                                        case 6:
                                            iv_add_bhgImamge3.setVisibility(View.GONE);
                                            gv_bhgPicture3.setVisibility(View.VISIBLE);
                                            picture32List.add(bean);
                                            picture32Adapter.setData(picture32List);
                                            gv_bhgPicture3.setAdapter(picture32Adapter);
                                            break;
                                        case 7:
                                            iv_add_qjImamge4.setVisibility(View.GONE);
                                            gv_qjPicture4.setVisibility(View.VISIBLE);
                                            picture41List.add(bean);
                                            picture41Adapter.setData(picture41List);
                                            gv_qjPicture4.setAdapter(picture41Adapter);
                                            break;
                                        case 8:
                                            iv_add_bhgImamge4.setVisibility(View.GONE);
                                            gv_bhgPicture4.setVisibility(View.VISIBLE);
                                            picture42List.add(bean);
                                            picture42Adapter.setData(picture42List);
                                            gv_bhgPicture4.setAdapter(picture42Adapter);
                                            break;
                                    }
                                } else {
                                    TmLinesCollectorRegActivity.this.showToast(TmLinesCollectorRegActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        TmLinesCollectorRegActivity.this.showToast(TmLinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * submitList holds the entries from the last submit. garbageType is the raw extra from
     * onCreate, and submit compares it with "7" again.
     */
    private List<RegeListBean> submitList =  new ArrayList<>();
    private String garbageType = "";
    /**
     * Posts the token, truckId, roomId and the entry list as JSON. A response that fails the JSON
     * check only closes the dialog, and a network failure also shows a toast.
     */
    private void createTM_JobInformation(List<RegeListBean> list) {
        showLoadingDialog();
        Map<String, Object> mapMy = new HashMap<>();
        mapMy.put("token", LocalUser.getInstance().getToken());
        mapMy.put("truckId", truckId);
        mapMy.put("roomId", roomId);
        mapMy.put("list", list);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.CreateTM_JobInformation, mapMy, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())){
                    Log.i("TAG",jsonObject.toString());
                    TmLinesCollectorRegActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 means each returned item becomes a NumberListBean with
                            // seven fields copied over. The caller receives the server's list as
                            // "data" with result code 2, not the old numberList.
                            CreateJobInformationBean createBean = jsonObject.toJavaObject(CreateJobInformationBean.class);
                            if (createBean.getStatus() == 1){
                                List<LinesCollectorBean.DataBean.ListBean.NumberListBean> list = new ArrayList<>();
                                for (int i = 0; i < createBean.getData().size(); i++) {
                                    LinesCollectorBean.DataBean.ListBean.NumberListBean numberBean = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                    numberBean.setGarbageTypeName(createBean.getData().get(i).getGarbageTypeName());
                                    numberBean.setPackageNumber(createBean.getData().get(i).getPackageNumber());
                                    numberBean.setTime(createBean.getData().get(i).getTime());
                                    numberBean.setId(createBean.getData().get(i).getId());
                                    numberBean.setBarrelageNumber(createBean.getData().get(i).getBarrelageNumber());
                                    numberBean.setGarbageType(createBean.getData().get(i).getGarbageType());
                                    numberBean.setIsQualified(createBean.getData().get(i).getIsQualified());
                                    list.add(numberBean);
                                }
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", (Serializable) list);
                                intent.putExtras(bundle);
                                setResult(REQUEST_CODE,intent);
                                finish();
                            }else{
                                // Any other status shows the server's "msg" and leaves the screen
                                // open.
                                showToast(TmLinesCollectorRegActivity.this,jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
                showToast(TmLinesCollectorRegActivity.this,"服务器响应失败");
            }
        });
    }
    /**
     * 实例化定位
     */
    private void initLocation () {
        // The client is configured for one high-accuracy fix, with active WiFi scanning and mock
        // locations refused. The same client is started again after a location permission grant.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //开启WiFi主动扫描
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location or a non-zero error code resets the coordinates to 0 but leaves
        // locationAddress as it was. Only the null case shows a toast.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                longitude = amapLocation.getLongitude();//获取经度
                latitude = amapLocation.getLatitude();//获取纬度
                String cityDistrict = amapLocation.getCity() + amapLocation.getDistrict();
                // The address is the concatenation of city, district, street, street number and
                // description, with no separators.
                locationAddress = amapLocation.getCity() +amapLocation.getDistrict()+amapLocation.getStreet() + amapLocation.getStreetNum() + amapLocation.getDescription() ;
                mLocationClient.stopLocation();
                // The distance runs from the point's stored coordinates to this fix, so
                // collectorBean must already be set. onCreate loads it before any callback can
                // arrive.
                range = String.valueOf(DistanceUtil.distance(collectorBean.getLongitude(),collectorBean.getLatitude(),longitude,latitude));
            } else {
                latitude = 0;
                longitude = 0;
            }
        } else {
            latitude = 0;
            longitude = 0;
            Log.e("AmapError", "location Error, location is null");
            showToast(this,"定位失败");
        }
    }

    private List<Integer> boxRoomIdList =  new ArrayList<>();
    private BoxRoomAdapter boxRoomAdapter;
    /**
     * Removes the photo at pos from the list chosen by type, using the same 1 to 8 mapping as
     * uploads, then reattaches the adapter. pos must be a valid index in that list, or remove
     * throws.
     */
    @Override
    public void picOnclick(int pos, int type) {
        switch (type){
            case 1:
                picture11List.remove(pos);
                picture11Adapter.setData(picture11List);
                gv_qjPicture.setAdapter(picture11Adapter);
                break;
            case 2:
                picture12List.remove(pos);
                picture12Adapter.setData(picture12List);
                gv_bhgPicture.setAdapter(picture12Adapter);
                break;
            case 3:
                picture21List.remove(pos);
                picture21Adapter.setData(picture21List);
                gv_qjPicture2.setAdapter(picture21Adapter);
                break;
            case 4:
                picture22List.remove(pos);
                picture22Adapter.setData(picture22List);
                gv_bhgPicture2.setAdapter(picture22Adapter);
                break;
            case 5:
                picture31List.remove(pos);
                picture31Adapter.setData(picture31List);
                gv_qjPicture3.setAdapter(picture31Adapter);
                break;
            case 6:
                picture32List.remove(pos);
                picture32Adapter.setData(picture32List);
                gv_bhgPicture3.setAdapter(picture32Adapter);
                break;
            case 7:
                picture41List.remove(pos);
                picture41Adapter.setData(picture41List);
                gv_qjPicture4.setAdapter(picture41Adapter);
                break;
            case 8:
                picture42List.remove(pos);
                picture42Adapter.setData(picture42List);
                gv_bhgPicture4.setAdapter(picture42Adapter);
                break;
        }
    }

    /**
     * Opens a confirmation dialog before deleting a saved record. one is the record id that is
     * sent to the server.
     */
    @Override
    public void picOnclick(int pos, String one) {
        examineDialog(pos,one);
    }
    /**
     * tv_photograph confirms the deletion and tv_cancel only closes the dialog. Both dismiss it.
     */
    private void examineDialog(final int position,final String jobOnfromation) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete,null);
        final AlertDialog dialog = new AlertDialog(this, dialogView, Gravity.CENTER);
        dialog.show();
        dialogView.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delTM_JobInformation(position,jobOnfromation);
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

    /**
     * myPosition is captured when the dialog opens. numberList must not change before the response
     * arrives, or a different row, or an invalid index, would be removed.
     */
    private void delTM_JobInformation(int myPosition, String myJobId) {
        showLoadingDialog();
        Map<String, Object> mapMy = new HashMap<>();
        mapMy.put("token", LocalUser.getInstance().getToken());
        mapMy.put("id", myJobId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DelTM_JobInformation, mapMy, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG",jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())){
                    TmLinesCollectorRegActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 removes the row locally. Otherwise the server's "msg" is
                            // shown.
                            if (jsonObject.getIntValue("status") == 1){
                                showToast(TmLinesCollectorRegActivity.this,"删除成功");
                                numberList.remove(myPosition);
                                collectorRegAdapter.setData(numberList);
                                lv_collector_reg.setAdapter(collectorRegAdapter);
                                collectorRegAdapter.notifyDataSetChanged();
                            }else{
                                showToast(TmLinesCollectorRegActivity.this,jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
                showToast(TmLinesCollectorRegActivity.this,"服务器响应失败");
            }
        });
    }

    /**
     * Only result codes 2 and 3 are handled. For code 2 the request code must also be 2. In both
     * handled branches data is dereferenced without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE){
            if (requestCode == REQUEST_CODE){
                // typeStatus is the only record of which screen was opened with request code 2.
                // Cases 1 to 4 store the picked id and name for that group, and a missing "id"
                // becomes "0".
                switch (typeStatus){
                    case 1:
                        garbageTypeId = String.valueOf(data.getIntExtra("id",0));
                        garbageTypeName = data.getStringExtra("name");
                        tv_garbage_type.setText(garbageTypeName);
                        break;
                    case 2:
                        garbageTypeId2 = String.valueOf(data.getIntExtra("id",0));
                        tv_garbage_type2.setText(data.getStringExtra("name"));
                        break;
                    case 3:
                        garbageTypeId3 = String.valueOf(data.getIntExtra("id",0));
                        tv_garbage_type3.setText(data.getStringExtra("name"));
                        break;
                    case 4:
                        garbageTypeId4 = String.valueOf(data.getIntExtra("id",0));
                        tv_garbage_type4.setText(data.getStringExtra("name"));
                        break;
                    default:
                        // numberList takes whatever the extra holds, a missing list becomes empty,
                        // and the adapter is always reset.
                        numberList = (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) data.getSerializableExtra("data");
                        if (numberList==null){
                            numberList = new ArrayList<>();
                        }
                        collectorRegAdapter.setData(numberList);
                        lv_collector_reg.setAdapter(collectorRegAdapter);
                        break;
                }
            }
        }else if (resultCode == ROOM_REQUEST_CODE){
            // c stays 65535 when roomCOde matches neither label. The case labels are the
            // String.hashCode values of "unBind" and "bind", and the equals checks guard against
            // hash collisions.
            char c = 65535;
            switch (roomCOde.hashCode()) {
                case -841698698:
                    if (roomCOde.equals("unBind")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3023933:
                    if (roomCOde.equals("bind")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            // c == 1 is the unbind path: the "result" extra is the code sent to deleteXDQR_Code.
            // When c stays 65535, the result is ignored.
            if (c != 0) {
                if (c == 1) {
                    qrCodeId = data.getStringExtra("result");
                    deleteXDQR_Code(qrCodeId);

                }
            } else {
                // c == 0 is the bind path. A room whose id is already in boxRoomList makes the
                // method return without adding it. A missing "id" becomes 0.
                boxRoomId = data.getIntExtra("id",0);
                boxRoomAddress = data.getStringExtra("address");
                if (boxRoomList.size()>0){
                    for (int j = 0; j < boxRoomList.size(); j++) {
                        if (boxRoomId==boxRoomList.get(j).getId()){
                            return;
                        }
                    }
                }
                LinesCollectorBean.DataBean.ListBean.RoomListBean roomBean = new LinesCollectorBean.DataBean.ListBean.RoomListBean();
                roomBean.setId(boxRoomId);
                roomBean.setAddress(boxRoomAddress);
                boxRoomList.add(roomBean);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_box_room.setLayoutManager(layoutManager);
                // The list is rotated by one after every add, which moves only the newest room to
                // the front. Example: [A, B] plus C gives [A, B, C], shown as [C, A, B].
                Collections.rotate(boxRoomList, 1);
                boxRoomAdapter.setDataList(boxRoomList);
                rv_box_room.setAdapter(boxRoomAdapter);
            }
        }
    }

    private int boxRoomId;
    private String boxRoomAddress ="";
    private String roomCOde ="";
    private String qrCodeId ="";
    private List<LinesCollectorBean.DataBean.ListBean.RoomListBean> boxRoomList =  new ArrayList<>();

    /**
     * Posts the code with the token. On status 1 it returns the code as "result" with result code
     * 2 and finishes. A failure only closes the loading dialog, with no message.
     */
    private void deleteXDQR_Code(String code) {
        showLoadingDialog();
        Map<String, Object> mapMy = new HashMap<>();
        mapMy.put("token", LocalUser.getInstance().getToken());
        mapMy.put("code", code);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DeleteXDQR_Code, mapMy, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG",jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())){
                    TmLinesCollectorRegActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1){
                                showToast(TmLinesCollectorRegActivity.this,"解绑成功");
                                Intent intent = new Intent();
                                intent.putExtra("result",code);
                                setResult(REQUEST_CODE,intent);
                                finish();
                            }else{
                                showToast(TmLinesCollectorRegActivity.this,jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns numberList exactly as back() does. Other keys go straight to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//退出时执行操作
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) numberList);
            intent.putExtras(bundle);
            setResult(REQUEST_CODE,intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is assigned in onCreate, so it is set here. Both the stop and the
        // destroy call are made.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

}
