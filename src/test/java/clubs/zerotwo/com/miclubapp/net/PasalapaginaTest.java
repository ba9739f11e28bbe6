/*
 * Checks the call that reads a member's Pasalapagina configuration: the request carries the action
 * and IDSocio, and the call gives null instead of failing when the server refuses or sends an
 * empty list.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Pasalapagina, the member's information. */
public class PasalapaginaTest extends ClubServerTestBase {

    @Test
    public void theInformationIsRead() throws Exception {
        data("getconfiguracionpasalapagina", "[{},{}]");
        assertNotNull(client().getPasalapaginaIngo("m1"));
        assertEquals("getconfiguracionpasalapagina", lastRequest().get("action"));
        assertEquals("m1", lastRequest().get("IDSocio"));
    }

    @Test
    public void neitherARefusalNorAnEmptyListIsAnError() throws Exception {
        // No data is set yet, so the server answers a false status here.
        assertNull(client().getPasalapaginaIngo("m1"));
        data("getconfiguracionpasalapagina", "[]");
        assertNull(client().getPasalapaginaIngo("m1"));
    }
}
