/*
 * Checks the Fedegolf calls. The player search counts the objects in the body and sends the code.
 * The handicap body 12 is read as the number 12, and the club and brand go to their own
 * parameters.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Golf handicap (Fedegolf): a player is found by code and a handicap is read. */
public class HandicapTest extends ClubServerTestBase {

    @Test
    public void aPlayerIsFoundAndAHandicapIsRead() throws Exception {
        data("getusuariocodigofedegolf", "[{},{}]");
        assertEquals(2, client().getHandicapUserCode("4431").size());
        assertEquals("4431", lastRequest().get("Codigo"));

        data("gethandicapfedegolf", "12");
        assertEquals(12, client().getHandicap("dev-1", "fc-3", "2026-05-02", "brand-4", "es"));
        assertEquals("fc-3", lastRequest().get("IDClubFedegolf"));
        assertEquals("brand-4", lastRequest().get("IDMarca"));
    }
}
