package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service. Each getter resolves the club context, fetches a token, calls
 * one server action through proxy, and maps the JSON envelope into ClubServerResponse. A null
 * activity or context, a null or empty response, or a null mMapper yields null rather than an
 * exception.
 */
public class ClubServiceClient {

    /**
     * Thrown for any unexpected exception during a call, not only for timeouts. A
     * NullPointerException or ClassCastException also surfaces as this type. This is a non-static
     * inner class, so instances belong to a ClubServiceClient.
     */
    public class TimeOutException extends Exception {}
    /**
     * Carries the server's own message when the envelope reports failure or lacks required data.
     * Callers can show it directly.
     */
    public class ServerDataException extends Exception{
        public ServerDataException(String message){
            super(message);
        }
    }

    ClubServiceRestPort proxy;
    private ObjectMapper mMapper;

    /**
     * Keys of the form parameters used by postLocalNotifications; the getters pass the same values
     * positionally through proxy.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";

    String serverErrorResponse = "";

    ///ws actions
    String serverGetVehicles = "getvehiculoregistradosocio";
    String serverActionVotingConfig = "getconfiguracionvotacion";
    String serverActionPollConfig = "getconfiguracionencuesta";
    String serverActionFieldsAccess = "getcampoacceso";
    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";
    String actionWorkingTools = "getdotacion";
    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";
    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String setFlagsAction = "getverificaaccion";
    String serverActionGetLocalNotification = "getnoticacionlocal";
    String serverActionLabels = "getlabels";

    /**
     * Used only by getConfigContactRegister, which has no activity parameter. While this is null,
     * that method returns null.
     */
    Context gContext;



    /**
     * Returns the member's vehicles. A status of true with null data is returned as null, not
     * treated as an error.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                // A fresh token is requested on every call, before the request is sent.
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverGetVehicles, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),accountId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMemberVehicle>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns only the first config in the list. A successful status with null or empty data is
     * reported as ServerDataException, unlike the list getters.
     */
    public ClubVotingConfig getConfigVoting(Activity activity,String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionVotingConfig, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVotingConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubPollConfig getConfigPoll(Activity activity,String memberId,String pollId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                // This proxy method takes its arguments in a different order from
                // getServerMemberUserAction, with pollId and the user key first and the action
                // third.
                String response = proxy.getPollsVotings(pollId,clubContext.getKeyParamWSUserId(),memberId,serverActionPollConfig, clubContext.getCurrentIdClub(), "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPollConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollConfig>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Not tied to a member. It uses the action-only proxy call with club, version, device, user
     * type and token.
     */
    public  List<ClubField> getFieldsEntryEmployee(Activity activity) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null){
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try{
                String tokenId = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverActionFieldsAccess, clubContext.getCurrentIdClub(),
                        "49",serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubField>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubDiagnosic> getDiagnosic(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),accountId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubDiagnosic>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Resolves the club context from gContext's application context instead of an activity. This
     * lets it run where no activity is at hand.
     */
    public ClubContactRegConfig getConfigContactRegister(String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (gContext!=null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactRegConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                        });
                        // Requires at least one entry and returns only the first. An empty list
                        // throws with the bare server message, without the serverErrorResponse
                        // prefix the other single-config getters use.
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public  List<ClubWorkingToolResponse> getWorkingTools(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null){
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try{
                String tokenId = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(actionWorkingTools,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),
                        accountId,"49",serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubWorkingToolResponse>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }  catch (ServerDataException e){
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);

                    }
                }
            }  catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubScorePollResponse> getScorePoll(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetScorePoll, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),accountId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollResponse>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            }  catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * routeId goes in the position before memberId for this proxy method; getPersonsRoute passes
     * them in the opposite order to its own proxy method. Keep each argument order tied to its
     * proxy signature.
     */
    public List<ClubRoute> getRoutes(Activity activity,String routeId,String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserActionTag(serverActionGetRoutes, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),routeId,memberId,"49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        });
                        // Unlike most list getters, null data here counts as a failure and throws
                        // ServerDataException even when status is true.
                        if (clubServerResponse.status && clubServerResponse.data!=null) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubRoute> getPersonsRoute(Activity activity,String memberId,String routeId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId,routeId,"49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data!=null) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Takes a plain Context so it can be called without an activity. The application context is
     * cast to ClubApplication, so a non-ClubApplication context surfaces as TimeOutException.
     */
    public List<ClubLocalNotification> getLocalNotification(Context context,String userId) throws  IOException,TimeOutException,ServerDataException
    {
        if (context!=null) {
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetLocalNotification, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),userId,"49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLocalNotification>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Reports the given notifications to the server in one POST and returns the per-notification
     * flags. No null check is made on context or notifications: either being null throws inside
     * the try and surfaces as TimeOutException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context context,List<ClubLocalNotification> notifications) throws IOException,TimeOutException,ServerDataException{
        try {
            String authToken = TokenHelper.getToken(this);
            // Resolved inside the try, so a failed cast or missing application context is reported
            // as TimeOutException like any other unexpected error.
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
            MultiValueMap<String, Object> params;
            params = new LinkedMultiValueMap<String, Object>();
            params.add("action", setFlagsAction);
            // build a JSON-style array of the notification values
            String jsonId = "[";
            // Values are joined unquoted with commas between them. Values 3 and 7 give "[3,7]",
            // and an empty list gives "[]", which is still sent.
            for(ClubLocalNotification notifTmp: notifications){
                // A comma is added before every element except the first, detected by the buffer
                // still holding only the opening bracket.
                if (!jsonId.equals("["))
                    jsonId += ",";
                jsonId += notifTmp.getNotificationValue();
            }
            jsonId += "]";
            // The member id is sent under the per-club key name from the context rather than a
            // fixed key.
            params.add(clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
            params.add("IDNotificacion", jsonId);
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "49");
            params.add(serverDevice, serverDeviceValue);
            params.add(serverTypeApp, clubContext.getUserType());
            params.add("TokenID", authToken);
            // This POST also sends language and session token, which the GET actions above do not
            // pass.
            params.add("LANG", clubContext.getCurrentLocaleLanguage());
            params.add("TokenSesion", clubContext.getSessionToken());
            String response = proxy.setServerPost(params);

            // An empty reply or a missing mapper falls through to return null.
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<ClubResponseFlagNotification> clubServerResponse = mMapper.readValue(response,new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>(){});
                // A failed status or missing data returns null here instead of throwing
                // ServerDataException, so callers cannot tell it apart from an empty reply.
                if (clubServerResponse.status && clubServerResponse.data != null)
                    return clubServerResponse.data.respNot;
                else return null;
            }
        }  catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            throw new ServerDataException("La respuesta est\u00e1 mal formateada");
        }  catch (ServerDataException e){
            throw e;
        }
        catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Always returns null; its effect is saving the labels. Every exception is caught and logged
     * or ignored, so callers learn of no failure.
     */
    public ClubServerResponse getLabelsApp(Activity activity){
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverActionLabels, clubContext.getCurrentIdClub(),
                        "49",serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Parsed with the raw ClubServerResponse type only to check status and
                        // data. The stored content is the unparsed response string.
                        ClubServerResponse clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data!=null) {
                            // The whole raw response is written, envelope included, so
                            // LabelManager must read that same format back.
                            LabelManager.getInstance().saveFile(activity, response);

                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {

            } catch (Exception e) {
                Log.d("EXCEPTION",e.toString());
            }
        }
        return null;
    }

}
