/*
 * Runs once per process when Android starts the application: it builds the ClubContext and the
 * web-service client from ClubServiceClientFactory and hands both out through the getters. Until
 * onCreate has run, both getters return null.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Application;

import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClientFactory;

/**
 * The application Android starts: it holds the club context and the one web-service client that
 * the app's screens use.
 */
public class ClubApplication extends Application {

    private ClubContext context;
    private ClubServiceClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        context = new ClubContext(this);
        client = ClubServiceClientFactory.create(this);
    }

    public ClubContext getContext() {
        return context;
    }

    public ClubServiceClient getClient() {
        return client;
    }
}
