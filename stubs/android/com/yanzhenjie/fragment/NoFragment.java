// Stand-in for com.yanzhenjie:fragment's NoFragment, the base of Album's picker pages (no registry here serves it): a page with its own toolbar, opened and closed by its CompatActivity.
package com.yanzhenjie.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class NoFragment extends Fragment {
    boolean mForResult;
    int mRequestCode;
    int mResultCode = Activity.RESULT_CANCELED;
    Bundle mResult;
    private Toolbar mToolbar;

    /** The page's options menu goes on the toolbar at once, its items to onOptionsItemSelected; the navigation arrow is back. */
    protected final void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    protected void displayHomeAsUpEnabled(Drawable icon) {
        mToolbar.setNavigationIcon(icon);
    }

    protected void displayHomeAsUpEnabled(int icon) {
        mToolbar.setNavigationIcon(icon);
    }

    protected void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    public <T extends NoFragment> T fragment(Class<T> page, Bundle arguments) {
        return ((CompatActivity) getActivity()).fragment(page, arguments);
    }

    /** Opens the page above this one; its result comes back to onFragmentResult when it closes. */
    public <T extends NoFragment> void startFragmentForResult(T page, int requestCode) {
        page.mForResult = true;
        page.mRequestCode = requestCode;
        ((CompatActivity) getActivity()).startFragment(page);
    }

    protected final void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    protected final void setResult(int resultCode, Bundle result) {
        mResultCode = resultCode;
        mResult = result;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    /** Closes this page, or the screen when it is the only one. */
    public void finish() {
        CompatActivity activity = (CompatActivity) getActivity();
        if (!activity.onBackStackFragment()) activity.finish();
    }
}
