/*
 * Registers one collection stop for a scanned room. The screen shows the room from the
 * "roomCodeBean" extra and takes bucket and package counts, a garbage type and two photo slots for
 * one row, or for four rows when the garbageType extra is "7". Each picked photo is compressed and
 * uploaded at once, and the returned id is kept in that slot's list. On submit, every row is
 * posted with the collection time, the last location fix and the picture ids, and the server's
 * saved records go back to the caller under "data". A one-shot AMap fix fills the longitude,
 * latitude and locationAddress fields, which uploads and submit read whenever they run.
 * onActivityResult shares REQUEST_CODE between the type picker and the edit screen, and tells them
 * apart by typeStatus.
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
import com.brireria.bean.GarbageRoomCodeBean;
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
 * Implements AMapLocationListener so fixes arrive in onLocationChanged, and two click listener
 * interfaces whose callbacks land in the two picOnclick overloads. Every adapter built in onCreate
 * gets this activity as both context and listener.
 */
public class TmScanLinesCollectorRegActivity extends BaseActivity implements AMapLocationListener,
        PicOnclickListener, SuperOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_box_room)
    RecyclerView rv_box_room;
    @BindView(R.id.lv_collector_reg)
    MyListView lv_collector_reg;
    @BindView(R.id.tv_reset_filtrate)
    TextView tv_reset_filtrate;
    /**
     * Views with no suffix belong to row 1, and the suffixes 2, 3 and 4 mark the extra rows. In
     * each row, et_zljts holds the bucket count as a one-decimal number and et_zljbs holds the
     * package count as a whole number.
     */
    @BindView(R.id.et_zljts)
    EditText et_zljts;
    @BindView(R.id.et_zljbs)
    EditText et_zljbs;
    /**
     * Each row has two add buttons, each paired with a grid. After the first successful upload for
     * a slot, that slot's button is hidden and its grid is shown.
     */
    @BindView(R.id.iv_add_qjImamge)
    ImageView iv_add_qjImamge;
    @BindView(R.id.iv_add_bhgImamge)
    ImageView iv_add_bhgImamge;
    @BindView(R.id.gv_qjPicture)
    GridView gv_qjPicture;
    @BindView(R.id.gv_bhgPicture)
    GridView gv_bhgPicture;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_zljts2)
    EditText et_zljts2;
    @BindView(R.id.et_zljbs2)
    EditText et_zljbs2;
    @BindView(R.id.iv_add_qjImamge2)
    ImageView iv_add_qjImamge2;
    @BindView(R.id.iv_add_bhgImamge2)
    ImageView iv_add_bhgImamge2;
    @BindView(R.id.gv_qjPicture2)
    GridView gv_qjPicture2;
    @BindView(R.id.gv_bhgPicture2)
    GridView gv_bhgPicture2;
    @BindView(R.id.tv_garbage_type2)
    TextView tv_garbage_type2;
    @BindView(R.id.et_zljts3)
    EditText et_zljts3;
    @BindView(R.id.et_zljbs3)
    EditText et_zljbs3;
    @BindView(R.id.iv_add_qjImamge3)
    ImageView iv_add_qjImamge3;
    @BindView(R.id.iv_add_bhgImamge3)
    ImageView iv_add_bhgImamge3;
    @BindView(R.id.gv_qjPicture3)
    GridView gv_qjPicture3;
    @BindView(R.id.gv_bhgPicture3)
    GridView gv_bhgPicture3;
    @BindView(R.id.tv_garbage_type3)
    TextView tv_garbage_type3;
    @BindView(R.id.et_zljts4)
    EditText et_zljts4;
    @BindView(R.id.et_zljbs4)
    EditText et_zljbs4;
    @BindView(R.id.iv_add_qjImamge4)
    ImageView iv_add_qjImamge4;
    @BindView(R.id.iv_add_bhgImamge4)
    ImageView iv_add_bhgImamge4;
    @BindView(R.id.gv_qjPicture4)
    GridView gv_qjPicture4;
    @BindView(R.id.gv_bhgPicture4)
    GridView gv_bhgPicture4;
    @BindView(R.id.tv_garbage_type4)
    TextView tv_garbage_type4;
    /**
     * Rows 2 to 4 are made visible in onCreate only for garbageType "7", and submit sends their
     * fields only in that case.
     */
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;
    private BoxRoomAdapter boxRoomAdapter;
    private int boxRoomId;
    /**
     * There are eight adapter and list pairs, one per photo slot; the two digits give the row and
     * then the slot. selectPhoto, postFileToServerOne and picOnclick number the slots 1 to 8 in
     * the same order: picture11 is slot 1, picture12 is slot 2, and so on to picture42 as slot 8.
     */
    private PanoramaPictureAdapter picture11Adapter;
    private PanoramaPicture2Adapter picture12Adapter;
    private PanoramaPicture21Adapter picture21Adapter;
    private PanoramaPicture22Adapter picture22Adapter;
    private PanoramaPicture31Adapter picture31Adapter;
    private PanoramaPicture32Adapter picture32Adapter;
    private PanoramaPicture41Adapter picture41Adapter;
    private PanoramaPicture42Adapter picture42Adapter;
    private LinesCollectorRegAdapter collectorRegAdapter;
    /**
     * Holds the saved records for this room as handed back by the edit screen. Both back paths
     * return it under "data", and delTM_JobInformation removes from it by index. It starts empty
     * and is replaced only in onActivityResult.
     */
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList = new ArrayList<>();
    /**
     * Each entry holds the server id from an upload and the local compressed file path. Submit
     * sends only the ids, in list order.
     */
    private List<LinesPictureBean> picture11List = new ArrayList<>();
    private List<LinesPictureBean> picture12List = new ArrayList<>();
    private List<LinesPictureBean> picture21List = new ArrayList<>();
    private List<LinesPictureBean> picture22List = new ArrayList<>();
    private List<LinesPictureBean> picture31List = new ArrayList<>();
    private List<LinesPictureBean> picture32List = new ArrayList<>();
    private List<LinesPictureBean> picture41List = new ArrayList<>();
    private List<LinesPictureBean> picture42List = new ArrayList<>();
    /**
     * Read from the "roomCodeBean" extra in onCreate and used straight away, so the launching
     * intent must supply it. onLocationChanged also reads its coordinates to compute range.
     */
    private GarbageRoomCodeBean.DataBean roomCodeBean;
    /**
     * These keep the last value the plus and minus buttons wrote into each field. Submit reads the
     * text fields themselves, so values typed by hand are sent as well.
     */
    private String totalBucketNumber;
    private String totalPackageNumber;
    private String totalBucketNumber2;
    private String totalPackageNumber2;
    private String totalBucketNumber3;
    private String totalPackageNumber3;
    private String totalBucketNumber4;
    private String totalPackageNumber4;
    /**
     * Created in initLocation from onCreate, started again after a permission grant, and stopped
     * and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private String address = "";
    /**
     * Starts as this placeholder, then onCreate overwrites it with the room address, and a
     * successful fix overwrites it with a full street address. It goes into every submitted row
     * and into each uploaded picture's part name.
     */
    private String locationAddress = "暂无地址";
    /**
     * These stay 0 until a fix succeeds and are set back to 0 when a fix fails. Uploads and submit
     * read whatever value is current at that moment.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Set in onLocationChanged to the room-to-fix distance as text. Submit sends the literal "0.0"
     * in each row rather than this value.
     */
    private String range = "0";
    /**
     * truckId comes from the launching intent and roomId from roomCodeBean. Both go into the
     * submit request and are passed to the edit screen when a saved record is tapped.
     */
    private String truckId = "", roomId = "";
    private int position = -1;
    private String garbageTypeName = "";
    /**
     * Holds the row, 1 to 4, that opened the type picker most recently, and is never reset
     * afterwards. onActivityResult reads it to decide whether a result with code 2 is a type
     * choice or a returned record list.
     */
    private int typeStatus;
    /**
     * These are the starting type ids for the four rows until the type picker replaces them.
     * garbageTypeId starts as the incoming garbageType when garbageType is not "7".
     */
    private String garbageTypeId = "1", garbageTypeId2 = "3", garbageTypeId3 = "4", garbageTypeId4 = "5";

    /**
     * Used as the request code for both the type picker and the edit screen. It is also this
     * activity's own result code when the hardware back key closes it.
     */
    public final int REQUEST_CODE = 2;
    /**
     * Request code for BindingBoxRoomActivity. onActivityResult only acts on REQUEST_CODE.
     */
    public final int ROOM_REQUEST_CODE = 3;
    /**
     * Result code this activity returns from the title back button and after a successful submit.
     */
    public final int REQUEST_NEW_QR_CODE = 4;
    /**
     * The value "7" switches the screen to four rows, whose types come from garbageTypeId to
     * garbageTypeId4. Any other value gives a single row whose type starts as this value.
     */
    private String garbageType = "";
    private String boxRoomAddress = "";
    private String roomCOde = "";
    private String qrCodeId = "";
    /**
     * The list is cleared and refilled on every submit tap.
     * createTM_JobInformation posts the whole list each time.
     */
    private List<RegeListBean> submitList = new ArrayList<>();
    private List<Integer> boxRoomIdList = new ArrayList<>();
    private List<LinesCollectorBean.DataBean.ListBean.RoomListBean> boxRoomList = new ArrayList<>();

    /**
     * Title-bar back hands the current numberList to the caller. The list may be empty if the edit
     * screen never returned one.
     */
    @OnClick({R.id.ll_title_back})
    public void back() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast needs the list object to be Serializable. The ArrayList created at declaration
        // is, and so is a list read back with getSerializableExtra.
        bundle.putSerializable("data", (Serializable) numberList);
        intent.putExtras(bundle);
        // Result code REQUEST_NEW_QR_CODE (4) with the current numberList under "data". A
        // successful submit uses the same key and code.
        setResult(REQUEST_NEW_QR_CODE, intent);
        finish();
    }

    /**
     * Reads the launch extras, fills the room header and starts location. It also wires each photo
     * grid so that tapping its last visible cell opens the picker for that slot. The adapters are
     * created here, but each is attached to its view only when data for it arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_scan_lines_collector_reg);
        ButterKnife.bind(this);
        // The reset control is hidden, and none of this activity's click handlers lists it.
        tv_reset_filtrate.setVisibility(View.GONE);
        // The collection time starts as the current hour and minute. The time picker can replace
        // it, and submit sends this label text exactly as shown.
        tv_collect_time.setText(TimeDateUtils.getHourMinute());
        boxRoomAdapter = new BoxRoomAdapter(this);
        collectorRegAdapter = new LinesCollectorRegAdapter(this, this);
        tv_title.setText("扫码收运登记");
        initLocation();
        truckId = getIntent().getStringExtra("truckId");
        garbageType = getIntent().getStringExtra("garbageType");
        // For "7", the row 1 type starts as "1" and rows 2 to 4 become visible. The row type
        // labels keep their layout text until a type is picked.
        if ("7".equals(garbageType)) {
            garbageTypeId = "1";
            ll_layout2.setVisibility(View.VISIBLE);
            ll_layout3.setVisibility(View.VISIBLE);
            ll_layout4.setVisibility(View.VISIBLE);
        } else {
            // Only this branch fills the row 1 label from the passed type name. garbageTypeId is
            // taken straight from the garbageType extra, so the name and id extras describe the
            // same type.
            garbageTypeName = getIntent().getStringExtra("garbageTypeName");
            garbageTypeId = garbageType;
            tv_garbage_type.setText(garbageTypeName);
        }
        roomCodeBean = (GarbageRoomCodeBean.DataBean) getIntent().getSerializableExtra("roomCodeBean");
        // String.valueOf turns the room id into text for the request maps; a room id of 12 becomes
        // "12".
        roomId = String.valueOf(roomCodeBean.getRoomId());
        tv_address.setText(roomCodeBean.getAddress());
        // locationAddress copies the room address now, so uploads and submit have an address even
        // if no fix arrives. A successful fix later replaces both this value and the label.
        locationAddress = tv_address.getText().toString();
        tv_type.setText(roomCodeBean.getRoomTypeName());
        // With no area name the label keeps its layout text. Otherwise it shows the name, and adds
        // the area address in parentheses when there is one: name A with address B gives "A(B)".
        if (roomCodeBean.getXiaoquName() == null || "".equals(roomCodeBean.getXiaoquName())) {

        } else {
            if (roomCodeBean.getXiaoquAddress() == null || "".equals(roomCodeBean.getXiaoquAddress())) {
                tv_area.setText(roomCodeBean.getXiaoquName());
            } else {
                tv_area.setText(roomCodeBean.getXiaoquName() + "(" + roomCodeBean.getXiaoquAddress() + ")");
            }
        }

        // Opens the edit screen for the tapped saved record, passing its id, its type and the
        // truck and room ids. The index i reads numberList directly, so the adapter must show that
        // same list in the same order.
        lv_collector_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TmScanLinesCollectorRegActivity.this, TmAlterLinesCollectorRegActivity.class);
                intent.putExtra("truckId", truckId);
                intent.putExtra("roomId", roomId);
                intent.putExtra("id", numberList.get(i).getId());
                intent.putExtra("garbageType", numberList.get(i).getGarbageType());
                intent.putExtra("garbageTypeName", numberList.get(i).getGarbageTypeName());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Each picture adapter gets this activity as context and as listener. picOnclick(position,
        // slot) then removes the entry at that position from the matching list.
        picture11Adapter = new PanoramaPictureAdapter(this, this);
        picture12Adapter = new PanoramaPicture2Adapter(this, this);
        picture21Adapter = new PanoramaPicture21Adapter(this, this);
        picture22Adapter = new PanoramaPicture22Adapter(this, this);
        picture31Adapter = new PanoramaPicture31Adapter(this, this);
        picture32Adapter = new PanoramaPicture32Adapter(this, this);
        picture41Adapter = new PanoramaPicture41Adapter(this, this);
        picture42Adapter = new PanoramaPicture42Adapter(this, this);
        gv_qjPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getChildCount counts the cell views currently laid out, not the adapter's items.
                // Only a tap on the last visible cell starts selectPhoto(1), and taps on other
                // cells do nothing here.
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(1);
                } else {
                }
            }
        });
        // Same last-cell rule for slot 2, row 1's second grid.
        gv_bhgPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(2);
                } else {
                }
            }
        });
        // Slot 3, row 2's first grid.
        gv_qjPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(3);
                } else {
                }
            }
        });
        // Slot 4, row 2's second grid.
        gv_bhgPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(4);
                } else {
                }
            }
        });
        // Slot 5, row 3's first grid.
        gv_qjPicture3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(5);
                } else {
                }
            }
        });
        // Slot 6, row 3's second grid.
        gv_bhgPicture3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(6);
                } else {
                }
            }
        });
        // Slot 7, row 4's first grid.
        gv_qjPicture4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(7);
                } else {
                }
            }
        });
        // Slot 8, row 4's second grid.
        gv_bhgPicture4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto(8);
                } else {
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String[] reqPermissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        // 检查是否获得了权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予权限，就去提示用户请求
            ActivityCompat.requestPermissions(this, reqPermissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the first permission requested: coarse
        // location. A grant restarts the one-shot fix that initLocation may have started before
        // permission existed.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation();
        }
    }

    @OnClick({R.id.rl_collector_time, R.id.tv_submit, R.id.iv_add_qjImamge2, R.id.iv_add_bhgImamge2, R.id.iv_add_qjImamge3
            , R.id.iv_add_bhgImamge3, R.id.iv_add_qjImamge4, R.id.iv_add_bhgImamge4, R.id.tv_zljbs_jia2, R.id.tv_zljbs_jian2, R.id.tv_zljbs_jia3
            , R.id.tv_zljbs_jian3, R.id.tv_zljbs_jia4, R.id.tv_zljbs_jian4, R.id.tv_zljts_jia2, R.id.tv_zljts_jian2, R.id.tv_zljts_jia3
            , R.id.tv_zljts_jian3, R.id.tv_zljts_jia4, R.id.tv_zljts_jian4, R.id.tv_zljbs_jia, R.id.tv_zljbs_jian, R.id.rl_garbage_type2, R.id.rl_garbage_type3, R.id.rl_garbage_type4
            , R.id.tv_zljts_jia, R.id.tv_zljts_jian, R.id.iv_add_qjImamge, R.id.rl_garbage_type, R.id.iv_add_bhgImamge, R.id.rl_box_room})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zljts_jia: {

                // An empty bucket field is first set to "0.0" so the parse below has a number to
                // read.
                String Bucket = et_zljts.getText().toString().trim();
                if ("".equals(Bucket) || Bucket == null) {
                    et_zljts.setText("0.0");
                }
                float b = Float.parseFloat(et_zljts.getText().toString().trim());
                // Adds the double 0.1 to the float and formats the sum to one decimal with
                // Locale.US, which keeps a dot that Float.parseFloat reads back on the next tap.
                // For example, "2.3" parses to about 2.2999999; adding 0.1 gives about 2.3999999,
                // which formats as "2.4".
                totalBucketNumber = String.format(Locale.US, "%.1f", b + 0.1);
                et_zljts.setText(totalBucketNumber);
                // Moves the cursor to the end of the new text.
                et_zljts.setSelection(et_zljts.length());
                break;
            }
            case R.id.tv_zljts_jian: {
                String Bucket3 = et_zljts.getText().toString().trim();
                // On an empty field the minus button returns at once and does not fill in a
                // default.
                if ("".equals(Bucket3) || Bucket3 == null) {
                    return;
                } else {
                    float f = Float.parseFloat(et_zljts.getText().toString().trim());
                    // Values of zero or below are left as they are, so repeated taps stop at 0.0.
                    // From "0.1": 0.1f is about 0.1000000015, and subtracting 0.1 leaves about
                    // 1.5e-9, which formats as "0.0". The next tap sees 0 and does nothing.
                    if (f > 0) {
                        totalBucketNumber = String.format(Locale.US, "%.1f", f - 0.1);
                        et_zljts.setText(totalBucketNumber);
                        et_zljts.setSelection(et_zljts.length());
                    } else {

                    }
                }
                break;
            }
            case R.id.tv_zljbs_jia: {
                String Package = et_zljbs.getText().toString().trim();
                if ("".equals(Package) || Package == null) {
                    et_zljbs.setText("0");
                }
                // The package field must hold a whole number, because Integer.parseInt reads it;
                // "4" becomes "5".
                Integer p = Integer.parseInt(et_zljbs.getText().toString().trim());
                totalPackageNumber = String.valueOf(p + 1);
                et_zljbs.setText(totalPackageNumber);
                et_zljbs.setSelection(et_zljbs.length());
                break;
            }
            case R.id.tv_zljbs_jian: {
                String Package3 = et_zljbs.getText().toString().trim();
                if ("".equals(Package3) || Package3 == null) {
                    return;
                } else {
                    Integer p3 = Integer.parseInt(et_zljbs.getText().toString().trim());
                    // The count stops at 0: "1" becomes "0", and a further tap leaves it there.
                    if (p3 > 0) {
                        totalPackageNumber = String.valueOf(p3 - 1);
                        et_zljbs.setText(totalPackageNumber);
                        et_zljbs.setSelection(et_zljbs.length());
                    } else {

                    }
                }
                break;
            }

            // Rows 2 to 4 repeat row 1's plus and minus logic on their own fields and total
            // strings.
            case R.id.tv_zljts_jia2: {

                String Bucket2 = et_zljts2.getText().toString().trim();
                if ("".equals(Bucket2) || Bucket2 == null) {
                    et_zljts2.setText("0.0");
                }
                float b2 = Float.parseFloat(et_zljts2.getText().toString().trim());
                totalBucketNumber2 = String.format(Locale.US, "%.1f", b2 + 0.1);
                et_zljts2.setText(totalBucketNumber2);
                et_zljts2.setSelection(et_zljts2.length());
                break;
            }
            // This case and several below have no braces, so their local variables share the whole
            // switch scope. That is why each one carries a distinct name.
            case R.id.tv_zljts_jian2:
                String Bucket2_2 = et_zljts2.getText().toString().trim();
                if ("".equals(Bucket2_2) || Bucket2_2 == null) {
                    return;
                } else {
                    float f2 = Float.parseFloat(et_zljts2.getText().toString().trim());
                    if (f2 > 0) {
                        totalBucketNumber2 = String.format(Locale.US, "%.1f", f2 - 0.1);
                        et_zljts2.setText(totalBucketNumber2);
                        et_zljts2.setSelection(et_zljts2.length());
                    } else {

                    }
                }
                break;

            case R.id.tv_zljbs_jia2: {
                String Package2 = et_zljbs2.getText().toString().trim();
                if ("".equals(Package2) || Package2 == null) {
                    et_zljbs2.setText("0");
                }
                Integer p2 = Integer.parseInt(et_zljbs2.getText().toString().trim());
                totalPackageNumber2 = String.valueOf(p2 + 1);
                et_zljbs2.setText(totalPackageNumber2);
                et_zljbs2.setSelection(et_zljbs2.length());
                break;
            }
            case R.id.tv_zljbs_jian2:
                String Package2_2 = et_zljbs2.getText().toString().trim();
                if ("".equals(Package2_2) || Package2_2 == null) {
                    return;
                } else {
                    Integer p2_2 = Integer.parseInt(et_zljbs2.getText().toString().trim());
                    if (p2_2 > 0) {
                        totalPackageNumber2 = String.valueOf(p2_2 - 1);
                        et_zljbs2.setText(totalPackageNumber2);
                        et_zljbs2.setSelection(et_zljbs2.length());
                    } else {

                    }
                }
                break;


            // Row 3 bucket plus, same rule as row 1: an empty field becomes "0.0" before adding
            // 0.1.
            case R.id.tv_zljts_jia3:

                String Bucket3_3 = et_zljts3.getText().toString().trim();
                if ("".equals(Bucket3_3) || Bucket3_3 == null) {
                    et_zljts3.setText("0.0");
                }
                float b3 = Float.parseFloat(et_zljts3.getText().toString().trim());
                totalBucketNumber3 = String.format(Locale.US, "%.1f", b3 + 0.1);
                et_zljts3.setText(totalBucketNumber3);
                et_zljts3.setSelection(et_zljts3.length());
                break;
            case R.id.tv_zljts_jian3:
                String Bucket3_3_3 = et_zljts3.getText().toString().trim();
                if ("".equals(Bucket3_3_3) || Bucket3_3_3 == null) {
                    return;
                } else {
                    float f3 = Float.parseFloat(et_zljts3.getText().toString().trim());
                    if (f3 > 0) {
                        totalBucketNumber3 = String.format(Locale.US, "%.1f", f3 - 0.1);
                        et_zljts3.setText(totalBucketNumber3);
                        et_zljts3.setSelection(et_zljts3.length());
                    } else {

                    }
                }
                break;

            // Row 3 package plus; an empty field becomes "0" before adding 1.
            case R.id.tv_zljbs_jia3:
                String Package3_3 = et_zljbs3.getText().toString().trim();
                if ("".equals(Package3_3) || Package3_3 == null) {
                    et_zljbs3.setText("0");
                }
                Integer p3_3 = Integer.parseInt(et_zljbs3.getText().toString().trim());
                totalPackageNumber3 = String.valueOf(p3_3 + 1);
                et_zljbs3.setText(totalPackageNumber3);
                et_zljbs3.setSelection(et_zljbs3.length());
                break;
            case R.id.tv_zljbs_jian3:
                String Package3_3_3 = et_zljbs3.getText().toString().trim();
                if ("".equals(Package3_3_3) || Package3_3_3 == null) {
                    return;
                } else {
                    Integer p3_3_3 = Integer.parseInt(et_zljbs3.getText().toString().trim());
                    if (p3_3_3 > 0) {
                        totalPackageNumber3 = String.valueOf(p3_3_3 - 1);
                        et_zljbs3.setText(totalPackageNumber3);
                        et_zljbs3.setSelection(et_zljbs3.length());
                    } else {

                    }
                }
                break;

            // Row 4 bucket plus, same rule as row 1.
            case R.id.tv_zljts_jia4:

                String Bucket4_4 = et_zljts4.getText().toString().trim();
                if ("".equals(Bucket4_4) || Bucket4_4 == null) {
                    et_zljts4.setText("0.0");
                }
                float b4 = Float.parseFloat(et_zljts4.getText().toString().trim());
                totalBucketNumber4 = String.format(Locale.US, "%.1f", b4 + 0.1);
                et_zljts4.setText(totalBucketNumber4);
                et_zljts4.setSelection(et_zljts4.length());
                break;
            case R.id.tv_zljts_jian4:
                String Bucket4_4_4 = et_zljts4.getText().toString().trim();
                if ("".equals(Bucket4_4_4) || Bucket4_4_4 == null) {
                    return;
                } else {
                    float f4 = Float.parseFloat(et_zljts4.getText().toString().trim());
                    if (f4 > 0) {
                        totalBucketNumber4 = String.format(Locale.US, "%.1f", f4 - 0.1);
                        et_zljts4.setText(totalBucketNumber4);
                        et_zljts4.setSelection(et_zljts4.length());
                    } else {

                    }
                }
                break;

            // Row 4 package plus, same rule as row 1.
            case R.id.tv_zljbs_jia4:
                String Package4_4 = et_zljbs4.getText().toString().trim();
                if ("".equals(Package4_4) || Package4_4 == null) {
                    et_zljbs4.setText("0");
                }
                Integer p4_4 = Integer.parseInt(et_zljbs4.getText().toString().trim());
                totalPackageNumber4 = String.valueOf(p4_4 + 1);
                et_zljbs4.setText(totalPackageNumber4);
                et_zljbs4.setSelection(et_zljbs4.length());
                break;
            case R.id.tv_zljbs_jian4:
                String Package4_4_4 = et_zljbs4.getText().toString().trim();
                if ("".equals(Package4_4_4) || Package4_4_4 == null) {
                    return;
                } else {
                    Integer p4_4_4 = Integer.parseInt(et_zljbs4.getText().toString().trim());
                    if (p4_4_4 > 0) {
                        totalPackageNumber4 = String.valueOf(p4_4_4 - 1);
                        et_zljbs4.setText(totalPackageNumber4);
                        et_zljbs4.setSelection(et_zljbs4.length());
                    } else {

                    }
                }
                break;
            // The add buttons map rows to photo slots: row 1 uses 1 and 2, row 2 uses 3 and 4, row
            // 3 uses 5 and 6, and row 4 uses 7 and 8.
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

            case R.id.rl_collector_time:
                // Opens with the current hour and minute selected. A pick replaces the collection
                // time label with the picker's hour and minute strings joined by a colon.
                Calendar calendar = Calendar.getInstance();
                TimePicker picker = new TimePicker(this, 3);
                picker.setRangeStart(0, 0);//00:00
                picker.setRangeEnd(23, 59);//23:59
                picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextSize(15);
                picker.setSubmitTextSize(15);
                picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
                picker.setSelectedItem(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tv_collect_time.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;

            case R.id.rl_garbage_type:
                // typeStatus records which row asked. All four rows share REQUEST_CODE, and
                // onActivityResult tells the answers apart only by this field.
                typeStatus = 1;
                startActivityForResult(new Intent(this, GarbageTypeActivity.class), REQUEST_CODE);
                break;

            case R.id.rl_garbage_type2:
                typeStatus = 2;
                startActivityForResult(new Intent(this, GarbageTypeActivity.class), REQUEST_CODE);
                break;

            case R.id.rl_garbage_type3:
                typeStatus = 3;
                startActivityForResult(new Intent(this, GarbageTypeActivity.class), REQUEST_CODE);
                break;

            case R.id.rl_garbage_type4:
                typeStatus = 4;
                startActivityForResult(new Intent(this, GarbageTypeActivity.class), REQUEST_CODE);
                break;

            case R.id.rl_box_room:
                // Marks roomCOde as "bind", then opens room binding with ROOM_REQUEST_CODE.
                roomCOde = "bind";
                startActivityForResult(new Intent(this, BindingBoxRoomActivity.class), ROOM_REQUEST_CODE);
                break;

            case R.id.tv_submit:

                // Submit reads the time and all eight count fields, turns each slot's picture list
                // into a list of ids, rebuilds submitList and posts it.
                String collectorTime = tv_collect_time.getText().toString().trim();

                String Bucket = et_zljts.getText().toString().trim();
                String Package = et_zljbs.getText().toString().trim();

                String Bucket2 = et_zljts2.getText().toString().trim();
                String Package2 = et_zljbs2.getText().toString().trim();

                String Bucket3 = et_zljts3.getText().toString().trim();
                String Package3 = et_zljbs3.getText().toString().trim();

                String Bucket4 = et_zljts4.getText().toString().trim();
                String Package4 = et_zljbs4.getText().toString().trim();

                // Only row 1 gets defaults for empty fields: "0.0" buckets and "0" packages. Rows
                // 2 to 4 are sent with their text as it is, empty text included.
                if (Bucket.isEmpty()) {
                    Bucket = "0.0";
                }
                if (Package.isEmpty()) {
                    Package = "0";
                }

                // Each slot's id list starts empty, and an empty list is what gets sent for a slot
                // with no pictures.
                List<String> pictures11List = new ArrayList<>();
                List<String> pictures12List = new ArrayList<>();

                // Joins the ids with commas, drops the trailing comma, then splits again, giving
                // the ids in list order. For example, ids 15 and 16 become "15,16,", then "15,16",
                // then ["15", "16"]. Arrays.asList returns a fixed-size list.
                if (picture11List.size() > 0) {
                    StringBuilder pictrue11sb = new StringBuilder();
                    for (int i = 0; i < picture11List.size(); i++) {
                        pictrue11sb.append(picture11List.get(i).getId());
                        pictrue11sb.append(",");
                    }
                    if (pictrue11sb.length() > 0) {
                        pictrue11sb.deleteCharAt(pictrue11sb.length() - 1);
                        pictures11List = Arrays.asList(String.valueOf(pictrue11sb).split(","));
                    }
                }


                // The same join and split for slot 2. The six slots below repeat it for rows 2 to
                // 4.
                if (picture12List.size() > 0) {
                    StringBuilder pictrue12sb = new StringBuilder();
                    for (int i = 0; i < picture12List.size(); i++) {
                        pictrue12sb.append(picture12List.get(i).getId());
                        pictrue12sb.append(",");
                    }
                    if (pictrue12sb.length() > 0) {
                        pictrue12sb.deleteCharAt(pictrue12sb.length() - 1);
                        pictures12List = Arrays.asList(String.valueOf(pictrue12sb).split(","));
                    }
                }


                // Row 2: slot 3 feeds pictureList and slot 4 feeds picture2List.
                List<String> pictures21List = new ArrayList<>();
                List<String> pictures22List = new ArrayList<>();

                if (picture21List.size() > 0) {
                    StringBuilder pictrue21sb = new StringBuilder();
                    for (int i = 0; i < picture21List.size(); i++) {
                        pictrue21sb.append(picture21List.get(i).getId());
                        pictrue21sb.append(",");
                    }
                    if (pictrue21sb.length() > 0) {
                        pictrue21sb.deleteCharAt(pictrue21sb.length() - 1);
                        pictures21List = Arrays.asList(String.valueOf(pictrue21sb).split(","));
                    }
                }


                if (picture22List.size() > 0) {
                    StringBuilder pictrue22sb = new StringBuilder();
                    for (int i = 0; i < picture22List.size(); i++) {
                        pictrue22sb.append(picture22List.get(i).getId());
                        pictrue22sb.append(",");
                    }
                    if (pictrue22sb.length() > 0) {
                        pictrue22sb.deleteCharAt(pictrue22sb.length() - 1);
                        pictures22List = Arrays.asList(String.valueOf(pictrue22sb).split(","));
                    }
                }

                // Row 3: slots 5 and 6.
                List<String> pictures31List = new ArrayList<>();
                List<String> pictures32List = new ArrayList<>();

                if (picture31List.size() > 0) {
                    StringBuilder pictrue31sb = new StringBuilder();
                    for (int i = 0; i < picture31List.size(); i++) {
                        pictrue31sb.append(picture31List.get(i).getId());
                        pictrue31sb.append(",");
                    }
                    if (pictrue31sb.length() > 0) {
                        pictrue31sb.deleteCharAt(pictrue31sb.length() - 1);
                        pictures31List = Arrays.asList(String.valueOf(pictrue31sb).split(","));
                    }
                }


                if (picture32List.size() > 0) {
                    StringBuilder pictrue32sb = new StringBuilder();
                    for (int i = 0; i < picture32List.size(); i++) {
                        pictrue32sb.append(picture32List.get(i).getId());
                        pictrue32sb.append(",");
                    }
                    if (pictrue32sb.length() > 0) {
                        pictrue32sb.deleteCharAt(pictrue32sb.length() - 1);
                        pictures32List = Arrays.asList(String.valueOf(pictrue32sb).split(","));
                    }
                }

                // Row 4: slots 7 and 8.
                List<String> pictures41List = new ArrayList<>();
                List<String> pictures42List = new ArrayList<>();

                if (picture41List.size() > 0) {
                    StringBuilder pictrue41sb = new StringBuilder();
                    for (int i = 0; i < picture41List.size(); i++) {
                        pictrue41sb.append(picture41List.get(i).getId());
                        pictrue41sb.append(",");
                    }
                    if (pictrue41sb.length() > 0) {
                        pictrue41sb.deleteCharAt(pictrue41sb.length() - 1);
                        pictures41List = Arrays.asList(String.valueOf(pictrue41sb).split(","));
                    }
                }

                if (picture42List.size() > 0) {
                    StringBuilder pictrue42sb = new StringBuilder();
                    for (int i = 0; i < picture42List.size(); i++) {
                        pictrue42sb.append(picture42List.get(i).getId());
                        pictrue42sb.append(",");
                    }
                    if (pictrue42sb.length() > 0) {
                        pictrue42sb.deleteCharAt(pictrue42sb.length() - 1);
                        pictures42List = Arrays.asList(String.valueOf(pictrue42sb).split(","));
                    }
                }
                // Clearing first means a repeated tap, for example after a failed request, does
                // not send earlier rows twice.
                submitList.clear();
                // For "7", all four rows are sent, each with its own counts, type id and two
                // picture id lists. All four share the collection time, coordinates and address.
                if ("7".equals(garbageType)) {
                    RegeListBean busGarbage = new RegeListBean();
                    // Every new row gets id "0" and range "0.0". The computed range field is not
                    // used here.
                    busGarbage.setId("0");
                    busGarbage.setCollectorTime(collectorTime);
                    busGarbage.setBarrelageNumber(Bucket);
                    busGarbage.setPackageNumber(Package);
                    busGarbage.setGarbageType(garbageTypeId);
                    // The coordinates come from the last fix, or are 0 and 0 if none has
                    // succeeded.
                    busGarbage.setLongitude(String.valueOf(longitude));
                    busGarbage.setLatitude(String.valueOf(latitude));
                    busGarbage.setAddress(locationAddress);
                    busGarbage.setRange("0.0");
                    busGarbage.setPictureList(pictures11List);
                    busGarbage.setPicture2List(pictures12List);
                    submitList.add(busGarbage);
                    RegeListBean ebikeGarbage = new RegeListBean();
                    ebikeGarbage.setId("0");
                    ebikeGarbage.setCollectorTime(collectorTime);
                    ebikeGarbage.setBarrelageNumber(Bucket2);
                    ebikeGarbage.setPackageNumber(Package2);
                    ebikeGarbage.setGarbageType(garbageTypeId2);
                    ebikeGarbage.setLongitude(String.valueOf(longitude));
                    ebikeGarbage.setLatitude(String.valueOf(latitude));
                    ebikeGarbage.setAddress(locationAddress);
                    ebikeGarbage.setRange("0.0");
                    ebikeGarbage.setPictureList(pictures21List);
                    ebikeGarbage.setPicture2List(pictures22List);
                    submitList.add(ebikeGarbage);
                    RegeListBean groomGarbage = new RegeListBean();
                    groomGarbage.setId("0");
                    groomGarbage.setCollectorTime(collectorTime);
                    groomGarbage.setBarrelageNumber(Bucket3);
                    groomGarbage.setPackageNumber(Package3);
                    groomGarbage.setGarbageType(garbageTypeId3);
                    groomGarbage.setLongitude(String.valueOf(longitude));
                    groomGarbage.setLatitude(String.valueOf(latitude));
                    groomGarbage.setAddress(locationAddress);
                    groomGarbage.setRange("0.0");
                    groomGarbage.setPictureList(pictures31List);
                    groomGarbage.setPicture2List(pictures32List);
                    submitList.add(groomGarbage);
                    RegeListBean electricityGarbage = new RegeListBean();
                    electricityGarbage.setId("0");
                    electricityGarbage.setCollectorTime(collectorTime);
                    electricityGarbage.setBarrelageNumber(Bucket4);
                    electricityGarbage.setPackageNumber(Package4);
                    electricityGarbage.setGarbageType(garbageTypeId4);
                    electricityGarbage.setLongitude(String.valueOf(longitude));
                    electricityGarbage.setLatitude(String.valueOf(latitude));
                    electricityGarbage.setAddress(locationAddress);
                    electricityGarbage.setRange("0.0");
                    electricityGarbage.setPictureList(pictures41List);
                    electricityGarbage.setPicture2List(pictures42List);
                    submitList.add(electricityGarbage);
                } else {
                    // With any garbageType other than "7", the type sent is the incoming
                    // garbageType extra unless the row 1 type picker has replaced garbageTypeId.
                    RegeListBean regeListBean = new RegeListBean();
                    regeListBean.setId("0");
                    regeListBean.setCollectorTime(collectorTime);
                    regeListBean.setBarrelageNumber(Bucket);
                    regeListBean.setPackageNumber(Package);
                    regeListBean.setGarbageType(garbageTypeId);
                    regeListBean.setLongitude(String.valueOf(longitude));
                    regeListBean.setLatitude(String.valueOf(latitude));
                    regeListBean.setAddress(locationAddress);
                    regeListBean.setRange("0.0");
                    regeListBean.setPictureList(pictures11List);
                    regeListBean.setPicture2List(pictures12List);
                    submitList.add(regeListBean);
                }
                // The request runs even when every count is zero and there are no pictures.
                createTM_JobInformation(submitList);
                break;
        }
    }

    /**
     * Opens the album for up to nine images, with camera capture enabled. Each chosen file is
     * compressed and uploaded on its own, and each upload that succeeds adds one picture to the
     * slot given by pictureType (1 to 8).
     */
    private void selectPhoto(int pictureType) {
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(9)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // 686 matches the requestCode set on the builder above. Any other code
                        // shows the selection failure toast.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    // The original file size is only logged.
                                    File oldStrFile = new File(result.get(i).getPath());
                                    LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(oldStrFile.length()));
                                    // Compresses to JPEG at quality 80, within 720 by 1440. The
                                    // file is named after the app package and written to the
                                    // public Pictures directory, with the original file's path
                                    // appended to that directory path.
                                    File actualImage = new CompressHelper.Builder(TmScanLinesCollectorRegActivity.this)
                                            .setMaxWidth(720)  // 最大宽度为720
                                            .setMaxHeight(1440) // 最大高度为1440
                                            .setQuality(80)    // 压缩质量为80
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(getPackageName())
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(i).getPath())
                                            .build()
                                            .compressToFile(oldStrFile);
                                    // Each file is a separate request, so picking nine images
                                    // opens the loading dialog nine times. Pictures are added in
                                    // the order responses arrive, which need not match selection
                                    // order.
                                    postFileToServerOne(actualImage, pictureType);
                                }
                            }
                        } else {
                            showToast(TmScanLinesCollectorRegActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling the album does nothing.
                    @Override
                    public void onAction(@NonNull int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * Uploads one file as multipart form data together with the session token. On status 1 it
     * records the returned dataId with the local file path in the list for slot type.
     */
    public void postFileToServerOne(File val, int type) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());

        // Creates a new OkHttpClient for each upload, and enqueue runs the call on OkHttp's own
        // thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), val);
        // The part name carries the capture context: the date-time with slashes turned into
        // dashes, then locationAddress, then longitude and latitude. Before any fix this gives
        // "<date-time>;<address>;0.0,0.0.png".
        String dateTime = DateUtil.getDateTime().replace("/", "-");
        String s = dateTime + ";" + locationAddress + ";" + longitude + "," + latitude;
        String picName = s + ".png";
        LogUtils.i("pic.name == " + picName);
        builder.addFormDataPart("data", picName, imageBody);
        // The token is added as a plain form field after the file part.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the dialog and shows a message. No picture is added.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    public void run() {
                        showToast(TmScanLinesCollectorRegActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    // Text that JsonUtil.isGoodJson rejects shows the failure toast, and so does
                    // any status other than 1.
                    if (JsonUtil.isGoodJson(json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                int status = jsonObject.getIntValue("status");

                                if (status == 1) {
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(jsonObject.getString("dataId"));
                                    // setImageUrl stores the local compressed file's path, via
                                    // File's string form, and the grid adapters receive it through
                                    // setData.
                                    bean.setImageUrl(val + "");
                                    // For each slot: hide its add button, show its grid, append
                                    // the picture and set the adapter again so the grid rebuilds.
                                    // A type outside 1 to 8 adds nothing.
                                    switch (type) {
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
                                    showToast(TmScanLinesCollectorRegActivity.this, "上传图片失败");
                                }

                            }
                        });
                    } else {
                        showToast(TmScanLinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * Posts the rows as JSON, with the token, truckId and roomId alongside them under "list". On
     * status 1 the returned records become NumberListBean items, are handed back under "data" with
     * result code REQUEST_NEW_QR_CODE, and the activity finishes.
     */
    private void createTM_JobInformation(List<RegeListBean> regeListBean) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("truckId", truckId);
        map.put("roomId", roomId);
        map.put("list", regeListBean);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.CreateTM_JobInformation,
                map,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject json) {
                        closeLoadingDialog();
                        // If the reply fails the JSON check, the dialog closes and nothing else
                        // happens.
                        if (JsonUtil.isGoodJson(json.toString())) {
                            Log.i("TAG", json.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The reply is mapped onto CreateJobInformationBean, and seven
                                    // fields of each data entry are copied into a new
                                    // NumberListBean in the same order.
                                    CreateJobInformationBean createJobInformationBean = json.toJavaObject(CreateJobInformationBean.class);
                                    if (createJobInformationBean.getStatus() == 1) {
                                        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberListBeans = new ArrayList<>();
                                        for (int i = 0; i < createJobInformationBean.getData().size(); i++) {
                                            LinesCollectorBean.DataBean.ListBean.NumberListBean numberListBean = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                            numberListBean.setGarbageTypeName(createJobInformationBean.getData().get(i).getGarbageTypeName());
                                            numberListBean.setPackageNumber(createJobInformationBean.getData().get(i).getPackageNumber());
                                            numberListBean.setTime(createJobInformationBean.getData().get(i).getTime());
                                            numberListBean.setId(createJobInformationBean.getData().get(i).getId());
                                            numberListBean.setBarrelageNumber(createJobInformationBean.getData().get(i).getBarrelageNumber());
                                            numberListBean.setGarbageType(createJobInformationBean.getData().get(i).getGarbageType());
                                            numberListBean.setIsQualified(createJobInformationBean.getData().get(i).getIsQualified());
                                            numberListBeans.add(numberListBean);
                                        }
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", (Serializable) numberListBeans);
                                        intent.putExtras(bundle);
                                        setResult(REQUEST_NEW_QR_CODE, intent);
                                        finish();
                                    } else {
                                        // On any status other than 1 the server's msg is shown.
                                        // The screen stays open with its inputs, so submit can be
                                        // tapped again.
                                        showToast(TmScanLinesCollectorRegActivity.this, json.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failures also leave the screen open with its inputs.
                        closeLoadingDialog();
                        showToast(TmScanLinesCollectorRegActivity.this, "服务器响应失败");
                    }
                }
        );
    }

    /**
     * Location starts in onCreate, before onResume checks or asks for the location permission, and
     * starts again once that permission is granted.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // setOnceLocation(true) delivers a single fix per start, which is why a permission grant
        // calls startLocation again.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are not accepted.
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                // The label shows only city plus district, while locationAddress also appends the
                // street, street number and description.
                String address = aMapLocation.getCity() + aMapLocation.getDistrict();
                locationAddress = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getDescription();
                tv_address.setText(address);
                mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                // range holds DistanceUtil's result for the room's stored coordinates against this
                // fix, as text.
                range = String.valueOf(DistanceUtil.distance(roomCodeBean.getLongitude(), roomCodeBean.getLatitude(), longitude, latitude));
            } else {
                longitude = 0;
                latitude = 0;
            }
        } else {
            longitude = 0;
            latitude = 0;
            Log.e("AmapError", "location Error, location is null");
            showToast(this, "定位失败");
        }

    }

    @Override
    public void picOnclick(int position, int type) {
        switch (type) {
            case 1:
                picture11List.remove(position);
                picture11Adapter.setData(picture11List);
                gv_qjPicture.setAdapter(picture11Adapter);
                break;
            case 2:
                picture12List.remove(position);
                picture12Adapter.setData(picture12List);
                gv_bhgPicture.setAdapter(picture12Adapter);
                break;
            case 3:
                picture21List.remove(position);
                picture21Adapter.setData(picture21List);
                gv_qjPicture2.setAdapter(picture21Adapter);
                break;

            case 4:
                picture22List.remove(position);
                picture22Adapter.setData(picture22List);
                gv_bhgPicture2.setAdapter(picture22Adapter);
                break;

            case 5:
                picture31List.remove(position);
                picture31Adapter.setData(picture31List);
                gv_qjPicture3.setAdapter(picture31Adapter);
                break;

            case 6:
                picture32List.remove(position);
                picture32Adapter.setData(picture32List);
                gv_bhgPicture3.setAdapter(picture32Adapter);
                break;

            case 7:
                picture41List.remove(position);
                picture41Adapter.setData(picture41List);
                gv_qjPicture4.setAdapter(picture41Adapter);
                break;
            case 8:
                picture42List.remove(position);
                picture42Adapter.setData(picture42List);
                gv_bhgPicture4.setAdapter(picture42Adapter);
                break;
        }
    }

    @Override
    public void picOnclick(int position, String jobInformation) {
        examineDialog(position, jobInformation);
    }

    /**
     * tv_photograph confirms: it starts the delete and closes the dialog straight away, before the
     * server answers. tv_cancel only closes the dialog.
     */
    private void examineDialog(int i, String jobInformation) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        AlertDialog dialog = new AlertDialog(this, view, Gravity.CENTER);
        dialog.show();
        view.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delTM_JobInformation(i, jobInformation);
                dialog.dissmiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dissmiss();
            }
        });
    }

    /**
     * Deletes one saved record on the server by id. On status 1 it removes the entry at position
     * from numberList and refreshes the list, so position must still match numberList when the
     * reply arrives.
     */
    private void delTM_JobInformation(int position, String id) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("id", id);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DelTM_JobInformation,
                map, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject json) {
                        closeLoadingDialog();
                        Log.i("TAG", json.toString());
                        if (JsonUtil.isGoodJson(json.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (json.getIntValue("status") == 1) {
                                        showToast(TmScanLinesCollectorRegActivity.this, "删除成功");
                                        // Removal is by index. The list and adapter are set again
                                        // so the view shows the shorter list.
                                        numberList.remove(position);
                                        collectorRegAdapter.setData(numberList);
                                        lv_collector_reg.setAdapter(collectorRegAdapter);
                                        collectorRegAdapter.notifyDataSetChanged();
                                    } else {
                                        showToast(TmScanLinesCollectorRegActivity.this, json.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                        showToast(TmScanLinesCollectorRegActivity.this, "服务器响应失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            switch (typeStatus) {
                case 1:
                    // Only row 1 also keeps the name in garbageTypeName.
                    garbageTypeId = String.valueOf(data.getIntExtra("id", 0));
                    garbageTypeName = data.getStringExtra("name");
                    tv_garbage_type.setText(garbageTypeName);
                    break;
                case 2:
                    garbageTypeId2 = String.valueOf(data.getIntExtra("id", 0));
                    tv_garbage_type2.setText(data.getStringExtra("name"));
                    break;
                case 3:
                    garbageTypeId3 = String.valueOf(data.getIntExtra("id", 0));
                    tv_garbage_type3.setText(data.getStringExtra("name"));
                    break;
                case 4:
                    garbageTypeId4 = String.valueOf(data.getIntExtra("id", 0));
                    tv_garbage_type4.setText(data.getStringExtra("name"));
                    break;
                default:
                    // The returned list replaces numberList even when it is null or empty, but the
                    // view is rebound only when the list has items.
                    numberList = (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) data.getSerializableExtra("data");
                    if (numberList != null && numberList.size() > 0) {
                        collectorRegAdapter.setData(numberList);
                        lv_collector_reg.setAdapter(collectorRegAdapter);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) numberList);
            intent.putExtras(bundle);
            setResult(REQUEST_CODE, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
