package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMenConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for club server actions. Each method fetches a token, calls the proxy with an action
 * name, the current club, user type and token, and parses a ClubServerResponse envelope with
 * mMapper. Success returns the data. A false status throws ServerDataException, and an IOException
 * is rethrown. Any other exception becomes TimeOutException. A missing context, body or mapper, or
 * unparsable JSON, yields null.
 */
public class ClubServiceClient {

    Context gContext;

    ClubServiceRestPort proxy;

    private ObjectMapper mMapper;

    /**
     * Sent as the device value on every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Put before the server message, with a space between them, in some ServerDataExceptions.
     */
    String serverErrorResponse = "";
    String serverErrorData = "";
    /**
     * Server action names. Each method passes its own as the first proxy argument.
     */
    String servergetActionServicesReservation = "getserviciosadicionales";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";
    String serverActionGetCandidates = "getpostulados";
    String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
    String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
    String serverActionGetVaccines = "getvacunasv2";
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    String serverActionGetConfigLabor = "getconfiguracionlaboral";
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetConfigDeliveryMen = "getconfiguraciondomiciliarios";

    /**
     * Inner, non-static class, so each instance needs an enclosing ClubServiceClient; the throws
     * in this class supply it implicitly.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String aMessage)
        {
            super(aMessage);
        }
    }

    /**
     * Carries no message. Every request method also throws it for any unexpected exception.
     */
    public class TimeOutException extends Exception {

        public TimeOutException(){}
    }


    // RESERVATION METHODS

    public List<ServiceCharacteristics> getCharacteristicsServiceReservation (String aServiceId, String aDate, String aStart, String aEnd, String aClub, String aPhone) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            // This cast runs outside the try, so an application context that is not a
            // ClubApplication throws ClassCastException directly instead of becoming a
            // TimeOutException.
            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                // The token is fetched on each call inside the try, so its failures are rethrown
                // as IOException or turned into TimeOutException.
                String token = TokenHelper.getToken(this);

                // Arguments are positional for the proxy signature. aEnd is sent last even though
                // it is this method's fourth parameter, so reorder only together with
                // ClubServiceRestPort.
                String responseJSON = this.proxy.getServiceElementAction(servergetActionServicesReservation,context.getCurrentIdClub(), aClub,aServiceId, aDate, aStart, aPhone, "49", this.serverDeviceValue,
                        context.getUserType(), token, context.getKeyParamWSUserId(), aEnd);

                // TextUtils.isEmpty also treats null as empty. A null or empty body, or a missing
                // mapper, skips parsing and makes the method return null.
                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    // The anonymous TypeReference subclass keeps the full generic type, so Jackson
                    // builds ServiceCharacteristics elements instead of plain maps.
                    ClubServerResponse<List<ServiceCharacteristics>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>() {});

                    if (response.status) {

                        // A true status with null data is still an error here. Most methods below
                        // return null in that case instead.
                        if(response.data != null) {
                            return response.data;
                        }else {
                            throw new ServerDataException(this.serverErrorResponse + " " + response.message);
                        }

                    } else {

                        throw new ServerDataException(this.serverErrorResponse + " " + response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                // Parse failures land here and not in the IOException branch below, because
                // JsonProcessingException is a subclass of IOException and is caught first. After
                // logging, the method falls through and returns null. Putting the IOException
                // catch first would make malformed JSON propagate to the caller instead.
                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                // Every other exception, including unchecked ones from the token helper or the
                // proxy, is reported as a TimeOutException that keeps neither the message nor the
                // cause.
                throw new TimeOutException();

            }
        }

        return null;
    }


    // CANDIDATES METHODS

    public CandidateConfig getCandidatesConfig () throws IOException, TimeOutException, ServerDataException {

        // Only the first configuration in the list is returned. A successful response with a null
        // or empty list yields null, not an exception.
        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerAction(this.serverActionCandidatesConfig, context.getCurrentIdClub(),  "49", this.serverDeviceValue, context.getUserType(), token);

                if (!TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<CandidateConfig>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<CandidateConfig>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    } else {
                        throw new ServerDataException(this.serverErrorResponse + " " + response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();

            }
        }

        return null;
    }

    /**
     * Returns the candidates for aPeriod as sent by the server.
     */
    public List<ClubCandidate> getCandidates (String aPeriod) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetCandidates, context.getCurrentIdClub(), context.getKeyParamWSUserId(), aPeriod, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<ClubCandidate>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubCandidate>>>() {});

                    // A true status with null data also takes the else branch, so a successful
                    // response without data is reported as a ServerDataException with the server
                    // message.
                    if (response.status && response.data != null) {

                        return response.data;

                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();

            }
        }

        return null;
    }

    // CONTACTS REGISTER METHODS
    public void getContactsRegisterHistory(String aNickname) throws IOException, TimeOutException, ServerDataException {

        // This method returns nothing. A successful list is stored through
        // context.writeContactsRegister, a parse failure is swallowed without logging, and a
        // missing context, body or mapper does nothing.
        if (this.gContext == null) {

            return;
        }

        ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

        try {

            String token = TokenHelper.getToken(this);
            String club = context.getCurrentIdClub();
            String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetContactsRegisterHistory, club, context.getKeyParamWSUserId(), aNickname, "49", this.serverDeviceValue, context.getUserType(), token);

            if (!TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                ClubServerResponse<List<ClubHistoryContactRegister>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>() {});

                if (response.status) {

                    if (response.data != null) {

                        context.writeContactsRegister(response.data);

                    } else {

                        // Missing data here uses serverErrorData as the message instead of the
                        // server message.
                        throw new ServerDataException(this.serverErrorData);
                    }

                } else {

                    throw new ServerDataException(response.message);
                }
            }

        } catch (JsonProcessingException e) {

        } catch (IOException e) {

            throw e;

        } catch (ServerDataException e) {

            throw e;

        } catch (Exception e){

            throw new TimeOutException();
        }
    }

    // VACCINATION METHODS

    public ClubVaccineConfiguration getConfigVaccine (String aAction) throws IOException, TimeOutException, ServerDataException {

        // Returns the first vaccine configuration for aAction. An empty or null list yields null.
        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetConfigVaccine,context.getCurrentIdClub(),  context.getKeyParamWSUserId(), aAction, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<ClubVaccineConfiguration>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }

                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * With no context, no request is made.
     */
    public ClubVaccineUserInformation getInfoUserVaccine (String aNickname) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext == null) {

            return null;
        }

        ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

        try {
            String token = TokenHelper.getToken(this);

            String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetInfoUserVaccine,context.getCurrentIdClub(),  context.getKeyParamWSUserId(), aNickname, "49", this.serverDeviceValue, context.getUserType(), token);

            if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                ClubServerResponse<List<ClubVaccineUserInformation>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>() {});

                if (response.status) {

                    if (response.data != null && response.data.size() > 0) {

                        // Only the first entry of the list is used, and any further entries are
                        // ignored.
                        return response.data.get(0);
                    }

                } else {

                    throw new ServerDataException(response.message);
                }
            }

        } catch (JsonProcessingException e) {

            Log.d("json_Error", e.toString());

        } catch (IOException e) {

            throw e;

        } catch (ServerDataException e) {

            throw e;

        } catch (Exception e){

            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns the whole brand list, but an empty list comes back as null. Callers cannot tell it
     * apart from a missing context or a parse failure.
     */
    public List<ClubVaccineBrand> getVaccineBrands () throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerAction(this.serverActionGetVaccines,context.getCurrentIdClub(),  "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<ClubVaccineBrand>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {

                            return response.data;
                        }

                    } else {

                        throw new ServerDataException(this.serverErrorResponse + " " + response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }

    // LABOR METHODS

    
    public ClubLaborConfiguration getConfigLabor (String aAction) throws IOException, TimeOutException, ServerDataException {

        // Returns the first labor configuration for aAction. An empty or null list yields null.
        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetConfigLabor,context.getCurrentIdClub(),  context.getKeyParamWSUserId(), aAction, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<ClubLaborConfiguration>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * The server sends the end date as a single object, not a list, so the TypeReference has no
     * List wrapper. The five inputs reach the proxy in the order they are declared here.
     */
    public VacationDate getLaborEndDate (String aEntrance, String aVacationDays, String aOutDays, String aPin, String aCandidate) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {

                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getLaborEndDate(this.serverActionGetEndDateLabor,context.getCurrentIdClub(), context.getKeyParamWSUserId(), aEntrance, aVacationDays, aOutDays, aPin, aCandidate, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<VacationDate> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<VacationDate>>() {});

                    if (response.status) {

                        if (response.data != null) {

                            return response.data;
                        }

                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }


    /**
     * Returns the first permissions entry for aNickname. An empty or null list yields null.
     */
    public ClubLaborMyPermissions getLaborMyPermissions (String aNickname) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetMyPermissionsLabor,context.getCurrentIdClub(), context.getKeyParamWSUserId(), aNickname, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<ClubLaborMyPermissions>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {

                            return response.data.get(0);
                        }
                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }


    // Delivery men Methods

    public DeliveryMenConfiguration getDeliveryMenConfiguration (String action) throws IOException, TimeOutException, ServerDataException {

        // The configuration arrives as a single object, not a list. A true status with null data
        // yields null.
        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerMemberUserAction(this.serverActionGetConfigDeliveryMen,context.getCurrentIdClub(),  context.getKeyParamWSUserId(), action, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<DeliveryMenConfiguration> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<DeliveryMenConfiguration>>() {});

                    if (response.status) {

                        if (response.data != null) {
                            return response.data;
                        }
                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * aAction is sent as the server action exactly as given, so the caller chooses the endpoint.
     * An empty list comes back as null, not as an empty list.
     */
    public List<DeliveryMen> getDeliveryMenList (String aAction, String aInitialDate, String aFinalDate) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerMemberUserActionTag(aAction,context.getCurrentIdClub(),  context.getKeyParamWSUserId(), aInitialDate, aFinalDate, "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<DeliveryMen>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<DeliveryMen>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            return  response.data;
                        }

                    } else {

                        throw new ServerDataException(this.serverErrorResponse + " " + response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }


    // ACCESS 2 METHODS

    public ClubAccess2Configuration getConfigAccess2 () throws IOException, TimeOutException, ServerDataException {

        // Returns the first access configuration. An empty or null list yields null.
        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getServerAction(this.serverActionGetConfigAccess2, context.getCurrentIdClub(), "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<List<ClubAccess2Configuration>> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<List<ClubAccess2Configuration>>>() {});

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * On a true status, the guest is returned as received, even when it is null.
     */
    public ClubAccess2Guest verifyDocumentAccess2 (String aDocument) throws IOException, TimeOutException, ServerDataException {

        if (this.gContext != null) {

            ClubContext context =  ((ClubApplication) this.gContext.getApplicationContext()).getContext();

            try {
                String token = TokenHelper.getToken(this);
                String responseJSON = this.proxy.getGuestDocument(this.serverActionVerifyDocument2, aDocument, context.getCurrentIdClub(), "49", this.serverDeviceValue, context.getUserType(), token);

                if (responseJSON != null && !TextUtils.isEmpty(responseJSON) && this.mMapper != null) {

                    ClubServerResponse<ClubAccess2Guest> response = this.mMapper.readValue(responseJSON, new TypeReference<ClubServerResponse<ClubAccess2Guest>>() {});

                    if (response.status) {

                        // A null here means the server reported success without a guest. It is not
                        // an error.
                        return response.data;

                    } else {

                        throw new ServerDataException(response.message);
                    }
                }

            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());

            } catch (IOException e) {

                throw e;

            } catch (ServerDataException e) {

                throw e;

            } catch (Exception e){

                throw new TimeOutException();
            }
        }

        return null;
    }
}
