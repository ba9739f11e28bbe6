/*
 * Checks that the PQR states call returns one entry per element of the server's list, three here.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** PQRs, their states included. */
public class PqrTest extends ClubServerTestBase {

    @Test
    public void theStatesAreListed() throws Exception {
        data("getestadopqr", "[{},{},{}]");
        assertEquals(3, client().getPQRStates(activity()).size());
    }
}
