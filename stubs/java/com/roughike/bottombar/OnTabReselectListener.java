// Stand-in for roughike BottomBar (not served): tab reselect callback.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
