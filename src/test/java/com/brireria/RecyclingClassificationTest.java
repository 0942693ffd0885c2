/*
 * Drives the recycling classification screen under Robolectric after logging in through TestEnv.
 * The first test waits for the asynchronously loaded category list, switches to the metal tab and
 * checks that the list jumps to that category. It then clicks a subcategory view inside the row
 * and reads back the result code and extras the activity finishes with. The second test sends
 * traffic to a port with no listener and waits for the connection-failure toast.
 */
package com.brireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brireria.activity.RecyclingClassificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecyclingClassificationTest {

    @Test
    public void picksASubcategoryAndHandsItBackWithItsCategory() throws Exception {
        TestEnv.loginAs("tok-driver01");
        final RecyclingClassificationActivity activity = Robolectric.buildActivity(RecyclingClassificationActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_classes);
        // The adapter is only set once the category request returns, so the test polls instead of
        // reading it straight after setup.
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());

        // The metal tab scrolls to the third category.
        ((RadioGroup) activity.findViewById(R.id.rg_recycle_type)).check(R.id.rb_waste_metal);
        // Position 2 is the third of the four rows counted above, so checking the tab must move
        // the list's selection, not just restyle the tab.
        assertEquals(2, list.getSelectedItemPosition());

        // A null convertView makes the adapter inflate and bind a fresh row, which is enough to
        // read its texts and click its subcategory views without a layout pass.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("废金属", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        LinearLayout subs = row.findViewById(R.id.ll_sub);
        // Subcategories are child views of ll_sub, and the one at index 1 is expected to be 废铁,
        // the entry clicked next.
        assertEquals("废铁", ((TextView) subs.getChildAt(1)).getText().toString());
        subs.getChildAt(1).performClick();

        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so a caller
        // checking for RESULT_OK would ignore this result.
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Both ids come back as string extras, the subcategory's as "32" and its category's as
        // "3", so getStringExtra is the matching reader.
        assertEquals("32", result.getStringExtra("id"));
        assertEquals("废铁", result.getStringExtra("name"));
        assertEquals("3", result.getStringExtra("categoriesId"));
        assertEquals("废金属", result.getStringExtra("categoriesName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recyclingClassificationFailsWithAToastWhenTheServerIsUnreachable() throws Exception {
        TestEnv.loginAs("tok-driver01");
        // A port nothing listens on: the request fails and the screen says so.
        System.setProperty("http.proxyPort", "1");
        try {
            Robolectric.buildActivity(RecyclingClassificationActivity.class).setup();
            TestEnv.waitFor(() -> "请检查网络，服务器连接失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Placed in finally so it runs even when the wait above times out and throws.
            TestEnv.server();
        }
    }
}
