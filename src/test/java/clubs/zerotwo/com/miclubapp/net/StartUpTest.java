/*
 * Checks the start-up call that loads the club's site options: the first element of the server's
 * list becomes a ClubInformation, several fields are kept as JSON text in the club_context
 * preferences, and ModulesWriteDBManager's listeners are told. Refusals, null or empty data and a
 * refused token come back as ServerDataException, an empty body as null, and the session cookie
 * the server sets is kept.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/** The start loads the club's site options with a token the server issued. */
public class StartUpTest extends ClubServerTestBase {

    @Test
    public void siteOptionsAreLoadedAndKept() throws Exception {
        data("siteoption", "[{\"splashes\":[{\"image\":\"a.png\"}],\"geoInfo\":{\"lat\":4.6},"
                + "\"appDrawerModules\":[{\"id\":\"7\"}],\"appCenterModules\":[],\"labelLogin\":\"Hola\"}]");
        AtomicBoolean notified = new AtomicBoolean();
        // The listener only flips a flag, so the assertion at the end shows the load notifies
        // listeners registered before it.
        ModulesWriteDBManager.getInstance().addListener(() -> notified.set(true));

        ClubInformation information = client().getSystemParameters("");

        assertEquals("a.png", information.splashes.get(0).get("image").asText());
        // The request carries IDClub "1" and TipoApp "Socio" though neither was passed.
        assertEquals("1", lastRequest().get("IDClub"));
        assertEquals("Socio", lastRequest().get("TipoApp"));
        var preferences = app().getSharedPreferences("club_context", Context.MODE_PRIVATE);
        // Arrays and objects are stored as their compact JSON text, and plain strings such as
        // labelLogin as the bare text.
        assertEquals("[{\"image\":\"a.png\"}]", preferences.getString("splashes", null));
        assertEquals("{\"lat\":4.6}", preferences.getString("geoInfo", null));
        assertEquals("[{\"id\":\"7\"}]", preferences.getString("appDrawerModules", null));
        assertEquals("Hola", preferences.getString("labelLogin", null));
        assertTrue(notified.get());
    }

    @Test
    public void anInvitationIsSentUnderTheMemberKey() throws Exception {
        data("siteoption", "[{}]");
        // A non-empty argument goes out as IDSocio.
        client().getSystemParameters("inv-9");
        assertEquals("inv-9", lastRequest().get("IDSocio"));
    }

    @Test
    public void theServersRulesComeBackAsErrors() throws Exception {
        // no data file: status false with the server's message
        try {
            client().getSystemParameters("");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action siteoption", e.getMessage());
        }
        // true status without data
        data("siteoption", "null");
        try {
            client().getSystemParameters("");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // Null data and an empty list both give an empty message, unlike the refusal's server
            // text.
            assertEquals("", e.getMessage());
        }
        // an empty list
        data("siteoption", "[]");
        try {
            client().getSystemParameters("");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void aRefusedTokenStopsTheCall() throws Exception {
        // This refusal ends the call with the message "Unathorized", not the served "Token
        // refused".
        answerEverything("{\"status\":false,\"message\":\"Token refused\"}");
        try {
            client().getSystemParameters("");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("Unathorized", e.getMessage());
        }
    }

    @Test
    public void anEmptyBodyGivesNothing() throws Exception {
        answerEverything("");
        assertNull(client().getSystemParameters(""));
    }

    @Test
    public void theSessionCookieIsSentBack() throws Exception {
        data("siteoption", "[{}]");
        client().getSystemParameters("");
        String cookie = app().getSharedPreferences("session", Context.MODE_PRIVATE).getString("sessionCookie", null);
        // The server's Set-Cookie value is kept under sessionCookie in the session preferences.
        assertTrue(cookie.startsWith("CLUBSESSION="));
    }
}
