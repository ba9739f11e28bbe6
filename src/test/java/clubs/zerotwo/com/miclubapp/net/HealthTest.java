/*
 * Checks that the diagnostic call counts the objects in the body and sends the member as IDSocio.
 * It also checks that the vaccination call returns a value for a one-object list.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Health diagnostics and vaccines. */
public class HealthTest extends ClubServerTestBase {

    @Test
    public void theDiagnosticAndTheVaccinationAreRead() throws Exception {
        data("getdiagnostico", "[{},{}]");
        assertEquals(2, client().getDiagnosic(activity(), "m1").size());
        assertEquals("m1", lastRequest().get("IDSocio"));
        data("getinformacionvacunacionv2", "[{}]");
        assertNotNull(client().getInfoUserVaccine("m1"));
    }
}
