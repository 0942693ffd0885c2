// Stand-in for com.yanzhenjie:fragment's CompatActivity, the base of Album's picker screen (no registry here serves it): keeps the screen's pages stacked in its fragmentLayoutId() container.
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CompatActivity extends AppCompatActivity {
    private final List<NoFragment> mPages = new ArrayList<>();

    protected abstract int fragmentLayoutId();

    @SuppressWarnings("unchecked")
    public <T extends NoFragment> T fragment(Class<T> page, Bundle arguments) {
        return (T) Fragment.instantiate(this, page.getName(), arguments);
    }

    /** Shows the page above the current one. Pages change also while the screen is stopped (a camera's answer). */
    public <T extends NoFragment> void startFragment(T page) {
        FragmentTransaction show = getSupportFragmentManager().beginTransaction();
        if (!mPages.isEmpty()) show.hide(mPages.get(mPages.size() - 1));
        show.add(fragmentLayoutId(), page).commitAllowingStateLoss();
        mPages.add(page);
    }

    /** Closes the top page and shows the one below, handing it the result the top page asked for; false when none is left. */
    public boolean onBackStackFragment() {
        if (mPages.size() < 2) return false;
        NoFragment top = mPages.remove(mPages.size() - 1), below = mPages.get(mPages.size() - 1);
        getSupportFragmentManager().beginTransaction().remove(top).show(below).commitAllowingStateLoss();
        if (top.mForResult) below.onFragmentResult(top.mRequestCode, top.mResultCode, top.mResult);
        return true;
    }
}
