/*
 * Checks the schedule and mail calls: list sizes follow the server's list, and the mail lookup
 * sends ID when a mail id is given and the member as IDSocio when it is empty.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Routes, schedule and mail. */
public class ScheduleMailTest extends ClubServerTestBase {

    @Test
    public void theScheduleAndTheMailAreRead() throws Exception {
        data("getagenda", "[{}]");
        assertEquals(1, client().getSchedule(activity(), "2026-12-01", "2026-12-31").size());
        data("getconfiguracioncorrespondencia", "[{}]");
        // Only that the mail configuration call does not throw is checked.
        client().getMailConfig(activity());
        data("gettipocorrespondencia", "[{},{}]");
        assertEquals(2, client().getMailTypes(activity()).size());
    }

    @Test
    public void aMailIsFoundByIdOrByMember() throws Exception {
        data("getcorrespondencia", "[{}]");
        client().getMails(activity(), "m1", "mail-5");
        assertEquals("mail-5", lastRequest().get("ID"));
        client().getMails(activity(), "m1", "");
        assertEquals("m1", lastRequest().get("IDSocio"));
        // With an empty list the lookup by member throws ServerDataException instead of returning
        // an empty result.
        data("getcorrespondencia", "[]");
        try {
            client().getMails(activity(), "m1", "");
            fail();
        } catch (ClubServiceClient.ServerDataException expected) {
        }
    }
}
