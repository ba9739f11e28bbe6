/*
 * Checks the raffle reservation calls for a member signed in before each test: services, dates,
 * elements and the member search are read, and each reports missing data its own way. Null dates
 * data gives null, while the member search and the elements call throw with a message of a single
 * space, and a refusal's message is the server's text after a leading space.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

/** Raffle reservations. */
public class RaffleTest extends ClubServerTestBase {

    /**
     * Runs before every test so the calls that send IDSocio find M7 stored; the member search
     * below asserts it.
     */
    @Before
    public void signIn() {
        signIn("M7");
    }

    @Test
    public void servicesDatesElementsAndMembersAreRead() throws Exception {
        data("getserviciossorteoturnos", "[{},{}]");
        assertEquals(2, client().getRaffleServices().size());
        data("getfechassorteoturnos", "[{}]");
        assertEquals(1, client().getDatesRaffle("S1").size());
        assertEquals("S1", lastRequest().get("IDServicio"));
        // The elements come inside an "elements" field of an object, not as a bare list.
        data("getelementofechasorteoturnos", "{\"elements\":[{},{}]}");
        assertEquals(2, client().getElementsRaffle("S1", "E2").size());
        assertEquals("E2", lastRequest().get("IDEvento"));
        data("getsociossorteosclub", "[{\"idMember\":\"9\"}]");
        assertEquals("9", client().getClubMembersRaffleFilter("S1", "E2", "ana").get(0).idMember);
        assertEquals("ana", lastRequest().get("Busqueda"));
        assertEquals("M7", lastRequest().get("IDSocio"));
    }

    @Test
    public void refusalsAreToldAfterASpaceAndOnlyTheSearchesNeedData() throws Exception {
        try {
            client().getRaffleServices();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" No data for action getserviciossorteoturnos", e.getMessage());
        }
        data("getfechassorteoturnos", "null");
        assertNull(client().getDatesRaffle("S1"));
        data("getsociossorteosclub", "null");
        try {
            client().getClubMembersRaffleFilter("S1", "E2", "ana");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
        data("getelementofechasorteoturnos", "{}");
        try {
            client().getElementsRaffle("S1", "E2");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
    }
}
