// Stand-in for the youth Banner library's OnBannerListener (not served in this API): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
