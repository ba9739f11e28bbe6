/*
 * Checks the employee reservation lookup by id. The reservation goes to IDReserva and the member
 * to IDSocio, an empty list raises, and a null activity returns null without asking.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** My reservations, among them an employee reservation found by its id. */
public class MyReservationsTest extends ClubServerTestBase {

    @Test
    public void aReservationIsFoundByItsId() throws Exception {
        data("getreservasocio", "[{\"id\":\"r1\"}]");
        // The returned reservation is not checked; only the parameters sent are.
        client().getReservationEmployeeById(activity(), "m1", "p1", "r1");
        assertEquals("r1", lastRequest().get("IDReserva"));
        assertEquals("m1", lastRequest().get("IDSocio"));

        // An empty list raises ServerDataException instead of returning null.
        data("getreservasocio", "[]");
        try {
            client().getReservationEmployeeById(activity(), "m1", "p1", "r2");
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
        // A null activity gives null before any request, even though the previous body was an
        // empty list.
        assertNull(client().getReservationEmployeeById(null, "m1", "p1", "r1"));
    }
}
