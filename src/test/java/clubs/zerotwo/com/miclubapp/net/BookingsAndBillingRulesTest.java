/*
 * Pins down, call by call, how the booking, billing, labor, news and profile calls react to a
 * false status, a null or empty answer and a list answer. It also checks the parameter names each
 * call writes and where the member id comes from. Two calls return an empty result on null data,
 * and others throw. Each case shows which outcome a given call has.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The rules of the booking, billing, labor, news and profile calls. */
public class BookingsAndBillingRulesTest extends ClubServerTestBase {

    @Test
    public void aFalseStatusCarriesTheServersMessage() throws Exception {
        // No data files exist yet, so every action below gets the server's refusal.
        signIn("M5");
        try {
            client().getRaffleReservationsUser();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // This call puts a single space before the server's message.
            assertEquals(" No data for action getmisreservasorteoturnos", e.getMessage());
        }
        try {
            client().getLaborRejectTypes("getmotivosrechazo", "L1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // This call passes the message through unchanged, with no space.
            assertEquals("No data for action getmotivosrechazo", e.getMessage());
        }
        // The request went out with the labor id even though the answer was a refusal.
        assertEquals("L1", lastRequest().get("IDLaboral"));
        // the pay data comes back with its status, unchecked
        var payData = client().getDataPayReservation("R7");
        // A refusal does not throw here; status and message sit in the returned object.
        assertFalse(payData.status);
        assertEquals("No data for action getparametrospagoreserva", payData.message);
        // The reservation id is sent as IDReservaSocio.
        assertEquals("R7", lastRequest().get("IDReservaSocio"));
    }

    @Test
    public void missingDataGivesNothingOrAnError() throws Exception {
        signIn("M5");
        // A JSON null as the data makes this call return null instead of throwing.
        data("getconfiguracionbeneficios", "null");
        assertNull(client().getConfigBenefit("M9"));
        data("getfuentespagowompi", "null");
        assertNull(client().getWompiPaysFonts());
        // The same null data makes this call throw instead.
        data("getticketsdescuentoservicio", "null");
        try {
            client().getTicketsServiceReservation("2026-12-20", "10:00", "S2");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // With no server message, the exception text is a single space.
            assertEquals(" ", e.getMessage());
        }
        // data the model cannot take is dropped
        data("getmisreservashorario", "\"x\"");
        // A bare JSON string cannot be read into the model, and the call returns null instead of
        // throwing.
        assertNull(client().getReservationsTimeTableMyReservations());
    }

    @Test
    public void aListAnswerGivesItsFirstEntry() throws Exception {
        signIn("M5");
        data("getconfiguracionnoticiaspublicas", "[{}]");
        // A list answer gives its first element.
        assertNotNull(client().getPublicNewsConfig());
        // An empty list makes this call throw, not return null.
        data("getconfiguracionnoticiaspublicas", "[]");
        try {
            client().getPublicNewsConfig();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
        data("getfacturas", "[{}]");
        assertNotNull(client().getUserBillings("getfacturas", "C1", "U1", "F1", "2026-01-01", "2026-06-30"));
        // A list whose first entry is null makes the billing call throw.
        data("getfacturas", "[null]");
        try {
            client().getUserBillings("getfacturas", "C1", "U1", "F1", "2026-01-01", "2026-06-30");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
        // An empty list makes the billing call return null, the opposite of the news configuration
        // call.
        data("getfacturas", "[]");
        assertNull(client().getUserBillings("getfacturas", "C1", "U1", "F1", "2026-01-01", "2026-06-30"));
    }

    @Test
    public void theHoursAreTakenFromTheDateAnswer() throws Exception {
        // The hours list sits in the hours field of an object answer; two entries give a size of
        // 2.
        data("getreservasfechahora", "{\"hours\":[{},{}]}");
        assertEquals(2, client().getReservationDateHoursFilters("getreservasfechahora", "2026-12-20", "S2", "a", "b").size());
        assertEquals("S2", lastRequest().get("IDServicio"));
        // Without an hours field the call returns null.
        data("getreservasfechahora", "{}");
        assertNull(client().getReservationDateHoursFilters("getreservasfechahora", "2026-12-20", "S2", "a", "b"));
    }

    @Test
    public void valuesGoUnderTheNamesTheServerReads() throws Exception {
        signIn("M5");
        data("getticketsdescuentoservicio", "[{}]");
        // Only the request is checked; the result of the call is ignored.
        client().getTicketsServiceReservation("2026-12-20", "10:00", "S2");
        assertEquals("2026-12-20", lastRequest().get("Fecha"));
        assertEquals("10:00", lastRequest().get("Hora"));
        // The service id goes as ID, not IDServicio.
        assertEquals("S2", lastRequest().get("ID"));
        data("getfacturas", "[{}]");
        client().getUserBillings("getfacturas", "C1", "U1", "F1", "2026-01-01", "2026-06-30");
        assertEquals("2026-01-01", lastRequest().get("Desde"));
        assertEquals("2026-06-30", lastRequest().get("Hasta"));
        assertEquals("M5", lastRequest().get("IDSocio"));
        // The second member argument goes without a prefix, while IDSocio is still the stored
        // member.
        assertEquals("U1", lastRequest().get("IDSocioSinPrefijo"));
        data("getinvitadosexternosreservas", "[{}]");
        client().getPreviusExternalGuestReservation("2026-12-20", "10:00", "G3", "RC7");
        assertEquals("10:00", lastRequest().get("Hora"));
        // The last argument is the reservation code, sent as CodigoReserva.
        assertEquals("RC7", lastRequest().get("CodigoReserva"));
        // the month goes in the member's slot
        data("getmishorasextras", "[{}]");
        client().getCheckingLaborExtraHours("2026-11");
        // The month argument is sent under IDSocio.
        assertEquals("2026-11", lastRequest().get("IDSocio"));
    }

    @Test
    public void theMemberIsTheStoredOneUnlessTheCallerGivesIt() throws Exception {
        // No member is stored in this test, and this call reaches a NullPointerException.
        try {
            client().validateUserChangePhoto();
            fail();
        } catch (NullPointerException expected) {
        }
        data("getconfiguracionbeneficios", "{}");
        // getConfigBenefit needs no stored member, because the caller's id is sent as IDSocio.
        assertNotNull(client().getConfigBenefit("M9"));
        assertEquals("M9", lastRequest().get("IDSocio"));

        // keyParamWSUserId in the club_context preferences renames the member-id parameter; commit
        // writes it at once, before the next call reads it.
        app().getSharedPreferences("club_context", 0).edit().putString("keyParamWSUserId", "IDEmpleado").commit();
        signIn("M5");
        data("validarcambiofotoperfilusuario", "{}");
        assertNotNull(client().validateUserChangePhoto());
        // The stored member's id now goes under IDEmpleado.
        assertEquals("M5", lastRequest().get("IDEmpleado"));
    }
}
