/*
 * Shows a routine check's second-level abnormal items as check boxes in a RecyclerView. Every
 * instance shares one static map of checked item ids, so picks from several child lists collect in
 * one place, read through getMapList. Each bind sets the box from the map, and each click writes
 * the new state back.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brireria.R;
import com.brireria.bean.CxbUnusualBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 例行检查的二级异常项：勾选的项 id 记入静态 mapList，提交时读取
 */
public class RoutineCheckChildAdapter extends RecyclerView.Adapter<RoutineCheckChildAdapter.ViewHolder> {

    /**
     * Keys are item ids and values are always true. LinkedHashMap keeps the order in which items
     * were checked. This class never clears the map, so checks outlive any one adapter.
     */
    private static Map<Integer, Boolean> mapList = new LinkedHashMap<>();
    private Context context;
    private List<CxbUnusualBean.ListBean.UnusualTwoListBean> childList;

    public RoutineCheckChildAdapter(Context context, List<CxbUnusualBean.ListBean.UnusualTwoListBean> childList) {
        this.context = context;
        this.childList = childList;
    }

    /**
     * Returns the live map, so a caller's changes also change what boxes show on the next bind.
     */
    public static Map<Integer, Boolean> getMapList() {
        return mapList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_examine_two, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CxbUnusualBean.ListBean.UnusualTwoListBean item = childList.get(position);
        holder.cb_name.setText(item.getName());
        // Restores the state from the map, because a recycled holder may still show another item's
        // check.
        holder.cb_name.setChecked(mapList.containsKey(item.getId()));
        // A click listener, not a change listener, so the setChecked above never writes to the
        // map. By the time onClick runs, the box has already toggled.
        holder.cb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cb_name.isChecked()) {
                    mapList.put(item.getId(), true);
                } else {
                    mapList.remove(item.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return childList == null ? 0 : childList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_name;

        ViewHolder(View view) {
            super(view);
            cb_name = view.findViewById(R.id.cb_name);
        }
    }
}
