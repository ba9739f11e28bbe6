/*
 * Checks that the polls call returns one entry per element the server sends and passes its fourth
 * argument, not the member, as IDEncuesta.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Polls and voting. */
public class PollsTest extends ClubServerTestBase {

    @Test
    public void theMembersPollsAreListed() throws Exception {
        data("getencuestas", "[{},{}]");
        assertEquals(2, client().getPollsUser(activity(), "m1", "getencuestas", "t1").size());
        assertEquals("t1", lastRequest().get("IDEncuesta"));
    }
}
