/*
 * Pins down how each call treats the server's answer. Some histories are kept in the club_context
 * preferences. Some calls raise on a false status or missing data, while others return null. Some
 * calls add the signed-in member, the club id and a token themselves. Each test registers a body
 * per action with data, or answers every action alike, then checks the result and the last
 * request's parameters. An action with no registered body gets a false status with a No data for
 * action message.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Rules of the diagnostics, contact register, PaGo, labor,
 * vaccines, service characteristics, bags, working aid, access2 and its created objects.
 */
public class LaborAndHealthRulesTest extends ClubServerTestBase {

    /**
     * Opens the same preferences file the client writes its histories to, so the tests can check
     * what was stored.
     */
    private SharedPreferences preferences() {
        return app().getSharedPreferences("club_context", Context.MODE_PRIVATE);
    }

    @Test
    public void theHistoriesAreKeptInTheContext() throws Exception {
        data("getmisdiagnosticos", "[{},{}]");
        // The diagnostic history is stored under diagnosic as the raw body, unchanged.
        client().getDiagnosicHistory("m1");
        assertEquals("[{},{}]", preferences().getString("diagnosic", null));
        data("getmisregistroscontactos", "[{}]");
        client().getContactsRegisterHistory("nick-1");
        assertEquals("[{}]", preferences().getString("contactsRegister", null));
        // A null body for the same action makes the call raise with an empty message.
        data("getmisregistroscontactos", "null");
        try {
            client().getContactsRegisterHistory("nick-1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void theDiagnosticsAndPaGoCallsReportTheServersRules() throws Exception {
        // No body is registered here, so the false status raises ServerDataException carrying the
        // server's message with no prefix.
        try {
            client().getDiagnosicHistory("m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getmisdiagnosticos", e.getMessage());
        }
        // A failed call leaves nothing stored under diagnosic.
        assertNull(preferences().getString("diagnosic", null));
        // An empty list for the PaGo configuration raises, whereas an empty body, in the next
        // test, gives null.
        data("getconfiguracionpago", "[]");
        try {
            client().getPGConfig();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void anEmptyBodyGivesNoPaGoConfiguration() throws Exception {
        // Every action gets the same empty body, which the PaGo configuration call turns into null
        // rather than an exception.
        answerEverything("");
        assertNull(client().getPGConfig());
    }

    @Test
    public void missingDataIsNoErrorWhereOnlyTheStatusIsChecked() throws Exception {
        // These calls check only the status, so an empty list or a null body returns null instead
        // of raising.
        data("getconfiguracionlaboral", "[]");
        assertNull(client().getConfigLabor("act-1"));
        data("getvacunasv2", "[]");
        assertNull(client().getVaccineBrands());
        data("gettiporeserva", "null");
        assertNull(client().getReservationsTurn("sport-1", "res-1", "type-1", "2026-03-11"));
        data("getobjetossugeridosinvitado", "null");
        assertNull(client().getObjectsAccess2Guest("p-1", "pt-1", "acc-1"));
        // The last argument of the access2 call is sent as IDAcceso.
        assertEquals("acc-1", lastRequest().get("IDAcceso"));
    }

    @Test
    public void aServiceWithoutCharacteristicsIsAnError() throws Exception {
        data("getserviciosadicionales", "[{},{}]");
        assertEquals(2, client().getCharacteristicsServiceReservation("srv-1", "2026-03-15", "08:00", "09:00", "club-1", "555").size());
        assertEquals("09:00", lastRequest().get("HoraFin"));
        // A null body raises with a single space as the message, unlike the calls whose message is
        // empty.
        data("getserviciosadicionales", "null");
        try {
            client().getCharacteristicsServiceReservation("srv-1", "2026-03-15", "08:00", "09:00", "club-1", "555");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
    }

    @Test
    public void theEndDateComesAsOneObject() throws Exception {
        // The end date is parsed from one object. The entry date goes to FechaIngreso and the
        // candidate to Candidato.
        data("getlaboralcalculafechafin", "{}");
        assertNotNull(client().getLaborEndDate("2020-01-23", "15", "2", "pin-1", "cand-1"));
        assertEquals("2020-01-23", lastRequest().get("FechaIngreso"));
        assertEquals("cand-1", lastRequest().get("Candidato"));
        // a list where one object is due fails to parse and gives nothing
        data("getlaboralcalculafechafin", "[]");
        assertNull(client().getLaborEndDate("2020-01-23", "15", "2", "pin-1", "cand-1"));
    }

    @Test
    public void theStoredMemberIsAskedWithTheCallersActionAndModule() throws Exception {
        // signIn stores member stored-7. The call sends that member as IDSocio although it takes
        // no member argument; the action, module and reason ids come from the caller.
        signIn("stored-7");
        data("getmotivosbaja", "[{},{}]");
        assertEquals(2, client().getWorkingAidRejectTypes("getmotivosbaja", "mod-2", "baja-3").size());
        assertEquals("stored-7", lastRequest().get("IDSocio"));
        assertEquals("mod-2", lastRequest().get("IDModulo"));
        assertEquals("baja-3", lastRequest().get("IDBaja"));
    }

    @Test
    public void aBagSearchWithoutTextSendsAnEmptyText() throws Exception {
        // The third argument, here null, is sent as an empty IDSocio rather than left out. An
        // empty list gives a list of zero.
        data("getbolsas", "[]");
        assertEquals(0, client().getUserBags("getbolsas", "type-1", null).size());
        assertEquals("type-1", lastRequest().get("IDTipoBolsa"));
        assertEquals("", lastRequest().get("IDSocio"));
    }

    @Test
    public void anObjectIsCreatedByPostingTheCallersFields() throws Exception {
        // The caller's fields are posted as given, and the client adds IDClub 1 and a non-empty
        // TokenID.
        data("setobjetoinvitado", "{}");
        LinkedMultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
        fields.add("action", "setobjetoinvitado");
        fields.add("Nombre", "Bicycle");
        assertTrue(client().sendCreateObject(app(), fields).status);
        assertEquals("Bicycle", lastRequest().get("Nombre"));
        assertEquals("1", lastRequest().get("IDClub"));
        assertFalse(lastRequest().get("TokenID").isEmpty());
    }
}
