/*
 * Feeds a grid with image addresses, loading each one into an item_clear_pic cell through Glide.
 * setData stores the caller's list by reference and refreshes the grid; getCount and getView read
 * that list directly.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brireria.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 变更凭证/整改照片网格：每格一张网络图片
 */
public class AlterPicureAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list = new ArrayList<>();

    public AlterPicureAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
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
        // A recycled cell is reused as is, and Glide's into() on its ImageView replaces any load
        // still pending from the cell's earlier position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clear_pic, parent, false);
        }
        ImageView iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
        // The icon_nophoto placeholder shows until the image arrives, and centerCrop fills the
        // cell, trimming the overflow.
        Glide.with(mContext).load(list.get(position)).placeholder(R.mipmap.icon_nophoto).centerCrop().into(iv_picture);
        return convertView;
    }
}
