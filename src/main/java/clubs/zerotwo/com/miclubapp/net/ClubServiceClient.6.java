package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club server's golf-federation, handicap and delivery calls. Every public method
 * follows the same pattern: fetch a token, call the proxy, parse the body with mMapper into a
 * ClubServerResponse, and map failures onto the three declared exceptions.
 */
public class ClubServiceClient {


    /**
     * This is a non-static inner class, so it can only be created through an instance of
     * ClubServiceClient. The message is built from serverErrorResponse, a space and the server's
     * message.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String msg) {
            super(msg);
        }
    }

    /**
     * Carries no message or cause. It stands for any unexpected exception inside a call, not only
     * a timeout.
     */
    public class TimeOutException extends Exception {
    }
    ClubServiceRestPort proxy;
    private ObjectMapper mMapper;
    /**
     * Sent as the device parameter on every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Used as the prefix of every ServerDataException message.
     */
    String serverErrorResponse = "";
    String serverActionFedeClub ="getclubfedegolf";
    String serverActionFedeField ="getcanchafedegolf";
    String serverActionFedeBrand ="getmarcafedegolf";
    String serverActionFedegolfCardUser ="carnefedegolf";
    String serverActionFedeHandicap ="gethandicapfedegolf";
    String serverActionFedeGamesHandicap ="getgamesjugador";
    String serverActionFedeDetailHandicap ="getgamesfedegolf";
    /**
     * When this is null, every method returns null, or 0 for getHandicap, without contacting the
     * server.
     */
    Context gContext;

    /**
     * Returns the clubs list. Returns null when gContext or mMapper is null, when the body is
     * empty, when the body fails to parse, or when status is true but data is null.
     */
    public List<ClubFedegolfClub> getFedegolfClub(String deviceId) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            // This cast and getContext run outside the try. A ClassCastException or
            // NullPointerException here reaches the caller unwrapped instead of becoming
            // TimeOutException.
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                // A token is fetched on every call, so each request uses whatever TokenHelper
                // returns at that moment.
                String token=TokenHelper.getToken(this);
                // The argument order must match the proxy method's parameters. The literal "49" is
                // sent unchanged on every call in this class.
                String data = proxy.getFedegolfActionCode(serverActionFedeClub
                        ,clubContext.getCurrentIdClub(), deviceId,"49", serverDeviceValue
                        ,clubContext.getUserType(),token);
                // An empty or null body is not an error. It falls through to the final return.
                if (data != null && !TextUtils.isEmpty(data)) {
                    // Without a mapper the response is never read, and the method returns null
                    // even if the server answered.
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfClub>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {});

                        // The status flag is checked before data. A failed status always throws,
                        // even when data is present.
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            // A successful status with null data is not treated as an error here.
                            // It falls through to return null.
                            if (response.data != null) {
                                return response.data;
                            }
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this handler must stay above the
                // IOException one. If the order were swapped, parse errors would be rethrown
                // instead. Here they are only logged, and the method returns its default.
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
               // Network IOExceptions from the proxy are passed on unchanged.
               throw e;
            } catch (ServerDataException se) {
                // This rethrow is needed so the catch-all below does not turn server-reported
                // failures into TimeOutException.
                throw se;
            } catch (Exception e1) {
                // Every other exception raised inside the try becomes TimeOutException, and the
                // original cause is dropped. This includes unchecked ones from TokenHelper or the
                // proxy, and a NullPointerException when clubContext is null.
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the fields for the given idClub, using the same null and exception rules as
     * getFedegolfClub.
     */
    public List<ClubFedegolfField> getFedegolfField(String deviceId,String idClub) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getFieldFedeGolf(serverActionFedeField
                        ,clubContext.getCurrentIdClub(),idClub,deviceId,"49", serverDeviceValue
                        ,clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfField>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            if (response.data != null) {
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the brands for idClub in the given language, using the same null and exception rules
     * as getFedegolfClub.
     */
    public List<ClubFedegolfBrand> getFedegolfBrand(String deviceId,String idClub,String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getBrandFedeGolf(serverActionFedeBrand
                        ,clubContext.getCurrentIdClub(),lenguage,deviceId,idClub,"49", serverDeviceValue
                        ,clubContext.getUserType(),token);

                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfBrand>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            if (response.data != null) {
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the handicap as an int. The value 0 comes back both for a real zero and for every
     * non-exception failure path: no context, no mapper, empty body, parse error or null data.
     * Callers cannot tell these apart.
     */
    public int getHandicap(String deviceId,String idClub,String date,String brandId,String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getHandicapFedeGolf(serverActionFedeHandicap
                        ,clubContext.getCurrentIdClub(),idClub,date,deviceId,brandId,lenguage,"49", serverDeviceValue
                        ,clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                     if (mMapper != null) {
                        ClubServerResponse<Integer> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<Integer>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            if (response.data != null) {
                                // The Integer is auto-unboxed here. That is safe only because of
                                // the null check just above.
                                return response.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        // Same role as return null in the other methods.
        return 0;
    }

    /**
     * The server answers with a list, but only the card of the first user is returned. An empty or
     * null list gives null.
     */
    public ClubFedegolfUser getFedegolfCard(String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String data = proxy.getServerMemberAction(serverActionFedegolfCardUser
                        , clubContext.getCurrentIdClub(),lenguage, "49",serverDeviceValue
                        , clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            if (response.data != null && response.data.size()>0) {
                                // Any extra elements after the first are ignored.
                                return response.data.get(0);
                            }
                        }
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unlike the other list methods, a successful status with null data throws ServerDataException
     * instead of returning null.
     */
    public List<ClubFedegolfHandicapGame> getHandicapGames(String startDate ,String endDate) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();
            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getListHandicapsAction(serverActionFedeGamesHandicap
                        , clubContext.getCurrentIdClub(), startDate, endDate,"49", serverDeviceValue
                        , clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfHandicapGame>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            if (response.data != null) {
                                return response.data;
                            }
                            else {
                                // Uses the same message format as a failed status, so callers
                                // cannot tell the two cases apart by exception type.
                                throw new ServerDataException(serverErrorResponse + " " + response.message);
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the first detail entry for idHandicap and idMemberFedeGolf. An empty or null list
     * gives null.
     */
    public ClubFedegolfHandicapDetail getHandicapDetail(String idHandicap,String idMemberFedeGolf,String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();
            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap
                        , clubContext.getCurrentIdClub(), idHandicap, idMemberFedeGolf,lenguage,"49", serverDeviceValue
                        , clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfHandicapDetail>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            if (response.data != null && response.data.size()>0) {
                                return response.data.get(0);
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Loads product categories for the given actionType through the shared delivery action
     * endpoint.
     */
    public List<ProductCategory> getProducts(String actionType,String idClub,String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getServerActionDelivery(actionType
                        ,clubContext.getKeyParamWSUserId(),idClub,lenguage,clubContext.getCurrentIdClub(),"49"
                        , serverDeviceValue,clubContext.getUserType(),token);

                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ProductCategory>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<ProductCategory>>>() {});

                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            // Unlike the federation methods, data is returned without a null
                            // check, so a successful response can still yield null.
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
        }

    /**
     * Returns the delivery restaurants for the current club and user. Data may be null on success.
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String actionType, String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getServerMemberUserAction(actionType
                        ,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),lenguage
                        ,"49", serverDeviceValue,clubContext.getUserType(),token);

                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DeliveryRestaurant>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            // Null data is returned as is.
                            return response.data;
                        }

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the orders of idMember. Data may be null on success.
     */
    public List<OrderUser> getUserOrders(String actionType, String idMember, String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getServerDeliveryMemberAction(actionType
                        ,lenguage,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),idMember
                        ,"49", serverDeviceValue,clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<OrderUser>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<OrderUser>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Searches delivery products by tag within idRestaurant. Data may be null on success.
     */
    public List<Product> getProductsDeliverySearchTag(String actionType, String lenguage, String tag, String idRestaurant) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getServerDeliverySearchMemberAction(actionType
                        ,tag,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),lenguage,idRestaurant
                        ,"49", serverDeviceValue,clubContext.getUserType(),token);
                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<Product>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<Product>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns delivery dates through the same proxy method as getProducts. Data may be null on
     * success.
     */
    public List<DelDate> getDeliveryDates(String actionType,String lenguage,String idClub) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getServerActionDelivery(actionType
                        ,clubContext.getKeyParamWSUserId(),lenguage,idClub,clubContext.getCurrentIdClub(),"49"
                        , serverDeviceValue,clubContext.getUserType(),token);

                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DelDate>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<DelDate>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns delivery hours for the given date. Unlike the other delivery calls, the date is
     * passed in the first proxy argument.
     */
    public List<DelHour> getDeliveryHours(String date, String idClub, String lenguage) throws IOException,TimeOutException,ServerDataException {
        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();

            try {
                String token=TokenHelper.getToken(this);
                String data = proxy.getDeliveryHoursAction(date
                        ,lenguage,idClub,clubContext.getCurrentIdClub(),"49"
                        , serverDeviceValue,clubContext.getUserType(),token);

                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DelHour>> response = mMapper.readValue(data,new TypeReference<ClubServerResponse<List<DelHour>>>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Validates a restaurant reservation QR. On success it returns the whole response, including
     * message and data, rather than only its data.
     */
    public ClubServerResponse validateQRRestaurant(String actionType,String idReservation, String deviceId) throws IOException,TimeOutException,ServerDataException {

        if (gContext!=null) {
            ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext clubContext= clubApp.getContext();
            // This runs outside the try. A null member info raises a NullPointerException that
            // reaches the caller directly instead of becoming TimeOutException.
            String idMember=clubContext.getMemberInfo(null).idMember;

            try {

                String token=TokenHelper.getToken(this);
                String data = proxy.getServerActionDeliveryQR(actionType
                        ,clubContext.getKeyParamWSUserId(),idMember,idReservation,deviceId,clubContext.getCurrentIdClub()
                        ,"49", serverDeviceValue,clubContext.getUserType(),token);

                if (data != null && !TextUtils.isEmpty(data)) {
                    if (mMapper != null) {
                        // The raw type leaves data untyped, so its shape depends entirely on what
                        // the mapper produces from the JSON.
                        ClubServerResponse response = mMapper.readValue(data,new TypeReference<ClubServerResponse>() {});
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        } else {
                            // The caller receives a response whose status is always true.
                            return response;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());

            } catch (IOException e) {
                throw e;
            } catch (ServerDataException se) {
                throw se;
            } catch (Exception e1) {
                throw new TimeOutException();
            }
        }
        // Reached when gContext or mMapper is null, the body is empty, or parsing failed.
        return null;

    }


    }
