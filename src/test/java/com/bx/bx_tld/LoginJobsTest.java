/*
 * Drives the login screen and the screens it opens, checking both the app and the backend records.
 * The tests cover a successful login, including the saved session, the push alias and the jump to
 * the main screen. They also cover refusals, the agreement page, and finding the password through
 * a verification code. Checks the login screen makes on its own are read with `toastText()` right
 * after the click. Checks that need a server answer are waited for, with `until` or `untilToast`.
 */
package com.bx.bx_tld;

import android.webkit.WebView;
import android.widget.TextView;

import com.bx.bx_tld.activity.FindPassActivity;
import com.bx.bx_tld.utils.TldApplaction;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, the agreement and finding the password, from the launcher. */
public class LoginJobsTest extends AppTest {

    @Test
    public void loginSavesTheSessionSetsTheAliasAndOpensMain() throws Exception {
        // The head image is set on the driver's record before the screen opens, so the screen can
        // only get it from the server.
        JSONObject d = newDriver().put("headimg", "http://files.example/files/head.jpg");
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, d.getString("phone"));
        SimpleDraweeView head = login.findViewById(R.id.fresco_login);
        // The screen loads the avatar once the phone number is typed, before any password is
        // entered.
        until(head::hasController);
        assertTrue(head.getController().toString().contains("uri=http://files.example/files/head.jpg"));
        type(login, R.id.et_passWord, d.getString("password"));
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes itself after starting the main screen. Waiting for that means
        // the server's answer has been handled.
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(d.getString("token"), TldApplaction.get(login).getLoginState().getAuthCode());
        assertEquals(d.getString("phone"), TldApplaction.get(login).getLoginState().getAccount());
        assertEquals(d.getString("password"), TldApplaction.get(login).getLoginState().getPassWord());
        // The password stays in the login state in memory, but it must not appear as any value in
        // the "saveinfo" preferences.
        assertFalse(login.getSharedPreferences("saveinfo", 0).getAll().containsValue(d.getString("password")));
        // The alias is the prefix plus the phone number, e.g. 13900000000 gives "bxd_13900000000".
        assertEquals("bxd_" + d.getString("phone"), JPushInterface.getAlias());
    }

    @Test
    public void loginRefusesBadInputWrongPasswordAndAnUntickedAgreement() throws Exception {
        JSONObject d = newDriver();
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.tv_login);
        // Seven digits fail the screen's own check. The same toast as a wrong password appears at
        // once, with no request sent.
        type(login, R.id.et_phone, "1390000");
        type(login, R.id.et_passWord, d.getString("password"));
        button.performClick();
        assertEquals("账号或密码错误", toastText());
        type(login, R.id.et_phone, d.getString("phone"));
        // A five-character password is likewise refused on the spot, and the button never turns
        // off (see the check after it).
        type(login, R.id.et_passWord, "12345");
        button.performClick();
        assertEquals("账号或密码错误", toastText());
        assertTrue(button.isEnabled());

        // This input passes the local checks, so a request goes out. The button is disabled while
        // it is in flight and comes back once the server refuses.
        type(login, R.id.et_passWord, "654321x");
        button.performClick();
        assertFalse(button.isEnabled());
        until(button::isEnabled);
        assertEquals("账号或密码错误", toastText());
        assertFalse(login.isFinishing());

        // The agreement box starts ticked. The first tap unticks it and disables login, and the
        // second tap restores it.
        login.findViewById(R.id.rb_agree).performClick();
        assertFalse(button.isEnabled());
        login.findViewById(R.id.rb_agree).performClick();
        assertTrue(button.isEnabled());
    }

    @Test
    public void agreementPageLoadsFromTheReplacement() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_agreement).performClick();
        MyWebViewActivity page = opened(login, MyWebViewActivity.class);
        assertEquals("用户协议", text(page, R.id.tv_title_activity));
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/base/content.do?action=21001"));
        // Fetches the loaded URL itself to check the page body really is HTML.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("<html>"));
        }
    }

    @Test
    public void findPasswordByCodeThenLoginTakesOnlyTheNewOne() throws Exception {
        JSONObject d = newDriver();
        String phone = d.getString("phone"), old = d.getString("password");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_findPass).performClick();
        FindPassActivity find = opened(login, FindPassActivity.class);
        type(find, R.id.editTex1, phone);
        find.findViewById(R.id.tv_yanzhemga).performClick();
        // The code button's label becomes a countdown ending in "s" only after the request
        // succeeded, so the server has issued a code by then.
        until(() -> text(find, R.id.tv_yanzhemga).endsWith("s"));
        // Reads the code the backend issued for this phone under kind "4". The same kind is used
        // below to show an unregistered phone gets none.
        type(find, R.id.et_yanzhengma, backend.code(phone, "4"));
        type(find, R.id.editTex2, "new654321");
        type(find, R.id.editTex3, "new654321");
        find.findViewById(R.id.tv_submit).performClick();
        until(find::isFinishing);

        // Back on the login screen, the old password must now fail and only the new one succeed.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_passWord, old);
        login.findViewById(R.id.tv_login).performClick();
        // The button turns back on when the server's refusal arrives, so the toast below is the
        // server's.
        until(() -> login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("账号或密码错误", toastText());
        type(login, R.id.et_passWord, "new654321");
        login.findViewById(R.id.tv_login).performClick();
        until(login::isFinishing);
    }

    /**
     * Shows the order of the checks: phone length, then registration on the server, then empty
     * fields, then the passwords match, then their length, and finally the code on the server.
     */
    @Test
    public void findPasswordChecksInOrderAndTheServerChecksTheCode() throws Exception {
        JSONObject d = newDriver();
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_findPass).performClick();
        FindPassActivity find = opened(login, FindPassActivity.class);
        type(find, R.id.editTex1, "139");
        find.findViewById(R.id.tv_yanzhemga).performClick();
        // "139" fails the 11-digit check locally, so the toast is there right after the click.
        assertEquals("请输入11位手机号", toastText());
        type(find, R.id.editTex1, "13700000000");
        find.findViewById(R.id.tv_yanzhemga).performClick();
        untilToast("该手机号未注册");
        // The unregistered number got no code issued.
        assertNull(backend.code("13700000000", "4"));

        type(find, R.id.editTex1, d.getString("phone"));
        find.findViewById(R.id.tv_yanzhemga).performClick();
        until(() -> text(find, R.id.tv_yanzhemga).endsWith("s"));
        // Submitting with code and passwords empty.
        find.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完整输入信息", toastText());
        type(find, R.id.et_yanzhengma, "000000");
        type(find, R.id.editTex2, "abcde");
        type(find, R.id.editTex3, "abcdf");
        find.findViewById(R.id.tv_submit).performClick();
        // Both passwords have five characters, yet the mismatch toast comes first, so matching is
        // checked before length.
        assertEquals("两次密码不一致", toastText());
        type(find, R.id.editTex3, "abcde");
        find.findViewById(R.id.tv_submit).performClick();
        // Equal five-character passwords now hit the length rule, so six is the minimum.
        assertEquals("新密码不能低于6位数", toastText());
        type(find, R.id.editTex2, "abcdef");
        type(find, R.id.editTex3, "abcdef");
        find.findViewById(R.id.tv_submit).performClick();
        // The code "000000" passes every local rule and is refused by the server. The stored
        // password stays the old one.
        untilToast("验证码错误");
        assertFalse(find.isFinishing());
        assertEquals(d.getString("password"), backend.find("drivers", "phone", d.getString("phone")).getString("password"));
    }
}
