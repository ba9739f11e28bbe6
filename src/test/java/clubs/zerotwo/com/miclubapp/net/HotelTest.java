/*
 * Walks through a hotel booking: the configuration is read, the rooms between two dates are
 * listed, and a form built by the caller is posted. The test checks that the form's own fields,
 * and the club id 1, reach the server.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** Hotel: its configuration, the rooms free between two dates, and a reservation sent. */
public class HotelTest extends ClubServerTestBase {

    @Test
    public void roomsAreFoundAndAReservationIsSent() throws Exception {
        data("getconfiguracionhotel", "[{}]");
        assertNotNull(client().getConfigHotel());

        data("getvalidafecha", "[{},{}]");
        // This result wraps the list in its data field, unlike the calls that return a list
        // directly.
        assertEquals(2, client().getRoomsAvalaible(activity(), "2026-07-01", "2026-07-03", "").data.size());
        assertEquals("2026-07-01", lastRequest().get("FechaInicio"));

        data("setreservahotel", "[{}]");
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("action", "setreservahotel");
        form.add("IDHabitacion", "h-9");
        // The data of the response is untyped, so it is cast to List to count the one object.
        assertEquals(1, ((List<?>) client().sendPostHotelResAction(activity(), form).data).size());
        assertEquals("h-9", lastRequest().get("IDHabitacion"));
        // The form never set IDClub, so the client added it.
        assertEquals("1", lastRequest().get("IDClub"));
    }
}
