/*
 * Shows the details of one collection job. It reads an address string, a name string and a
 * serialized job record from the launching Intent, then fills the text views from them. It builds
 * up to two horizontal image strips, one from the qualified picture list and one from the
 * unqualified list. Each strip has its own inner adapter, and those adapters read the activity's
 * rv_image, rv_image2 and scaleType fields. Tapping a thumbnail opens the ImageTrans viewer over
 * that strip's whole list, starting at the tapped index.
 */
package com.brireria.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.utils.StringUtil;
import com.brireria.view.LookPhoto.CustomTransform;
import com.brireria.view.LookPhoto.MyImageLoad;
import com.brireria.view.LookPhoto.MyImageTransAdapter;
import com.brireria.view.LookPhoto.MyProgressBarGet;
import com.brireria.view.SpaceItemDecoration;

import it.liuting.imagetrans.ImageTrans;
import it.liuting.imagetrans.ScaleType;
import it.liuting.imagetrans.listener.SourceImageViewGet;

import java.util.ArrayList;
import java.util.List;

/**
 * 收运详情
 */

public class RedYellowOrderDetailActivity extends BaseActivity {


    /**
     * These fields stay null until ButterKnife.bind runs in onCreate. The generated binding class
     * fills them.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_collector_time)
    TextView tv_collector_time;
    @BindView(R.id.tv_collector_address)
    TextView tv_collector_address;
    @BindView(R.id.tv_collector_point)
    TextView tv_collector_point;
    @BindView(R.id.tv_license_plate_number)
    TextView tv_license_plate_number;
    @BindView(R.id.tv_collector_type)
    TextView tv_collector_type;
    @BindView(R.id.tv_collector_unit)
    TextView tv_collector_unit;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_run_rider)
    TextView tv_run_rider;
    @BindView(R.id.tv_collector_barrelage)
    TextView tv_collector_barrelage;
    @BindView(R.id.tv_collector_package)
    TextView tv_collector_package;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.rv_image2)
    RecyclerView rv_image2;
    /**
     * Each adapter is created only when its picture list is non-null and non-empty; otherwise the
     * field stays null.
     */
    private PhotoAlbumAdapter imageAdapter;
    private PhotoAlbum2Adapter image2Adapter;
    /**
     * Passed to every CustomTransform that either adapter builds in onBindViewHolder, so both
     * strips scale the same way.
     */
    private ScaleType scaleType = ScaleType.FIT_XY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_red_yellow_order_detail);
        // Must come after setContentView, because the lookups search the inflated layout; every
        // setText below depends on it.
        ButterKnife.bind(this);
        tv_title.setText("收运详情");
        tv_collector_address.setText(getIntent().getStringExtra("address"));
        tv_collector_point.setText(getIntent().getStringExtra("name"));
        // The job record arrives as a Serializable extra and is read without a null check, so
        // callers must put "jobInformationList" into the Intent.
        OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean jobInformationListBean= (OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean) getIntent().getSerializableExtra("jobInformationList");
        tv_collector_time.setText(jobInformationListBean.getCleanTime());
        tv_license_plate_number.setText(jobInformationListBean.getLicensePlate());
        tv_collector_type.setText(jobInformationListBean.getGarbageTypeName());
        tv_collector_unit.setText(jobInformationListBean.getCompanyName());
        tv_driver.setText(jobInformationListBean.getDriverName());
        // Collects each employee name in list order, then joins them with StringUtil.listToString
        // using a comma separator.
        List<String> ll=new ArrayList<>();
        for (int i=0;i<jobInformationListBean.getEmployeeList().size();i++){
            ll.add(jobInformationListBean.getEmployeeList().get(i).getName());
        }
        String string = StringUtil.listToString(ll, ",");
        tv_run_rider.setText(string);
        // Adds the unit suffix to the raw count. The packet number goes through Math.round, so 2.5
        // shows as 3 and 2.4 shows as 2.
        tv_collector_barrelage.setText(jobInformationListBean.getBucketNumber()+"桶");
        tv_collector_package.setText(Math.round(jobInformationListBean.getPacketNumber())+"包");


        // With a null or empty list, rv_image gets no layout manager or adapter and shows nothing.
        if (jobInformationListBean.getQualifiedPictureList()!=null&&jobInformationListBean.getQualifiedPictureList().size()>0){
            List<String> images = new ArrayList<>();
            for (int i=0;i<jobInformationListBean.getQualifiedPictureList().size();i++){
                images.add(jobInformationListBean.getQualifiedPictureList().get(i).getPictureUrl());
            }
            // Horizontal layout with SpaceItemDecoration(20), so thumbnails sit in a single
            // scrolling row.
            LinearLayoutManager mLinearLayoutManager =new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_image.setLayoutManager(mLinearLayoutManager);
            imageAdapter = new PhotoAlbumAdapter(this);
            rv_image.addItemDecoration(new SpaceItemDecoration(20));
            rv_image.setAdapter(imageAdapter);
            // setData only swaps the list reference, so notifyDataSetChanged is what makes rows
            // appear.
            imageAdapter.setData(images);
            imageAdapter.notifyDataSetChanged();
        }
        // Same steps as the qualified branch, but this one feeds rv_image2 and image2Adapter.
        if (jobInformationListBean.getUnQualifiedPictureList()!=null&&jobInformationListBean.getUnQualifiedPictureList().size()>0){
            List<String> images = new ArrayList<>();
            for (int i=0;i<jobInformationListBean.getUnQualifiedPictureList().size();i++){
                images.add(jobInformationListBean.getUnQualifiedPictureList().get(i).getPictureUrl());
            }
            LinearLayoutManager mLinearLayoutManager =new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_image2.setLayoutManager(mLinearLayoutManager);
            image2Adapter = new PhotoAlbum2Adapter(this);
            rv_image2.addItemDecoration(new SpaceItemDecoration(20));
            rv_image2.setAdapter(image2Adapter);
            image2Adapter.setData(images);
            image2Adapter.notifyDataSetChanged();
        }

    }


    /**
     * The generated binding class wires this handler to fl_back.
     */
    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * The item view is the bare ImageView built in onCreateViewHolder; onBindViewHolder casts
     * itemView back to ImageView.
     */
    class PhotoView2Holder extends RecyclerView.ViewHolder {

        public PhotoView2Holder(View itemView) {
            super(itemView);
        }

        public <E extends View> E get(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (E) view;
        }

        private SparseArray<View> views;
    }

    /**
     * Serves rv_image2, the unqualified-picture strip, from a list of URL strings. It matches
     * PhotoAlbumAdapter except that source-view lookup searches rv_image2.
     */
    class PhotoAlbum2Adapter extends RecyclerView.Adapter<PhotoView2Holder> {

        private Context context;
        private List<String> images = new ArrayList<>();

        PhotoAlbum2Adapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list reference rather than a copy, and does not notify by itself.
         */
        public void setData(List<String> data) {
            images = data;
        }

        @Override
        public PhotoView2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item is a fixed 260×260 ImageView; LayoutParams sizes are in pixels, so
            // on-screen size varies with density.
            ImageView imageView = new ImageView(parent.getContext());

            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoView2Holder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoView2Holder holder, final int position) {
            // Loads the URL at this position, shows icon_nophoto until it arrives, and applies
            // CustomTransform with the activity's scaleType.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, scaleType))
                    .into((ImageView) holder.itemView);
            // The viewer gets the whole list and starts at this position, so the user can swipe
            // through all pictures in the strip.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 查看图片
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int index) {
                                    // 获取图片在RecyclerView中的ImageView
                                    int r = rv_image2.indexOfChild(holder.itemView) + (index - position);
                                    View v = rv_image2.getChildAt(r);
                                    if (v != null) {
                                        return (ImageView) v;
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
            // Follows whichever list setData last stored.
            return images.size();
        }
    }


    /**
     * Same holder shape as PhotoView2Holder, used by the qualified-picture strip.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

        public <E extends View> E get(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (E) view;
        }

        private SparseArray<View> views;
    }

    /**
     * Serves rv_image, the qualified-picture strip. It binds and opens the viewer the same way as
     * PhotoAlbum2Adapter.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        private Context context;
        private List<String> images = new ArrayList<>();

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> data) {
            images = data;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Fixed 260×260 pixel thumbnail, the same size as the other strip.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, scaleType))
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 查看图片
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int index) {
                                    // 获取图片在RecyclerView中的ImageView
                                    int r = rv_image.indexOfChild(holder.itemView) + (index - position);
                                    View v = rv_image.getChildAt(r);
                                    if (v != null) {
                                        return (ImageView) v;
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
}
