// Stand-in for youth Banner 1.x (not served by the registry): the click on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
