/*
 * Lists OrderReceiving items by name, each with an evaluate button. A tap on that button goes to
 * the SuperOnclickListener with the row position and the fixed string 评价. The adapter only
 * forwards the tap; the listener decides what follows.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.OrderReceiving;
import com.brireria.listener.SuperOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收评价：物品名和“评价”按钮，按钮交给 listener
 */
public class RecyclingEvaluateAdapter extends BaseAdapter {
    private Context mContext;
    private SuperOnclickListener listener;
    private List<OrderReceiving> list = new ArrayList<>();

    public RecyclingEvaluateAdapter(Context context, SuperOnclickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(List<OrderReceiving> list) {
        // Kept by reference and must not be null, since getCount reads its size.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recycling_evaluate, parent, false);
        }
        OrderReceiving item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        // The button is looked up and its listener replaced on every bind, so a recycled row
        // reports the position it now shows.
        convertView.findViewById(R.id.tv_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.picOnclick(position, "评价");
            }
        });
        return convertView;
    }
}
