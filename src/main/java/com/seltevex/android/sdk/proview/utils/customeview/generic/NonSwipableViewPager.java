/*
 * ViewPager whose touch swiping starts disabled. While pagingEnabled is false, both touch handlers
 * return false, so drags neither scroll the pager nor are taken from its children.
 * setPagingEnabled(true) restores the normal ViewPager handling.
 */
package com.seltevex.android.sdk.proview.utils.customeview.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NonSwipableViewPager extends ViewPager {

    public boolean pagingEnabled;

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        pagingEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touch events to the child pages instead of starting a swipe.
        return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    public final void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
