/*
 * Covers guest lookups. The contractor history sends the document number and raises on a null
 * body. A null document lookup returns null instead of raising, and the guest search and guest
 * configuration calls need only complete.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Guests and invitations, among them the history of contractors. */
public class GuestsTest extends ClubServerTestBase {

    @Test
    public void aContractorsHistoryIsListed() throws Exception {
        data("getingresosalidaautorizacionescontratista", "[{},{}]");
        assertEquals(2, client().getHistoryContractor(activity(), "1020", "acc").size());
        assertEquals("1020", lastRequest().get("NumeroDocumento"));

        data("getingresosalidaautorizacionescontratista", "null");
        try {
            client().getHistoryContractor(activity(), "1020", "acc");
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
    }

    @Test
    public void aGuestIsLookedUp() throws Exception {
        data("getinvitadodocumento", "null");
        // Unlike the contractor history, a null body here gives null rather than an exception.
        assertNull(client().verifyDocument(activity(), "1020"));
        data("getpresalida", "{}");
        client().searchGuest(activity(), "tag-1", "u1");
        assertEquals("tag-1", lastRequest().get("ID"));
        data("getconfiguracioninvitadosv1", "{}");
        // Nothing is asserted; the call passes as long as an empty object does not make it throw.
        client().getConfigGuestV1();
    }
}
