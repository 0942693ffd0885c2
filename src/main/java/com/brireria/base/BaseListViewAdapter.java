/*
 * Adapts a list of beans to a ListView-style widget. getView inflates the row layout only when no
 * recycled row is passed in, keeps a ViewHolder in the row's tag, and hands that holder plus the
 * item at the position to the subclass's bindView. The holder caches each child view it looks up
 * by id, so a recycled row skips repeated findViewById calls.
 */
package com.brireria.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 通用列表适配器：子类只需绑定一行
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    private final List<T> list;
    private final int layoutId;

    public BaseListViewAdapter(List<T> list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void bindView(ViewHolder holder, T bean);

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget never asks getItem or getView for a
        // position.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row gets a new holder; a recycled row must already carry one in
        // its tag, which is set just below.
        if (convertView == null) {
            // With attachToRoot false the parent supplies layout params, but the row is not added
            // to it; the list adds the returned view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is looked up once per holder; a null lookup result is stored too, and since
            // it reads back as null, a missing id is searched again on each call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked and the type comes from the caller's variable, so asking for a
            // TextView at an ImageView's id fails with ClassCastException at the call site.
            return (V) view;
        }

        public void setText(int id, CharSequence text) {
            TextView textView = getView(id);
            textView.setText(text);
        }

        public void setImageResource(int id, int resId) {
            ImageView imageView = getView(id);
            imageView.setImageResource(resId);
        }
    }
}
