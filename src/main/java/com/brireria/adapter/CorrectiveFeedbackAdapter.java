/*
 * Shows one row per notice record: community, a garbage type icon, address, street with committee,
 * and a status label. The list is supplied later through setData rather than in the constructor,
 * and it must be set before the list view asks for rows. getView reuses a recycled row's holder
 * from its tag and rewrites each widget from the record at that position.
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
import com.brireria.bean.OpenNoticeOrderBean;

import java.util.List;

public class CorrectiveFeedbackAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData runs. getCount and getView read it directly, so they fail if the adapter
     * is shown before then.
     */
    private List<OpenNoticeOrderBean.ListBean> feedbackList;

    public CorrectiveFeedbackAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is stored without notifying, so a list already on screen changes only after
     * notifyDataSetChanged is called.
     */
    public void setData(List<OpenNoticeOrderBean.ListBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    @Override
    public int getCount() {
        return feedbackList.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbackList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        OpenNoticeOrderBean.ListBean bean = feedbackList.get(position);

        if (convertView == null) {
            // Inflation happens only when no recycled view is supplied; the holder is then kept in
            // the tag for later reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_corrective_feedback, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_community.setText(bean.getCommunityName());
        // Codes 2, 3 and 6 share one icon. Codes 1 to 6 each pick an icon; any other code skips
        // setImageResource.
        switch (bean.getGarbageType()) {
            case "1":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
            case "3":
            case "6":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
        }
        // A null address shows the placeholder text in place of an empty line.
        holder.tv_address.setText(bean.getAddress() == null ? "暂无内容" : bean.getAddress());
        // The street and committee names are joined with two spaces.
        holder.tv_street.setText(bean.getStreetName() + "  " + bean.getCommitteeName());

        // States 1 to 3 map to three status labels; other values clear the text.
        switch (bean.getRectifyState()) {
            case 1:
                holder.tv_status.setText("待整改");
                break;
            case 2:
                holder.tv_status.setText("审核中");
                break;
            case 3:
                holder.tv_status.setText("审核通过");
                break;
            default:
                holder.tv_status.setText("");
                break;
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_street)
        TextView tv_street;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
