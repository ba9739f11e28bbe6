/*
 * Checks that sendAnalyticApp merges the member's general values into the caller's form,
 * overriding any clashes, and how it treats a false status and an empty body.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** Analytics, posted with the member's general values. */
public class AnalyticsTest extends ClubServerTestBase {

    /**
     * A fresh form on each call, because sendAnalyticApp writes its values into the map it is
     * given.
     */
    private LinkedMultiValueMap<String, Object> form() {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "setanalitica");
        form.add("Pantalla", "Noticias");
        return form;
    }

    @Test
    public void aScreenVisitIsPostedWithTheGeneralValues() throws Exception {
        signIn("M5");
        // The answer is an object with one field, so response.data is present on success.
        data("setanalitica", "{\"id\":3}");
        var response = client().sendAnalyticApp(form());

        assertTrue(response.status);
        assertNotNull(response.data);
        assertEquals("Noticias", lastRequest().get("Pantalla"));
        assertEquals("M5", lastRequest().get("IDSocio"));
        // IDClub and IDSocio were never put in the form, so the client must have added them.
        assertEquals("1", lastRequest().get("IDClub"));
    }

    @Test
    public void theGeneralValuesReplaceTheCallersAndAFalseStatusIsRaised() throws Exception {
        signIn("M5");
        LinkedMultiValueMap<String, Object> form = form();
        // The caller offers IDClub 9; the request still carries 1, so the general value wins.
        form.add("IDClub", "9");
        try {
            // No data file exists for this action in this test, so the server answers with a false
            // status.
            client().sendAnalyticApp(form);
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // For this call the server's message comes through with a single leading space.
            assertEquals(" No data for action setanalitica", e.getMessage());
        }
        assertEquals("1", lastRequest().get("IDClub"));
        // The general values are added to the caller's own map, not to a copy.
        assertEquals("M5", form.getFirst("IDSocio"));
    }

    @Test
    public void anEmptyBodyGivesNothing() throws Exception {
        signIn("M5");
        // Every request, the token request included, gets a 200 with no body.
        answerEverything("");
        // An empty body makes the call return null instead of throwing.
        assertNull(client().sendAnalyticApp(form()));
    }
}
