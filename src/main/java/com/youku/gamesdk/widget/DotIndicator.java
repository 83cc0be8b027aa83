/*
 * Shows a row of five dots with one lit at a time; the lit position moves one step right every 200
 * ms and wraps back to the first. init builds the dots, lights the first and posts the first
 * message to a Handler. Each message's what field is the index to light, and handling it posts the
 * next index. currentDot is the state the view and the handler share: the handler dims it before
 * lighting the new dot. Attaching to a window restarts the cycle from the lit dot, and detaching
 * cancels every pending message.
 */
package com.youku.gamesdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youku.gamesdk.memfloat.NotifyBar;

/**
 * 轮播的点阵圆点
 */
@SuppressLint("NewApi")
public final class DotIndicator extends LinearLayout {
    /**
     * The handler wraps its index at this value, so it must equal the number of children init
     * adds.
     */
    private static final int DOT_COUNT = 5;
    /** 当前dot */
    private ImageView currentDot;
    private Context context;
    /**
     * Built during construction with no Looper argument, so it runs on the looper of the thread
     * that constructs the view.
     */
    private final Handler animHandler = new DotAnimHandler();

    public DotIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DotIndicator(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // The normal dot image is decoded only to size the views: each dot gets that bitmap's
        // width and height, plus 10 px on either side.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), NotifyBar.dotNormalDrawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bm.getWidth(), bm.getHeight());
        params.leftMargin = 10;
        params.rightMargin = 10;

        ImageView imageView;

        for (int i = 0; i < DOT_COUNT; i++) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            if (i == 0) {
                imageView.setBackgroundResource(NotifyBar.dotSelectedDrawable);
            } else {
                imageView.setBackgroundResource(NotifyBar.dotNormalDrawable);
            }

            addView(imageView);
        }

        currentDot = (ImageView) getChildAt(0);
        // Starts the cycle at index 0; dot 0 is already lit, so the first step only re-lights it
        // and schedules index 1.
        animHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle from the lit dot if a detach stopped it, without running it twice.
        animHandler.removeCallbacksAndMessages(null);
        animHandler.sendEmptyMessage(indexOfChild(currentDot));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the cycle, which would otherwise keep this view alive after its screen closes.
        animHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 动画处理Handler
     */
    final class DotAnimHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: what = 4 lights the last dot, then 5 equals DOT_COUNT and wraps to 0, so
            // the next message lights the first dot.
            int current_index = msg.what;

            if (currentDot != null) {
                currentDot.setBackgroundResource(NotifyBar.dotNormalDrawable);
            }

            currentDot = (ImageView) getChildAt(current_index);
            currentDot.setBackgroundResource(NotifyBar.dotSelectedDrawable);

            current_index++;
            if (current_index == DOT_COUNT) {
                current_index = 0;
            }

            // 轮播时间间隔
            sendEmptyMessageDelayed(current_index, 200);
        }
    }
}
