/*
 * Footer for a refreshing list that shows a loading row inflated from view_refresh_list. initView
 * builds it once with a tinted progress bar and adds the row at zero height, so nothing shows
 * until setState is called. setState then switches visibility and gives the row a wrap-content
 * height.
 */
package hczx.hospital.hcmt.app.view.common.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import hczx.hospital.hcmt.app.R;

public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NO_MORE = 2;
    /**
     * Row inflated from view_refresh_list; setState resizes it by giving it new layout params.
     */
    private RelativeLayout mContainer;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // 加载更多的footer控件 R.layout.view_refresh_list
        mContainer = (RelativeLayout) View.inflate(getContext(), R.layout.view_refresh_list, null);
        // Because the row is inflated with a null parent, it carries no layout params of its own,
        // so addView supplies them; the footer itself spans the full width with wrap-content
        // height.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);

        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        // 加载更多的footer控件背景色
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // 获取控件
        ContentLoadingProgressBar processingBar = (ContentLoadingProgressBar) mContainer.findViewById(R.id.bar_processing);
        // Applies a fixed color to the indeterminate spinner drawable through MULTIPLY blending.
        processingBar.getIndeterminateDrawable().setColorFilter(0xff4692f7, PorterDuff.Mode.MULTIPLY);

        // 添加控件，设置加载更多的footer控件布局参数
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * 设置－－加载更多的footer控件的状态
     *
     * @param state 状态
     */
    public void setState(int state) {
        // STATE_LOADING and STATE_NO_MORE both show the footer and expand the row; STATE_COMPLETE
        // hides it with GONE so it takes no space; any other value changes nothing.
        switch (state) {
            case STATE_LOADING:
                this.setVisibility(VISIBLE);
                // 加载更多的footer控件布局参数
                mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;

            case STATE_COMPLETE:
                // 没有加载更多（不可见、不显示）
                this.setVisibility(GONE);
                // 加载更多的footer控件布局参数
                mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;

            case STATE_NO_MORE:

                this.setVisibility(VISIBLE);
                // 加载更多的footer控件布局参数
                mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;

            default:
                break;
        }

    }
}
