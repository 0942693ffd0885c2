/*
 * Shows clearance history, one row per job with the pickup point name, licence plate, clean
 * date-time, total buckets and packets, and unqualified buckets and packets. setData replaces the
 * held list and redraws. getView reuses rows through a tagged ViewHolder and formats the counts
 * into two text lines.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.ClearHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 清运历史列表：点位、车牌、清运时间，总桶数/包数和不合格桶数/包数
 */
public class ClearHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<ClearHistoryBean.DataBean.JobInformationListBean> list = new ArrayList<>();

    public ClearHistoryAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ClearHistoryBean.DataBean.JobInformationListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clear_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClearHistoryBean.DataBean.JobInformationListBean bean = list.get(position);
        holder.tv_point_name.setText(bean.getPickupPointName());
        holder.tv_license_plate.setText(bean.getLicensePlate());
        holder.tv_time.setText(bean.getCleanDateTime());
        // Packet totals are rounded with Math.round, while bucket totals are concatenated exactly
        // as the getter returns them; e.g. 3 buckets and 2.6 packets show as "3桶/3包".
        holder.tv_number.setText(bean.getTotalBucket() + "桶/" + Math.round(bean.getTotalPacket()) + "包");
        // Same format for the unqualified counts, prefixed with 不合格; e.g. 1 bucket and 0.4 packets
        // show as "不合格 1桶/0包".
        holder.tv_unqualified.setText("不合格 " + bean.getUnqualifiedBucket() + "桶/" + Math.round(bean.getUnqualifiedPacket()) + "包");
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it looks up the five text views once
     * per inflated row.
     */
    static class ViewHolder {
        TextView tv_point_name;
        TextView tv_license_plate;
        TextView tv_time;
        TextView tv_number;
        TextView tv_unqualified;

        ViewHolder(View view) {
            tv_point_name = (TextView) view.findViewById(R.id.tv_point_name);
            tv_license_plate = (TextView) view.findViewById(R.id.tv_license_plate);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_unqualified = (TextView) view.findViewById(R.id.tv_unqualified);
        }
    }
}
