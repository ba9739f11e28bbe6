package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import android.app.Activity;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;

/**
 * Client for the club web service, built on the ClubServiceRestPort proxy. The proxy and gContext
 * must be set before init() runs. If init() has not run, mMapper is null, every response is
 * ignored and the request methods return null without raising an error.
 */
public class ClubServiceClient {

    ClubServiceRestPort proxy;
    private ObjectMapper mMapper;
    Context gContext;
    /**
     * Spring request factories take milliseconds, so 90 * 1000 = 90000 ms, which is 90 seconds for
     * both connecting and reading.
     */
    private static final int CONNECTION_TIME_OUT = 90 * 1000;
    private static final int READ_TIME_OUT = 90 * 1000;

    /**
     * Root URL applied to the proxy in init(); every action below is resolved against it.
     */
    String baseUrl = "https://www.members-portal.example/services/club.php";

    /**
     * These three strings are POST field names, not values; the server reads the app version,
     * device and user type under them.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    String serverActionSplash = "siteoption";
    String serverActionLogin = "getsocio";
    String serverActionInfoMember = "getinfosocio";
    String serverActionRecoverPassword = "getrecuperarclave";
    String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";
    String serverActionRestaurants = "getrestaurante";
    String serverActionEmployeeGalleries = "getgaleriaempleados";
    String serverActionServices = "getservicios";
    String serverActionElementsService = "getelementos";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionGolfCourses = "getcampos";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService ="gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers =  "getsociosclub";
    String serverErrorResponse = "";
    String serverActionGolfTeeService =  "getdisponibilidadcampo";
    String serverErrorData = "";
    String serverActionMemberReservations =  "getreservasocio";
    String serverActionmMemberReservationsWaitingList =  "getlistaesperareservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";
    String serverActionGuestMember = "getinvitado";
    String serverActionMemberPQRS = "getpqrsocio";
    String serverActionClubAreas = "getareaclub";
    String serverActionClubEmployeeAreas = "getareaclubfuncionario";
    String serverActionGetPQRTypes = "gettipopqr";
    String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
    String serverActionGetConfigPQR = "getconfiguracionpqr";
    String serverActionClubPQRServices ="getserviciopqr";
    String serverActionClubEmployeePQRService =  "getserviciopqrfuncionario";
    String serverActionClubPQRCategories = "getcategoriapqr";
    String serverActionClubEmployeePQRCategories = "getcategoriapqrfuncionario";
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionCanUserBeAdded = "verificarsociogrupo";
    String serverActionAssistants = "getauxiliares";
    String serverActionModes = "getmodalidades";
    String serverActionAssociatedReservations = "getreservaasociada";
    String serverActionPreviousGuestMember = "getmisinvitados";
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";
    String serverActionBeneficiaries = "getbeneficiarios";
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap = "getgamesfedegolf";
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
    String serverActionAvailableDatesHotel = "getfechasdisponibleshotel";
    String serverActionMemberNotification = "getnotificaciones";
    String serverActionCategoryClassifieds = "getcatagoriaclasificado";
    String serverActionClassifieds = "getclasificado";
    String serverActionCloseSession = "setcerrarsesion";
    String serverActionValidatePayRes = "validapagoreserva";
    String serverActionValidatePayHotel = "validapagoreservahotel";
    String serverContactComments =  "getcalificaciondirectorio";
    String serverContactMemberComments =  "getcalificaciondirectoriosocios";
    String serverGetSubmodules = "getsubmodulo";
    String serverActionWebModule = "getmodulowebview";
    String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";
    String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
    String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";
    String serverActionVerifyDocument = "getinvitadodocumento";
    String serverActionGetPQRStates = "getestadopqr";
    String serverActionSchedule = "getagenda";
    String serverGetMail = "getcorrespondencia";
    String serverGetMailTypes = "gettipocorrespondencia";
    String userToken = "YOUR_TOKEN_USER";
    String pwdToken = "YOUR_TOKEN_PASSWORD";
    String actionGetToken = "gettoken";
    String serverGetMailConfig = "getconfiguracioncorrespondencia";
    String serverActionGetNewsConfig = "getconfiguracionnoticias";
    String serverClassifiedConfig = "getconfiguracionclasificado";
    String serverActionSearchTag = "getpresalida";
    String serverGetGuestDynamic = "getcamposinvitados";
    String serverGetCofigGuest = "getconfiguracioninvitadosv1";
    String serverGetContractorDynamic = "getcamposcontratista";
    String serverActionBenefits = "getbeneficio";
    String serverActionCategoryBenefits = "getcategoriabeneficio";
    String serverActionGetConfigBenefits = "getconfiguracionbeneficios";
    String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
    String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
    String serverActionMissingObj = "getobjetosperdidos";
    String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
    String serverActionPersonalDocuments = "getdocumentopersonal";
    String serverRemoveHotelGuest = "seteliminainvitadohotel";
    String serverActionDoors = "getpuertas";
    String serverActionGetReqVehicles = "getsolicitudentrega";
    String serverGetParkingConfig = "getconfiguracionvalet";
    String serverGetVehicles = "getvehiculoregistradosocio";
    String serverActionVotingConfig = "getconfiguracionvotacion";
    String serverActionPollConfig = "getconfiguracionencuesta";
    String serverActionFieldsAccess = "getcampoacceso";
    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";
    String actionWorkingTools = "getdotacion";
    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";
    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String setFlagsAction = "getverificaaccion";
    String serverActionGetLocalNotification = "getnoticacionlocal";
    String serverActionLabels =  "getlabels";
    String serverActionGetFaqConfig = "getconfiguracionfaq";
    String serverActionCategoryFaq = "getcategoriasfaq";
    String serverActionGetQuestionsFaq = "getpreguntasfaq";
    String serverActionGetMovilityFields = "getmovilidad";
    String serverActionGetMovilityConfig = "getconfiguracionmovilidad";
    String serverActionGetMovilityHistory = "getmovilidadhistorial";
    String serverGetAknowledge = "getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge = "getcategoriareconocimiento";
    String serverGetAknowledgeGroup = "getgruporeconocimiento";
    String serverActionAcknowledgeHistory = "getreconocimientoenviado";
    String serverActionGetReservationsTurnTypes = "gettiporeserva";
    String serverActionGetDiagnosicHistory = "getmisdiagnosticos";
    String serverActionGetPasalapaginaInfo = "getconfiguracionpasalapagina";
    String servergetActionServicesReservation = "getserviciosadicionales";
    String serverActionGetPaGoConfig = "getconfiguracionpago";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";
    String serverActionGetCandidates = "getpostulados";
    String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
    String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
    String serverActionGetVaccines = "getvacunasv2";
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    String serverActionGetConfigLabor = "getconfiguracionlaboral";
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";
    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";
    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility = "getseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";
    String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";
    String serverActionGetConfigFedegolf = "getconfiguracionfedegolf";
    String serverActionGetConfigServicesTickets = "getconfiguraciontaloneras";
    String serverActionGetServicesTickets = "gettalonerasrevicios";
    String serverActionGetStateAccountTickets = "getestadocuentataloneras";
    String serverActionValidateTicketBuy = "validapagotalonera";
    String servergetActionCaddiesReservation = "getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation = "getcategoriascaddies";
    String serverActionGetConfigCheckinLabor = "getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor = "getmicheckinglaboral";
    String serverActionGetMyExtraHoursChekingLabor = "getmishorasextras";
    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";
    String serverActionGetReservationConfig = "getconfiguracionreservas";
    String serverActionGetReservationsCategories = "getcategoriasreservas";
    String serverActionGetClubesAsociatedReservations = "getclubesasociadosreserva";
    String serverActionGetConfigRequestCaddies = "getconfiguracioncaddies";
    String serverActionGetClubesRequestCaddies = "getclubescaddies";
    String serverActionGetServicesRequestCaddies = "getservicioscaddies";
    String serverActionGetDatesRequestCaddies = "getfechasdisponiblesserviciocaddies";
    String serverActionGetHourElementsRequestCaddies = "getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies = "getcaddiesdisponiblescaddies";
    String serverActionGetStatusRequestCaddies = "getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies = "getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies = "getmisreservascaddiesempleado";
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
    String serverActionGetEmployeeClubesRequestCaddies = "getclubesagendacaddies";
    String serverActionRaffleServices = "getserviciossorteoturnos";
    String serverActionRaffleDates = "getfechassorteoturnos";
    String serverActionRaffleMembers = "getsociossorteosclub";
    String serverActionRaffleElements = "getelementofechasorteoturnos";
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
    String servergetActionTicketDiscountReservation = "getticketsdescuentoservicio";
    String servergetActionExternalGuestReservation = "getcamposinvitadoexterno";
    String servergetActionPublicConfigNews = "getconfiguracionnoticiaspublicas";
    String servergetActionPublicNews = "getnoticiaspublicas";
    String serverActionValidateChangePhoto = "validarcambiofotoperfilusuario";
    String serverActionGetReservationRecords = "gethistorialmisreservas";
    String serverActionGetConfigBilling = "getconfiguracionfactura";
    String servergetActionPrevExternalGuest = "getinvitadosexternosreservas";
    String serverActionGetConfigDeliveryMen = "getconfiguraciondomiciliarios";

    /**
     * Thrown by the request methods for any exception they do not otherwise handle, so it does not
     * necessarily mean a timeout occurred.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Carries the server's own message when a response reports a false status or arrives without
     * data.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Each call appends another SessionInterceptor to the template, so repeated calls stack
     * interceptors on every request.
     */
    public void init() {
        mMapper = new ObjectMapper();
        // Lets JSON keys bind to wrapper fields even when their letter case differs from the field
        // names.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
        proxy.setRootUrl(baseUrl);
        // The factory must be installed before the timeouts are set. The two casts that follow
        // assume this factory is a SimpleClientHttpRequestFactory; any other type fails there with
        // a ClassCastException. Timeouts set on a factory that is later replaced would be lost.
        DingoHttpComponentsClientHttpRequestFactory factory = new DingoHttpComponentsClientHttpRequestFactory(gContext);
        proxy.getRestTemplate().setRequestFactory(factory);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);

        // The session interceptor is added after the factory swap, so it applies to every request
        // made through this template.
        SessionInterceptor interceptor = new SessionInterceptor(gContext);
        proxy.getRestTemplate().getInterceptors().add(interceptor);
    }

    /**
     * Loads the club's start-up parameters. An empty idInvitation sends the plain site option
     * request; otherwise the member user id and the invitation id are also sent. Returns null when
     * gContext is null, the response is empty, or the JSON cannot be parsed. Throws
     * ServerDataException when status is false or data is missing. IOException is passed through,
     * and anything else becomes TimeOutException.
     */
    public ClubInformation getSystemParameters(String idInvitation) throws IOException, TimeOutException, ServerDataException {

        ClubInformation clubInformation = null;
        String rawResponse = null;
        ClubServerResponse<List<ClubInformation>> clubServerResponse = null;
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                // A token is fetched for every call. Because it is fetched inside the try, a
                // failure here surfaces as TimeOutException unless it is an IOException.
                String currentToken = TokenHelper.getToken(this);
                String idClub = context.getCurrentIdClub();
                if (TextUtils.isEmpty(idInvitation)) {
                    // The AppVersion value "49" is repeated in each request of this class; change
                    // every occurrence together.
                    rawResponse = proxy.getServerAction(serverActionSplash,idClub,"49",serverDeviceValue,context.getUserType(),currentToken);
                } else {
                    rawResponse = proxy.getServerMemberUserAction(serverActionSplash,idClub, context.getKeyParamWSUserId(),idInvitation,"49",serverDeviceValue,context.getUserType(),currentToken);
                }
                // An empty body leaves the result null rather than raising an error.
                if (!TextUtils.isEmpty(rawResponse) && mMapper != null) {
                    clubServerResponse = mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {
                    });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        throw new ServerDataException(serverErrorData);
                    } else {
                        // Only the first element of the data list is used. An empty list throws
                        // IndexOutOfBoundsException, which the generic catch turns into
                        // TimeOutException.
                        clubInformation = clubServerResponse.data.get(0);
                        context.writeSplash(clubInformation.splashes);
                        context.writeGeoGeneral(clubInformation.geoInfo);
                        context.writeInfoClub(clubInformation);
                        context.writeLabelsLoginHandicap(clubInformation);
                        // The app modules must be written before notifyWriteDB() is called, so
                        // that listeners see the new modules.
                        context.writeAppModules(clubInformation.appDrawerModules, clubInformation.appCenterModules);
                        ModulesWriteDBManager modulesWriteDBManager = ModulesWriteDBManager.getInstance();
                        // getInstance() may return null; in that case nobody is notified and the
                        // writes above still stand.
                        if (modulesWriteDBManager != null) {
                            modulesWriteDBManager.notifyWriteDB();
                        }
                    }
                }
            } catch (JsonProcessingException jpe) {
                // Parse failures are only logged, and the method returns null. This catch must
                // stay ahead of the IOException catch, because JsonProcessingException extends
                // IOException and Java rejects the reversed order.
                Log.d("info:json_Error", jpe.toString());

            } catch (IOException e) {
                Log.d("info:ioexception_Error", e.toString());
                throw e;
            } catch (ServerDataException sde) {
                // Rethrown here so the generic catch below does not wrap it into TimeOutException.
                throw sde;
            } catch (Exception e) {
                Log.d("info:exception_Error", e.toString());

                // The original exception is only logged above and is not attached to this one.
                // Runtime errors such as a null field or a failed cast end up here too.
                throw new TimeOutException();
            }
        }
        return clubInformation;
    }

    /**
     * Fetches the member's details. Unlike login, the request carries the session token as
     * TokenSesion. If the response has no data, it returns null and writes nothing to the context.
     */
    public ClubMember getInfoMember(String data) throws IOException, TimeOutException, ServerDataException {

        ClubMember member = null;
        String rawResponse = null;
        ClubServerResponse<String> clubServerResponse = null;

        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The manager and the encoding step sit outside the try, so exceptions they throw
            // propagate as they are and are not converted to TimeOutException.
            SCManager scManager = SCManager.getInstance();
            // the request data is sent encoded and the member data comes back encoded
            String encryptData = scManager.ednc(data);
            try {
                String currentToken = TokenHelper.getToken(this);
                MultiValueMap<String, Object> postVars = new LinkedMultiValueMap<String, Object>();
                postVars.add("action", serverActionInfoMember);
                postVars.add("data", encryptData);
                postVars.add(serverAppVersion, "49");
                postVars.add(serverDevice, serverDeviceValue);
                postVars.add(serverTypeApp, context.getUserType());
                // TokenID is the per-request token from TokenHelper, which is separate from the
                // session token sent below.
                postVars.add("TokenID", currentToken);
                postVars.add("IDClub", context.getCurrentIdClub());
                postVars.add("LANG", context.getCurrentLocaleLanguage());
                postVars.add("TokenSesion", context.getSessionToken());
                rawResponse = proxy.setServerPost(postVars);

                if (!TextUtils.isEmpty(rawResponse) && mMapper != null) {
                    clubServerResponse = mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<String>>() {
                    });
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    if (clubServerResponse.data != null) {
                        // The decoded text is parsed as JSON, so a malformed decoded payload falls
                        // into the JsonProcessingException catch and yields null.
                        String rawData = scManager.decnc(clubServerResponse.data);
                        member = mMapper.readValue(rawData, new TypeReference<ClubMember>() {
                        });
                        context.writeMemberInfo(member);
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException e) {
                // Rethrown without logging, unlike getSystemParameters.
                throw e;
            } catch (ServerDataException sde){
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return member;
    }

    /**
     * Signs a member in. Unlike getInfoMember, data is posted exactly as given, not encoded first,
     * and the device model and instance identifier are added. Same error rules as
     * getSystemParameters: parse errors give null, a false status or server error gives
     * ServerDataException, IOException passes through, and anything else becomes TimeOutException.
     */
    public ClubMember login(String data) throws IOException, TimeOutException, ServerDataException {

        ClubMember member = null;
        String rawResponse = null;
        ClubServerResponse<String> clubServerResponse = null;

        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // Only this method checks for a null ClubContext; in that case it returns null without
            // sending anything.
            if (context != null) {
                try {

                    String currentToken = TokenHelper.getToken(this);
                    MultiValueMap<String, Object> postVars = new LinkedMultiValueMap<String, Object>();
                    postVars.add("action", serverActionLogin);
                    postVars.add("data", data);
                    postVars.add(serverAppVersion, "49");
                    postVars.add(serverDevice, serverDeviceValue);
                    postVars.add(serverTypeApp, context.getUserType());
                    postVars.add("TokenID", currentToken);
                    postVars.add("IDClub", context.getCurrentIdClub());
                    // Build.MODEL is the device model string reported by Android.
                    postVars.add("Modelo", Build.MODEL);
                    postVars.add("Identificador",context.getInstanceId());
                    postVars.add("LANG", context.getCurrentLocaleLanguage());
                    rawResponse = proxy.setServerPost(postVars);
                    if (!TextUtils.isEmpty(rawResponse) && mMapper != null) {
                        clubServerResponse = mMapper.readValue(rawResponse, new TypeReference<ClubServerResponse<String>>() {
                        });
                        if (!clubServerResponse.status) {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                        if (clubServerResponse.data != null) {
                            // The response data is encoded and must be decoded before it is parsed
                            // as a ClubMember.
                            String rawData = SCManager.getInstance().decnc(clubServerResponse.data);
                            member = mMapper.readValue(rawData, new TypeReference<ClubMember>() {
                            });
                            // The session token is stored from the returned member. getInfoMember
                            // later sends context.getSessionToken() as TokenSesion.
                            context.writeSessionToken(member);

                            context.writeMemberInfo(member);
                            // Receives the same data string that was posted, together with the
                            // club id from the returned member. The club id is not the one sent in
                            // the request.
                            context.logaxz(gContext,data,member.idClub);
                        }
                    }
                } catch (JsonProcessingException jpe) {
                    Log.d("json_Error", jpe.toString());
                } catch (IOException e) {
                    throw e;
                } catch (ServerDataException sde){
                    throw sde;
                } catch (Exception e) {
                    throw new TimeOutException();
                }
            }
        }
        return member;
    }

public List<ClubHistoryGuest> getHistoryContractor (Activity appActivity, String numberDocIdentity, String idAccount) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        // This cast runs before the try. A ClassCastException here escapes as is rather than
        // becoming TimeOutException.
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            // The token is fetched inside the try, so its failures go through the same catch chain
            // as the request.
            String xTocken = TokenHelper.getToken(this);
            // The literal in this position matches the value sent under serverAppVersion in
            // getToken.
            String response =  this.proxy.getHistoryContractors(idAccount, serverActionHistoryContractors, numberDocIdentity, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubHistoryGuest>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {});
                if (!myReservation.status) throw new ServerDataException(myReservation.message);
                // Null data is an error here, whereas verifyDocument hands null data back to the
                // caller.
                if (myReservation.data == null) throw new ServerDataException(myReservation.message);
                return myReservation.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }
        catch (IOException e) {
            throw e;
            }
        catch (ServerDataException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
        }

    // Reached when appActivity is null, the response is empty, mMapper is null, or the JSON failed
    // to parse.
    return null;
    }

public ClubAccessResponse verifyDocument (Activity appActivity, String documentNumber) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            String xTocken = TokenHelper.getToken(this);
            String response =  this.proxy.getGuestDocument(serverActionVerifyDocument, documentNumber, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<ClubAccessResponse> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                if (!myReservation.status) throw new ServerDataException(myReservation.message);
                // May be null even when status is true.
                return myReservation.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
                }
    return null;
    }

/////   PQR TIPO DE ESTADO    //////
public List<ClubPQRState> getPQRStates (Activity appActivity) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            String xTocken = TokenHelper.getToken(this);
            String response = this.proxy.getServerAction(serverActionGetPQRStates, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);
            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubPQRState>> stateResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {});
                if (!stateResponse.status)
                    throw new ServerDataException(stateResponse.message);
                return stateResponse.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (IOException e) {
            throw e;
           }
        catch (ServerDataException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
    }
    return null;
}

///Consulto la agenda
    public List<ClubSchedule> getSchedule (Activity appActivity, String startDate, String endDate) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            clubs.zerotwo.com.miclubapp.ClubContext clubContext = ((clubs.zerotwo.com.miclubapp.ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                // Dates are forwarded as given, with no format check here.
                String response =  this.proxy.getServerDateMemberAction(serverActionSchedule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),startDate,endDate,"49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubSchedule>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {});
                    if (!myReservation.status) throw new ServerDataException(myReservation.message);
                    return myReservation.data;
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

//Metodo para comsumir mis reservas segun id
    public ClubMyReservation getReservationEmployeeById (Activity appActivity, String memberId, String placeId, String reservationId) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                String response =  this.proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(), memberId, placeId,"49", serverDeviceValue,reservationId, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {});
                    // Only the first reservation is returned. A missing or empty list fails with
                    // the server's message instead of returning null.
                    if (!myReservation.status || myReservation.data == null || myReservation.data.size() <= 0 ) throw new ServerDataException(myReservation.message);
                    return myReservation.data.get(0);
                    }
                }

            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

public ClubMailResponse getMails (Activity appActivity, String memberId, String mailId) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();
        try {
            String xTocken = TokenHelper.getToken(this);
            String response;
            // With a mail id, the single mail is looked up by id; otherwise by club user and
            // member. Both replies are parsed as a list and only the first entry is returned.
            if (!TextUtils.isEmpty(mailId))
                response = this.proxy.getServerQueryAction(serverGetMail, clubContext.getCurrentIdClub(), mailId, "49", serverDeviceValue, clubContext.getUserType(), xTocken);
            else
                response = this.proxy.getServerMemberUserAction(serverGetMail, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubMailResponse>> detailResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {});
                // An empty list is an error, so a caller never gets null from a successful status.
                if (!detailResponse.status || detailResponse.data == null || detailResponse.data.size() <= 0)
                    throw new ServerDataException(detailResponse.message);
                return detailResponse.data.get(0);
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (IOException e) {
            throw e;
            }
        catch (ServerDataException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
        }
    return null;
    }

public List<ClubMailType> getMailTypes (Activity appActivity) throws IOException, TimeOutException, ServerDataException {
    if(appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

        try {
            String xTocken = TokenHelper.getToken(this);
            String response = this.proxy.getServerAction(serverGetMailTypes, clubContext.getCurrentIdClub(),"49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubMailType>> typesResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {});
                if (!typesResponse.status) throw new ServerDataException(typesResponse.message);
                // Returned as parsed, so a true status with no data yields null.
                return typesResponse.data;
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (IOException e) {
            throw e;
            }
        catch (ServerDataException e) {
            throw e;
           }
        catch (Exception e) {
            throw new TimeOutException();
            }
            }
    return null;
    }

public List<ClubPollResponse> getPollsUser  (Activity appActivity, String memberId, String idPoll, String idTypePoll) throws IOException, TimeOutException, ServerDataException {
    if (appActivity != null) {
        ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();
        try {
            String xAccessToken = TokenHelper.getToken(this);
            String response = this.proxy.getPollsVotings(idTypePoll, clubContext.getKeyParamWSUserId(), memberId, idPoll, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xAccessToken);
            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubPollResponse>> voteResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {       });
                if (!voteResponse.status) throw new ServerDataException(voteResponse.message);
                return voteResponse.data;
                }
            }
            catch (JsonProcessingException e) {
                 Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw new TimeOutException(); }
                }
            return null;
            }

    /**
     * Requests the access token with a form POST. Unlike the other calls, it takes the ClubContext
     * directly, needs no Activity, and sends LANG. A null clubContext throws NullPointerException
     * inside the try and surfaces as TimeOutException.
     */
    public ClubToken getToken(ClubContext clubContext) throws IOException, TimeOutException, ServerDataException {
        try {
            // LinkedMultiValueMap keeps insertion order, so fields go out in the order added. add
            // appends, so adding a key twice sends it twice.
            MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            params.add("Usuario", this.userToken);
            params.add("Clave", this.pwdToken);
            params.add("action", this.actionGetToken);
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(this.serverAppVersion, "49");
            params.add(this.serverDevice, serverDeviceValue);
            params.add(this.serverTypeApp, clubContext.getUserType());
            params.add("LANG", clubContext.getCurrentLocaleLanguage());

            String response = this.proxy.setServerPost(params);
            if ( !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubToken>> voteResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubToken>>  >() {       });
                // If data is an empty list, get(0) throws IndexOutOfBoundsException, and the last
                // catch turns it into TimeOutException rather than this exception. A rejected
                // token always carries the fixed message "Unathorized", never the server's.
                if (!voteResponse.status || voteResponse.data == null || voteResponse.data.get(0) == null) throw new ServerDataException("Unathorized");
                return voteResponse.data.get(0);
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
        catch (ServerDataException e) {
            throw e;
            }
        catch (IOException e) {
            throw e;
            }
        catch (Exception e) {
            throw new TimeOutException();
            }
        // Reached on an empty response, a null mapper or unparsable JSON. The caller then gets
        // neither a token nor an exception.
        return null;
        }

    public ClubMailConfig getMailConfig (Activity appActivity) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                String response = this.proxy.getServerAction(serverGetMailConfig, clubContext.getCurrentIdClub(),"49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubMailConfig>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {});
                    // The config is the first list entry; a missing or empty list is treated as a
                    // server error.
                    if (!myReservation.status || myReservation.data == null || myReservation.data.size() <= 0) throw new ServerDataException(myReservation.message);
                    return myReservation.data.get(0);
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
        }

/**
 * Uses the default news config action and an empty module id.
 */
public ClubNewsConfig getConfigNews (String idFrq) throws IOException, TimeOutException, ServerDataException {
        return this.getConfigNews(idFrq, "", "");
        }

public ClubNewsConfig getConfigNews (String idFrq, String actionP, String frqID) throws IOException, TimeOutException, ServerDataException {
    // Works from gContext rather than an Activity. When gContext is null it returns null without
    // sending a request.
    if(this.gContext != null) {
        // The cast runs outside the try, so a failure here is not turned into TimeOutException.
        ClubContext clubContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext();

        try {
            // A null or empty actionP falls back to the news config action. frqID is passed on
            // unchanged, even when empty.
            String action = TextUtils.isEmpty(actionP)? serverActionGetNewsConfig : actionP;
            String xTocken = TokenHelper.getToken(this);
            String response = this.proxy.getServerMemberUserActionModuleID(action, frqID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idFrq, "49", serverDeviceValue, clubContext.getUserType(), xTocken);

            if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubNewsConfig>> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {});
                if (!myReservation.status || myReservation.data == null || myReservation.data.size() <= 0) throw new ServerDataException(myReservation.message);
                return myReservation.data.get(0);
                }
            }
        catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
        }
    return null;
    }

// clasificados configuration
public ClassifiedConfig getClasifiedConfiguration (Activity appActivity, String memberId) throws IOException, TimeOutException, ServerDataException {
        if (appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                String response = this.proxy.getServerMemberUserAction(serverClassifiedConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), memberId, "49", serverDeviceValue, clubContext.getUserType(), xTocken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClassifiedConfig>> typesResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {});
                    if (!typesResponse.status) throw new ServerDataException(typesResponse.message);
                    // Unlike the other config calls here, a missing or empty list returns null
                    // instead of throwing.
                    if (typesResponse.data != null && typesResponse.data.size() > 0) return typesResponse.data.get(0);
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

//////Search Guest
    //pre-check
    public ClubAccessResponse searchGuest (Activity appActivity, String tag, String userId) throws IOException, TimeOutException, ServerDataException {
        if(appActivity != null) {
            ClubContext clubContext = ((ClubApplication) appActivity.getApplication()).getContext();

            try {
                String xTocken = TokenHelper.getToken(this);
                // The tag and userId are forwarded as given; no empty check is made here.
                String response = this.proxy.getServerQueryActionUser(serverActionSearchTag, clubContext.getCurrentIdClub(), tag, userId,"49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<ClubAccessResponse> resp = mMapper.readValue(response, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                    if (!resp.status) throw new ServerDataException(resp.message);
                    // May be null even when status is true.
                    return resp.data;
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
            }
        return null;
        }

    //GetConfiguracionInvitadosV1
    public ConfigGuestV1 getConfigGuestV1 () throws IOException, TimeOutException, ServerDataException {
        // Like getConfigNews, this depends on gContext being set, and returns null without a
        // request otherwise.
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String xTocken = TokenHelper.getToken(this);
                String response = this.proxy.getServerAction(serverGetCofigGuest, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), xTocken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    // Parsed as a single object, not a list, unlike most config calls in this
                    // class.
                    ClubServerResponse<ConfigGuestV1> myReservation = mMapper.readValue(response, new TypeReference<ClubServerResponse<ConfigGuestV1>>() {});
                    if (!myReservation.status) throw new ServerDataException(myReservation.message);
                    return myReservation.data;
                    }
                }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                }
            catch (IOException e) {
                throw e;
                }
            catch (ServerDataException e) {
                throw e;
                }
            catch (Exception e) {
                throw new TimeOutException();
                }
                }

        return null;
        }

}
