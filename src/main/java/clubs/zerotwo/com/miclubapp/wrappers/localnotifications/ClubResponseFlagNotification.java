/*
 * Wraps the respNot JSON array, which Jackson binds into a list of ClubFlagLocalNotification items
 * while skipping other keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResponseFlagNotification {
    public List<ClubFlagLocalNotification> respNot;
}
