/*
 * Lists on-site recovery records, each row with the order number, customer name and phone, address
 * and creation date. setData replaces the list and redraws. getView inflates a row only when none
 * is recycled and fills the four text views by id lookup on every bind.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.InSituRecoveryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场回收记录：单号、客户、地址、时间
 */
public class InSituRecoveryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Empty at first so getCount is zero until data arrives; setData stores the caller's list
     * object itself.
     */
    private List<InSituRecoveryBean.RecordsBean> list = new ArrayList<>();

    public InSituRecoveryAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<InSituRecoveryBean.RecordsBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_insitu_recovery, parent, false);
        }
        // Customer name and phone share one TextView, separated by two spaces.
        InSituRecoveryBean.RecordsBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_order_number)).setText(item.getOrderNo());
        ((TextView) convertView.findViewById(R.id.tv_customer_name)).setText(item.getCustomerName() + "  " + item.getCustomerPhoneNo());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(item.getAddress());
        ((TextView) convertView.findViewById(R.id.tv_create_date)).setText(item.getCreateDate());
        return convertView;
    }
}
