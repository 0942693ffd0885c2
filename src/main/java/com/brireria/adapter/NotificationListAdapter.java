/*
 * Lists community collection jobs in a ListView. For each ListBean, getView shows the pickup
 * point, the license plate, the cleaning time, the total and unqualified bucket counts as whole
 * numbers, and an icon for garbage types 1 to 4. Inflated rows are reused through the ViewHolder
 * stored in their tag, so every field is set again on each call. setData must be called before
 * display because mData is null until then and getCount reads its size.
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
import com.brireria.bean.CommunityJobsBean;

import java.util.List;

public class NotificationListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommunityJobsBean.ListBean> mData;

    public NotificationListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list reference, and the ListView sees new content only after the caller notifies
     * it.
     */
    public void setData(List<CommunityJobsBean.ListBean> mData) {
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
        // The item is read by position on every call; a recycled view only supplies its holder.
        final CommunityJobsBean.ListBean item = mData.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notification_list, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_history_name.setText(item.getPickupPointName());
        holder.tv_paizhao.setText(item.getLicensePlate());
        holder.tv_time.setText(item.getCleaningTime());

        // intValue drops any fraction rather than rounding, so 3.9 buckets shows as 3, and the
        // unqualified count below is treated the same way.
        int validBarrelNumber = new Double(item.getTotalBucket()).intValue(); //总桶（包）数
        int invalidBarrelNumber = new Double(item.getUnqualifiedBucket()).intValue();//不合规桶（包）数
        holder.tv_tong_number.setText(String.valueOf(validBarrelNumber));
        holder.tv_buhege_number.setText(String.valueOf(invalidBarrelNumber));

        int garbageType = item.getGarbageType();
        // Only types 1 to 4 set a background. Any other value clears the image left by the row this
        // recycled view showed before.
        switch (garbageType){
            case 1:
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.img_glj);//干垃圾
                break;
            case 2:
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.img_khsw);//可回收物
                break;
            case 3:
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.img_slj);//湿垃圾
                break;
            case 4:
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.img_ydlj);//有毒垃圾
                break;
            default:
                holder.iv_garbage_type.setBackgroundResource(0);
                break;
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_history_name)
        TextView tv_history_name;
        @BindView(R.id.tv_paizhao)
        TextView tv_paizhao;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_tong_number)
        TextView tv_tong_number;
        @BindView(R.id.tv_buhege_number)
        TextView tv_buhege_number;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;


        /**
         * ButterKnife fills the fields through the binding class for this holder, looking up one
         * view by id per field.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
