/*
 * Shows one corrective-feedback record: header fields come from the bean passed in the intent, and
 * pictures and approval history come from a point-relation query posted to the ERP service.
 * onCreate binds the views, fills the header and stores id, date and garbage type in fields that
 * getPointRelationList then sends. The response handler walks every point and job entry,
 * collecting unqualified pictures, the first job's correction pictures and one approval list into
 * fields. It then flattens the picture groups into URL lists for two horizontal RecyclerViews and
 * hands the approvals to a ListView. Tapping a thumbnail opens a full-screen viewer at that image.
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

public class CorrectiveFeedbackDetailActivity extends BaseActivity {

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
     * Created in onCreate but attached to lv_audit_logging only when a response carries approval
     * entries.
     */
    private AuditLoggingAdapter loggingAdapter;
    /**
     * Replaced, not appended to, by each job entry whose approval list is non-empty, so after the
     * loop it holds the list of the last such job; while empty, the audit section is never shown.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();
    /**
     * One inner list per job entry that had at least one unqualified picture; flattened into
     * rv_image's URL list after parsing. Entries are only appended, never removed.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.
            PointModelListBean.JobInformationListBean.
            UnQualifiedPictureListBean>> unQualifiedPictureAllList = new ArrayList<>();
    /**
     * Holds at most one group, the first job's correction pictures, because isFirst gates the add.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.
            PointModelListBean.JobInformationListBean.
            CorrectionPictureListBean>> correctionPictureList = new ArrayList<>();
    private PhotoAlbumAdapter imageAdapter;
    private PhotoAlbum2Adapter image2Adapter;
    /**
     * These three fields are filled from the intent bean and sent unchanged as request parameters;
     * without a bean the request carries their initial values.
     */
    private String communityId = "";
    private String garbageType = "";
    private String preationDate = "";
    /**
     * Wired by the generated ViewBinding to the fl_back view, so tapping it behaves like the
     * system back button.
     */
    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, since binding looks the fields up in
        // the inflated layout; every bound field is null until then.
        setContentView(R.layout.ac_corrective_feedback_detail);
        ButterKnife.bind(CorrectiveFeedbackDetailActivity.this);
        tv_title.setText("整改反馈");
        loggingAdapter = new AuditLoggingAdapter(this);
        // The extra must be an OpenNoticeOrderBean.ListBean; a missing extra skips the header, but
        // the request below is still sent.
        OpenNoticeOrderBean.ListBean feedbackBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("feedbackBean");
        if (feedbackBean != null) {
            communityId = feedbackBean.getId();
            preationDate = feedbackBean.getOpreationDate();
            tv_community.setText(feedbackBean.getCommunityName());
            tv_address.setText(feedbackBean.getAddress());
            // Overrides the previous line, showing a fixed placeholder text when the address is
            // null.
            tv_address.setText(feedbackBean.getAddress() == null ? "暂无内容" : feedbackBean.getAddress());
            tv_street.setText(feedbackBean.getStreetName() + "  " + feedbackBean.getCommitteeName());
            garbageType = feedbackBean.getGarbageType();
            // Maps the type code to an icon: codes 2, 3 and 6 share one image, and any code other
            // than 1 to 6 leaves the image view as laid out.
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
            tv_community.setText(feedbackBean.getCommunityName());
        }
        // Runs whether or not the bean was present, using whatever the fields hold at this point.
        getPointRelationList();
    }

    /**
     * Posts one query for the community and garbage type over a single day, since startDate and
     * endDate are the same value, asking for page 1 with up to 1000 rows; only those rows are
     * read. The loading dialog opened here is closed in both callbacks.
     */
    private void getPointRelationList() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        params.put("startDate", preationDate);
        params.put("endDate", preationDate);
        params.put("garbageType", garbageType);
        params.put("pageIndex", "1");
        params.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetPointRelationList, params, new OkHttpManager.HttpCallBack() {

            @Override
            public void onFailure(String result) {
                // On failure only the dialog is closed; views keep their initial state and nothing
                // is retried.
                closeLoadingDialog();
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // Only a response JsonUtil accepts is parsed; otherwise the handler ends after
                // closing the dialog.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Parsing and every view change run through runOnUiThread so the RecyclerViews
                    // and ListView are touched on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean openNoticeOrderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            // Any status other than 1 leaves the screen untouched.
                            if (openNoticeOrderBean != null && openNoticeOrderBean.getStatus() == 1) {
                                if (openNoticeOrderBean.getData().getPointModelList() != null) {
                                    if (openNoticeOrderBean.getData().getPointModelList().size() > 0) {
                                        for (int i = 0; i < openNoticeOrderBean.getData().getPointModelList().size(); i++) {
                                            // Points without a job list are skipped; each job's
                                            // picture and approval lists have size() called on
                                            // them directly, so they must be non-null.
                                            if (openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                            for (int j = 0; j < openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {
                                                if (openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList().size() > 0) {
                                                    unQualifiedPictureAllList.add(openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList());
                                                }
                                                // Example: jobs A, B and C with 2, 0 and 3 approvals
                                                // leave approveDetailList set to C's three entries.
                                                if (openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                    approveDetailList = openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                }
                                                // correction pictures are taken only once, from the first job entry
                                                if(isFirst){
                                                    // isFirst is true only on the first job visited,
                                                    // where j is 0, so get(j) here and get(0) below
                                                    // refer to the same entry. The flag is cleared even
                                                    // when that job has no correction pictures, so no
                                                    // later job is added.
                                                    if (openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList().size() > 0) {
                                                        correctionPictureList.add(openNoticeOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(0).getCorrectionPictureList());
                                                    }
                                                    isFirst = false;
                                                }
                                            }
                                        }
                                    }
                                    // Example: two groups holding 2 and 3 pictures flatten into
                                    // one list of 5 URLs in group order, which is also the index
                                    // order the viewer walks.
                                    if (unQualifiedPictureAllList.size() > 0) {
                                        List<String> images = new ArrayList<>();
                                        for (int i = 0; i < unQualifiedPictureAllList.size(); i++) {
                                            for (int j = 0; j < unQualifiedPictureAllList.get(i).size(); j++) {
                                                images.add(unQualifiedPictureAllList.get(i).get(j).getPictureUrl());
                                            }
                                        }
                                        // A horizontal LinearLayoutManager lays the thumbnails out
                                        // as one scrolling row; a new adapter is created and given
                                        // the flattened list.
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CorrectiveFeedbackDetailActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_image.setLayoutManager(linearLayoutManager);
                                        imageAdapter = new PhotoAlbumAdapter(CorrectiveFeedbackDetailActivity.this);
                                        rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                        imageAdapter.setData(images);
                                        rv_image.setAdapter(imageAdapter);
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                    if (correctionPictureList.size() > 0) {
                                        // The correction-picture section is made visible only
                                        // here; without correction pictures it stays as laid out.
                                        ll_img2.setVisibility(View.VISIBLE);
                                        List<String> images = new ArrayList<>();
                                        for (int i = 0; i < correctionPictureList.size(); i++) {
                                            for (int j = 0; j < correctionPictureList.get(i).size(); j++) {
                                                images.add(correctionPictureList.get(i).get(j).getPictureUrl());
                                            }
                                        }
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CorrectiveFeedbackDetailActivity.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_image2.setLayoutManager(linearLayoutManager);
                                        image2Adapter = new PhotoAlbum2Adapter(CorrectiveFeedbackDetailActivity.this);
                                        rv_image2.addItemDecoration(new SpaceItemDecoration(20));
                                        image2Adapter.setData(images);
                                        rv_image2.setAdapter(image2Adapter);
                                        image2Adapter.notifyDataSetChanged();
                                    }
                                    // The audit section is shown and the adapter attached only
                                    // when at least one approval entry was kept.
                                    if (approveDetailList.size() > 0) {
                                        ll_audit_logging.setVisibility(View.VISIBLE);
                                        loggingAdapter.setData(approveDetailList);
                                        lv_audit_logging.setAdapter(loggingAdapter);
                                    }
                                } else {
                                    // Reached only when the point list is null; nothing new is
                                    // set, and the adapter is only asked to redraw.
                                    loggingAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }

        });

    }
    /**
     * Instance field, so once the first job entry of a response has been seen it stays false for
     * the life of this activity.
     */
    boolean isFirst = true;

    /**
     * Binds flattened URL strings to plain ImageViews in rv_image; setData replaces the list
     * whole, and the caller attaches or notifies the adapter afterwards.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> list) {
            images = list;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            // Each cell is a fixed 260 by 260 pixel ImageView built in code, so the holder's
            // itemView is the image itself and the ImageView casts below hold.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(260, 260);
            iv.setLayoutParams(params);
            PhotoViewHolder holder = new PhotoViewHolder(iv);
            return holder;
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, final int position) {
            // Glide shows the placeholder until the URL loads, then stretches the image with
            // FIT_XY.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into(((ImageView) holder.itemView));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer gets the whole URL list and starts at the tapped position, so
                    // swiping walks through every unqualified picture.
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int index) {
                                    // Maps a viewer index to its on-screen cell: the tapped holder
                                    // is child firstIndex, so index i sits i minus position
                                    // children away. Example: tapped position 4 is child 1; viewer
                                    // index 6 gives child 3. A cell scrolled out of view yields
                                    // null and falls back to the tapped view.
                                    int firstIndex = rv_image.indexOfChild(holder.itemView);
                                    View iv = rv_image.getChildAt(firstIndex + index - position);
                                    if (iv != null) {
                                        return (ImageView) iv;
                                    }
                                    return (ImageView) holder.itemView;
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

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public PhotoViewHolder(View itemView) {
            super(itemView);

        }

        @SuppressWarnings("unchecked")
        public <E extends View> E get(int id) {
            View t = views.get(id);
            if (t == null) {
                t = itemView.findViewById(id);
                views.put(id, t);
            }
            return (E) t;
        }
    }

    /**
     * Same behaviour as PhotoAlbumAdapter but for the correction pictures in rv_image2.
     */
    class PhotoAlbum2Adapter extends RecyclerView.Adapter<PhotoView2Holder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbum2Adapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> list) {
            images = list;
        }

        @Override
        public PhotoView2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(260, 260);
            iv.setLayoutParams(params);
            PhotoView2Holder holder = new PhotoView2Holder(iv);
            return holder;
        }

        @Override
        public void onBindViewHolder(PhotoView2Holder holder, final int position) {
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into(((ImageView) holder.itemView));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int index) {
                                    // Same offset mapping as in PhotoAlbumAdapter, resolved
                                    // against rv_image2's children so the viewer animates from the
                                    // right row.
                                    int firstIndex = rv_image2.indexOfChild(holder.itemView);
                                    View iv = rv_image2.getChildAt(firstIndex + index - position);
                                    if (iv != null) {
                                        return (ImageView) iv;
                                    }
                                    return (ImageView) holder.itemView;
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

    class PhotoView2Holder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public PhotoView2Holder(View itemView) {
            super(itemView);

        }

        @SuppressWarnings("unchecked")
        public <E extends View> E get(int id) {
            View t = views.get(id);
            if (t == null) {
                t = itemView.findViewById(id);
                views.put(id, t);
            }
            return (E) t;
        }
    }
}
