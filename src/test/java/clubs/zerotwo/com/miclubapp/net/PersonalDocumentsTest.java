/*
 * Checks that the personal documents call sends the member as IDSocio and returns one entry per
 * element of the server's list.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Personal documents. */
public class PersonalDocumentsTest extends ClubServerTestBase {

    @Test
    public void theMembersDocumentsAreListed() throws Exception {
        data("getdocumentopersonal", "[{},{}]");
        assertEquals(2, client().getPersonalDocuments(activity(), "m1").size());
        assertEquals("m1", lastRequest().get("IDSocio"));
    }
}
