// Stand-in for Banner's OnBannerListener (com.youth.banner.listener): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
