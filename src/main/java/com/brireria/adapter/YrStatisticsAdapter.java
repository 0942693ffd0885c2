/*
 * Supplies report rows to an AdapterView: setData hands in the list, getCount and getItem read it,
 * and getView fills one reused row per item. The row icon follows the item's unit name, and the
 * count text follows the type string fixed in the constructor, so one adapter shows a single type.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.YrStatisticsBean;

import java.util.List;

public class YrStatisticsAdapter extends BaseAdapter {
    private Context mContext;
    private List<YrStatisticsBean.DataBean.PickupPointInformReportModelListBean> mData;
    private String type = "";

    public YrStatisticsAdapter(Context con, String type) {
        mContext = con;
        this.type = type;
    }

    /**
     * Keeps the caller's list by reference and does not notify the view of the change; it must run
     * before getCount, since mData starts out null.
     */
    public void setData(List<YrStatisticsBean.DataBean.PickupPointInformReportModelListBean> mData) {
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
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        ViewHolder holder;
        YrStatisticsBean.DataBean.PickupPointInformReportModelListBean item = mData.get(position);
        // A row is inflated and its holder stored in the tag only when no recycled view is given;
        // otherwise the holder stored earlier is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yrstatistics, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_name.setText(item.getName());
        holder.tv_time.setText(item.getDateTime());
        // A unit name matching neither case leaves the icon background as the reused row last had
        // it.
        switch (item.getUnitName()) {
            case "小区":
                holder.iv_type.setBackgroundResource(R.mipmap.juming);
                break;

            case "单位":
                holder.iv_type.setBackgroundResource(R.mipmap.danwei);
                break;
        }

        // Example: a count of 3 with type "yellow" gives "3张黄单"; any type other than the two cases
        // leaves tv_count unchanged.
        switch (type) {
            case "yellow":
                holder.tv_count.setText(item.getCount() + "张黄单");
                break;
            case "red":
                holder.tv_count.setText(item.getCount() + "张红单");
                break;
        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.iv_type)
        ImageView iv_type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
