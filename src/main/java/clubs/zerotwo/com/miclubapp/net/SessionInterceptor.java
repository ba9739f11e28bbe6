/*
 * Carries a session cookie across HTTP calls made through Spring's client interceptor chain.
 * Before each request it copies the stored cookie into the Cookie header and lets the request run.
 * It then saves the first Set-Cookie value from the answer for the next call. Calls share state
 * only through the private "session" preferences file.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.List;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Keeps the server's session cookie in the app's preferences and sends it back on every request.
 */
public class SessionInterceptor implements ClientHttpRequestInterceptor {

    private static final String SESSION_COOKIE = "sessionCookie";
    private final SharedPreferences preferences;

    public SessionInterceptor(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        String cookie = preferences.getString(SESSION_COOKIE, null);
        if (cookie != null) {
            // set replaces any Cookie header already on the request rather than adding a second
            // one.
            request.getHeaders().set("Cookie", cookie);
        }
        ClientHttpResponse response = execution.execute(request, body);
        List<String> setCookies = response.getHeaders().get("Set-Cookie");
        if (setCookies != null && !setCookies.isEmpty()) {
            // Only the first Set-Cookie header is kept, cut at its first semicolon so attributes
            // are dropped: "id=abc; Path=/" is stored as "id=abc".
            preferences.edit().putString(SESSION_COOKIE, setCookies.get(0).split(";")[0]).apply();
        }
        return response;
    }
}
