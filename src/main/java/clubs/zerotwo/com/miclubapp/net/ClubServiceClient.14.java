package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club server actions. Each call builds its request from the ClubContext held by
 * the application, adds a token from TokenHelper, and parses the reply into ClubServerResponse.
 * When status is false it throws ServerDataException. For a null gContext, null mapper, empty body
 * or malformed JSON it returns null. Any other failure becomes TimeOutException.
 */
public class ClubServiceClient {
    private ObjectMapper mMapper;
    Context gContext;
    ClubServiceRestPort proxy;

    /**
     * Inner and non-static, so it is created only from an instance of this client. It carries no
     * message because it stands in for every unexpected exception, not only timeouts.
     */
    public class TimeOutException extends Exception {

    };

    /**
     * Form keys used in sendCreateObject. The other calls pass the same values positionally to the
     * proxy.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    /**
     * Sent as the device value in every request.
     */
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";

    /**
     * Thrown when the server answers with status false. The message is the one the server sent.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }


    /**
     * Action names are passed to the proxy exactly as the server expects them. Their spelling must
     * not change.
     */
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";

    /**
     * Both guest actions go through getGuestAccess2Action and differ only in this action name and
     * the response type.
     */
    String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";

    /**
     * Posts the caller's form fields plus club, device, user type, token, language and session
     * token, and returns the whole response wrapper rather than just its data.
     */
    public ClubServerResponse<ClubAccess2Object> sendCreateObject(Context context, MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        try {
            String token = TokenHelper.getToken(ClubServiceClient.this);
            // This method reads the club context from the context argument, not from gContext, so
            // it still runs when gContext is null.
            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // MultiValueMap.add appends rather than replaces, and the caller's map is modified in
            // place. Passing the same map twice sends every one of these keys with two values.
            map.add("IDClub", clubContext.getCurrentIdClub());
            // The same app version literal is repeated in every request in this class. Changing it
            // means changing every call site.
            map.add(serverAppVersion, "49");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, clubContext.getUserType());
            map.add("TokenID",token);
            map.add("LANG",clubContext.getCurrentLocaleLanguage());
            map.add("TokenSesion", clubContext.getSessionToken());
            String response = proxy.setServerPost( map);
            // A null mapper or an empty body gives null, the same result as malformed JSON, so
            // callers cannot tell these cases apart.
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<ClubAccess2Object> clubServerResponse = mMapper.readValue( response,
                        new TypeReference<ClubServerResponse<ClubAccess2Object>>() {
                        });
                // A false status becomes ServerDataException carrying the server's message. It is
                // rethrown below unchanged, not turned into TimeOutException.
                if(!clubServerResponse.status){
                    throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);
                }
                return clubServerResponse;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException sde){
            throw sde;
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Returns the first store configuration for the current member, or null when there is none.
     */
    public StoreConfig getConfigBag( String actionUrl)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            // These lines sit outside the try, so a cast failure or a failure in getMemberInfo
            // propagates as is instead of becoming TimeOutException.
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // getMemberInfo(null) must return a member here, or the read of idMember fails before
            // the try.
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                // A token is fetched for every request, and fetching it is inside the try, so any
                // failure here becomes TimeOutException.
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( actionUrl, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<StoreConfig>> storeConfigResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<StoreConfig>>>() {
                            });
                    if(!storeConfigResponse.status){
                        throw new ServerDataException(storeConfigResponse.message);
                    }
                    // Only the first configuration entry is used. An empty or missing list returns
                    // null rather than throwing.
                    if(storeConfigResponse.data!= null && storeConfigResponse.data.size() > 0)
                        return storeConfigResponse.data.get(0);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde){
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Returns the bag places for the current member, or null when the response has no data.
     */
    public List<BagPlace> getPlacesBag(String actionUrl) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( actionUrl, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<BagPlace>> basePlacesResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<BagPlace>>>() {
                            });
                    if(!basePlacesResponse.status){
                        throw new ServerDataException(basePlacesResponse.message);
                    }
                    // A null data list gives null. An empty list is returned as is, so callers
                    // must handle both.
                    if(basePlacesResponse.data!= null)
                        return basePlacesResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde){
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists bags of the given type that match searchText. The member id is not sent.
     */
    public List<BagUser> getUserBags(String actionUrl, String bagTypeID, String searchText) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // A null search text is sent as an empty string, so the request always carries a value
            // in that position.
            String userID = (searchText == null)? "": searchText;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerBagsAction( actionUrl, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        bagTypeID, userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<BagUser>> basePlacesResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<BagUser>>>() {
                            });
                    if(!basePlacesResponse.status){
                        throw new ServerDataException(basePlacesResponse.message);
                    }
                    if(basePlacesResponse.data!= null)
                        return basePlacesResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Fetches pending vacation requests of the given type for approval by the current member.
     */
    public List<VacationAppovalRequest> getVacationsRequest( String vacationTypeId) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                // This endpoint has its own proxy method because it carries the vacation type id
                // in addition to the member fields.
                response = proxy.getLaborApprovalVacations( serverActionGetVacationsApproval, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), userID,vacationTypeId, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<VacationAppovalRequest>> requestsResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<VacationAppovalRequest>>>() {
                            });
                    if(!requestsResponse.status){
                        throw new ServerDataException(requestsResponse.message);
                    }
                    if(requestsResponse.data!= null)
                        return requestsResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Filters offered for the vacation approval list. The request carries no parameters beyond the
     * member fields.
     */
    public List<ClubFilter> getVacationsFilters( ) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( serverActionGetVacationsApprovalFilter, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), userID,"49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubFilter>> requestsResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFilter>>>() {
                            });
                    if(!requestsResponse.status){
                        throw new ServerDataException(requestsResponse.message);
                    }
                    if(requestsResponse.data!= null)
                        return requestsResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    String serverActionGetSecurityCars = "getcarrosseguridadvial";

    /**
     * Security cars for the current member, or null when the response has no data.
     */
    public List<ClubSecurityCar> getSecurityCars( ) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( serverActionGetSecurityCars, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), userID,"49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubSecurityCar>> requestsResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubSecurityCar>>>() {
                            });
                    if(!requestsResponse.status){
                        throw new ServerDataException(requestsResponse.message);
                    }
                    if(requestsResponse.data!= null)
                        return requestsResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Returns the first working aid configuration for the module, or null.
     */
    public WorkingAidConfig getConfigWorkingAid( String actionUrl, String moduleID)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidConfig>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidConfig>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    // Only the first entry is returned. A null or empty list gives null, the same
                    // result as an empty body or unparsable JSON.
                    if(configResponse.data!= null && configResponse.data.size() > 0)
                        return configResponse.data.get(0);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Working aids for the module and current member. Null data gives null.
     */
    public List<WorkingAid> getWorkingAids(String actionUrl, String moduleID)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAid>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAid>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Working aid requests awaiting approval in the module.
     */
    public List<WorkingAidAppovalRequest> getWorkingAidRequest(String actionUrl, String moduleID)   throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidAppovalRequest>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidAppovalRequest>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Rejection types for the module. bajoID is passed to the proxy just after the club id.
     */
    public List<WorkingAidRejectType> getWorkingAidRejectTypes(String actionUrl, String moduleID,  String bajoID) throws IOException, TimeOutException, ServerDataException{
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getWorkAidRejectedTypesUserAction( actionUrl,moduleID, clubContext.getCurrentIdClub(), bajoID, clubContext.getKeyParamWSUserId(), userID,
                         "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidRejectType>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidRejectType>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The current member's own working aid requests in the module.
     */
    public List<WorkingAidsMyRequest> getMyWorkingAidsRequest(String actionUrl, String moduleID)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidsMyRequest>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidsMyRequest>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Suggested objects for a guest access, looked up by person, person type and access id.
     */
    public List<ClubAccess2Object> getObjectsAccess2Guest(String clubAccess2OtherPersonID,String clubAccess2OtherPersonTypeID,
                                                           String accessID) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                // This request sends neither the member id nor the web service user key. It is
                // identified by the guest person, type and access ids passed in.
                response = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2, clubAccess2OtherPersonID,clubAccess2OtherPersonTypeID,accessID, clubContext.getCurrentIdClub(),
                        "49", serverDeviceValue, clubContext.getUserType(), token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubAccess2Object>> clubServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>() {
                            });
                    if(!clubServerResponse.status){
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // Unlike the other list getters, data is returned even when it is null. A
                    // successful response without data therefore also gives null.
                    return clubServerResponse.data;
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
     * Access history for a guest, keyed by the same three ids as getObjectsAccess2Guest.
     */
    public List<ClubLogGuest> getStoryGuest2(String clubAccess2OtherPersonID, String clubAccess2OtherPersonTypeID,
                                            String accessID) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getGuestAccess2Action(serverActionGetStoryAccess2, clubAccess2OtherPersonID,clubAccess2OtherPersonTypeID,accessID, clubContext.getCurrentIdClub(),
                        "49", serverDeviceValue, clubContext.getUserType(), token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubLogGuest>> clubServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubLogGuest>>>() {
                            });
                    if(!clubServerResponse.status){
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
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
