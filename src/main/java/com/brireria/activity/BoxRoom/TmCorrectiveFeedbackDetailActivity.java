/*
 * Shows the detail of one rectification-feedback item and the pictures and approval records of its
 * jobs. onCreate reads a serializable item from the launching Intent, fills the header views and
 * stores its id, date and garbage type in fields, then calls getGarbageRoomJobList, which sends
 * those fields as request parameters, so they must be set first. The response is walked point by
 * point and job by job: unqualified pictures and correction pictures are gathered into the
 * list-of-lists fields, and approval records into approveDetailList. Each collection that ends up
 * non-empty is flattened into URLs for one of two horizontal image strips or handed to the
 * audit-log ListView. The two inner adapters draw each URL as a fixed-size ImageView and open a
 * full-screen ImageTrans viewer when one is tapped.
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
 * The annotated view fields are filled by ButterKnife.bind in onCreate and set back to null by the
 * binding's unbind, so they can only be used between those two calls.
 */
public class TmCorrectiveFeedbackDetailActivity extends BaseActivity {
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
     * Created in onCreate before the request is sent, so the response handler can refresh it even
     * when no approval data arrives.
     */
    private AuditLoggingAdapter loggingAdapter;
    private PhotoAlbumAdapter imageAdapter;
    private PhotoAlbum2Adapter image2Adapter;
    /**
     * Replaced rather than appended to while the response is walked, so only the last job with a
     * non-empty approval list is kept.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList =new ArrayList<>();
    /**
     * Holds one inner list per job that has unqualified pictures; the inner lists are flattened
     * into a single URL list before display.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean>> unQualifiedPictureAllList =new ArrayList<>();
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.CorrectionPictureListBean>> correctionPictureList =new ArrayList<>();

    /**
     * These three fields start as empty strings and are sent as request parameters unchanged when
     * the Intent carries no item.
     */
    private String communityId = "";
    private String garbageType = "";
    private String preationDate = "";
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_corrective_feedback_detail);
        ButterKnife.bind(this);
        tv_title.setText("整改反馈");
        loggingAdapter = new AuditLoggingAdapter(this);
        // When the extra is missing, the header keeps its layout defaults, but the request below
        // is still sent with the empty field values.
        OpenNoticeOrderBean.ListBean feedbackBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("feedbackBean");
        if (feedbackBean != null) {
            communityId = feedbackBean.getId();
            preationDate = feedbackBean.getOpreationDate();
            tv_community.setText(feedbackBean.getCommunityName());
            tv_address.setText(feedbackBean.getAddress());
            // Writes the address again, showing a placeholder text instead when the address is
            // null.
            tv_address.setText(feedbackBean.getAddress() == null ? "暂无内容" : feedbackBean.getAddress());
            // Street and committee names are shown joined by two spaces.
            tv_street.setText(feedbackBean.getStreetName() + "  " + feedbackBean.getCommitteeName());
            garbageType = feedbackBean.getGarbageType();
            // Maps the type codes "1" to "6" to icons, with codes 2, 3 and 6 sharing one icon; any
            // other code leaves the layout's default image.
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
            tv_community.setText(feedbackBean.getCommunityName());
        }
        // Runs outside the null check, so a request is made whether or not an item was passed.
        getGarbageRoomJobList();
    }


    //查询房间收运任务
    private void getGarbageRoomJobList() {
        // The dialog opened here is closed by both onResponse and onFailure.
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        // Start and end dates are the same operation date, so the query covers that single day.
        params.put("startDate", preationDate);
        params.put("endDate", preationDate);
        params.put("garbageType", garbageType);
        // Only the first page is requested, holding up to 1000 jobs; any jobs beyond that are not
        // loaded.
        params.put("pageIndex", "1");
        params.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageRoomJobList, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The dialog is closed before the JSON check, so it disappears even when the body
                // is then ignored.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // A body that fails this check produces no view change at all.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Parsing and all view updates below run through runOnUiThread, because views
                    // may only be changed on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean orderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            if (orderBean != null) {
                                // Only status 1 is handled; any other status leaves the screen as
                                // it is.
                                if (orderBean.getStatus() == 1) {
                                    if (orderBean.getData().getPointModelList()!=null){
                                        if (orderBean.getData().getPointModelList().size()>0){
                                            for (int i=0;i<orderBean.getData().getPointModelList().size();i++){
                                                // A point with no job list is skipped, so the inner
                                                // loop never reads a null list.
                                                if (orderBean.getData().getPointModelList().get(i).getJobInformationList()==null) continue;
                                                for (int j=0;j<orderBean.getData().getPointModelList().get(i).getJobInformationList().size();j++){
                                                    if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList()!=null){
                                                        if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList().size()>0){
                                                            // Each job's picture list is added as one entry; for
                                                            // example, jobs with 2 and 3 pictures give two
                                                            // entries, which are flattened below into 5 URLs.
                                                            unQualifiedPictureAllList.add(orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList());
                                                        }
                                                    }
                                                    if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList()!=null){
                                                        if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                            // Assignment, not addAll: a later job with approvals
                                                            // overwrites the list taken from an earlier one.
                                                            approveDetailList=orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                        }
                                                    }
                                                    if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList()!=null){
                                                        if (orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList().size() > 0) {
                                                            correctionPictureList.add(orderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getCorrectionPictureList());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // URLs are flattened in job order, then in picture order
                                        // within each job, and this order becomes the adapter
                                        // position used by the viewer.
                                        if (unQualifiedPictureAllList.size()>0){
                                            List<String> strings = new ArrayList<>();
                                            for (int i=0;i<unQualifiedPictureAllList.size();i++){
                                                for (int j=0;j<unQualifiedPictureAllList.get(i).size();j++){
                                                    strings.add(unQualifiedPictureAllList.get(i).get(j).getPictureUrl());
                                                }
                                            }
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(TmCorrectiveFeedbackDetailActivity.this);
                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            rv_image.setLayoutManager(layoutManager);
                                            imageAdapter = new PhotoAlbumAdapter(TmCorrectiveFeedbackDetailActivity.this);
                                            // Puts 20 units of spacing between the thumbnails.
                                            rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                            imageAdapter.setData(strings);
                                            rv_image.setAdapter(imageAdapter);
                                            imageAdapter.notifyDataSetChanged();
                                        }
                                        if (correctionPictureList.size()>0){
                                            // The correction section is made visible only here;
                                            // with no correction pictures it keeps its layout
                                            // visibility.
                                            ll_img2.setVisibility(View.VISIBLE);
                                            List<String> strings = new ArrayList<>();
                                            for (int i=0;i<correctionPictureList.size();i++){
                                                for (int j=0;j<correctionPictureList.get(i).size();j++){
                                                    strings.add(correctionPictureList.get(i).get(j).getPictureUrl());
                                                }
                                            }
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(TmCorrectiveFeedbackDetailActivity.this);
                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            rv_image2.setLayoutManager(layoutManager);
                                            image2Adapter = new PhotoAlbum2Adapter(TmCorrectiveFeedbackDetailActivity.this);
                                            rv_image2.addItemDecoration(new SpaceItemDecoration(20));
                                            image2Adapter.setData(strings);
                                            rv_image2.setAdapter(image2Adapter);
                                            image2Adapter.notifyDataSetChanged();
                                        }
                                        if (approveDetailList.size() > 0) {
                                            // The audit section is shown only when at least one
                                            // approval record was found.
                                            ll_audit_logging.setVisibility(View.VISIBLE);
                                            loggingAdapter.setData(approveDetailList);
                                            lv_audit_logging.setAdapter(loggingAdapter);
                                        }
                                    }else {
                                        // Reached when the point list is null; it refreshes the
                                        // log adapter with whatever data it already holds.
                                        loggingAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the dialog is closed; the message is not shown and nothing is
                // retried.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Wired by the binding to the fl_back view, so tapping it behaves like the system back key.
     */
    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }
    /**
     * Shows the flattened correction-picture URLs in rv_image2; tapping a thumbnail opens the
     * whole list in the full-screen viewer.
     */
    class PhotoAlbum2Adapter extends RecyclerView.Adapter<PhotoView2Holder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbum2Adapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the given list by reference, so the caller calls notifyDataSetChanged after
         * setting it, as the response handler does.
         */
        public void setData(List<String> images) {
            this.images = images;
        }


        @Override
        public PhotoView2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Every item is a bare 260 by 260 pixel ImageView, which is why onBindViewHolder can
            // cast itemView straight to ImageView.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoView2Holder(imageView);
        }

        @Override
        public void onBindViewHolder(PhotoView2Holder holder, final int position) {
            // The placeholder icon is shown until the URL loads, and CustomTransform is given
            // FIT_XY scaling.
            Glide
                    .with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives the full URL list and opens at the tapped position, so
                    // the user can swipe through all correction pictures.
                    ImageTrans.with(context)
                            .setImageList(images) // 需要浏览的图片list
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int i) {
                                    // 按第i张图片与当前item的位置差找到对应的子View，找不到时返回当前item
                                    int showIndex = rv_image2.indexOfChild(holder.itemView) + i - position;
                                    // Example: the tapped item is at position 4 and at child index
                                    // 1; for image 6, showIndex = 1 + 6 - 4 = 3. If that item is
                                    // not laid out, getChildAt returns null and the tapped view is
                                    // used instead.
                                    View v = rv_image2.getChildAt(showIndex);
                                    if (v != null) {
                                        return (ImageView) v;
                                    } else {
                                        return (ImageView) holder.itemView;
                                    }
                                }
                            })
                            .setImageLoad(new MyImageLoad()) // 加载图片类
                            .setNowIndex(position) // 当前显示的图片
                            .setProgressBar(new MyProgressBarGet()) // 设置进度条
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
     * Holds the single ImageView made in onCreateViewHolder as its itemView.
     */
    class PhotoView2Holder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public PhotoView2Holder(View itemView) {
            super(itemView);
        }

        public <E extends View> E get(int id) {
            View v = views.get(id);
            // 这是类似ListView的ViewHolder的缓存方法，如果不存在则调用findViewById方法寻找
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (E) v;
        }
    }

    /**
     * Same as PhotoAlbum2Adapter, but it shows the flattened unqualified-picture URLs in rv_image
     * and works out viewer source views from rv_image's children.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the given list by reference; the response handler sets it before attaching the
         * adapter and then calls notifyDataSetChanged.
         */
        public void setData(List<String> images) {
            this.images = images;
        }


        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, final int position) {
            Glide
                    .with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens on the tapped position within the full unqualified-picture list.
                    ImageTrans.with(context)
                            .setImageList(images) // 需要浏览的图片list
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int i) {
                                    // 按第i张图片与当前item的位置差找到对应的子View，找不到时返回当前item
                                    int showIndex = rv_image.indexOfChild(holder.itemView) + i - position;
                                    // Example: for the item at position 2 shown as child 0, image
                                    // 0 gives showIndex = 0 + 0 - 2 = -2, where getChildAt returns
                                    // null, so the tapped view is used.
                                    View v = rv_image.getChildAt(showIndex);
                                    if (v != null) {
                                        return (ImageView) v;
                                    } else {
                                        return (ImageView) holder.itemView;
                                    }
                                }
                            })
                            .setImageLoad(new MyImageLoad()) // 加载图片类
                            .setNowIndex(position) // 当前显示的图片
                            .setProgressBar(new MyProgressBarGet()) // 设置进度条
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
     * Holder for the plain ImageView items of PhotoAlbumAdapter.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

        public <E extends View> E get(int id) {
            View v = views.get(id);
            // 这是类似ListView的ViewHolder的缓存方法，如果不存在则调用findViewById方法寻找
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (E) v;
        }
    }
}
