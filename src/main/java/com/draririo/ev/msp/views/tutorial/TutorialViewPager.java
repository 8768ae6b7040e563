// Written from its callers (fragment_welcome's tutorial pager; WelcomeFragment sets its adapter and ties the tab dots to it): a plain ViewPager.
package com.draririo.ev.msp.views.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager subtype that adds only the two framework constructors: the one for code and the one
 * layout inflation calls with XML attributes. It overrides nothing, so paging works as in
 * ViewPager.
 */
public class TutorialViewPager extends ViewPager {
    public TutorialViewPager(Context context) {
        super(context);
    }

    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
