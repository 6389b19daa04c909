// Stand-in for TimeSelector (org.feezu.liuli, the picker dialog, with the real and the obfuscated names its callers use),
// a small working replacement written from its callers: a dialog that picks a date and/or time between two bounds and
// returns it as "yyyy-MM-dd HH:mm" through the caller's handler.
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /** ResultHandler, obfuscated form: a(time) */
    public interface b_2 {
        void a(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    /** MODE, obfuscated form */
    public enum a_3 {
        YMD, HM
    }

    private final Context context;
    private final ResultHandler resultHandler;
    private final b_2 handler;
    private final String startTime;
    private final String endTime;
    private TimeSelectorView.a_2 mode = TimeSelectorView.a_2.YMDHM;
    private int minuteStep = 1;
    private String title = "";
    private String yjTime;

    public TimeSelector(Context context, ResultHandler resultHandler, String startTime, String endTime) {
        this(context, resultHandler, null, startTime, endTime);
    }

    public TimeSelector(Context context, b_2 handler, String startTime, String endTime) {
        this(context, null, handler, startTime, endTime);
    }

    private TimeSelector(Context context, ResultHandler resultHandler, b_2 handler, String startTime, String endTime) {
        this.context = context;
        this.resultHandler = resultHandler;
        this.handler = handler;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setMode(MODE mode) {
        this.mode = TimeSelectorView.a_2.valueOf(mode.name());
    }

    /** setMode */
    public void a(a_3 mode) {
        this.mode = TimeSelectorView.a_2.valueOf(mode.name());
    }

    /** minutes move in steps of this many */
    public void a(int minuteStep) {
        this.minuteStep = minuteStep;
    }

    /** setTitle */
    public void a(String title) {
        this.title = title;
    }

    /** the time of day ("HH:mm") picked first */
    public void setYjTime(String time) {
        yjTime = time;
    }

    /** show */
    public void a() {
        show();
    }

    public void show() {
        final TimeSelectorView pickerView = new TimeSelectorView(context);
        pickerView.a(null, startTime, endTime);
        if (!pickerView.hasValidBounds()) {
            Toast.makeText(context, "start>end", Toast.LENGTH_SHORT).show();
            return;
        }
        pickerView.setMode(mode);
        pickerView.setMinuteStep(minuteStep);
        if (yjTime != null && yjTime.contains(":")) {
            try {
                String[] parts = yjTime.split(":");
                pickerView.setTimeOfDay(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
            } catch (NumberFormatException ignored) {
                // keep the start time
            }
        }

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = barText("取消", pad);
        TextView titleView = barText(title, pad);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.DKGRAY);
        TextView ok = barText("确定", pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        root.addView(bar);
        root.addView(pickerView);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = pickerView.getTime();
                dialog.dismiss();
                if (resultHandler != null) resultHandler.handle(time);
                if (handler != null) handler.a(time);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
