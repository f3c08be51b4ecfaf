/*
 * Hosts a drawing surface over shared content, with a pencil/eraser pair and eight colour buttons.
 * initValues adds a NewWhiteBoardView that fills llWhiteBoard, and the check listeners keep the
 * tool boxes and the colour buttons exclusive by hand, pushing the chosen colour and draw mode
 * into that view. Each time the fragment is shown it loads the presenter's whiteboard into the
 * view and resets to the pencil in black. The complete button posts an EventBus event instead of
 * calling the presenter, and setPresenter must run before the fragment is shown or hidden.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMarkWhiteBoardContract;
import com.drabefen.manager.meeting.share.NewWhiteBoardView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*************************************************************************
 * Description:共享fragment,用于显示共享画笔
 ************************************************************************/

public class MarkWhiteBoardFragment extends BaseFragment
        implements IMarkWhiteBoardContract.IMarkWhiteBoardView, View.OnClickListener {

    IMarkWhiteBoardContract.IMarkWhiteBoardPresenter markWhiteBoardPresenter;

    Button btnComplete;
    CheckBox cbEraser;
    CheckBox cbPencil;
    LinearLayout llWhiteBoard;

    RadioButton rbBlack;
    RadioButton rbBlue;
    RadioButton rbBlue2;
    RadioButton rbGray;
    RadioButton rbGreen;
    RadioButton rbOrange;
    RadioButton rbRed;
    RadioButton rbYellow;

    private NewWhiteBoardView wb;
    /**
     * 画笔颜色改变监听
     */
    private CompoundButton.OnCheckedChangeListener colorCheckListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the newly checked button acts; unchecking the others below fires this listener
            // again with isChecked false, which returns at once, so there is no loop.
            if (isChecked) {
                // The colour buttons are unchecked here by hand, and that is what keeps only one
                // of them checked.
                resetUnCheckedRadioButton(buttonView);
                switch (buttonView.getId()) {
                    case R.id.rb_black: {
                        // The pencil box's background takes the colour-specific drawable so the
                        // tool shows the current colour; toolsCheckedListener saves and restores
                        // this drawable.
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_black);
                        wb.setColor(getResources().getColor(R.color.whiteBoardBlack));
                        break;
                    }
                    case R.id.rb_gray: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_gray);
                        wb.setColor(getResources().getColor(R.color.whiteBoardGray));
                        break;
                    }
                    case R.id.rb_blue: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_blue);
                        wb.setColor(getResources().getColor(R.color.whiteBoardBlue));
                        break;
                    }
                    case R.id.rb_blue2: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_blue2);
                        wb.setColor(getResources().getColor(R.color.whiteBoardBlue2));
                        break;
                    }
                    case R.id.rb_green: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_green);
                        wb.setColor(getResources().getColor(R.color.whiteBoardGreen));
                        break;
                    }
                    case R.id.rb_yellow: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_yellow);
                        wb.setColor(getResources().getColor(R.color.whiteBoardYellow));
                        break;
                    }
                    case R.id.rb_orange: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_orange);
                        wb.setColor(getResources().getColor(R.color.whiteBoardOrange));
                        break;
                    }
                    case R.id.rb_red: {
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil_red);
                        wb.setColor(getResources().getColor(R.color.whiteBoardRed));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Filled at the end of initListeners, so both listeners, which walk it, need initListeners to
     * have run first.
     */
    private ArrayList<RadioButton> rbColors;

    /**
     * 工具状态改变监听：铅笔和橡皮
     */
    private CompoundButton.OnCheckedChangeListener toolsCheckedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cb_pencil: {
                    // Checking the pencil first unchecks the eraser, which re-enters this listener
                    // for the eraser box, then restores the coloured background saved when the
                    // pencil was last unchecked and re-enables the colour buttons.
                    if (isChecked) {
                        if (cbEraser.isChecked()) {
                            cbEraser.setChecked(false);
                        }
                        cbPencil.setBackground(pencilBackground);

                        setColorRadioButtonStatus(true);
                    } else {
                        // Saves the coloured drawable before swapping in the plain pencil, so a
                        // later re-check shows the last colour; the colour buttons are disabled
                        // but keep their checked state.
                        pencilBackground = cbPencil.getBackground();
                        cbPencil.setBackgroundResource(R.drawable.mark_pencil);

                        setColorRadioButtonStatus(false);
                    }

                    break;
                }
                case R.id.cb_eraser: {
                    if (isChecked) {
                        // Trace: with the pencil on, checking the eraser unchecks the pencil; the
                        // nested call saves its background, disables the colours and runs
                        // changeDrawMode with eraser on and pencil off, then this outer call runs
                        // changeDrawMode again with the same result.
                        if (cbPencil.isChecked()) {
                            cbPencil.setChecked(false);
                        }
                    }
                    break;
                }

                default:
                    break;
            }
            // Runs for every change of either box, including the nested ones caused by the
            // setChecked calls above, so the mode follows the boxes' final state.
            changeDrawMode();
        }

    };

    /**
     * Null until the pencil is first unchecked; onHiddenChanged sets the black pencil drawable
     * right after checking the pencil, which overrides whatever is restored from here.
     */
    private Drawable pencilBackground;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected void initViews(View view) {
        rbBlack = (RadioButton) view.findViewById(R.id.rb_black);
        rbGray = (RadioButton) view.findViewById(R.id.rb_gray);
        rbBlue = (RadioButton) view.findViewById(R.id.rb_blue);
        rbBlue2 = (RadioButton) view.findViewById(R.id.rb_blue2);
        rbGreen = (RadioButton) view.findViewById(R.id.rb_green);
        rbYellow = (RadioButton) view.findViewById(R.id.rb_yellow);
        rbOrange = (RadioButton) view.findViewById(R.id.rb_orange);
        rbRed = (RadioButton) view.findViewById(R.id.rb_red);

        cbPencil = (CheckBox) view.findViewById(R.id.cb_pencil);
        cbEraser = (CheckBox) view.findViewById(R.id.cb_eraser);
        btnComplete = (Button) view.findViewById(R.id.btn_complete);
        llWhiteBoard = (LinearLayout)view.findViewById(R.id.ll_white_board);
    }

    @Override
    protected void initValues() {
        // The board is created in code rather than in the layout, so its size is set only after it
        // has been added.
        wb = new NewWhiteBoardView(getActivity());
        llWhiteBoard.addView(wb);
        // addView without params lets LinearLayout generate its own LinearLayout.LayoutParams,
        // which is why this cast holds once the view is added.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) wb
                .getLayoutParams();

        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wb.setLayoutParams(layoutParams1);

        // The board handles its own touch events.
        wb.setOnTouchListener(wb);
    }

    @Override
    protected void initListeners() {
        rbBlack.setOnCheckedChangeListener(colorCheckListener);
        rbGray.setOnCheckedChangeListener(colorCheckListener);
        rbBlue.setOnCheckedChangeListener(colorCheckListener);
        rbBlue2.setOnCheckedChangeListener(colorCheckListener);
        rbGreen.setOnCheckedChangeListener(colorCheckListener);
        rbYellow.setOnCheckedChangeListener(colorCheckListener);
        rbOrange.setOnCheckedChangeListener(colorCheckListener);
        rbRed.setOnCheckedChangeListener(colorCheckListener);
        btnComplete.setOnClickListener(this);

        cbPencil.setOnCheckedChangeListener(toolsCheckedListener);
        cbEraser.setOnCheckedChangeListener(toolsCheckedListener);

        rbColors = new ArrayList<>();
        rbColors.add(rbBlack);
        rbColors.add(rbGray);
        rbColors.add(rbBlue);
        rbColors.add(rbBlue2);
        rbColors.add(rbGreen);
        rbColors.add(rbYellow);
        rbColors.add(rbOrange);
        rbColors.add(rbRed);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.activity_mark, null);
    }

    @Override
    public void setPresenter(IMarkWhiteBoardContract.IMarkWhiteBoardPresenter iMarkWhiteBoardPresenter) {
        this.markWhiteBoardPresenter = iMarkWhiteBoardPresenter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Skips everything until initValues has created the board; the whiteboard is reloaded from
        // the presenter on both hide and show, and only a non-null one replaces the current one.
        if(wb != null) {
            if (markWhiteBoardPresenter.getWhiteBoard() != null) {
                wb.setWhiteBoard(markWhiteBoardPresenter.getWhiteBoard());
            }
            if (!hidden) {
                // These setChecked calls notify the listeners only if the state actually changes,
                // so the background, mode and colour are also set explicitly below for the case
                // where the boxes and the black button were already in this state.
                cbEraser.setChecked(false);
                cbPencil.setChecked(true);

                resetUnCheckedRadioButton(rbBlack);
                rbBlack.setChecked(true);
                // Set after setChecked(true) so it overrides any background the pencil-checked
                // branch restored from pencilBackground.
                cbPencil.setBackgroundResource(R.drawable.mark_pencil_black);

                // start in pencil drawing
                wb.setMode(1);
                wb.setDrawModel(7);
                wb.setColor(getResources().getColor(R.color.whiteBoardBlack));
                // Redraws so the freshly loaded whiteboard and the reset tools appear at once.
                wb.invalidate();
            }
        }
    }


    /**
     * Unchecks every colour button except the given one, comparing with equals; a null argument
     * does nothing, and a button not in rbColors unchecks all eight.
     */
    private void resetUnCheckedRadioButton(CompoundButton checkedRadioButton) {
        if (checkedRadioButton != null) {
            for (int i = 0; i < rbColors.size(); i++) {
                RadioButton rb = rbColors.get(i);
                if (!rb.equals(checkedRadioButton)) {
                    rb.setChecked(false);
                }
            }
        }
    }

    /**
     * 设置画笔颜色按钮状态
     *
     * @param status 是否可以使用, true为可以使用
     */
    private void setColorRadioButtonStatus(boolean status) {
        // Only toggles the enabled state; the checked colour and the board's colour stay as they
        // are while the eraser is in use.
        for (int i = 0; i < rbColors.size(); i++) {
            RadioButton rb = rbColors.get(i);
            rb.setEnabled(status);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete: {
                // The fragment does not close itself; it posts a BaseDto with code 216 on the
                // default EventBus and leaves handling to its subscribers.
                EventBus.getDefault().post(new BaseDto(216));
                break;
            }
            default:
                break;
        }

    }

    private void changeDrawMode() {
        // Eraser only and pencil only select different draw models under the same mode, and no
        // tool switches the board to another mode; with both checked no branch runs and the board
        // keeps its last mode, a state the tool listener ends by unchecking the other box.
        if (cbEraser.isChecked() && !cbPencil.isChecked()) {
            // eraser
            wb.setMode(1);
            wb.setDrawModel(2);
        } else if (!cbEraser.isChecked() && cbPencil.isChecked()) {
            // pencil
            wb.setMode(1);
            wb.setDrawModel(7);
        } else if (!cbEraser.isChecked() && !cbPencil.isChecked()) {
            // no tool selected
            wb.setMode(2);
        }
    }

    @Override
    public void refreshWhiteBoardView() {
        // Null-safe, so refresh requests before the view exists are ignored; stopDraw below has no
        // such check and needs initValues to have run.
        if(wb != null){
            wb.invalidate();
        }
    }

    @Override
    public void stopDraw() {
        wb.stopDraw();
    }
}
