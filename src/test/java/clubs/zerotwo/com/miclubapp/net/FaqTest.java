/*
 * Covers three FAQ calls. The questions call counts the objects in the body and sends the
 * category. The configuration call needs at least one entry. The categories call accepts an empty
 * list but raises on a null body.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** FAQ, its configuration, categories and questions. */
public class FaqTest extends ClubServerTestBase {

    @Test
    public void theQuestionsOfACategoryAreListed() throws Exception {
        data("getpreguntasfaq", "[{},{},{}]");
        // Only the action and IDCategoria are read back; the date and member arguments are not
        // checked here.
        assertEquals(3, client().getFaqQuestions("2026-01-01", "cat-3", "m1").size());
        assertEquals("getpreguntasfaq", lastRequest().get("action"));
        assertEquals("cat-3", lastRequest().get("IDCategoria"));
    }

    @Test
    public void theConfigurationIsTheFirstOfAFullList() throws Exception {
        data("getconfiguracionfaq", "[{},{}]");
        assertNotNull(client().getConfigFaqs("m1"));
        // An empty list leaves no first entry. The call then raises ServerDataException with an
        // empty message instead of returning null.
        data("getconfiguracionfaq", "[]");
        try {
            client().getConfigFaqs("m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void noCategoriesAreAListButNoDataIsAnError() throws Exception {
        data("getcategoriasfaq", "[]");
        assertEquals(0, client().getCategoriesFaq("m1").size());
        // A body of null, unlike an empty list, counts as missing data and raises with an empty
        // message.
        data("getcategoriasfaq", "null");
        try {
            client().getCategoriesFaq("m1");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("", e.getMessage());
        }
    }
}
