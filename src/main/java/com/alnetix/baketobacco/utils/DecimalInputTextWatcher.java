/*
 * Rewrites an EditText's content after each change into a number with a limited count of integer
 * and decimal digits and a single point, then moves the cursor to the end.
 */
package com.alnetix.baketobacco.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制小数输入：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位，
 * 只保留一个小数点，以小数点开头时补 0
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Everything after the first point counts as the decimal part, and any later points are
        // removed from it.
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        if (integer.length() > integerDigits) {
            // Extra digits are cut from the end and the leading ones kept, so with integerDigits
            // 3, 1234 becomes 123.
            integer = integer.substring(0, integerDigits);
        }
        String result = integer;
        if (point >= 0) {
            String decimal = text.substring(point + 1).replace(".", "");
            if (decimal.length() > decimalDigits) {
                decimal = decimal.substring(0, decimalDigits);
            }
            // With 3 integer and 2 decimal digits, .5 becomes 0.5, 1.2.3 becomes 1.23 and 12.345
            // becomes 12.34. A trailing point, as in 12., is kept so typing can continue.
            result = (integer.isEmpty() ? "0" : integer) + "." + decimal;
        }
        if (!result.equals(text)) {
            //替换后会再次进入本方法，此时内容已合法
            s.replace(0, s.length(), result);
            // Puts the cursor after the rewritten text.
            editText.setSelection(editText.getText().length());
        }
    }
}
