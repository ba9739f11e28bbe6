/*
 * Checks the road safety calls for a member signed in before each test: the configuration, a
 * plate's forms and the history are read. A false status throws with the server's message alone,
 * with no leading space, and null configuration data gives null.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

/** Road safety and mobility. */
public class RoadSafetyTest extends ClubServerTestBase {

    @Before
    public void signIn() {
        signIn("M7");
    }

    @Test
    public void theConfigurationTheFormsOfACarAndTheHistoryAreRead() throws Exception {
        data("getconfiguracionseguridadvial", "{}");
        // The configuration call takes no member argument; IDSocio comes from the sign-in done
        // before the test.
        assertNotNull(client().getSecurityVialConfig());
        assertEquals("M7", lastRequest().get("IDSocio"));
        data("getseguridadvial", "{}");
        assertNotNull(client().getSecurityVialForms("ABC123"));
        assertEquals("ABC123", lastRequest().get("Placa"));
        data("gethistorialseguridadvial", "[{},{}]");
        assertEquals(2, client().getSecurityHistory().size());
    }

    @Test
    public void aRefusalIsToldAndMissingOrOddDataGivesNothing() throws Exception {
        try {
            client().getSecurityVialConfig();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getconfiguracionseguridadvial", e.getMessage());
        }
        data("getconfiguracionseguridadvial", "null");
        assertNull(client().getSecurityVialConfig());
        // an empty history stays an empty list; data of another shape is dropped
        data("gethistorialseguridadvial", "[]");
        assertEquals(0, client().getSecurityHistory().size());
        data("gethistorialseguridadvial", "\"x\"");
        assertNull(client().getSecurityHistory());
    }
}
