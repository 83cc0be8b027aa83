/*
 * A RelativeLayout that takes over a touch gesture from its children once the finger has moved far
 * enough, so dragging the layout wins over taps on child views. It records where the press
 * started, then on each move compares the travelled distance with a threshold. The other overrides
 * only defer to the superclass.
 */
package com.youku.gamesdk.memfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class YKRelativeLayout extends RelativeLayout
{
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    return super.dispatchTouchEvent(event);
  }

  float x1 = 0.0F;
  float x2 = 0.0F;
  float y1 = 0.0F;
  float y2 = 0.0F;
  Boolean isDragging = false;

  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      isDragging = false;
      x1 = event.getX();
      y1 = event.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      // intercept once the finger has moved far enough to count as a drag
      if(!isDragging) {
        x2 = event.getX();
        y2 = event.getY();
        // The distance is the sum of the horizontal and vertical moves: 10 right and 9 down gives
        // 19 and intercepts, while 9 and 9 gives 18 and does not.
        if (Math.abs(x1 - x2) + Math.abs(y1 - y2) > 18.0F)
          isDragging = true;
      }
      return isDragging;
    default:
      break;
    }
    return super.onInterceptTouchEvent(event);
  }

  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  public YKRelativeLayout(Context context)
  {
    super(context);
  }

  public YKRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
