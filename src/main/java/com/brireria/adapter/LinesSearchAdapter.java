/*
 * Shows selectable collection lines by name, each row with a detail control. setData only keeps
 * the list reference, and getCount treats an unset list as empty, so the widget can be attached
 * before data arrives. Tapping the detail control passes the row position and the line id, as a
 * string, to the SuperOnclickListener; selecting the row itself is left to the list widget's own
 * item click handling.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.LinesSearchBean;
import com.brireria.listener.SuperOnclickListener;

import java.util.List;

/**
 * 线路选择列表：点行选线路，点“详情”看线路上的箱房
 */
public class LinesSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<LinesSearchBean.ListBean> mData;
    private SuperOnclickListener onclickListener;

    public LinesSearchAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
    }

    public void setData(List<LinesSearchBean.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position
        // before setData.
        return mData == null ? 0 : mData.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LinesSearchBean.ListBean item = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lines_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(item.getLinesName());
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric line id is converted to a String to fit picOnclick, which
                // LinesCollectorRegAdapter also calls with a record id.
                onclickListener.picOnclick(position, String.valueOf(item.getLinesId()));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_detail;

        ViewHolder(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            tv_detail = view.findViewById(R.id.tv_detail);
        }
    }
}
