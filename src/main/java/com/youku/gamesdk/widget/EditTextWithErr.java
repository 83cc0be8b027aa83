package com.youku.gamesdk.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An input field that reports its error in the dialog's error line. Typing into the field hides
 * the error again.
 */
public class EditTextWithErr extends EditText {

	private TextView errTextView;

	public EditTextWithErr(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				if (errTextView != null) {
					errTextView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public void setErrTextView(TextView errTextView) {
		this.errTextView = errTextView;
	}

	/** Shows the message in the error line and puts the focus on this field. */
	public void showErr(String message) {
		errTextView.setText(message);
		errTextView.setVisibility(View.VISIBLE);
		requestFocus();
	}
}
