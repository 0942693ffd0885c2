/*
 * Lists the approval history of a recovery application, each row showing the approving company,
 * approver, approve time and operation type. setData swaps in the list and redraws. getView reuses
 * recycled rows when offered and looks up each of the four text views on every bind.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.InformRecoveryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 恢复申请审核记录：审核单位、审核人、时间、操作
 */
public class HistoriesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list so the widget can query the count before setData runs.
     */
    private List<InformRecoveryBean.RecoveryBean.HistoriesBean> list = new ArrayList<>();

    public HistoriesAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<InformRecoveryBean.RecoveryBean.HistoriesBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recovery, parent, false);
        }
        // The approving company name is written into the view with id tv_street_name, while
        // approver, time and operation go to views whose ids match those fields.
        InformRecoveryBean.RecoveryBean.HistoriesBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_street_name)).setText(bean.getApproverCompanyName());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getApproverName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getApproveTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getOperationTypeName());
        return convertView;
    }
}
