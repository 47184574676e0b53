/*
 * Checks that saveCookies stores a Set-Cookie value containing = signs whole in the login
 * preferences, followed by a semicolon.
 */
package cn.cyvobex.android_reminder.http;

import static org.junit.Assert.assertEquals;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cyvobex.android_reminder.json.LoginCookieHelper;

/** The session cookie that the app keeps from the server's answer and sends back with each request. */
@RunWith(RobolectricTestRunner.class)
public class AppHttpClientTest {
    @Test
    public void aCookieValueWithEqualsSignsIsKeptWhole() {
        AppHttpClient client = new AppHttpClient();
        // The response is set on the client directly, so no request is sent.
        client.response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        client.response.addHeader("Set-Cookie", "DUOC_SESSION=c2Vzc2lvbg==");
        client.saveCookies();
        // The stored string keeps the name, the full value including its trailing = signs, and a
        // closing semicolon.
        assertEquals("DUOC_SESSION=c2Vzc2lvbg==;", LoginCookieHelper.getLoginPreferences().getString("cookie", ""));
    }
}
