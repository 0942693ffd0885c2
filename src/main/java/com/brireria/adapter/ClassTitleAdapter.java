/*
 * Lists recycling categories, one row per top-level category, each showing the category name above
 * a column of its subcategories. setData swaps in the category list and redraws. getView rebuilds
 * the subcategory column on every bind. A tap on a subcategory passes the row index, the
 * subcategory index, and the ids and names of both levels to the ClassOnclickListener given at
 * construction.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.ClassificationBean;
import com.brireria.listener.ClassOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收类型：每行一个大类，下面列出可点选的子类
 */
public class ClassTitleAdapter extends BaseAdapter {
    private Context mContext;
    private ClassOnclickListener listener;
    private List<ClassificationBean.CategoriesBean> list = new ArrayList<>();

    public ClassTitleAdapter(Context context, ClassOnclickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(List<ClassificationBean.CategoriesBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_class_title, parent, false);
        }
        final ClassificationBean.CategoriesBean category = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(category.getName());
        LinearLayout ll_sub = convertView.findViewById(R.id.ll_sub);
        // A recycled row still holds the previous category's subcategory views, so they are
        // cleared before new ones are added; without this the column would keep stale entries and
        // grow on each reuse.
        ll_sub.removeAllViews();
        for (int i = 0; i < category.getSubCategories().size(); i++) {
            // Copied to a final local so each click handler captures its own index; e.g. tapping
            // the third subcategory under row 1 reports position 1 and subPosition 2.
            final int subPosition = i;
            final ClassificationBean.CategoriesBean.SubCategoriesBean sub = category.getSubCategories().get(i);
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_name, ll_sub, false);
            ((TextView) item.findViewById(R.id.tv_name)).setText(sub.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.classOnclick(position, subPosition, sub.getId(), sub.getName(), category.getId(), category.getName());
                }
            });
            ll_sub.addView(item);
        }
        return convertView;
    }
}
