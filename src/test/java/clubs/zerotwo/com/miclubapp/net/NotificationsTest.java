/*
 * Runs the notification calls of the client in one sequence: the member's notifications are
 * counted, local notifications are read, and the list just read is posted back, so the posted
 * IDNotificacion depends on the read before it.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;

import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;

import java.util.List;

import org.junit.Test;

/** Notifications and local notifications. */
public class NotificationsTest extends ClubServerTestBase {

    @Test
    public void notificationsAreListedAndLocalOnesReportedBack() throws Exception {
        data("getnotificaciones", "[{},{}]");
        assertEquals(2, client().getNotificationsUser(activity(), "m1").size());
        assertEquals("m1", lastRequest().get("ID"));

        data("getnoticacionlocal", "[{\"notificationValue\":\"3\"}]");
        List<ClubLocalNotification> local = client().getLocalNotification(app(), "m1");
        assertEquals("3", local.get(0).getNotificationValue());

        // The post of local notifications needs a signed-in member; the "[3]" expected below is
        // the notificationValue "3" read above, sent inside brackets.
        signIn("m1");
        data("getverificaaccion", "{\"respNot\":[{}]}");
        assertEquals(1, client().postLocalNotifications(app(), local).size());
        assertEquals("[3]", lastRequest().get("IDNotificacion"));
    }
}
