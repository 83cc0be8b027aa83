/*
 * Drags the floating button while the main panel is hidden, writing the touch's raw screen
 * coordinates into FloatService on every event. The first event of a gesture records the touch
 * offset inside the view. On release FloatService updates the position, clears the offset,
 * restarts the countdown and snaps the button to an edge.
 */
package com.youku.gamesdk.memfloat;

import android.view.MotionEvent;
import android.view.View;

final class FloatDragTouchListener implements View.OnTouchListener {
	private FloatService service;

	FloatDragTouchListener(FloatService service) {
		this.service = service;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Returning false here leaves the touch unconsumed and skips dragging while the panel is
		// open.
		if (this.service.mainPanel.getVisibility() == View.VISIBLE)
			return false;

		this.service.x = event.getRawX();
		this.service.y = event.getRawY();

		if (this.service.initialReady) {
			this.service.initialReady = false;
			this.service.touchOffsetX = event.getX();
			this.service.touchOffsetY = event.getY();
		}
		if (View.VISIBLE == this.service.mainButton.getVisibility())
			this.service.mainButton.setBackgroundResource(NotifyBar.floatButtonBg);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			this.service.initialReady = true;
			FloatService.updateViewPosition(this.service);
			this.service.touchOffsetY = 0.0F;
			this.service.touchOffsetX = 0.0F;
			this.service.resetCountdown();
			FloatService.stickToEdge(this.service);
			break;
		case MotionEvent.ACTION_MOVE:
			FloatService.updateViewPosition(this.service);
			return v.onTouchEvent(event);
		}

		return false;
	}
}
