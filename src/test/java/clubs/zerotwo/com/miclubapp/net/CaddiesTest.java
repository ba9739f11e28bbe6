/*
 * Checks that the caddie pre-reservation post keeps the caller's fields, adds the club id, and
 * returns a wrapped answer.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** Caddies requests, the caddie pre-reservation post. */
public class CaddiesTest extends ClubServerTestBase {

    @Test
    public void aCaddieIsPreReserved() throws Exception {
        // An empty object is enough for the answer to be read as present data with a true status.
        data("setprereservacaddie", "{}");
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "setprereservacaddie");
        form.add("IDCaddie", "c5");

        ClubServerResponse<CaddiePreReservationResponse> answer = client().sendPostPayCaddieAction(form);

        assertTrue(answer.status);
        assertNotNull(answer.data);
        // The caller's own field reaches the server unchanged.
        assertEquals("c5", lastRequest().get("IDCaddie"));
        // IDClub was never in the form, so the client added it.
        assertEquals("1", lastRequest().get("IDClub"));
    }
}
