/*
 * Fades a view from opaque to transparent with one shared AlphaAnimation. It can replay the fade
 * and hide the view at the end. The no-argument constructor keeps the field defaults: 600 ms, two
 * runs, no hiding. The three-argument constructor ignores its arguments. attachTo must be called
 * to put the animation and its listener on a view.
 */
package com.youku.gamesdk.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeAnimator {

	/**
	 * Field initializers run before this body, so the animation already exists and the duration is
	 * still 600.
	 */
	private FadeAnimator(int startOffset) {
		animation.setDuration(duration);
		animation.setStartOffset(startOffset);
	}

	public FadeAnimator(int duration, int repeatCount, boolean hideOnEnd) {
		// 参数不使用：固定7秒淡出一次，结束后隐藏
		this.duration = 7000;
		animation.setDuration(this.duration);
		animation.setStartOffset(startOffset);
		
		this.hideOnEnd = true;//结束后隐藏
		this.repeatCount = 1;//延时消失执行次数
	}

	/**
	 * Attaches the fade-out animation to the given view.
	 * 
	 * @param view
	 *            Fade the given view
	 */
	public final void attachTo(final View view) {
		view.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			// The counter belongs to this listener, and setAnimationListener replaces any earlier
			// one, so each attachTo starts counting from zero.
			private int startCount = 0;

			@Override
			public void onAnimationStart(Animation animation) {
				startCount += 1;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// With the defaults, the first end has startCount 1 < 2 and restarts at once. The
				// second end has 2, so neither branch runs and the view stays visible. With the
				// three-argument constructor, the first end has 1 >= 1 and hideOnEnd is set, so
				// the view becomes INVISIBLE.
				if (hideOnEnd && startCount >= repeatCount) {
					view.setVisibility(View.INVISIBLE);
				} else if (startCount < repeatCount) {
					// restart
					animation.setStartOffset(0);
					view.startAnimation(animation);
				}
			}
		});
	}

	public FadeAnimator() {
	}

	private Animation animation = new AlphaAnimation(1.0f, 0.0f);
	private int repeatCount = 2;
	private boolean hideOnEnd = false;
	private int duration = 600;
	private int startOffset = 0;
	private static String sentinelText = "用户取消";
}
