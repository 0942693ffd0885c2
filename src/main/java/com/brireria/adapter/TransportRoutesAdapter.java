/*
 * Lists transport route beans by name in the shared one-line name layout, refreshing whenever
 * setData passes in a new list.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.TransportRoutesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 清运线路列表适配器
 */
public class TransportRoutesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so getCount works before setData. setData must not pass null, since no later
     * check guards against it.
     */
    private List<TransportRoutesBean.RoutesBean> list = new ArrayList<>();

    public TransportRoutesAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TransportRoutesBean.RoutesBean> list) {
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
        // A recycled row is reused as is, with only its text replaced; with no holder, tv_name is
        // looked up each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
