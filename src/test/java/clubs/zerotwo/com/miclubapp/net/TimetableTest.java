/*
 * Checks the timetable reservation calls after a sign-in at the start; the first call's IDSocio
 * shows the member comes from that sign-in, each list call returns one entry per element served,
 * and the elements call sends its service and date as IDServicio and Fecha.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Timetable reservations for the signed-in member. */
public class TimetableTest extends ClubServerTestBase {

    @Test
    public void theTimetableIsReadForTheStoredMember() throws Exception {
        signIn("M5");

        data("getconfiguracionreservahorario", "{}");
        assertNotNull(client().getReservationsTimeTableConfig());
        assertEquals("M5", lastRequest().get("IDSocio"));
        data("getserviciosreservahorario", "[{},{}]");
        assertEquals(2, client().getReservationsTimeTableServices("Clases").size());
        assertEquals("Clases", lastRequest().get("Tipo"));
        data("gethijosreservahorario", "[{}]");
        assertEquals(1, client().getReservationsTimeTableChild().size());
        data("getmisreservashorario", "[{},{},{}]");
        assertEquals(3, client().getReservationsTimeTableMyReservations().size());
        data("gethoraselementosreservahorario", "[{}]");
        assertEquals(1, client().getReservationsTimeTableElements("S4", "2026-12-20").size());
        assertEquals("S4", lastRequest().get("IDServicio"));
        assertEquals("2026-12-20", lastRequest().get("Fecha"));
    }
}
