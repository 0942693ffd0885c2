/*
 * Lists vehicle trips as rows, each showing number, total weight, load rate and bucket count, with
 * a nested list of that trip's stops built by the child adapter. Every bind gives the inner list a
 * fresh layout manager and a fresh child adapter over the bean's own item list, so a recycled row
 * never keeps the previous trip's stops.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

public class GarbageCapacityAdapter extends RecyclerView.Adapter<GarbageCapacityAdapter.ViewHolder> {
    private Context context;
    private List<GarbageCapacityBean.DataBean> capacityList;

    public GarbageCapacityAdapter(Context context, List<GarbageCapacityBean.DataBean> capacityList) {
        this.context = context;
        this.capacityList = capacityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_capacity_list_one, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GarbageCapacityBean.DataBean dataBean = capacityList.get(position);
        // Wraps the number in a label, so number 3 shows as 第3车.
        holder.tv_number.setText("第" + dataBean.getNumber() + "车");
        // Appending an empty string makes text of the value; setText with a bare int would treat
        // it as a resource id.
        holder.tv_weight.setText(dataBean.getTotalWeight() + "");
        holder.tv_load_rate.setText(dataBean.getTotalRate() + "");
        holder.tv_barrelage.setText(dataBean.getTotalBucket() + "");
        // Each nested list needs its own layout manager, hence one per bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.rv_weight_number.setLayoutManager(linearLayoutManager);
        holder.rv_weight_number.setAdapter(new GarbageCapacityChildAdapter(context, dataBean.getTrainNumberItemList()));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return capacityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_weight)
        TextView tv_weight;
        @BindView(R.id.tv_load_rate)
        TextView tv_load_rate;
        @BindView(R.id.tv_barrelage)
        TextView tv_barrelage;
        @BindView(R.id.rv_weight_number)
        RecyclerView rv_weight_number;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
