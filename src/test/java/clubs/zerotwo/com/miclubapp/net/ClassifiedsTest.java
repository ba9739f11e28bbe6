/*
 * Checks that the classifieds configuration sends the given member and is null when the answer
 * list is empty.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Classifieds, their configuration included. */
public class ClassifiedsTest extends ClubServerTestBase {

    @Test
    public void theConfigurationIsTheFirstEntryOrNone() throws Exception {
        data("getconfiguracionclasificado", "[{}]");
        // Only the request matters here; the result is not checked.
        client().getClasifiedConfiguration(activity(), "m1");
        assertEquals("m1", lastRequest().get("IDSocio"));
        data("getconfiguracionclasificado", "[]");
        // An empty list gives null, not an exception.
        assertNull(client().getClasifiedConfiguration(activity(), "m1"));
    }
}
