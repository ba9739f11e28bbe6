package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service. Each call reads the club context, gets a token, sends an action
 * name through proxy and unwraps a ClubServerResponse. A method returns null when its Activity or
 * context is null, the response is empty, mMapper is null or the JSON does not parse. It throws
 * ServerDataException when status is false, passes IOException through, and turns anything else
 * into TimeOutException.
 */
public class ClubServiceClient {
    /**
     * While null, every method skips parsing and returns null even if the server answered.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    Context gContext;

    //Variables serviciso
    String serverAppVersion = "AppVersion";
    /**
     * Form field names used only in getToken; the other calls pass the same values positionally to
     * proxy.
     */
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";

    ///get
    String serverActionMemberReservations = "getreservasocio";
    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";

    ///ingraesar contratista
    String serverActionVerifyDocument = "getinvitadodocumento";

    //get Satates
    String serverActionGetPQRStates = "getestadopqr";

    //Schedules
    String serverActionSchedule = "getagenda";


    //mailroom
    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia" ;
    String userToken = "YOUR_TOKEN_USER";
    String pwdToken = "YOUR_TOKEN_PASSWORD";
    String actionGetToken = "gettoken";
    String serverGetMailConfig = "getconfiguracioncorrespondencia";


    //news config
    String serverActionGetNewsConfig = "getconfiguracionnoticias";
    // clasificados configuration
    String serverClassifiedConfig = "getconfiguracionclasificado";

    //////Guest
    //pre-check
    String serverActionSearchTag = "getpresalida";
    //GetConfiguracionInvitadosV1
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";


/**
 * A non-static inner class, so an instance needs an enclosing ClubServiceClient. It is thrown for
 * any unexpected failure, not only timeouts.
 */
public class TimeOutException extends Exception {
    public TimeOutException() {
        super();
    }
}

/**
 * Carries the server's message when status is false or required data is missing. The message is
 * null if the server sent none.
 */
public class ServerDataException extends Exception {
    public ServerDataException(String message) {
        super(message);
    }
}


public List<ClubHistoryGuest> getHistoryContractor (Activity appActivity, String numberDocIdentity, String idAccount) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        // This cast runs before the try. A ClassCastException here escapes as is rather than
        // becoming TimeOutException.
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            // The token is fetched inside the try, so its failures go through the same catch chain
            // as the request.
            String xTocken = TokenHelper.getToken(this);
            // The literal in this position matches the value sent under serverAppVersion in
            // getToken.
            String response =  this.proxy.getHistoryContractors(idAccount, serverActionHistoryContractors, numberDocIdentity, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubHistoryGuest>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {});
                if (!myReservation.status) throw new ServerDataException(myReservation.message);
                // Null data is an error here, whereas verifyDocument hands null data back to the
                // caller.
                if (myReservation.data == null) throw new ServerDataException(myReservation.message);
                return myReservation.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }
        catch (IOException e) {
            throw e;
            }
        catch (ServerDataException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
        }

    // Reached when appActivity is null, the response is empty, mMapper is null, or the JSON failed
    // to parse.
    return null;
    }


public ClubAccessResponse verifyDocument (Activity appActivity, String documentNumber) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            String xTocken = TokenHelper.getToken(this);
            String response =  this.proxy.getGuestDocument(serverActionVerifyDocument, documentNumber, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<ClubAccessResponse> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                if (!myReservation.status) throw new ServerDataException(myReservation.message);
                // May be null even when status is true.
                return myReservation.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
                }
    return null;
    }

/////   PQR TIPO DE ESTADO    //////
public List<ClubPQRState> getPQRStates (Activity appActivity) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            String xTocken = TokenHelper.getToken(this);
            String response = this.proxy.getServerAction(serverActionGetPQRStates, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);
            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubPQRState>> stateResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {});
                if (!stateResponse.status)
                    throw new ServerDataException(stateResponse.message);
                return stateResponse.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (IOException e) {
            throw e;
           }
        catch (ServerDataException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
    }
    return null;
}

///Consulto la agenda
    public List<ClubSchedule> getSchedule (Activity appActivity, String startDate, String endDate) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            clubs.zerotwo.com.miclubapp.ClubContext clubContext = ((clubs.zerotwo.com.miclubapp.ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                // Dates are forwarded as given, with no format check here.
                String response =  this.proxy.getServerDateMemberAction(serverActionSchedule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),startDate,endDate,"49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubSchedule>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {});
                    if (!myReservation.status) throw new ServerDataException(myReservation.message);
                    return myReservation.data;
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

//Metodo para comsumir mis reservas segun id
    public ClubMyReservation getReservationEmployeeById (Activity appActivity, String memberId, String placeId, String reservationId) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                String response =  this.proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(), memberId, placeId,"49", serverDeviceValue,reservationId, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
                    // Only the first reservation is returned. A missing or empty list fails with
                    // the server's message instead of returning null.
                    if (!myReservation.status || myReservation.data == null || myReservation.data.size() <= 0 ) throw new ServerDataException(myReservation.message);
                    return myReservation.data.get(0);
                    }
                }

            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

public ClubMailResponse getMails (Activity appActivity, String memberId, String mailId) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();
        try {
            String xTocken = TokenHelper.getToken(this);
            String response;
            // With a mail id, the single mail is looked up by id; otherwise by club user and
            // member. Both replies are parsed as a list and only the first entry is returned.
            if (!TextUtils.isEmpty(mailId))
                response = this.proxy.getServerQueryAction(serverGetMail, clubContext.getCurrentIdClub(), mailId, "49", serverDeviceValue, clubContext.getUserType(), xTocken);
            else
                response = this.proxy.getServerMemberUserAction(serverGetMail, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubMailResponse>> detailResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {});
                // An empty list is an error, so a caller never gets null from a successful status.
                if (!detailResponse.status || detailResponse.data == null || detailResponse.data.size() <= 0)
                    throw new ServerDataException(detailResponse.message);
                return detailResponse.data.get(0);
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (IOException e) {
            throw e;
            }
        catch (ServerDataException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
        }
    return null;
    }


public List<ClubMailType> getMailTypes (Activity appActivity) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            String xTocken = TokenHelper.getToken(this);
            String response = this.proxy.getServerAction(serverGetMailTypes, clubContext.getCurrentIdClub(),"49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubMailType>> typesResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {});
                if (!typesResponse.status) throw new ServerDataException(typesResponse.message);
                // Returned as parsed, so a true status with no data yields null.
                return typesResponse.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (IOException e) {
            throw e;
            }
        catch (ServerDataException e) {
            throw e;
           }
        catch (Exception e) {
            throw new TimeOutException();
            }
            }
    return null;
    }


public List<ClubPollResponse> getPollsUser  (Activity appActivity, String memberId, String idPoll, String idTypePoll) throws IOException, TimeOutException, ServerDataException {
    if (appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();
        try {
            String xAccessToken = TokenHelper.getToken(this);
            String response = this.proxy.getPollsVotings(idTypePoll, clubContext.getKeyParamWSUserId(), memberId, idPoll, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xAccessToken);
            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubPollResponse>> voteResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {       });
                if (!voteResponse.status) throw new ServerDataException(voteResponse.message);
                return voteResponse.data;
                }
            }
            catch (JsonProcessingException e) {
                 Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw new TimeOutException(); }
                }
            return null;
            }

    /**
     * Requests the access token with a form POST. Unlike the other calls, it takes the ClubContext
     * directly, needs no Activity, and sends LANG. A null clubContext throws NullPointerException
     * inside the try and surfaces as TimeOutException.
     */
    public ClubToken getToken(ClubContext clubContext) throws IOException, TimeOutException, ServerDataException {
        try {
            // LinkedMultiValueMap keeps insertion order, so fields go out in the order added. add
            // appends, so adding a key twice sends it twice.
            MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            params.add("Usuario", this.userToken);
            params.add("Clave", this.pwdToken);
            params.add("action", this.actionGetToken);
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(this.serverAppVersion, "49");
            params.add(this.serverDevice, serverDeviceValue);
            params.add(this.serverTypeApp, clubContext.getUserType());
            params.add("LANG", clubContext.getCurrentLocaleLanguage());

            String response = this.proxy.setServerPost(params);
            if ( !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubToken>> voteResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubToken>>  >() {       });
                // If data is an empty list, get(0) throws IndexOutOfBoundsException, and the last
                // catch turns it into TimeOutException rather than this exception. A rejected
                // token always carries the fixed message "Unathorized", never the server's.
                if (!voteResponse.status || voteResponse.data == null || voteResponse.data.get(0) == null) throw new ServerDataException("Unathorized");
                return voteResponse.data.get(0);
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (ServerDataException e) {
            throw e;
            }
        catch (IOException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
        // Reached on an empty response, a null mapper or unparsable JSON. The caller then gets
        // neither a token nor an exception.
        return null;
        }

    public ClubMailConfig getMailConfig (Activity appActivity) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                String response = this.proxy.getServerAction(serverGetMailConfig, clubContext.getCurrentIdClub(),"49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubMailConfig>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {});
                    // The config is the first list entry; a missing or empty list is treated as a
                    // server error.
                    if (!myReservation.status || myReservation.data == null || myReservation.data.size() <= 0) throw new ServerDataException(myReservation.message);
                    return myReservation.data.get(0);
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
        }

/**
 * Uses the default news config action and an empty module id.
 */
public ClubNewsConfig getConfigNews (String idFrq) throws IOException, TimeOutException, ServerDataException {
        return this.getConfigNews(idFrq, "", "");
        }
public ClubNewsConfig getConfigNews (String idFrq, String actionP, String frqID) throws IOException, TimeOutException, ServerDataException {
    // Works from gContext rather than an Activity. When gContext is null it returns null without
    // sending a request.
    if(this.gContext != null) {
        // The cast runs outside the try, so a failure here is not turned into TimeOutException.
        ClubContext clubContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext();

        try {
            // A null or empty actionP falls back to the news config action. frqID is passed on
            // unchanged, even when empty.
            String action = TextUtils.isEmpty(actionP)? serverActionGetNewsConfig : actionP;
            String xTocken = TokenHelper.getToken(this);
            String response = this.proxy.getServerMemberUserActionModuleID(action, frqID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idFrq, "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubNewsConfig>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {});
                if (!myReservation.status || myReservation.data == null || myReservation.data.size() <= 0) throw new ServerDataException(myReservation.message);
                return myReservation.data.get(0);
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
        }
    return null;
    }

// clasificados configuration
public ClassifiedConfig getClasifiedConfiguration (Activity appActivity, String memberId) throws IOException, TimeOutException, ServerDataException {
        if (appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                String response = this.proxy.getServerMemberUserAction(serverClassifiedConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "49", serverDeviceValue, clubContext.getUserType(), xTocken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClassifiedConfig>> typesResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {});
                    if (!typesResponse.status) throw new ServerDataException(typesResponse.message);
                    // Unlike the other config calls here, a missing or empty list returns null
                    // instead of throwing.
                    if (typesResponse.data != null && typesResponse.data.size() > 0) return typesResponse.data.get(0);
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

//////Search Guest
    //pre-check
    public ClubAccessResponse searchGuest (Activity appActivity, String tag, String userId) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                // The tag and userId are forwarded as given; no empty check is made here.
                String response = this.proxy.getServerQueryActionUser(serverActionSearchTag, clubContext.getCurrentIdClub(), tag, userId,"49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<ClubAccessResponse> resp = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                    if (!resp.status) throw new ServerDataException(resp.message);
                    // May be null even when status is true.
                    return resp.data;
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

    //GetConfiguracionInvitadosV1
    public ConfigGuestV1 getConfigGuestV1 () throws IOException, TimeOutException, ServerDataException {
        // Like getConfigNews, this depends on gContext being set, and returns null without a
        // request otherwise.
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String xTocken = TokenHelper.getToken(this);
                String response = this.proxy.getServerAction(serverGetCofigGuest, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // Parsed as a single object, not a list, unlike most config calls in this
                    // class.
                    ClubServerResponse<ConfigGuestV1> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<ConfigGuestV1>>() {});
                    if (!myReservation.status) throw new ServerDataException(myReservation.message);
                    return myReservation.data;
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
                }

        return null;
        }

}
