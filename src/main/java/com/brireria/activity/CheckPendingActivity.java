/*
 * Shows one order waiting for review and lets the user pass or reject it. onCreate reads the order
 * passed in the intent, fills the header views and the garbage-type icon, then
 * getPointRelationList posts a query for that order's id, date and type. The response fills the
 * shared lists of job ids, unqualified pictures, correction pictures and audit log entries, and
 * the two photo strips and the log list are built from those lists. The pass and no-pass buttons
 * both call jobInformationLogEdit, which submits the collected job ids with a state code and
 * closes the screen on success. Tapping a photo opens a full-screen viewer over that strip's URL
 * list.
 */
package com.brireria.activity;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待审核页面
 **/
public class CheckPendingActivity extends BaseActivity {

    @BindView(R.id.rv_image)
    RecyclerView rv_image;//不合格图片
    @BindView(R.id.rv_image2)
    RecyclerView rv_image2;//矫正图片
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;

    @BindView(R.id.ll_audit_logging)
    LinearLayout ll_audit_logging;
    @BindView(R.id.lv_audit_logging)
    ListView lv_audit_logging;//审核日志
    @BindView(R.id.ll_img2)
    LinearLayout ll_img2;

    /**
     * Created only when the response holds unqualified pictures, so it stays null otherwise.
     */
    private PhotoAlbumAdapter imageAdapter;//不合格返回的图片
    /**
     * Created only when correction pictures were collected, so it stays null otherwise.
     */
    private PhotoAlbum2Adapter image2Adapter;//纠正图片
    /**
     * Created in onCreate before the request starts, so the response handler can always reach it,
     * including in its empty-result branch.
     */
    private AuditLoggingAdapter loggingAdapter;//处理日志

    /**
     * Replaced by reference, not appended to: it ends up holding the last non-empty approve list
     * met in the response loop.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();//处理日志
    /**
     * One inner list per job that has unqualified pictures; these lists are flattened into a
     * single URL list for rv_image.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean>>
            unQualifiedPictureAllList = new ArrayList<>();//不合格图片
    /**
     * Holds at most one inner list per load, because the isFirst block adds to it only once.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.CorrectionPictureListBean>>
            correctionPictureList = new ArrayList<>();//纠正图片
    /**
     * Holds the intent item's getId() and is sent as the communityId filter.
     */
    private String communityId = "";
    private String garbageType = "";
    private String opreationDate = "";
    /**
     * Ids of jobs whose isQualified is 0, collected by the load and sent by both decision buttons;
     * it is empty until the response has been handled.
     */
    private List<String> jobInformationIdList = new ArrayList<>();
    /**
     * Cleared after the first job visited, so correction pictures are read from that job only.
     */
    boolean isFirst = true;

    /**
     * Precondition: the starting intent must carry a serializable OpenNoticeOrderBean.ListBean
     * under "noticeOrderBean"; it is cast and dereferenced without a check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_pending);
        // Binding must come before any view field is used, and tv_title is used on the next line.
        ButterKnife.bind(this);

        tv_title.setText("待审核");
        loggingAdapter = new AuditLoggingAdapter(this);
        OpenNoticeOrderBean.ListBean listBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        communityId = listBean.getId();
        opreationDate = listBean.getOpreationDate();
        garbageType = listBean.getGarbageType();
        tv_community.setText(listBean.getCommunityName());
        tv_address.setText(listBean.getAddress());
        // Street and committee names are joined with two spaces.
        tv_street.setText(listBean.getStreetName() + "  " + listBean.getCommitteeName());
        // Codes 2, 3 and 6 all show the same icon, and any other code leaves the layout's default
        // image; for example "3" shows image_slj.
        switch (garbageType) {
            case "4":
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);//可回收
                break;
            case "5":
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);//有毒有害
                break;
            case "1":
                iv_garbage_type.setImageResource(R.mipmap.image_glj);//干垃圾
                break;
            case "2":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);//湿垃圾
                break;
            case "3":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
        }
        // Started last because the request reads communityId, opreationDate and garbageType, which
        // are set above.
        getPointRelationList();//查询时间内垃圾段处理关系
    }

    /**
     * Both decision buttons go through the same submit method and differ only in the state code
     * they pass.
     */
    @OnClick({R.id.fl_back, R.id.tv_no_pass, R.id.tv_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back://返回
                onBackPressed();
                break;
            case R.id.tv_no_pass://不通过
                jobInformationLogEdit("110");
                break;
            case R.id.tv_pass://通过
                jobInformationLogEdit("100");
                break;
        }
    }

    /**
     * 查询时间内垃圾段处理关系
     */
    private void getPointRelationList() {
        // The dialog opened here is closed in both the response and the failure callbacks.
        showLoadingDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        param.put("communityId", communityId);//小区id
        param.put("startDate", opreationDate);//开始日期
        param.put("endDate", opreationDate);//结束日期
        param.put("garbageType", garbageType);//垃圾类型
        // Asks the server for records that are not qualified; the client still checks isQualified
        // == 0 before collecting ids.
        param.put("isQualified", false);//是否合格
        // Requests a single page of up to 1000 rows; no further pages are fetched by this screen.
        param.put("pageIndex", "1");
        param.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetPointRelationList, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Closed before the JSON check, so a malformed body still dismisses the dialog.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // Only bodies that pass isGoodJson go on; anything else leaves the screen
                // unchanged with no message.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Bean conversion and all view and adapter updates are posted through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean openRedYellowOrderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            // Status 1 counts as success; any other status leaves the screen as it
                            // is.
                            if (openRedYellowOrderBean != null && openRedYellowOrderBean.getStatus() == 1) {
                                if (openRedYellowOrderBean.getData().getPointModelList() != null && openRedYellowOrderBean.getData().getPointModelList().size() > 0) {
                                    for (int i = 0; i < openRedYellowOrderBean.getData().getPointModelList().size(); i++) {
                                        // Points without a job list are skipped.
                                        if (openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                        for (int j = 0; j < openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {
                                            if (openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getIsQualified() == 0) {
                                                jobInformationIdList.add(String.valueOf(openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getId()));
                                            }
                                            // Each job's unqualified list is kept whole as one
                                            // inner list.
                                            if (openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList().size() > 0) {
                                                unQualifiedPictureAllList.add(openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList());
                                            }
                                            // This block runs only for the first job visited,
                                            // where j is 0, so get(0) is that same job; for
                                            // example, with point A having no job list and point B
                                            // having jobs [x, y], only x's correction pictures can
                                            // be added.
                                            if (isFirst) {
                                                if (openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList().size() > 0) {
                                                    correctionPictureList.add(openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(0).getCorrectionPictureList());
                                                }
                                                isFirst = false;
                                            }
                                            // A later non-empty list replaces an earlier one; for
                                            // example, with jobs x (2 entries), y (none) and z (3
                                            // entries), z's 3 entries are shown.
                                            if (openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                approveDetailList = openRedYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                            }
                                        }
                                    }
                                    // Flattens the inner lists in order; for example, inner lists
                                    // of 2 and 3 pictures give 5 URLs.
                                    if (unQualifiedPictureAllList.size() > 0) {
                                        List<String> imagesList = new ArrayList<>();
                                        for (int j = 0; j < unQualifiedPictureAllList.size(); j++) {
                                            for (int l = 0; l < unQualifiedPictureAllList.get(j).size(); l++) {
                                                imagesList.add(unQualifiedPictureAllList.get(j).get(l).getPictureUrl());
                                            }
                                        }
                                        // Uses a horizontal strip; the decoration below adds 20
                                        // spacing, and because the load runs once from onCreate it
                                        // is added once.
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CheckPendingActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_image.setLayoutManager(linearLayoutManager);
                                        imageAdapter = new PhotoAlbumAdapter(CheckPendingActivity.this);
                                        rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                        imageAdapter.setData(imagesList);
                                        rv_image.setAdapter(imageAdapter);
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                    // ll_img2 is made visible only here; otherwise it keeps its
                                    // layout visibility.
                                    if (correctionPictureList.size() > 0) {
                                        ll_img2.setVisibility(View.VISIBLE);
                                        List<String> imagesList = new ArrayList<>();
                                        for (int j = 0; j < correctionPictureList.size(); j++) {
                                            for (int l = 0; l < correctionPictureList.get(j).size(); l++) {
                                                imagesList.add(correctionPictureList.get(j).get(l).getPictureUrl());
                                            }
                                        }
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CheckPendingActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_image2.setLayoutManager(linearLayoutManager);
                                        image2Adapter = new PhotoAlbum2Adapter(CheckPendingActivity.this);
                                        rv_image2.addItemDecoration(new SpaceItemDecoration(20));
                                        image2Adapter.setData(imagesList);
                                        rv_image2.setAdapter(image2Adapter);
                                        image2Adapter.notifyDataSetChanged();
                                    }
                                    // The log section is shown only when the last chosen approve
                                    // list has entries.
                                    if (approveDetailList.size() > 0) {//审核日志
                                        ll_audit_logging.setVisibility(View.VISIBLE);
                                        loggingAdapter.setData(approveDetailList);
                                        lv_audit_logging.setAdapter(loggingAdapter);
                                    }
                                } else {
                                    // When the point list is null or empty, no section is filled
                                    // and only the logging adapter is notified.
                                    loggingAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String failure) {
                // A failure closes the dialog and shows a message. Nothing is retried.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(CheckPendingActivity.this, "加载失败，请重试");
                    }
                });
            }
        });
    }

    /**
     * 修改工段日志
     */
    private void jobInformationLogEdit(final String state) {
        showLoadingDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        // Sends whatever ids have been collected so far as a list value in the JSON body.
        param.put("jobInformationIds", jobInformationIdList);
        param.put("state", state);//状态
        // Sends the current time from TimeDateUtils, not the order's opreationDate.
        param.put("opreationDate", TimeDateUtils.getDateTime());//日期
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.JobInformationLogEdit, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Closed before the body check, so the dialog is dismissed even when nothing else
                // happens.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On status 1 both states close the screen, but only "100" shows a
                            // toast first; any other status keeps the screen open with no message.
                            if (jsonObject.getIntValue("status") == 1) {
                                if ("100".equals(state)) {
                                    showToast(CheckPendingActivity.this, "审核通过");
                                }
                                finish();
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String failure) {
                // The user must press the button again to resend; nothing is queued.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(CheckPendingActivity.this, "提交失败，请重试");
                    }
                });
            }
        });
    }

    /**
     * 照片墙
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        /**
         * Replaced by reference in setData, and the same list is handed to the full-screen viewer,
         * so both show the same order.
         */
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> data) {
            // Keeps the caller's list itself rather than a copy; the caller notifies the adapter
            // after setting it.
            images = data;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a bare 260 by 260 pixel ImageView, so itemView is cast back to
            // ImageView when binding and in the viewer callback.
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoViewHolder(image);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            // Loads the URL at this position, shows icon_nophoto until it arrives, and stretches
            // it with a FIT_XY transform.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    ImageTrans.with(context)
                            //imageList中存的是原始地址url
                            .setImageList(images)
                            //ImageTrans也可以直接支持imageView的引用
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int i) {
                                    /*
                                    *  当前要播放的ImageView相对于当前页的偏移量是 i
                                    *  如：要播放当前页，则 i = 0
                                    *  要播放当前页的前一页，则 i = -1
                                    *  要播放当前页的下一页，则 i = 1
                                    */
                                    int itemViewIndex = rv_image.indexOfChild(holder.itemView);
                                    // Shifts from the clicked child by i - position; for example,
                                    // clicked position 3 shown as child 1 with i = 4 gives child 1
                                    // + 4 - 3 = 2. An index outside the attached children yields
                                    // null from getChildAt.
                                    View view = rv_image.getChildAt(itemViewIndex + i - position);
                                    if (view != null) {
                                        return (ImageView) view;
                                    }
                                    // Falls back to the clicked view when no matching child is
                                    // attached.
                                    return (ImageView) holder.itemView;
                                }
                            })
                            //可替代默认加载框架
                            .setImageLoad(new MyImageLoad())
                            //设置打开位置
                            .setNowIndex(position)
                            //打开时及加载图过程中显示的加载框
                            .setProgressBar(new MyProgressBarGet())
                            //完全自定义的adapter
                            .setAdapter(new MyImageTransAdapter())
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the list given to setData; it is 0 before setData is called.
            return images.size();
        }
    }

    /**
     * Wraps one strip item; the adapter reads holder.itemView directly as the ImageView.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <E extends View> E get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (E) view;
        }


    }

    /**
     * 照片墙
     */
    class PhotoAlbum2Adapter extends RecyclerView.Adapter<PhotoView2Holder> {
        /**
         * Works like PhotoAlbumAdapter, but for the correction pictures in rv_image2.
         */
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbum2Adapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> data) {
            images = data;
        }

        @Override
        public PhotoView2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoView2Holder(image);
        }

        @Override
        public void onBindViewHolder(final PhotoView2Holder holder, final int position) {
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    ImageTrans.with(context)
                            //imageList中存的是原始地址url
                            .setImageList(images)
                            //ImageTrans也可以直接支持imageView的引用
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int i) {
                                    /*
                                    *  当前要播放的ImageView相对于当前页的偏移量是 i
                                    *  如：要播放当前页，则 i = 0
                                    *  要播放当前页的前一页，则 i = -1
                                    *  要播放当前页的下一页，则 i = 1
                                    */
                                    int itemViewIndex = rv_image2.indexOfChild(holder.itemView);
                                    // The child lookup is done against rv_image2, the strip this
                                    // adapter is attached to.
                                    View view = rv_image2.getChildAt(itemViewIndex + i - position);
                                    if (view != null) {
                                        return (ImageView) view;
                                    }
                                    return (ImageView) holder.itemView;
                                }
                            })
                            //可替代默认加载框架
                            .setImageLoad(new MyImageLoad())
                            //设置打开位置
                            .setNowIndex(position)
                            //打开时及加载图过程中显示的加载框
                            .setProgressBar(new MyProgressBarGet())
                            //完全自定义的adapter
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
     * Holder for the second strip, built the same way as PhotoViewHolder.
     */
    class PhotoView2Holder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public PhotoView2Holder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <E extends View> E get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (E) view;
        }


    }
}
