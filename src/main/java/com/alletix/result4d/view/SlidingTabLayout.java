/*
 * Builds one tab per page of a ViewPager inside TabStrip, a LinearLayout that is this scroll
 * view's only child, and keeps the tabs and the pager in step both ways. A tap moves the pager,
 * and a page change redraws the strip and scrolls the chosen tab to the centre. The text colour,
 * even spacing and tab layout are read once, while setViewPager inflates the tabs, so they must be
 * set before it. The colorizer and the pager's current item are read on every draw.
 */
package com.alletix.result4d.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pages' titles. A tap selects its
 * page; the selected page's tab is underlined in the colorizer's indicator colour, and the tabs
 * are parted by dividers in its divider colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private final TabStrip tabStrip;
    private boolean distributeEvenly;
    private int textColor;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to this view's width when the tabs are narrower, which the equal
        // weights of distributeEvenly need.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextViewId = textViewId;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.tabColorizer = tabColorizer;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Calling again replaces the old tabs instead of adding to them.
        tabStrip.removeAllViews();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabStrip.invalidate();
                View tab = tabStrip.getChildAt(position);
                // Centres the tab: a tab at left 400 and 100 wide in a 360-wide view gives 400 -
                // 130 = 270, leaving it from 130 to 230 on screen.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            TextView tabTitle = tab.findViewById(tabViewTextViewId);
            tabTitle.setText(viewPager.getAdapter().getPageTitle(i));
            tabTitle.setTextColor(textColor);
            if (distributeEvenly) {
                // Width 0 with weight 1 gives every tab the same share of the strip's width.
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab);
        }
    }

    /** The tabs' row, which draws the selected tab's underline and the dividers. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        /**
         * Turns dp into pixels: at density 2 the underline is 6 px tall and a divider 2 px wide.
         */
        private final float density = getResources().getDisplayMetrics().density;
        TabColorizer tabColorizer;

        TabStrip(Context context) {
            super(context);
            // Without this a LinearLayout skips onDraw, and neither the underline nor the dividers
            // would appear.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (tabColorizer == null || viewPager == null) {
                return;
            }
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                if (i == viewPager.getCurrentItem()) {
                    paint.setColor(tabColorizer.getIndicatorColor(i));
                    canvas.drawRect(tab.getLeft(), getHeight() - 3 * density, tab.getRight(), getHeight(), paint);
                }
                if (i > 0) {
                    paint.setColor(tabColorizer.getDividerColor(i));
                    // Each tab but the first gets a divider on its left edge over the middle half
                    // of the height, from 12 to 36 in a strip 48 tall.
                    canvas.drawRect(tab.getLeft(), getHeight() / 4f, tab.getLeft() + density, getHeight() * 3 / 4f, paint);
                }
            }
        }
    }
}
