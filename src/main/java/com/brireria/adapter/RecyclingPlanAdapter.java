/*
 * Shows recycling plan beans as rows of time and content text. setData replaces the list and
 * refreshes. There is no click handling or view holder, so each getView looks up both text views
 * again.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.RecyclingPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收计划：日期和内容
 */
public class RecyclingPlanAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecyclingPlanBean> list = new ArrayList<>();

    public RecyclingPlanAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<RecyclingPlanBean> list) {
        // The list must not be null: getCount, getItem and getView all read it directly.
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
        // Inflates only when no recycled row is given; a recycled row is simply overwritten with
        // the new time and content.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recycling_plan, parent, false);
        }
        RecyclingPlanBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        return convertView;
    }
}
