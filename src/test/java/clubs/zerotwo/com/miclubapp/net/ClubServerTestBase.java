/*
 * Each test class gets one test HTTP server, backed by a temporary directory in which the answer
 * to each action is a JSON file named after it. Before every test the directory and the server's
 * request log are emptied, so answers and requests never carry over between tests. Tests write
 * answers with data, call the app's client, and then read the server's side through lastRequest.
 * signIn stores the member whose id the calls read, and answerEverything swaps in a second JDK
 * server that the after-test hook stops.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubserver.ClubServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app, as Android creates it from the manifest, against the stand-in club server, which
 * answers each action with the data the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubServerTestBase {

    /**
     * Shared by every test of a class; started and stopped by the class hooks.
     */
    protected static ClubServer server;
    /**
     * The server reads each action's answer from this directory, in a file named after the action
     * with a .json ending.
     */
    protected static Path dataDir;
    /**
     * Set only by answerEverything and stopped after each test.
     */
    private HttpServer otherServer;

    @BeforeClass
    public static void startServer() throws IOException {
        // A new temporary directory per test class, so classes never share answers.
        dataDir = Files.createTempDirectory("club-data");
        // Port 0 is passed, and the port actually bound is read back through getPort.
        server = new ClubServer(0, dataDir);
        // Set before any test runs, so the application finds this class's server when it builds
        // its client.
        System.setProperty("club.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearData() throws IOException {
        // Files.list holds the directory open, so try-with-resources closes it.
        try (var files = Files.list(dataDir)) {
            // The method reference turns the stream into an Iterable so a for-each loop can walk
            // it.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.delete(file);
            }
        }
        // Emptied so that lastRequest only ever sees requests from the current test.
        server.requests.clear();
    }

    @After
    public void stopOtherServer() {
        // Only tests that called answerEverything have a second server to stop.
        if (otherServer != null) {
            // A delay of 0 stops it at once, without waiting for open exchanges.
            otherServer.stop(0);
        }
    }

    protected ClubApplication app() {
        return (ClubApplication) RuntimeEnvironment.getApplication();
    }

    protected ClubServiceClient client() {
        return app().getClient();
    }

    protected Activity activity() {
        // A new activity is built and taken through its setup lifecycle on every call.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stores the signed-in member, whose id the calls read. */
    protected void signIn(String idMember) {
        // Only idMember is set; every other member field keeps its default.
        ClubMember member = new ClubMember();
        member.idMember = idMember;
        // Written through the app's own context, where the client reads the member id.
        app().getContext().writeMemberInfo(member);
    }

    /** The stand-in answers the action with this data. */
    protected void data(String action, String json) throws IOException {
        // Writing the same action again replaces the earlier answer, which lets a test change an
        // answer partway through.
        Files.writeString(dataDir.resolve(action + ".json"), json);
    }

    /** The parameters of the last request that the stand-in received. */
    protected Map<String, String> lastRequest() {
        // The newest request is the last one in the log, so there must be at least one request
        // since the test began.
        return server.requests.get(server.requests.size() - 1);
    }

    /** Points the client at a server that gives this body to every request, the token's included. */
    protected void answerEverything(String body) throws IOException {
        // Port 0 lets the OS pick a free port; a backlog of 0 uses the system default.
        otherServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        otherServer.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the JDK server there is no body; 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        otherServer.start();
        // The bound port is read back from the server and becomes the client's new root URL.
        client().proxy.setRootUrl("http://127.0.0.1:" + otherServer.getAddress().getPort() + "/");
    }
}
