/*
 * Shows one list row per yellow-slip entry with the community, the company, the date, the
 * correction period and a garbage-type icon. The only clickable part of a row is its yellow-slip
 * area, which reports the row position and a fixed label to the listener. The caller supplies
 * entries through setData before the list view calls getCount and getView, and recycled rows keep
 * their ViewHolder as the tag.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.QrYellowDanBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.utils.PreUtils;

import java.util.List;

public class QrYellowDanAdapter extends BaseAdapter {
    private Context mContext;
    private List<QrYellowDanBean.InformsBean> mData;
    private SuperOnclickListener onclickListener;
    /**
     * Replaced in the constructor by the stored preference, fallback 0, but not read anywhere in
     * this adapter.
     */
    private int companyType = -1;//物管类型

    public QrYellowDanAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
        companyType = (int) PreUtils.getParam(mContext,"companyType",0);
    }

    /**
     * Keeps the caller's list reference without notifying the list view. getCount needs it to be
     * set first.
     */
    public void setData(List<QrYellowDanBean.InformsBean> mData) {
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final QrYellowDanBean.InformsBean bean = mData.get(position);
        // Inflates a row only when the list view has none to recycle, and then stores the new
        // holder in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_qr_yellow_dan, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_inspection_name.setText(bean.getCommunityName());
        // A number such as A12 shows as [A12], and an empty number clears the text so that a
        // recycled row loses its old value.
        if(!bean.getCommunityNo().isEmpty()){
            holder.tv_encoding.setText("["+ bean.getCommunityNo()+"]");
        }else {
            holder.tv_encoding.setText("");
        }
        holder.tv_company_name.setText(bean.getCompanyName());
        holder.tv_yellow_time.setText(bean.getDateTime());
        // getCorrectionTime is joined with the day suffix, so 3 shows as 3天.
        holder.tv_time_limit.setText(bean.getCorrectionTime()+"天");
        // Types "1" to "4" pick an icon. Any other value sets resource 0 to clear an icon from a
        // reused row.
        switch (bean.getGarbageType()){
            case "1":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_glj);
                break;
            case "2":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_khsw);
                break;
            case "3":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_slj);
                break;
            case "4":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_ydlj);
                break;
            default:
                holder.iv_garbage_type.setBackgroundResource(0);
                break;
        }
        // Set again on each call so that a recycled row reports its current position. It always
        // passes the label "查看黄单".
        holder.ll_yellow_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position,"查看黄单");
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_inspection_name)
        TextView tv_inspection_name;
        @BindView(R.id.tv_encoding)
        TextView tv_encoding;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;
        @BindView(R.id.tv_yellow_time)
        TextView tv_yellow_time;
        @BindView(R.id.tv_time_limit)
        TextView tv_time_limit;
        @BindView(R.id.ll_yellow_dan)
        LinearLayout ll_yellow_dan;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
