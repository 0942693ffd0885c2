/*
 * Shows one notice order passed in through the intent, loads its unqualified job records from the
 * server, and lets the user pass or reject the rectification. onCreate copies the order's ids,
 * date and type into fields and fills the header. It then calls getGarbageRoomJobList, which posts
 * those fields and fills two horizontal photo strips and an approval log list from the reply. The
 * pass and no-pass buttons call tM_JobRectifyApprove, which posts the ids with the chosen result
 * and closes the screen when the server answers with status 1. Each request shows a loading
 * dialog, closes it in both callbacks, and moves view work onto the UI thread with runOnUiThread.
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
 * The ButterKnife-bound view fields below stay null until ButterKnife.bind runs in onCreate, so no
 * view may be touched before that call.
 */
public class TmCheckPendingActivity extends BaseActivity {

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
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.rv_image2)
    RecyclerView rv_image2;
    @BindView(R.id.ll_audit_logging)
    LinearLayout ll_audit_logging;
    @BindView(R.id.lv_audit_logging)
    ListView lv_audit_logging;
    @BindView(R.id.ll_img2)
    LinearLayout ll_img2;
    /**
     * Created in onCreate, but it only receives data and is attached to the ListView when the
     * reply holds at least one approval entry.
     */
    private AuditLoggingAdapter loggingAdapter;
    /**
     * Created only when the reply has unqualified pictures; otherwise it stays null and rv_image
     * has no adapter.
     */
    private PhotoAlbumAdapter imageAdapter;
    /**
     * Created only when the reply has correction pictures; otherwise it stays null and rv_image2
     * has no adapter.
     */
    private PhotoAlbum2Adapter image2Adapter;

    /**
     * Holds the approval entries of the last job card whose list is non-empty; the loop replaces
     * it card by card rather than merging entries.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();
    /**
     * One inner list per job card that has unqualified pictures, kept in reply order and flattened
     * to URLs for rv_image.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean>> unQualifiedPictureAllList = new ArrayList<>();
    /**
     * One inner list per job card that has correction pictures, flattened to URLs for rv_image2.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.CorrectionPictureListBean>> correctionPictureList = new ArrayList<>();
    /**
     * jobLogId and rectifyId are sent only with the approve request; communityId is sent with both
     * requests.
     */
    private String jobLogId = "";
    private String rectifyId = "";
    private String communityId = "";
    private String garbageType = "";
    /**
     * Sent as both startDate and endDate, so the query covers that single date only.
     */
    private String opreationDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_pending);
        ButterKnife.bind(this);
        tv_title.setText("审核恢复");
        loggingAdapter = new AuditLoggingAdapter(this);
        // The caller must put a serializable OpenNoticeOrderBean.ListBean under "noticeOrderBean";
        // if the extra is missing, listBean is null and the next line throws.
        OpenNoticeOrderBean.ListBean listBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        opreationDate = listBean.getOpreationDate();
        jobLogId = listBean.getJobLogId();
        rectifyId = listBean.getRectifyId();
        // communityId takes the bean's getId value, and that value is what both requests send as
        // communityId.
        communityId = listBean.getId();
        garbageType = listBean.getGarbageType();
        tv_community.setText(listBean.getCommunityName());
        tv_address.setText(listBean.getAddress());
        // Street and committee names share one view, separated by two spaces.
        tv_street.setText(listBean.getStreetName() + "  " + listBean.getCommitteeName());
        // A switch on a String throws when garbageType is null; a value outside "1" to "6" leaves
        // the layout's image unchanged, and "2", "3" and "6" share one image.
        switch (garbageType) {
            case "1":
                iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
            case "3":
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
        }
        // Runs last because the request reads the fields set above.
        getGarbageRoomJobList();
    }

    /**
     * Back leaves the screen; no-pass sends approveResult false and pass sends true, so the same
     * request serves both buttons.
     */
    @OnClick({R.id.fl_back, R.id.tv_no_pass, R.id.tv_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_no_pass:
                tM_JobRectifyApprove(false);
                break;
            case R.id.tv_pass:
                tM_JobRectifyApprove(true);
                break;
        }
    }

    /**
     * 获取点位记录审核卡片集合
     */
    private void getGarbageRoomJobList() {
        // The dialog stays up until one of the two callbacks closes it.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        params.put("startDate", opreationDate);
        params.put("endDate", opreationDate);
        params.put("garbageType", garbageType);
        // Asks for records with isQualified false; only page 1 is requested, with a page size of
        // 1000.
        params.put("isQualified", false);
        params.put("pageIndex", "1");
        params.put("pageSize", "1000");
        // Both callbacks wrap their view work in runOnUiThread, so they do not rely on being
        // called on the UI thread.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageRoomJobList, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Closed before the JSON check, so the dialog also goes away when the reply is
                // rejected.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // A reply that fails isGoodJson is dropped without any message to the user.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean orderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            if (orderBean != null) {
                                // Only status 1 is handled; any other status leaves the screen
                                // empty and shows no message.
                                if (orderBean.getStatus() == 1) {
                                    if (orderBean.getData().getPointModelList() != null && orderBean.getData().getPointModelList().size() > 0) {
                                        // 遍历数据
                                        for (int i = 0; i < orderBean.getData().getPointModelList().size(); i++) {// 点位记录集合
                                            // Point records without a job list are skipped, which
                                            // keeps the inner loop from dereferencing null.
                                            if (orderBean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                            for (int j = 0; j < orderBean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {// 点位记录审核卡片集合
                                                // For each job card, the unqualified list is kept
                                                // when non-empty, the correction list when non-null
                                                // and non-empty, and the approval list replaces the
                                                // field. Example: cards with 2 and 0 unqualified
                                                // pictures add one inner list of 2.
                                                if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList().size() > 0) {// 不合格图片集合
                                                    unQualifiedPictureAllList.add(orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList());
                                                }
                                                if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList() != null && orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList().size() > 0) {
                                                    correctionPictureList.add(orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList());
                                                }
                                                if(orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList() != null && orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                    // Assignment, not addAll: with two cards holding 3
                                                    // and 1 entries, only the 1 entry of the second card
                                                    // is shown.
                                                    approveDetailList = orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                }
                                            }
                                        }

                                        // Flattens the inner lists in card order; inner lists of
                                        // sizes 2 and 3 give 5 URLs, and the viewer opened later
                                        // indexes into this flat list.
                                        if (unQualifiedPictureAllList.size() > 0) {
                                            List<String> urlList = new ArrayList<>();
                                            for (int i = 0; i < unQualifiedPictureAllList.size(); i++) {
                                                for (int j = 0; j < unQualifiedPictureAllList.get(i).size(); j++) {
                                                    urlList.add(unQualifiedPictureAllList.get(i).get(j).getPictureUrl());
                                                }
                                            }
                                            // The strip scrolls horizontally, and
                                            // SpaceItemDecoration(20) puts a gap between its
                                            // items.
                                            LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(TmCheckPendingActivity.this);
                                            linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            rv_image.setLayoutManager(linearLayoutManagers);
                                            imageAdapter = new PhotoAlbumAdapter(TmCheckPendingActivity.this);
                                            rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                            // The adapter keeps this list as its data, so later
                                            // changes to urlList would show after a notify.
                                            imageAdapter.setData(urlList);
                                            rv_image.setAdapter(imageAdapter);
                                            imageAdapter.notifyDataSetChanged();
                                        }
                                        if (correctionPictureList.size() > 0) {
                                            // The correction section becomes visible only here;
                                            // with no correction pictures it keeps the layout's
                                            // visibility.
                                            ll_img2.setVisibility(View.VISIBLE);
                                            List<String> urlList = new ArrayList<>();
                                            for (int i = 0; i < correctionPictureList.size(); i++) {
                                                for (int j = 0; j < correctionPictureList.get(i).size(); j++) {
                                                    urlList.add(correctionPictureList.get(i).get(j).getPictureUrl());
                                                }
                                            }
                                            // Built the same way as the first strip, but bound to
                                            // rv_image2 and its own adapter.
                                            LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(TmCheckPendingActivity.this);
                                            linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            rv_image2.setLayoutManager(linearLayoutManagers);
                                            image2Adapter = new PhotoAlbum2Adapter(TmCheckPendingActivity.this);
                                            rv_image2.addItemDecoration(new SpaceItemDecoration(20));
                                            image2Adapter.setData(urlList);
                                            rv_image2.setAdapter(image2Adapter);
                                            image2Adapter.notifyDataSetChanged();
                                        }
                                        // The audit log section and its adapter are set only when
                                        // at least one approval entry was found.
                                        if (approveDetailList.size() > 0) {
                                            ll_audit_logging.setVisibility(View.VISIBLE);
                                            loggingAdapter.setData(approveDetailList);
                                            lv_audit_logging.setAdapter(loggingAdapter);
                                        }

                                    } else {
                                        // With no point records, nothing is filled: the photo
                                        // strips and log section keep their layout state and only
                                        // the log adapter is refreshed.
                                        loggingAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String msg) {
                // On failure the dialog is closed and the error text is shown as a toast on the UI
                // thread.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(TmCheckPendingActivity.this, msg);
                    }
                });
            }
        });
    }

    /**
     * 点位记录审核卡片提交
     */
    private void tM_JobRectifyApprove(final boolean approveResult) {
        // Sends the ids copied from the intent with the chosen result; the dialog stays up until a
        // callback closes it.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("jobLogId", jobLogId);
        params.put("rectifyId", rectifyId);
        params.put("communityId", communityId);
        // true when tv_pass was tapped, false when tv_no_pass was tapped.
        params.put("approveResult", approveResult);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_JobRectifyApprove, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On status 1 the screen closes; only a pass shows a toast, so a
                            // rejection closes silently. Any other status keeps the screen open
                            // and shows no message.
                            if (jsonObject.getIntValue("status") == 1) {
                                if (approveResult) {
                                    showToast(TmCheckPendingActivity.this, "审核通过");
                                }
                                finish();
                            }
                        }
                    });
                }

            }

            @Override
            public void onFailure(final String msg) {
                // The screen stays open after a failure, so the user can tap pass or no-pass
                // again.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(TmCheckPendingActivity.this, msg);
                    }
                });
            }
        });
    }

    /**
     * Shows the correction picture URLs in rv_image2; tapping any item opens the ImageTrans viewer
     * over the whole list, starting at the tapped position.
     */
    class PhotoAlbum2Adapter extends RecyclerView.Adapter<PhotoView2Holder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbum2Adapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> data) {
            // Keeps the caller's list rather than a copy, and does not notify; the caller calls
            // notifyDataSetChanged after setting data.
            this.images = data;
        }

        @Override
        public PhotoView2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a bare ImageView of a fixed 260 by 260 pixels, so the holder's itemView
            // is the image itself.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoView2Holder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoView2Holder holder, final int position) {
            // Glide shows the placeholder until the URL loads, then applies CustomTransform with
            // FIT_XY.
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
                                public ImageView getImageView(int positionOffse) {
                                    // Maps the picture the viewer asks for to a visible child: the
                                    // tapped child's index plus the requested offset minus the
                                    // tapped position. Example: position 3 shown as child 1,
                                    // offset 4 gives child 2.
                                    int index = rv_image2.indexOfChild(holder.itemView);
                                    View view = rv_image2.getChildAt(index + positionOffse - position);
                                    // getChildAt returns null for an index outside the visible
                                    // children, and the tapped view is used instead.
                                    if (view != null) {
                                        return (ImageView) view;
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
     * The item view is the ImageView itself; the adapter reads holder.itemView directly.
     */
    class PhotoView2Holder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public PhotoView2Holder(View itemView) {
            super(itemView);
        }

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
     * Same as PhotoAlbum2Adapter but for the unqualified pictures, bound to rv_image.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> data) {
            this.images = data;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            // Opens the viewer over all unqualified URLs, starting at the tapped one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int positionOffse) {
                                    // Same offset mapping as in the correction strip, but with
                                    // rv_image's children.
                                    int index = rv_image.indexOfChild(holder.itemView);
                                    View view = rv_image.getChildAt(index + positionOffse - position);
                                    if (view != null) {
                                        return (ImageView) view;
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
     * Holder for the unqualified strip; its item view is the 260 by 260 ImageView built by
     * PhotoAlbumAdapter.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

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
