/*
 * Covers which action each configuration call picks, when a member id is sent, and how null data,
 * an empty list and a missing file each come back. A missing file means the server refuses the
 * action, and null data means it answers with nothing. Some calls throw on these cases and others
 * return null, and the exception text differs between them.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import java.nio.file.Files;

import org.junit.Test;

/** The rules of the configuration, caddies, exchanges and history calls. */
public class ConfigurationsRulesTest extends ClubServerTestBase {

    @Test
    public void anEmptyReservationConfigurationIsAnError() throws Exception {
        signIn("M7");
        // A list with one entry gives that entry.
        data("getconfiguracionreservas", "[{}]");
        assertNotNull(client().getReservationConfig());
        // An empty list throws, with an empty message.
        data("getconfiguracionreservas", "[]");
        try {
            client().getReservationConfig();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void employeesGetTheEmployeeActions() throws Exception {
        signIn("M7");
        data("getconfiguraciongaleria", "[{}]");
        // With no user type stored, the first of the two actions is used.
        assertNotNull(client().getConfigGallery("getconfiguraciongaleria", "getconfiguraciongaleriaempleado"));
        // userType Empleado in the club_context preferences makes the call use its second action.
        app().getSharedPreferences("club_context", Context.MODE_PRIVATE).edit().putString("userType", "Empleado").commit();
        data("getconfiguraciongaleriaempleado", "[{}]");
        // Only the employee action has data at this point, so a result shows that the second
        // action was chosen.
        assertNotNull(client().getConfigGallery("getconfiguraciongaleria", "getconfiguraciongaleriaempleado"));
        data("getclubesagendacaddies", "[{}]");
        assertEquals(1, client().getClubesCaddies().size());
        data("getmisreservascaddiesempleado", "[{},{}]");
        // Two entries come back, and the filter argument goes out as Filtro.
        assertEquals(2, client().getCaddiesMemberReservation("F1").size());
        assertEquals("F1", lastRequest().get("Filtro"));
    }

    @Test
    public void exchangesSendTheDocumentAndAZipOnlyWhenGiven() throws Exception {
        // no stored member is needed: the document number stands for it
        data("getpaisescanje", "[{},{}]");
        // A null postal code leaves CodigoPostal out of the request entirely.
        assertEquals(2, client().getCountriesClubExchanges("getpaisescanje", "D5", null).size());
        // For countries the document goes out as ID.
        assertEquals("D5", lastRequest().get("ID"));
        assertFalse(lastRequest().containsKey("CodigoPostal"));
        data("getciudadescanje", "[{}]");
        assertEquals(1, client().getCitiesClubExchanges("getciudadescanje", "D5", "57").size());
        // For cities the same document goes out as NumeroDocumento.
        assertEquals("D5", lastRequest().get("NumeroDocumento"));
        // A postal code that is given is sent as CodigoPostal.
        assertEquals("57", lastRequest().get("CodigoPostal"));
    }

    @Test
    public void caddiesOfAReservationNeedDataAndSendNoMember() throws Exception {
        data("getcaddiesdisponibles", "[{}]");
        // The eight arguments include the zone, sent as IDZona, and the caddie count, sent as
        // NumeroCaddies.
        assertEquals(1, client().getCadiesServiceReservation("R1", "2026-05-02", "07:30", "10", "18", "4", "2", "Z3").size());
        assertEquals("Z3", lastRequest().get("IDZona"));
        assertEquals("2", lastRequest().get("NumeroCaddies"));
        // This call sends no member id at all.
        assertFalse(lastRequest().containsKey("IDSocio"));
        // Null data makes this call throw, with a message of one space.
        data("getcaddiesdisponibles", "null");
        try {
            client().getCadiesServiceReservation("R1", "2026-05-02", "07:30", "10", "18", "4", "2", "Z3");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
        // Removing the file turns the answer into the server's refusal.
        Files.delete(dataDir.resolve("getcaddiesdisponibles.json"));
        try {
            client().getCadiesServiceReservation("R1", "2026-05-02", "07:30", "10", "18", "4", "2", "Z3");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // The refusal text reaches the exception with a leading space.
            assertEquals(" No data for action getcaddiesdisponibles", e.getMessage());
        }
    }

    @Test
    public void theStateOfCaddieRequestsComesWithItsAnswer() throws Exception {
        signIn("M7");
        data("getestadosolicitudcaddierappi", "null");
        // Null data does not throw here; the wrapper comes back with null data.
        assertNull(client().getStateCaddiesRequest().data);
        // With the file gone, the refusal throws, and the message has no leading space.
        Files.delete(dataDir.resolve("getestadosolicitudcaddierappi.json"));
        try {
            client().getStateCaddiesRequest();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getestadosolicitudcaddierappi", e.getMessage());
        }
    }

    @Test
    public void thePollIsTheActionOfTheHistories() throws Exception {
        signIn("M7");
        data("gethistorialencuesta", "[{},{}]");
        // The action is passed in; the state goes as IDEstado.
        assertEquals(2, client().getPollsHistory("gethistorialencuesta", "S2", "2026-05").size());
        assertEquals("S2", lastRequest().get("IDEstado"));
        data("gethistorialvotacion", "[{}]");
        assertEquals(1, client().getVotingHistory("gethistorialvotacion", "2026-05").size());
        // The voting history sends its period as Fecha.
        assertEquals("2026-05", lastRequest().get("Fecha"));
        // no data file: the server's refusal reaches the caller
        try {
            client().getPollsHistory("gethistorialcerrado", "S2", "2026-05");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action gethistorialcerrado", e.getMessage());
        }
        try {
            client().getVotingHistory("gethistorialcerrado", "2026-05");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action gethistorialcerrado", e.getMessage());
        }
    }
}
