/*
 * Shows recovery records in an AdapterView, one row per RecoveriesBean, and reuses rows through a
 * ViewHolder kept as the row's tag. setData supplies the list. getView fills a row's texts and
 * garbage-type icon from its bean. Three clickable areas in each row report the row position and a
 * fixed label to the SuperOnclickListener given at construction. setData only swaps the list
 * reference, so the owner must refresh the view itself.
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
import com.brireria.bean.RecoveryDanBean;
import com.brireria.listener.SuperOnclickListener;

import java.util.List;

public class RecoveryDanAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Null until setData is called, yet getCount, getItem and getView all read it directly, so
	 * setData must come first.
	 */
	private List<RecoveryDanBean.RecoveriesBean> mData;
	private SuperOnclickListener onclickListener;
	
	public RecoveryDanAdapter(Context context,SuperOnclickListener onclicks) {
		this.mContext = context;
		this.onclickListener = onclicks;
	}
	
	
	public void setData(List<RecoveryDanBean.RecoveriesBean> mData) {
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
		// The row id is just the position, so ids do not stay stable when the data changes.
		return position;
	}
	
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RecoveryDanBean.RecoveriesBean bean = mData.get(position);
		ViewHolder holder    = null;
		// A new row is inflated and its holder stored as the tag. A recycled row returns the
		// holder made when it was first inflated, which avoids repeating the view lookups.
		if (convertView == null) {
			// Inflated with no parent, so the layout parameters on the XML root are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recovery_dan_xq, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		  holder.tv_inspection_name.setText(bean.getCommunityName());
		  // The community number is shown in brackets; for example "A12" becomes "[A12]".
		  holder.tv_encoding.setText("["+bean.getCommunityNo()+"]");
		  holder.tv_company_name.setText(bean.getCleanCompanyName());
		  holder.tv_red_time.setText(bean.getRedDateTime());
		  holder.tv_apply_date.setText(bean.getApplyDateTime());

		  // The type must be non-null, because a switch on a null String throws. Codes "1" to "4"
		  // each pick an icon.
		  switch (bean.getGarbageType()) {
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
				  // Resource 0 removes the background, so a recycled row does not keep the
				  // previous bean's icon.
				  holder.iv_garbage_type.setBackgroundResource(0);
				  break;
		  }
		  
		  // Listeners are set again on every bind, so each one captures the current position
		  // rather than the position the recycled row showed before.
		  holder.tv_kaidan.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  // Each area sends its own fixed label, which lets the one shared listener tell
				  // which area was tapped.
				  onclickListener.picOnclick(position, "待审核");
			  }
		  });
		  
		  holder.ll_yellow_dan.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  onclickListener.picOnclick(position, "查看黄单");
			  }
		  });
		  
		  holder.ll_red_dan.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  onclickListener.picOnclick(position, "查看红单");
			  }
		  });
		return convertView;
	}
	
	
	 class ViewHolder {
		@BindView(R.id.tv_inspection_name)
		TextView              tv_inspection_name;
		@BindView(R.id.tv_encoding)
		TextView              tv_encoding;
		@BindView(R.id.tv_company_name)
		TextView              tv_company_name;
		@BindView(R.id.tv_red_time)
		TextView              tv_red_time;
		@BindView(R.id.tv_apply_date)
		TextView              tv_apply_date;
		@BindView(R.id.tv_kaidan)
		TextView              tv_kaidan;
		@BindView(R.id.iv_garbage_type)
		ImageView             iv_garbage_type;
		@BindView(R.id.ll_yellow_dan)
		LinearLayout          ll_yellow_dan;
		@BindView(R.id.ll_red_dan)
		LinearLayout          ll_red_dan;
		
		
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
