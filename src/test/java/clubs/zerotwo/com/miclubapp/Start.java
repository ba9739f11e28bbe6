/*
 * The server starts once before the test, and the app learns its address only through a system
 * property. The single test then fetches the site options and a sign-in through the app's client
 * and prints each one as JSON; it asserts nothing.
 */
package clubs.zerotwo.com.miclubapp;

import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubserver.ClubServer;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the stand-in club server with its shipped data on a loopback port, and the
 * app booted under Robolectric against it, which loads the site options and signs a member in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Static because the JUnit class hooks that create and stop it are static.
     */
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed and the port actually bound is read back through getPort, so runs do
        // not fight over a fixed port; the answers come from the checked-in data directory.
        server = new ClubServer(0, Paths.get("stubs/club-server/data"));
        // Set in the class hook so the address is already in place when the test asks the
        // application for its client.
        System.setProperty("club.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // The application is cast to the app's own class to reach the client it builds.
        ClubServiceClient client = ((ClubApplication) RuntimeEnvironment.getApplication()).getClient();
        // A plain ObjectMapper turns whatever model comes back into JSON text for the console.
        System.out.println("Site options: " + mapper.writeValueAsString(client.getSystemParameters("")));
        // The credentials go as one query-style string, the form that login takes here.
        System.out.println("Signed in: " + mapper.writeValueAsString(client.login("user=socio1001&password=club")));
    }
}
