package clubs.zerotwo.com.miclubapp.net;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The club web service's proxy. Every call sends its values as parameters of the root URL, under
 * the names the service reads (action, IDClub, AppVersion, Dispositivo, TipoApp, TokenID, ...); a
 * member id passed beside the club's key name (getKeyParamWSUserId()) goes under that name.
 * Every call returns the answer's body.
 */
public class ClubServiceRestPort {

    private final RestTemplate restTemplate = new RestTemplate();
    private String rootUrl;

    public ClubServiceRestPort() {
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList<>());
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /** Posts the values as a form to the root URL. */
    public String setServerPost(MultiValueMap<String, ?> data) {
        return restTemplate.postForObject(URI.create(rootUrl), data, String.class);
    }

    /** Gets the root URL with the names and values, in pairs, as its query; null values are left out. */
    private String get(String... namesAndValues) {
        StringBuilder url = new StringBuilder(rootUrl);
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                if (namesAndValues[i + 1] != null) {
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(namesAndValues[i], "UTF-8"))
                            .append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return restTemplate.getForObject(URI.create(url.toString()), String.class);
    }

    public String getGuestDocument(String action, String document, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "NumeroDocumento", document, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getHistoryContractors(String idAccount, String action, String documentNumber, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("IDCuenta", idAccount, "action", action, "NumeroDocumento", documentNumber, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getPollsVotings(String id, String keyParamWSUserId, String memberId, String action, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("IDEncuesta", id, keyParamWSUserId, memberId, "action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerAction(String action, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerDateMemberAction(String action, String idClub, String keyParamWSUserId, String userId, String date, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerEmployeeMemberActionIdReservation(String action, String idClub, String memberId, String placeId, String appVersion, String device, String idReservation, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDSocio", memberId, "IDLugar", placeId, "AppVersion", appVersion, "Dispositivo", device, "IDReserva", idReservation, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerMemberUserAction(String action, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerMemberUserActionModuleID(String action, String moduleId, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDModulo", moduleId, "IDClub", idClub, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerQueryAction(String action, String idClub, String query, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", query, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    public String getServerQueryActionUser(String action, String idClub, String query, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", query, "IDSocio", userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

}
