package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club server web services: requests data from the server and
 * parses the responses.
 */
public class ClubServiceClient {
    ClubServiceRestPort proxy;
    /**
     * When null, replies are never parsed and every call returns null.
     */
    private ObjectMapper mMapper;
    /**
     * When null, every call returns null without contacting the server. Its application context
     * must be a ClubApplication.
     */
    Context gContext;

    /**
     * Sent as the device parameter on every request.
     */
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";
    /**
     * Action names passed as the first proxy argument. Each method reads its own field.
     */
    String serverActionGetServicesRequestCaddies = "getservicioscaddies";
    String serverActionGetDatesRequestCaddies = "getfechasdisponiblesserviciocaddies";
    String serverActionGetHourElementsRequestCaddies = "getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies = "getcaddiesdisponiblescaddies";
    String serverActionGetStatusRequestCaddies = "getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies = "getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies = "getmisreservascaddiesempleado";
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
    String serverActionRaffleServices = "getserviciossorteoturnos";
    String serverActionRaffleDates = "getfechassorteoturnos";
    String serverActionRaffleMembers = "getsociossorteosclub";
    String serverActionRaffleElements = "getelementofechasorteoturnos";



    /**
     * Non-static inner class, so instances exist only with an enclosing client. It reports any
     * failure that is not an IOException or a ServerDataException, not only timeouts.
     */
    public class TimeOutException extends Exception{}
    public class ServerDataException extends Exception{
        /**
         * Carries the server's message when a reply reports a false status.
         */
        public ServerDataException(String message) { super(message); }
    }

    /*****************************CADDIES REQUEST ****************************************/

    public List<CaddiesRequestServices> getServicesCaddies(String tokenGeneral) throws IOException,TimeOutException, ServerDataException{
        // Returns null, not an empty list, in several cases: no context, no mapper, an empty
        // reply, malformed JSON, or a reply without data. Callers must check for null. A false
        // status throws ServerDataException.
        List<CaddiesRequestServices> list = null;

        if(gContext != null) {
            // The cast to ClubApplication and the member lookup run outside the try. A failed cast
            // or missing member info therefore propagates as it is, not as TimeOutException.
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                // A service token is fetched for each call, before the request. Its failures pass
                // through the same catches as the request itself.
                String tokenGenericService = TokenHelper.getToken(this);

                String rawResponse = proxy.getServiceCaddie(serverActionGetServicesRequestCaddies,
                        clubContext.getCurrentIdClub(), tokenGeneral, clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                // A null or empty reply is not an error; the method returns null.
                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if(mMapper != null){
                        // The anonymous TypeReference subclass keeps the full generic type at
                        // runtime, so Jackson builds CaddiesRequestServices items rather than
                        // plain maps.
                        ClubServerResponse<List<CaddiesRequestServices>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference< ClubServerResponse<List<CaddiesRequestServices>>>(){});

                        // Status is checked before data is read. A false status always throws with
                        // the server's message, even when data is present.
                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        ClubServerResponse<List<CaddiesRequestServices>> response = objectResponse;

                        if(response.data != null)
                            list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch has to stay above the
                // IOException one. Malformed JSON is logged and the method returns null instead of
                // throwing.
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                // Rethrown unchanged, so callers can tell transport failures and server refusals
                // apart from the generic case below.
                throw e;
            }
            catch (Exception e) {
                // Every other exception becomes TimeOutException, including runtime ones from the
                // proxy or the token helper, and the original cause is not kept.
                throw new TimeOutException();
            }
        }

        return list;
    }

    /**
     * Same contract as getServicesCaddies; idCaddie is forwarded without checks.
     */
    public List<CaddiesRequestDates> getDatesCaddies(String idCaddie, String tokenGeneral) throws IOException,TimeOutException, ServerDataException{
        List<CaddiesRequestDates> list = null;

        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);

                String rawResponse = proxy.getDatesCaddie(serverActionGetDatesRequestCaddies,
                        clubContext.getCurrentIdClub(), idCaddie,tokenGeneral, clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                   if(mMapper != null){
                        ClubServerResponse<List<CaddiesRequestDates>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference< ClubServerResponse<List<CaddiesRequestDates>>>(){});

                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        ClubServerResponse<List<CaddiesRequestDates>> response = objectResponse;

                        if(response.data != null)
                            list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return list;
    }

    /**
     * Same contract as getServicesCaddies; date is forwarded as given, without parsing.
     */
    public List<CaddiesRequestHourElement> getHourElementsCaddies(String idCaddie, String date, String tokenGeneral) throws IOException,TimeOutException, ServerDataException{
        List<CaddiesRequestHourElement> list = null;

        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);

                String rawResponse = proxy.getHoursElementCaddies(serverActionGetHourElementsRequestCaddies,
                        clubContext.getCurrentIdClub(), idCaddie ,date,tokenGeneral, clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestHourElement>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>>() {
                                });

                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        ClubServerResponse<List<CaddiesRequestHourElement>> response = objectResponse;

                        if (response.data != null)
                            list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return list;
    }

    /**
     * Same contract as getServicesCaddies; date, start, end and idSchedule are forwarded
     * untouched.
     */
    public List<CaddiesRequestCaddies> getCaddiesRequest(String idCaddie, String date, String start, String end, String idSchedule, String tokenGeneral) throws IOException,TimeOutException, ServerDataException{
        List<CaddiesRequestCaddies> list = null;

        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);

                String rawResponse = proxy.getCaddiesRequest(serverActionGetCaddiesRequestCaddies,
                        clubContext.getCurrentIdClub(), idCaddie, date, start, end, idSchedule, tokenGeneral, clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesRequestCaddies>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>>() {
                                });

                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        ClubServerResponse<List<CaddiesRequestCaddies>> response = objectResponse;

                        if (response.data != null)
                            list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return list;
    }

    /**
     * Returns the whole response wrapper rather than its data, so callers also get the message.
     * Whenever the result is non-null its status is true, but its data may still be null.
     */
    public ClubServerResponse<List<CaddiesStatusRequest>> getStateCaddiesRequest()throws IOException,TimeOutException, ServerDataException{
        ClubServerResponse<List<CaddiesStatusRequest>> response = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);
                String rawResponse = proxy.getServerMemberUserAction(serverActionGetStatusRequestCaddies,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesStatusRequest>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>>() {
                                });

                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        response = objectResponse;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return response;
    }

    /**
     * Same null-return contract as the other caddie list calls.
     */
    public List<CaddiesReservationRequest> getCaddiesMemberReservation(String filter) throws IOException,TimeOutException, ServerDataException {
        List<CaddiesReservationRequest> list = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;
            try {
                String tokenGenericService = TokenHelper.getToken(this);
                String actionMemberRequest = serverActionGetMemberRequestCaddies;
                // Employee users, matched without regard to case, read their reservations through
                // the employee action; every other user type uses the member action. A null user
                // type fails here and surfaces as TimeOutException.
                if(clubContext.getUserType().equalsIgnoreCase("Empleado")){
                    actionMemberRequest = serverActionGetEmployeeRequestCaddies;
                }
                String rawResponse = proxy.getCaddiesMemberRequest(actionMemberRequest,
                        clubContext.getCurrentIdClub(), filter, clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<CaddiesReservationRequest>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>>() {
                                });

                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        ClubServerResponse<List<CaddiesReservationRequest>> response = objectResponse;
                        if (response.data != null)
                            list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Returns a single schedule object, null under the same conditions as the list calls.
     */
    public CaddiesScheduleCaddie getCaddiesSchedule() throws IOException,TimeOutException, ServerDataException{
        CaddiesScheduleCaddie elementCaddiesScheduleCaddie = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);
                String rawResponse = proxy.getServerMemberUserAction(serverActionGetScheduleCaddies,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<CaddiesScheduleCaddie> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<CaddiesScheduleCaddie>>() {
                                });

                        if(!objectResponse.status)
                            throw new ServerDataException(objectResponse.message);

                        ClubServerResponse<CaddiesScheduleCaddie> response = objectResponse;
                        if (response.data != null)
                            elementCaddiesScheduleCaddie = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return elementCaddiesScheduleCaddie;
    }

    /**
     * Unlike the caddie calls, a successful reply with no data throws ServerDataException instead
     * of returning null. Malformed JSON is dropped without logging and yields null.
     */
    public List<PollHistory> getPollsHistory(String pollId, String statusId, String dateFilter) throws IOException,TimeOutException, ServerDataException {
        List<PollHistory> list = null;

        // Returning here keeps a missing context away from the cast below.
        if (gContext == null)
            return null;

        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        String idMember = clubContext.getMemberInfo(null).idMember;
        String rawResponse;
        try {
            String tokenGenericService = TokenHelper.getToken(this);
            rawResponse = proxy.getServerPollsDateMemberAction(pollId,
                    clubContext.getCurrentIdClub(), dateFilter, clubContext.getKeyParamWSUserId(), idMember, statusId,
                    "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

            if (!TextUtils.isEmpty(rawResponse) && mMapper != null) {
                ClubServerResponse<List<PollHistory>> objectResponse =
                        mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<PollHistory>>>() {
                        });

                if(!objectResponse.status)
                    throw new ServerDataException(objectResponse.message);
                ClubServerResponse<List<PollHistory>> response = objectResponse;

                if(response.data != null)
                    list = response.data;
                else
                    throw new ServerDataException(serverErrorData);
            }

        }
        catch (JsonProcessingException e) {
        }
        catch(IOException e){
            throw e;
        }
        catch (Exception e) { throw new TimeOutException(); }
        return list;
    }

    /**
     * Same contract as getPollsHistory, for voting history.
     */
    public List<VotingHistory> getVotingHistory(String pollId, String dateFilter) throws IOException,TimeOutException, ServerDataException {
        List<VotingHistory> list = null;

        if (gContext == null)
            return null;

        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        String idMember = clubContext.getMemberInfo(null).idMember;
        String rawResponse;
        try {
            String tokenGenericService = TokenHelper.getToken(this);
            // dateFilter follows idMember here, a different position from the poll history call.
            rawResponse = proxy.getServerDateMemberAction(pollId,
                    clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember, dateFilter,
                    "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

            if (!TextUtils.isEmpty(rawResponse) && mMapper != null) {
                ClubServerResponse<List<VotingHistory>> objectResponse =
                        mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<VotingHistory>>>() {
                        });

                if(!objectResponse.status)
                    throw new ServerDataException(objectResponse.message);
                ClubServerResponse<List<VotingHistory>> response = objectResponse;

                if(response.data != null)
                    list = response.data;
                else
                    throw new ServerDataException(serverErrorData);
            }

        }
        catch (JsonProcessingException e) {
        }
        catch(IOException e){
            throw e;
        }
        catch (Exception e) { throw new TimeOutException(); }
        return list;
    }

    /*****************************CADDIES REQUEST ****************************************/


    /*****************************RAFFLE******************************************************/

    public List<ClubRaffleService> getRaffleServices() throws IOException,TimeOutException, ServerDataException{
        // Data is returned as received, so a successful reply without data also gives null here.
        List<ClubRaffleService> list = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);
                String rawResponse = proxy.getServerMemberUserAction(serverActionRaffleServices,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRaffleService>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<ClubRaffleService>>>() {
                                });

                        // The server message is prefixed with serverErrorResponse, as in the other
                        // raffle calls.
                        if(!objectResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + objectResponse.message);

                        ClubServerResponse<List<ClubRaffleService>> response = objectResponse;
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Same contract as getRaffleServices; idService is forwarded without checks.
     */
    public List<ClubRaffleDate> getDatesRaffle(String idService) throws IOException,TimeOutException, ServerDataException{
        List<ClubRaffleDate> list = null;

        if(gContext != null) {
            ClubContext clubContext = ((ClubApplication)gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);

                String rawResponse = proxy.getDateRaffle(serverActionRaffleDates,
                        clubContext.getCurrentIdClub(), idService, clubContext.getKeyParamWSUserId(), idMember,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRaffleDate>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<ClubRaffleDate>>>() {
                                });

                        if(!objectResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + objectResponse.message);

                        ClubServerResponse<List<ClubRaffleDate>> response = objectResponse;
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }


    /**
     * Missing data counts as an error here, so a reply that reaches parsing either yields a
     * non-null list or throws. Null is still returned when there is no context, no mapper, an
     * empty reply or malformed JSON.
     */
    public List<ClubMember> getClubMembersRaffleFilter(String idService,String idEvent,String queryFound) throws IOException,TimeOutException, ServerDataException{
        List<ClubMember> list = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);
                String rawResponse = proxy.getSearchMemberRaffleQuery(serverActionRaffleMembers,
                        clubContext.getCurrentIdClub(), idService, clubContext.getKeyParamWSUserId(), idMember, idEvent, queryFound,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMember>> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<ClubMember>>>() {
                                });

                        // Both branches throw the same text, so callers cannot tell a false status
                        // from missing data.
                        if(!objectResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + objectResponse.message);
                        else if(objectResponse.data == null)
                            throw new ServerDataException(serverErrorResponse + " " + objectResponse.message);

                        ClubServerResponse<List<ClubMember>> response = objectResponse;
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Unwraps the elements list from ClubRaffleElementsResponse rather than returning the wrapper.
     */
    public List<ClubRaffleElement>getElementsRaffle(String idService,String idEvent)throws IOException,TimeOutException, ServerDataException{
        List<ClubRaffleElement> list = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String tokenGenericService = TokenHelper.getToken(this);
                String rawResponse = proxy.getRaffleElements(serverActionRaffleElements,
                        clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idMember,idService, idEvent,
                        "49", serverDeviceValue, clubContext.getUserType(), tokenGenericService);

                if(rawResponse != null && !TextUtils.isEmpty(rawResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<ClubRaffleElementsResponse> objectResponse =
                                mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<ClubRaffleElementsResponse>>() {
                                });

                        // Both data and its elements list are checked before they are dereferenced
                        // below. A partial reply then throws ServerDataException instead of
                        // failing with a NullPointerException that would leave as
                        // TimeOutException.
                        if(!objectResponse.status)
                            throw new ServerDataException(serverErrorResponse + " " + objectResponse.message);
                        else if(objectResponse.data == null || objectResponse.data.elements == null)
                            throw new ServerDataException(serverErrorResponse + " " + objectResponse.message);

                        ClubServerResponse<ClubRaffleElementsResponse> response = objectResponse;
                        list = response.data.elements;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch(IOException| ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /*****************************RAFFLE******************************************************/
}
