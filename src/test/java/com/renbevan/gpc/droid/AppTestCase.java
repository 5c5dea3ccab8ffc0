package com.renbevan.gpc.droid;

import android.os.Looper;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.util.UserUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apistub.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test under Robolectric against the API stand-in, started afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startServer() {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Runs the main looper until the condition holds: the app's answers arrive from OkHttp's threads.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the requests under way finish and their answers reach the screen.
     */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a member in with the stand-in's security code and stores it as the login screen does.
     */
    public static String loginAs(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(Url.REQ_URL_LOGINSECURITY + "?phone=" + phone).build()).execute().close();
        String body = client.newCall(new Request.Builder().url(Url.REQ_URL_PHONELOGIN + "?phone=" + phone
                + "&securityCode=" + ApiServer.lastCode(phone)).build()).execute().body().string();
        JSONObject member = new JSONObject(body);
        UserUtil.setUserId(RuntimeEnvironment.getApplication(), member.getString("memberId"));
        UserUtil.setUserInfo(RuntimeEnvironment.getApplication(), body);
        return member.getString("memberId");
    }
}
