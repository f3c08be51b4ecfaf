/*
 * Shows a modal message dialog with a text line and left and right buttons, built from one of
 * several fixed layouts or any layout id. The constructor inflates the layout, looks up the views,
 * reads the context and attaches click handling, in that order, before any setter can be used.
 * Button clicks go to one replaceable IButtonClickListener, and the back key can be taken over by
 * an OnBackClickListener. The text and colour setters resolve resource ids through the dialog's
 * own context.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;

public class StandardDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Maps each named size to the layout resource the dialog inflates for it.
     */
    public enum DialogLayout {
        SMALL_113_HEIGHT {
            @Override
            int getLayoutResId() {
                return R.layout.dialog_standard_small_113_height;
            }
        },
        MIDDLE_134_HEIGHT {
            @Override
            int getLayoutResId() {
                return R.layout.dialog_standard_middle_134_height;
            }
        },
        LARGE_158_HEIGHT {
            @Override
            int getLayoutResId() {
                return R.layout.dialog_standard_large_158_height;
            }
        },
        LARGE_151_HEIGHT_MATCH_PARENT_WIDTH {
            @Override
            int getLayoutResId() {
                return R.layout.dialog_standard_middle_134_height_match_parent_width;
            }
        };

        abstract int getLayoutResId();
    }

    /**
     * Replaces the default back-key behaviour while set, so the handler decides whether the dialog
     * closes.
     */
    public interface OnBackClickListener{
        public void OnBackClick(DialogInterface dialog);
    }

    protected Context context;

    protected Button leftButton;
    protected Button rightButton;
    TextView msgTextView;

    protected IButtonClickListener listener;
    protected OnBackClickListener backClickListener;

    /**
     * No-op implementation, so a caller can override only the button it cares about.
     */
    public static class SimpleButtonClickListener implements IButtonClickListener {

        @Override
        public void onLeftButtonClick(View v) {
        }

        @Override
        public void onRightButtonClick(View v) {
        }
    }

    public interface IButtonClickListener {

        void onLeftButtonClick(View v);
        void onRightButtonClick(View v);
    }

    /**
     * setContentView must run before initViews, because the findViewById lookups need the inflated
     * layout. initListener must run after it, or the buttons would still be null. The layout must
     * contain msg_textview, left_button and right_button.
     */
    public StandardDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
        initViews();
        initValues();
        initListener();
    }

    public StandardDialog(Context context, DialogLayout dialogLayout) {
        this(context, dialogLayout.getLayoutResId());
    }

    /**
     * Hiding runs after the chained constructor has found the buttons; GONE also frees the hidden
     * button's space.
     */
    public StandardDialog(Context context, DialogLayout dialogLayout, boolean hideLeftButton) {
        this(context, dialogLayout);

        if (hideLeftButton) {
            leftButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        msgTextView = (TextView) findViewById(R.id.msg_textview);
        leftButton = (Button) findViewById(R.id.left_button);
        rightButton = (Button) findViewById(R.id.right_button);

    }

    @Override
    protected void initValues() {
        context = getContext();
    }

    @Override
    protected void initListener() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Dispatches by view id, so only the two buttons are handled; with no listener set a click
     * does nothing and does not close the dialog.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_button) {
            if (listener != null) {
                listener.onLeftButtonClick(v);
            }
        } else if (viewId == R.id.right_button) {
            if (listener != null) {
                listener.onRightButtonClick(v);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With a handler set, the dialog is not cancelled on back, so the handler must dismiss it
        // itself if that is wanted.
        if(backClickListener != null) {
            backClickListener.OnBackClick(this);
        } else {
            super.onBackPressed();
        }
    }

    public void setButtonClickListener(IButtonClickListener clickListener) {
        this.listener = clickListener;
    }

    public void setOnBackClickListener(OnBackClickListener clickListener) {
        this.backClickListener = clickListener;
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before applying it.
     */
    public void setCancelButtonTextColor(int resId) {
        leftButton.setTextColor(getContext().getResources().getColor(resId));
    }

    public void setOkButtonTextColor(int resId) {
        rightButton.setTextColor(getContext().getResources().getColor(resId));
    }

    public void setCancelButtonText(int resId) {
        setViewText(leftButton, resId);
    }

    public void setOkButtonText(int resId) {
        setViewText(rightButton, resId);
    }

    /**
     * Returns the dialog so that calls like show() can be chained.
     */
    public StandardDialog setMsgText(int resId) {
        setViewText(msgTextView, resId);
        return this;
    }

    private void setViewText(TextView view, int resId) {
        view.setText(getContext().getResources().getString(resId));
    }
}
