/*
 * Pins down how the content, guest, reservation, PQR and post calls treat the server's answers and
 * the stored context. A refusal mostly becomes a ServerDataException with the server's message
 * after a space; a stored userType of "Empleado" switches some calls to employee actions; null or
 * empty data is read per call; some list answers keep only their first entry; and calls given no
 * activity send nothing.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** The rules of the content, guest, reservation, PQR and post calls. */
public class ReservationsAndPqrRulesTest extends ClubServerTestBase {

    private LinkedMultiValueMap<String, Object> form(String action) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", action);
        return form;
    }

    @Test
    public void aFalseStatusCarriesTheServersMessage() throws Exception {
        // No data is set in this test, so each call below meets the server's false status "No data
        // for action" followed by the action.
        try {
            client().getReservations(activity(), "m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" No data for action getreservasocio", e.getMessage());
        }
        // the password recovery gives the message alone
        try {
            client().recoverPassword(activity(), "ana", "1020");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getrecuperarclave", e.getMessage());
        }
        try {
            client().sendPostAction(app(), form("setaccion"));
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" No data for action setaccion", e.getMessage());
        }
        // the guest list post leaves the status to its caller
        ClubServerResponse answer = client().sendPostGuestList(form("setinvitadosexcel"));
        assertFalse(answer.status);
        assertEquals("No data for action setinvitadosexcel", answer.message);
    }

    @Test
    public void employeesGetTheEmployeeActions() throws Exception {
        data("gettipopqr", "[{}]");
        client().getPQRsTypes(activity());
        assertEquals("gettipopqr", lastRequest().get("action"));

        // Storing userType "Empleado" in the club_context preferences, written at once by commit,
        // makes the next calls use gettipopqrfuncionario, the gallery call's second action and
        // getrecuperarclaveempleado.
        app().getSharedPreferences("club_context", Context.MODE_PRIVATE).edit().putString("userType", "Empleado").commit();
        data("gettipopqrfuncionario", "[{},{}]");
        assertEquals(2, client().getPQRsTypes(activity()).size());
        data("getgaleriaempleados", "[{}]");
        assertEquals(1, client().getGalleries("getgaleria", "getgaleriaempleados", "m6", "s1").size());
        data("getrecuperarclaveempleado", "{}");
        assertTrue(client().recoverPassword(activity(), "ana", "1020").status);
    }

    @Test
    public void contentCallsSendTheSectionAndFilterAsTheySay() throws Exception {
        // The literal "SECTION_USER_ID" passed as the section comes out as an empty IDSeccion,
        // while an ordinary section like "s2" is sent as is, and a null filter as an empty
        // ValorFiltro.
        data("getnoticias", "[{}]");
        client().getNews("getnoticias", "m3", "SECTION_USER_ID", "10");
        assertEquals("", lastRequest().get("IDSeccion"));
        data("geteventos", "[{}]");
        client().getEvents("geteventos", "m5", "s2", "2026-12", null);
        assertEquals("s2", lastRequest().get("IDSeccion"));
        assertEquals("", lastRequest().get("ValorFiltro"));
        data("getdirectorio", "[{}]");
        // With a non-empty filter the directory call sends Filtro and no IDSocio; with an empty
        // filter it sends the member "m7" as IDSocio instead.
        client().getContacts("getdirectorio", "ana", "s1", "m7");
        assertEquals("ana", lastRequest().get("Filtro"));
        assertNull(lastRequest().get("IDSocio"));
        client().getContacts("getdirectorio", "", "s1", "m7");
        assertEquals("m7", lastRequest().get("IDSocio"));
    }

    @Test
    public void missingDataIsReadAsEachCallSays() throws Exception {
        // The same null data gives null for the event configuration, a ServerDataException with a
        // one-space message for the dates, and true for the group check.
        data("getconfiguracionevento", "null");
        assertNull(client().getEventConfig("getconfiguracionevento", "m5"));
        data("getfechasdisponiblesservicio", "null");
        try {
            client().getDates("srv1", "g1", "2026-12-01", "f1", null, "tf", "t1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
        // The dates request had a null argument and carries it as an empty IDFiltroElemento.
        assertEquals("", lastRequest().get("IDFiltroElemento"));
        data("verificarsociogrupo", "null");
        assertTrue(client().isUserValidableForAdd("2026-12-01", "el1", "eh1", "srv1"));
    }

    @Test
    public void onlyTheFirstEntryIsReturned() throws Exception {
        // Two entries are served; the count 2 is the size of the first inner list of the first
        // entry's dateElements, so the second entry and the second inner list are ignored.
        data("getdisponiblidadelementoservicio", "[{\"dateElements\":[[{},{}],[{}]]},{\"dateElements\":[[{}]]}]");
        assertEquals(2, client().getElementsDate("el1", "srv1", 7, "2026-12-01", "10:00", "eh1", "g1", "f1", "tf").size());
        assertEquals("7", lastRequest().get("IDServicioAux"));
        data("gethoradisponible", "[{\"response\":[{},{},{}]},{\"response\":[{}]}]");
        // Three comes from the first entry's response list; the second entry's single element is
        // not counted.
        assertEquals(3, client().getHoursWithoutElementService("el1", "srv1", 7, "10:00", "g1").size());
        data("getpqrsocio", "[{},{}]");
        assertNotNull(client().getPQRById(activity(), "m1", "77", "getpqrsocio"));
        assertEquals("77", lastRequest().get("NumeroPQR"));
        // an empty list has no first entry
        data("getdisponiblidadelementoservicio", "[]");
        try {
            client().getElementsDate("el1", "srv1", 7, "2026-12-01", "10:00", "eh1", "g1", "f1", "tf");
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
        data("gethoradisponible", "[]");
        try {
            client().getHoursWithoutElementService("el1", "srv1", 7, "10:00", "g1");
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
        // For the PQR lookup an empty list surfaces as TimeOutException, not ServerDataException.
        data("getpqrsocio", "[]");
        try {
            client().getPQRById(activity(), "m1", "77", "getpqrsocio");
            fail();
        } catch (ClubServiceClient.TimeOutException expected) {
        }
    }

    @Test
    public void anAssociatedReservationIsAskedInItsOwnClub() throws Exception {
        // The reservation's club c2 goes as IDClubReserva while IDClub still carries "1", and the
        // third argument is sent as Turno.
        data("getreservaasociada", "[{},{}]");
        assertEquals(2, client().getAssociatedReservations("r5", "c2", "t3").size());
        assertEquals("c2", lastRequest().get("IDClubReserva"));
        assertEquals("1", lastRequest().get("IDClub"));
        assertEquals("t3", lastRequest().get("Turno"));
    }

    @Test
    public void withoutAnActivityNothingIsSent() throws Exception {
        // Both calls return null when the activity is null, and the server's empty request list
        // shows nothing was sent.
        assertNull(client().getMemberGuests(null, "m1"));
        assertNull(client().getPQRById(null, "m1", "77", "getpqrsocio"));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void theUserPostSendsTheStoredMember() throws Exception {
        data("setaccion", "{}");
        // The member id comes from the stored sign-in, not from the form, which holds only the
        // action.
        signIn("77");
        assertTrue(client().sendPostActionUserGeneralparams(form("setaccion")).status);
        assertEquals("77", lastRequest().get("IDSocio"));
        assertEquals("1", lastRequest().get("IDClub"));
    }

    @Test
    public void anEmptyBodyGivesNoAnswer() throws Exception {
        // Every answer is an empty body: the group check then gives false, where null data gave
        // true above, and the caddie payment post gives null.
        answerEverything("");
        assertFalse(client().isUserValidableForAdd("2026-12-01", "el1", "eh1", "srv1"));
        assertNull(client().sendPostPayCaddieAction(form("setprereservacaddie")));
    }
}
