// Stand-in for the app's zxing scanner module (CaptureActivity), a small working replacement written from its callers.
// There is no camera here: the screen asks for the code's text instead. "确定" hands the text back the way callers read
// it: as the result extra "SCAN_RESULT" (RESULT_OK) when started for a result, otherwise in ActivityContract.cacheMap
// under "sm_code" (read by the caller's onStart).
package zxing.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.ui.ActivityContract;

public class CaptureActivity extends Activity {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    private EditText etCode;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    /** startForResult */
    public static void a(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView hint = new TextView(this);
        hint.setText("没有可用的相机，请输入二维码/条码内容");
        hint.setTextColor(Color.DKGRAY);
        hint.setPadding(0, pad, 0, pad / 2);
        root.addView(hint);

        etCode = new EditText(this);
        etCode.setHint("二维码内容");
        etCode.setSingleLine(true);
        root.addView(etCode, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    handleResult(text);
                }
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /** hands the decoded text to the caller and closes the scanner */
    public void handleResult(String text) {
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra(SCAN_RESULT, text);
            setResult(RESULT_OK, data);
        } else {
            ActivityContract.cacheMap.put("sm_code", text);
        }
        finish();
    }
}
