/*
 * Checks that the services call sends the restaurant as IDRestaurante and takes IDSocio from the
 * member stored by the sign-in, which is why signIn runs before the call.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Service reservations, the services of a restaurant for the signed-in member. */
public class ServiceReservationsTest extends ClubServerTestBase {

    @Test
    public void theServicesAreListedForTheStoredMember() throws Exception {
        signIn("77");
        data("getservicios", "[{},{}]");

        assertEquals(2, client().getServices("2026-12-01", "r2").size());
        assertEquals("r2", lastRequest().get("IDRestaurante"));
        assertEquals("77", lastRequest().get("IDSocio"));
    }
}
