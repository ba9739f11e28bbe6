package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservationWaitingList;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Sends requests to the club server and reads back the member, reservation,
 * event and PQR data from the responses.
 */
public class ClubServiceClient {
    /**
     * Every request in this class goes through this port. It is not assigned in this class, so it
     * must be set before any call. A null port fails inside the try blocks and reaches callers as
     * TimeOutException.
     */
    ClubServiceRestPort proxy;

    /**
     * This is a non-static inner class, so outside code needs a client instance to create one. It
     * is thrown when the server answers with a false status, and it carries the server's message.
     */
    public class ServerDataException extends Exception {


        public ServerDataException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * The catch-all in each method throws this, so it stands for any unexpected failure, such as a
     * null value, a failed cast or an empty list, and not only a timeout.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Methods that take no Context or Activity read this. When it is null they send nothing and
     * return null, and the general-parameter helpers return an empty map.
     */
    Context gContext;

    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    /**
     * These are action names sent to the server. They are used exactly as written.
     */
    String serverActionMemberReservations = "getreservasocio";
    String serverActionmMemberReservationsWaitingList = "getlistaesperareservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";
    String serverActionGetPQRTypes = "gettipopqr";
    String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
    String serverActionAssociatedReservations = "getreservaasociada";

    /**
     * These are the parameter key names for the general fields, not their values.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";

    /**
     * Every parse checks this first. When it is null, a non-empty body is ignored and the method
     * returns null.
     */
    private ObjectMapper mMapper;

    /**
     * Posts the caller's parameters plus the general club fields, taken from the given context
     * rather than gContext. Returns the parsed response when the status is true. Returns null when
     * the body is empty, the mapper is null or the JSON fails to parse. A false status throws
     * ServerDataException.
     */
    public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap parameters) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;

        try {

            String strResponse;
            String tokenID;
            // The token is fetched before any context value, and its checked failures go to the
            // catch clauses below.
            tokenID = TokenHelper.getToken(this);

            //Obtener el contexto
            ClubApplication clubApplication = (ClubApplication) context.getApplicationContext();
            // The cast above is inside the try, so an application that is not a ClubApplication
            // ends as TimeOutException.
            ClubContext clubContext = clubApplication.getContext();

            String currentIdClub = clubContext.getCurrentIdClub();

//general club
            parameters.add("IDClub", currentIdClub);
            // add appends to any values the caller already put under these keys, so duplicates are
            // sent rather than replaced. The app version value is repeated in every request of
            // this class, so change all of them together.
            parameters.add(serverAppVersion, "49");
            parameters.add(serverDevice, serverDeviceValue);
            parameters.add(serverTypeApp, clubContext.getUserType());
            parameters.add("TokenID", tokenID);
            parameters.add("LANG", clubContext.getCurrentLocaleLanguage());
            parameters.add("TokenSesion", clubContext.getSessionToken());

            strResponse = proxy.setServerPost(parameters);
            if (strResponse != null && !TextUtils.isEmpty(strResponse) && mMapper != null) {

                ClubServerResponse<PayResponse> payResponse =
                        mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<PayResponse>>() {
                        });

                if (!payResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + payResponse.message);
                }
                return payResponse;
            }
        } catch (JsonProcessingException jsonError) {
            Log.d("json_Error", jsonError.toString());
        } catch (ServerDataException serverError) {
            throw serverError;
        } catch (IOException ioError) {
            throw ioError;
        } catch (Exception e) {
            throw new TimeOutException();

        }
        return response;
    }

    /**
     * Follows the same flow, but the general fields come from gContext through
     * getPostGeneralParams.
     */
    public ClubServerResponse<CaddiePreReservationResponse> sendPostPayCaddieAction(MultiValueMap parameters) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;

        try {
            String strResponse;
            // putAll replaces the caller's values for any shared key, unlike the add calls in the
            // other post methods. If the general map comes back empty, the request goes out
            // without those fields.
            parameters.putAll(getPostGeneralParams());
            strResponse = proxy.setServerPost(parameters);
            if (strResponse != null && !TextUtils.isEmpty(strResponse) && mMapper != null) {

                ClubServerResponse<CaddiePreReservationResponse> payResponse =
                        mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<CaddiePreReservationResponse>>() {
                        });

                if (!payResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + payResponse.message);
                }
                return payResponse;

            }
        } catch (JsonProcessingException jsonError) {
            Log.d("json_Error", jsonError.toString());
        } catch (ServerDataException serverError) {
            throw serverError;
        } catch (IOException ioError) {
            throw ioError;
        } catch (Exception e) {
            throw new TimeOutException();

        }
        return response;
    }

    /**
     * Builds the general club fields from gContext and never throws. Failures are printed and
     * whatever was collected is returned, so the map can be empty (gContext is null, or the token
     * lookup fails first) or partial.
     */
    private MultiValueMap getPostGeneralParams() {
        MultiValueMap parameters = new LinkedMultiValueMap<>();
        try {
            if (gContext != null) {
                String tokenID;
                // The token is read before anything is added, so if it fails the returned map is
                // empty.
                tokenID = TokenHelper.getToken(this);

                //Obtener el contexto
                ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
                ClubContext clubContext = clubApplication.getContext();
                String currentIdClub = clubContext.getCurrentIdClub();

                //general club
                parameters.add("IDClub", currentIdClub);
                parameters.add(serverAppVersion, "49");
                parameters.add(serverDevice, serverDeviceValue);
                parameters.add(serverTypeApp, clubContext.getUserType());
                parameters.add("TokenID", tokenID);
                parameters.add("LANG", clubContext.getCurrentLocaleLanguage());
                parameters.add("TokenSesion", clubContext.getSessionToken());


            }

        } catch (JsonProcessingException jsonError) {
            Log.d("json_Error", jsonError.toString());
        } catch (ServerDataException serverError) {
            serverError.printStackTrace();
        } catch (IOException ioError) {
            ioError.printStackTrace();
        } catch (TimeOutException e) {
            e.printStackTrace();
        }
        return parameters;
    }

    /**
     * Builds the general fields plus the member id, stored under the key the context names. Any
     * exception is logged, and the map is returned anyway.
     */
    private MultiValueMap getPostGeneralUserParams() {
        MultiValueMap parameters = new LinkedMultiValueMap<>();
        try {
            if (gContext != null) {

                ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
                ClubContext clubContext = clubApplication.getContext();
                // The member info is read before anything is added, so a null member info
                // (NullPointerException here) leaves the map empty.
                String userID = clubContext.getMemberInfo(null).idMember;

                parameters.putAll(getPostGeneralParams());
                parameters.add(clubContext.getKeyParamWSUserId(), userID);
            }

        } catch (Exception jsonError) {
            Log.d("json_Error", jsonError.toString());
        }
        return parameters;
    }

    /**
     * Like sendPostAction, but it also sends the member id and takes the general fields from
     * gContext. The data is parsed as an untyped Object.
     */
    public ClubServerResponse sendPostActionUserGeneralparams(MultiValueMap parameters) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;

        try {
            String strResponse;
            parameters.putAll(getPostGeneralUserParams());
            strResponse = proxy.setServerPost(parameters);
            if (strResponse != null && !TextUtils.isEmpty(strResponse) && mMapper != null) {

                ClubServerResponse<Object> payResponse =
                        mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<Object>>() {
                        });

                if (!payResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + payResponse.message);
                }
                return payResponse;

            }
        } catch (JsonProcessingException jsonError) {
            Log.d("json_Error", jsonError.toString());
        } catch (ServerDataException serverError) {
            throw serverError;
        } catch (IOException ioError) {
            throw ioError;
        } catch (Exception e) {
            throw new TimeOutException();

        }
        return response;
    }

    /**
     * Unlike the other posts, this one never checks status. A false-status response is returned as
     * is, so the caller must test status itself. Returns null without a request when gContext is
     * null.
     */
    public ClubServerResponse sendPostGuestList(MultiValueMap parameters) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        try {
            String strResponse;
            String tokenID;
            tokenID = TokenHelper.getToken(this);

            //Obtener el contexto
            if (gContext != null) {
                ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
                ClubContext clubContext = clubApplication.getContext();
                String currentIdClub = clubContext.getCurrentIdClub();
                parameters.add("IDClub", currentIdClub);
//general club
                parameters.add(serverAppVersion, "49");
                parameters.add(serverDevice, serverDeviceValue);
                parameters.add(serverTypeApp, clubContext.getUserType());
                parameters.add("TokenID", tokenID);
                parameters.add("LANG", clubContext.getCurrentLocaleLanguage());
                parameters.add("TokenSesion", clubContext.getSessionToken());
                strResponse = proxy.setServerPost(parameters);
                if (strResponse != null && !TextUtils.isEmpty(strResponse) && mMapper != null) {
                    ClubServerResponse<ExcelGroupGuestResponse> guestsListResponse = mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<ExcelGroupGuestResponse>>() {
                    });

                    return guestsListResponse;
                }
            }
        } catch (JsonProcessingException jsonError) {
            Log.d("json_Error", jsonError.toString());
        } catch (ServerDataException serverError) {
            throw serverError;
        } catch (IOException ioError) {
            throw ioError;
        } catch (Exception e) {
            throw new TimeOutException();

        }
        return response;
    }

    /**
     * Same steps as sendPostPayEventAction, except that the data is parsed as an untyped Object.
     */
    public ClubServerResponse sendPostAction(Context context, MultiValueMap parameters) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse response = null;
        try {
            String strResponse;
            String tokenID;
            tokenID = TokenHelper.getToken(this);

            //Obtener el contexto
            ClubApplication clubApplication = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            String currentIdClub = clubContext.getCurrentIdClub();
            parameters.add("IDClub", currentIdClub);
//general club
            parameters.add(serverAppVersion, "49");
            parameters.add(serverDevice, serverDeviceValue);
            parameters.add(serverTypeApp, clubContext.getUserType());
            parameters.add("TokenID", tokenID);
            parameters.add("LANG", clubContext.getCurrentLocaleLanguage());
            parameters.add("TokenSesion", clubContext.getSessionToken());
            strResponse = proxy.setServerPost(parameters);
            if (strResponse != null && !TextUtils.isEmpty(strResponse) && mMapper != null) {

                ClubServerResponse<Object> eventResponse =
                        mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<Object>>() {
                        });

                if (!eventResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " + eventResponse.message);
                }
                return eventResponse;

            }
        } catch (JsonProcessingException jsonError) {
            Log.d("json_Error", jsonError.toString());
        } catch (ServerDataException serverError) {
            throw serverError;
        } catch (IOException ioError) {
            throw ioError;
        } catch (Exception e) {
            throw new TimeOutException();

        }
        return response;
    }

    /**
     * Returns the data list of the events response. Returns null when gContext is null, the body
     * is empty, the mapper is null or the JSON fails to parse. The user id comes from the
     * argument, not from the context.
     */
    public List<ClubMyEvent> getUserEvents(String actionEvent,
                                           String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {
            // This cast is outside the try, so a failed cast reaches the caller as
            // ClassCastException, not TimeOutException.
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerMemberAction(
                        actionEvent,
                        clubContext.getCurrentIdClub(),
                        keyParamWSUserId,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyEvent>> eventsResponse =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMyEvent>>>() {
                                });
                        if (!eventsResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + eventsResponse.message);
                        }
                        return eventsResponse.data;

                    }
                }

            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * A null activity returns null without a request. Otherwise this works like getReservations,
     * but uses the waiting-list action.
     */
    public List<ClubMyReservationWaitingList> getReservationsWaitingList(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {
            Application application = activity.getApplication();
            // This cast is outside the try, so an application that is not a ClubApplication throws
            // ClassCastException to the caller instead of TimeOutException.
            ClubApplication clubApplication = (ClubApplication) application;
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerMemberAction(
                        serverActionmMemberReservationsWaitingList,
                        clubContext.getCurrentIdClub(),
                        keyParamWSUserId,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservationWaitingList>> eventsResponse =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMyReservationWaitingList>>>() {
                                });

                        if (!eventsResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + eventsResponse.message);
                        }
                        return eventsResponse.data;

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Returns the member's reservations for the current club. Returns null for a null activity, an
     * empty body, a null mapper or a parse failure. A false status throws ServerDataException.
     */
    public List<ClubMyReservation> getReservations(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {
            Application application = activity.getApplication();
            ClubApplication clubApplication = (ClubApplication) application;
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerMemberAction(
                        serverActionMemberReservations,
                        clubContext.getCurrentIdClub(),
                        keyParamWSUserId,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservation>> myReservationList =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                                });

                        if (!myReservationList.status) {
                            throw new ServerDataException(serverErrorResponse + " " + myReservationList.message);
                        }
                        return myReservationList.data;

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Same flow as getReservations, with the in-group reservations action.
     */
    public List<ClubMyReservation> getReservationsInGroup(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {
            Application application = activity.getApplication();
            ClubApplication clubApplication = (ClubApplication) application;
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerMemberAction(
                        serverActionInGroupMemberReservations,
                        clubContext.getCurrentIdClub(),
                        keyParamWSUserId,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservation>> myReservationList =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                                });

                        if (!myReservationList.status) {
                            throw new ServerDataException(serverErrorResponse + " " + myReservationList.message);
                        }
                        return myReservationList.data;

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Uses the same action as getReservations, narrowed by reservation id. The result is still a
     * list.
     */
    public List<ClubMyReservation> getReservationById(Activity activity, String keyParamWSUserId,
                                                      String idReservation) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {
            Application application = activity.getApplication();
            ClubApplication clubApplication = (ClubApplication) application;
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerMemberActionIdReservation(
                        serverActionMemberReservations,
                        clubContext.getCurrentIdClub(),
                        keyParamWSUserId,
                        idReservation,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservation>> myReservationList =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                                });

                        if (!myReservationList.status) {
                            throw new ServerDataException(serverErrorResponse + " " + myReservationList.message);
                        }
                        return myReservationList.data;

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Sends both the current club id from the context and the idClub argument. The slot time is
     * passed before idClub, so keep the argument order matched to the proxy method's parameter
     * order.
     */
    public List<ClubMyReservation> getAssociatedReservations(String idReservation, String idClub, String slotTimeReservation) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {
            // This cast is outside the try, so a failed cast reaches the caller unchanged.
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerServiceAssociateReservationsAction(
                        serverActionAssociatedReservations,
                        clubContext.getCurrentIdClub(),
                        slotTimeReservation,
                        idClub,
                        idReservation,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservation>> myReservationList =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                                });

                        if (!myReservationList.status) {
                            throw new ServerDataException(serverErrorResponse + " " + myReservationList.message);
                        }
                        return myReservationList.data;

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Fetches PQR types with no user id. Returns null for a null activity, an empty body, a null
     * mapper or a parse failure.
     */
    public List<ClubPQRSType> getPQRsTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            Application application = activity.getApplication();
            ClubApplication clubApplication = (ClubApplication) application;
            ClubContext clubContext = clubApplication.getContext();
            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                String pqrAction = serverActionGetPQRTypes;
                // Employee users, matched case-insensitively, get the employee action. A null user
                // type throws NullPointerException here, which the caller sees as
                // TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {
                    pqrAction = serverActionGetPQREmployeeTypes;
                }
                strResponse = proxy.getServerAction(
                        pqrAction,
                        clubContext.getCurrentIdClub(),
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );

                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPQRSType>> eventsResponse =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubPQRSType>>>() {
                                });
                        if (!eventsResponse.status) {
                            throw new ServerDataException(serverErrorResponse + " " + eventsResponse.message);
                        }
                        return eventsResponse.data;

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The user key comes from the context, not from an argument. The filter and action are passed
     * through unchanged.
     */
    public List<ClubPQR> getPQRs(String filter, String action) throws IOException, TimeOutException, ServerDataException {


        if (gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerMemberUserAction(
                        action,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        filter,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );
                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubPQR>> pqrs =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {
                                });
                        if (!pqrs.status) {
                            throw new ServerDataException(serverErrorResponse + " " + pqrs.message);
                        }
                        return pqrs.data;
                    }
                }

            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Sends the context's user key and the keyParamWSUserId argument as separate values. Returns a
     * single PQR taken from the list response.
     */
    public ClubPQR getPQRById(Activity activity, String keyParamWSUserId, String pQRNumber, String action) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {
            Application application = activity.getApplication();
            ClubApplication clubApplication = (ClubApplication) application;
            ClubContext clubContext = clubApplication.getContext();

            try {
                String strResponse;
                String tokenID;
                tokenID = TokenHelper.getToken(this);
                strResponse = proxy.getServerPQRAction(
                        action,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        keyParamWSUserId,
                        pQRNumber,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        tokenID
                );
                if (strResponse != null && !TextUtils.isEmpty(strResponse)) {
                    if (mMapper != null) {

                        ClubServerResponse<List<ClubPQR>> pqrs =
                                mMapper.readValue(strResponse, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {
                                });
                        if (!pqrs.status) {
                            throw new ServerDataException(serverErrorResponse + " " + pqrs.message);
                        }
                        // Only the first element is returned. An empty list or null data throws at
                        // this line and reaches the caller as TimeOutException.
                        return pqrs.data.get(0);

                    }
                }
            } catch (JsonProcessingException jsonError) {
                Log.d("json_Error", jsonError.toString());
            } catch (IOException ioError) {
                throw ioError;
            } catch (ServerDataException serverError) {
                throw serverError;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

}
