/*
 * Registers a body for each exchanges action, calls the client, and checks both the number of
 * entries parsed from the body and the parameters of the last request.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Club exchanges: the clubs a member may visit, and the member's exchange requests. */
public class ExchangesTest extends ClubServerTestBase {

    @Test
    public void theClubsAndTheMembersRequestsAreListed() throws Exception {
        data("getlistaclubes", "[{},{}]");
        assertEquals(2, client().getClubesExchanges(activity(), "c-2", "golf", "az").size());
        assertEquals("c-2", lastRequest().get("IDClubCanje"));
        assertEquals("golf", lastRequest().get("Busqueda"));

        data("getsolicitudcanje", "[{}]");
        // The single argument fills the ID parameter, and a body with one object gives a list of
        // one.
        assertEquals(1, client().getExchangesMember(activity(), "77").size());
        assertEquals("77", lastRequest().get("ID"));
    }
}
