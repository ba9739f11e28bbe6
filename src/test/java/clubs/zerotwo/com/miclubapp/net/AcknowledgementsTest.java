/*
 * Covers the acknowledgement calls: which member id goes under which name, and how a missing
 * answer turns into an exception.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Acknowledgements, their categories, groups and history. */
public class AcknowledgementsTest extends ClubServerTestBase {

    @Test
    public void theCategoriesOfAnAgentAreListed() throws Exception {
        data("getcategoriareconocimiento", "[{},{}]");
        assertEquals(2, client().getAcknowledgeCategories("ag-8", "m1").size());
        // Both arguments are passed straight through, the first as CodigoAgente and the second as
        // IDSocio.
        assertEquals("ag-8", lastRequest().get("CodigoAgente"));
        assertEquals("m1", lastRequest().get("IDSocio"));
    }

    @Test
    public void theGroupsAreAskedForTheStoredMemberWithTheGivenOneAsTag() throws Exception {
        signIn("stored-7");
        data("getgruporeconocimiento", "[{}]");
        // Unlike the categories call, the argument here travels as Tag, while IDSocio comes from
        // the stored member.
        assertEquals(1, client().getAcknowledgeGroups("m1").size());
        assertEquals("stored-7", lastRequest().get("IDSocio"));
        assertEquals("m1", lastRequest().get("Tag"));
    }

    @Test
    public void aRefusalCarriesTheServersMessage() throws Exception {
        // No data file is written, so the server refuses the action and the client turns that into
        // ServerDataException.
        try {
            client().getAcknowledgeHistory("m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // Here the message is the server's text with no leading space, unlike some other
            // calls.
            assertEquals("No data for action getreconocimientoenviado", e.getMessage());
        }
    }
}
