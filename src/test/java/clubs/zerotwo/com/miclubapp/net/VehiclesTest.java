/*
 * Checks the valet parking calls: the configuration is read, the vehicle search sends its plate as
 * Placa, and the member's vehicles are listed, each list with one entry per element served.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Vehicles and valet parking. */
public class VehiclesTest extends ClubServerTestBase {

    @Test
    public void aVehicleIsFoundByPlateAndTheMembersAreListed() throws Exception {
        data("getconfiguracionvalet", "[{}]");
        assertNotNull(client().getParkingConfig(activity()));
        data("getsolicitudentrega", "[{}]");
        assertEquals(1, client().getVehicles(activity(), "ABC123").size());
        assertEquals("ABC123", lastRequest().get("Placa"));
        data("getvehiculoregistradosocio", "[{},{}]");
        assertEquals(2, client().getVehiclesMember(activity(), "m1").size());
    }
}
