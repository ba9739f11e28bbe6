/*
 * Checks that the vacancy calls use whatever action name the caller passes. It also checks that
 * the vacancy list sends the member as IDSocio and counts the objects in the body.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job vacancies and their configuration, under the action the caller names. */
public class JobVacanciesTest extends ClubServerTestBase {

    @Test
    public void theVacanciesAreListed() throws Exception {
        data("getconfiguracionofertas", "[{}]");
        assertNotNull(client().getJobObjConfiguration("getconfiguracionofertas", "m1"));
        data("getofertas", "[{},{}]");
        assertEquals(2, client().getJobsUser("getofertas", "m1").size());
        assertEquals("m1", lastRequest().get("IDSocio"));
    }
}
