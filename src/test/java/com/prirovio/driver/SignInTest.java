/*
 * Exercises the sign-in screens end to end under Robolectric: each test builds activities, types
 * into their fields, taps buttons and waits for the request to the server that TestSupport starts
 * before each test. Accounts are created through TestSupport.register with numbers from newPhone.
 * Results are judged by the activity finishing, the toast or error text shown, the LoginResult
 * stored under login_data in the object cache, and the next activity started. SMS codes are read
 * from each screen's private requestSmsCode field rather than from a message.
 */
package com.prirovio.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.activity.DriverAuthActivity;
import com.prirovio.driver.ui.forget.ForGetPassWordActivity;
import com.prirovio.driver.ui.home.activity.BindPhoneActivity;
import com.prirovio.driver.ui.login.LoginActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.register.RegisterActivity;
import com.prirovio.driver.ui.webview.WebViewActivity;
import com.prirovio.driver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.prirovio.driver.TestSupport.answer;
import static com.prirovio.driver.TestSupport.click;
import static com.prirovio.driver.TestSupport.newPhone;
import static com.prirovio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, WeChat login, register, forgot password and bind phone, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void loginCachesTheDriverAndAsksForAuthentication() throws Exception {
        // register returns the phone it created, so it can be typed straight into the field.
        String phone = register(newPhone(), "secret1");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        type(activity, R.id.id_phone_edit, phone);
        type(activity, R.id.id_screit_edit, "secret1");
        click(activity.findViewById(R.id.id_login_bt));
        // The screen finishes once the login answer has been handled; waiting on that avoids
        // racing the request.
        waitFor(activity::isFinishing);
        assertEquals(phone, cachedLogin().getData().getPhone());
        // A default of true is passed, so false proves the flag was actually written as false.
        assertFalse(CacheUtils.getInstance().getBoolean("driverauthtype", true));
        assertStarted(activity, DriverAuthActivity.class);
        login.destroy();
    }

    @Test
    public void loginRefusedForWrongPasswordAndTenDigitPhone() throws Exception {
        String phone = register(newPhone(), "secret1");
        // Dropping the first digit gives a ten-digit number, e.g. 13900000007 becomes 3900000007;
        // registering it too shows that the refusal below comes from the screen's own check, not
        // from the server.
        String tenDigits = register(phone.substring(1), "secret1");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        type(activity, R.id.id_phone_edit, tenDigits);
        type(activity, R.id.id_screit_edit, "secret1");
        click(activity.findViewById(R.id.id_login_bt));
        assertEquals("手机号有误,请核对后重新输入", text(activity, R.id.id_error_tv));
        // No progress dialog means no request was sent.
        assertNull(ShadowDialog.getLatestDialog());

        type(activity, R.id.id_phone_edit, phone);
        type(activity, R.id.id_screit_edit, "wrong");
        click(activity.findViewById(R.id.id_login_bt));
        // The server's wrong-password message lands in the same error view, and the screen stays
        // open with nothing cached.
        waitFor(() -> "密码错误".equals(text(activity, R.id.id_error_tv)));
        assertFalse(activity.isFinishing());
        assertNull(cachedLogin());
        login.destroy();
    }

    @Test
    public void loginScreenChecksAndLinks() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        // Each link starts its own screen; assertStarted consumes the started intent, so these
        // checks run in order.
        click(activity.findViewById(R.id.id_forget_password_tv));
        assertStarted(activity, ForGetPassWordActivity.class);
        click(activity.findViewById(R.id.id_register_tv));
        assertStarted(activity, RegisterActivity.class);
        click(activity.findViewById(R.id.id_protoco_tv));
        Intent privacy = assertStarted(activity, WebViewActivity.class);
        assertEquals("隐私协议", privacy.getStringExtra("web_title"));
        // With no WeChat client installed, the tap only shows a toast.
        click(activity.findViewById(R.id.id_wechat_login_im));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.id_phone_edit, newPhone());
        // A password made only of spaces is refused before any request.
        type(activity, R.id.id_screit_edit, "   ");
        click(activity.findViewById(R.id.id_login_bt));
        assertEquals("密码有误,请核对后重新输入", text(activity, R.id.id_error_tv));

        ((CheckBox) activity.findViewById(R.id.id_check_agree)).setChecked(false);
        // With the agreement box cleared, login and WeChat login are both blocked with the same
        // toast; resetting ShadowToast between them shows the second toast is newly raised.
        type(activity, R.id.id_screit_edit, "secret1");
        click(activity.findViewById(R.id.id_login_bt));
        assertEquals("请选择并阅读政策!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity.findViewById(R.id.id_wechat_login_im));
        assertEquals("请选择并阅读政策!", ShadowToast.getTextOfLatestToast());
        // Neither blocked attempt opened a progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        login.destroy();
    }

    @Test
    public void weChatCallbackEndsInACachedLogin() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        // An OK answer fed to the WeChat entry screen completes a login: the login screen
        // finishes, a WeChat user name is cached and the phone is left empty.
        entry.get().onResp(weChatAnswer(BaseResp.ErrCode.ERR_OK, "code" + System.nanoTime()));
        waitFor(login.get()::isFinishing);
        assertTrue(entry.get().isFinishing());
        LoginResult cached = cachedLogin();
        assertTrue(cached.getData().getName().startsWith("微信用户"));
        assertEquals("", cached.getData().getPhone());
        assertStarted(login.get(), DriverAuthActivity.class);
        entry.destroy();
        login.destroy();
    }

    @Test
    public void weChatCallbackRefusals() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<WXEntryActivity> cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup();
        // A cancelled answer only closes the entry screen.
        cancelled.get().onResp(weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, "code" + System.nanoTime()));
        assertTrue(cancelled.get().isFinishing());
        ActivityController<WXEntryActivity> noCode = Robolectric.buildActivity(WXEntryActivity.class).setup();
        // An OK answer with an empty code fails with a toast, leaves the login screen open and
        // caches nothing.
        noCode.get().onResp(weChatAnswer(BaseResp.ErrCode.ERR_OK, ""));
        waitFor(noCode.get()::isFinishing);
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.get().isFinishing());
        assertNull(cachedLogin());
        cancelled.destroy();
        noCode.destroy();
        login.destroy();
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        String phone = newPhone();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = register.get();
        type(activity, R.id.id_phone_edit, phone);
        // The code is fetched through the screen's own button before the passwords are typed.
        type(activity, R.id.id_phone_code, receiveSmsCode(activity, R.id.id_password_im_see));
        type(activity, R.id.id_password_edit, "secret1");
        type(activity, R.id.id_again_password_edit, "secret1");
        click(activity.findViewById(R.id.id_register_bt));
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account then logs in with its password through the API directly.
        assertEquals("200", answer(ParamsApi.requestDriverlogin(phone, "secret1")).getCode());
        register.destroy();
    }

    @Test
    public void registerChecks() throws Exception {
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = register.get();
        // A seven-digit number is refused locally, and the code button stays tappable.
        type(activity, R.id.id_phone_edit, "1390000");
        click(activity.findViewById(R.id.id_password_im_see));
        assertEquals("请输入正确的手机号", text(activity, R.id.id_register_error_tv));
        assertTrue(activity.findViewById(R.id.id_password_im_see).isClickable());
        type(activity, R.id.id_phone_edit, newPhone());
        String server = System.getProperty("driver.server");
        // Nothing is expected to listen on port 1, so the code request fails; the progress dialog
        // must close and the button must become tappable again. The real address is restored in
        // finally so later requests in this test still work.
        System.setProperty("driver.server", "127.0.0.1:1");
        try {
            click(activity.findViewById(R.id.id_password_im_see));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("driver.server", server);
        }
        assertTrue(activity.findViewById(R.id.id_password_im_see).isClickable());

        // An already registered number goes through the checks in turn: mismatched passwords,
        // missing code, wrong code, and finally the server's already-registered toast.
        type(activity, R.id.id_phone_edit, register(newPhone(), "secret1"));
        type(activity, R.id.id_password_edit, "secret1");
        type(activity, R.id.id_again_password_edit, "secret2");
        click(activity.findViewById(R.id.id_register_bt));
        assertEquals("两次输入的密码不相同,请重新输入", text(activity, R.id.id_register_error_tv));
        type(activity, R.id.id_again_password_edit, "secret1");
        click(activity.findViewById(R.id.id_register_bt));
        assertEquals("请获取验证码", text(activity, R.id.id_register_error_tv));
        String code = receiveSmsCode(activity, R.id.id_password_im_see);
        // Appending a digit makes a code that can't match the one received.
        type(activity, R.id.id_phone_code, code + "0");
        click(activity.findViewById(R.id.id_register_bt));
        assertEquals("验证码不正确", text(activity, R.id.id_register_error_tv));
        type(activity, R.id.id_phone_code, code);
        click(activity.findViewById(R.id.id_register_bt));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        register.destroy();
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() throws Exception {
        String phone = register(newPhone(), "secret1");
        ActivityController<ForGetPassWordActivity> forget = Robolectric.buildActivity(ForGetPassWordActivity.class).setup();
        ForGetPassWordActivity activity = forget.get();
        type(activity, R.id.id_phone_edit, phone);
        type(activity, R.id.id_phone_code, receiveSmsCode(activity, R.id.id_password_im_see));
        type(activity, R.id.id_password_edit, "secret2");
        type(activity, R.id.id_again_password_edit, "secret2");
        click(activity.findViewById(R.id.id_register_bt));
        waitFor(activity::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        // After the reset, the new password logs in and the old one gets the wrong-password
        // message.
        assertEquals("200", answer(ParamsApi.requestDriverlogin(phone, "secret2")).getCode());
        assertEquals("密码错误", answer(ParamsApi.requestDriverlogin(phone, "secret1")).getMsg());
        forget.destroy();
    }

    @Test
    public void forgotPasswordChecks() throws Exception {
        ActivityController<ForGetPassWordActivity> forget = Robolectric.buildActivity(ForGetPassWordActivity.class).setup();
        ForGetPassWordActivity activity = forget.get();
        // An unregistered number passes every local check once the code is right and the passwords
        // match, then gets the server's not-registered message.
        type(activity, R.id.id_phone_edit, newPhone());
        click(activity.findViewById(R.id.id_register_bt));
        assertEquals("请获取验证码", text(activity, R.id.id_register_error_tv));
        String code = receiveSmsCode(activity, R.id.id_password_im_see);
        type(activity, R.id.id_phone_code, code + "0");
        click(activity.findViewById(R.id.id_register_bt));
        assertEquals("验证码不正确", text(activity, R.id.id_register_error_tv));
        type(activity, R.id.id_phone_code, code);
        type(activity, R.id.id_password_edit, "secret2");
        type(activity, R.id.id_again_password_edit, "secret2");
        click(activity.findViewById(R.id.id_register_bt));
        waitFor(() -> "该手机号未注册".equals(text(activity, R.id.id_register_error_tv)));
        assertFalse(activity.isFinishing());
        forget.destroy();
    }

    @Test
    public void bindPhoneWritesThePhoneIntoTheCachedLogin() throws Exception {
        // A WeChat login made through the API is cached as the signed-in driver the bind screen
        // works on.
        LoginResult weChatLogin = answer(ParamsApi.requestVxdriverlogin("{\"openid\":\"wx" + System.nanoTime() + "\"}"));
        CacheUtilsObject.getObjectCache().add("login_data", weChatLogin);
        ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        BindPhoneActivity activity = bind.get();
        // A number that already has an account is refused by the server once a code is supplied.
        type(activity, R.id.id_bind_phone_edit, register(newPhone(), "secret1"));
        click(activity.findViewById(R.id.id_bind_phone_bt));
        assertEquals("请获取验证码", text(activity, R.id.id_bind_error_tv));
        type(activity, R.id.id_bing_phone_code, receiveSmsCode(activity, R.id.id_bind_send_im_see));
        click(activity.findViewById(R.id.id_bind_phone_bt));
        waitFor(() -> "该手机号已被绑定".equals(text(activity, R.id.id_bind_error_tv)));

        // The code was texted to the other phone, and the server checks it.
        String phone = newPhone();
        type(activity, R.id.id_bind_phone_edit, phone);
        click(activity.findViewById(R.id.id_bind_phone_bt));
        waitFor(() -> "验证码不正确".equals(text(activity, R.id.id_bind_error_tv)));
        // Advances a minute of virtual time so the code button, which receiveSmsCode found
        // unclickable after the last send, can be used again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        type(activity, R.id.id_bing_phone_code, receiveSmsCode(activity, R.id.id_bind_send_im_see));
        click(activity.findViewById(R.id.id_bind_phone_bt));
        waitFor(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The cached login keeps its id and gains the bound phone.
        assertEquals(phone, cachedLogin().getData().getPhone());
        assertEquals(weChatLogin.getData().getId(), cachedLogin().getData().getId());
        bind.destroy();
    }

    /**
     * Fails the test unless the server answers code 200, then returns the phone so calls can be
     * nested inside type.
     */
    private static String register(String phone, String password) throws Exception {
        BaseResult result = TestSupport.register(phone, password);
        assertEquals("200", result.getCode());
        return phone;
    }

    /**
     * Returns null when nothing is cached, which the refusal tests assert.
     */
    private static LoginResult cachedLogin() {
        return (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
    }

    /**
     * Builds the response object WXEntryActivity.onResp receives, setting only the two fields
     * these tests vary.
     */
    private static SendAuth.Resp weChatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    /** Taps "get code" and reads the code the server sent, as the driver reads it from the SMS. */
    private static String receiveSmsCode(Activity activity, int button) throws Exception {
        // getDeclaredField finds the field only if it is declared on the activity's own class, not
        // inherited.
        Field field = activity.getClass().getDeclaredField("requestSmsCode");
        field.setAccessible(true);
        // Remembering the old value makes a second request wait for a new code instead of
        // returning the previous one at once.
        Object earlier = field.get(activity);
        click(activity.findViewById(button));
        waitFor(() -> field.get(activity) != null && field.get(activity) != earlier);
        // The button must be disabled once a code has been sent.
        assertFalse(activity.findViewById(button).isClickable());
        return (String) field.get(activity);
    }

    private static Intent assertStarted(Activity activity, Class<?> target) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // starts in order; if nothing was started it returns null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Sets the text directly, without key events, replacing anything typed earlier.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
