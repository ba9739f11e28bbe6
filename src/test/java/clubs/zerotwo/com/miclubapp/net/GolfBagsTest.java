/*
 * Signs in as M7 before each test. The bag history request then carries that stored member as
 * IDSocio, next to the date the caller gives. The action name is passed in by the caller, and a
 * null body raises.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

/** Golf bags, their history. */
public class GolfBagsTest extends ClubServerTestBase {

    /**
     * Runs before each test, because the history call takes no member argument and reads the
     * signed-in one.
     */
    @Before
    public void signIn() {
        signIn("M7");
    }

    @Test
    public void theHistoryOfADayIsReadUnderTheGivenAction() throws Exception {
        data("gethistorialbolsas", "[{},{}]");
        assertEquals(2, client().getBagHistory("gethistorialbolsas", "2026-05-02").size());
        assertEquals("2026-05-02", lastRequest().get("Fecha"));
        assertEquals("M7", lastRequest().get("IDSocio"));
    }

    @Test
    public void aHistoryWithoutDataIsAnError() throws Exception {
        data("gethistorialbolsas", "null");
        try {
            client().getBagHistory("gethistorialbolsas", "2026-05-02");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }
}
