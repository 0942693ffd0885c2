/*
 * Displays guidance-price pictures from a list of strings, each passed straight to Glide, which
 * accepts either a web address or a local file path. setData replaces the list and redraws.
 * getView inflates a row only when needed and loads the string into the row's ImageView on every
 * bind.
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
 * 指导价格图片（网址或本地路径）
 */
public class GuidingPriceDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list = new ArrayList<>();

    public GuidingPriceDetailAdapter(Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guiding_price_picture, parent, false);
        }
        String item = list.get(position);
        // No centerCrop is requested here, so the ImageView's own scale type decides how the image
        // fits; the no-photo placeholder shows while the load is pending.
        Glide.with(mContext).load(item).placeholder(R.mipmap.icon_nophoto).into((ImageView) convertView.findViewById(R.id.iv_picture));
        return convertView;
    }
}
