/*
 * Shows monthly statistics in a ListView, one row per ListBean: the date as formatted by
 * TimeDateUtils, the number of buckets as dry plus wet, the unqualified count and a pass rate in
 * whole percent. Row views are reused through a ViewHolder kept in the view's tag. setData has to
 * be called before the list is displayed, since getCount reads mData, which is null until then.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.MonthlyStaticsBean;
import com.brireria.utils.TimeDateUtils;

import java.util.List;

public class MonthlyStatisticsAdapter extends BaseAdapter {
    private Context mContext;
    private List<MonthlyStaticsBean.ListBean> mData;

    public MonthlyStatisticsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is held as given, and changes to it show only once the caller notifies the
     * ListView.
     */
    public void setData(List<MonthlyStaticsBean.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final MonthlyStaticsBean.ListBean item = mData.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daily_monthly_paper, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(TimeDateUtils.yearMonthDayShow(item.getNowDate()));
        // The two counts are added as numbers before String.valueOf, so dry 3 and wet 4 give "7",
        // not "34".
        holder.tv_bucket_number.setText(String.valueOf(item.getDryGarbageCount()+item.getWetGarbageCount()));
        holder.tv_unqualified.setText(String.valueOf(item.getUnQualifiedCount()));
        // A total of zero shows "0%" and skips the division, which would otherwise divide by zero.
        if(item.getDryGarbageCount()+item.getWetGarbageCount() > 0){
            // The arithmetic is done in float so round sees the fractional part. With dry 3, wet
            // 4 and unqualified 2, (7-2)*100/7 = 71.43, so round gives 71 and "71%" is shown.
            float i = ((item.getDryGarbageCount() + item.getWetGarbageCount() - item.getUnQualifiedCount())*100f) / (item.getDryGarbageCount() + item.getWetGarbageCount());
            // Math.round rounds halves up, so 62.5 shows as 63.
            int round = Math.round(i);
            holder.tv_percent_of_pass.setText(round+"%");
        }else{
            holder.tv_percent_of_pass.setText("0%");
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_bucket_number)
        TextView tv_bucket_number;
        @BindView(R.id.tv_unqualified)
        TextView tv_unqualified;
        @BindView(R.id.tv_percent_of_pass)
        TextView tv_percent_of_pass;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
