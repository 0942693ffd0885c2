/*
 * Lists picture rows, each with an image and a delete control, and passes both taps to a
 * PicOnclickListener as a position plus a code. A row whose bean has no file URL shows the fixed
 * picture. Otherwise Glide loads the URL, with that picture as placeholder and error image. The
 * adapter never changes the list itself; changes are up to the listener's owner.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brireria.R;
import com.brireria.bean.PictureBean;
import com.brireria.listener.PicOnclickListener;

import java.util.List;

/**
 * 不合格垃圾照片列表：点图片选图(2)，点删除移除该行(3)
 */
public class PictureAdapter extends BaseAdapter {
    private Context mContext;
    private PicOnclickListener listener;
    private List<PictureBean> mData;

    public PictureAdapter(Context context, PicOnclickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(List<PictureBean> data) {
        // Does not call notifyDataSetChanged, so the caller must do that after replacing the data.
        // Until the first setData, getCount returns 0.
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture, parent, false);
            holder = new ViewHolder();
            holder.iv_picture = convertView.findViewById(R.id.iv_picture);
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PictureBean bean = mData.get(position);
        // Without a URL the row shows the fixed picture directly rather than asking Glide to load
        // null.
        if (bean.getFileUrl() == null) {
            holder.iv_picture.setImageResource(R.mipmap.picture);
        } else {
            Glide.with(mContext).load(bean.getFileUrl()).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(holder.iv_picture);
        }
        // Both listeners are set again on every bind, so a recycled row reports the position it
        // shows now, not the one it was first built for.
        holder.iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.picOnclick(position, 2);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.picOnclick(position, 3);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_picture;
        TextView tv_delete;
    }
}
