/*
 * Lists recycling record detail beans, one row per bean, showing category, weight and amount as
 * text. setData swaps in the new list and refreshes, and each getView looks its text views up
 * again, with no holder.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.RecoveryDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收详情的明细：物品、重量、金额
 */
public class RecoveryDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecoveryDetailBean.RecordBean.RecyclingRecordDetailBean> list = new ArrayList<>();

    public RecoveryDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<RecoveryDetailBean.RecordBean.RecyclingRecordDetailBean> list) {
        // The list must not be null, since getCount calls size on it directly.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recovery_detail, parent, false);
        }
        // The name joins category and sub-category with a dash. Weight gets a kg suffix and amount
        // a 元 suffix, so values 2.5 and 3 show as 2.5kg and 3元.
        RecoveryDetailBean.RecordBean.RecyclingRecordDetailBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getCategoryName() + "-" + item.getSubCategoryName());
        ((TextView) convertView.findViewById(R.id.tv_weight)).setText(item.getWeight() + "kg");
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(item.getAmount() + "元");
        return convertView;
    }
}
