/*
 * Walks the carpool calls in order against one stored member, checking list sizes and the names
 * that origin, destination and route id are sent under.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Carpool, its configuration, the trips on offer the member's own trips and deleting one. */
public class CarpoolTest extends ClubServerTestBase {

    @Test
    public void tripsAreFoundBetweenOriginAndDestination() throws Exception {
        // The listing calls take no member argument, so IDSocio comes from this stored member.
        signIn("M5");

        data("getconfiguracioncarpool", "{}");
        assertNotNull(client().getCarpoolConfig());
        data("getviajescarpooldisponibles", "[{},{}]");
        // The origin and destination go as Origen and Destino in that order.
        assertEquals(2, client().getCarpoolAvalaibles("Norte", "Sur").size());
        assertEquals("Norte", lastRequest().get("Origen"));
        assertEquals("Sur", lastRequest().get("Destino"));
        assertEquals("M5", lastRequest().get("IDSocio"));
        data("getmisviajespublicadoscarpool", "[{}]");
        assertEquals(1, client().getCarpoolMyPublications().size());
        data("getmisviajessolicitadoscarpool", "[{},{},{}]");
        assertEquals(3, client().getCarpoolMyRequests().size());
        // The data is a JSON null, but the call still returns a wrapper object.
        data("seteliminaviajecarpool", "null");
        assertNotNull(client().carpoolDeleteRoute("R9"));
        assertEquals("seteliminaviajecarpool", lastRequest().get("action"));
        // The route id goes under IDRuta with the delete action.
        assertEquals("R9", lastRequest().get("IDRuta"));
    }
}
