/*
 * Holds club settings read from JSON; the four JsonNode fields keep their sub-trees untyped so
 * callers read them node by node.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubInformation {
    public JsonNode splashes;
    public JsonNode geoInfo;
    public JsonNode appDrawerModules;
    public JsonNode appCenterModules;
    public String labelLogin;
    public String labelHandicap;
}
