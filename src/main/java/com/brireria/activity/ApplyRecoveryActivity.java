/*
 * Shows one notice order passed in the launching intent, loads its point records from the server
 * and lets the user submit a recovery request for the unqualified jobs found there. initView fills
 * the header views from the intent bean and starts getPointRelationList. That response fills three
 * shared fields (jobInformationIdList, correctionPictureList and approveDetailList), which then
 * feed the horizontal photo strip and the audit-log list. Tapping tv_recovery calls
 * jobInformationLogEdit, which posts the collected ids and closes the screen on success, so it
 * depends on the earlier response having filled the id list. Tapping a photo opens a full-screen
 * viewer that returns to the tapped thumbnail.
 */
package com.brireria.activity;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSONObject;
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

/**
 * @desc: 申请恢复
 */
public class ApplyRecoveryActivity extends BaseActivity {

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
    @BindView(R.id.ll_audit_logging)
    LinearLayout ll_audit_logging;
    @BindView(R.id.lv_audit_logging)
    ListView lv_audit_logging;
    /**
     * Created only when the response holds correction pictures, and stays null otherwise.
     */
    private PhotoAlbumAdapter imageAdapter;
    /**
     * Audit entries of one job. Each job with a non-empty list replaces it, so the last such job
     * in response order wins.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();
    /**
     * Per-job picture lists, later flattened into URL strings for the photo strip.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.CorrectionPictureListBean>> correctionPictureList = new ArrayList<>();
    /**
     * Holds the intent bean's id, which is sent as communityId in the list request.
     */
    private String communityId = "";
    private String garbageType = "";
    /**
     * Ids of jobs whose isQualified is 0, filled by getPointRelationList and sent by
     * jobInformationLogEdit. Entries are only ever appended, never removed.
     */
    private List<String> jobInformationIdList = new ArrayList<>();
    /**
     * Set to false after the first job reached, so pictures come from that one job only. Nothing
     * sets it back to true.
     */
    boolean isFirst = true;
    private AuditLoggingAdapter loggingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.ac_apply_recovery);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title.setText("申请恢复");
        Intent intent = getIntent();
        // The launching intent must carry a non-null serializable "noticeOrderBean" of this type,
        // or the next line throws.
        OpenNoticeOrderBean.ListBean noticeOrderBean = (OpenNoticeOrderBean.ListBean) intent.getSerializableExtra("noticeOrderBean");
        communityId = noticeOrderBean.getId();
        garbageType= noticeOrderBean.getGarbageType();
        // A null garbageType throws here, because switching on a String dereferences it. Any value
        // outside "1" to "6" keeps the image from the layout, and "3" and "6" reuse the image of
        // "2".
        switch (garbageType){
            case "1":
                //干垃圾
                iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
                //湿垃圾
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "3":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                //可回收物
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                //有毒垃圾
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
        }
        tv_community.setText(noticeOrderBean.getCommunityName());
        tv_address.setText(noticeOrderBean.getAddress());
        // Street and committee names are joined by two spaces, and a null name prints as "null"
        // through string concatenation.
        tv_street.setText(noticeOrderBean.getStreetName() + "  " + noticeOrderBean.getCommitteeName());
        // Built here, before the request starts, because the response's else branch calls
        // notifyDataSetChanged on it.
        loggingAdapter = new AuditLoggingAdapter(ApplyRecoveryActivity.this);

        getPointRelationList();
    }

    @OnClick({R.id.fl_back, R.id.tv_recovery})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_recovery:
                //申请恢复
                jobInformationLogEdit();
                break;
        }
    }

    /**
     * Asks for the community's point records for the current date and this garbage type,
     * requesting page 1 with a page size of 1000, both passed as strings. The results land in the
     * fields above and drive the photo strip and the audit log.
     */
    private void getPointRelationList() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        params.put("startDate", TimeDateUtils.getDate());
        params.put("garbageType", garbageType);
        params.put("pageIndex", "1");
        params.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetPointRelationList, params, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {

                // The dialog closes on every response, before the JSON check, so a rejected body
                // still dismisses it.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // Bodies that fail isGoodJson are dropped with no message to the user.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // View work goes through runOnUiThread, which posts it to the main thread or
                    // runs it at once if already there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean bean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            // Only status 1 is processed. Any other status, or a null bean, leaves
                            // the screen as initView left it.
                            if (bean != null && bean.getStatus() == 1) {
                                if (bean.getData().getPointModelList() != null) {
                                    if (bean.getData().getPointModelList().size() > 0) {
                                        for (int i = 0; i < bean.getData().getPointModelList().size(); i++) {
                                            // Points with a null job list are skipped, and an
                                            // empty list simply runs no inner loop.
                                            if (bean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                            for (int j = 0; j < bean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {
                                                // A job with isQualified equal to 0 is marked for
                                                // the recovery request, and its numeric id is stored
                                                // as a string.
                                                if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getIsQualified() == 0) {
                                                    jobInformationIdList.add(String.valueOf(bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getId()));
                                                }
                                                // isFirst is still true only on the first job
                                                // reached, and there j is 0, so the get(0) below is
                                                // the current job. The flag flips even when that job
                                                // has no pictures, so no later job's pictures are
                                                // collected.
                                                if (isFirst) {
                                                    if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList().size() > 0) {
                                                        correctionPictureList.add(bean.getData().getPointModelList().get(i).getJobInformationList().get(0).getCorrectionPictureList());
                                                    }
                                                    isFirst = false;
                                                }
                                                // Example: jobs A, B and C with 2, 0 and 3 audit
                                                // entries leave approveDetailList pointing at C's 3
                                                // entries.
                                                if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                    approveDetailList = bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                }
                                            }
                                        }
                                    }
                                    // Flattens every picture list into URLs in order, so one list
                                    // of 3 pictures gives 3 thumbnails.
                                    if (correctionPictureList.size() > 0) {
                                        List<String> pictureBeanList = new ArrayList<>();
                                        for (int k = 0; k < correctionPictureList.size(); k++) {
                                            for (int l = 0; l < correctionPictureList.get(k).size(); l++) {
                                                pictureBeanList.add(correctionPictureList.get(k).get(l).getPictureUrl());
                                            }
                                        }
                                        // The strip scrolls horizontally, and its layout manager
                                        // and adapter are created only once pictures exist.
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplyRecoveryActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_image.setLayoutManager(linearLayoutManager);
                                        imageAdapter = new PhotoAlbumAdapter(ApplyRecoveryActivity.this);
                                        rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                        rv_image.setAdapter(imageAdapter);
                                        imageAdapter.setData(pictureBeanList);
                                        imageAdapter.notifyDataSetChanged();
                                    }

                                    // The audit section is made visible only when entries exist.
                                    // Otherwise its visibility stays as the layout set it.
                                    if (approveDetailList.size() > 0) {
                                        ll_audit_logging.setVisibility(View.VISIBLE);
                                        loggingAdapter.setData(approveDetailList);
                                        lv_audit_logging.setAdapter(loggingAdapter);
                                    }
                                } else {
                                    // Reached when pointModelList is null. It only refreshes the
                                    // logging adapter with whatever data it already holds.
                                    loggingAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String info) {

                // A failure only dismisses the dialog, with no message shown and no retry.
                closeLoadingDialog();
            }
        });

    }

    /**
     * Turns URL strings into thumbnails and opens the full-screen viewer on tap.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        private Context context;
        private List<String> images = new ArrayList<>();

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list by reference, so the caller must call notifyDataSetChanged
         * afterwards, as the response code does.
         */
        public void setData(List<String> images) {
            this.images = images;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each cell is a bare ImageView of 260 by 260 pixels, so nothing is inflated.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            // Glide shows the placeholder until the URL loads, then applies CustomTransform with
            // FIT_XY.
            Glide.with(context).load(images.get(position)).placeholder(R.mipmap.icon_nophoto).transform(new CustomTransform(context, ScaleType.FIT_XY)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives the whole list and starts at the tapped position.
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {  //点击回原view
                                @Override
                                public ImageView getImageView(int index) {
                                    // Maps a viewer index back to an on-screen child: the tapped
                                    // view's child index plus the distance from the tapped
                                    // position. Example: tapped position 5 sits at child 2 and the
                                    // viewer is now at index 7, giving child 2 + 7 - 5 = 4.
                                    int beginIndex = rv_image.indexOfChild(holder.itemView);
                                    View itemView = rv_image.getChildAt(beginIndex + index - position);
                                    // getChildAt returns null when that item is off screen, and
                                    // the viewer then returns to the tapped thumbnail instead.
                                    if (itemView != null) {
                                        return (ImageView) itemView;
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
            return images.size();
        }
    }

    /**
     * Holder for the single ImageView cell, with view lookups cached by id.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The first call for an id runs findViewById and stores the result. A null result is
         * stored too, so that id is searched again on the next call. The cast is unchecked, so a
         * wrong E fails with ClassCastException at the caller.
         */
        public <E extends View> E get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = this.itemView.findViewById(id);
                views.put(id, view);
            }
            E e = (E) view;
            return e;
        }
    }

    /**
     * Posts the collected job ids with state 80 and the current date-time under the key
     * opreationDate. On status 1 it shows a toast and finishes the activity.
     */
    private void jobInformationLogEdit() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("jobInformationIds", jobInformationIdList);
        params.put("state", 80);
        params.put("opreationDate", TimeDateUtils.getDateTime());
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.JobInformationLogEdit, params, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {

                // Dismissed on any response, before parsing.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int status = jsonObject.getIntValue("status");
                            // Any other status leaves the screen open with no message.
                            if (status == 1) {
                                showToast(ApplyRecoveryActivity.this, "提交成功");
                                finish();
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String info) {

                // A failure only hides the dialog.
                closeLoadingDialog();

            }
        });
    }

    /**
     * Opens a date-time picker preset to now. The picked value is only checked against the current
     * time and is not kept.
     */
    public void onYearMonthDayTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // Calendar.MONTH counts from 0, so in March it is 2 and the picker receives 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {

            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {

                // The picker gives no seconds, so getDateTimeSecond supplies them to complete the
                // year/month/day hour:minute:second string.
                String appointmentTime = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                int i = TimeDateUtils.compareDate(appointmentTime, TimeDateUtils.getDateTime());
                // A compareDate result of 1 shows the warning toast, and any other result does
                // nothing.
                if (i == 1) {
                    showToast(ApplyRecoveryActivity.this, "申请时间不能小于于当前时间");
                }
            }
        });
        picker.show();
    }

}
