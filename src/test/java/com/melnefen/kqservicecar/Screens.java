package com.melnefen.kqservicecar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnefen.kqservicecar.json.JsonDbHelper;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/** Helpers shared by the tests and the RunApp launcher. */
public final class Screens {
    private static ReplacementServer server;

    private Screens() {}

    /** The replacement server, started once for the run; the kq.server setting points the app at it. */
    public static synchronized ReplacementServer server() throws IOException {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("kq.server", server.url());
        }
        return server;
    }

    /**
     * Logs in through the app's own login screen, as a user does, and returns the login screen once
     * the account is stored (its next started activity is the home screen).
     */
    public static LoginActivity login(String loginName, String password) throws Exception {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText(loginName);
        ((EditText) login.findViewById(R.id.et_paw)).setText(password);
        login.findViewById(R.id.bu_login_).performClick();
        waitUntil(AccountHelper::isLogin);
        return login;
    }

    /** Clears what the app keeps in static fields, so that the next test starts as a fresh install. */
    public static void reset() throws Exception {
        // lets butterknife's click debouncer (a static flag cleared by a posted runnable) take clicks again
        shadowOf(Looper.getMainLooper()).idle();
        for (Class<?> c : new Class<?>[] {AccountHelper.class, JsonDbHelper.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ActivityContract.cacheMap.clear();
    }

    /** Text of every visible TextView (Buttons and tab labels included), in tree order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into an ARGB bitmap and writes it as PNG. Needs @GraphicsMode(NATIVE) for real pixels. */
    public static Bitmap capture(View root, File png) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            throw new IllegalStateException("view has no size: " + root.getWidth() + "x" + root.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return bitmap;
    }

    /** Runs the main looper until the condition holds: replies arrive on network threads. At most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** The TextView under root whose text is exactly the given one, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
