/*
 * Checks that the contact-register configuration call sends the member as IDSocio. It also checks
 * that the history call keeps the raw body in the club_context preferences under contactsRegister.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;

/** Contact register, its configuration and the member's history. */
public class ContactRegisterTest extends ClubServerTestBase {

    @Test
    public void theConfigurationIsReadAndTheHistoryKept() throws Exception {
        data("getconfiguracionregistrocontacto", "[{}]");
        assertNotNull(client().getConfigContactRegister("m1"));
        assertEquals("m1", lastRequest().get("IDSocio"));
        data("getmisregistroscontactos", "[{}]");
        client().getContactsRegisterHistory("m1");
        // The stored value is the body exactly as the server sent it. The test reads it back from
        // the same preferences file the client writes.
        assertEquals("[{}]", app().getSharedPreferences("club_context", Context.MODE_PRIVATE).getString("contactsRegister", null));
    }
}
