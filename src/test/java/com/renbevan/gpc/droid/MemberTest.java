/*
 * Tests sign-in, the member page inside MainActivity, settings, feedback and about screens against
 * the ApiServer, building and setting up Robolectric activities per test. Member data is created
 * through loginAs and direct calls to the server's URLs before the screen under test is built,
 * because screens read it on setup or when their page is shown. Typing sets text straight on views
 * and clicks go through performClick; waitUntil, waitFinish and settle let asynchronous answers
 * land before assertions. Screens that return results are checked through ShadowActivity's
 * started-for-result intent and result code.
 */
package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.AboutUsActivity;
import com.renbevan.gpc.droid.activity.FeedBackActivity;
import com.renbevan.gpc.droid.activity.LoginActivity;
import com.renbevan.gpc.droid.activity.LoginSelectActivity;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.ModifyNickNameActivity;
import com.renbevan.gpc.droid.activity.MyBrandsActivity;
import com.renbevan.gpc.droid.activity.MyCouponActivity;
import com.renbevan.gpc.droid.activity.MyDutyFreeShopActivity;
import com.renbevan.gpc.droid.activity.MyFavorGoodsActivity;
import com.renbevan.gpc.droid.activity.MyOrderActivity;
import com.renbevan.gpc.droid.activity.SettingsActivity;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member centre (MainActivity's "me" tab), sign-in by phone, settings with the nickname, feedback and about.
 */
public class MemberTest extends AppTestCase {

    /**
     * The application context through which UserUtil reads and writes login state and string
     * resources are looked up.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setText skips focus and key events, so only text-change listeners on the field react.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Login, rename and feedback screens finish only after the server answers, so finishing is
     * polled instead of asserted at once.
     */
    private static void waitFinish(final Activity screen) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /** The "me" page of the start screen. */
    private View mePage(MainActivity main) {
        click(main, R.id.main_tab_me);
        // Idling lets the tab switch's posted work build the me page's view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pages' views sit in the container in tab order.
        return ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(3);
    }

    @Test
    public void meSignedOutLeadsToLogin() {
        // No login happened in this test, so the me page shows the signed-out label.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = mePage(main);
        assertEquals(app.getString(R.string.me_not_login), ((TextView) me.findViewById(R.id.login_name_tv_my)).getText().toString());
        // While signed out, the favourite-goods entry leads to LoginActivity but the name label
        // leads to LoginSelectActivity.
        me.findViewById(R.id.fm_me_btn_likeprd).performClick();
        next(main, LoginActivity.class);
        me.findViewById(R.id.login_name_tv_my).performClick();
        next(main, LoginSelectActivity.class);
    }

    @Test
    public void meShowsMemberAndOpensEachEntry() throws Exception {
        // One cart item and one saved order give the me page an unpaid count of 1.
        String id = loginAs("13800000003");
        call(Url.REQ_URL_SHOPADDCART + "?skuId=101&memberId=" + id);
        call(Url.SAVEORDER + "?shopId=1&name=a&phone=13800000003&flightNo=CA124&takeoffDate=2030-01-01&memberId=" + id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View me = mePage(main);
        // The nickname arrives from the server after the page is shown, so it is polled; here it
        // matches the phone's last four digits.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "用户0003".equals(((TextView) me.findViewById(R.id.login_name_tv_my)).getText().toString());
            }
        });
        // The unpaid badge is found by position, as the second child of the unpaid button's
        // parent.
        TextView unpaid = (TextView) ((ViewGroup) me.findViewById(R.id.fm_me_btn_unPay).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, unpaid.getVisibility());
        assertEquals("1", unpaid.getText().toString());

        me.findViewById(R.id.fm_me_btn_unPay).performClick();
        // The unpaid entry opens the order list with orderType "1".
        assertEquals("1", next(main, MyOrderActivity.class).getStringExtra("orderType"));
        // entries and screens pair up by index and each click must start its screen next, so both
        // arrays need the same length and order; title_left_layout leads to settings.
        int[] entries = {R.id.fm_me_btn_likeprd, R.id.fm_me_btn_likebrand, R.id.fm_me_btn_likeshop,
                R.id.fm_me_btn_mycoupon, R.id.title_left_layout, R.id.opinion_rl_my, R.id.fm_me_rl_aboutus};
        Class<?>[] screens = {MyFavorGoodsActivity.class, MyBrandsActivity.class, MyDutyFreeShopActivity.class,
                MyCouponActivity.class, SettingsActivity.class, FeedBackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            next(main, screens[i]);
        }
        me.findViewById(R.id.fm_me_btn_shared).performClick();
        // Share opens a popup window instead of starting an activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void pagesDropAnswersThatComeAfterTheMainScreenIsGone() throws Exception {
        // The stand-in is down at first, so the category page shows its retry.
        ApiServer.stop();
        // Built while the ApiServer is stopped, so the category page's first request fails and
        // shows its retry text.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = c.get();
        click(main, R.id.main_tab_category);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(main.getWindow().getDecorView(), "加载失败，点击重试") != null;
            }
        });
        // Restarting the server and signing in gives the retry and the me page something to
        // answer.
        ApiServer.start();
        loginAs("13800000003");
        // The category page asks again on the tap, the me page once shown; the screen goes first.
        ((View) find(main.getWindow().getDecorView(), "加载失败，点击重试").getParent()).performClick();
        click(main, R.id.main_tab_me);
        // Forces the me page's fragment to attach now, so its request is sent before the activity
        // is destroyed.
        main.getSupportFragmentManager().executePendingTransactions();
        // Both requests are still in flight when the activity is destroyed; settle lets their
        // answers arrive afterwards, and the test passes if handling them throws nothing.
        c.destroy();
        settle();
    }

    @Test
    public void loginSelectOffersPhoneAndWeixin() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        click(select, R.id.activity_login_select_wx_fl);
        // With no Weixin client installed, that entry only shows a toast.
        assertEquals("还没有安装微信客户端哦！", ShadowToast.getTextOfLatestToast());
        click(select, R.id.activity_login_select_phone_fl);
        ShadowActivity.IntentForResult phone = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), phone.intent.getComponent().getClassName());
        // The select screen starts phone login with request code 1020; receiveResult is given the
        // same intent so the result is matched to it.
        assertEquals(1020, phone.requestCode);
        // An OK result from phone login makes the select screen finish with OK as well.
        shadowOf(select).receiveResult(phone.intent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    @Test
    public void loginWithSecurityCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = (TextView) login.findViewById(R.id.login_get_code_tv);
        type(login, R.id.login_phone_et, "13800000001");
        getCode.performClick();
        // The code request answers asynchronously; the button then stays disabled during the
        // countdown.
        waitToast("验证码已发送");
        assertFalse(getCode.isEnabled());
        // Advancing the main looper by 61 seconds runs out the countdown, after which the button's
        // label is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());

        // The code issued for this phone is read back from the ApiServer, so the login uses a
        // valid one.
        type(login, R.id.login_code_et, ApiServer.lastCode("13800000001"));
        click(login, R.id.login_btn);
        waitFinish(login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A successful login stores the member id and user info through UserUtil.
        assertEquals(ApiServer.memberIdOf("13800000001"), UserUtil.getUserId(app));
        assertEquals("用户0001", UserUtil.getUserInfo(app).getNickName());
    }

    @Test
    public void loginRefusesBadPhoneAndWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_et, "12345");
        click(login, R.id.login_get_code_tv);
        // The five-digit phone is refused on the device with a toast; after settle, the server
        // holds no code for it, so no request was sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(ApiServer.lastCode("12345"));

        type(login, R.id.login_phone_et, "13800000001");
        click(login, R.id.login_get_code_tv);
        waitToast("验证码已发送");
        // "0" is not the issued code, so the server refuses the login and the screen stays open.
        type(login, R.id.login_code_et, "0");
        click(login, R.id.login_btn);
        waitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertEquals("", UserUtil.getUserId(app));
    }

    @Test
    public void settingsRenameAndLogout() throws Exception {
        String id = loginAs("13800000002");
        // Settings reads the user from the "user" extra, so it is passed in from UserUtil.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent().putExtra("user", UserUtil.getUserInfo(app))).setup().get();
        TextView name = (TextView) settings.findViewById(R.id.settings_nickname_tv);
        assertEquals("用户0002", name.getText().toString());

        click(settings, R.id.settings_nickname_ll);
        // The nickname row starts the rename screen for result with the current nickname as extra;
        // that intent builds ModifyNickNameActivity directly.
        ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("用户0002", open.intent.getStringExtra("nickName"));
        ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class, open.intent).setup().get();
        type(modify, R.id.rename_et, "小明");
        click(modify, R.id.confirm_rename_tv);
        waitFinish(modify);
        // 396 is the result code the rename screen sets after the server accepts the name; feeding
        // it back to settings with the result intent updates the shown nickname.
        assertEquals(396, shadowOf(modify).getResultCode());
        assertEquals("小明", ApiServer.nickName(id));
        assertEquals("小明", UserUtil.getUserInfo(app).getNickName());
        shadowOf(settings).receiveResult(open.intent, 396, shadowOf(modify).getResultIntent());
        assertEquals("小明", name.getText().toString());

        // Logout clears the stored id and user info and closes settings at once, without waiting
        // for the server.
        click(settings, R.id.settings_logout_tv);
        assertTrue(settings.isFinishing());
        assertEquals("", UserUtil.getUserId(app));
        assertNull(UserUtil.getUserInfo(app));
    }

    @Test
    public void feedbackIsSent() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(feedback, R.id.feedback_content_et, "希望多些店铺");
        type(feedback, R.id.feedback_contact_et, "13800000004");
        click(feedback, R.id.feedback_commit_tv);
        waitFinish(feedback);
        assertEquals(1, ApiServer.feedback().size());
        assertEquals("希望多些店铺", ApiServer.feedback().get(0).get("content").getAsString());
        // Feedback sent while signed out carries memberId "0".
        assertEquals("0", ApiServer.feedback().get(0).get("memberId").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Whitespace-only content counts as empty: a toast refuses it, nothing reaches the server,
        // and the screen stays open.
        type(feedback, R.id.feedback_content_et, "  ");
        click(feedback, R.id.feedback_commit_tv);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(ApiServer.feedback().isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_name_tv)).getText().toString());
        // The version label is BuildConfig.VERSION_NAME behind a fixed prefix.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
    }
}
