/*
 * Checks that the restaurants call uses the action name it is given, sends one of its arguments as
 * IDModulo, and returns one entry per element of the server's list.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Restaurants, listed by module and section. */
public class RestaurantsTest extends ClubServerTestBase {

    @Test
    public void theRestaurantsOfASectionAreListed() throws Exception {
        data("getrestaurante", "[{},{}]");
        assertEquals(2, client().getRestaurants("getrestaurante", "mod4", "sec1").size());
        assertEquals("getrestaurante", lastRequest().get("action"));
        assertEquals("sec1", lastRequest().get("IDModulo"));
    }
}
