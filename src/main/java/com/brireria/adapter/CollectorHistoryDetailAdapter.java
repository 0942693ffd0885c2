/*
 * Fills a list with one row per job record. Each row shows clean time, plate, garbage type,
 * company, driver and staff, plus a count or weight block chosen by the logged-in user's name, and
 * two horizontal picture strips. getView inflates the row layout only when no recycled view is
 * supplied and keeps a ViewHolder in the view's tag. It then refills every widget from the record
 * at that position. Each strip gets a fresh inner adapter built from the record's picture list.
 * Tapping a picture opens a full-screen viewer over all URLs of that strip, starting at the tapped
 * one.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brireria.R;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.utils.LocalUser;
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

public class CollectorHistoryDetailAdapter extends BaseAdapter {
    /**
     * Used to inflate rows; the inner picture adapters take the parent's context instead.
     */
    private Context mContext;
    /**
     * The caller's list itself is stored, not a copy, so edits to it show on the next refresh. It
     * must not be null, because getCount and getView read it directly.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean> historyList;

    public CollectorHistoryDetailAdapter(Context mContext, List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean> historyList) {
        this.mContext = mContext;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        // One row per record, so an empty list shows no rows.
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The record is read before the view is prepared, so a position outside the list throws
        // before any inflation.
        final OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean listBean = historyList.get(position);

        // A null convertView means no recycled row is available; otherwise the holder is taken
        // back from the tag set when that view was inflated.
        if (convertView == null) {
            // A null parent is passed, so the layout's root params are not resolved against the
            // list at inflate time.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_detail, null, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag is what lets the else branch skip the id lookups on
            // reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_cleanTime.setText(listBean.getCleanTime());
        holder.tv_licensePlate.setText(listBean.getLicensePlate());
        holder.tv_garbageTypeName.setText(listBean.getGarbageTypeName());
        holder.tv_companyName.setText(listBean.getCompanyName());
        holder.tv_driverName.setText(listBean.getDriverName());
        // The employee list must be non-null; an empty list shows the placeholder text instead of
        // names.
        if (listBean.getEmployeeList().size() > 0) {
            List<String> array = new ArrayList<>();
            for (int i = 0; i < listBean.getEmployeeList().size(); i++) {
                array.add(listBean.getEmployeeList().get(i).getName());
            }
            // The names are joined in list order by StringUtil with a comma separator.
            String s = StringUtil.listToString(array, ",");
            holder.tv_employee.setText(s);
        } else {
            holder.tv_employee.setText("暂无内容");
        }

        // Only the two names in these cases change the row. Any other name matches neither case,
        // so neither the count block nor the weight block is made visible.
        switch (LocalUser.getInstance().getName()) {
            case "虹口":
                holder.ll_tongbao.setVisibility(View.VISIBLE);
                // The bucket count is shown through String.valueOf.
                holder.tv_barrelage.setText(String.valueOf(listBean.getBucketNumber()));
                // The packet count is rounded half up before display: 2.5 shows as 3 and 2.4 as 2.
                holder.tv_package.setText(String.valueOf(Math.round(listBean.getPacketNumber())));
                break;
            case "松江":
                holder.ll_weight.setVisibility(View.VISIBLE);
                // The weight is shown with a kg suffix appended.
                holder.tv_weight.setText(listBean.getWeight() + "kg");
                break;
        }

        // A null or empty picture list hides the whole block. Otherwise the strip gets a
        // horizontal layout, a 20 spacing decoration unless a recycled row has one, and a new
        // adapter for this row's pictures.
        if (listBean.getQualifiedPictureList() != null && listBean.getQualifiedPictureList().size() > 0) {
            holder.ll_img.setVisibility(View.VISIBLE);
            // A new horizontal layout manager is set on every bind, including binds of recycled
            // rows.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_image.setLayoutManager(linearLayoutManager);
            // A recycled row keeps its decorations. Without this check each rebind would add
            // another spacing decoration and the gaps between pictures would keep growing.
            if (holder.rv_image.getItemDecorationCount() == 0) {
                holder.rv_image.addItemDecoration(new SpaceItemDecoration(20));
            }
            // The strip itself is passed in so that the viewer opened from a tap can find the
            // on-screen thumbnail to animate from.
            PhotoAlbumAdapter photoAlbumAdapter = new PhotoAlbumAdapter(parent.getContext(), listBean.getQualifiedPictureList(), holder.rv_image);
            holder.rv_image.setAdapter(photoAlbumAdapter);
        } else {
            // Hiding the block leaves the strip's previous adapter in place but out of sight.
            holder.ll_img.setVisibility(View.GONE);
        }

        // The unqualified pictures follow the same rules as the qualified strip above, using their
        // own block, strip and adapter.
        if (listBean.getUnQualifiedPictureList() != null && listBean.getUnQualifiedPictureList().size() > 0) {
            holder.ll_img2.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_image2.setLayoutManager(linearLayoutManager);
            if (holder.rv_image2.getItemDecorationCount() == 0) {
                holder.rv_image2.addItemDecoration(new SpaceItemDecoration(20));
            }
            UnPhotoAlbumAdapter unPhotoAlbumAdapter = new UnPhotoAlbumAdapter(parent.getContext(), listBean.getUnQualifiedPictureList(), holder.rv_image2);
            holder.rv_image2.setAdapter(unPhotoAlbumAdapter);
        } else {
            holder.ll_img2.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds one row's widgets. ButterKnife fills the annotated fields in the constructor, so all
     * of them are set before getView uses the holder.
     */
    class ViewHolder {
        @BindView(R.id.item_root)
        LinearLayout item_root;
        @BindView(R.id.tv_cleanTime)
        TextView tv_cleanTime;
        @BindView(R.id.tv_licensePlate)
        TextView tv_licensePlate;
        @BindView(R.id.tv_garbageTypeName)
        TextView tv_garbageTypeName;
        @BindView(R.id.tv_companyName)
        TextView tv_companyName;
        @BindView(R.id.tv_driverName)
        TextView tv_driverName;
        @BindView(R.id.tv_employee)
        TextView tv_employee;
        @BindView(R.id.tv_tongshu)
        TextView tv_tongshu;
        @BindView(R.id.tv_baoshu)
        TextView tv_baoshu;
        @BindView(R.id.tv_barrelage)
        TextView tv_barrelage;
        @BindView(R.id.tv_package)
        TextView tv_package;
        @BindView(R.id.ll_img)
        LinearLayout ll_img;
        @BindView(R.id.ll_img2)
        LinearLayout ll_img2;
        @BindView(R.id.rv_image)
        RecyclerView rv_image;
        @BindView(R.id.rv_image2)
        RecyclerView rv_image2;
        @BindView(R.id.ll_tongbao)
        LinearLayout ll_tongbao;
        @BindView(R.id.ll_weight)
        LinearLayout ll_weight;
        @BindView(R.id.tv_weight)
        TextView tv_weight;

        public ViewHolder(View view) {
            // Binding throws if the row layout lacks any annotated view, which surfaces as soon as
            // the first row is inflated.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 合格照片适配器
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        private Context context;
        private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.QualifiedPictureListBean> imageList;
        /**
         * Holds the picture URLs in the same order as imageList, so the viewer's index matches the
         * adapter position.
         */
        private List<String> stringList = new ArrayList<>();
        private RecyclerView recyclerView;

        /**
         * imageList must be non-null, since the loop reads its size. getView only builds this
         * adapter for a non-empty list.
         */
        PhotoAlbumAdapter(Context context, List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.QualifiedPictureListBean> imageList, RecyclerView recyclerView) {
            this.context = context;
            this.imageList = imageList;
            this.recyclerView = recyclerView;
            for (int i = 0; i < imageList.size(); i++) {
                stringList.add(imageList.get(i).getPictureUrl());
            }
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // A fixed 260 by 260 pixel thumbnail; the strip scrolls horizontally when the
            // thumbnails overflow.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));//宽、高
            return new PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            // The placeholder shows until Glide finishes loading the URL, or if the load fails.
            // The transform fits the image to the square.
            Glide.with(context)
                    .load(imageList.get(position).getPictureUrl())
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            // The listener is replaced on every bind, so it always captures the holder and
            // position of the current bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {//点击图片事件
                @Override
                public void onClick(View v) {
                    ImageTrans.with(context)
                            .setImageList(stringList)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int state) {
                                    // The viewer asks for the thumbnail of the picture it now
                                    // shows (state). The tapped view's child index is shifted by
                                    // the distance from the tapped position. For example, if
                                    // position 3 was tapped and sits at child 1, showing picture 5
                                    // asks for child 3.
                                    int index = recyclerView.indexOfChild(holder.itemView);
                                    View view = recyclerView.getChildAt(index + state - position);
                                    // A null child means that thumbnail is scrolled off screen, so
                                    // the tapped thumbnail is returned instead.
                                    if (view != null) {
                                        return (ImageView) view;
                                    }
                                    return (ImageView) holder.itemView;
                                }
                            })
                            .setImageLoad(new MyImageLoad())
                            .setNowIndex(position)
                            .setProgressBar(new MyProgressBarGet())
                            .setAdapter(new MyImageTransAdapter()).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One thumbnail per picture, matching stringList's size.
            return imageList.size();
        }
    }

    /**
     * The holder's itemView is the ImageView created in onCreateViewHolder, which the binding code
     * casts back to ImageView.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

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
    }

    /**
     * 不合格照片适配器
     */
    class UnPhotoAlbumAdapter extends RecyclerView.Adapter<UnPhotoViewHolder> {
        private Context context;
        /**
         * Same rules as the qualified adapter's list: non-null, and only built for a non-empty
         * list.
         */
        private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean> imageList;
        /**
         * URLs in imageList order, so the viewer index equals the tapped adapter position.
         */
        private List<String> stringList = new ArrayList<>();
        private RecyclerView recyclerView;

        UnPhotoAlbumAdapter(Context context, List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean> imageList, RecyclerView recyclerView) {
            this.context = context;
            this.imageList = imageList;
            this.recyclerView = recyclerView;
            for (int i = 0; i < imageList.size(); i++) {
                stringList.add(imageList.get(i).getPictureUrl());
            }
        }

        @Override
        public UnPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Same fixed 260 by 260 pixel square as the qualified strip.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));//宽、高
            return new UnPhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final UnPhotoViewHolder holder, final int position) {
            Glide.with(context)
                    .load(imageList.get(position).getPictureUrl())
                    .placeholder(R.mipmap.icon_nophoto)
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            // Rebound on every bind so the captured holder and position stay current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {//点击图片事件
                @Override
                public void onClick(View v) {
                    ImageTrans.with(context)
                            .setImageList(stringList)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int state) {
                                    // The same child-offset mapping as the qualified strip; a null
                                    // child falls back to the tapped thumbnail.
                                    int index = recyclerView.indexOfChild(holder.itemView);
                                    View view = recyclerView.getChildAt(index + state - position);
                                    if (view != null) {
                                        return (ImageView) view;
                                    }
                                    return (ImageView) holder.itemView;
                                }
                            })
                            .setImageLoad(new MyImageLoad())
                            .setNowIndex(position)
                            .setProgressBar(new MyProgressBarGet())
                            .setAdapter(new MyImageTransAdapter()).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }

    /**
     * The itemView is the bare ImageView built by this adapter's onCreateViewHolder.
     */
    class UnPhotoViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public UnPhotoViewHolder(View itemView) {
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
    }


}
