/*
 * Each public GET method fixes which names its arguments go under, and in what order, then hands
 * the flat name/value list to get(). get() drops pairs whose value is null, URL-encodes the rest
 * onto the root URL and runs the request on the one RestTemplate; setServerPost instead sends a
 * map as the request body. setRootUrl must be called before any request, since both paths build on
 * rootUrl. Most queries end with the same four pairs, AppVersion, Dispositivo, TipoApp and
 * TokenID, called the trailing four below.
 */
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

    /**
     * There is one template for every call of this proxy; getRestTemplate hands out this same
     * object, so converters or interceptors changed there apply to all later calls.
     */
    private final RestTemplate restTemplate = new RestTemplate();
    /**
     * Null until setRootUrl runs; while it is null, get() fails at new StringBuilder and
     * setServerPost at URI.create, both with a NullPointerException.
     */
    private String rootUrl;

    public ClubServiceRestPort() {
        // These two converters are appended after the template's own; Spring uses the first
        // converter in the list that handles a type, so an earlier one that handles String or form
        // data wins over these.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        // Replaces the interceptor list with an empty one, so requests go out with no interceptor
        // until a caller adds one through getRestTemplate().
        restTemplate.setInterceptors(new ArrayList<>());
    }

    /**
     * Must run before the first request. The value is used as given, so a root that already holds
     * a query makes get() join its first pair with '&' instead of '?'.
     */
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /** Posts the values as a form to the root URL. */
    public String setServerPost(MultiValueMap<String, ?> data) {
        // The map travels as the request body, not in the query, so get()'s null skipping and URL
        // encoding don't apply here. URI.create throws IllegalArgumentException if rootUrl is not
        // a valid URI.
        return restTemplate.postForObject(URI.create(rootUrl), data, String.class);
    }

    /** Gets the root URL with the names and values, in pairs, as its query; null values are left out. */
    private String get(String... namesAndValues) {
        // The URL is rebuilt from the root on every call, so pairs never carry over from an
        // earlier request.
        StringBuilder url = new StringBuilder(rootUrl);
        try {
            // The varargs are read two at a time, name then value. Every caller passes an even
            // count; an odd count would make namesAndValues[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                // Only the value is checked: a null value drops the whole pair, so optional
                // arguments can be passed as null, while an empty string is not null and goes out
                // as Name= with nothing after it. A null name with a non-null value reaches
                // URLEncoder.encode and throws a NullPointerException, which matters wherever a
                // caller-supplied key name is used as the name.
                if (namesAndValues[i + 1] != null) {
                    // The separator depends on whether a '?' is already in the text built so far.
                    // Example: root R without '?' and pairs action=a, IDClub=1, TokenID=null give
                    // R?action=a&IDClub=1. Names and values are form-encoded, so a space becomes
                    // '+' and '&' becomes %26, which keeps a value from splitting the query.
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(namesAndValues[i], "UTF-8"))
                            .append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch isn't reached in practice;
            // wrapping the checked exception in an unchecked one means get() needs no throws
            // clause.
            throw new IllegalStateException(e);
        }
        // URI.create takes the string as already encoded, so nothing is encoded twice.
        // RestTemplate throws its own exceptions for error status codes and failed connections,
        // and returns null when the answer has no body.
        return restTemplate.getForObject(URI.create(url.toString()), String.class);
    }

    /**
     * The caller chooses the action. user goes under the fixed name IDSocio, not under the club's
     * key name; a null idEvent leaves IDEvento out of the query.
     */
    public String cancelAutorizationAction(String action, String idClub, String idEvent, String user, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDEvento", idEvent, "IDSocio", user, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Same layout as cancelAutorizationAction, with IDInvitacion where that method sends IDEvento;
     * the member again goes under the fixed IDSocio.
     */
    public String cancelGuestInvitationAction(String action, String idClub, String idInvitation, String user, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDInvitacion", idInvitation, "IDSocio", user, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The action is fixed here, so callers can't choose it. The key name itself is sent as the
     * value of the literal name KeyParamWSUserId and no member id goes out; the order is action,
     * IDDomicilio, TokenLocker, KeyParamWSUserId, Tipo, IDMedio, IDClub, then the trailing four.
     */
    public String deleteDelivery(String deliveryId, String tokenLocker, String keyParamWSUserId, String type, String idMedio, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", "seteliminadomicilio", "IDDomicilio", deliveryId, "TokenLocker", tokenLocker, "KeyParamWSUserId", keyParamWSUserId, "Tipo", type, "IDMedio", idMedio, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Group, date, service and hour go under IDGrupo, Fecha, IDServicio and Hora; no member pair
     * is sent, so only these values and the club shape the query.
     */
    public String getActionDateHourAction(String action, String idClub, String groupId, String date, String serviceId, String hour, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "Fecha", date, "IDServicio", serviceId, "Hora", hour, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The last three arguments go after TokenID, as SubRegistro, IDAuxiliar and FechaDia, each
     * dropped when null. hourTimeAssistant goes under Hora and the member under the fixed IDSocio.
     */
    public String getActionDateHourActionWL(String action, String idClub, String idMember, String idClass, String date, String hourTimeAssistant, String appVersion, String device, String typeApp, String token, String isSubRegister, String idAssistant, String assistantDateDay) {
        return get("action", action, "IDClub", idClub, "IDSocio", idMember, "IDClase", idClass, "Fecha", date, "Hora", hourTimeAssistant, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "SubRegistro", isSubRegister, "IDAuxiliar", idAssistant, "FechaDia", assistantDateDay);
    }

    /**
     * The member goes under the fixed IDSocio. idClub and idClubReservation are separate pairs,
     * IDClub and IDClubReserva, so the two clubs may differ.
     */
    public String getBeneficiaries(String action, String idMember, String idClass, String hour, String idClub, String promissed, String idClubReservation, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDSocio", idMember, "IDClase", idClass, "Hora", hour, "IDClub", idClub, "Prometido", promissed, "IDClubReserva", idClubReservation, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idMember goes under the name held in keyParamWSUserId: with ClubContext's default key
     * IDSocio, idMember=55 gives IDSocio=55. That name must not be null whenever idMember is
     * non-null, because get() encodes it.
     */
    public String getBenefit(String action, String idClub, String idBranch, String idCategory, String idMember, String keyParamWSUserId, String type, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDSede", idBranch, "IDCategoria", idCategory, keyParamWSUserId, idMember, "Tipo", type, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Language goes under Idioma, with IDDispositivo (deviceId) and IDClubFedegolf after it;
     * deviceId is separate from device, which goes under Dispositivo in the trailing four.
     */
    public String getBrandFedeGolf(String action, String idClub, String language, String deviceId, String idClubFedegolf, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Idioma", language, "IDDispositivo", deviceId, "IDClubFedegolf", idClubFedegolf, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * keyParamWSUserId and numCaddies come after TokenID, in that order. The key name is sent as
     * the value of the literal KeyParamWSUserId and no member id goes out; time goes under Hora,
     * hole under Hoyo and numGolfers under NumeroJugadores.
     */
    public String getCaddieServiceAction(String action, String idClub, String zoneId, String reservationRef, String date, String time, String hole, String roundType, String numGolfers, String appVersion, String device, String typeApp, String token, String keyParamWSUserId, String numCaddies) {
        return get("action", action, "IDClub", idClub, "IDZona", zoneId, "ReferenciaReserva", reservationRef, "Fecha", date, "Hora", time, "Hoyo", hole, "TipoRonda", roundType, "NumeroJugadores", numGolfers, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "KeyParamWSUserId", keyParamWSUserId, "NumeroCaddies", numCaddies);
    }

    /**
     * The filter goes under Filtro, then idMember under the name in keyParamWSUserId; a null
     * idMember drops that pair, so the key name is then never encoded.
     */
    public String getCaddiesMemberRequest(String action, String idClub, String filter, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Filtro", filter, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * start and end go under HoraInicio and HoraFin and idSchedule under IDAgenda. tokenGeneral
     * (TokenGeneral) and token (TokenID) are two distinct pairs, and both can be on one request.
     */
    public String getCaddiesRequest(String action, String idClub, String idCaddie, String date, String start, String end, String idSchedule, String tokenGeneral, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDCaddie", idCaddie, "Fecha", date, "HoraInicio", start, "HoraFin", end, "IDAgenda", idSchedule, "TokenGeneral", tokenGeneral, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Origin and destination go under Origen and Destino ahead of IDClub; the member follows under
     * the club's key name.
     */
    public String getCarpoolAvalaiblesAction(String action, String origin, String destination, String idClub, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Origen", origin, "Destino", destination, "IDClub", idClub, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Starts like getCaddieServiceAction with IDZona, ReferenciaReserva and Fecha, but sends no
     * hole, round or counts. After TokenID come the literal KeyParamWSUserId, with the key name as
     * its value, and then Hora.
     */
    public String getCategoryCaddieServiceAction(String action, String idClub, String zoneId, String reservationRef, String date, String appVersion, String device, String typeApp, String token, String keyParamWSUserId, String time) {
        return get("action", action, "IDClub", idClub, "IDZona", zoneId, "ReferenciaReserva", reservationRef, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "KeyParamWSUserId", keyParamWSUserId, "Hora", time);
    }

    /**
     * lastIndex goes under UltimoIndice, after the member pair, which is placed between Codigo and
     * UltimoIndice under the club's key name; a null lastIndex sends no UltimoIndice at all.
     */
    public String getClassified(String action, String idClub, String idCategory, String code, String idMember, String keyParamWSUserId, String lastIndex, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDCategoria", idCategory, "Codigo", code, keyParamWSUserId, idMember, "UltimoIndice", lastIndex, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The contact id is the first pair, so the query starts with IDDirectorio instead of action;
     * get() puts '?' before whichever pair comes first, so this order works.
     */
    public String getContactComments(String idContact, String action, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("IDDirectorio", idContact, "action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The key name goes as a value under the literal KeyParamWSUserId and no member id is sent.
     * The dates go under FechaInicio and FechaFin exactly as given, with no formatting here.
     */
    public String getDateInitEndHotelValidateAction(String action, String idClub, String keyParamWSUserId, String dateInit, String dateEnd, String idReservation, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "KeyParamWSUserId", keyParamWSUserId, "FechaInicio", dateInit, "FechaFin", dateEnd, "IDReserva", idReservation, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The range goes out as Hasta (toEnd) first and Desde (startFrom) last. userIdNoPx goes under
     * the club's key name, while IDClubSinPrefijo, IDSocioSinPrefijo and IDFacturarA carry the
     * other ids as given.
     */
    public String getDateInitEndMemberAction(String action, String toEnd, String idClub, String keyParamWSUserId, String userIdNoPx, String clubIdNoPrefix, String userIdNoPrefix, String billToId, String startFrom, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Hasta", toEnd, "IDClub", idClub, keyParamWSUserId, userIdNoPx, "IDClubSinPrefijo", clubIdNoPrefix, "IDSocioSinPrefijo", userIdNoPrefix, "IDFacturarA", billToId, "Desde", startFrom, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Besides the shared pairs, the query carries only the service under IDServicio and the member
     * under the club's key name.
     */
    public String getDateRaffle(String action, String idClub, String idService, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDServicio", idService, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Sends the same pairs as getCaddiesRequest minus the date, hours and schedule: IDCaddie,
     * TokenGeneral, then the member under the club's key name.
     */
    public String getDatesCaddie(String action, String idClub, String idCaddie, String tokenGeneral, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDCaddie", idCaddie, "TokenGeneral", tokenGeneral, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The action is fixed here. Date, language and the delivery club (IDClubDomicilio) come before
     * IDClub, and no member pair is sent.
     */
    public String getDeliveryHoursAction(String date, String language, String idClubDelivery, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", "gethorasdomicilio", "Fecha", date, "Idioma", language, "IDClubDomicilio", idClubDelivery, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * lastDate goes under UltimaFecha; when it is null the pair is dropped entirely instead of
     * being sent empty.
     */
    public String getFaqQuestion(String action, String idClub, String idCategory, String lastDate, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDCategoria", idCategory, "UltimaFecha", lastDate, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Besides action, club and the trailing four, only the code goes out, under Codigo.
     */
    public String getFedegolfActionCode(String action, String idClub, String code, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Codigo", code, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The order differs from getBrandFedeGolf: IDClubFedegolf comes before IDDispositivo, and no
     * Idioma pair is sent.
     */
    public String getFieldFedeGolf(String action, String idClub, String idClubFedegolf, String deviceId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDClubFedegolf", idClubFedegolf, "IDDispositivo", deviceId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * serviceDate goes under Fecha and filterText under Texto, URL-encoded so spaces become '+'.
     * After TokenID come the literal KeyParamWSUserId, carrying the key name, and IDServicio.
     */
    public String getFilterElementInDatesReservation(String action, String idClub, String serviceDate, String groupId, String filterText, String appVersion, String device, String typeApp, String token, String keyParamWSUserId, String serviceId) {
        return get("action", action, "IDClub", idClub, "Fecha", serviceDate, "IDGrupo", groupId, "Texto", filterText, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "KeyParamWSUserId", keyParamWSUserId, "IDServicio", serviceId);
    }

    /**
     * The plate goes under Placa ahead of IDClub; the user id goes under the club's key name.
     */
    public String getFormCarSecurityMovility(String action, String licensePlate, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Placa", licensePlate, "IDClub", idClub, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The action is fixed. id and filename go under IDFoto and Archivo, and the user id under the
     * club's key name.
     */
    public String getGalleryDetailPhoto(String id, String filename, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", "getdetallefotogaleria", "IDFoto", id, "Archivo", filename, "IDClub", idClub, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Builds the same query as getActionDateHourAction, from the same arguments in the same order.
     */
    public String getGolfElements(String action, String idClub, String groupId, String date, String serviceId, String hour, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "Fecha", date, "IDServicio", serviceId, "Hora", hour, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Person, person type and access go under IDPersona, IDTipoPersona and IDAcceso, all before
     * IDClub; no member id is sent.
     */
    public String getGuestAccess2Action(String action, String otherPersonId, String otherPersonTypeId, String accessId, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDPersona", otherPersonId, "IDTipoPersona", otherPersonTypeId, "IDAcceso", accessId, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Adds only the document number, under NumeroDocumento, to action, club and the trailing four.
     */
    public String getGuestDocument(String action, String document, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "NumeroDocumento", document, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idMemberFedeGolf goes under IDSocioFedegolf, a fixed name separate from the club's key name;
     * language goes under Idioma.
     */
    public String getHandicapDetailGamesAction(String action, String idClub, String idHandicap, String idMemberFedeGolf, String language, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDHandicap", idHandicap, "IDSocioFedegolf", idMemberFedeGolf, "Idioma", language, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Adds to getFieldFedeGolf's pairs a Fecha between IDClubFedegolf and IDDispositivo, plus
     * IDMarca and Idioma.
     */
    public String getHandicapFedeGolf(String action, String idClub, String idClubFedegolf, String date, String deviceId, String brandId, String language, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDClubFedegolf", idClubFedegolf, "Fecha", date, "IDDispositivo", deviceId, "IDMarca", brandId, "Idioma", language, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The name goes under Nombre and is form-encoded: a space becomes '+', and a letter outside
     * ASCII becomes its UTF-8 bytes in percent form.
     */
    public String getHandicapUserByName(String action, String idClub, String name, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Nombre", name, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * IDCuenta comes first, ahead of action; the document number goes under NumeroDocumento.
     */
    public String getHistoryContractors(String idAccount, String action, String documentNumber, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("IDCuenta", idAccount, "action", action, "NumeroDocumento", documentNumber, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The club prefix comes first under PrefijoClub, followed by action and the guest under
     * IDInvitado.
     */
    public String getHistoryGuestv1(String clubPrefix, String action, String idGuest, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("PrefijoClub", clubPrefix, "action", action, "IDInvitado", idGuest, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Sends exactly the same pairs, in the same order, as getHistoryGuestv1; only the action the
     * caller passes tells the two requests apart.
     */
    public String getHistoryGuestv2(String clubPrefix, String action, String idGuest, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("PrefijoClub", clubPrefix, "action", action, "IDInvitado", idGuest, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The range runs from UltimaFecha (lastDate) to FechaHasta (dateTo); both come before IDClub
     * and the member pair.
     */
    public String getHistoryMovility(String action, String lastDate, String dateTo, String idClub, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "UltimaFecha", lastDate, "FechaHasta", dateTo, "IDClub", idClub, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * userRole goes under Rol, and the member follows under the club's key name.
     */
    public String getHotelAvailableDates(String action, String idClub, String userRole, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Rol", userRole, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Group, element, service and date come before the trailing four; after TokenID come the
     * literal KeyParamWSUserId, with the key name as its value, and Hora.
     */
    public String getHourElementAction(String action, String idClub, String groupId, String elementId, String serviceId, String date, String appVersion, String device, String typeApp, String token, String keyParamWSUserId, String hour) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "IDElemento", elementId, "IDServicio", serviceId, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "KeyParamWSUserId", keyParamWSUserId, "Hora", hour);
    }

    /**
     * Sends both IDServicio and IDServicioAux, plus IDElemento whenever elementId is non-null;
     * there is no date pair.
     */
    public String getHourWithoutElementAction(String action, String idClub, String groupId, String elementId, String serviceId, String serviceIdAux, String hour, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "IDElemento", elementId, "IDServicio", serviceId, "IDServicioAux", serviceIdAux, "Hora", hour, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Like getDatesCaddie, with a Fecha pair right after IDCaddie.
     */
    public String getHoursElementCaddies(String action, String idClub, String idCaddie, String date, String tokenGeneral, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDCaddie", idCaddie, "Fecha", date, "TokenGeneral", tokenGeneral, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The user id comes right after IDClub under the club's key name, followed by the request type
     * under IDTipoSolicitud.
     */
    public String getLaborApprovalVacations(String action, String idClub, String keyParamWSUserId, String userId, String vacationTypeId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "IDTipoSolicitud", vacationTypeId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The key name is the value of the literal KeyParamWSUserId. entrance, vacationDays and
     * outDays go under FechaIngreso, DiasVacaciones and DiasSalida, then Pin and Candidato, all as
     * the strings given.
     */
    public String getLaborEndDate(String action, String idClub, String keyParamWSUserId, String entrance, String vacationDays, String outDays, String pin, String candidate, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "KeyParamWSUserId", keyParamWSUserId, "FechaIngreso", entrance, "DiasVacaciones", vacationDays, "DiasSalida", outDays, "Pin", pin, "Candidato", candidate, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * labor goes under IDLaboral, then the member under the club's key name.
     */
    public String getLaborRejectedTypesUserAction(String action, String idClub, String labor, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDLaboral", labor, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Adds only a date range, FechaInicio and FechaFin; no member or handicap id goes out.
     */
    public String getListHandicapsAction(String action, String idClub, String startDate, String endDate, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "FechaInicio", startDate, "FechaFin", endDate, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Builds the same query as getBenefit, pair for pair, from arguments in the same order.
     */
    public String getMissingObj(String action, String idClub, String idBranch, String idCategory, String idMember, String keyParamWSUserId, String type, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDSede", idBranch, "IDCategoria", idCategory, keyParamWSUserId, idMember, "Tipo", type, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Starts with IDModulo, ahead of action; the user type goes under TipoUsuario, such as
     * ClubContext's default Socio.
     */
    public String getModuleMemberInfo(String idWebModule, String action, String userType, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("IDModulo", idWebModule, "action", action, "TipoUsuario", userType, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Starts with IDEncuesta and then the member under the club's key name, both ahead of action.
     */
    public String getPollsVotings(String id, String keyParamWSUserId, String memberId, String action, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("IDEncuesta", id, keyParamWSUserId, memberId, "action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The member pair comes right after IDClub, followed by IDServicio and IDEvento.
     */
    public String getRaffleElements(String action, String idClub, String keyParamWSUserId, String idMember, String idService, String idEvent, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, idMember, "IDServicio", idService, "IDEvento", idEvent, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * field1 and field2 go under Campo1 and Campo2; serviceId, the last argument, goes after
     * TokenID under IDServicio.
     */
    public String getReservationHoursAction(String action, String date, String idClub, String field1, String field2, String appVersion, String device, String typeApp, String token, String serviceId) {
        return get("action", action, "Fecha", date, "IDClub", idClub, "Campo1", field1, "Campo2", field2, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "IDServicio", serviceId);
    }

    /**
     * The member's reservation goes under IDReservaSocio ahead of IDClub, and the member follows
     * under the club's key name.
     */
    public String getReservationPayParams(String action, String idMemberReservation, String idClub, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDReservaSocio", idMemberReservation, "IDClub", idClub, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * IDServicio and Fecha come after TokenID, matching their place at the end of the argument
     * list.
     */
    public String getReservationsTimeTableElements(String action, String idClub, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token, String idService, String date) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "IDServicio", idService, "Fecha", date);
    }

    /**
     * Like getReservationsTimeTableElements, but ends with Tipo instead of IDServicio and Fecha.
     */
    public String getReservationsTimeTableServices(String action, String idClub, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token, String type) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "Tipo", type);
    }

    /**
     * Date and restaurant (Fecha, IDRestaurante) come before the member pair under the club's key
     * name.
     */
    public String getReservationsUserAction(String action, String idClub, String date, String idRestaurant, String keyParamWSUserId, String memberId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Fecha", date, "IDRestaurante", idRestaurant, keyParamWSUserId, memberId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The search text comes last before the trailing four, under Busqueda, URL-encoded by get().
     */
    public String getSearchMemberRaffleQuery(String action, String idClub, String idService, String keyParamWSUserId, String idMember, String idEvent, String query, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDServicio", idService, keyParamWSUserId, idMember, "IDEvento", idEvent, "Busqueda", query, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * searchFrom goes under BuscarDesde, and the name parts under Nombre, Apellido and
     * SegundoApellido; any part left null is dropped, so a search can send only the parts it has.
     */
    public String getSearchMemberServiceQuery(String action, String idClub, String groupId, String searchFrom, String name, String lastName, String secondLastName, String serviceDate, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "BuscarDesde", searchFrom, "Nombre", name, "Apellido", lastName, "SegundoApellido", secondLastName, "Fecha", serviceDate, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The smallest query here: action, IDClub and the trailing four. With all four trailing values
     * null the URL is root?action=a&IDClub=1.
     */
    public String getServerAction(String action, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Sends the key name as the value of the literal KeyParamWSUserId and no member id; the
     * delivery club and the language follow it.
     */
    public String getServerActionDelivery(String action, String keyParamWSUserId, String idClubDelivery, String language, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "KeyParamWSUserId", keyParamWSUserId, "IDClubDomicilio", idClubDelivery, "Idioma", language, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The member pair comes right after action, followed by IDReserva and IDDispositivo; deviceId
     * is separate from device, which goes under Dispositivo.
     */
    public String getServerActionDeliveryQR(String action, String keyParamWSUserId, String idMember, String idReservation, String deviceId, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, keyParamWSUserId, idMember, "IDReserva", idReservation, "IDDispositivo", deviceId, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Class and element go under IDClase and IDElemento, before the trailing four.
     */
    public String getServerActionIDElement(String action, String idClub, String idClass, String idElement, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDClase", idClass, "IDElemento", idElement, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * IDTipo goes after TokenID, since idType is the last argument.
     */
    public String getServerActionIDType(String action, String idClub, String appVersion, String device, String typeApp, String token, String idType) {
        return get("action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "IDTipo", idType);
    }

    /**
     * bagTypeId (IDTipoBolsa) goes on the wire before the user pair, although it is passed after
     * keyParamWSUserId.
     */
    public String getServerBagsAction(String action, String idClub, String keyParamWSUserId, String bagTypeId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDTipoBolsa", bagTypeId, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The member goes under the fixed IDSocio, and the key name also goes out as the value of the
     * literal KeyParamWSUserId; invoice, date and parameter go under IDFactura, Fecha and
     * Parametro.
     */
    public String getServerBillingDetailAction(String action, String idMember, String idClub, String idInvoice, String date, String keyParamWSUserId, String parameter, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDSocio", idMember, "IDClub", idClub, "IDFactura", idInvoice, "Fecha", date, "KeyParamWSUserId", keyParamWSUserId, "Parametro", parameter, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The user pair comes right after IDClub, followed by Fecha.
     */
    public String getServerDateMemberAction(String action, String idClub, String keyParamWSUserId, String userId, String date, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * id goes under ID, and the key name goes as a value under the literal KeyParamWSUserId with
     * no member id. IDElemento and IDElementoHora follow the date.
     */
    public String getServerDateReservationValidateAction(String action, String idClub, String id, String keyParamWSUserId, String date, String idElement, String idElementHour, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", id, "KeyParamWSUserId", keyParamWSUserId, "Fecha", date, "IDElemento", idElement, "IDElementoHora", idElementHour, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Turno comes right after action, ahead of IDClub. After TokenID come KeyParamWSUserId
     * (literal, with the key name as value), IDFiltro, IDFiltroElemento and TipoBusqueda, each
     * dropped when null.
     */
    public String getServerDateServiceAction(String action, String turn, String groupId, String idClub, String filterType, String serviceId, String date, String appVersion, String device, String typeApp, String token, String keyParamWSUserId, String idFilter, String idFilterElement, String typeSearch) {
        return get("action", action, "Turno", turn, "IDGrupo", groupId, "IDClub", idClub, "TipoFiltro", filterType, "IDServicio", serviceId, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "KeyParamWSUserId", keyParamWSUserId, "IDFiltro", idFilter, "IDFiltroElemento", idFilterElement, "TipoBusqueda", typeSearch);
    }

    /**
     * Tipo comes before IDClub, and the member follows under the club's key name.
     */
    public String getServerDeliveryMemberAction(String action, String type, String idClub, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Tipo", type, "IDClub", idClub, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Sends tag, the key name as the value of the literal KeyParamWSUserId, language and
     * restaurant; no member id goes out.
     */
    public String getServerDeliverySearchMemberAction(String action, String tag, String idClub, String keyParamWSUserId, String language, String idRestaurant, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Tag", tag, "IDClub", idClub, "KeyParamWSUserId", keyParamWSUserId, "Idioma", language, "IDRestaurante", idRestaurant, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idReservation is passed between device and typeApp and goes on the wire in the same spot,
     * between Dispositivo and TipoApp. The member goes under the fixed IDSocio and the place under
     * IDLugar.
     */
    public String getServerEmployeeMemberActionIdReservation(String action, String idClub, String memberId, String placeId, String appVersion, String device, String idReservation, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDSocio", memberId, "IDLugar", placeId, "AppVersion", appVersion, "Dispositivo", device, "IDReserva", idReservation, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idModule is the value paired with the name in keyParamWSUserId, as in
     * getServerSectionAction; FiltroFecha and ValorFiltro come after TokenID.
     */
    public String getServerEventSectionDateFilterAction(String action, String idClub, String keyParamWSUserId, String idModule, String idSection, String appVersion, String device, String typeApp, String token, String dateFilter, String valueFilter) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, idModule, "IDSeccion", idSection, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "FiltroFecha", dateFilter, "ValorFiltro", valueFilter);
    }

    /**
     * Document number and postal code go under NumeroDocumento and CodigoPostal.
     */
    public String getServerExchangesCitiesAction(String action, String idClub, String documentNumber, String zipCode, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "NumeroDocumento", documentNumber, "CodigoPostal", zipCode, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * clubId goes under IDClubCanje, separate from idClub; search and sort go under Busqueda and
     * Orden.
     */
    public String getServerExchangesClubesAction(String action, String idClub, String clubId, String search, String sort, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDClubCanje", clubId, "Busqueda", search, "Orden", sort, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Sends a single id under the generic name ID; getServerQueryAction builds the same query.
     */
    public String getServerMemberAction(String action, String idClub, String id, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", id, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The member goes under the fixed IDSocio and the reservation under IDReserva.
     */
    public String getServerMemberActionIdReservation(String action, String idClub, String idMember, String idReservation, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDSocio", idMember, "IDReserva", idReservation, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The agent code (CodigoAgente) goes out before the member pair, although keyParamWSUserId
     * comes first in the argument list.
     */
    public String getServerMemberAknowledgeAction(String action, String idClub, String keyParamWSUserId, String agentCode, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "CodigoAgente", agentCode, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The base member query: action, club, the user under the club's key name, then the trailing
     * four; many methods here add pairs to this layout.
     */
    public String getServerMemberUserAction(String action, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * IDModulo comes right after action, ahead of IDClub and the user pair.
     */
    public String getServerMemberUserActionModuleID(String action, String moduleId, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDModulo", moduleId, "IDClub", idClub, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idFrom goes under Desde and idSection under IDSeccion, both before IDClub; idModule is the
     * value paired with the name in keyParamWSUserId.
     */
    public String getServerMemberUserActionModuleIDSectionAction(String action, String idFrom, String idSection, String idClub, String keyParamWSUserId, String idModule, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Desde", idFrom, "IDSeccion", idSection, "IDClub", idClub, keyParamWSUserId, idModule, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The route goes under IDRuta, after the member pair.
     */
    public String getServerMemberUserActionRoute(String action, String idClub, String keyParamWSUserId, String memberId, String routeId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, memberId, "IDRuta", routeId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The tag goes under Tag after the user pair and is URL-encoded like every value.
     */
    public String getServerMemberUserActionTag(String action, String idClub, String keyParamWSUserId, String userId, String tag, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "Tag", tag, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The key name goes as a value under the literal KeyParamWSUserId; type, subType and
     * memberNumber go under Tipo, SubTipo and NumeroSocio.
     */
    public String getServerMemberUserSubModuleAction(String action, String idClub, String keyParamWSUserId, String type, String subType, String memberNumber, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "KeyParamWSUserId", keyParamWSUserId, "Tipo", type, "SubTipo", subType, "NumeroSocio", memberNumber, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The PQR number goes under NumeroPQR, after the user pair.
     */
    public String getServerPQRAction(String action, String idClub, String keyParamWSUserId, String userId, String pqrNumber, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "NumeroPQR", pqrNumber, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * pageAction under Pagina and newsId under IDNoticia come before IDClub; idModule is paired
     * with the name in keyParamWSUserId.
     */
    public String getServerPageAction(String action, String pageAction, String newsId, String idClub, String keyParamWSUserId, String idModule, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Pagina", pageAction, "IDNoticia", newsId, "IDClub", idClub, keyParamWSUserId, idModule, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Unlike getFormCarSecurityMovility, the plate (Placa) comes after IDClub and no user pair is
     * sent.
     */
    public String getServerPlateAction(String action, String idClub, String plate, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Placa", plate, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * dateFilter goes under Fecha, then the member pair, then the status under IDEstado.
     */
    public String getServerPollsDateMemberAction(String action, String idClub, String dateFilter, String keyParamWSUserId, String idMember, String statusId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Fecha", dateFilter, keyParamWSUserId, idMember, "IDEstado", statusId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * query goes under ID, so this builds the same query as getServerMemberAction.
     */
    public String getServerQueryAction(String action, String idClub, String query, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", query, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Adds to getServerQueryAction the user under the fixed IDSocio, right after ID.
     */
    public String getServerQueryActionUser(String action, String idClub, String query, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", query, "IDSocio", userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * filter goes under Filtro and idSection under IDSeccion; no module id is sent.
     */
    public String getServerQueryActionWithModule(String action, String idClub, String filter, String idSection, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Filtro", filter, "IDSeccion", idSection, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idModule is the value paired with the name in keyParamWSUserId: with the default key IDSocio
     * and idModule=7, the query holds IDSocio=7, followed by IDSeccion.
     */
    public String getServerSectionAction(String action, String idClub, String keyParamWSUserId, String idModule, String idSection, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, idModule, "IDSeccion", idSection, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Service and date go under IDServicio and Fecha, before the trailing four.
     */
    public String getServerServiceAction(String action, String idClub, String serviceId, String date, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDServicio", serviceId, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * slotTime goes under Turno, followed by the reservation's club (IDClubReserva) and the
     * reservation (IDReserva).
     */
    public String getServerServiceAssociateReservationsAction(String action, String idClub, String slotTime, String idClubReservation, String idReservation, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "Turno", slotTime, "IDClubReserva", idClubReservation, "IDReserva", idReservation, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Group, service and date go under IDGrupo, IDServicio and Fecha.
     */
    public String getServerServiceDateAction(String action, String idClub, String groupId, String serviceId, String date, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "IDServicio", serviceId, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The longest query here: the key name goes as the value of the literal KeyParamWSUserId
     * between Hora and IDElementoHora, and IDFiltro and TipoFiltro follow TokenID.
     */
    public String getServerServiceDateTurnsAction(String action, String idClub, String groupId, String elementId, String serviceId, String serviceIdAux, String date, String hour, String keyParamWSUserId, String elementHourId, String appVersion, String device, String typeApp, String token, String idFilter, String filterType) {
        return get("action", action, "IDClub", idClub, "IDGrupo", groupId, "IDElemento", elementId, "IDServicio", serviceId, "IDServicioAux", serviceIdAux, "Fecha", date, "Hora", hour, "KeyParamWSUserId", keyParamWSUserId, "IDElementoHora", elementHourId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "IDFiltro", idFilter, "TipoFiltro", filterType);
    }

    /**
     * id goes under ID, then Hora before Fecha, the reverse of the date-then-hour order most calls
     * here use.
     */
    public String getServerServiceMemberAction(String action, String idClub, String id, String hour, String date, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "ID", id, "Hora", hour, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Sends TokenGeneral and then the member under the club's key name; it has fewer pairs than
     * getDatesCaddie, which also sends IDCaddie.
     */
    public String getServiceCaddie(String action, String idClub, String tokenGeneral, String keyParamWSUserId, String idMember, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, "TokenGeneral", tokenGeneral, keyParamWSUserId, idMember, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * start goes under HoraInicio, before Telefono, while end, the last argument, goes under
     * HoraFin after TokenID and the literal KeyParamWSUserId.
     */
    public String getServiceElementAction(String action, String idClub, String idClubService, String serviceId, String date, String start, String phone, String appVersion, String device, String typeApp, String token, String keyParamWSUserId, String end) {
        return get("action", action, "IDClub", idClub, "IDClubServicio", idClubService, "IDServicio", serviceId, "Fecha", date, "HoraInicio", start, "Telefono", phone, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "KeyParamWSUserId", keyParamWSUserId, "HoraFin", end);
    }

    /**
     * The guest goes under IDInvitado and the date under Fecha before the trailing four; Hora and
     * CodigoReserva come after TokenID.
     */
    public String getServicePrevGuest(String action, String idClub, String idGuest, String date, String appVersion, String device, String typeApp, String token, String hour, String reservationCode) {
        return get("action", action, "IDClub", idClub, "IDInvitado", idGuest, "Fecha", date, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token, "Hora", hour, "CodigoReserva", reservationCode);
    }

    /**
     * Starts with TipoUsuario and the literal KeyParamWSUserId (with the key name as value), then
     * IDSubmodulo, all ahead of action.
     */
    public String getSubmodules(String userType, String keyParamWSUserId, String idSubModule, String action, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("TipoUsuario", userType, "KeyParamWSUserId", keyParamWSUserId, "IDSubmodulo", idSubModule, "action", action, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * IDModulo comes before IDClub; idDrop goes under IDBaja, and the user pair follows it.
     */
    public String getWorkAidRejectedTypesUserAction(String action, String moduleId, String idClub, String idDrop, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDModulo", moduleId, "IDClub", idClub, "IDBaja", idDrop, keyParamWSUserId, userId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * user and document go under Usuario and Documento, both URL-encoded like every value.
     */
    public String recoverPassword(String action, String user, String document, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "Usuario", user, "Documento", document, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The member under the fixed IDSocio and the key name as the value of the literal
     * KeyParamWSUserId both go out; guest, room and section go under IDInvitado, IDHabitacion and
     * IDSeccion.
     */
    public String removeHotelGuest(String action, String idMember, String idReservation, String idGuest, String idRoom, String idClub, String keyParamWSUserId, String idSection, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDSocio", idMember, "IDReserva", idReservation, "IDInvitado", idGuest, "IDHabitacion", idRoom, "IDClub", idClub, "KeyParamWSUserId", keyParamWSUserId, "IDSeccion", idSection, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * idAuth goes under IDAutorizacion and the member under the fixed IDSocio.
     */
    public String schoolDeletePwd(String action, String idAuth, String memberId, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDAutorizacion", idAuth, "IDSocio", memberId, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The key name goes as the value of the literal KeyParamWSUserId, followed by the student
     * (IDEstudiante) and the member (IDSocio).
     */
    public String schoolValidatePwd(String action, String keyParamWSUserId, String idStudent, String idMember, String idClub, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "KeyParamWSUserId", keyParamWSUserId, "IDEstudiante", idStudent, "IDSocio", idMember, "IDClub", idClub, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The action is fixed. validation leads under Validacion, and the delivery, under IDDomicilio,
     * comes after the literal KeyParamWSUserId.
     */
    public String validatePayDelivery(String validation, String idMember, String identifier, String idClub, String keyParamWSUserId, String idDelivery, String appVersion, String device, String typeApp, String token) {
        return get("action", "validapagodomicilio", "Validacion", validation, "IDSocio", idMember, "Identificador", identifier, "IDClub", idClub, "KeyParamWSUserId", keyParamWSUserId, "IDDomicilio", idDelivery, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The action is fixed, as in validatePayDelivery; the member goes under IDSocio and the event
     * under IDEvento.
     */
    public String validatePayEvent(String validation, String idMember, String idClub, String idEvent, String appVersion, String device, String typeApp, String token) {
        return get("action", "validapagoevento", "Validacion", validation, "IDSocio", idMember, "IDClub", idClub, "IDEvento", idEvent, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The caller's action comes second, after Validacion; the query matches validatePayReservation
     * pair for pair.
     */
    public String validatePayHotel(String validation, String action, String idClub, String idReservation, String appVersion, String device, String typeApp, String token) {
        return get("Validacion", validation, "action", action, "IDClub", idClub, "IDReserva", idReservation, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * Same pairs and order as validatePayHotel; only the action passed in tells the two requests
     * apart.
     */
    public String validatePayReservation(String validation, String action, String idClub, String idReservation, String appVersion, String device, String typeApp, String token) {
        return get("Validacion", validation, "action", action, "IDClub", idClub, "IDReserva", idReservation, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

    /**
     * The ticket id goes under IDTalonera, after the user pair.
     */
    public String validateTicketBuy(String action, String idClub, String keyParamWSUserId, String userId, String ticketId, String appVersion, String device, String typeApp, String token) {
        return get("action", action, "IDClub", idClub, keyParamWSUserId, userId, "IDTalonera", ticketId, "AppVersion", appVersion, "Dispositivo", device, "TipoApp", typeApp, "TokenID", token);
    }

}
