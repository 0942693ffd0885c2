/*
 * Bottom-docked dialog with three linked wheels for city, district and street, built in code with
 * a confirm button above them. The constructor loads the region tree from a raw JSON resource and
 * calls fill for the top level. fill fills each wheel and recurses into the first child, so all
 * three wheels start in step. Turning the city or district wheel refills every wheel below it. The
 * confirm click reads the three selected nodes, reports their ids and joined names to the
 * listener, then dismisses.
 */
package com.brireria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brireria.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 上门地址选择：市、区、街道三个滚轮（数据在 res/raw/region.json），确定后回传三级 id 与地址名
 */
public class AddressDialog extends Dialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    /** 每一级下一级的键：市下是区，区下是街道 */
    private static final String[] CHILDREN = {"districts", "streets"};
    /**
     * wheels[i] and items[i] belong together: items[i] is the JSON array whose names wheel i
     * shows, so a wheel's value is an index into that array.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final JSONArray[] items = new JSONArray[3];
    /**
     * Per-level flag for whether that wheel wraps from its last entry back to the first.
     */
    private final boolean[] cyclic;
    private final OnAddressListener listener;

    public interface OnAddressListener {
        void onAddress(String cityId, String districtId, String streetId, String address);
    }

    public AddressDialog(Context context, boolean cityCyclic, boolean districtCyclic, boolean streetCyclic, OnAddressListener listener) {
        super(context, R.style.DialogTheme);
        this.cyclic = new boolean[]{cityCyclic, districtCyclic, streetCyclic};
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView ok = new TextView(context);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setTextColor(context.getResources().getColor(R.color.green08b));
        ok.setGravity(Gravity.END);
        ok.setPadding(30, 30, 30, 30);
        ok.setOnClickListener(this);
        root.addView(ok);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            // Blocks focus on the picker's inner text field, so the wheel cannot be typed into and
            // no keyboard opens.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(this);
            // Zero width with weight 1 splits the row into three equal columns.
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // try-with-resources closes the stream even if parsing throws. An IOException becomes an
        // IllegalStateException, so construction fails instead of showing empty wheels.
        try (InputStream in = context.getResources().openRawResource(R.raw.region)) {
            // The resource root must be a JSON array of city objects, each with id, name and a
            // districts array whose entries in turn hold a streets array.
            fill(0, JSON.parseObject(in, JSONArray.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 把一级的名字放进它的滚轮，选第一个，并按它填下一级 */
    private void fill(int level, JSONArray list) {
        items[level] = list;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.getJSONObject(i).getString("name");
        }
        NumberPicker wheel = wheels[level];
        // The old names are cleared first. With the previous, shorter array still attached,
        // raising the max value could make the wheel index past its end.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty array gives a max of -1, which NumberPicker rejects, so every city and district
        // must have at least one child.
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Reset to the first entry so the selection matches the child data that is filled next.
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic[level]);
        // Recursion stops at the street level because CHILDREN has two entries. fill(0) fills the
        // cities, then calls fill(1) with the first city's districts, which calls fill(2) with
        // that district's streets.
        if (level < CHILDREN.length) {
            fill(level + 1, list.getJSONObject(0).getJSONArray(CHILDREN[level]));
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only the city and district wheels have children. A street wheel change matches no level
        // and does nothing. A city change refills the districts, and that fill resets the streets
        // in turn.
        for (int level = 0; level < CHILDREN.length; level++) {
            if (picker == wheels[level]) {
                fill(level + 1, items[level].getJSONObject(newVal).getJSONArray(CHILDREN[level]));
            }
        }
    }

    @Override
    public void onClick(View v) {
        JSONObject[] picked = new JSONObject[3];
        for (int level = 0; level < picked.length; level++) {
            // Each value indexes the array its wheel shows. For example, values 2, 0 and 1 pick
            // the third city, its first district and that district's second street.
            picked[level] = items[level].getJSONObject(wheels[level].getValue());
        }
        // The address is the three names joined with no separator.
        listener.onAddress(picked[0].getString("id"), picked[1].getString("id"), picked[2].getString("id"),
                picked[0].getString("name") + picked[1].getString("name") + picked[2].getString("name"));
        dismiss();
    }
}
