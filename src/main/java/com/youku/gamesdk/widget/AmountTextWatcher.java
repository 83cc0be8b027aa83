/*
 * Watches the amount field and, after each edit, has PayAmountView reset all six preset buttons to
 * their normal background, so a typed amount leaves no preset highlighted.
 */
package com.youku.gamesdk.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额输入框内容更改的事件
 */
final class AmountTextWatcher implements TextWatcher {
    private PayAmountView outer;
    
    AmountTextWatcher(PayAmountView out) {
        outer = out;
    }
    
    public final void afterTextChanged(Editable amount) {
    	outer.resetPresetBackgrounds();
    }

    public final void beforeTextChanged(CharSequence amount, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
