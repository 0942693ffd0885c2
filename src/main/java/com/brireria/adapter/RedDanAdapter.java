/*
 * Shows red-list records in an AdapterView, one row per ListBean, and reuses rows through a
 * ViewHolder kept as each row's tag. The constructor stores the click listener and reads a stored
 * company type. setData supplies the list. getView fills texts, a bracketed community number, a
 * day-suffixed time limit and a garbage-type icon, then wires the row's yellow area to report its
 * position to the listener.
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
import com.brireria.bean.RedDanBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.utils.PreUtils;

import java.util.List;

public class RedDanAdapter extends BaseAdapter {
	private Context mContext;
	private SuperOnclickListener onclickListener;
	private List<RedDanBean.ListBean> mData;
	/**
	 * Starts at -1, but the constructor replaces it with the stored "companyType" parameter, with
	 * 0 as the default.
	 */
	private              int companyType = -1;
	
	public RedDanAdapter(Context context, SuperOnclickListener onclicks) {
		this.mContext = context;
		this.onclickListener = onclicks;
		// Read once here, so a later change to the stored value is not seen by this adapter.
		companyType = (int) PreUtils.getParam(mContext,"companyType",0);
	}
	
	
	/**
	 * Only stores the reference; getCount, getItem and getView need it set first, and the owner
	 * must refresh the view.
	 */
	public void setData(List<RedDanBean.ListBean> s) {
		this.mData = s;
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
		// The position serves as the id, so ids change when the list is reordered.
		return position;
	}
	
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RedDanBean.ListBean bean = mData.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_red_dan_xq, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_inspection_name.setText(bean.getCommunityName());
		
		// getCommunityNo must be non-null. An empty number gives blank text instead of "[]".
		if (!bean.getCommunityNo().isEmpty()) {
			holder.tv_encoding.setText("[" + bean.getCommunityNo() + "]");
		} else {
			// Setting empty text explicitly also wipes the number a recycled row showed before.
			holder.tv_encoding.setText("");
		}
		holder.tv_company_name.setText(bean.getCompanyName());
		holder.tv_yellow_time.setText(bean.getDateTime());
		holder.tv_date.setText(bean.getJobDate());
		// The correction time gets a fixed suffix; for example, 7 becomes "7天".
		holder.tv_time_limit.setText(bean.getCorrectionTime()+"天");
		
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
				// Resource 0 removes the icon for unknown codes, so a recycled row keeps no stale
				// image.
				holder.iv_garbage_type.setBackgroundResource(0);
				break;
		}
		
		// Set on every bind, so the click reports the position this row shows now.
		holder.ll_yellow_dan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onclickListener.picOnclick(position, "查看黄单");
			}
		});
		return convertView;
	}
	
	
	/**
	 * ButterKnife.bind fills these fields through RedDanAdapter$ViewHolder_ViewBinding and fails
	 * if any id is missing from the row layout.
	 */
	class ViewHolder {
		@BindView(R.id.tv_inspection_name)
		TextView     tv_inspection_name;
		@BindView(R.id.tv_encoding)
		TextView     tv_encoding;
		@BindView(R.id.tv_company_name)
		TextView     tv_company_name;
		@BindView(R.id.tv_yellow_time)
		TextView     tv_yellow_time;
		@BindView(R.id.tv_date)
		TextView     tv_date;
		@BindView(R.id.tv_time_limit)
		TextView     tv_time_limit;
		@BindView(R.id.tv_kaidan)
		TextView     tv_kaidan;
		@BindView(R.id.ll_yellow_dan)
		LinearLayout ll_yellow_dan;
		@BindView(R.id.iv_garbage_type)
		ImageView    iv_garbage_type;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
