/*
 * Assembles and initializes the single client that ClubApplication keeps for the whole process.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;

/**
 * Makes the app's ClubServiceClient: a new proxy, the application as its context, the root URL from
 * the setting club.baseUrl when it is set, then init().
 */
public class ClubServiceClientFactory {

    public static ClubServiceClient create(Context application) {
        ClubServiceClient client = new ClubServiceClient();
        client.proxy = new ClubServiceRestPort();
        client.gContext = application;
        String baseUrl = System.getProperty("club.baseUrl");
        // An empty property counts as unset, so the client keeps the baseUrl it already held.
        if (baseUrl != null && !baseUrl.isEmpty()) {
            client.baseUrl = baseUrl;
        }
        // init() runs last, once the proxy, context and any override of baseUrl are in place.
        client.init();
        return client;
    }
}
