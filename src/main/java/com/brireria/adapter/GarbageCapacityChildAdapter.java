/*
 * Shows one row per stop of a trip with name, street, coordinates, operation date, weight and
 * bucket count. The parent adapter creates it on each bind with the trip's item list, and the list
 * reference is kept rather than copied, so the rows follow that list.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.GarbageCapacityBean;

import java.util.List;

public class GarbageCapacityChildAdapter extends RecyclerView.Adapter<GarbageCapacityChildAdapter.ViewHolder> {
    private Context context;
    private List<GarbageCapacityBean.DataBean.TrainNumberItemListBean> capacityList;

    public GarbageCapacityChildAdapter(Context context, List<GarbageCapacityBean.DataBean.TrainNumberItemListBean> capacityList) {
        this.context = context;
        this.capacityList = capacityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, as the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_capacity_list_two, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GarbageCapacityBean.DataBean.TrainNumberItemListBean trainNumberItemListBean = capacityList.get(position);
        holder.tv_address.setText(trainNumberItemListBean.getName());
        holder.tv_street.setText(trainNumberItemListBean.getStreetName());
        // Joins longitude and latitude into one label, such as 经度120.1，纬度30.2 for values 120.1 and
        // 30.2.
        holder.tv_lonlat.setText("经度" + trainNumberItemListBean.getLongitude() + "，纬度" + trainNumberItemListBean.getLatitude());
        holder.tv_time.setText(trainNumberItemListBean.getOpreationDate());
        // Weight and bucket become text by appending an empty string; passing an int to setText
        // would be read as a resource id.
        holder.tv_weight.setText(trainNumberItemListBean.getWeight() + "");
        holder.tv_barrelage.setText(trainNumberItemListBean.getBucket() + "");
    }

    @Override
    public int getItemCount() {
        // Counts the list given at construction; a null list fails here.
        return capacityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_street)
        TextView tv_street;
        @BindView(R.id.tv_lonlat)
        TextView tv_lonlat;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_weight)
        TextView tv_weight;
        @BindView(R.id.tv_barrelage)
        TextView tv_barrelage;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
