package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club server's actions. Every call fetches a token, sends the action with club id
 * and user type through the proxy, and unwraps the ClubServerResponse envelope. A false status is
 * reported as ServerDataException. JSON parse failures are logged and give null. IOException
 * passes through, and anything else becomes TimeOutException.
 */
public class ClubServiceClient {

    /**
     * Only the job methods read this; the other calls take their context from the Activity passed
     * in.
     */
    Context gContext;

    /**
     * Non-static inner class, so an instance can only be created with an enclosing
     * ClubServiceClient. Inside this class that is the current one.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Thrown for every unexpected exception, not only timeouts. It carries no message and no
     * cause.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * These strings are sent unchanged as the action of each request, so changing one changes
     * which server action is called. serverDeviceValue is sent as the device type on every call.
     */
    String serverDeviceValue = "Android";
    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetContractorDynamic = "getcamposcontratista";
    String serverActionBenefits = "getbeneficio";
    String serverActionCategoryBenefits = "getcategoriabeneficio";
    String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
    String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
    String serverActionMissingObj = "getobjetosperdidos";
    String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
    String serverActionPersonalDocuments = "getdocumentopersonal";
    String serverRemoveHotelGuest = "seteliminainvitadohotel";
    String serverActionDoors = "getpuertas";
    String serverActionGetReqVehicles = "getsolicitudentrega";
    String serverGetParkingConfig = "getconfiguracionvalet";


    /**
     * Every method skips parsing and returns null while mMapper is null, even after a successful
     * request.
     */
    ClubServiceRestPort proxy;
    private ObjectMapper mMapper;

    /**
     * Returns the dynamic fields for guests of the current member, or null when there is no
     * activity, no body, no mapper or unparsable JSON.
     */
    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {

        List<ClubField> preguntas = null;
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            // The catch order matters. JsonProcessingException extends IOException, so it must
            // come before the IOException clause. ServerDataException must be rethrown before the
            // catch-all, or it would come out as TimeOutException. Malformed JSON is only logged,
            // and the method then returns null. Any other exception, unchecked ones included,
            // becomes a TimeOutException with no message or cause.
            try {

                // The member id comes from the stored member info, not from a parameter as in the
                // other member-scoped calls.
                String idMember = context.getMemberInfo(null).idMember;
                // The token is fetched fresh for each call and inside the try, so a failure here
                // follows the same exception mapping as the request itself.
                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverGetGuestDynamic,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember, "49", serverDeviceValue,
                        context.getUserType(), security
                );
                // A null or empty body, or no mapper, gives a null result rather than an
                // exception. A null activity gives the same result.
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });
                    // A false status is a server-side error, and its message becomes the
                    // ServerDataException text. Data is not checked, so a successful reply without
                    // data returns null.
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    preguntas = mResponse.data;
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // This also covers failures that have nothing to do with time, such as a
                // NullPointerException when getMemberInfo returns null.
                throw new TimeOutException();
            }

        }
        return preguntas;
    }

    /**
     * Same envelope handling as getGuestDynamicFields; a successful reply without data returns
     * null.
     */
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {

        List<ClubField> preguntas = null;
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                // getServerAction sends no user key or member id, so the request is scoped by club
                // and user type only.
                String response = proxy.getServerAction(
                        serverGetContractorDynamic,
                        context.getCurrentIdClub(),
                        "49", serverDeviceValue,
                        context.getUserType(), security
                );
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    preguntas = mResponse.data;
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
        return preguntas;
    }


    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String idBranch) throws IOException, TimeOutException, ServerDataException {

        List<BenefitCategory> categories = null;

        if (activity != null) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                // The same proxy slot carries a branch id here and a member id in the
                // member-scoped calls. The server reads it according to the action.
                String response = proxy.getServerMemberUserAction(
                        serverActionCategoryBenefits,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idBranch, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<BenefitCategory>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    // Unlike the guest and contractor field calls, a successful status with no
                    // data is treated as a server error. So once a response has been parsed, this
                    // method does not return a null list.
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    categories = mResponse.data;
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
        return categories;
    }

    /**
     * Every filter is sent as given, with no null or empty check. A successful status without data
     * is a ServerDataException, so a returned list is never null once a response has been parsed.
     */
    public List<Benefit> getBenefits(Activity activity, String idCategory, String idBranch, String idMember, String type) throws IOException, TimeOutException, ServerDataException {

        List<Benefit> benefits = null;

        if (activity != null) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getBenefit(
                        serverActionBenefits,
                        context.getCurrentIdClub(),
                        idBranch,
                        idCategory,
                        idMember,
                        context.getKeyParamWSUserId(),
                        type,
                        "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<Benefit>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Benefit>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    benefits = mResponse.data;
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
        return benefits;
    }

    public MissingObjConfig getMissingObjConfiguration(Activity activity, String idBranch) throws IOException, TimeOutException, ServerDataException {

        MissingObjConfig config = null;

        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverMissingObjConfig,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idBranch, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<MissingObjConfig>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    // The server wraps the configuration in a list and only the first entry is
                    // used. An empty or missing list yields null, not an error.
                    if (mResponse.data != null && mResponse.data.size() > 0) {
                        config = mResponse.data.get(0);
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
     * A successful status without data is a ServerDataException; null comes only from a missing
     * activity, body or mapper, or from unparsable JSON.
     */
    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String idBranch) throws IOException, TimeOutException, ServerDataException {

        List<MissingObjCategory> categories = null;

        if (activity != null) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionCategoryMissing,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idBranch, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<MissingObjCategory>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    categories = mResponse.data;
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
        return categories;
    }

    /**
     * Same request and response rules as getBenefits, sent through the proxy's getMissingObj with
     * the missing-objects action.
     */
    public List<MissingObj> getMissingObj(Activity activity, String idCategory, String idBranch, String idMember, String type) throws IOException, TimeOutException, ServerDataException {

        List<MissingObj> items = null;

        if (activity != null) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getMissingObj(
                        serverActionMissingObj,
                        context.getCurrentIdClub(),
                        idBranch,
                        idCategory,
                        idMember,
                        context.getKeyParamWSUserId(),
                        type,
                        "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<MissingObj>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    items = mResponse.data;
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

        return items;
    }

    /**
     * Lists the member's own missing-object requests. The member id goes in the slot the category
     * calls use for the branch id.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {

        List<MissingObj> items = null;

        if (activity != null) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionMissingUserObj,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<MissingObj>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    items = mResponse.data;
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

        return items;
    }

    /**
     * A successful status with no data is a ServerDataException, so null here means no response
     * was parsed.
     */
    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {

        List<ClubFilePersonalDocument> personalDocuments = null;

        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionPersonalDocuments,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubFilePersonalDocument>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    personalDocuments = mResponse.data;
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
        return personalDocuments;
    }

    /**
     * The caller supplies the action, so this one request shape serves whichever endpoint is
     * named. Only the first list entry of the reply is returned as the config, and an empty list
     * gives null.
     */
    public JobVacancyConfig getJobObjConfiguration(String action, String idMember) throws IOException, TimeOutException, ServerDataException {

        JobVacancyConfig config = null;

        // This needs gContext to be set beforehand. Without it the method returns null and never
        // contacts the server. The application context must be a ClubApplication, and the cast
        // runs outside the try, so a ClassCastException reaches the caller unchanged.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        action,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<JobVacancyConfig>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data != null && mResponse.data.size() > 0) {
                        config = mResponse.data.get(0);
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
     * Same request as getJobObjConfiguration, but the full list is kept. A successful reply
     * without data returns null, not an error.
     */
    public List<JobVacancy> getJobsUser(String action, String idMember) throws IOException, TimeOutException, ServerDataException {

        List<JobVacancy> jobs = null;

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        action,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idMember, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<JobVacancy>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    jobs = mResponse.data;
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
        return jobs;
    }


    /**
     * Returns the parsed envelope itself, so callers get status and message rather than a typed
     * list. The ids go to the proxy before the club id, in the order its removeHotelGuest
     * parameters expect. Reordering them here would send each value in the wrong slot.
     */
    public ClubServerResponse removeHotelGuest(Activity activity, String idMember, String idSection, String idReservation, String idGuest, String idRoom) throws IOException, TimeOutException, ServerDataException {

        ClubServerResponse response = null;

        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);
                String resp = proxy.removeHotelGuest(
                        serverRemoveHotelGuest,
                        idMember,
                        idReservation,
                        idGuest,
                        idRoom,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idSection, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (resp != null && !TextUtils.isEmpty(resp) && mMapper != null) {
                    ClubServerResponse mResponse = mMapper.readValue(resp, new TypeReference<ClubServerResponse>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    response = mResponse;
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
     * Same response rules as the other list calls: no data with a true status is a server error.
     */
    public List<ClubSectionDoor> getDoors(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException {

        List<ClubSectionDoor> sectionDoors = null;
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String security = TokenHelper.getToken(this);
                // Doors go through getServerQueryAction, which takes the member id but not the
                // user key parameter.
                String response = proxy.getServerQueryAction(
                        serverActionDoors,
                        context.getCurrentIdClub(),
                        idMember, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubSectionDoor>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    sectionDoors = mResponse.data;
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
        return sectionDoors;
    }

    /**
     * The plate is sent as given. An empty result list is returned as is, and only a missing list
     * is an error.
     */
    public List<ClubReqVehicle> getVehicles(Activity activity, String plate) throws IOException, TimeOutException, ServerDataException {

        List<ClubReqVehicle> vehicles = null;
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String security = TokenHelper.getToken(this);
                // The lookup is by plate alone; no member or user id is sent with it.
                String response = proxy.getServerPlateAction(
                        serverActionGetReqVehicles,
                        context.getCurrentIdClub(),
                        plate, "49", serverDeviceValue,
                        context.getUserType(), security
                );

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubReqVehicle>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    if (mResponse.data == null) throw new ServerDataException(mResponse.message);
                    vehicles = mResponse.data;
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
        return vehicles;
    }

    /**
     * Unlike getMissingObjConfiguration, this raises ServerDataException when the list is empty. A
     * parsed reply therefore never gives a null config.
     */
    public ClubParkingConfig getParkingConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {

        ClubParkingConfig config = null;

        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String security = TokenHelper.getToken(this);

                String response = proxy.getServerAction(
                        serverGetParkingConfig,
                        context.getCurrentIdClub(),
                        "49", serverDeviceValue,
                        context.getUserType(), security
                );
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubParkingConfig>> mResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                    });
                    if (!mResponse.status) {
                        throw new ServerDataException(mResponse.message);
                    }
                    // Unlike the other configuration calls, an empty or missing list is an error
                    // here. So a parsed response always yields a config.
                    if (mResponse.data == null || mResponse.data.size() <= 0)
                        throw new ServerDataException(mResponse.message);
                    config = mResponse.data.get(0);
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
}
