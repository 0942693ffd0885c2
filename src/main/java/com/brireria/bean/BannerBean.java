/*
 * Adapts a banner record to BannerViewPager.BannerEntity: links serves as carId, no local resource
 * or click URL is given, and imageUrl makes relative paths absolute.
 */
package com.brireria.bean;

import com.brireria.network.APIConstants;
import com.brireria.widget.banner.BannerViewPager;

public class BannerBean implements BannerViewPager.BannerEntity {
    public String path;
    public String links;
    public String title;

    @Override
    public int resUrl() {
        return 0;
    }

    @Override
    public String carId() {
        return links;
    }

    @Override
    public String imageUrl() {
        // The prefix test also passes https; "/a.png" becomes getErpUrl() + "/a.png".
        if (path.startsWith("http")) return path;
        return APIConstants.getErpUrl() + path;
    }

    @Override
    public String clickUrl() {
        return null;
    }
}
