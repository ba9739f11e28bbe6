/*
 * Checks sign-in and the member details call against a server that sends the member as Base64 text
 * in a JSON string. A login stores the decoded member and the session token in the ClubContext;
 * the details call then sends its data Base64-encoded with that token, and its member replaces the
 * stored one. A refusal, or data that does not decode into a member, leaves no member stored.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/** A member signs in, and the member's details come back decoded. */
public class SignInTest extends ClubServerTestBase {

    @Test
    public void aMemberSignsInAndGetsTheirDetails() throws Exception {
        data("getsocio", "{\"idClub\":\"1\",\"idMember\":\"77\",\"sessionToken\":\"s-1\"}");
        ClubMember member = client().login("user=ana&pwd=x");

        assertEquals("77", member.idMember);
        assertEquals("user=ana&pwd=x", lastRequest().get("data"));
        ClubContext context = app().getContext();
        assertEquals("77", context.getMemberInfo(null).idMember);
        assertEquals("s-1", context.getSessionToken());
        assertEquals(context.getInstanceId(), lastRequest().get("Identificador"));

        data("getinfosocio", "{\"idClub\":\"1\",\"idMember\":\"78\"}");
        ClubMember info = client().getInfoMember("id=77");

        assertEquals("78", info.idMember);
        assertEquals("78", context.getMemberInfo(null).idMember);
        assertEquals("id=77", new String(Base64.getDecoder().decode(lastRequest().get("data")), StandardCharsets.UTF_8));
        // The token s-1 stored by the login is sent as TokenSesion, so the details call depends on
        // a login before it.
        assertEquals("s-1", lastRequest().get("TokenSesion"));
    }

    @Test
    public void aRefusedSignInCarriesTheServersMessage() throws Exception {
        try {
            client().login("user=ana");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertEquals("No data for action getsocio", e.getMessage());
        }
        assertNull(app().getContext().getMemberInfo(null));
    }

    @Test
    public void undecodableMemberDataGivesNoMember() throws Exception {
        data("getinfosocio", "[1,2]");
        assertNull(client().getInfoMember("id=77"));
        assertNull(app().getContext().getMemberInfo(null));
    }
}
