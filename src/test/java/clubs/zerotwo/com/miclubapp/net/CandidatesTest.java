/*
 * Checks how the candidates list sends its period and how the configuration call tells a refusal
 * from an empty answer.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Candidates, their configuration and the candidates of a period. */
public class CandidatesTest extends ClubServerTestBase {

    @Test
    public void theCandidatesOfAPeriodAreListed() throws Exception {
        data("getpostulados", "[{},{},{}]");
        // Three empty objects give three entries.
        assertEquals(3, client().getCandidates("2026-1").size());
        assertEquals("getpostulados", lastRequest().get("action"));
        // Only the value is checked, not the name it is sent under.
        assertTrue(lastRequest().containsValue("2026-1"));
    }

    @Test
    public void aMissingConfigurationIsNullButARefusalAnError() throws Exception {
        // No data file, so the server refuses; a refusal throws.
        try {
            client().getCandidatesConfig();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // serverErrorResponse ("") and a space go before the server's message
            assertEquals(" No data for action getconfiguracionpostulados", e.getMessage());
        }
        // An empty list is a valid answer, so the call returns null instead of throwing.
        data("getconfiguracionpostulados", "[]");
        assertNull(client().getCandidatesConfig());
    }
}
