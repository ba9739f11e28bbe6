package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGalleryPhoto;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborExtraHour;
import clubs.zerotwo.com.miclubapp.wrappers.editprofile.ClubPhotoValidation;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiFont;
import clubs.zerotwo.com.miclubapp.wrappers.publicsection.news.ClubPublicNews;
import clubs.zerotwo.com.miclubapp.wrappers.publicsection.news.ClubPublicNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResGuestPrev;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHours;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.myrecords.ClubMyResRecord;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service, built on the ClubServiceRestPort proxy. Every request method
 * follows one contract. It returns null when gContext is null, the body is null or empty, mMapper
 * is null, or the body is not valid JSON. It throws ServerDataException when the server reports
 * status false. IOException passes through unchanged. Any other exception becomes
 * TimeOutException.
 */
public class ClubServiceClient {
    ClubServiceRestPort proxy;

    Context  gContext;
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";

    private ObjectMapper mMapper;

    /**** CHECKING LABOR **********/
    String serverActionGetMyExtraHoursChekingLabor = "getmishorasextras";

    /**** RESERVATIONS **********/
    String servergetActionTicketDiscountReservation = "getticketsdescuentoservicio";
    String servergetActionPrevExternalGuest = "getinvitadosexternosreservas";
    String servergetActionExternalGuestReservation = "getcamposinvitadoexterno";

    /**** PUBLIC SECTION **********/
    String servergetActionPublicConfigNews = "getconfiguracionnoticiaspublicas";
    String servergetActionPublicNews = "getnoticiaspublicas";

    String serverActionValidateChangePhoto = "validarcambiofotoperfilusuario";

    String serverActionGetReservationRecords = "gethistorialmisreservas";

    String serverActionGetConfigBilling = "getconfiguracionfactura";

    /***************************************
     *
     *
     * Reservation tickets and external guest fields
     *
     *
     ***************************************/

    public List<TicketDiscount> getTicketsServiceReservation(String date,String hour,String idService) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            // This runs before the try. The cast assumes the application object is a
            // ClubApplication, and a failure here propagates as is rather than as
            // TimeOutException.
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                // The token fetch is inside the try, so its failures follow the same exception
                // mapping as the request itself.
                String token = TokenHelper.getToken(this);

                // Hour is passed before date, the reverse of this method's parameter order.
                String getJsonContacts = proxy.getServerServiceMemberAction(servergetActionTicketDiscountReservation, context.getCurrentIdClub(), idService, hour, date, "49", serverDeviceValue, context.getUserType(), token);

                // TextUtils.isEmpty is also true for null, so the null check is redundant. An
                // empty body ends in return null.
                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    // Without a mapper nothing is parsed and the method returns null.
                    if(mMapper !=null) {
                        ClubServerResponse<List<TicketDiscount>> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<List<TicketDiscount>>>(){});

                        // A false status becomes ServerDataException carrying the server's
                        // message, prefixed with serverErrorResponse.
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        // Null data is raised rather than returned, so any list this method
                        // returns is non-null, though it may be empty.
                        if(serverResponse.data ==null) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        List<TicketDiscount> tickets = serverResponse.data;

                        return tickets;
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch has to stay ahead of
                // the IOException catch. Malformed JSON is only logged here, and the method falls
                // through to return null instead of throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception, runtime ones included, reaches callers as TimeOutException
                // whatever its real cause. Callers cannot tell a timeout from other failures.
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        // Reached when there is no context, an empty body, no mapper, or unparsable JSON.
        return null;
    }

    public List<ClubField> getExternalGuestFieldsService(String date,String hour,String idGuest) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                // As with tickets, hour goes before date, and the guest id fills the slot the
                // ticket call uses for the service id.
                String getJsonContacts = proxy.getServerServiceMemberAction(servergetActionExternalGuestReservation, context.getCurrentIdClub(), idGuest, hour, date, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubField>> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<List<ClubField>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        if(serverResponse.data ==null) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        List<ClubField> fields = serverResponse.data;

                        return fields;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    public ClubPublicNewsConfig getPublicNewsConfig() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                String getJsonContacts = proxy.getServerAction(servergetActionPublicConfigNews, context.getCurrentIdClub(), "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubPublicNewsConfig>> serverResponse = mMapper.readValue(getJsonContacts, new TypeReference<ClubServerResponse<List<ClubPublicNewsConfig>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        // The server returns a list, but only its first element is used. A null or
                        // empty list is raised as ServerDataException, not returned as null.
                        if(serverResponse.data !=null && serverResponse.data.size() >0) {

                            List<ClubPublicNewsConfig> ConfigNewPublic;

                            ConfigNewPublic = serverResponse.data;

                            return ConfigNewPublic.get(0);
                        } else {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    public List<ClubPublicNews> getNewsPublic() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                String getJsonContacts = proxy.getServerAction(servergetActionPublicNews, context.getCurrentIdClub(), "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubPublicNews>> serverResponse = mMapper.readValue(getJsonContacts, new TypeReference<ClubServerResponse<List<ClubPublicNews>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        if(serverResponse.data ==null) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        List<ClubPublicNews> NewPublic = serverResponse.data;

                        return NewPublic;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    public List<PayWompiFont> getWompiPaysFonts() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            // The member id is read before the try, so a failure while reading it is not turned
            // into TimeOutException.
            String userIdNoPrefix = context.getMemberInfo(null).idMember;

            try {

                String token = TokenHelper.getToken(this);

                String getJsonContacts = proxy.getServerMemberUserAction("getfuentespagowompi", context.getCurrentIdClub(), context.getKeyParamWSUserId(), userIdNoPrefix, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    if(mMapper !=null) {
                        ClubServerResponse<List<PayWompiFont>> serverResponse = mMapper.readValue(getJsonContacts, new TypeReference<ClubServerResponse<List<PayWompiFont>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        // Unlike the other list calls, null data is returned as null here instead
                        // of being raised.
                        List<PayWompiFont> fontWompi = serverResponse.data;
                        return fontWompi;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }



    /***************************************
     *
     *
     *     CHECKING LABOR Section
     *
     *
     ***************************************/

    public List<ClubCheckingLaborExtraHour> getCheckingLaborExtraHours(String month) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                // The month fills the argument that other member calls fill with the member id.
                String getJsonContacts = proxy.getServerMemberUserAction(serverActionGetMyExtraHoursChekingLabor, context.getCurrentIdClub(), context.getKeyParamWSUserId(), month, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubCheckingLaborExtraHour>> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<List<ClubCheckingLaborExtraHour>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        if(serverResponse.data ==null) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        List<ClubCheckingLaborExtraHour> myExtraHours = serverResponse.data;
                        return myExtraHours;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // These two catches behave like the multi-catch in the other methods. Both rethrow
                // unchanged.
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /***************************************
     *
     *
     *     Edit Profile
     *
     *
     ***************************************/

    public ClubPhotoValidation validateUserChangePhoto() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            // The member id is read outside the try, as in the other member calls.
            String userIdNoPrefix = context.getMemberInfo(null).idMember;

            try {

                String token = TokenHelper.getToken(this);

                String getJsonContacts = proxy.getServerMemberUserAction(serverActionValidateChangePhoto, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userIdNoPrefix, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {

                        ClubServerResponse<ClubPhotoValidation> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<ClubPhotoValidation>>(){});

                        if (!serverResponse.status) {
                            // This message is passed without the serverErrorResponse prefix used
                            // by the list calls.
                            throw new ServerDataException(serverResponse.message);
                        }

                        // Null data falls through to return null, so null can also mean a
                        // successful response with no body.
                        if(serverResponse.data !=null) {
                            return  serverResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /***************************************
     *
     * Reservations List (rows/hours) by date
     *
     ***************************************/

    public List<ClubResDateHours> getReservationDateHoursFilters(String servActionRes,String dateToFilter,String serviceID,String field1,String field2) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                // serviceID goes last, after the token. field1 and field2 go between the club id
                // and the fixed values.
                String getJsonContacts = proxy.getReservationHoursAction(servActionRes,dateToFilter, context.getCurrentIdClub(), field1, field2, "49", serverDeviceValue, context.getUserType(), token,serviceID);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {

                        // The response wraps a single object, and only its hours list is returned.
                        ClubServerResponse<ClubResDateHour> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<ClubResDateHour>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }

                        // A null wrapper or a null hours list gives null, not an exception.
                        if(serverResponse.data !=null && serverResponse.data.hours !=null) {
                            return  serverResponse.data.hours;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    public ClubMyResRecord getMyReservationRecords() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            String userIdNoPrefix = context.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String getJsonContacts = proxy.getServerMemberUserAction(serverActionGetReservationRecords, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userIdNoPrefix, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {
                        ClubServerResponse<ClubMyResRecord> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<ClubMyResRecord>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }

                        // Data is returned as is and may be null even when status is true.
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     *
     * Billing section.
     **/
    public ClubBillingResponse getUserBillings(String action,String clubIdNoPrefix,String userIdNoPrefix,String billToId,String startFrom,String toEnd) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            // This is the signed-in member's id from the context. It is sent alongside the
            // caller-supplied userIdNoPrefix, which may be a different user.
            String userIdNoPx = context.getMemberInfo(null).idMember;

            try {

                String token = TokenHelper.getToken(this);

                // toEnd is the second argument and startFrom comes near the end, so keep this
                // order when changing the call.
                String getJsonContacts = proxy.getDateInitEndMemberAction(action, toEnd, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userIdNoPx, clubIdNoPrefix, userIdNoPrefix, billToId, startFrom, "49", serverDeviceValue, context.getUserType(), token);

                // This stays null when the body is empty, the mapper is missing, or data is null.
                // In those cases null is returned without an exception.
                ClubBillingResponse resp = null;

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubBillingResponse>> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        // Only the first billing entry of the list is used.
                        if(serverResponse.data !=null ) {
                            resp = serverResponse.data.get(0);
                            if(resp ==null) {
                                throw new ClubServiceClient.ServerDataException(serverErrorResponse +" "+serverResponse.message);
                            }
                        }
                    }
                }

                // This return is inside the try, so the final return null is reached only after a
                // swallowed JSON error or with no context.
                return resp;

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    public ClubBillingConfig getConfigBilling(String moduleID) throws IOException, TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            String userIdNoPrefix = context.getMemberInfo(null).idMember;
            try {

                String token = TokenHelper.getToken(this);

                // moduleID goes second, right after the action name.
                String getJsonContacts = proxy.getServerMemberUserActionModuleID(serverActionGetConfigBilling, moduleID, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userIdNoPrefix, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {
                        ClubServerResponse<ClubBillingConfig> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<ClubBillingConfig>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }

                        // The config is returned as is and may be null on a successful response.
                        return serverResponse.data;
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /***************************************
     *
     * Tickets Reservation External Guest
     *
     ***************************************/

    public List<ClubResGuestPrev> getPreviusExternalGuestReservation(String dateService,String hourService,String idGuest,String reservationCode) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                // The hour and the reservation code follow the token, and the date comes before
                // the fixed values.
                String getJsonContacts = proxy.getServicePrevGuest(servergetActionPrevExternalGuest, context.getCurrentIdClub(), idGuest, dateService, "49", serverDeviceValue, context.getUserType(), token,hourService,reservationCode);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {

                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubResGuestPrev>> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<List<ClubResGuestPrev>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        // Null data is raised, so a returned list is never null when the request
                        // got a response.
                        if(serverResponse.data ==null) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        return serverResponse.data;


                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException |ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    public ClubGalleryPhoto getInfoPhotoDetail(String id, String filename) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        if(gContext != null) {

            clubs.zerotwo.com.miclubapp.ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            String userIdNoPrefix = context.getMemberInfo(null).idMember;

            try {

                String token = TokenHelper.getToken(this);

                // The photo id and file name come first, before the club id.
                String getJsonContacts = proxy.getGalleryDetailPhoto(id, filename,context.getCurrentIdClub(), context.getKeyParamWSUserId(), userIdNoPrefix, "49", serverDeviceValue, context.getUserType(), token);

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {
                        ClubServerResponse<ClubGalleryPhoto> serverResponse = mMapper.readValue(getJsonContacts,
                                new TypeReference<ClubServerResponse<ClubGalleryPhoto>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }

                        // Null data is returned as null.
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new clubs.zerotwo.com.miclubapp.net.ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }


    /**
     * Unlike the other calls, this does not check gContext. It writes the general user params into
     * the caller's map, so callers see formData changed afterwards.
     */
    public ClubServerResponse sendAnalyticApp(MultiValueMap formData) throws IOException, JsonProcessingException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        try {

            // putAll follows Map semantics, so a key already in formData has its whole value list
            // replaced by the general params.
            formData.putAll(getPostGeneralUserParams());

            String getJsonContacts = proxy.setServerPost(formData);

            // This also covers a null body. Either way the method ends in return null.
            if (!TextUtils.isEmpty(getJsonContacts)) {

                if(mMapper !=null) {

                    ClubServerResponse<Object> serverResponse = mMapper.readValue(getJsonContacts, new TypeReference<ClubServerResponse<Object>>(){});

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                    }

                    // The whole response is returned so the caller can read status and message.
                    // Data is left as an untyped Object.
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException e) {
              // JsonProcessingException is listed in the throws clause but is never thrown from
              // here, because this catch logs it and falls through to return null.
              Log.d("json_Error", e.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Failures in getPostGeneralUserParams, or a runtime error in the proxy, also end up
            // here as TimeOutException.
            throw new ClubServiceClient.TimeOutException();
        }

        return null;

    }



    /*************************
     * Exceptions.
     ***************************/

    public class TimeOutException extends Exception {
    }

    /**
     * Both exceptions are inner, non-static classes, so code outside this class needs an instance
     * to create one, as in client.new ServerDataException(msg). TimeOutException carries no
     * message. This one carries the server's text.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }
}
