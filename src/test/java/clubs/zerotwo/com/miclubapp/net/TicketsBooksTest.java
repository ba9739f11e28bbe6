/*
 * Checks the tickets book calls for a member signed in before each test: configuration, services
 * and account state are read and a book payment is validated. An empty configuration list gives
 * null, and a refused validation comes back as a response with status false and the server's
 * message instead of an exception.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import org.junit.Before;
import org.junit.Test;

/** Tickets books. */
public class TicketsBooksTest extends ClubServerTestBase {

    @Before
    public void signIn() {
        signIn("M7");
    }

    @Test
    public void theBooksTheirAccountAndAPaymentAreRead() throws Exception {
        data("getconfiguraciontaloneras", "[{},{}]");
        assertNotNull(client().getConfigServicesTickets());
        data("gettalonerasrevicios", "[{},{},{}]");
        // getServicesTickets takes no arguments, so the asserted IDSocio is the member stored
        // before the test.
        assertEquals(3, client().getServicesTickets().size());
        assertEquals("M7", lastRequest().get("IDSocio"));
        data("getestadocuentataloneras", "[{},{}]");
        assertEquals(2, client().getServicesTicketsStateAccount().size());
        data("validapagotalonera", "{}");
        assertNotNull(client().validateTicketBuy("T9").data);
        assertEquals("T9", lastRequest().get("IDTalonera"));
    }

    @Test
    public void anEmptyConfigurationIsNoneAndAnUnpaidBookIsAnswerNotError() throws Exception {
        data("getconfiguraciontaloneras", "[]");
        assertNull(client().getConfigServicesTickets());
        ClubServerResponse answer = client().validateTicketBuy("T9");
        assertFalse(answer.status);
        assertEquals("No data for action validapagotalonera", answer.message);
    }
}
