/*
 * Horizontal bar whose tabs are built in code from parallel arrays. Each tab is an icon over a
 * title, all tabs are equally wide, and a tap calls setCurrentItem with the tab's index.
 * setCurrentItem keeps the selected index, recolours the titles and tells the listener which tab
 * was selected, left or tapped again. The fragments array only sets how many tabs there are.
 */
package hczx.hospital.hcmt.app.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Bottom tab bar: one clickable tab (icon over title) per fragment. Tapping a tab reports it to
 * the OnTabSelectedListener; the first tab starts selected.
 */
public class CommonBottomBar extends LinearLayout {
    private static final int COLOR_SELECTED = 0xff4692f7;
    private static final int COLOR_NORMAL = Color.GRAY;

    private OnTabSelectedListener mListener;
    /**
     * Starts at 0, so the first tab is drawn as selected after setData; calling setData again does
     * not reset it.
     */
    private int mCurrentPosition = 0;

    public CommonBottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CommonBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(OnTabSelectedListener listener, SupportFragment[] fragments, int[] drawableIds, String[] titles) {
        mListener = listener;
        removeAllViews();
        // drawableIds and titles need at least as many entries as fragments.
        for (int i = 0; i < fragments.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(drawableIds[i]);
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(icon);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
            // A width of 0 with weight 1 splits the bar equally between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    public void setCurrentItem(int position) {
        int prePosition = mCurrentPosition;
        // Tapping the current tab only reports a reselect; the tabs are not recoloured.
        if (position == prePosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        mCurrentPosition = position;
        updateTabs();
        if (mListener != null) {
            // The new tab is reported as selected before the old one is reported as unselected:
            // moving from tab 0 to tab 2 calls onTabSelected(2, 0) and then onTabUnselected(0).
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes every child is a tab built by setData, with its title as child 1.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == mCurrentPosition;
            tab.setSelected(selected);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
