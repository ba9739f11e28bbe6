package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service actions. Every call follows one pattern. It builds the request
 * from the current ClubContext and a fresh token, parses the JSON envelope with mMapper, and
 * throws ServerDataException when the envelope's status is false. It returns null when there is
 * nothing to parse. A body that cannot be mapped is only logged, so a null return does not tell
 * the caller whether the server answered.
 */
public class ClubServiceClient {

    /**
     * When this is null, every method skips parsing and returns null, even if the server answered.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    /**
     * These keys name the extra parameters appended to POST bodies in sendPostHotelResAction and
     * verifyOnlyDayResAction.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    /**
     * Most ServerDataException texts start with this value, then a space, then the server message.
     * getConfigHotel and getRoomsAvalaible build their messages without it.
     */
    String serverErrorResponse = "";

    /**
     * Each action name is passed as the first proxy argument and selects the server operation for
     * one method below.
     */
    String serverActionAds = "getpublicidad";
    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";
    String serverActionSchoolStudents = "getestudiantes";
    String serverActionSchoolValidate = "validasegundaclave";
    String serverActionAuthsMember = "getmisautorizacionessalida";
    String serverActionSchoolDelete = "cancelaautorizacionsalida";
    String serverActionRoomsHotel = "getvalidafecha";
    String serverActionGuestHotel = "getmisinvitadoshotel";
    String serverActionHotelResMember = "getmisreservashotel";
    String serverActionConfHotel = "getconfiguracionhotel";
    /**
     * The delivery, hotel configuration, only-day and reservation-history calls use this instead
     * of an Activity. While it is null, those calls return null without contacting the server.
     */
    Context gContext;

    /**
     * Functionality to get the publicity from a club.
     *
     * @param activity
     * @param clubId
     * @return ClubAdResponse
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubAdResponse getAdsClub(Activity activity, String clubId)
            throws IOException, TimeOutException, ServerDataException {
        ClubAdResponse clubAdResponse = null;
        if (activity != null) {
            // This cast sits outside the try. An application that is not a ClubApplication
            // therefore fails with ClassCastException, not TimeOutException.
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                // A token is fetched before every request, and a failure while getting it goes
                // through the same catch blocks.
                String tokenId = TokenHelper.getToken(this);
                // The arguments are positional: action, current club, user key and the requested
                // clubId, then app version, device, user type and token. The "49" literal is
                // passed to every call here and is also the AppVersion value in posts, so change
                // it in all places together.
                String result = proxy.getServerMemberUserAction(serverActionAds,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), clubId,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(), tokenId);

                // TextUtils.isEmpty also returns true for null. An empty or null body therefore
                // skips parsing, and the method returns null.
                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubAdResponse>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubAdResponse>>>() {
                            });

                    // A false status becomes a ServerDataException carrying the server message.
                    // Its own catch rethrows it unchanged, so it is never turned into a
                    // TimeOutException.
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        // Only the first ad is returned. A null or empty list leaves the result
                        // null.
                        if (response.data != null && response.data.size() > 0) {
                            clubAdResponse = response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch must stay ahead of
                // the IOException one or the code would not compile. A body that cannot be mapped
                // is logged, and the method falls through to return null.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Any other failure reaches the caller as a TimeOutException with no message or
                // cause. This includes runtime exceptions such as a NullPointerException from a
                // null proxy or from a missing envelope field.
                throw new TimeOutException();
            }
        }
        return clubAdResponse;
    }

    /**
     * Functionality to get the list of exchange clubs from a club.
     *
     * @param activity
     * @param clubId
     * @param search
     * @param sort
     * @return List<ClubExchange>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubExchange> getClubesExchanges(Activity activity, String clubId,
                                                 String search, String sort)
            throws IOException, TimeOutException, ServerDataException {

        List<ClubExchange> clubExchanges = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                // Null filters are sent as empty strings, so the proxy always receives both
                // values.
                if (search == null) {
                    search = "";
                }
                if (sort == null) {
                    sort = "";
                }
                String tokenId = TokenHelper.getToken(this);
                String result = proxy.getServerExchangesClubesAction(serverActionClubExchange,
                        clubContext.getCurrentIdClub(),
                        clubId, search, sort,
                        "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubExchange>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubExchange>>>() {
                                    });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        // The list is returned as parsed and may be null or empty.
                        clubExchanges = response.data;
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
        return clubExchanges;
    }

    /**
     * Functionality to get the history of members exchanges.
     *
     * @param activity
     * @param memberId
     * @return List<ClubExchangeStory>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubExchangeStory> getExchangesMember(Activity activity, String memberId)
            throws IOException, TimeOutException, ServerDataException {

        List<ClubExchangeStory> clubExchanges = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                String result = proxy.getServerMemberAction(serverActionExchangeMember,
                        clubContext.getCurrentIdClub(),
                        memberId, "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubExchangeStory>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubExchangeStory>>>() {
                                    });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        clubExchanges = response.data;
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
        return clubExchanges;
    }

    /**
     * Functionality to get a list of members relatives.
     *
     * @param activity
     * @param memberId
     * @return List<SchoolStudent>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<SchoolStudent> getStudents(Activity activity, String memberId)
            throws IOException, TimeOutException, ServerDataException {

        List<SchoolStudent> students = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                String result = proxy.getServerMemberAction(serverActionSchoolStudents,
                        clubContext.getCurrentIdClub(),
                        memberId, "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    // Here data is an object that wraps the list, not the list itself.
                    ClubServerResponse<SchoolStudentResponse> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <SchoolStudentResponse>>() {
                                    });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        // If the envelope has status true but no data, this dereference throws
                        // NullPointerException. The general catch then turns it into a
                        // TimeOutException.
                        students = response.data.students;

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
        return students;
    }

    /**
     * Functionality to validate the second password of a school member.
     *
     * @param activity
     * @param idMe
     * @param idStudent
     * @return ClubServerResponse
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse validatePwd(Activity activity, String idMe, String idStudent)
            throws IOException, TimeOutException, ServerDataException {

        ClubServerResponse response = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                // idStudent goes before idMe in the proxy call, which is the reverse of this
                // method's parameter order.
                String result = proxy.schoolValidatePwd(serverActionSchoolValidate,
                        clubContext.getKeyParamWSUserId(), idStudent, idMe,
                        clubContext.getCurrentIdClub(),
                        "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    // This is the raw ClubServerResponse type. With no type argument, Jackson
                    // fills data with generic maps and lists, so only status and message have
                    // fixed types.
                    response = mMapper.readValue(result,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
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
        return response;
    }

    /**
     * Functionality to get the authorizations of a member.
     *
     * @param activity
     * @param memberId
     * @return List<SchoolAuth>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<SchoolAuth> getAuthsSchoolMember(Activity activity, String memberId)
            throws IOException, TimeOutException, ServerDataException {

        List<SchoolAuth> schoolAuths = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {

                String tokenId = TokenHelper.getToken(this);
                String result = proxy.getServerMemberAction(serverActionAuthsMember,
                        clubContext.getCurrentIdClub(),
                        memberId, "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<SchoolAuth>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<SchoolAuth>>>() {
                                    });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        schoolAuths = response.data;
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
        return schoolAuths;
    }

    /**
     * Functionality to remove an authorization of a member.
     *
     * @param activity
     * @param memberId
     * @param idAuth
     * @return ClubServerResponse
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse deleteAuth(Activity activity, String memberId, String idAuth)
            throws IOException, TimeOutException, ServerDataException {

        ClubServerResponse response = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                // idAuth goes before memberId in the proxy call, which is the reverse of this
                // method's parameter order.
                String result = proxy.schoolDeletePwd(serverActionSchoolDelete, idAuth,
                        memberId, clubContext.getCurrentIdClub(),
                        "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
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
        return response;
    }

    /**
     * Functionality to get a service configuration.
     *
     * @param contentType
     * @param addType
     * @param addSubType
     * @return DelConfig
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public DelConfig getDeliveryConfig(String contentType, String addType, String addSubType)
            throws IOException, TimeOutException, ServerDataException {

        DelConfig config = null;
        // With no gContext, the call returns null without sending a request.
        if (gContext != null) {
            // As with the Activity calls, this cast runs outside the try. An application context
            // that is not a ClubApplication fails with ClassCastException.
            ClubContext clubContext = ((ClubApplication)
                    gContext.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                // The positional order differs from the parameters. contentType comes first, then
                // addSubType, club and user key, with addType after them.
                String result = proxy.getServerDeliveryMemberAction(contentType, addSubType,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        addType, "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<DelConfig>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<DelConfig>>>() {
                                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse +
                                " " + response.message);
                    } else {
                        // Only the first configuration is returned. A null or empty list leaves
                        // the result null.
                        if (response.data != null && response.data.size() > 0) {
                            config = response.data.get(0);
                        }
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
        return config;
    }

    /**
     * Functionality to remove a delivery.
     *
     * @param deliveryId
     * @param type
     * @param idMedio
     * @param tokenLocker
     * @return ClubServerResponse
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse deleteDelivery(String deliveryId, String type,
                                             String idMedio, String tokenLocker)
            throws IOException, TimeOutException, ServerDataException {

        ClubServerResponse response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)
                    gContext.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                // deliveryId and tokenLocker come first, followed by the user key, type, idMedio
                // and club.
                String result = proxy.deleteDelivery(deliveryId, tokenLocker,
                        clubContext.getKeyParamWSUserId(), type, idMedio,
                        clubContext.getCurrentIdClub(),
                        "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    // This uses the raw envelope type, so data has no fixed type and callers get
                    // only status and message in typed form.
                    response = mMapper.readValue(result,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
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
        return response;
    }

    /**
     * Functionality to get the hotel configuration.
     *
     * @return ClubHotelConfiguration
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubHotelConfiguration getConfigHotel()
            throws IOException, TimeOutException, ServerDataException {

        ClubHotelConfiguration response = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)
                    gContext.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                String result = proxy.getServerAction(serverActionConfHotel,
                        clubContext.getCurrentIdClub(),
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubHotelConfiguration>> clubServerResponse =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubHotelConfiguration>>>() {
                                    });

                    // Unlike most calls, the exception text here is the bare server message with
                    // no prefix.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    } else {
                        if (clubServerResponse.data != null && clubServerResponse.data.size() > 0) {
                            response = clubServerResponse.data.get(0);
                            // A list whose first element is null counts as a server error, not as
                            // a missing configuration. An empty or null list still returns null.
                            if (response == null) {
                                throw new ServerDataException(clubServerResponse.message);
                            }
                        }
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
        return response;
    }

    /**
     * Validates the rooms available between the given dates.
     *
     * @param activity
     * @param dateInit
     * @param dateEnd
     * @param idReservation
     * @return ClubServerResponse<List<ClubHotelResponse>>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity, String dateInit,
                                                                         String dateEnd, String idReservation)
            throws IOException, TimeOutException, ServerDataException {

        ClubServerResponse<List<ClubHotelResponse>> schoolAuths = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {

                String tokenId = TokenHelper.getToken(this);
                // dateInit, dateEnd and idReservation are passed through as given, with no format
                // or null check here.
                String result = proxy.getDateInitEndHotelValidateAction(serverActionRoomsHotel,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), dateInit, dateEnd, idReservation,
                        "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubHotelResponse>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubHotelResponse>>>() {
                                    });

                    if (!response.status) {
                        // The message is prefixed with a single space instead of
                        // serverErrorResponse.
                        throw new ServerDataException(" " +
                                response.message);
                    } else {
                        // The whole envelope is returned, so callers can read message and data.
                        // Its status is always true at this point.
                        schoolAuths = response;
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

        return schoolAuths;
    }

    /**
     * Functionality to get hotel's guest.
     *
     * @param activity
     * @param memberId
     * @return List<ClubHotelGuess>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubHotelGuess> getGuestHotel(Activity activity, String memberId)
            throws IOException, TimeOutException, ServerDataException {

        List<ClubHotelGuess> guests = null;
        if (activity != null) {
            ClubContext clubContext = ((ClubApplication)
                    activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                // The guest list is returned as parsed and may be null or empty.
                String result = proxy.getServerMemberAction(serverActionGuestHotel,
                        clubContext.getCurrentIdClub(),
                        memberId, "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubHotelGuess>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubHotelGuess>>>() {
                                    });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        guests = response.data;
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
        return guests;
    }

    /**
     * Sends a hotel reservation request.
     *
     * @param context
     * @param mapParams
     * @return ClubServerResponse
     * @throws IOException
     * @throws JsonProcessingException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse sendPostHotelResAction(Context context,
                                                     final MultiValueMap mapParams)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        ClubServerResponse response = null;

        // Unlike the Activity calls, there is no null check on context. A null context, or an
        // application that is not a ClubApplication, fails inside the try and surfaces as
        // TimeOutException.
        try {
            String token = TokenHelper.getToken(this);
            ClubContext clubContext = ((ClubApplication)
                    context.getApplicationContext()).getContext();

            // MultiValueMap.add appends rather than replaces, and these entries are written into
            // the caller's map. Reusing the same map for a second call sends each key twice.
            mapParams.add("IDClub", clubContext.getCurrentIdClub());
            mapParams.add(serverAppVersion, "49");
            mapParams.add(serverDevice, serverDeviceValue);
            mapParams.add(serverTypeApp, clubContext.getUserType());
            mapParams.add("TokenID", token);
            mapParams.add("LANG", clubContext.getCurrentLocaleLanguage());
            mapParams.add("TokenSesion", clubContext.getSessionToken());

            String result = proxy.setServerPost(mapParams);

            // Empty posts are not an error. A null or empty body simply returns null.
            if (!TextUtils.isEmpty(result) && mMapper != null) {
                // The body is read as a list of reservations but returned through the raw
                // ClubServerResponse type, so callers need a cast to reach the typed data.
                ClubServerResponse<List<ClubHotelReservation>> clubServerResponse =
                        mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {
                        });

                if (!clubServerResponse.status) {
                    throw new ServerDataException(serverErrorResponse + " " +
                            clubServerResponse.message);
                } else {
                    response = clubServerResponse;
                }
            }
        } catch (JsonProcessingException e) {
            // Parsing errors are swallowed here as well, so the declared JsonProcessingException
            // never leaves this method, and a bad body yields null.
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return response;
    }

    /**
     * Functionality to verify only day type reservation.
     *
     * @param mapParams
     * @return ClubServerResponse<HotelOnlyDay>
     * @throws IOException
     * @throws JsonProcessingException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubServerResponse<HotelOnlyDay> verifyOnlyDayResAction(
            final MultiValueMap mapParams)
            throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        ClubServerResponse<HotelOnlyDay> response = null;

        try {
            // With no gContext, the caller's map is left unchanged and null is returned.
            if (gContext != null) {
                String token = TokenHelper.getToken(this);
                ClubContext clubContext = ((ClubApplication)
                        gContext.getApplicationContext()).getContext();

                // These entries are appended to the caller's map, with the same duplicate-key
                // effect as in sendPostHotelResAction if the map is reused.
                mapParams.add("IDClub", clubContext.getCurrentIdClub());
                mapParams.add(serverAppVersion, "49");
                mapParams.add(serverDevice, serverDeviceValue);
                mapParams.add(serverTypeApp, clubContext.getUserType());
                mapParams.add("TokenID", token);
                mapParams.add("LANG", clubContext.getCurrentLocaleLanguage());
                mapParams.add("TokenSesion", clubContext.getSessionToken());

                String result = proxy.setServerPost(mapParams);

                if (!TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<HotelOnlyDay> clubServerResponse =
                            mMapper.readValue(result, new TypeReference<ClubServerResponse<HotelOnlyDay>>() {
                            });

                    if (!clubServerResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                clubServerResponse.message);
                    } else {
                        // The whole envelope is returned, so both the HotelOnlyDay data and the
                        // server message stay available. The status is always true here.
                        response = clubServerResponse;
                    }
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return response;
    }

    /**
     * Functionality to get the reservation history of a member.
     *
     * @param idMember
     * @param IDReservaInv
     * @return List<ClubHotelMemReservation>
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubHotelMemReservation> getHotelMemberReservations(String idMember, String IDReservaInv)
            throws IOException, TimeOutException, ServerDataException {

        List<ClubHotelMemReservation> reservations = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)
                    gContext.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                // IDReservaInv is forwarded unchanged after the member id.
                String result = proxy.getServerMemberActionIdReservation(serverActionHotelResMember,
                        clubContext.getCurrentIdClub(),
                        idMember, IDReservaInv, "49",
                        serverDeviceValue, clubContext.getUserType(), tokenId);

                if (result != null &&
                        !TextUtils.isEmpty(result) && mMapper != null) {

                    ClubServerResponse<List<ClubHotelMemReservation>> response =
                            mMapper.readValue(result,
                                    new TypeReference<ClubServerResponse
                                            <List<ClubHotelMemReservation>>>() {
                                    });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " +
                                response.message);
                    } else {
                        // The reservation list is returned as parsed and may be null or empty.
                        reservations = response.data;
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
        return reservations;
    }

    /**
     * This is an inner, non-static exception, so each instance is tied to a ClubServiceClient, and
     * outside code names it ClubServiceClient.TimeOutException. It is thrown for every unexpected
     * exception in the calls above, not only for timeouts, and it carries no message.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * This exception carries the server's message text. It is raised for a response whose status
     * is false, or for a hotel configuration list whose first entry is null.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }


}
