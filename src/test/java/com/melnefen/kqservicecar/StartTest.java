package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.ui.activity.WelcomeActivity;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoggedOutOpensTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        for (int id : new int[] {R.id.et_number, R.id.et_paw, R.id.bu_login_}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }
}
