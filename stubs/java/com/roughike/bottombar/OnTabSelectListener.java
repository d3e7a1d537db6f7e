// Stand-in for roughike BottomBar (not served): tab select callback.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
