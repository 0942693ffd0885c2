/*
 * Shows a list of approval-detail records, one row per record with the approver name, approve time
 * and operation type name. Callers pass a list to setData, which replaces the held reference and
 * asks the widget to redraw. getView then inflates a row or reuses a recycled one, and fills its
 * three text fields through a cached ViewHolder.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核记录（处理日志）列表：审核人、时间、操作
 */
public class AuditLoggingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so getCount returns zero before setData is called; setData keeps the caller's
     * list object itself rather than a copy.
     */
    private List<ApproveDetailListBean> list = new ArrayList<>();

    public AuditLoggingAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ApproveDetailListBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audit_logging, parent, false);
            // The holder is stored as the row's tag, so a recycled convertView skips the three
            // findViewById lookups on later binds.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApproveDetailListBean bean = list.get(position);
        holder.tv_name.setText(bean.getApproverName());
        holder.tv_time.setText(bean.getApproveTime());
        holder.tv_content.setText(bean.getOperationTypeName());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
