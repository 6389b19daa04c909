// Stand-in for the app's zxing scanner module (CaptureActivity), a small working replacement written from its callers.
// It decodes the camera's frame (zxing.camera.CameraManager, a stand-in) with ZXing core and hands the text back the way
// callers read it: as the result extra "SCAN_RESULT" (RESULT_OK) when started for a result, otherwise in
// ActivityContract.cacheMap under "sm_code" (read by the caller's onStart). No code in the frame: nothing is returned.
package zxing.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.melnefen.kqservicecar.ui.ActivityContract;

import java.util.EnumMap;
import java.util.Map;

import zxing.camera.CameraManager;

public class CaptureActivity extends Activity {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    private TextView hint;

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

        hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.DKGRAY);
        hint.setPadding(0, pad, 0, pad / 2);
        root.addView(hint);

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

    @Override
    protected void onResume() {
        super.onResume();
        CameraManager frame = CameraManager.requestPreviewFrame();
        if (frame == null) {
            hint.setText("没有可用的相机");
            return;
        }
        String text = decode(frame.data, frame.width, frame.height);
        if (text != null) {
            handleResult(text);
        } else {
            hint.setText("未发现二维码");
        }
    }

    /** decodes one camera frame (luminance plane) with ZXing core; null when it holds no code */
    static String decode(byte[] data, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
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
