/*
 * Stand-in for the maker's request factory library, which cannot be had here. ClubServiceClient.init()
 * casts it to SimpleClientHttpRequestFactory, so it is one: requests go through HttpURLConnection.
 */
package com.dingo.activities.net;

import android.content.Context;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {

    public DingoHttpComponentsClientHttpRequestFactory(Context context) {
        super();
    }
}
