/*
 * Displays the pictures of a collection detail as images, loading each picture URL with Glide.
 * setData replaces the list and redraws. getView reuses rows through a ViewHolder kept in the view
 * tag and starts a new Glide load into the row's ImageView on each bind, showing the no-photo
 * placeholder until the image arrives.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brireria.R;
import com.brireria.bean.ClearDetailBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 收运明细图片适配器
 */
public class ClearDetailPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<ClearDetailBean.DataBean.PicturesBean> list = new ArrayList<>();

    public ClearDetailPicAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ClearDetailBean.DataBean.PicturesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clear_pic, parent, false);
            holder = new ViewHolder();
            holder.iv_picture = convertView.findViewById(R.id.iv_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The load runs into the reused ImageView on every bind, so Glide replaces any earlier
        // request on that view and a recycled row does not keep the previous item's picture;
        // centerCrop fills the view and trims the overflow.
        Glide.with(mContext).load(list.get(position).getPictureUrl()).placeholder(R.mipmap.icon_nophoto).centerCrop().into(holder.iv_picture);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_picture;
    }
}
