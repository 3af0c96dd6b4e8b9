/*
 * Registers a new driver and logs it in by calling the backend through the app's own MyBxHttp
 * client and Parser, then checks the status codes each reply carries. post turns the asynchronous
 * callback into a blocking call. The steps must run in order: the auth code is asked for first,
 * registration uses the code the backend issued, and only then can login succeed or be refused.
 */
package com.bx.bx_tld;

import com.bx.bx_tld.entity.login.UserLoginClient;
import com.bx.bx_tld.entity.login.UserLoginService;
import com.bx.bx_tld.entity.register.GetAuthCodeClient;
import com.bx.bx_tld.entity.register.GetAuthCodeService;
import com.bx.bx_tld.entity.register.RegisterUserClient;
import com.bx.bx_tld.entity.register.RegisterUserService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;
import com.bx.frame.parser.ServiceBaseEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProtocolTest extends AppTest {
    private static final String REGISTER_URL = "https://service.example/driverUserAction/service.do";
    private static final String LOGIN_URL = "https://api.example/driverUserAction/service.do";

    /** Posts through the app's MyBxHttp and parses the answer with the app's Parser. */
    private static <T extends ServiceBaseEntity> T post(String url, HttpParams params, Class<T> type) {
        // A one-slot array lets the anonymous callback hand the reply back, since it may only use
        // effectively final locals.
        String[] text = new String[1];
        MyBxHttp.getBXhttp().post(url, params, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                text[0] = t;
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure still fills the slot, so the wait below ends and the parser is given
                // this text instead of a reply body.
                text[0] = "failure " + code + " " + msg;
            }
        });
        // Waits until either callback has filled the slot; parsing any earlier would read null.
        until(() -> text[0] != null);
        return Parser.getSingleton().getParserServiceEntity(type, text[0]);
    }

    @Test
    public void registeredDriverLogsInAndWrongPasswordIsRefused() throws Exception {
        String phone = newPhone();
        GetAuthCodeClient code = new GetAuthCodeClient();
        code.setTel(phone);
        code.setFlag(1);
        assertEquals("2201010", post(REGISTER_URL, code.getHttpParams(), GetAuthCodeService.class).getStatus());

        RegisterUserClient register = new RegisterUserClient();
        register.setUsername(phone);
        register.setPassword("abc123");
        // The auth code is read back from the backend for this phone rather than typed in.
        register.setAuthCode(backend.code(phone, "1"));
        register.setType(1);
        assertEquals("2201003", post(REGISTER_URL, register.getHttpParams(), RegisterUserService.class).getStatus());

        UserLoginClient login = new UserLoginClient();
        login.setUsername(phone);
        login.setPassword("abc123");
        UserLoginService ok = post(LOGIN_URL, login.getHttpParams(), UserLoginService.class);
        assertEquals("2201002", ok.getStatus());
        assertFalse(ok.getResults().getAuthCode().isEmpty());

        // The same client object is reused with only the password changed, so the username is
        // still the phone just registered.
        login.setPassword("wrong1");
        UserLoginService refused = post(LOGIN_URL, login.getHttpParams(), UserLoginService.class);
        // Any status starting with 4 counts as a refusal, but the message must match exactly.
        assertTrue(refused.getStatus().startsWith("4"));
        assertEquals("账号或密码错误", refused.getMessage());
    }
}
