package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.labor.LaborRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for club web-service actions. Every call follows one pattern: resolve the ClubContext
 * from the application, fetch a token, send the action with club, user and member parameters, then
 * map the JSON envelope into a ClubServerResponse. The result is null when there is no context,
 * the reply is empty, no mapper is set, the JSON cannot be parsed or the envelope has no data. A
 * false status becomes a ServerDataException.
 */
public class ClubServiceClient {
    Context gContext;
    private ObjectMapper mMapper;
    /**
     * Performs the requests. Each method picks the proxy call that matches its parameter list.
     */
    ClubServiceRestPort proxy;
    /**
     * Sent as the device argument on every request in this class.
     */
    String serverDeviceValue = "Android";
    /**
     * Prefixed, with a space, to the server message in some ServerDataException texts. Other calls
     * use the server message alone.
     */
    String serverErrorResponse = "";
    String serverActionGetConfigBenefits = "getconfiguracionbeneficios";
    String serverActionGetUserRaffleServices = "getmisreservasorteoturnos";

    String serverActionGetConfigCarpool = "getconfiguracioncarpool";
    String serverActionGetCarpoolAvalaibles = "getviajescarpooldisponibles";
    String serverActionGetMyPublicationsCarpool = "getmisviajespublicadoscarpool";
    String serverActionGetMyRequestCarpool = "getmisviajessolicitadoscarpool";

    String serverActionReservationsTimeTableConfig = "getconfiguracionreservahorario";
    String serverActionReservationsTimeTableServices = "getserviciosreservahorario";
    String serverActionReservationsTimeTableChildList = "gethijosreservahorario";
    String serverActionReservationsTimeTableMyReservations = "getmisreservashorario";
    String serverActionReservationsTimeTableElements = "gethoraselementosreservahorario";
    String serverActionPayReservationParameters = "getparametrospagoreserva";

    /**
     * Inner, non-static class, so each instance is bound to a ClubServiceClient. Code outside this
     * class has to create it through a client instance. It carries the server's own message for a
     * false status.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Thrown for any failure that is neither an IOException nor a ServerDataException, so it
     * covers more than timeouts. It carries no message or cause.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Fetches the current member's raffle reservations. A successful envelope with no data yields
     * null, not an empty list.
     */
    public List<ClubRaffleMyReservation> getRaffleReservationsUser() throws IOException, TimeOutException, ServerDataException {

        // Without a context there is nothing to resolve the club or member from, so the call
        // returns null without any request.
        if (gContext != null) {
            // Assumes the application object is a ClubApplication. Any other type throws
            // ClassCastException here, outside the try, so it is not converted into
            // TimeOutException.
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ClubRaffleMyReservation> lstResponse = null;

            // Read before the try, so an exception from the member lookup reaches the caller as is
            // instead of being converted.
            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                // Inside the try, so a failure to obtain the token is handled like a request
                // failure.
                String token = TokenHelper.getToken(this);

                // The "49" and serverDeviceValue arguments are identical for every action in this
                // class.
                String response = proxy.getServerMemberUserAction(
                        serverActionGetUserRaffleServices,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                // A null or empty body is not treated as an error. It leaves the result null.
                if (response != null && !TextUtils.isEmpty(response)) {
                    // With no mapper the body is ignored and null is returned.
                    if (mMapper != null) {
                        // The anonymous TypeReference subclass keeps the generic type at run time.
                        // This lets Jackson build ClubRaffleMyReservation elements rather than
                        // generic maps.
                        final ClubServerResponse<List<ClubRaffleMyReservation>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>>() {
                        });
                        // A false status wins over any data in the same envelope.
                        if (!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }else{
                            lstResponse =  serverResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so it must be caught before the
                // IOException clause. Malformed JSON is only logged, and the method then returns
                // null instead of throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // Network and other I/O errors reach the caller unchanged.
                throw e;
            } catch (ServerDataException e) {
                // Rethrown so the catch-all below does not turn a server-reported error into a
                // TimeOutException.
                throw e;
            } catch (Exception e) {
                // Any other exception, including runtime ones from the proxy or the token lookup,
                // is replaced by TimeOutException. The original cause is dropped.
                throw new TimeOutException();
            }

            // Still null when the body was empty, the mapper was missing or parsing failed.
            return lstResponse;
        }

        return null;
    }

    /**
     * Fetches reject types for a labor. The caller supplies the action name, and labor is sent
     * alongside it. The null and exception rules match the other calls.
     */
    public List<LaborRejectType> getLaborRejectTypes(String action, String labor) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<LaborRejectType> lstResponse = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getLaborRejectedTypesUserAction(
                        action,
                        clubContext.getCurrentIdClub(),
                        labor,
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<LaborRejectType>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<LaborRejectType>>>() {
                        });
                        if (!serverResponse.status){
                            // Unlike the raffle call, this message is not prefixed with
                            // serverErrorResponse.
                            throw new ServerDataException( serverResponse.message);
                        }else{
                            // Null data keeps the result null; no empty list is substituted.
                            if(serverResponse.data != null){
                                lstResponse =  serverResponse.data;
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

            return lstResponse;
        }

        return null;
    }

    /**
     * Fetches the carpool configuration for the current member. Returns null when the envelope has
     * no data.
     */
    public CarpoolConfig getCarpoolConfig() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            CarpoolConfig carpool = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionGetConfigCarpool,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<CarpoolConfig> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<CarpoolConfig>>() {
                        });
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            if (serverResponse.data != null) {
                                carpool = serverResponse.data;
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

            return carpool;
        }

        return null;
    }

    /**
     * Lists available carpool trips between origin and destination, which are sent exactly as
     * given.
     */
    public List<CarpoolResponse> getCarpoolAvalaibles(String origin, String destination) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<CarpoolResponse> carpool = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getCarpoolAvalaiblesAction(
                        serverActionGetCarpoolAvalaibles,
                        origin,
                        destination,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<CarpoolResponse>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>() {
                        });
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            if (serverResponse.data != null) {
                                carpool = serverResponse.data;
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

            return carpool;
        }

        return null;
    }

    /**
     * Lists the carpool trips the current member has published.
     */
    public List<CarpoolResponse> getCarpoolMyPublications() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<CarpoolResponse> carpool = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionGetMyPublicationsCarpool,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<CarpoolResponse>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CarpoolResponse>>>() {
                        });
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            if (serverResponse.data != null) {
                                carpool = serverResponse.data;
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

            return carpool;
        }

        return null;
    }

    /**
     * Lists the carpool trips the current member has requested.
     */
    public List<CarpoolMyRequest> getCarpoolMyRequests() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<CarpoolMyRequest> carpool = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionGetMyRequestCarpool,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<CarpoolMyRequest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<CarpoolMyRequest>>>() {
                        });
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            if (serverResponse.data != null) {
                                carpool = serverResponse.data;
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

            return carpool;
        }

        return null;
    }

    /**
     * On success the whole envelope is returned so the caller can read its status and message. A
     * false status throws instead.
     */
    public ClubServerResponse carpoolDeleteRoute(String route) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse serverResponse = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionGetConfigCarpool,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Mapped as a raw ClubServerResponse, so no element type is given for data
                        // here.
                        serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse>() {});
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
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

            return serverResponse;
        }

        return null;
    }

    /**
     * Fetches the time-table reservation configuration for the current member.
     */
    public ReservationsTimeTableConfig getReservationsTimeTableConfig() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ReservationsTimeTableConfig reservationsTimeTable = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableConfig,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<ReservationsTimeTableConfig> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<ReservationsTimeTableConfig>>() {
                        });
                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        } else {
                            if (serverResponse.data != null) {
                                reservationsTimeTable = serverResponse.data;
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

            return reservationsTimeTable;
        }

        return null;
    }

    /**
     * The action parameter is sent in addition to the fixed service-list action, as the last proxy
     * argument.
     */
    public List<ClubReservationsTimeTableService> getReservationsTimeTableServices(String action) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ClubReservationsTimeTableService> lstResponse = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getReservationsTimeTableServices(
                        serverActionReservationsTimeTableServices,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token,
                        action
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<ClubReservationsTimeTableService>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubReservationsTimeTableService>>>() {
                        });
                        if (!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " +serverResponse.message);
                        }else{
                            // Taken as is, so null data gives a null result.
                            lstResponse =  serverResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return lstResponse;
        }

        return null;
    }

    /**
     * Lists ReservationsTimeTableChild entries for the current member.
     */
    public List<ReservationsTimeTableChild> getReservationsTimeTableChild() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ReservationsTimeTableChild> lstResponse = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableChildList,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<ReservationsTimeTableChild>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ReservationsTimeTableChild>>>() {
                        });
                        if (!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " +serverResponse.message);
                        }else{
                            lstResponse =  serverResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return lstResponse;
        }

        return null;
    }

    /**
     * Lists the current member's time-table reservations.
     */
    public List<ReservationsTimeTableMyReservations> getReservationsTimeTableMyReservations() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ReservationsTimeTableMyReservations> lstResponse = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionReservationsTimeTableMyReservations,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<ReservationsTimeTableMyReservations>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ReservationsTimeTableMyReservations>>>() {
                        });
                        if (!serverResponse.status){
                            throw new ServerDataException(serverErrorResponse + " " +serverResponse.message);
                        }else{
                            lstResponse =  serverResponse.data;
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return lstResponse;
        }

        return null;
    }

    /**
     * Fetches bookable elements for the selected service on the given date. Both strings are
     * passed through unchecked, so they must already be in the form the server expects.
     */
    public List<ReservationsTimeTableElements> getReservationsTimeTableElements(String selectService, String date) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ReservationsTimeTableElements> lstResponse = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getReservationsTimeTableElements(
                        serverActionReservationsTimeTableElements,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token,
                        selectService,
                        date
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<List<ReservationsTimeTableElements>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ReservationsTimeTableElements>>>() {
                        });
                        if (!serverResponse.status){
                            throw new ServerDataException(serverResponse.message);
                        }else{
                            // Null data keeps the result null; no empty list is substituted.
                            if(serverResponse.data != null){
                                lstResponse =  serverResponse.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return lstResponse;
        }

        return null;
    }

    /**
     * Sends the caller's idMember rather than the logged-in member, so this call never reads
     * member info from the context.
     */
    public BenefitConfiguration getConfigBenefit(String idMember) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            BenefitConfiguration configBenefit = null;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverActionGetConfigBenefits,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        idMember,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        final ClubServerResponse<BenefitConfiguration> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<BenefitConfiguration>>() {
                        });

                        if (!serverResponse.status){
                            throw new ServerDataException(serverResponse.message);
                        }else{
                            if(serverResponse.data != null){
                                configBenefit =  serverResponse.data;
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }

            return configBenefit;
        }

        return null;
    }

    /**
     * Returns the whole envelope without checking its status, so a false status never throws here.
     * Callers must inspect status and message themselves. idMemberReservation is sent ahead of the
     * club id.
     */
    public ClubServerResponse<PayReservationLaterReservation> getDataPayReservation(String idMemberReservation) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse<PayReservationLaterReservation> resp = null;

            String memberInfo = clubContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getReservationPayParams(
                        serverActionPayReservationParameters,
                        idMemberReservation,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        "49",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token
                );

                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // No status check follows, unlike the other calls in this class.
                        resp = mMapper.readValue(response, new TypeReference<ClubServerResponse<PayReservationLaterReservation>>() {
                        });
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

            return resp;
        }

        return null;
    }

}
