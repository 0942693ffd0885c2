/*
 * Fills a ListView-style list of dispatcher task rows, one per
 * LinesCollectorBean.DataBean.ListBean. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag. Each row shows address, point and community text, a colored status dot and
 * either a grid of numbers or a plain text view. For temporary items it also shows a delete area
 * that reports the tap to the SuperOnclickListener given in the constructor.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.listener.SuperOnclickListener;

import java.util.List;

/**
 * @描述 调度员任务单
 */

public class DispatcherTaskAdapter extends BaseAdapter {

    private Context mContext;
    private SuperOnclickListener onclickListener;

    /**
     * Set by setData, which does not notify the list itself. It must be set before the list asks
     * for getCount.
     */
    private List<LinesCollectorBean.DataBean.ListBean> collectorList;

    public DispatcherTaskAdapter(Context context, SuperOnclickListener onclickListener) {
        this.mContext = context;
        this.onclickListener = onclickListener;
    }

    public void setData(List<LinesCollectorBean.DataBean.ListBean> list) {
        this.collectorList = list;
    }

    @Override
    public int getCount() {
        return collectorList.size();
    }

    @Override
    public Object getItem(int position) {
        return collectorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LinesCollectorBean.DataBean.ListBean item = collectorList.get(position);
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored in the tag only when no recycled view is
        // offered; otherwise the holder is read back from the recycled view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dispatcher_task, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_detail_address.setText(item.getDetailAddress());
        viewHolder.tv_point_name.setText(item.getPointName());
        viewHolder.tv_community.setText(item.getCommunity());
        // Visibility is set in both branches because a recycled row may carry the previous item's
        // state. Only temporary items show the delete area.
        if (item.isIsTemporary()) {
            viewHolder.fl_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.fl_delete.setVisibility(View.GONE);
        }

        // Maps three status strings to the green, yellow and red oval drawables; a status matching
        // none of them sets no background here.
        switch (item.getOllectorStatus()) {
            case "正常":
                viewHolder.view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_green));
                break;
            case "已开黄单":
                viewHolder.view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_yellow));
                break;
            case "已开红单":
                viewHolder.view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red));
                break;
        }

        // A non-empty number list shows the grid and hides the text view, with a new
        // NumberListAdapter built for each bind. A null or empty list shows the text view instead.
        if (item.getNumberList() != null && item.getNumberList().size() > 0) {
            viewHolder.gv_number.setVisibility(View.VISIBLE);
            viewHolder.tv_textview.setVisibility(View.GONE);
            NumberListAdapter numberListAdapter = new NumberListAdapter(parent.getContext(), item.getNumberList());
            viewHolder.gv_number.setAdapter(numberListAdapter);
        } else {
            viewHolder.gv_number.setVisibility(View.GONE);
            viewHolder.tv_textview.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the delete handler, so a tap reports this row's current position and
        // the item id as text through picOnclick.
        viewHolder.fl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position, String.valueOf(item.getId()));
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_detail_address)
        TextView tv_detail_address;
        @BindView(R.id.tv_point_name)
        TextView tv_point_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.fl_delete)
        FrameLayout fl_delete;
        @BindView(R.id.tv_textview)
        TextView tv_textview;
        @BindView(R.id.gv_number)
        GridView gv_number;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
