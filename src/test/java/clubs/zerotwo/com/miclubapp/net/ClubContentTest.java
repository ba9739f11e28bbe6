/*
 * Checks which module id each form of the news configuration call sends, and that an empty answer
 * from the module form throws.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Club content, news configuration included. */
public class ClubContentTest extends ClubServerTestBase {

    @Test
    public void theNewsConfigurationOfAModuleIsLoaded() throws Exception {
        data("getconfiguracionnoticias", "[{\"a\":1},{\"a\":2}]");
        // The one-argument form uses its own action and sends an empty IDModulo.
        client().getConfigNews("12");
        assertEquals("12", lastRequest().get("IDSocio"));
        // The module id is present but empty, not missing.
        assertEquals("", lastRequest().get("IDModulo"));

        // An empty list makes the module form throw.
        data("getconfiguracionnoticiasmodulo", "[]");
        try {
            client().getConfigNews("12", "getconfiguracionnoticiasmodulo", "5");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // The exception text is empty, with no added space.
            assertEquals("", e.getMessage());
        }
        // The module form sends its third argument as IDModulo.
        assertEquals("5", lastRequest().get("IDModulo"));
    }
}
