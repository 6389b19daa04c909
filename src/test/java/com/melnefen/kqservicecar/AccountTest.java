package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.mvp.TodayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    @Test
    public void shopAdviserLogsInToTheBranchHome() throws Exception {
        LoginActivity login = Screens.login("13800000001", "123456");
        Intent next = shadowOf(login).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(Main2Activity.class.getName())) {
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AccountHelper.getUser().shopId);
        assertTrue(Screens.server().log.get(Screens.server().log.size() - 1).contains(
                "passWord=" + server.ReplacementServer.hash(server.ReplacementServer.hash("123456"))));
    }
}
