package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSCategory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Service-call methods of the client: each one reads the context, requests data from the
// server proxy, and maps the JSON reply to a typed result.
public class ClubServiceClient {

    //Actions
    String serverActionClubAreas = "getareaclub";
    /**
     * Each employee action below is chosen instead of the one above it when the user type is
     * "Empleado".
     */
    String serverActionClubEmployeeAreas = "getareaclubfuncionario";
    String serverActionClubPQRServices = "getserviciopqr";
    String serverActionClubEmployeePQRService = "getserviciopqrfuncionario";
    String serverActionClubPQRCategories = "getcategoriapqr";
    String serverActionClubEmployeePQRCategories = "getcategoriapqrfuncionario";
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionAssistants = "getauxiliares";
    String serverActionModes = "getmodalidades";
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";
    String serverActionBeneficiaries = "getbeneficiarios";
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";

    /**
     * When the mapper is null, every method skips parsing and returns its empty result, which is
     * null or false.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    Context gContext;
    /**
     * Sent as the device value with every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Prefix for every ServerDataException built from a server message.
     */
    String serverErrorResponse = "";
    /**
     * Message used when the access parameters reply has no data.
     */
    String serverErrorData = "";

    public List<ClubArea> getClubAreas(Activity pActivity) throws
            IOException, TimeOutException, ServerDataException {

        // A null activity returns null without sending any request. The application must be a
        // ClubApplication. The cast is outside the try, so a ClassCastException propagates
        // unchanged.
        if(pActivity != null) {
            ClubApplication _app = (ClubApplication)pActivity.getApplication();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubArea> lists = null;
                final String token = TokenHelper.getToken(this);
                String serverAction = serverActionClubAreas;
                // The "Empleado" user type, compared ignoring case, selects the employee variant
                // of the action. getUserType() must be non-null here, otherwise the call fails
                // inside the try and surfaces as a TimeOutException.
                if(context.getUserType().equalsIgnoreCase("Empleado")) {
                    serverAction = serverActionClubEmployeeAreas;
                }
                serverResponse = proxy.getServerAction(serverAction, context.getCurrentIdClub(), "49", serverDeviceValue, context.getUserType(), token);
                // An empty reply or a missing mapper yields null rather than an error.
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubArea>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubArea>>>(){});
                    if (!serverData.status) {
                        // The message is serverErrorResponse, a space and the message text the
                        // server sent back.
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    lists = serverData.data;
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }

    public List<ClubPQRService> getClubPQRServices(Activity pActivity) throws
            IOException, TimeOutException, ServerDataException {

        if(pActivity != null) {
            ClubApplication _app = (ClubApplication)pActivity.getApplication();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubPQRService> lists = null;
                final String token = TokenHelper.getToken(this);
                String serverAction = serverActionClubPQRServices;
                // Same employee switch as for the areas.
                if(context.getUserType().equalsIgnoreCase("Empleado")) {
                    serverAction = serverActionClubEmployeePQRService;
                }
                serverResponse = proxy.getServerAction(serverAction, context.getCurrentIdClub(), "49", serverDeviceValue, context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRService>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubPQRService>>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    lists = serverData.data;
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }

    public List<ClubPQRSCategory> getClubPQRCategories(Activity pActivity, String pIdType) throws
            IOException, TimeOutException, ServerDataException {

        if(pActivity != null) {
            ClubApplication _app = (ClubApplication)pActivity.getApplication();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubPQRSCategory> lists = null;
                final String token = TokenHelper.getToken(this);
                String serverAction = serverActionClubPQRCategories;
                // Same employee switch. pIdType is sent as the extra id argument of the request.
                if(context.getUserType().equalsIgnoreCase("Empleado")) {
                    serverAction = serverActionClubEmployeePQRCategories;
                }
                // Unlike the areas and PQR services calls, this request also carries pIdType.
                serverResponse = proxy.getServerActionIDType(serverAction, context.getCurrentIdClub(), "49", serverDeviceValue, context.getUserType(), token, pIdType);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRSCategory>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubPQRSCategory>>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    lists = serverData.data;
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }


    public boolean isUserChangedPhoto(Activity pActivity,  String pIdMember) throws
            IOException, TimeOutException, ServerDataException {

        if(pActivity != null) {
            ClubApplication _app = (ClubApplication)pActivity.getApplication();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                boolean result = false;
                final String token = TokenHelper.getToken(this);
                String serverAction = serverActionIsUserChangedPhoto;
                // Members and employees have separate photo actions. Both send the current user id
                // and the member id being checked.
                if(context.getUserType().equalsIgnoreCase("Empleado")) {
                    serverAction = serverActionIsEmployeeChangedPhoto;
                }
                serverResponse =
                        proxy.getServerMemberUserAction(serverAction,
                                context.getCurrentIdClub(),
                                context.getKeyParamWSUserId(),
                                pIdMember,
                                "49", serverDeviceValue,
                                context.getUserType(),
                                token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    // status is always true at this point, because a false status has already
                    // thrown. The method therefore returns true for any parsed reply. It returns
                    // false only when the reply is empty, the mapper is missing or the JSON fails
                    // to parse.
                    result = serverData.status;
                }
                return result;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return false;

    }

    public List<ClubReservationAssistant> getAssistantsService(
            String pIdClass, String pDate, String pHourTimeAssitant, boolean pIsSubRegister, String pIdMember,
            String pIdAssistant, String pAssistantDateDay) throws
            IOException, TimeOutException, ServerDataException {
        // Uses the stored context instead of an Activity. When gContext is null, the method
        // returns null without contacting the server.
        if(gContext != null) {
            ClubApplication _app =  (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubReservationAssistant> assistants = null;
                final String token = TokenHelper.getToken(this);
                serverResponse = proxy.getActionDateHourActionWL(serverActionAssistants, context.getCurrentIdClub(), pIdMember,
                        pIdClass, pDate,
                        pHourTimeAssitant, "49",
                        serverDeviceValue, context.getUserType(), token,
                        pIsSubRegister==true ? "S":"N", pIdAssistant,
                        pAssistantDateDay);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationAssistantResponse>> serverData = mMapper.<ClubServerResponse<List<ClubReservationAssistantResponse>>>readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                    });
                    if(!serverData.status){
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    if(serverData.data != null) {
                        // Only the response list of the first entry is used. Null data counts as a
                        // server error here, while the plain list lookups simply return null.
                        assistants = serverData.data.get(0).response;
                    }
                    else {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                }

                return assistants;
            }
            catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubReservationMode> getModes(String pIdML, String pIdClass) throws
            IOException, TimeOutException, ServerDataException {
        // With a null gContext, the method returns null without sending any request.
        if(gContext != null) {
            ClubApplication _app = (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubReservationMode> modes = null;
                final String token = TokenHelper.getToken(this);
                // pIdClass and pIdML are passed to the proxy in this order, class first.
                serverResponse =
                        proxy.getServerActionIDElement(serverActionModes,
                                context.getCurrentIdClub(),
                                pIdClass,
                                pIdML,
                                "49",
                                serverDeviceValue, context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationMode>> serverData = mMapper.<ClubServerResponse<List<ClubReservationMode>>>readValue(serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                            });
                    if(!serverData.status){
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    modes = serverData.data;
                }

                return modes;
            }
            catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubAccessParameters getAccessParameters() throws
            IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication _app =  (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            // Read outside the try, so a failure here propagates unchanged instead of becoming a
            // TimeOutException.
            String idMember = context.getMemberInfo(null).idMember;

            try {
                String serverResponse;
                final String token = TokenHelper.getToken(this);
                String serverAction = serverActionAccessParameters;
                // The employee user type switches to the employee parameters action.
                if(context.getUserType().equalsIgnoreCase("Empleado")) {
                    serverAction = serverActionAccessEmployeeParameters;
                }
                serverResponse =
                        proxy.getServerMemberUserAction(serverAction,
                                context.getCurrentIdClub(),
                                context.getKeyParamWSUserId(),
                                idMember,
                                "49", serverDeviceValue,
                                context.getUserType(),
                                token);
                ClubAccessParameters parameters = null;
                // TextUtils.isEmpty also returns true for null, so a null reply skips parsing and
                // the method returns null.
                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessParameters>> serverData = mMapper.<ClubServerResponse<List<ClubAccessParameters>>>readValue(serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                            });
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    if(serverData.data != null) {
                        // Only the first entry of the returned list is used as the access
                        // parameters.
                        parameters = serverData.data.get(0);
                    }
                    else {
                        // Null data raises the error with serverErrorData rather than with the
                        // server's message.
                        throw new ServerDataException(serverErrorData);
                    }
                }
                return parameters;
            }
            catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The caller supplies the action name. The guest and contractor lookups build the same request
     * and differ only in the type the reply is mapped to.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(Activity pActivity, String pIdMember, String pAction, String pIdBeneficiary) throws
            IOException, TimeOutException, ServerDataException {

        if(pActivity != null) {
            ClubApplication _app =  (ClubApplication)pActivity.getApplication();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubAccessGuest> lists = null;
                final String token = TokenHelper.getToken(this);
                // The beneficiary id is passed before the member id.
                serverResponse = proxy.getServerQueryActionUser(pAction, context.getCurrentIdClub(), pIdBeneficiary, pIdMember, "49", serverDeviceValue, context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessGuest>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    lists = serverData.data;
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Same request as the guest lookup, mapped to contractor entries.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity pActivity, String pIdMember, String pAction, String pIdBeneficiary) throws
            IOException, TimeOutException, ServerDataException {

        if(pActivity != null) {
            ClubApplication _app =  (ClubApplication)pActivity.getApplication();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubAccessContractor> lists = null;
                final String token = TokenHelper.getToken(this);
                serverResponse = proxy.getServerQueryActionUser(pAction, context.getCurrentIdClub(), pIdBeneficiary, pIdMember, "49", serverDeviceValue, context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessContractor>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    lists = serverData.data;
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }

    public ClubReservationMember getBeneficiaries(String idClub, String idBeneficiary) throws
            IOException, TimeOutException, ServerDataException {
        ClubReservationMember r = null;
        try {
            // Delegates with empty class, hour and promissed values. The beneficiary id is sent in
            // the member-id slot of the full overload.
            r = getBeneficiaries(idClub, idBeneficiary, "", "", "");
        }
        catch(JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }catch(IOException e) {
            throw e;
        } catch (ServerDataException ex) {
            throw ex;
        } catch (Exception ex){
            throw new TimeOutException();
        }
        return r;
    }

    /**
     * Full beneficiaries lookup. Unlike the list calls, the reply data is a single member object
     * rather than a list.
     */
    public ClubReservationMember getBeneficiaries(String pIdClub, String pIdMember,
                                                  String pIdClass, String pHour, String pPromissed) throws
            IOException, TimeOutException, ServerDataException {
        // With a null gContext, this returns null without a request.
        if(gContext != null) {
            ClubApplication _app = (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            try {
                ClubReservationMember beneficiaries = null;
                final String token = TokenHelper.getToken(this);
                String serverResponse =
                        proxy.getBeneficiaries(serverActionBeneficiaries, pIdMember, pIdClass, pHour, context.getCurrentIdClub(), pPromissed,
                                pIdClub, "49", serverDeviceValue,
                                context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<ClubReservationMember> serverData =
                            mMapper.<ClubServerResponse<ClubReservationMember>>readValue(serverResponse,
                                    new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                                    });
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    beneficiaries = serverData.data;
                }

                return beneficiaries;
            }
            catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The caller chooses the action. The current user id from the context is added to the invoice,
     * date and parameter values.
     */
    public ClubBilling getBillingDetail(String pAction, String pIDInvoice, String pDateDay, String pParameter, String pIdMember) throws
            IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication _app = (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            try {
                ClubBilling billing = null;
                final String token = TokenHelper.getToken(this);
                String serverResponse =
                        proxy.getServerBillingDetailAction(pAction, pIdMember, context.getCurrentIdClub(), pIDInvoice, pDateDay, context.getKeyParamWSUserId(), pParameter, "49", serverDeviceValue,
                                context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubBilling>> serverData =
                            mMapper.<ClubServerResponse<List<ClubBilling>>>readValue(serverResponse,
                                    new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                                    });
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    // Unlike the access parameters, null data returns null here instead of
                    // raising. Only the first billing entry is kept.
                    if(serverData.data != null){
                        billing = serverData.data.get(0);
                    }
                }

                return billing;
            }
            catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lookup by handicap code. With a null gContext, this returns null without a request.
     */
    public List<ClubFedegolfUser> getHandicapUserCode(String pHandicapUserCode) throws
            IOException, TimeOutException, ServerDataException {

        if(gContext != null) {
            ClubApplication _app = (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubFedegolfUser> lists = null;
                final String token = TokenHelper.getToken(this);

                serverResponse = proxy.getFedegolfActionCode(serverActionHandicapUserCode, context.getCurrentIdClub(),  pHandicapUserCode, "49", serverDeviceValue, context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFedegolfUser>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    // Null data leaves the result null, the same as an empty reply.
                    if(serverData.data != null){
                        lists = serverData.data;
                    }
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Lookup by name. The result type is the same as for the code lookup.
     */
    public List<ClubFedegolfUser> getHandicapUserName(String pHandicapUserName) throws
            IOException, TimeOutException, ServerDataException {

        if(gContext != null) {
            ClubApplication _app = (ClubApplication)gContext.getApplicationContext();
            ClubContext context = _app.getContext();

            try {
                String serverResponse;
                List<ClubFedegolfUser> lists = null;
                final String token = TokenHelper.getToken(this);

                serverResponse = proxy.getHandicapUserByName(serverActionHandicapUserName, context.getCurrentIdClub(),  pHandicapUserName, "49", serverDeviceValue, context.getUserType(), token);
                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubFedegolfUser>> serverData = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>(){});
                    if (!serverData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverData.message);
                    }
                    if(serverData.data != null){
                        lists = serverData.data;
                    }
                }
                return lists;
            }catch(JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch(IOException e) {
                throw e;
            } catch (ServerDataException ex) {
                throw ex;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;

    }



    /**
     * This is an inner class, so each instance is tied to a ClubServiceClient. The methods here
     * create it through this.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message)
        {
            super(message);
        }
    }

    /**
     * Carries no message, so callers can tell it apart only by its type.
     */
    public class TimeOutException extends Exception {
        public TimeOutException()
        {
        }
    }

}
