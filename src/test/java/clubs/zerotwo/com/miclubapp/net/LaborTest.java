/*
 * Reads the check-in configuration and the employee's own check-in, each after giving data an
 * answer for that action, and checks the sent member ID.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Labor requests, vacations and check-in. */
public class LaborTest extends ClubServerTestBase {

    @Test
    public void theCheckInConfigurationAndTheEmployeesCheckInAreRead() throws Exception {
        signIn("E5");
        data("getconfiguracioncheckinglaboral", "{}");
        assertNotNull(client().getCheckingLaborConfig());
        data("getmicheckinglaboral", "{}");
        assertNotNull(client().getCheckingLaborUser());
        // getCheckingLaborUser takes no ID, so "E5" can only come from the earlier signIn.
        assertEquals("E5", lastRequest().get("IDSocio"));
    }
}
