package com.youku.gamesdk.memfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class YKRelativeLayout extends RelativeLayout
{
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  float x1 = 0.0F;
  float x2 = 0.0F;
  float y1 = 0.0F;
  float y2 = 0.0F;
  Boolean isOnTouch = Boolean.valueOf(false);

  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
    switch (paramMotionEvent.getAction()) {
    case MotionEvent.ACTION_DOWN:
      isOnTouch = Boolean.valueOf(false);
      x1 = paramMotionEvent.getX();
      y1 = paramMotionEvent.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      // intercept once the finger has moved far enough to count as a drag
      if(!isOnTouch) {
        x2 = paramMotionEvent.getX();
        y2 = paramMotionEvent.getY();
        if (Math.abs(x1 - x2) + Math.abs(y1 - y2) > 18.0F)
          isOnTouch = true;
      }
      return isOnTouch;
    default:
      break;
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }

  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    return super.onTouchEvent(paramMotionEvent);
  }

  public YKRelativeLayout(Context paramContext)
  {
    super(paramContext);
  }

  public YKRelativeLayout(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }
}
