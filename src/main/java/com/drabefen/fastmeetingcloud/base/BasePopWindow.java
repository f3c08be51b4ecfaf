package com.drabefen.fastmeetingcloud.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * Base of the meeting module's popup windows: focusable, closed by a touch outside.
 */
public abstract class BasePopWindow extends PopupWindow {

    protected abstract void initViews(Object... params);

    protected abstract void initValues(Object... params);

    protected abstract void initListeners(Object... params);

    /**
     * Sizes the window; an animation style of 0 keeps the default animation.
     */
    protected void initWindow(int width, int height, int animationStyle) {
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
    }
}
