/*
 * Wraps the client's token call for callers that need only the token text, passing the
 * application's context and turning a missing token into null.
 */
package clubs.zerotwo.com.miclubapp.net;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;

import java.io.IOException;

/**
 * Fetches a request token through the client's own getToken and returns its text, or null when the
 * server gave none.
 */
public class TokenHelper {

    public static String getToken(ClubServiceClient client) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        // The cast throws ClassCastException if the application context is not a ClubApplication.
        ClubToken token = client.getToken(((ClubApplication) client.gContext.getApplicationContext()).getContext());
        return token == null ? null : token.token;
    }
}
