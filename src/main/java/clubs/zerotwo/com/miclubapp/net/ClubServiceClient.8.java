package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelDate;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient {

    /* Request parameter names and server actions */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverActionAvailableDatesHotel = "getfechasdisponibleshotel";
    String serverActionMemberNotification = "getnotificaciones";
    String serverActionCategoryClassifieds = "getcatagoriaclasificado";
    String serverActionClassifieds = "getclasificado";
    String serverActionCloseSession = "setcerrarsesion";


    String serverActionValidatePayRes = "validapagoreserva"; // reservations
    String serverActionValidatePayHotel = "validapagoreservahotel"; // hotels

    String serverContactComments = "getcalificaciondirectorio";
    String serverContactMemberComments = "getcalificaciondirectoriosocios";
    String serverGetSubmodules = "getsubmodulo";
    String serverActionWebModule = "getmodulowebview";
    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";
    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";

    /**
     * Used by the methods that take no Activity. When it is null they return null before any
     * request.
     */
    Context gContext;

    /* Json Mapper */
    private ObjectMapper mMapper = null;

    /* Rest bus server reference */
    ClubServiceRestPort proxy;

    /**
     * Inner, non-static class. Creating one needs an enclosing ClubServiceClient, but catching it
     * only needs the type.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }


    /**
     * Raised with no message or cause for any unexpected failure, not only for timeouts.
     */
    public class TimeOutException extends Exception {
    }


    /**
     * Reads the current member from the shared gContext. Returns null when gContext is unset, the
     * body is empty or unparseable, or data is missing. Throws ServerDataException with the server
     * message when status is false.
     */
    public List<ClubHotelDate> getAvailableHotelDates(ClubHotelResType type) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) {
            return null;
        }

        // The cast and the member lookup run outside the try. A failure here reaches the caller as
        // is, not wrapped as TimeOutException.
        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        String idMember = clubContext.getMemberInfo(null).idMember;

        String userRole = "";
        // Only the two known types are forwarded, matched without regard to case and sent in this
        // spelling, so "PASADIA" becomes "Pasadia". A null type or any other value sends an empty
        // role.
        if (type != null && type.type != null) {
            if (type.type.equalsIgnoreCase("Estadia")) {
                userRole = "Estadia";
            } else if (type.type.equalsIgnoreCase("Pasadia")) {
                userRole = "Pasadia";
            } else {
                userRole = "";
            }
        }

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getHotelAvailableDates(serverActionAvailableDatesHotel, clubContext.getCurrentIdClub(), userRole,
                    clubContext.getKeyParamWSUserId(), idMember, "49", serverDeviceValue, clubContext.getUserType(),
                    tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubHotelDate>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelDate>>>() {
                    });
                    // Here a true status with null data is not an error. It falls through to the
                    // final return null.
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            // JsonProcessingException is a subclass of IOException, so this catch must stay above
            // the IOException one or the code will not compile. A malformed body is only logged,
            // and the method then returns null instead of throwing.
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // Anything else, including runtime exceptions from the proxy or TokenHelper, reaches
            // the caller as a TimeOutException with neither message nor cause.
            throw new TimeOutException();
        }
        return null;
    }


    /**
     * Returns data exactly as parsed, which can be null even when status is true.
     */
    public List<ClubNotification> getNotificationsUser(Activity activity, String userType) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {
            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getServerMemberAction(serverActionMemberNotification, clubContext.getCurrentIdClub(),
                    userType, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubNotification>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
                    });

                    if (!serverResponse.status) {
                        // The message is serverErrorResponse, a space, then the server message.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Sends a pay action as a form POST. params is filled in place with club, version, device, app
     * type, token, language and session values. MultiValueMap.add appends, so passing the same map
     * twice sends each of these keys twice. This is the only call here that adds LANG and
     * TokenSesion.
     */
    public ClubServerResponse sendPostPayAction(Context activity, MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        try {

            String tokenid = TokenHelper.getToken(this);
            // activity is not checked for null. A null context fails inside the try and surfaces
            // as TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplicationContext()).getContext();

            // Added in this order after whatever the caller already put in params, and sent
            // together in one POST.
            params.add("IDClub", clubContext.getCurrentIdClub());
            // Every request in this class passes the same version literal "49", so changing it
            // means changing all of them.
            params.add(serverAppVersion, "49");
            params.add(serverDevice, serverDeviceValue);
            params.add(serverTypeApp, clubContext.getUserType());
            params.add("TokenID", tokenid);
            params.add("LANG", clubContext.getCurrentLocaleLanguage());
            params.add("TokenSesion", clubContext.getSessionToken());

            String response = proxy.setServerPost(params);

            if (!TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<PayReservationRes> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<PayReservationRes>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                    return serverResponse;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Unlike the hotel and notification calls, a true status with null data is treated as a server
     * error here.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity activity, String userType) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getServerMemberUserAction(serverActionCategoryClassifieds, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userType, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClassifiedCategory>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * idCategory, code, idMember and lastIndex are forwarded unchanged. Returns the list, or
     * throws ServerDataException when status is false or data is null.
     */
    public List<Classified> getClassifieds(Activity activity, String code, String idCategory, String idMember, String lastIndex) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getClassified(serverActionClassifieds, clubContext.getCurrentIdClub(),
                    idCategory, code, idMember, clubContext.getKeyParamWSUserId(), lastIndex,
                    "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<Classified>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Classified>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Parsed with a raw type, so data stays untyped. The whole response is returned so callers can
     * read status and message.
     */
    public ClubServerResponse closeSession(Activity activity, String userType) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getServerMemberUserAction(serverActionCloseSession, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userType, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<?> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The validatePay* calls never check status and declare no ServerDataException. Callers must
     * read status and message from the returned response.
     */
    public ClubServerResponse validatePayReservation(Activity activity, String idReservation, String validation) throws IOException, TimeOutException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayReservation(validation, serverActionValidatePayRes, clubContext.getCurrentIdClub(),
                    idReservation, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Uses gContext rather than a caller's Activity and returns null if it is unset. ifIdentifier
     * is forwarded as given.
     */
    public ClubServerResponse validatePayDelivery(String idMember, String idDelivery,
                                                  String validation, String ifIdentifier) throws IOException, TimeOutException {

        if (gContext == null)
            return null;

        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayDelivery(validation, idMember, ifIdentifier, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), idDelivery, "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Uses gContext and returns null if it is unset. The response comes back unchecked for status,
     * as in the other validatePay* calls.
     */
    public ClubServerResponse validatePayEvent(String idMember, String idEvent, String validation) throws IOException, TimeOutException {
        if (gContext == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayEvent(validation, idMember,
                    clubContext.getCurrentIdClub(), idEvent,
                    "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Same flow as validatePayReservation, but sent with the hotel validation action.
     */
    public ClubServerResponse validatePayHotel(Activity activity, String idReservation, String validation) throws IOException, TimeOutException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayHotel(validation, serverActionValidatePayHotel, clubContext.getCurrentIdClub(),
                    idReservation, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Shares its proxy method with getContactMemberComments; only the action name differs. Returns
     * data as parsed, which may be null when status is true.
     */
    public List<ClubContactComment> getContactComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getContactComments(idContact, serverContactComments, clubContext.getCurrentIdClub(), "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubContactComment>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * Same request as getContactComments except for the action, so swapping the two constants
     * swaps which list comes back.
     */
    public List<ClubContactComment> getContactMemberComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getContactComments(idContact, serverContactMemberComments, clubContext.getCurrentIdClub(), "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubContactComment>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns data as parsed, which may be null when status is true. Throws ServerDataException
     * when status is false.
     */
    public List<ClubSubmodule> getSubModules(Activity activity, String userType, String idSubModule) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getSubmodules(userType, clubContext.getKeyParamWSUserId(), idSubModule, serverGetSubmodules, clubContext.getCurrentIdClub(),
                    "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubSubmodule>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Status is not checked. The server sends a list and only its first entry is used. An empty or
     * missing list yields null, whatever the status.
     */
    public ClubWebView getWebViewModuleInfo(Activity activity, String userType, String idWebModule) throws IOException, TimeOutException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getModuleMemberInfo(idWebModule, serverActionWebModule, userType, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubWebView>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubWebView>>>() {
                    });

                    // A false status with data present still returns the first entry, since only
                    // the list is inspected.
                    if (serverResponse.data != null && serverResponse.data.size() > 0) {
                        return serverResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns the list, or throws ServerDataException when status is false or data is null.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String idGuest, String clubPrefix) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getHistoryGuestv1(clubPrefix, serverActionHistoryGuestV1, idGuest,
                    clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Differs from getHistoryGuestV1 only in the proxy method and action. Null data with a true
     * status is also treated as an error.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String idGuest, String clubPrefix) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getHistoryGuestv2(clubPrefix, serverActionHistoryGuestV2, idGuest,
                    clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }


}
