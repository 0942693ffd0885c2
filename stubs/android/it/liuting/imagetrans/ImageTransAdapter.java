// Stand-in for ImageTrans' ImageTransAdapter (it.liuting.imagetrans): the app's own view laid over the viewer's pages.
package it.liuting.imagetrans;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public abstract class ImageTransAdapter {
    protected abstract View onCreateView(ViewGroup parent, ViewPager viewPager);
}
