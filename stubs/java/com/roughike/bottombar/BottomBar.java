// Stand-in for roughike BottomBar (com.roughike:bottom-bar, not served): a row of tabs read from an xml of <tab id title icon/>.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Selecting a tab calls the select listener, or the reselect listener when it is the current tab.
 * Setting the select listener calls it once for the current tab, as the library does.
 */
public class BottomBar extends LinearLayout {
    private final List<Integer> tabIds = new ArrayList<>();
    private int currentTabPosition = 0;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabIds.clear();
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                int id = 0;
                String title = null;
                // Only id and title are read, so the icon attribute is ignored and tabs show text
                // only, unlike the library's icon tabs.
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if ("id".equals(parser.getAttributeName(i))) id = parser.getAttributeResourceValue(i, 0);
                    if ("title".equals(parser.getAttributeName(i))) title = parser.getAttributeValue(i);
                }
                final int position = tabIds.size();
                tabIds.add(id);
                TextView tab = new TextView(getContext());
                tab.setId(id);
                tab.setText(title);
                tab.setGravity(Gravity.CENTER);
                tab.setOnClickListener(v -> selectTabAtPosition(position));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad bottom bar xml", e);
        }
    }

    public void setDefaultTabPosition(int position) {
        selectTabAtPosition(position);
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabIds.size()) return;
        int old = currentTabPosition;
        // Only the position changes; no tab is drawn as selected, unlike the library, which
        // highlights the active tab.
        currentTabPosition = position;
        if (old == position) {
            if (onTabReselectListener != null) onTabReselectListener.onTabReSelected(tabIds.get(position));
        } else if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabIds.get(position));
        }
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public int getCurrentTabId() {
        return tabIds.isEmpty() ? 0 : tabIds.get(currentTabPosition);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabIds.isEmpty()) listener.onTabSelected(getCurrentTabId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }
}
