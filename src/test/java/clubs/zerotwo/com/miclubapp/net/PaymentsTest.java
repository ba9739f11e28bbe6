/*
 * Checks that the event payment post sends the caller's form to the server and returns the
 * server's answer with its data.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** Payments and billing, the payment post of an event. */
public class PaymentsTest extends ClubServerTestBase {

    @Test
    public void anEventIsPaid() throws Exception {
        data("setpagoevento", "{}");
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "setpagoevento");
        form.add("IDEvento", "ev1");

        // The form holds only action and IDEvento, yet the request also carries TipoApp "Socio",
        // so the client adds that parameter itself.
        ClubServerResponse answer = client().sendPostPayEventAction(activity(), form);

        assertNotNull(answer.data);
        assertEquals("ev1", lastRequest().get("IDEvento"));
        assertEquals("Socio", lastRequest().get("TipoApp"));
    }
}
