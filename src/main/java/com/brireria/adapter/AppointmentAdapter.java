/*
 * Lists OrderReceiving entries by name in item_name rows. setData replaces the list reference and
 * refreshes. A row is inflated only when no recycled view is offered, then filled from the entry
 * at its position.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.OrderReceiving;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收预约：物品名
 */
public class AppointmentAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderReceiving> list = new ArrayList<>();

    public AppointmentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OrderReceiving> list) {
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
        // Returns the position as the id, which changes whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_name, parent, false);
        }
        // The name text is set on every call, so a recycled row never keeps the previous entry's
        // name.
        OrderReceiving item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        return convertView;
    }
}
