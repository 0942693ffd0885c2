/*
 * Shows the community, address and garbage type carried by the intent's notice order, loads that
 * community's job records from the ERP service, and lets the user submit a recovery request.
 * onCreate fills the header from the intent bean and then calls getGarbageRoomJobList. Its
 * response fills three shared fields: jobInformationIdList, correctionPictureList and
 * approveDetailList. The pictures feed the horizontal PhotoAlbumAdapter strip, where a tap opens a
 * full-screen ImageTrans viewer, and the approval details feed the audit log list. Tapping
 * tv_recovery sends jobInformationIdList through tM_JobInformationLogEdit and closes the screen on
 * success, so the ids are present only if the fetch has finished first.
 */
package com.brireria.activity.BoxRoom;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.bumptech.glide.Glide;
import com.brireria.R;
import com.brireria.adapter.AuditLoggingAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.LookPhoto.CustomTransform;
import com.brireria.view.LookPhoto.MyImageLoad;
import com.brireria.view.LookPhoto.MyImageTransAdapter;
import com.brireria.view.LookPhoto.MyProgressBarGet;
import com.brireria.view.SpaceItemDecoration;

import it.liuting.imagetrans.ImageTrans;
import it.liuting.imagetrans.ScaleType;
import it.liuting.imagetrans.listener.SourceImageViewGet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TmApplyRecoveryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;
    @BindView(R.id.tv_recovery)
    TextView tv_recovery;


    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    private PhotoAlbumAdapter imageAdapter;

    @BindView(R.id.ll_audit_logging)
    LinearLayout ll_audit_logging;
    @BindView(R.id.lv_audit_logging)
    ListView lv_audit_logging;

    private AuditLoggingAdapter loggingAdapter;


    /**
     * Each later job with a non-empty approval list replaces this list instead of being merged
     * into it, so it ends up holding the last such job's details.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();
    /**
     * Holds one list of correction pictures per job; the response handler flattens these into a
     * single URL list for the image strip.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.CorrectionPictureListBean>> correctionPictureList = new ArrayList<>();

    /**
     * Both values come from the intent bean and are sent as request parameters; garbageType also
     * picks the icon in onCreate.
     */
    private String communityId = "";
    private String garbageType = "";

    /**
     * Holds the ids, as strings, of jobs whose isQualified is 0; it is sent unchanged as
     * jobInformationIds in the recovery request.
     */
    private List<String> jobInformationIdList = new ArrayList<>();
    /**
     * This is a field, not a local, so once it is cleared no later response adds pictures.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_apply_recovery);
        ButterKnife.bind(this);
        tv_title.setText("申请恢复");

        // The extra "noticeOrderBean" must hold an OpenNoticeOrderBean.ListBean; every header
        // field below is read from it.
        OpenNoticeOrderBean.ListBean noticeOrderBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        communityId = noticeOrderBean.getId();
        garbageType = noticeOrderBean.getGarbageType();

        // garbageType must be non-null, because a switch on a null String throws
        // NullPointerException. Codes 2, 3 and 6 share one image, and any unmatched code leaves
        // the icon as the layout sets it.
        switch (garbageType) {
            case "1":
                iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "3":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
        }
        tv_community.setText(noticeOrderBean.getCommunityName());
        tv_address.setText(noticeOrderBean.getAddress());
        // Street and committee names are joined by two spaces, so "X" and "Y" give "X  Y".
        tv_street.setText(new StringBuilder().append(noticeOrderBean.getStreetName()).append("  ").append(noticeOrderBean.getCommitteeName()).toString());

        // The adapter is created before the fetch so that both response branches can use it.
        loggingAdapter = new AuditLoggingAdapter(this);
        //红黄绿桶点详情
        getGarbageRoomJobList();
    }

    @OnClick({R.id.fl_back, R.id.tv_recovery})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_recovery:
                //申请恢复
                tM_JobInformationLogEdit();
                break;
            default:
                break;
        }
    }


    //红黄绿桶点详情
    private void getGarbageRoomJobList() {
        // Both the response and failure callbacks close this dialog.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("startDate", TimeDateUtils.getDate());
        map.put("garbageType", garbageType);
        // Page 1 with a size of 1000 asks for one page of up to 1000 entries, and no further pages
        // are requested.
        map.put("pageIndex", "1");
        map.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageRoomJobList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final com.alibaba.fastjson.JSONObject jsonObject) {
                // The dialog closes on every response, including malformed JSON or a status other
                // than 1, before any parsing.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // Only well-formed JSON is parsed; any other response leaves the screen and fields
                // unchanged.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // All field and view updates run inside runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean bean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            if (bean != null) {
                                // Any status other than 1 changes nothing.
                                if (bean.getStatus() == 1) {
                                    if (bean.getData().getPointModelList() != null) {
                                        if (bean.getData().getPointModelList().size() > 0) {
                                            //遍历点列表
                                            for (int i = 0; i < bean.getData().getPointModelList().size(); i++) {
                                                //遍历作业信息
                                                if (bean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                                // Each job does three things: its id is collected if
                                                // unqualified, its pictures may be taken, and its
                                                // approval list may replace approveDetailList.
                                                for (int j = 0; j < bean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {
                                                    // For example, jobs with id 12 (isQualified 0) and
                                                    // id 13 (isQualified 1) leave jobInformationIdList
                                                    // as ["12"].
                                                    if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getIsQualified() == 0) {
                                                        jobInformationIdList.add(String.valueOf(bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getId()));
                                                    }
                                                    // isFirst is cleared after the very first job
                                                    // reached, whether or not that job had pictures.
                                                    // Only that job's correction pictures can be added.
                                                    if (isFirst) {
                                                        //控制重复添加
                                                        if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList().size() > 0) {
                                                            correctionPictureList.add(bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList());
                                                        }
                                                        isFirst = false;
                                                    }
                                                    if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList() != null) {
                                                        if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                            approveDetailList = bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Flattening turns [[a, b], [c]] into [a, b, c], keeping
                                        // the original order.
                                        if (correctionPictureList.size() > 0) {
                                            List<String> imageList = new ArrayList<>();
                                            for (int i = 0; i < correctionPictureList.size(); i++) {
                                                for (int j = 0; j < correctionPictureList.get(i).size(); j++) {
                                                    imageList.add(correctionPictureList.get(i).get(j).getPictureUrl());
                                                }
                                            }
                                            // The layout manager, the 20-unit spacing decoration
                                            // and the adapter are attached only when at least one
                                            // picture was found; otherwise rv_image has no
                                            // adapter.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(TmApplyRecoveryActivity.this);
                                            //设置RecyclerView 布局
                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            rv_image.setLayoutManager(layoutManager);
                                            imageAdapter = new PhotoAlbumAdapter(TmApplyRecoveryActivity.this);
                                            //添加分割线
                                            rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                            rv_image.setAdapter(imageAdapter);
                                            // setData swaps the list reference, so
                                            // notifyDataSetChanged is needed to make the strip
                                            // redraw.
                                            imageAdapter.setData(imageList);
                                            imageAdapter.notifyDataSetChanged();
                                        }

                                        // The audit section becomes visible only for a non-empty
                                        // approval list; otherwise it keeps its layout visibility.
                                        if (approveDetailList.size() > 0) {
                                            ll_audit_logging.setVisibility(View.VISIBLE);
                                            loggingAdapter.setData(approveDetailList);
                                            lv_audit_logging.setAdapter(loggingAdapter);
                                        }

                                    } else {
                                        // This branch runs when the point list is null; it only
                                        // notifies the audit adapter and fills no lists.
                                        loggingAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure only the dialog closes; the fields stay as they were and no message
                // is shown.
                closeLoadingDialog();
            }
        });
    }


    //恢复申请
    private void tM_JobInformationLogEdit() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // The id list is sent as it stands. It is empty if the fetch has not finished, failed, or
        // found no job with isQualified 0.
        map.put("jobInformationIds", jobInformationIdList);
        map.put("state", 80);
        map.put("opreationDate", TimeDateUtils.getDateTime());

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_JobInformationLogEdit, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final com.alibaba.fastjson.JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 shows a toast and closes the screen; any other status keeps
                            // it open with no message.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(TmApplyRecoveryActivity.this, "提交成功");
                                TmApplyRecoveryActivity.this.finish();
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
     * Caches findViewById results per id in a SparseArray, so repeated lookups on a recycled item
     * skip the view-tree search.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <E extends View> E get(int id) {
            // The first call for an id searches itemView and stores the result. A null result is
            // stored too, but the null check makes the next call search again.
            View childView = views.get(id);
            if (childView == null) {
                childView = itemView.findViewById(id);
                views.put(id, childView);
            }
            // The cast is unchecked, so a caller that expects the wrong view type gets a
            // ClassCastException where the value is used.
            return (E) childView;
        }
    }


    /**
     * Displays a URL list as fixed-size thumbnails; a tap on any thumbnail opens the whole list in
     * ImageTrans, starting at that item.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the caller's list by reference without copying it; the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void setData(List<String> images) {
            this.images = images;
        }


        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a bare 260x260-pixel ImageView with no inflated layout.
            // onBindViewHolder relies on this when it casts holder.itemView to ImageView.
            final ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoViewHolder(imageView);
        }

        /**
         * Loads images[position] with Glide, using the no-photo placeholder and a FIT_XY
         * transform, then attaches the listener that opens the viewer.
         */
        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            //加载图片
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int index) {
                                    // Maps a viewer index to an on-screen child by its offset from
                                    // the tapped item. For example, tapping position 5 shown as
                                    // child 2 and paging to index 7 gives child 2 + 7 - 5 = 4.
                                    int firstPosition = rv_image.indexOfChild(holder.itemView);
                                    View imageView = rv_image.getChildAt(firstPosition + index - position);
                                    // getChildAt returns null for an index outside the attached
                                    // children, so items scrolled off screen fall back to the
                                    // tapped view.
                                    if (imageView != null) {
                                        return (ImageView) imageView;
                                    } else {
                                        return (ImageView) holder.itemView;
                                    }
                                }
                            })
                            .setImageLoad(new MyImageLoad())
                            .setNowIndex(position)
                            .setProgressBar(new MyProgressBarGet())
                            .setAdapter(new MyImageTransAdapter())
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows whatever list setData last stored, which starts out empty.
            return images.size();
        }

    }


    /**
     * Opens a date-time picker limited to the range 2018/1/1 to 2030/11/11 and preset to the
     * current time. One is added to Calendar.MONTH because Calendar numbers months from zero.
     */
    public void onYearMonthDayTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined with "/", a space and ":", and the seconds come from
                // TimeDateUtils.getDateTimeSecond() rather than from the picker.
                String getTime = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                //比较时间
                if (TimeDateUtils.compareDate(getTime, TimeDateUtils.getDateTime()) == 1) {
                    showToast(TmApplyRecoveryActivity.this, "申请时间不能小于于当前时间");
                }
            }
        });
        picker.show();
    }
}
