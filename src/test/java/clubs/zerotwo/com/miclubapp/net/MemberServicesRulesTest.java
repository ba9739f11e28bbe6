/*
 * Pins down the rules of a group of member-service calls. It checks which action is asked for an
 * employee, how a false status or missing data is reported, and which calls keep only the first
 * entry. It also checks which parameter each argument fills. Error messages come either bare or
 * after a leading space, depending on the call. A null activity stops some calls before any
 * request is made.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The rules of the calls for PQRs, the profile photo, service reservations, access, billing,
 * handicap, deliveries, ads, exchanges, school and hotel: employee actions, the server's errors,
 * missing data, and where the values are sent.
 */
public class MemberServicesRulesTest extends ClubServerTestBase {

    @Test
    public void employeesGetTheEmployeeActions() throws Exception {
        // Writing userType Empleado to the preferences before signing in makes the client ask the
        // employee variant of each action.
        app().getSharedPreferences("club_context", Context.MODE_PRIVATE).edit().putString("userType", "Empleado").commit();
        signIn("e-5");
        // the stand-in has answers for the employee actions only
        data("getareaclubfuncionario", "[{}]");
        // Only employee actions have bodies, so a result shows that the employee action was asked;
        // TipoApp carries the stored user type.
        assertEquals(1, client().getClubAreas(activity()).size());
        assertEquals("Empleado", lastRequest().get("TipoApp"));
        data("getserviciopqrfuncionario", "[{},{}]");
        assertEquals(2, client().getClubPQRServices(activity()).size());
        data("getcategoriapqrfuncionario", "[{}]");
        assertEquals(1, client().getClubPQRCategories(activity(), "t-7").size());
        assertEquals("t-7", lastRequest().get("IDTipo"));
        data("getactualizarfotoempleado", "[]");
        // Only the status decides the result: an empty list gives true, while an empty body, in a
        // later test, gives false.
        assertTrue(client().isUserChangedPhoto(activity(), "e-5"));
        data("getparametrosempleados", "[{}]");
        // The access parameters take no member argument and send the signed-in e-5 as IDSocio.
        assertNotNull(client().getAccessParameters());
        assertEquals("e-5", lastRequest().get("IDSocio"));
    }

    @Test
    public void aFalseStatusCarriesTheServersMessage() throws Exception {
        // a member asks the member action; the message follows a space
        try {
            client().getClubAreas(activity());
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" No data for action getareaclub", e.getMessage());
        }
        // the hotel's configuration gives the bare message
        try {
            client().getConfigHotel();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getconfiguracionhotel", e.getMessage());
        }
    }

    @Test
    public void theAccessParametersReportTheServersErrors() throws Exception {
        // For a member without a body, the call raises with the space-prefixed server message;
        // with a null body, the message is empty.
        signIn("77");
        try {
            client().getAccessParameters();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" No data for action getparametroacceso", e.getMessage());
        }
        data("getparametroacceso", "null");
        try {
            client().getAccessParameters();
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void missingDataFollowsEachCallsRule() throws Exception {
        // A null body for the assistants raises with a single space as the message.
        data("getauxiliares", "null");
        try {
            client().getAssistantsService("c-1", "2026-05-02", "10:00", false, "77", "a-1", "d-1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" ", e.getMessage());
        }
        // The handicap games raise on a null body; the message is not checked.
        data("getgamesjugador", "null");
        try {
            client().getHandicapGames("2026-01-01", "2026-05-01");
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
        // A list holding only null counts as a missing configuration and raises.
        data("getconfiguracionhotel", "[null]");
        try {
            client().getConfigHotel();
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
        // Unlike the calls above, the billing detail returns null on a null body.
        data("getdetallefactura", "null");
        assertNull(client().getBillingDetail("getdetallefactura", "f-1", "2026-05-02", "p", "77"));
        // A null handicap body reads as 0 rather than raising.
        data("gethandicapfedegolf", "null");
        assertEquals(0, client().getHandicap("dev-1", "fc-3", "2026-05-02", "b-4", "es"));
    }

    @Test
    public void onlyTheFirstEntryIsKept() throws Exception {
        // Only the first entry's response list is returned, so the result has two items, not
        // three. Passing true sends SubRegistro as S.
        data("getauxiliares", "[{\"response\":[{},{}]},{\"response\":[{}]}]");
        assertEquals(2, client().getAssistantsService("c-1", "2026-05-02", "10:00", true, "77", "a-1", "d-1").size());
        assertEquals("S", lastRequest().get("SubRegistro"));
        // The ads call keeps the first of two objects and returns null for an empty list.
        data("getpublicidad", "[{},{}]");
        assertNotNull(client().getAdsClub(activity(), "c-2"));
        data("getpublicidad", "[]");
        assertNull(client().getAdsClub(activity(), "c-2"));
    }

    @Test
    public void aNullActivityOrAnEmptyBodyGivesNothing() throws Exception {
        // A null activity returns null before any request, so the server records none.
        assertNull(client().getClubAreas(null));
        assertTrue(server.requests.isEmpty());
        // With an empty body for every action, the photo check returns false.
        answerEverything("");
        assertFalse(client().isUserChangedPhoto(activity(), "77"));
    }

    @Test
    public void valuesAreSentWhereTheServerReadsThem() throws Exception {
        // the short call sends the beneficiary as the member, with no class, hour or promise
        data("getbeneficiarios", "{}");
        assertNotNull(client().getBeneficiaries("c-9", "b-1"));
        assertEquals("b-1", lastRequest().get("IDSocio"));
        assertEquals("c-9", lastRequest().get("IDClubReserva"));
        assertEquals("", lastRequest().get("Hora"));
        data("getmodalidades", "[{}]");
        // The first argument fills IDElemento and the second fills IDClase, the reverse of the
        // order the asserts read them in.
        client().getModes("ml-1", "c-1");
        assertEquals("c-1", lastRequest().get("IDClase"));
        assertEquals("ml-1", lastRequest().get("IDElemento"));
        // no search or order is sent empty; an empty list stays empty
        data("getlistaclubes", "[]");
        assertEquals(0, client().getClubesExchanges(activity(), "c-2", null, null).size());
        assertEquals("", lastRequest().get("Orden"));
        // A null body for the second-password check still gives a true status. The member goes to
        // IDSocio and the student to IDEstudiante.
        data("validasegundaclave", "null");
        assertTrue(client().validatePwd(activity(), "77", "st-1").status);
        assertEquals("st-1", lastRequest().get("IDEstudiante"));
        assertEquals("77", lastRequest().get("IDSocio"));
    }

    @Test
    public void theStoredMemberAndTheClubAreAdded() throws Exception {
        // The stored member 77 is added as IDSocio, and the reservation argument goes to
        // IDReserva.
        signIn("77");
        data("validaqrdomicilio", "{\"ok\":1}");
        // The data of the response is the parsed map, whose ok value compares equal to the integer
        // 1.
        assertEquals(1, ((Map<?, ?>) client().validateQRRestaurant("validaqrdomicilio", "r-3", "dev-1").data).get("ok"));
        assertEquals("77", lastRequest().get("IDSocio"));
        assertEquals("r-3", lastRequest().get("IDReserva"));
        data("validadiahotel", "{}");
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("action", "validadiahotel");
        // The form holds only the action; the client adds IDClub 1.
        assertNotNull(client().verifyOnlyDayResAction(form).data);
        assertEquals("1", lastRequest().get("IDClub"));
    }
}
