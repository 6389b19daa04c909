/*
 * Limits what may be typed or pasted into an editable text. It rejects any insertion containing a
 * surrogate character or a symbol in the emoji ranges, and trims the rest so the text never
 * exceeds maxLength, which is 1000 by default.
 */
package com.melnefen.kqservicecar.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaxLengthFilter implements InputFilter {
    private int maxLength = 1000;

    public MaxLengthFilter() {

    }

    public MaxLengthFilter(int maxLeng) {
        this.maxLength = maxLeng;
    }

    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the length left once the replaced span is removed; for example, 10 characters
        // with 2 being replaced gives 8. At or above the limit, all input is dropped.
        int oldLength = dest.toString().length() - (dend - dstart);
        if (oldLength >= maxLength) {
            return "";
        }
        Matcher emojiMatcher = emoji.matcher(source);

        for (int i = start; i < end; i++) {
            if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                return "";
            }
            // The matcher scans the whole source rather than index i, so on the first pass find()
            // rejects the insertion if any matching symbol appears anywhere in it.
            if (emojiMatcher.find()) {
                return "";
            }
        }
        // With maxLength 10 and oldLength 8, pasting 5 characters keeps only the first 2.
        // Returning null accepts the input unchanged.
        if (end - start > maxLength - oldLength) {
            return source.subSequence(start, start + maxLength - oldLength);
        }
        return null;
    }
}
