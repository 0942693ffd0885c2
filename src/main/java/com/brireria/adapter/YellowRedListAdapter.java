/*
 * Lists YellowRedListBean entries in the one-line name layout, each row showing the community
 * name, two spaces, then the date time. setData replaces the list by reference and refreshes the
 * view.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.YellowRedListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄单/红单列表适配器，type 为 "yellow" 或 "red"
 */
public class YellowRedListAdapter extends BaseAdapter {
    private Context mContext;
    private String type;
    private List<YellowRedListBean> mData = new ArrayList<>();

    public YellowRedListAdapter(Context context, String type) {
        this.mContext = context;
        // Stored once at construction; the list rows shown are built the same way whatever its
        // value.
        this.type = type;
    }

    public void setData(List<YellowRedListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mData must stay non-null, because its size is read without a check.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_name, null, false);
        }
        // Joined by string concatenation, so a null community name or date time appears as the
        // word null in the row.
        YellowRedListBean item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getCommunityName() + "  " + item.getDateTime());
        return convertView;
    }
}
