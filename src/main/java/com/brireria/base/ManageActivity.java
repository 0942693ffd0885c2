/*
 * Keeps a static list of activities so that finishAll can finish every open one at once; each add
 * first drops entries that are already finishing.
 */
package com.brireria.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 页面管理：记录打开的页面，退出时一起关闭
 */
public class ManageActivity {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        // There is no duplicate check, so adding the same activity twice keeps two entries.
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
