/*
 * Drives a RecyclerView of check items, each with a name, a three-way status radio group and a
 * nested list of sub-entries. onBindViewHolder shows the item's stored status. The radio group's
 * listener then writes user changes back into the same ListBean, so scrolling away and back
 * restores the choice. setDataList supplies the list and must be called before the RecyclerView
 * asks for the count.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.CxbUnusualBean;

import java.util.List;

public class RoutineCheckRecyclerAdapter extends RecyclerView.Adapter<RoutineCheckRecyclerAdapter.ViewHolder> {
	
	/**
	 * The items themselves hold the status: the radio listener changes them in place, and this
	 * adapter keeps no copy.
	 */
	private List<CxbUnusualBean.ListBean> checkList;
	private Context context;
	private CheckOnclickListener checkOnclickListener = null;
	
	
	public RoutineCheckRecyclerAdapter(Context context, CheckOnclickListener checkOnclickListener) {
		this.context = context;
		this.checkOnclickListener = checkOnclickListener;
	}
	
	/**
	 * Stores the reference only and does not notify the RecyclerView, so the caller triggers the
	 * refresh.
	 */
	public void setDataList(List<CxbUnusualBean.ListBean> checkList) {
		this.checkList = checkList;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(context)
				.inflate(R.layout.item_examine_one,parent,false);
		return new ViewHolder(view);
	}
	
	
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final CxbUnusualBean.ListBean item = checkList.get(position);
		holder.tv_examine_name.setText(item.getName());
		// Only status 2 shows the nested list; the radio group shows the stored status.
		holder.rg_radiogroup.setOnCheckedChangeListener(null);
		// The previous listener is detached first, because it captured the item this recycled
		// holder showed before. Otherwise clearCheck and check would fire it and write, for
		// example, status 1 into that old item.
		holder.rg_radiogroup.clearCheck();
		switch (item.getStatus()) {
			case 0:
				holder.rg_radiogroup.check(R.id.rbt_not_examined);
				holder.rc_examine_child.setVisibility(View.GONE);
				break;
			case 1:
				holder.rg_radiogroup.check(R.id.rbt_normal);
				holder.rc_examine_child.setVisibility(View.GONE);
				break;
			case 2:
				holder.rg_radiogroup.check(R.id.rbt_abnormality);
				holder.rc_examine_child.setVisibility(View.VISIBLE);
				break;
		}
		// Each bind creates a new layout manager and child adapter, so the nested list always
		// shows this item's getUnusualTwoList entries.
		LinearLayoutManager manager = new LinearLayoutManager(context);
		holder.rc_examine_child.setLayoutManager(manager);
		
		holder.rc_examine_child.setAdapter(new RoutineCheckChildAdapter(context,item.getUnusualTwoList()));
		
		// Attached only after the stored status is applied, so the listener reacts only to the
		// user's choice.
		holder.rg_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each button maps to a status: not examined to 0, normal to 1, abnormality to 2.
				// Only 2 shows the nested list.
				switch (checkedId){
					case R.id.rbt_not_examined:
						item.setStatus(0);
						holder.rc_examine_child.setVisibility(View.GONE);
						break;
					case R.id.rbt_normal:
						item.setStatus(1);
						holder.rc_examine_child.setVisibility(View.GONE);
						break;
					case R.id.rbt_abnormality:
						item.setStatus(2);
						holder.rc_examine_child.setVisibility(View.VISIBLE);
						break;
				}
			}
		});
		
		
	}
	
	
	@Override
	public int getItemCount() {
		// Throws if setDataList has not yet supplied a list.
		return checkList.size();
	}
	
	
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_examine_name)
		TextView tv_examine_name;
		@BindView(R.id.rg_radiogroup)
		RadioGroup rg_radiogroup;
		@BindView(R.id.rbt_not_examined)
		RadioButton rbt_not_examined;
		@BindView(R.id.rbt_normal)
		RadioButton rbt_normal;
		@BindView(R.id.rbt_abnormality)
		RadioButton rbt_abnormality;
		@BindView(R.id.rc_examine_child)
		RecyclerView rc_examine_child;
		
		
		/**
		 * super receives the row view before ButterKnife fills the fields from it.
		 */
		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}
	
	
	/**
	 * Replaces the listener given at construction.
	 */
	public void setOnItemClickListener(CheckOnclickListener checkOnclickListener) {
		this.checkOnclickListener = checkOnclickListener;
	}
	
	
	public interface CheckOnclickListener {
		/**
		 * Declares a callback that takes the row position and a type code.
		 */
		void onCheckOnclick(int position, int type);
	}
}
