package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGeneralFilter;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Client that talks to the club server.
// The methods here request configuration data and lists from the server, parse
// the JSON replies, and translate failures into the exceptions declared below.
public class ClubServiceClient {

    /**
     * All requests go through this port. Its calls return the reply as a String, which is parsed
     * here as JSON.
     */
    ClubServiceRestPort proxy;
    Context gContext;
    /**
     * When this is null, every method skips parsing and returns null.
     */
    private ObjectMapper mMapper;

    String serverDeviceValue = "Android";
    /**
     * In the list getters, this value and a space are put in front of the server message.
     */
    String serverErrorResponse = "";

    String serverActionGetConfigPQR = "getconfiguracionpqr";

    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";

    String serverActionGetReservationConfig = "getconfiguracionreservas";

    String serverActionGetReservationsCategories = "getcategoriasreservas";
    String serverActionGetClubesAsociatedReservations = "getclubesasociadosreserva";

    String serverActionGetConfigRequestCaddies = "getconfiguracioncaddies";

    String serverActionGetClubesRequestCaddies = "getclubescaddies";
    String serverActionGetEmployeeClubesRequestCaddies = "getclubesagendacaddies";

    /**
     * This is an inner, non-static class, so code outside this client needs a client instance to
     * create one. It carries the message sent by the server.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String pException) {
            super(pException);
        }
    }

    /**
     * Carries no message or cause. It stands for any unexpected failure inside a request, not only
     * a timeout.
     */
    public class TimeOutException extends Exception { }

    /**
     * Fetches the PQR configuration for the current member and club. Returns null when there is no
     * context, no reply or no data, or when the reply cannot be parsed.
     */
    public ClubPQRConfig getPQRConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            // getApplicationContext() must return a ClubApplication. Any other application class
            // fails this cast outside the error translation.
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This line sits outside the try. An exception from the context lookup or from reading
            // idMember therefore reaches the caller as it is, not as TimeOutException. The same
            // holds in every method below.
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetConfigPQR, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                // Nothing is parsed when the reply is null or empty, or when no mapper is set. In
                // those cases the method returns null without throwing.
                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    // The anonymous TypeReference keeps the full generic type, so Jackson builds
                    // data as the named class rather than a plain map. The cast below depends on
                    // this.
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<ClubPQRConfig>>() { });

                    // A reply with status false becomes a ServerDataException carrying the
                    // server's message, and the catch below rethrows it unchanged.
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (ClubPQRConfig)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                // Jackson's JsonProcessingException extends IOException, so this clause has to
                // stay ahead of the IOException one. A malformed or mismatched reply is only
                // logged here, and the method then falls through to return null instead of
                // throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Anything else thrown inside the try is reported as TimeOutException, and its
                // original cause and message are dropped. This covers runtime errors from the
                // token lookup, the proxy call or a failed cast.
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Asks the server whether the current user has filled in the diagnosic. It follows the same
     * null and exception rules as getPQRConfig.
     */
    public ClubDiagnosicValidation validateUserFillDiagnosic() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionValidateFillDiagnosic, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<ClubDiagnosicValidation>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (ClubDiagnosicValidation)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * pServerAction picks which directory config to fetch. The reply is a list, and only its first
     * entry is returned.
     */
    public ClubContactsConfig getConfigDirectory(String pServerAction) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(pServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubContactsConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    // The server wraps this config in a list. Only the first element is used and
                    // any further ones are ignored. Null data or an empty list ends in null.
                    if (response.data != null && ((List<ClubContactsConfig>)response.data).size() > 0) {

                        List<ClubContactsConfig> cList = ((List<ClubContactsConfig>)response.data);
                        ClubContactsConfig cItem = (ClubContactsConfig)cList.get(0);

                        return cItem;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public GalleryConfig getConfigGallery(String pServerActionMember, String pServerActionEmployee) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                // The action is chosen by role. The "Empleado" user type, compared
                // case-insensitively, uses the employee action, and any other type uses the member
                // action. A null user type throws inside the try and surfaces as TimeOutException.
                String gServerAction = pingContext.getUserType().equalsIgnoreCase("Empleado") ? pServerActionEmployee : pServerActionMember;

                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(gServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<GalleryConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && ((List<GalleryConfig>)response.data).size() > 0) {

                        List<GalleryConfig> cList = ((List<GalleryConfig>)response.data);
                        GalleryConfig cItem = (GalleryConfig)cList.get(0);

                        return cItem;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Fetches the reservation config for the current club. An empty result is treated as an error
     * here rather than returned as null.
     */
    public ClubReservationConfig getReservationConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetReservationConfig, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubReservationConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && ((List<ClubReservationConfig>)response.data).size() > 0) {

                        List<ClubReservationConfig> cList = ((List<ClubReservationConfig>)response.data);
                        ClubReservationConfig cItem = (ClubReservationConfig)cList.get(0);

                        return cItem;
                    }else{
                        // Unlike the other config getters, a successful reply with null data or an
                        // empty list is raised as ServerDataException with the server's message.
                        // This method returns null only when gContext or mMapper is null, the
                        // reply is empty, or parsing fails.
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Returns the reservation categories as the server sends them, unfiltered and in the server's
     * order.
     */
    public List<ClubSection> getSectionsReservations() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverData = proxy.getServerMemberUserAction(serverActionGetReservationsCategories, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverData != null && !TextUtils.isEmpty(serverData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverData, new TypeReference<ClubServerResponse<List<ClubSection>>>() { });

                    if (!response.status) {
                        // serverErrorResponse and a space go in front of the server message. While
                        // that field is empty, the message starts with a space.
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    // A successful reply may still carry null data. Callers get null both for that
                    // case and for every failed precondition above, but they get an empty list
                    // when the server sends one.
                    return (List<ClubSection>)response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public List<ClubAssociatedReservation> getClubesAssociatedReservations() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetClubesAsociatedReservations, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubAssociatedReservation>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubAssociatedReservation>)response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public List<ClubGeneralFilter> getFilter(String pServerAction) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(pServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubGeneralFilter>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubGeneralFilter>)response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public ClubExchangesConfig getExchangesConfig(String pServerAction) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(pServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubExchangesConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && ((List<ClubExchangesConfig>)response.data).size() > 0) {

                        List<ClubExchangesConfig> cList = ((List<ClubExchangesConfig>)response.data);
                        ClubExchangesConfig cItem = (ClubExchangesConfig)cList.get(0);

                        return cItem;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * pNroDocumento is sent in place of the member id from the context.
     */
    public List<ClubExchangeCountry> getCountriesClubExchanges(String pServerAction, String pNroDocumento, String pCountryZip) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String cityZipCode;

            // A null zip is treated as empty, so both null and "" take the request without a zip.
            if (pCountryZip == null) {
                cityZipCode = "";
            } else {
                cityZipCode = pCountryZip;
            }

            try {
                String gToken = TokenHelper.getToken(this);
                String serverData;

                // Without a zip, the plain member action is called with the document number. With
                // a zip, it is sent as an extra parameter. Neither request sends the member id
                // from the context.
                if (TextUtils.isEmpty(cityZipCode)) {
                    serverData = proxy.getServerMemberAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }
                else{
                    serverData = proxy.getServerExchangesCitiesAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, cityZipCode, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }

                if (serverData != null && !TextUtils.isEmpty(serverData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverData, new TypeReference<ClubServerResponse<List<ClubExchangeCountry>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubExchangeCountry>)response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    public List<ClubExchangeCity> getCitiesClubExchanges(String pServerAction, String pNroDocumento, String pCountryZip) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String cityZipCode;

            if (pCountryZip == null) {
                cityZipCode = "";
            } else {
                cityZipCode = pCountryZip;
            }

            try {
                String gToken = TokenHelper.getToken(this);
                String serverData;

                // This uses the same branching as for countries: an empty or null zip drops the
                // zip parameter.
                if (TextUtils.isEmpty(cityZipCode)) {
                    serverData = proxy.getServerMemberAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }
                else{
                    serverData = proxy.getServerExchangesCitiesAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, cityZipCode, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }

                if (serverData != null && !TextUtils.isEmpty(serverData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverData, new TypeReference<ClubServerResponse<List<ClubExchangeCity>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubExchangeCity>)response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * The caddies config arrives as a single object, not wrapped in a list.
     */
    public CaddiesRequestConfig getCaddiesConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetConfigRequestCaddies, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<CaddiesRequestConfig>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (CaddiesRequestConfig)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Returns the clubs available for caddie requests, using the action that matches the user's
     * role.
     */
    public List<CaddiesRequestClubes> getClubesCaddies() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String gServerActionByRole = serverActionGetClubesRequestCaddies;

                // This follows the same role rule as the gallery config: only the "Empleado" user
                // type, in any letter case, switches to the employee clubs action.
                if(pingContext.getUserType().equalsIgnoreCase("Empleado"))
                    gServerActionByRole = serverActionGetEmployeeClubesRequestCaddies;

                String serverJsonData = proxy.getServerMemberUserAction(gServerActionByRole, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<CaddiesRequestClubes>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (List<CaddiesRequestClubes>)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }
}
