package com.melnefen.kqservicecar;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.ReplacementServer;

/**
 * Starts the program: the replacement server, then the Application and the LAUNCHER activity of
 * AndroidManifest.xml under Robolectric; prints what the screen shows and writes a screenshot.
 * <pre>
 *   mvn -q test -Dtest=RunApp [-Dactivity=full.class.Name] [-Dscreenshot=target/screen.png]
 * </pre>
 * A plain "mvn test" leaves it out (surefire excludes in pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in AndroidManifest.xml", intent);
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("=== server:      ").append(server.url()).append('\n');
        sb.append("=== application: ").append(app.getClass().getName()).append('\n');
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        sb.append("=== activity:    ").append(name).append('\n');
        // The launcher hands on to the next screen, as a user sees it: follow the started activities.
        Intent next;
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            name = next.getComponent().getClassName();
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), next).setup().get();
            sb.append("=== opens:       ").append(name).append('\n');
        }
        View decor = activity.getWindow().getDecorView();
        sb.append("=== screen shows:\n");
        for (String t : Screens.visibleTexts(decor)) {
            sb.append("  | ").append(t.replace("\n", " / ")).append('\n');
        }
        File png = new File(System.getProperty("screenshot", "target/screenshots/RunApp.png")).getAbsoluteFile();
        try {
            Bitmap bitmap = Screens.capture(decor, png);
            sb.append("=== screenshot:  ").append(png).append(" (").append(bitmap.getWidth()).append('x')
                    .append(bitmap.getHeight()).append(")\n");
        } catch (Throwable e) {
            sb.append("=== no screenshot on this machine: ").append(e).append('\n');
        }
        System.out.print(sb);
    }
}
