/*
 * Checks the school authorization calls in one sequence: students come from a "students" field of
 * an object, the member's authorizations from a plain list, and cancelling one gives a true status
 * even when the server's data is null.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** School authorizations: a member's students and exit authorizations, one cancelled. */
public class SchoolAuthorizationsTest extends ClubServerTestBase {

    @Test
    public void theStudentsAndAuthorizationsAreListedAndOneIsCancelled() throws Exception {
        data("getestudiantes", "{\"students\":[{},{}]}");
        assertEquals(2, client().getStudents(activity(), "77").size());
        assertEquals("77", lastRequest().get("ID"));

        data("getmisautorizacionessalida", "[{}]");
        assertEquals(1, client().getAuthsSchoolMember(activity(), "77").size());

        data("cancelaautorizacionsalida", "null");
        assertTrue(client().deleteAuth(activity(), "77", "au-5").status);
        assertEquals("au-5", lastRequest().get("IDAutorizacion"));
    }
}
