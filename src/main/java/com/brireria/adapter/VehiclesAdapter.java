/*
 * Lists garbage vehicle beans in the one-line name layout, building each row's text from the
 * licence plate and self code. setData replaces the list and refreshes.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.GarbageVehiclesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆牌照列表适配器：车牌(自编号)
 */
public class VehiclesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so the adapter can be attached before data arrives; setData must not be given
     * null.
     */
    private List<GarbageVehiclesBean.VehiclesBean> list = new ArrayList<>();

    public VehiclesAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<GarbageVehiclesBean.VehiclesBean> list) {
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
        // Reused rows only get new text. The label is plate(code), so plate A123 with self code 7
        // shows as A123(7).
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getLicensePlate() + "(" + list.get(position).getSelfCode() + ")");
        return convertView;
    }
}
