/*
 * Runs four lost-object reads, each after giving data a JSON answer for its action, and checks
 * that each list's size matches its array's count and that the sede reaches the server as IDSede.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Lost objects, their configuration, categories and the member's requests. */
public class LostObjectsTest extends ClubServerTestBase {

    @Test
    public void lostObjectsAreListed() throws Exception {
        data("getconfiguracionobjetosperdidos", "[{}]");
        assertNotNull(client().getMissingObjConfiguration(activity(), "b1"));
        data("getcategoriaobjetosperdidos", "[{},{}]");
        assertEquals(2, client().getCategoriesMissingObj(activity(), "b1").size());
        data("getobjetosperdidos", "[{}]");
        assertEquals(1, client().getMissingObj(activity(), "c2", "b1", "m1", "T").size());
        // "b1" is the second argument of getMissingObj; "c2", "m1" and "T" are sent but not
        // checked.
        assertEquals("b1", lastRequest().get("IDSede"));
        data("getmissolictudesobjetosperdidos", "[{},{},{}]");
        assertEquals(3, client().getMemberMissingRequests(activity(), "m1").size());
    }
}
