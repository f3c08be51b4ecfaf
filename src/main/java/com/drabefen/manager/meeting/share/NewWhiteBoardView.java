/*
 * Acts as an ImageView touch surface for a WhiteBoard and paints it through onDraw with the image
 * matrix and the full view rect. In draw mode, down, move and up events become willDraw, drawing
 * and drawed calls carrying the current tool and color. In move mode, one finger pans by deltas,
 * two fingers zoom, and a horizontal swipe of over 200 px asks the page callback to turn the page.
 * startX, startY, downX and isMorePointer carry gesture state from one event to the next. onTouch
 * runs only when this object is set as a touch listener, which the constructors do not do.
 */
package com.drabefen.manager.meeting.share;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 此类作用描述：白板界面
 */
public class NewWhiteBoardView extends ImageView implements View.OnTouchListener {
    public static final int MODE_DRAW = 1;  //画笔模式
    public static final int MODE_MOVE_OR_ZOOM = 2;    //缩放模式
    private Rect rect;  //界面rect
    private Rect drawRect;  //绘制rect
    WhiteBoard whiteBoard = null;
    Context mContext = null;
    private final String TAG = "WhiteBoardView";
    private int position;
    private int startX;  //触点按下时X坐标位置
    private int startY;  //触点按下时Y坐标位置
    private int color;  //画笔颜色
    /**
     * Passed unchanged to every WhiteBoard drawing call; setDrawModel replaces it.
     */
    private int drawTool = 7;    //画笔线型
    private int modeSelect = MODE_MOVE_OR_ZOOM;  //默认为移动模式
    private ChangePageCallback changePageCallback;
    /**
     * Set when any finger lifts during a multi-finger gesture and cleared on the next first touch,
     * so a zoom never turns a page.
     */
    private boolean isMorePointer = false;
    /**
     * X of the first finger at ACTION_DOWN, compared with the X at ACTION_UP to measure a
     * horizontal swipe.
     */
    private  int downX;//手指刚按下时的X位置

    public NewWhiteBoardView(Context context) {
        super(context);
        initData(context);
    }

    public NewWhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public NewWhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        mContext = context;
        rect = new Rect();
        drawRect = new Rect();
        whiteBoard = new WhiteBoard();
        setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is painted while the board's id is -1.
        if (whiteBoard != null && whiteBoard.getId() != -1L) {
            int width = getWidth();
            int height = getHeight();
            Log.i(TAG, "onDraw() width=" + width + " height=" + height + " rect.right=" + rect.right + " rect.bottom=" + rect.bottom);
            //默认绘制区域为全屏
            drawRect.set(0, 0, width, height);
            // Passes a copy of the image matrix so the board maps its content with the view's
            // current image transform.
            Matrix matrix = new Matrix();   //获取当前Matrix矩阵
            matrix.set(getImageMatrix());
            whiteBoard.onDraw(canvas, matrix, drawRect);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int actionMasked = event.getActionMasked(); //获取触点事件
        // getActionMasked already removes the pointer index, so ANDing with getAction yields the
        // same masked value.
        switch (actionMasked & event.getAction()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.i(TAG, "ACTION_POINTER_DOWN pointerCount=" + event.getPointerCount());
                if (modeSelect == MODE_MOVE_OR_ZOOM && event.getPointerCount() == 2) {
                    // Records both finger positions when the second finger lands, giving
                    // zoomByTwoFinger a baseline.
                    whiteBoard.setFirstAndSecondPoint((int) event.getX(0), (int) event.getY(0), (int) event.getX(1), (int) event.getY(1));
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.i(TAG, "ACTION_POINTER_UP pointerCount=" + event.getPointerCount());
                isMorePointer = true;
                // The count still includes the lifting finger, so 2 means one finger remains.
                // Moving startX and startY to the remaining finger (index 1 if index 0 lifted)
                // stops panning from jumping.
                if (event.getPointerCount() == 2) {
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    startX = (int) event.getX(remaining);
                    startY = (int) event.getY(remaining);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                isMorePointer = false;
                downX = (int) event.getX();
                if (modeSelect == MODE_DRAW) {
                    whiteBoard.willDraw(drawTool, color, (int) event.getX(), (int) event.getY());
                } else if (modeSelect == MODE_MOVE_OR_ZOOM) {
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (modeSelect == MODE_DRAW) {
                    whiteBoard.drawing(drawTool, (int) event.getX(), (int) event.getY());
                } else if (modeSelect == MODE_MOVE_OR_ZOOM) {
                    // Both run on every move, but one needs exactly two pointers and the other
                    // exactly one, so only one acts.
                    zoomWhiteBoard(event);  //判断是否缩放
                    moveWhiteBoard(event);  //判断是否移动
                }
                break;
            case MotionEvent.ACTION_UP:
                if (modeSelect == MODE_DRAW) {
                    whiteBoard.drawed(drawTool);
                } else if (modeSelect == MODE_MOVE_OR_ZOOM) {
                    int endX = (int) event.getX();
                    int value=  endX-downX;
                    Log.i(TAG,"ACTION_UP endX="+endX+" downX="+downX+" value="+value+"Right= "+whiteBoard.isBitmapDragRight);
                    // A left swipe of over 200 px with no second finger turns forward when the
                    // board reports isBitmapDragRight. Example: down at 700 and up at 450 gives
                    // -250, so the next page is requested. A right swipe with isBitmapDragLeft
                    // goes back.
                    if(value < 0 && !isMorePointer && Math.abs(value)>200 && whiteBoard.isBitmapDragRight){
                        nextPage(event);
                    }
                    if(value>0 && !isMorePointer && Math.abs(value) > 200 && whiteBoard.isBitmapDragLeft){
                        backPager(event);
                    }
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public WhiteBoard getWhiteBoard() {
        return whiteBoard;
    }

    public void setWhiteBoard(WhiteBoard whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    private void zoomWhiteBoard(MotionEvent event) {
        if (event == null || (event != null && event.getPointerCount() != 2)) {
            return;
        }
        Matrix matrix = new Matrix();   //获取当前Matrix矩阵
        matrix.set(getImageMatrix());
        whiteBoard.zoomByTwoFinger((int) event.getX(0), (int) event.getY(0), (int) event.getX(1), (int) event.getY(1));
    }

    private void moveWhiteBoard(MotionEvent event) {
        if (event == null || (event != null && event.getPointerCount() != 1)) {
            return;
        }
        // The lock is the class object, shared by every instance of this view.
        synchronized (NewWhiteBoardView.class) {
            int moveX = (int) event.getX();
            int moveY = (int) event.getY();
            // Delta is start minus current, so a finger moving right by 10 gives move(-10, 0).
            // Updating start afterwards makes each move an increment from the last event.
            whiteBoard.move(startX - moveX, startY - moveY);
            //更新坐标值
            startX = moveX;
            startY = moveY;
        }
    }
    /**
     * 翻页
     */
    private void nextPage(MotionEvent event){
        if (event == null || (event != null && event.getPointerCount() != 1)) {
            return;
        }
        Log.i(TAG,"nextPage() currentPagerNum="+whiteBoard.getCurrentPage()+" totalPagerCount="+whiteBoard.getTotalPage());
        // Forward only when the current page is below the total; backPager goes back only when the
        // current page is not 1. Both pass the board id.
        if(whiteBoard.getCurrentPage()< whiteBoard.getTotalPage() && changePageCallback !=null && whiteBoard!=null){
            changePageCallback.nextPage(whiteBoard.getId());
        }
    }

    /**
     * 退页
     */
    private void backPager(MotionEvent event){
        if (event == null || (event != null && event.getPointerCount() != 1)) {
            return;
        }
        Log.i(TAG,"backPager() currentPagerNum="+whiteBoard.getCurrentPage());
        if(whiteBoard.getCurrentPage()!=1 && changePageCallback !=null && whiteBoard!=null){
            changePageCallback.backPage(whiteBoard.getId());
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawModel(int drawModel) {
        this.drawTool = drawModel;
    }

    public void setMode(int states) {
        this.modeSelect = states;
    }

    public interface ChangePageCallback{
        void nextPage(long id);
        void backPage(long id);
    }

    public void addChangePageCallback(ChangePageCallback changePageCallback){
        this.changePageCallback =changePageCallback;
    }

    /**
     * 停止绘制
     */
    public void stopDraw(){
        // Ends the current stroke with the current tool, just as ACTION_UP does in draw mode.
        whiteBoard.drawed(drawTool);
    }
}
