/*
 * Checks that both benefit listings keep every entry and that the category id is sent under
 * IDCategoria.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Benefits and their categories. */
public class BenefitsTest extends ClubServerTestBase {

    @Test
    public void theBenefitsOfACategoryAreListed() throws Exception {
        data("getcategoriabeneficio", "[{},{}]");
        // Two empty objects give two entries, showing the list is not filtered.
        assertEquals(2, client().getCategoriesBenefit(activity(), "b1").size());
        data("getbeneficio", "[{}]");
        assertEquals(1, client().getBenefits(activity(), "c2", "b1", "m1", "T").size());
        // Of the four string arguments, the first is the one sent as IDCategoria.
        assertEquals("c2", lastRequest().get("IDCategoria"));
    }
}
