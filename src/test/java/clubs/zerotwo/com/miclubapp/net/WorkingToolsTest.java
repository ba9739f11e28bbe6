/*
 * Checks the working tools call, which sends its member argument as IDSocio, and the working aids
 * call, whose module goes as IDModulo after a sign-in.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Working aid and working tools. */
public class WorkingToolsTest extends ClubServerTestBase {

    @Test
    public void theToolsAndTheAidsAreListed() throws Exception {
        data("getdotacion", "[{},{}]");
        assertEquals(2, client().getWorkingTools(activity(), "m1").size());
        assertEquals("m1", lastRequest().get("IDSocio"));

        signIn("m2");
        data("getauxiliostrabajo", "[{}]");
        assertEquals(1, client().getWorkingAids("getauxiliostrabajo", "mod4").size());
        assertEquals("mod4", lastRequest().get("IDModulo"));
    }
}
