/*
 * Checks that the access calls send the stored member's id and the guest lookup's id under the
 * names the server reads.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Access control: the signed-in member's access parameters and the guests let in. */
public class AccessControlTest extends ClubServerTestBase {

    @Test
    public void theAccessParametersAndTheGuestsAreRead() throws Exception {
        // getAccessParameters takes no member argument, so the id must come from the stored
        // member.
        signIn("77");
        data("getparametroacceso", "[{}]");
        assertNotNull(client().getAccessParameters());
        assertEquals("77", lastRequest().get("IDSocio"));

        data("getinvitadosacceso", "[{},{}]");
        // The test data holds two empty objects, so the list size shows that every entry is kept.
        assertEquals(2, client().getGuestAccessForMember(activity(), "77", "getinvitadosacceso", "b-1").size());
        assertEquals("b-1", lastRequest().get("ID"));
    }
}
