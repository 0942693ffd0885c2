/*
 * Backs a grid of photos followed by one extra add cell, so the grid always has one more cell than
 * the list. getView fills each cell through a ViewHolder kept in the view's tag. Photo cells load
 * their image URL with Glide and show a delete icon, while the final cell shows the fixed picture
 * with no icon. A delete tap goes to the PicOnclickListener with the cell position and the group
 * number this instance was built with.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brireria.R;
import com.brireria.bean.LinesPictureBean;
import com.brireria.listener.PicOnclickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记页的照片九宫格：已上传的照片各带一个删除点，最后一格是"添加"格
 * （页面的 OnItemClickListener 以"最后一格"打开相册）。
 * 删除点回调 picOnclick(位置, type)，type 区分同一页上的几组照片：
 * 本类为 1，PanoramaPicture2Adapter 为 2，21/22/31/32/41/42 依次为 3 到 8。
 */
public class PanoramaPictureAdapter extends BaseAdapter {
    private Context mContext;
    private PicOnclickListener listener;
    /**
     * Fixed per instance: 1 from the public constructor, and other values only from subclasses in
     * this package.
     */
    private int type;
    private List<LinesPictureBean> list = new ArrayList<>();

    public PanoramaPictureAdapter(Context context, PicOnclickListener listener) {
        this(context, listener, 1);
    }

    PanoramaPictureAdapter(Context context, PicOnclickListener listener, int type) {
        this.mContext = context;
        this.listener = listener;
        this.type = type;
    }

    public void setData(List<LinesPictureBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 photos the count is 4, and position 3 is the add cell; an empty list still shows
        // the add cell alone.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no bean, so null is returned there.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_panorama_picture, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == list.size()) {
            //添加照片
            holder.iv_picture.setImageResource(R.mipmap.picture);
            holder.iv_delete.setVisibility(View.GONE);
            // A recycled view may still carry a photo's delete listener; clearing it keeps the add
            // cell from reporting a delete.
            holder.iv_delete.setOnClickListener(null);
        } else {
            Glide.with(mContext).load(list.get(position).getImageUrl()).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(holder.iv_picture);
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which stays current because
                    // setData rebinds the visible cells.
                    listener.picOnclick(position, type);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_picture;
        ImageView iv_delete;

        ViewHolder(View view) {
            iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
