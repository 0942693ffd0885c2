/*
 * Uses the order-taking row layout: each OrderReceiving shows its name and one status label chosen
 * by the current tab number and shared by all rows.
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
 * 回收确认：物品名，右侧按当前页签显示状态
 */
public class RecyclingAffirmAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Indexed as type - 1, so type must be 1 to 3; type 3 picks the last label.
     */
    private static final String[] STATUS = new String[]{"待确认", "已确认", "已过期"};
    private int type = 1;
    private List<OrderReceiving> list = new ArrayList<>();

    public RecyclingAffirmAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the tab number; call setData or notifyDataSetChanged afterwards so visible rows
     * pick up the new label.
     */
    public void seType(int type) {
        this.type = type;
    }

    public void setData(List<OrderReceiving> list) {
        // The list must not be null, since getCount reads its size directly.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_receiving, parent, false);
        }
        OrderReceiving item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(STATUS[type - 1]);
        return convertView;
    }
}
