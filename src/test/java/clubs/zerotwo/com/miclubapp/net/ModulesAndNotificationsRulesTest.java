/*
 * Pins down the rules of the hotel, payment, directory, module, notification, field, poll, route
 * and label calls. storeMember writes a member with a session token through the app context, and
 * several calls read that member in place of an argument. Each test registers bodies per action,
 * calls the client, and checks the result, the exception and its message, or the parameters sent.
 * Some calls raise on a false status or missing data; others return null or a false status.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** The rules of the hotel, pay, directory, modules, notifications, fields, polls, routes and labels calls. */
public class ModulesAndNotificationsRulesTest extends ClubServerTestBase {

    /**
     * Writes both the member info and the session token. Calls that need a signed-in member or a
     * TokenSesion then find them.
     */
    private void storeMember(String id) {
        ClubMember member = new ClubMember();
        member.idMember = id;
        member.sessionToken = "s-9";
        app().getContext().writeMemberInfo(member);
        app().getContext().writeSessionToken(member);
    }

    /**
     * Only notificationValue is set, since the posted list is built from these values.
     */
    private ClubLocalNotification notification(String value) {
        ClubLocalNotification notification = new ClubLocalNotification();
        notification.notificationValue = value;
        return notification;
    }

    @Test
    public void aFalseStatusCarriesTheServersMessageBareOrAfterTheErrorPrefix() throws Exception {
        // With no body, the contact comments raise with the server's message bare, and the
        // classified categories raise with it after a space.
        try {
            client().getContactComments(activity(), "d1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getcalificaciondirectorio", e.getMessage());
        }
        try {
            client().getCategoriesClassified(activity(), "m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals(" No data for action getcatagoriaclasificado", e.getMessage());
        }
    }

    @Test
    public void missingDataOrAnEmptyListIsNothingOrAnErrorAsEachCallSays() throws Exception {
        // A null notifications body gives null, while a null doors body raises with an empty
        // message.
        data("getnotificaciones", "null");
        assertNull(client().getNotificationsUser(activity(), "m1"));
        data("getpuertas", "null");
        try {
            client().getDoors(activity(), "m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
        // An empty list is handled three ways: the deliveries give an empty list, the lost-objects
        // configuration gives null, and the valet configuration raises.
        data("getsolicitudentrega", "[]");
        assertTrue(client().getVehicles(activity(), "ABC123").isEmpty());
        data("getconfiguracionobjetosperdidos", "[]");
        assertNull(client().getMissingObjConfiguration(activity(), "b1"));
        data("getconfiguracionvalet", "[]");
        try {
            client().getParkingConfig(activity());
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void someCallsReportAFalseStatusWithoutRaising() throws Exception {
        // With no body, the pay validation returns the false status and the server's message
        // instead of raising.
        ClubServerResponse unpaid = client().validatePayReservation(activity(), "r1", "v1");
        assertFalse(unpaid.status);
        assertEquals("No data for action validapagoreserva", unpaid.message);
        assertNull(client().getWebViewModuleInfo(activity(), "m1", "w1"));
        storeMember("m1");
        // With a stored member but no body, posting local notifications gives null.
        assertNull(client().postLocalNotifications(app(), List.of(notification("3"))));

        // A failed labels call leaves the file in the app's files directory unwritten. A
        // successful one writes the whole response as JSON with status, message and data.
        File labels = new File(app().getFilesDir(), "labels.json");
        assertNull(client().getLabelsApp(activity()));
        assertFalse(labels.exists());
        data("getlabels", "{\"hola\":\"Hola\"}");
        client().getLabelsApp(activity());
        assertEquals("{\"status\":true,\"message\":\"\",\"data\":{\"hola\":\"Hola\"}}", Files.readString(labels.toPath()));
    }

    @Test
    public void hotelDatesSendTheStoredMemberAndOnlyAKnownStayType() throws Exception {
        // Each stay type maps to a Rol. PASADIA, in capitals, becomes Pasadia, and estadia, in
        // lower case, becomes Estadia. Suite and a null type send an empty Rol.
        storeMember("m7");
        data("getfechasdisponibleshotel", "[{}]");
        String[][] types = {{"PASADIA", "Pasadia"}, {"estadia", "Estadia"}, {"Suite", ""}, {null, ""}};
        for (String[] type : types) {
            ClubHotelResType resType = new ClubHotelResType();
            resType.type = type[0];
            assertEquals(1, client().getAvailableHotelDates(resType).size());
            assertEquals(type[1], lastRequest().get("Rol"));
        }
        // The stored member, not an argument, is sent as IDSocio.
        assertEquals("m7", lastRequest().get("IDSocio"));
    }

    @Test
    public void guestFieldsNeedAStoredMember() throws Exception {
        // Without a stored member the call raises TimeOutException, not ServerDataException,
        // although a body is registered.
        data("getcamposinvitados", "[{}]");
        try {
            client().getGuestDynamicFields(activity());
            fail();
        } catch (ClubServiceClient.TimeOutException expected) {
        }
        storeMember("m7");
        assertEquals(1, client().getGuestDynamicFields(activity()).size());
        assertEquals("m7", lastRequest().get("IDSocio"));
    }

    @Test
    public void localNotificationsArePostedAsAListForTheStoredMember() throws Exception {
        storeMember("m7");
        // The values 3 and 7 are posted as the JSON list [3,7], and the two objects under respNot
        // give the result.
        data("getverificaaccion", "{\"respNot\":[{},{}]}");
        assertEquals(2, client().postLocalNotifications(app(), List.of(notification("3"), notification("7"))).size());
        assertEquals("[3,7]", lastRequest().get("IDNotificacion"));
        assertEquals("m7", lastRequest().get("IDSocio"));

        // A body that is not JSON makes the call raise with the fixed badly-formatted-response
        // message.
        answerEverything("<html>");
        try {
            client().postLocalNotifications(app(), List.of(notification("3")));
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("La respuesta est\u00e1 mal formateada", e.getMessage());
        }
    }

    @Test
    public void aPaymentIsPostedWithTheCallersValuesAndTheSessionToken() throws Exception {
        // The caller's params are posted as given. The client adds IDClub 1, and the stored token
        // s-9 as TokenSesion.
        storeMember("m7");
        data("setpago", "{}");
        LinkedMultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.add("action", "setpago");
        params.add("IDReserva", "r5");
        assertTrue(client().sendPostPayAction(app(), params).status);
        assertEquals("r5", lastRequest().get("IDReserva"));
        assertEquals("1", lastRequest().get("IDClub"));
        assertEquals("s-9", lastRequest().get("TokenSesion"));
    }

    @Test
    public void eachValueGoesToItsOwnParameter() throws Exception {
        // All five ids are checked in one joined string, so swapping any two arguments fails the
        // test. A plain string body still gives a true status.
        data("seteliminainvitadohotel", "\"ok\"");
        assertTrue(client().removeHotelGuest(activity(), "m3", "sec1", "res2", "g4", "room5").status);
        assertEquals("m3 sec1 res2 g4 room5", String.join(" ", lastRequest().get("IDSocio"), lastRequest().get("IDSeccion"),
                lastRequest().get("IDReserva"), lastRequest().get("IDInvitado"), lastRequest().get("IDHabitacion")));
        data("getconfiguracionencuesta", "[{}]");
        assertNotNull(client().getConfigPoll(activity(), "m3", "p8"));
        assertEquals("p8", lastRequest().get("IDEncuesta"));
        assertEquals("m3", lastRequest().get("IDSocio"));
        data("getpersonasruta", "[{}]");
        client().getPersonsRoute(activity(), "m3", "route1");
        assertEquals("route1", lastRequest().get("IDRuta"));
        // Both directory actions have different bodies, so the sizes one and two show that each
        // method asks its own action.
        data("getcalificaciondirectorio", "[{}]");
        data("getcalificaciondirectoriosocios", "[{},{}]");
        assertEquals(1, client().getContactComments(activity(), "d1").size());
        assertEquals(2, client().getContactMemberComments(activity(), "d1").size());
        assertEquals("d1", lastRequest().get("IDDirectorio"));
    }

    @Test
    public void aNullActivityAsksNothing() throws Exception {
        // A null activity returns null before any request is made.
        assertNull(client().getDoors(null, "m1"));
        assertTrue(server.requests.isEmpty());
    }
}
