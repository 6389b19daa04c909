// Stand-in for TimeSelector (org.feezu.liuli, the picker as a view, obfuscated names as its callers use them), a small
// working replacement written from its callers: number pickers for the date and/or time, kept between two bounds.
package org.feezu.liuli.timeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelectorView extends LinearLayout {

    /** MODE: which fields can be picked */
    public enum a_2 {
        YMD, HM, YMDHM
    }

    /** ResultHandler: called with "yyyy-MM-dd HH:mm" whenever the picked time changes */
    public interface b_2 {
        void a(String time);
    }

    static final String FORMAT = "yyyy-MM-dd HH:mm";
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final NumberPicker[] pickers = new NumberPicker[5];
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private int minuteStep = 1;
    private a_2 mode = a_2.YMDHM;
    private b_2 listener;

    public TimeSelectorView(Context context) {
        this(context, null);
    }

    public TimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        end.add(Calendar.YEAR, 10);
        for (int n = 0; n < pickers.length; n++) {
            final int index = n;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    onPicked(index, newVal);
                }
            });
            pickers[n] = picker;
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setMode(a_2.YMDHM);
    }

    public void setMode(a_2 mode) {
        this.mode = mode;
        for (int n = 0; n < pickers.length; n++) {
            boolean shown = mode == a_2.YMDHM || (mode == a_2.YMD ? n < 3 : n >= 3);
            pickers[n].setVisibility(shown ? VISIBLE : GONE);
        }
        refresh();
    }

    /** sets the listener and the bounds ("yyyy-MM-dd HH:mm"); the start is picked first */
    public void a(b_2 listener, String startTime, String endTime) {
        this.listener = listener;
        parse(startTime, start);
        parse(endTime, end);
        selected.setTimeInMillis(start.getTimeInMillis());
        refresh();
    }

    void setMinuteStep(int step) {
        minuteStep = Math.max(1, Math.min(60, step));
        refresh();
    }

    void setTimeOfDay(int hour, int minute) {
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        refresh();
    }

    boolean hasValidBounds() {
        return start.before(end);
    }

    String getTime() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime());
    }

    static void parse(String text, Calendar into) {
        String[] formats = {FORMAT, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                sdf.setLenient(false);
                into.setTime(sdf.parse(text.trim()));
                into.set(Calendar.SECOND, 0);
                into.set(Calendar.MILLISECOND, 0);
                return;
            } catch (ParseException | RuntimeException ignored) {
                // try the next form
            }
        }
    }

    private void onPicked(int index, int value) {
        int field = FIELDS[index];
        int v = index == 4 ? value * minuteStep : (index == 1 ? value - 1 : value);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, v);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, v);
        }
        refresh();
        if (listener != null) {
            listener.a(getTime());
        }
    }

    /** keeps the picked time between the bounds and gives every picker the range allowed there */
    private void refresh() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (minuteStep > 1 && selected.get(Calendar.MINUTE) % minuteStep != 0) {
            selected.add(Calendar.MINUTE, minuteStep - selected.get(Calendar.MINUTE) % minuteStep);
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
            selected.add(Calendar.MINUTE, -(selected.get(Calendar.MINUTE) % minuteStep));
        }
        boolean atStart = true, atEnd = true;
        for (int n = 0; n < FIELDS.length; n++) {
            int field = FIELDS[n];
            int lo = atStart ? start.get(field) : selected.getActualMinimum(field);
            int hi = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = selected.get(field);
            int shift = n == 1 ? 1 : 0; // months are shown 1..12
            lo += shift;
            hi += shift;
            value += shift;
            int step = n == 4 ? minuteStep : 1;
            lo = (lo + step - 1) / step;
            hi = Math.max(lo, hi / step);
            value = Math.max(lo, Math.min(hi, value / step));
            String[] labels = new String[hi - lo + 1];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = String.format(Locale.CHINA, n == 0 ? "%d%s" : "%02d%s", (lo + k) * step, UNITS[n]);
            }
            NumberPicker picker = pickers[n];
            picker.setDisplayedValues(null);
            picker.setMinValue(lo);
            picker.setMaxValue(hi);
            picker.setDisplayedValues(labels);
            picker.setValue(value);
            atStart = atStart && selected.get(field) == start.get(field);
            atEnd = atEnd && selected.get(field) == end.get(field);
        }
    }
}
