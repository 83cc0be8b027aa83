package com.youku.gamesdk.memfloat;

import android.view.MotionEvent;
import android.view.View;

final class FloatDragTouchListener implements View.OnTouchListener {
	private FloatService service;

	FloatDragTouchListener(FloatService paramFloatService) {
		this.service = paramFloatService;
	}

	public final boolean onTouch(View v, MotionEvent paramMotionEvent) {
		if (this.service.mainPanel.getVisibility() == View.VISIBLE)
			return false;

		this.service.x = paramMotionEvent.getRawX();
		this.service.y = paramMotionEvent.getRawY();

		if (this.service.initialReady) {
			this.service.initialReady = false;
			this.service.touchOffsetX = paramMotionEvent.getX();
			this.service.touchOffsetY = paramMotionEvent.getY();
		}
		if (View.VISIBLE == this.service.mainButton.getVisibility())
			this.service.mainButton.setBackgroundResource(NotifyBar.floatButtonBg);

		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			this.service.initialReady = true;
			FloatService.updateViewPosition(this.service);
			FloatService localFloatService = this.service;
			this.service.touchOffsetY = 0.0F;
			localFloatService.touchOffsetX = 0.0F;
			this.service.resetCountdown();
			FloatService.stickToEdge(this.service);
			break;
		case MotionEvent.ACTION_MOVE:
			FloatService.updateViewPosition(this.service);
			return v.onTouchEvent(paramMotionEvent);
		}

		return false;
	}
}
