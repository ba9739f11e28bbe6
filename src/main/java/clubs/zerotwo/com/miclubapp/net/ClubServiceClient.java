package clubs.zerotwo.com.miclubapp.net;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGalleryPhoto;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGeneralFilter;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborExtraHour;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMenConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.editprofile.ClubPhotoValidation;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelDate;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.LaborRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiFont;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSCategory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRService;
import clubs.zerotwo.com.miclubapp.wrappers.publicsection.news.ClubPublicNews;
import clubs.zerotwo.com.miclubapp.wrappers.publicsection.news.ClubPublicNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservationWaitingList;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResGuestPrev;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours.ClubResDateHours;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.myrecords.ClubMyResRecord;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableElements;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableMyReservations;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;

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
    String serverActionMemberReservationsWaitingList =  "getlistaesperareservasocio";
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
    String serverActionDeleteRouteCarpool = "seteliminaviajecarpool";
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
                    if (clubServerResponse.data == null || clubServerResponse.data.isEmpty()) {
                        throw new ServerDataException(serverErrorData);
                    } else {
                        // Only the first element of the data list is used.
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
            String encryptData = scManager.encode(data);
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
                        String rawData = scManager.decode(clubServerResponse.data);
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
                            String rawData = SCManager.getInstance().decode(clubServerResponse.data);
                            member = mMapper.readValue(rawData, new TypeReference<ClubMember>() {
                            });
                            // The session token is stored from the returned member. getInfoMember
                            // later sends context.getSessionToken() as TokenSesion.
                            context.writeSessionToken(member);

                            context.writeMemberInfo(member);
                            // Receives the same data string that was posted, together with the
                            // club id from the returned member. The club id is not the one sent in
                            // the request.
                            context.writeLoginData(gContext,data,member.idClub);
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

    /**
     * Picks the recover action from the user type and returns the parsed reply as is. Unlike the
     * other methods, the ServerDataException message here is only the server's message, with no
     * serverErrorResponse prefix.
     */
    public ClubServerResponse recoverPassword(Activity context, String user, String cp) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse serverResponse = null;
        String responseVal = null;

        if (context != null) {
            try {
                String token = TokenHelper.getToken(this);
                // This lookup sits inside the try, so a failed cast or a null context value here
                // becomes TimeOutException instead of escaping unchecked.
                ClubContext ctx = ((ClubApplication) context.getApplication()).getContext();
                // The user type is compared with "Empleado" ignoring case, and only that type gets
                // the employee action. A null user type throws here, and that is reported as
                // TimeOutException.
                String action = ctx.getUserType().equalsIgnoreCase("Empleado") ? serverActionRecoverEmployeePassword : serverActionRecoverPassword;
                responseVal = proxy.recoverPassword(action, user, cp,
                        ctx.getCurrentIdClub(), "49", serverDeviceValue, ctx.getUserType(), token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<ClubMember>>() {
                            });


                    // A false status still ends the call with an exception, even though the parsed
                    // reply was already assigned.
                    if (!serverResponse.status)
                        throw new ServerDataException(serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                // Jackson's JsonProcessingException extends IOException, so this catch has to stay
                // above the IOException one. If the order were swapped, malformed JSON would be
                // rethrown instead of logged, and the method would return null.
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            } catch (ServerDataException iex){
                // Caught and rethrown only so that the generic Exception catch below cannot turn a
                // server rejection into TimeOutException.
                throw iex;
            } catch (Exception e) {
                // Anything else ends up here, including runtime errors from the proxy or the token
                // lookup and a failed cast of data, and all of it is reported as a timeout.
                throw new TimeOutException();
            }

        }
        return serverResponse;
    }

    /**
     * Same as the three-argument form with an empty group id.
     */
    public List<ClubSection> getSectionContent(String serverAction, String idModule) throws IOException,TimeOutException, ServerDataException{
       return getSectionContent(serverAction,idModule,"");
    }

    public List<ClubSection> getSectionContent(String serverAction, String idModule, String idGroup) throws IOException,TimeOutException, ServerDataException {
        List<ClubSection> content = null;
        String responseVal = null;
        if (gContext != null) {
            // In this method and the others that use gContext, the context lookup is outside the
            // try. A failed cast or lookup therefore propagates unchecked and is not reported as
            // TimeOutException.
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.getServerMemberUserActionModuleID(serverAction, idGroup,
                        ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idModule, "49", serverDeviceValue,
                        ctx.getUserType(), token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {

                    // The TypeReference makes Jackson build the list elements as ClubSection. The
                    // raw response variable drops that type, so the cast of data below is
                    // unchecked.
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubSection>>>() {
                            });

                    if (serverResponse.status)
                        content = (List<ClubSection>) serverResponse.data;
                    else throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            } catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    public List<ClubNews> getNews(String serverAction, String idModule, String idSection, String idFrom) throws IOException,TimeOutException,ServerDataException{
        List<ClubNews> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The marker value "SECTION_USER_ID" is sent as an empty section id. Any other
                // value, including null, is passed on unchanged.
                if(!TextUtils.isEmpty(idSection))
                    if(idSection.equals("SECTION_USER_ID"))
                        idSection = "";
                responseVal = proxy.getServerMemberUserActionModuleIDSectionAction(serverAction, idFrom, idSection,
                        ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idModule,"49",serverDeviceValue,
                        ctx.getUserType(),token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubNews>>>() {
                            });

                    if (serverResponse.status)
                        content = (List<ClubNews>) serverResponse.data;
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            } catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches one page of comments for a news item. pageAction and newsId are passed to the proxy
     * unchanged.
     */
    public List<ClubCommentNews> getCommentNews(String serverAction, String idModule, String newsId, String pageAction)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubCommentNews> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.getServerPageAction(serverAction, pageAction, newsId,
                        ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idModule,"49",serverDeviceValue,
                        ctx.getUserType(),token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubCommentNews>>>() {
                            });

                    if(serverResponse.status)
                        content = (List<ClubCommentNews>) serverResponse.data;
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            } catch (ServerDataException iex){
                throw iex;
            }catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    public List<ClubRestaurant> getRestaurants(String serverAction, String idModule, String idSection) throws IOException, TimeOutException, ServerDataException{
        List<ClubRestaurant> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The section id goes in the slot that getSectionContent uses for the group id.
                responseVal = proxy.getServerMemberUserActionModuleID(serverAction, idSection,
                        ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idModule,"49",serverDeviceValue,
                        ctx.getUserType(),token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {
                            });
                    if(serverResponse.status)
                        content = (List<ClubRestaurant>) serverResponse.data;
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Returns null when status is true but data is missing, so a null result does not by itself
     * mean the call failed.
     */
    public EventConfig getEventConfig(String serverAction, String idModule)throws IOException, TimeOutException, ServerDataException{
        EventConfig event = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.getServerMemberUserAction(serverAction,
                        ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idModule,"49",serverDeviceValue,
                        ctx.getUserType(),token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {

                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<EventConfig>>() {
                            });

                    if(serverResponse.status){
                        if(serverResponse.data != null)
                            event = (EventConfig) serverResponse.data;
                    }
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return event;
    }

    /**
     * valueFilter is sent as an empty string when it is null. dateFilter is sent as given.
     */
    public List<ClubEvents> getEvents(String serverAction, String idModule, String idSection,
                                      String dateFilter, String valueFilter)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubEvents> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if(!TextUtils.isEmpty(idSection))
                    if(idSection.equals("SECTION_USER_ID"))
                        idSection = "";

                // The null check runs after the section id is remapped and before the proxy call,
                // so the proxy never receives a null valueFilter.
                if(valueFilter == null)
                    valueFilter="";

                responseVal = proxy.getServerEventSectionDateFilterAction(serverAction
                        , ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idModule, idSection, "49",
                        serverDeviceValue, ctx.getUserType(),token, dateFilter, valueFilter);

                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                            });
                    if(serverResponse.status)
                        content = (List<ClubEvents>) serverResponse.data;
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * The user type chooses between the two actions, in the same way as recoverPassword.
     */
    public List<ClubGallery> getGalleries(String serverAction, String employeeServerAction, String idModule, String idSection) throws IOException, TimeOutException, ServerDataException{
        List<ClubGallery> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if(!TextUtils.isEmpty(idSection))
                    if(idSection.equals("SECTION_USER_ID"))
                        idSection = "";
                String action = ctx.getUserType().equalsIgnoreCase("Empleado") ? employeeServerAction : serverAction;
                responseVal = proxy.getServerSectionAction(action, ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(),
                        idModule, idSection, "49",
                        serverDeviceValue, ctx.getUserType(),token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                            });

                    if(serverResponse.status)
                        content = (List<ClubGallery>) serverResponse.data;
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * An empty or null filter lists the section with the user id and module. Any other filter runs
     * a query that sends neither the user id nor the module.
     */
    public List<ClubContact> getContacts(String serverAction, String filter, String idSection, String idModule) throws IOException, TimeOutException, ServerDataException{
        List<ClubContact> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                if(!TextUtils.isEmpty(idSection))
                    if(idSection.equals("SECTION_USER_ID"))
                        idSection = "";
                if(TextUtils.isEmpty(filter))
                    responseVal = proxy.getServerSectionAction(serverAction, ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(),
                        idModule, idSection, "49",
                        serverDeviceValue, ctx.getUserType(),token);
                else
                   responseVal = proxy.getServerQueryActionWithModule(serverAction,ctx.getCurrentIdClub(), filter,
                           idSection, "49",serverDeviceValue, ctx.getUserType(),token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                            });
                    if(serverResponse.status)
                        content = (List<ClubContact>) serverResponse.data;
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex) {
                throw iex;
            } catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Uses the fixed guest action and passes the caller's idMember, not the logged-in user's id.
     */
    public List<ClubGuestMember> getMemberGuests(Activity context, String idMember) throws IOException, TimeOutException, ServerDataException{
        List<ClubGuestMember> content = null;
        String responseVal = null;
        if (context != null) {
            ClubContext ctx = ((ClubApplication) context.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.getServerMemberAction(serverActionGuestMember, ctx.getCurrentIdClub(),idMember,
                        "49",serverDeviceValue,ctx.getUserType(),token);

                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                            });

                    if(serverResponse.status){
                        content = (List<ClubGuestMember>) serverResponse.data;
                    }
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Same flow as getMemberGuests, but with the previous-guests action.
     */
    public List<ClubGuestMember> getPreviousGuestMember(Activity context, String idMember) throws IOException, TimeOutException, ServerDataException{
        List<ClubGuestMember> content = null;
        String responseVal = null;
        if (context != null) {
            ClubContext ctx = ((ClubApplication) context.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.getServerMemberAction(serverActionPreviousGuestMember, ctx.getCurrentIdClub(),idMember,
                        "49",serverDeviceValue,ctx.getUserType(),token);

                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                            });

                    if(serverResponse.status){
                        content = (List<ClubGuestMember>) serverResponse.data;
                    }
                    else
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

     /**
      * The action comes from the caller. The parsed reply is returned whole, and its data is left
      * untyped because the TypeReference is raw.
      */
     public ClubServerResponse cancelGuestInvitation(Activity context, String idInvitation, String user, String action) throws IOException, TimeOutException, ServerDataException{
        ClubServerResponse content = null;
        String responseVal = null;

        if (context != null) {
            ClubContext ctx = ((ClubApplication) context.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.cancelGuestInvitationAction(action, ctx.getCurrentIdClub(),
                        idInvitation, user, "49", serverDeviceValue, ctx.getUserType(), token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    content = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse>() {
                            });
                    // A false status ends the call with an exception, so a non-null return always
                    // carries a true status.
                    if(!content.status)
                        throw new ServerDataException(serverErrorResponse + " " + content.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            } catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Same contract as cancelGuestInvitation, with an event id in place of an invitation id.
     */
    public ClubServerResponse cancelAutorization(Activity context, String idEvent, String user, String action) throws IOException, TimeOutException, ServerDataException{
        ClubServerResponse cancelAct = null;
        String responseVal = null;

        if (context != null) {
            ClubContext ctx = ((ClubApplication) context.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.cancelAutorizationAction(action, ctx.getCurrentIdClub(), idEvent, user, "49", serverDeviceValue, ctx.getUserType(), token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    cancelAct = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse>() {
                            });

                    if(!cancelAct.status)
                        throw new ServerDataException(serverErrorResponse + " " + cancelAct.message);
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            } catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return cancelAct;
    }

    /**
     * Services for one restaurant and date, requested for the logged-in member.
     */
    public List<ClubResService> getServices(String date, String idRestaurant) throws IOException, TimeOutException, ServerDataException {
        List<ClubResService> content = null;
        String responseVal = null;
        if (gContext != null) {
            ClubContext ctx = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This runs outside the try. If getMemberInfo(null) returns null, the
            // NullPointerException escapes unchecked instead of becoming TimeOutException.
            String memberId = ctx.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                responseVal = proxy.getReservationsUserAction(serverActionServices
                        , ctx.getCurrentIdClub(), date, idRestaurant, ctx.getKeyParamWSUserId(), memberId,"49",
                        serverDeviceValue, ctx.getUserType(), token);
                if (responseVal != null && !TextUtils.isEmpty(responseVal) && mMapper != null) {
                    ClubServerResponse serverResponse = mMapper.readValue(responseVal
                            , new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });
                    if(serverResponse.status){
                        content = (List<ClubResService>) serverResponse.data;
                    }

                    else {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException iex){
                throw iex;
            }catch (ServerDataException iex){
                throw iex;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return content;
    }

    /**
     * Fetches the member's document list. The result is null when there is no context or mapper,
     * when the response is empty, or when the JSON cannot be parsed.
     */
    public List<ClubFile> getTypeDocuments(String type, String subType, String subModule, String memberNumber)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            // The cast sits before the try, so an application context that is not a
            // ClubApplication throws ClassCastException straight to the caller.
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // All arguments are positional Strings, and each proxy method takes them in its
                // own order. Swapping two of them still compiles but sends the wrong query.
                String response = proxy.getServerMemberUserSubModuleAction(
                        subModule, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), type, subType,
                        memberNumber, "49",
                        serverDeviceValue, clubContext.getUserType(), token);
                // An empty body is not an error here. Control falls through to the final return
                // null.
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFile>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubFile>>>() {});
                        // Unlike getDates, this branch does not check data, so a true status with
                        // no data returns null.
                        if (typeResp.status) {
                            return typeResp.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                // Transport errors reach the caller unchanged.
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubResElement> getElements(String date, String serviceId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerServiceAction(serverActionElementsService,
                        clubContext.getCurrentIdClub(), serviceId, date,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResElement>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResElement>>>() {});
                        if (typeResp.status) {
                            return typeResp.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the whole envelope rather than just data, so callers can read fields beyond the
     * list. A true status with null data is treated as a server error.
     */
    public ClubServerResponse<List<ClubResService>> getDates(String serviceId, String groupId, String currentDate, String idFiltro,
                                                             ClubResFilterElementDate clubResFilterElementDate, String tipoFiltro, String turn)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // A null clubResFilterElementDate is sent as two empty strings for the filter id
                // and search type, so the request is still made without that filter.
                String response = proxy.getServerDateServiceAction(serverActionDatesService,
                        turn, groupId, clubContext.getCurrentIdClub(), tipoFiltro, serviceId, currentDate,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token, clubContext.getKeyParamWSUserId(), idFiltro,
                        clubResFilterElementDate == null ? "" : clubResFilterElementDate.id, clubResFilterElementDate == null ? "" : clubResFilterElementDate.typeSearch);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResService>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResService>>>() {});
                        // Both conditions must hold. Otherwise the server message is thrown even
                        // when status is true.
                        if (typeResp.status && typeResp.data != null) {
                            return typeResp;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Shared by the text and button filter lookups, which differ only in actionServer and
     * filterText.
     */
    private ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesReservation(String actionServer, String groupId, String serviceId, String filterText, String serviceDate) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getFilterElementInDatesReservation(actionServer, clubContext.getCurrentIdClub(), serviceDate, groupId, filterText, "49", serverDeviceValue,
                        clubContext.getUserType(), token, clubContext.getKeyParamWSUserId(), serviceId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResFilterElementDate>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResFilterElementDate>>>() {});
                        if (typeResp.status && typeResp.data != null) {
                            return typeResp;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByTextReservation(String groupId, String serviceId, String filterText, String serviceDate) throws IOException, TimeOutException, ServerDataException {
        return getFilterElementInDatesReservation(serverActionGetFilterTextElements, groupId, serviceId, filterText, serviceDate);
    }

    public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByListReservation(String groupId, String serviceId, String serviceDate) throws IOException, TimeOutException, ServerDataException {
        // The button-based lookup has no typed text, so an empty filterText is sent.
        return getFilterElementInDatesReservation(serverActionGetFilterListElements, groupId, serviceId, "", serviceDate);
    }

    /**
     * Returns only the first date-element list of the first service in the response.
     */
    public List<ClubResDateElement> getElementsDate(String elementId, String serviceId, int serviceIdAux, String currentDate, String hour,
                                                    String elementHourId, String groupId, String idFiltro, String tipoFiltro)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // serviceIdAux is sent as its decimal text, so 7 becomes "7".
                String response = proxy.getServerServiceDateTurnsAction(serverActionElementsDateService,
                        clubContext.getCurrentIdClub(), groupId, elementId, serviceId, String.valueOf(serviceIdAux), currentDate, hour,
                        clubContext.getKeyParamWSUserId(), elementHourId, "49", serverDeviceValue,
                        clubContext.getUserType(), token, idFiltro, tipoFiltro);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResService>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResService>>>() {});
                        // A null data field throws NullPointerException, which surfaces as
                        // TimeOutException; an empty list is a ServerDataException.
                        if (typeResp.status && !typeResp.data.isEmpty() && typeResp.data.get(0) != null) {
                            // An empty dateElements list on the first service likewise ends as
                            // TimeOutException.
                            return typeResp.data.get(0).dateElements.get(0);
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubGolfCourseResElement> getGolfCourses(String serviceId, String date, String groupId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerServiceDateAction(serverActionGolfCourses,
                        clubContext.getCurrentIdClub(), groupId, serviceId, date,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubGolfCourseResElement>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {});
                        if (typeResp.status) {
                            return typeResp.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unwraps the hour list from the first ClubResHourResponse. Any further items in data are
     * ignored.
     */
    public List<ClubResHour> getHoursElementService(String elementId, String serviceId, String date, String hour, String groupId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getHourElementAction(serverActionHoursElementService,
                        clubContext.getCurrentIdClub(), groupId, elementId, serviceId, date, "49", serverDeviceValue,
                        clubContext.getUserType(), token, clubContext.getKeyParamWSUserId(), hour);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResHourResponse>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {});
                        if (typeResp.status && typeResp.data != null && !typeResp.data.isEmpty()) {
                            return typeResp.data.get(0).response;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same unwrapping as getHoursElementService, but without the user id and date parameters, and
     * with serviceIdAux sent as text.
     */
    public List<ClubResHour> getHoursWithoutElementService(String elementId, String serviceId, int serviceIdAux, String hour, String groupId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService,
                        clubContext.getCurrentIdClub(), groupId, elementId, serviceId, String.valueOf(serviceIdAux), hour, "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResHourResponse>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {});
                        if (typeResp.status && typeResp.data != null && !typeResp.data.isEmpty()) {
                            return typeResp.data.get(0).response;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubResHour> getHoursService(String serviceId, String elementId, String groupId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerServiceDateAction(serverActionHoursService,
                        clubContext.getCurrentIdClub(), groupId, serviceId, elementId,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResHour>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResHour>>>() {});
                        if (typeResp.status && typeResp.data != null) {
                            return typeResp.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the elements wrapped in the first ClubResElementResponse. An empty data list ends as
     * ServerDataException.
     */
    public List<ClubResElement> getElementsHourService(String date, String serviceId, String hour, String groupId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getActionDateHourAction(serverActionElementsHourService,
                        clubContext.getCurrentIdClub(), groupId, date, serviceId, hour,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResElementResponse>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>() {});
                        if (typeResp.status && typeResp.data != null && !typeResp.data.isEmpty()) {
                            return typeResp.data.get(0).response;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the tee elements wrapped in the first ClubResGolfElementResponse. An empty data list
     * ends as ServerDataException.
     */
    public List<ClubGolResHourTeeElement> getElementsGolfService(String date, String serviceId, String hour, String groupId)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getGolfElements(serverActionGolfTeeService,
                        clubContext.getCurrentIdClub(), groupId, date, serviceId, hour,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubResGolfElementResponse>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>() {});
                        if (typeResp.status && typeResp.data != null && !typeResp.data.isEmpty()) {
                            return typeResp.data.get(0).response;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Member search. The name parts and searchFrom are passed through as given, and a true status
     * with null data throws ServerDataException.
     */
    public List<ClubMember> getClubMembersFilter(String name, String lastName, String secondLastName, String groupId, String searchFrom, String serviceDate)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getSearchMemberServiceQuery(serverActionMembers,
                        clubContext.getCurrentIdClub(), groupId, searchFrom, name, lastName, secondLastName, serviceDate,
                        "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMember>> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMember>>>() {});
                        if (typeResp.status && typeResp.data != null) {
                            return typeResp.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Asks the server whether the current user may be added to the reservation group. The payload
     * is parsed as Object and never read. Only the status flag decides the result.
     */
    public boolean isUserValidableForAdd(String date, String idElement, String idElementHour, String idServicio)
            throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication)this.gContext.getApplicationContext()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String response = proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded,
                        clubContext.getCurrentIdClub(), idServicio, clubContext.getKeyParamWSUserId(), date, idElement,
                        idElementHour, "49", serverDeviceValue,
                        clubContext.getUserType(), token);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<Object> typeResp =
                                mMapper.readValue(response, new TypeReference<ClubServerResponse<Object>>() {});
                        if (typeResp.status) {
                            // This is always true at this point. A false status never returns and
                            // is thrown as ServerDataException instead.
                            return typeResp.status;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + typeResp.message);
                        }
                    }
                }
            } catch (JsonProcessingException jsonEx) {
                Log.d("json_Error", jsonEx.toString());
            } catch (IOException ioEx) {
                throw ioEx;
            } catch (ServerDataException serverDataEx) {
                throw serverDataEx;
            } catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        // False here means no answer was obtained: no context or mapper, an empty response, or
        // unparsable JSON. It never means the server refused.
        return false;
    }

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
                        serverActionMemberReservationsWaitingList,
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
                        if (!serverData.data.isEmpty()) assistants = serverData.data.get(0).response;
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
                    if(serverData.data != null && !serverData.data.isEmpty()) {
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
            } catch (ServerDataException ex) {
                throw ex;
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
                    // Unlike the access parameters, null or empty data returns null here instead
                    // of raising. Only the first billing entry is kept.
                    if(serverData.data != null && !serverData.data.isEmpty()){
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

        ClubServerResponse<List<ClubHotelResponse>> rooms = null;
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
                        rooms = response;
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

        return rooms;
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
     * Reads the current member from the shared gContext. Returns null when gContext is unset, the
     * body is empty or unparseable, or data is missing. Throws ServerDataException with the server
     * message when status is false.
     */
    public List<ClubHotelDate> getAvailableHotelDates(ClubHotelResType type) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) {
            return null;
        }

        // The cast and the member lookup run outside the try. A failure here reaches the caller as
        // is, not wrapped as TimeOutException.
        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        String idMember = clubContext.getMemberInfo(null).idMember;

        String userRole = "";
        // Only the two known types are forwarded, matched without regard to case and sent in this
        // spelling, so "PASADIA" becomes "Pasadia". A null type or any other value sends an empty
        // role.
        if (type != null && type.type != null) {
            if (type.type.equalsIgnoreCase("Estadia")) {
                userRole = "Estadia";
            } else if (type.type.equalsIgnoreCase("Pasadia")) {
                userRole = "Pasadia";
            } else {
                userRole = "";
            }
        }

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getHotelAvailableDates(serverActionAvailableDatesHotel, clubContext.getCurrentIdClub(), userRole,
                    clubContext.getKeyParamWSUserId(), idMember, "49", serverDeviceValue, clubContext.getUserType(),
                    tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubHotelDate>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelDate>>>() {
                    });
                    // Here a true status with null data is not an error. It falls through to the
                    // final return null.
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            // JsonProcessingException is a subclass of IOException, so this catch must stay above
            // the IOException one or the code will not compile. A malformed body is only logged,
            // and the method then returns null instead of throwing.
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            // Anything else, including runtime exceptions from the proxy or TokenHelper, reaches
            // the caller as a TimeOutException with neither message nor cause.
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Returns data exactly as parsed, which can be null even when status is true.
     */
    public List<ClubNotification> getNotificationsUser(Activity activity, String userType) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {
            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getServerMemberAction(serverActionMemberNotification, clubContext.getCurrentIdClub(),
                    userType, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubNotification>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
                    });

                    if (!serverResponse.status) {
                        // The message is serverErrorResponse, a space, then the server message.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Sends a pay action as a form POST. params is filled in place with club, version, device, app
     * type, token, language and session values. MultiValueMap.add appends, so passing the same map
     * twice sends each of these keys twice. This is the only call here that adds LANG and
     * TokenSesion.
     */
    public ClubServerResponse sendPostPayAction(Context activity, MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        try {

            String tokenid = TokenHelper.getToken(this);
            // activity is not checked for null. A null context fails inside the try and surfaces
            // as TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplicationContext()).getContext();

            // Added in this order after whatever the caller already put in params, and sent
            // together in one POST.
            params.add("IDClub", clubContext.getCurrentIdClub());
            // Every request in this class passes the same version literal "49", so changing it
            // means changing all of them.
            params.add(serverAppVersion, "49");
            params.add(serverDevice, serverDeviceValue);
            params.add(serverTypeApp, clubContext.getUserType());
            params.add("TokenID", tokenid);
            params.add("LANG", clubContext.getCurrentLocaleLanguage());
            params.add("TokenSesion", clubContext.getSessionToken());

            String response = proxy.setServerPost(params);

            if (!TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<PayReservationRes> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<PayReservationRes>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                    return serverResponse;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Unlike the hotel and notification calls, a true status with null data is treated as a server
     * error here.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity activity, String userType) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getServerMemberUserAction(serverActionCategoryClassifieds, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userType, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClassifiedCategory>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * idCategory, code, idMember and lastIndex are forwarded unchanged. Returns the list, or
     * throws ServerDataException when status is false or data is null.
     */
    public List<Classified> getClassifieds(Activity activity, String code, String idCategory, String idMember, String lastIndex) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getClassified(serverActionClassifieds, clubContext.getCurrentIdClub(),
                    idCategory, code, idMember, clubContext.getKeyParamWSUserId(), lastIndex,
                    "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<Classified>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Classified>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Parsed with a raw type, so data stays untyped. The whole response is returned so callers can
     * read status and message.
     */
    public ClubServerResponse closeSession(Activity activity, String userType) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getServerMemberUserAction(serverActionCloseSession, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userType, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<?> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The validatePay* calls never check status and declare no ServerDataException. Callers must
     * read status and message from the returned response.
     */
    public ClubServerResponse validatePayReservation(Activity activity, String idReservation, String validation) throws IOException, TimeOutException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayReservation(validation, serverActionValidatePayRes, clubContext.getCurrentIdClub(),
                    idReservation, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Uses gContext rather than a caller's Activity and returns null if it is unset. ifIdentifier
     * is forwarded as given.
     */
    public ClubServerResponse validatePayDelivery(String idMember, String idDelivery,
                                                  String validation, String ifIdentifier) throws IOException, TimeOutException {

        if (gContext == null)
            return null;

        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayDelivery(validation, idMember, ifIdentifier, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), idDelivery, "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Uses gContext and returns null if it is unset. The response comes back unchecked for status,
     * as in the other validatePay* calls.
     */
    public ClubServerResponse validatePayEvent(String idMember, String idEvent, String validation) throws IOException, TimeOutException {
        if (gContext == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayEvent(validation, idMember,
                    clubContext.getCurrentIdClub(), idEvent,
                    "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Same flow as validatePayReservation, but sent with the hotel validation action.
     */
    public ClubServerResponse validatePayHotel(Activity activity, String idReservation, String validation) throws IOException, TimeOutException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.validatePayHotel(validation, serverActionValidatePayHotel, clubContext.getCurrentIdClub(),
                    idReservation, "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    return mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                    });
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Shares its proxy method with getContactMemberComments; only the action name differs. Returns
     * data as parsed, which may be null when status is true.
     */
    public List<ClubContactComment> getContactComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getContactComments(idContact, serverContactComments, clubContext.getCurrentIdClub(), "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubContactComment>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Same request as getContactComments except for the action, so swapping the two constants
     * swaps which list comes back.
     */
    public List<ClubContactComment> getContactMemberComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getContactComments(idContact, serverContactMemberComments, clubContext.getCurrentIdClub(), "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubContactComment>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns data as parsed, which may be null when status is true. Throws ServerDataException
     * when status is false.
     */
    public List<ClubSubmodule> getSubModules(Activity activity, String userType, String idSubModule) throws IOException, TimeOutException, ServerDataException {

        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getSubmodules(userType, clubContext.getKeyParamWSUserId(), idSubModule, serverGetSubmodules, clubContext.getCurrentIdClub(),
                    "49",
                    serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {

                if (mMapper != null) {
                    ClubServerResponse<List<ClubSubmodule>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }
                    return serverResponse.data;
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Status is not checked. The server sends a list and only its first entry is used. An empty or
     * missing list yields null, whatever the status.
     */
    public ClubWebView getWebViewModuleInfo(Activity activity, String userType, String idWebModule) throws IOException, TimeOutException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getModuleMemberInfo(idWebModule, serverActionWebModule, userType, clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubWebView>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubWebView>>>() {
                    });

                    // A false status with data present still returns the first entry, since only
                    // the list is inspected.
                    if (serverResponse.data != null && serverResponse.data.size() > 0) {
                        return serverResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns the list, or throws ServerDataException when status is false or data is null.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String idGuest, String clubPrefix) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getHistoryGuestv1(clubPrefix, serverActionHistoryGuestV1, idGuest,
                    clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Differs from getHistoryGuestV1 only in the proxy method and action. Null data with a true
     * status is also treated as an error.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String idGuest, String clubPrefix) throws IOException, TimeOutException, ServerDataException {
        if (activity == null) {
            return null;
        }

        ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

        try {

            String tokenid = TokenHelper.getToken(this);

            String response = proxy.getHistoryGuestv2(clubPrefix, serverActionHistoryGuestV2, idGuest,
                    clubContext.getCurrentIdClub(), "49", serverDeviceValue, clubContext.getUserType(), tokenid);

            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    } else if (serverResponse.data != null) {
                        return serverResponse.data;
                    } else {
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException h) {
            throw h;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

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

    /**
     * Returns the member's vehicles. A status of true with null data is returned as null, not
     * treated as an error.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                // A fresh token is requested on every call, before the request is sent.
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverGetVehicles, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),accountId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMemberVehicle>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns only the first config in the list. A successful status with null or empty data is
     * reported as ServerDataException, unlike the list getters.
     */
    public ClubVotingConfig getConfigVoting(Activity activity,String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionVotingConfig, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVotingConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubPollConfig getConfigPoll(Activity activity,String memberId,String pollId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                // This proxy method takes its arguments in a different order from
                // getServerMemberUserAction, with pollId and the user key first and the action
                // third.
                String response = proxy.getPollsVotings(pollId,clubContext.getKeyParamWSUserId(),memberId,serverActionPollConfig, clubContext.getCurrentIdClub(), "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPollConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubPollConfig>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Not tied to a member. It uses the action-only proxy call with club, version, device, user
     * type and token.
     */
    public  List<ClubField> getFieldsEntryEmployee(Activity activity) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null){
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try{
                String tokenId = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverActionFieldsAccess, clubContext.getCurrentIdClub(),
                        "49",serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubField>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubDiagnosic> getDiagnosic(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),accountId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubDiagnosic>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Resolves the club context from gContext's application context instead of an activity. This
     * lets it run where no activity is at hand.
     */
    public ClubContactRegConfig getConfigContactRegister(String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (gContext!=null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactRegConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                        });
                        // Requires at least one entry and returns only the first. An empty list
                        // throws with the bare server message, without the serverErrorResponse
                        // prefix the other single-config getters use.
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public  List<ClubWorkingToolResponse> getWorkingTools(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null){
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try{
                String tokenId = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(actionWorkingTools,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),
                        accountId,"49",serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubWorkingToolResponse>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }  catch (ServerDataException e){
                throw e;
            }  catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollConfig>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data != null && clubServerResponse.data.size()>0) {
                            return clubServerResponse.data.get(0);
                        } else
                            throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);

                    }
                }
            }  catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubScorePollResponse> getScorePoll(Activity activity,String accountId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetScorePoll, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),accountId, "49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollResponse>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            }  catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * routeId goes in the position before memberId for this proxy method; getPersonsRoute passes
     * them in the opposite order to its own proxy method. Keep each argument order tied to its
     * proxy signature.
     */
    public List<ClubRoute> getRoutes(Activity activity,String routeId,String memberId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserActionTag(serverActionGetRoutes, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),routeId,memberId,"49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        });
                        // Unlike most list getters, null data here counts as a failure and throws
                        // ServerDataException even when status is true.
                        if (clubServerResponse.status && clubServerResponse.data!=null) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubRoute> getPersonsRoute(Activity activity,String memberId,String routeId) throws  IOException,TimeOutException,ServerDataException
    {
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),memberId,routeId,"49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data!=null) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Takes a plain Context so it can be called without an activity. The application context is
     * cast to ClubApplication, so a non-ClubApplication context surfaces as TimeOutException.
     */
    public List<ClubLocalNotification> getLocalNotification(Context context,String userId) throws  IOException,TimeOutException,ServerDataException
    {
        if (context!=null) {
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionGetLocalNotification, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),userId,"49", serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLocalNotification>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else
                            throw new ServerDataException(clubServerResponse.message);

                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e){
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Reports the given notifications to the server in one POST and returns the per-notification
     * flags. No null check is made on context or notifications: either being null throws inside
     * the try and surfaces as TimeOutException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context context,List<ClubLocalNotification> notifications) throws IOException,TimeOutException,ServerDataException{
        try {
            String authToken = TokenHelper.getToken(this);
            // Resolved inside the try, so a failed cast or missing application context is reported
            // as TimeOutException like any other unexpected error.
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
            MultiValueMap<String, Object> params;
            params = new LinkedMultiValueMap<String, Object>();
            params.add("action", setFlagsAction);
            // build a JSON-style array of the notification values
            String jsonId = "[";
            // Values are joined unquoted with commas between them. Values 3 and 7 give "[3,7]",
            // and an empty list gives "[]", which is still sent.
            for(ClubLocalNotification notifTmp: notifications){
                // A comma is added before every element except the first, detected by the buffer
                // still holding only the opening bracket.
                if (!jsonId.equals("["))
                    jsonId += ",";
                jsonId += notifTmp.getNotificationValue();
            }
            jsonId += "]";
            // The member id is sent under the per-club key name from the context rather than a
            // fixed key.
            params.add(clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
            params.add("IDNotificacion", jsonId);
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "49");
            params.add(serverDevice, serverDeviceValue);
            params.add(serverTypeApp, clubContext.getUserType());
            params.add("TokenID", authToken);
            // This POST also sends language and session token, which the GET actions above do not
            // pass.
            params.add("LANG", clubContext.getCurrentLocaleLanguage());
            params.add("TokenSesion", clubContext.getSessionToken());
            String response = proxy.setServerPost(params);

            // An empty reply or a missing mapper falls through to return null.
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<ClubResponseFlagNotification> clubServerResponse = mMapper.readValue(response,new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>(){});
                // A failed status or missing data returns null here instead of throwing
                // ServerDataException, so callers cannot tell it apart from an empty reply.
                if (clubServerResponse.status && clubServerResponse.data != null)
                    return clubServerResponse.data.respNot;
                else return null;
            }
        }  catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            throw new ServerDataException("La respuesta est\u00e1 mal formateada");
        }  catch (ServerDataException e){
            throw e;
        }
        catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Always returns null; its effect is saving the labels. Every exception is caught and logged
     * or ignored, so callers learn of no failure.
     */
    public ClubServerResponse getLabelsApp(Activity activity){
        if (activity!=null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenId = TokenHelper.getToken(this);
                String response = proxy.getServerAction(serverActionLabels, clubContext.getCurrentIdClub(),
                        "49",serverDeviceValue,clubContext.getUserType(),tokenId);
                if (response != null && !TextUtils.isEmpty(response)) {
                    if (mMapper != null) {
                        // Parsed with the raw ClubServerResponse type only to check status and
                        // data. The stored content is the unparsed response string.
                        ClubServerResponse clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse>() {
                        });
                        if (clubServerResponse.status && clubServerResponse.data!=null) {
                            // The whole raw response is written, envelope included, so
                            // LabelManager must read that same format back.
                            LabelManager.getInstance().saveFile(activity, response);

                        } else
                            throw new ServerDataException(clubServerResponse.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {

            } catch (Exception e) {
                Log.d("EXCEPTION",e.toString());
            }
        }
        return null;
    }

    //endregion

    // Obtener el objecto con la configuraciónn de los datos para Seguridad Vial.
    public ClubSecurityMovilityConfig getSecurityVialConfig() throws IOException, TimeOutException, ServerDataException
    {
        ClubSecurityMovilityConfig res = null;
        if(gContext!=null){
            // This assumes the application object is a ClubApplication. Any other type throws
            // ClassCastException here, outside the try, so that exception is not turned into
            // TimeOutException.
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This is also outside the try, so a failure reading the member id reaches the caller
            // unchanged.
            String userId = context.getMemberInfo(null).idMember;
            // JsonProcessingException extends IOException, so its catch must stay before the
            // IOException one. A body that does not parse into the expected shape is only logged
            // and the method returns null, while other IOExceptions propagate. Every other
            // exception, unchecked ones included, becomes a TimeOutException with no message or
            // cause.
            try {
                // Every method sends the same version string, so change them all together.
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetSecurityMovilityConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                // TextUtils.isEmpty also returns true for null, so a null or empty body gives
                // null.
                if (r != null && !TextUtils.isEmpty(r)) {
                    // When mMapper is null the request has already been sent, but the body is
                    // dropped and null is returned.
                    if (this.mMapper != null) {
                        // The anonymous subclass keeps the generic type at runtime, so Jackson can
                        // build ClubServerResponse with the right data type.
                        TypeReference<ClubServerResponse<ClubSecurityMovilityConfig>> typeReference = new TypeReference<ClubServerResponse<ClubSecurityMovilityConfig>>() {
                        };
                        ClubServerResponse<ClubSecurityMovilityConfig> response = mMapper.readValue(r, typeReference);
                        // Status is checked before data. A failed response throws even if it
                        // carries data, and a successful one with null data returns null.
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;

                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException | ServerDataException e ) {  throw e;  }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        // Null here means no context, an empty body, no mapper, a JSON error, or no data.
        return res;
    }

    // Obtener la lista de formularios regisrtados.
    public ClubSecurityMovilityFormsResponse getSecurityVialForms(String licensePlate) throws IOException, TimeOutException, ServerDataException
    {
        ClubSecurityMovilityFormsResponse res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                // licensePlate goes right after the action name, as getFormCarSecurityMovility
                // expects.
                String r = this.proxy.getFormCarSecurityMovility(serverActionGetSecurityMovility,licensePlate, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>> typeReference = new TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>>() {
                        };
                        ClubServerResponse<ClubSecurityMovilityFormsResponse> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException | ServerDataException e ) {  throw e;  }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    // Obtener la lista del historial de Seguridad Vial Realizado.
    public List<ClubSecurityHistory> getSecurityHistory() throws IOException, TimeOutException, ServerDataException
    {
        List<ClubSecurityHistory> res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory, context.getCurrentIdClub(), context.getKeyParamWSUserId(),  userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        // The data is read as a list. An empty list from the server is returned as
                        // an empty list, not as null.
                        TypeReference<ClubServerResponse<List<ClubSecurityHistory>>> typeReference = new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>() {};
                        ClubServerResponse<List<ClubSecurityHistory>> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException | ServerDataException e ) { throw e; }
            catch (Exception e) { throw(new TimeOutException());}
        }
        return res;
    }

    // Obtener el objeto con la configuración de Fedegolf.
    public ClubFedegolfConfiguration getConfigFedegolf() throws IOException, TimeOutException, ServerDataException
    {
        ClubFedegolfConfiguration res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetConfigFedegolf, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>> typeReference = new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {
                        };
                        ClubServerResponse<List<ClubFedegolfConfiguration>> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        // The server sends the configuration as a list and only the first element
                        // is used. An empty or null list gives null.
                        if(response.data!=null && response.data.size()>0) res = response.data.get(0);
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString());}
            catch (IOException e) { throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    //#region TALONERAS SERVICIOS
    // Obtener el objeto con la configuración de las taloneras
    public ClubTicketsReservationsConfig getConfigServicesTickets() throws IOException, TimeOutException, ServerDataException
    {
        ClubTicketsReservationsConfig res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>> typeReference = new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>() {
                        };
                        ClubServerResponse<List<ClubTicketsReservationsConfig>> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        // The configuration also arrives as a list; only element 0 is kept, and an
                        // empty or null list gives null.
                        if(response.data!=null && response.data.size()>0) res = response.data.get(0);
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString());}
            catch (IOException e) { throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    // Obtener la lista de taloneras de servicios.
    public List<ClubServiceTicket> getServicesTickets() throws IOException, TimeOutException, ServerDataException
    {
        List<ClubServiceTicket> res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetServicesTickets, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubServiceTicket>>> typeReference = new TypeReference<ClubServerResponse<List<ClubServiceTicket>>>() {
                        };
                        ClubServerResponse<List<ClubServiceTicket>> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException e) { throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    /**
     * Same pattern as getServicesTickets, but it uses serverActionGetStateAccountTickets. The list
     * is returned as sent.
     */
    public List<ClubServiceBuyTicket> getServicesTicketsStateAccount() throws IOException, TimeOutException, ServerDataException
    {
        List<ClubServiceBuyTicket> res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetStateAccountTickets, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>> typeReference = new TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>>() {
                        };
                        ClubServerResponse<List<ClubServiceBuyTicket>> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException e) { throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    //Valida el pago de la talonera indicada.
    public ClubServerResponse validateTicketBuy(String ticketId) throws IOException, TimeOutException {
        // Unlike the other methods, status is not checked here. The parsed response is returned as
        // is, so callers must read status and message themselves. A JSON error still gives null.
        ClubServerResponse res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                // ticketId goes between userId and version, matching the parameter order of
                // validateTicketBuy.
                String r = this.proxy.validateTicketBuy(serverActionValidateTicketBuy, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, ticketId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse> typeReference = new TypeReference<ClubServerResponse>() {};
                        ClubServerResponse response = mMapper.readValue(r, typeReference);
                        res = response;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString());}
            catch (IOException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    //#endregionTALONERAS SERVICIOS

    //# region Reservacion de Caddies

    //Obtiene la lista de caddies disponibles para una reservación.
    public List<ServiceCaddie> getCadiesServiceReservation(String reservationRef, String dateDate, String timeTime, String hole, String roundType, String numGolfers, String numCaddies, String zoneId) throws IOException, TimeOutException, ServerDataException {
        List<ServiceCaddie> res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // The caddie requests send no member id. The only user argument is
            // context.getKeyParamWSUserId().
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String namePadre = context.getCurrentIdClub();
                String namehijo = context.getUserType();
                // Arguments are positional. zoneId comes before reservationRef, and the key param
                // and numCaddies come after the token. Keep the parameter order of
                // getCaddieServiceAction.
                String r = this.proxy.getCaddieServiceAction(this.servergetActionCaddiesReservation, namePadre, zoneId, reservationRef, dateDate, timeTime, hole, roundType, numGolfers, version, this.serverDeviceValue, namehijo, tokenValue,context.getKeyParamWSUserId(),numCaddies);
                if (r != null && !TextUtils.isEmpty(r))
                {
                    if (this.mMapper != null)
                    {
                        TypeReference<ClubServerResponse<List<ServiceCaddie>>> typeReference = new TypeReference<ClubServerResponse<List<ServiceCaddie>>>() {};
                        ClubServerResponse<List<ServiceCaddie>> response = mMapper.readValue(r, typeReference);
                        // Without braces, the first else belongs to the data check and the second
                        // to the status check. So status false and null data both throw, with
                        // serverErrorResponse and a space before the server message.
                        if(response.status)
                            if(response.data!=null) res = response.data;
                            else throw new ServerDataException(this.serverErrorResponse +" " + response.message);
                        else throw new ServerDataException(this.serverErrorResponse + " " + response.message);
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString());}
            catch (IOException | ServerDataException e ) {  throw e;  }
            catch (Exception e) { throw(new TimeOutException()); }

        }
        return res;
    }

    //Obtiene la lista de categorias de caddies disponibles para una reservación.
    public List<ServiceCategoryCaddie> getCategoriesCadies(String reservationRef, String dateDate, String timeTime, String zoneId) throws IOException, TimeOutException, ServerDataException {
        List<ServiceCategoryCaddie> res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String namePadre = context.getCurrentIdClub();
                String namehijo = context.getUserType();
                // timeTime is passed last, after the key param, to follow the parameter order of
                // getCategoryCaddieServiceAction.
                String r = this.proxy.getCategoryCaddieServiceAction(this.servergetActionCategoryCaddiesReservation, namePadre, zoneId, reservationRef, dateDate,version, this.serverDeviceValue, namehijo, tokenValue,context.getKeyParamWSUserId(),timeTime);
                if (r != null && !TextUtils.isEmpty(r))
                {
                    if (this.mMapper != null)
                    {
                        TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>> typeReference = new TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>>() {};
                        ClubServerResponse<List<ServiceCategoryCaddie>> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;

                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString());}
            catch (IOException e) { throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    //#endregion Reservacion de Caddies

    // Obtener el historial de bolsas para la acción y fecha indicadas.
    public List<BagHistory> getBagHistory(String action, String date) throws IOException, TimeOutException, ServerDataException
    {
        List<BagHistory> res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            // Unlike the other methods, a JSON parse error is not logged here; the method just
            // returns null.
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                // The action name comes from the caller rather than from a field, so the request
                // goes to whatever action is passed. The date is sent as given.
                String r = this.proxy.getServerDateMemberAction(action, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, date, version, serverDeviceValue, context.getUserType(), tokenValue);
                // TextUtils.isEmpty covers null as well, so a null body also leads to returning
                // null.
                if (!TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<List<BagHistory>>> typeReference = new TypeReference<ClubServerResponse<List<BagHistory>>>() {};
                        ClubServerResponse<List<BagHistory>> response = mMapper.readValue(r, typeReference);
                        // This method is stricter than the others: null data also throws, with
                        // serverErrorData as the message.
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data==null) throw new ServerDataException(serverErrorData);
                        res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { /* respuesta no válida: se devuelve null */ }
            catch (IOException e) { throw e; }
            catch (ServerDataException e) { throw e; }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    // Obtener la configuración del checking laboral.
    public ClubCheckingLaborConfig getCheckingLaborConfig() throws IOException, TimeOutException, ServerDataException
    {
        ClubCheckingLaborConfig res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetConfigCheckinLabor, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<ClubCheckingLaborConfig>> typeReference = new TypeReference<ClubServerResponse<ClubCheckingLaborConfig>>() {};
                        ClubServerResponse<ClubCheckingLaborConfig> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException | ServerDataException e ) {  throw e;  }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    // Obtener el checking laboral del usuario actual.
    public ClubCheckingMember getCheckingLaborUser() throws IOException, TimeOutException, ServerDataException
    {
        ClubCheckingMember res = null;
        if(gContext!=null){
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String userId = context.getMemberInfo(null).idMember;
            try {
                String version = "49";
                String tokenValue = TokenHelper.getToken(this);
                String r = this.proxy.getServerMemberUserAction(serverActionGetMyCheckingLabor, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, version, serverDeviceValue, context.getUserType(), tokenValue);
                if (r != null && !TextUtils.isEmpty(r)) {
                    if (this.mMapper != null) {
                        TypeReference<ClubServerResponse<ClubCheckingMember>> typeReference = new TypeReference<ClubServerResponse<ClubCheckingMember>>() {};
                        ClubServerResponse<ClubCheckingMember> response = mMapper.readValue(r, typeReference);
                        if(!response.status) throw new ServerDataException(response.message);
                        if(response.data!=null) res = response.data;
                    }
                }
            }
            catch (JsonProcessingException e) { Log.d("json_Error", e.toString()); }
            catch (IOException | ServerDataException e ) {  throw e;  }
            catch (Exception e) { throw(new TimeOutException()); }
        }
        return res;
    }

    /**
     * Fetches the PQR configuration for the current member and club. Returns null when there is no
     * context, no reply or no data, or when the reply cannot be parsed.
     */
    public ClubPQRConfig getPQRConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            // getApplicationContext() must return a ClubApplication. Any other application class
            // fails this cast outside the error translation.
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This line sits outside the try. An exception from the context lookup or from reading
            // idMember therefore reaches the caller as it is, not as TimeOutException. The same
            // holds in every method below.
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetConfigPQR, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                // Nothing is parsed when the reply is null or empty, or when no mapper is set. In
                // those cases the method returns null without throwing.
                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    // The anonymous TypeReference keeps the full generic type, so Jackson builds
                    // data as the named class rather than a plain map. The cast below depends on
                    // this.
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<ClubPQRConfig>>() { });

                    // A reply with status false becomes a ServerDataException carrying the
                    // server's message, and the catch below rethrows it unchanged.
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (ClubPQRConfig)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                // Jackson's JsonProcessingException extends IOException, so this clause has to
                // stay ahead of the IOException one. A malformed or mismatched reply is only
                // logged here, and the method then falls through to return null instead of
                // throwing.
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                // Anything else thrown inside the try is reported as TimeOutException, and its
                // original cause and message are dropped. This covers runtime errors from the
                // token lookup, the proxy call or a failed cast.
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Asks the server whether the current user has filled in the diagnosic. It follows the same
     * null and exception rules as getPQRConfig.
     */
    public ClubDiagnosicValidation validateUserFillDiagnosic() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionValidateFillDiagnosic, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<ClubDiagnosicValidation>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (ClubDiagnosicValidation)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * pServerAction picks which directory config to fetch. The reply is a list, and only its first
     * entry is returned.
     */
    public ClubContactsConfig getConfigDirectory(String pServerAction) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(pServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubContactsConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    // The server wraps this config in a list. Only the first element is used and
                    // any further ones are ignored. Null data or an empty list ends in null.
                    if (response.data != null && ((List<ClubContactsConfig>)response.data).size() > 0) {

                        List<ClubContactsConfig> cList = ((List<ClubContactsConfig>)response.data);
                        ClubContactsConfig cItem = (ClubContactsConfig)cList.get(0);

                        return cItem;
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

        return null;
    }

    public GalleryConfig getConfigGallery(String pServerActionMember, String pServerActionEmployee) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                // The action is chosen by role. The "Empleado" user type, compared
                // case-insensitively, uses the employee action, and any other type uses the member
                // action. A null user type throws inside the try and surfaces as TimeOutException.
                String gServerAction = pingContext.getUserType().equalsIgnoreCase("Empleado") ? pServerActionEmployee : pServerActionMember;

                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(gServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<GalleryConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && ((List<GalleryConfig>)response.data).size() > 0) {

                        List<GalleryConfig> cList = ((List<GalleryConfig>)response.data);
                        GalleryConfig cItem = (GalleryConfig)cList.get(0);

                        return cItem;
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

        return null;
    }

    /**
     * Fetches the reservation config for the current club. An empty result is treated as an error
     * here rather than returned as null.
     */
    public ClubReservationConfig getReservationConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetReservationConfig, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubReservationConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && ((List<ClubReservationConfig>)response.data).size() > 0) {

                        List<ClubReservationConfig> cList = ((List<ClubReservationConfig>)response.data);
                        ClubReservationConfig cItem = (ClubReservationConfig)cList.get(0);

                        return cItem;
                    }else{
                        // Unlike the other config getters, a successful reply with null data or an
                        // empty list is raised as ServerDataException with the server's message.
                        // This method returns null only when gContext or mMapper is null, the
                        // reply is empty, or parsing fails.
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Returns the reservation categories as the server sends them, unfiltered and in the server's
     * order.
     */
    public List<ClubSection> getSectionsReservations() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverData = proxy.getServerMemberUserAction(serverActionGetReservationsCategories, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverData != null && !TextUtils.isEmpty(serverData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverData, new TypeReference<ClubServerResponse<List<ClubSection>>>() { });

                    if (!response.status) {
                        // serverErrorResponse and a space go in front of the server message. While
                        // that field is empty, the message starts with a space.
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    // A successful reply may still carry null data. Callers get null both for that
                    // case and for every failed precondition above, but they get an empty list
                    // when the server sends one.
                    return (List<ClubSection>)response.data;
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

        return null;
    }

    public List<ClubAssociatedReservation> getClubesAssociatedReservations() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetClubesAsociatedReservations, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubAssociatedReservation>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubAssociatedReservation>)response.data;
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

        return null;
    }

    public List<ClubGeneralFilter> getFilter(String pServerAction) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(pServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubGeneralFilter>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubGeneralFilter>)response.data;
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

        return null;
    }

    public ClubExchangesConfig getExchangesConfig(String pServerAction) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(pServerAction, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49",serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<ClubExchangesConfig>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && ((List<ClubExchangesConfig>)response.data).size() > 0) {

                        List<ClubExchangesConfig> cList = ((List<ClubExchangesConfig>)response.data);
                        ClubExchangesConfig cItem = (ClubExchangesConfig)cList.get(0);

                        return cItem;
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

        return null;
    }

    /**
     * pNroDocumento is sent in place of the member id from the context.
     */
    public List<ClubExchangeCountry> getCountriesClubExchanges(String pServerAction, String pNroDocumento, String pCountryZip) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String cityZipCode;

            // A null zip is treated as empty, so both null and "" take the request without a zip.
            if (pCountryZip == null) {
                cityZipCode = "";
            } else {
                cityZipCode = pCountryZip;
            }

            try {
                String gToken = TokenHelper.getToken(this);
                String serverData;

                // Without a zip, the plain member action is called with the document number. With
                // a zip, it is sent as an extra parameter. Neither request sends the member id
                // from the context.
                if (TextUtils.isEmpty(cityZipCode)) {
                    serverData = proxy.getServerMemberAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }
                else{
                    serverData = proxy.getServerExchangesCitiesAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, cityZipCode, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }

                if (serverData != null && !TextUtils.isEmpty(serverData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverData, new TypeReference<ClubServerResponse<List<ClubExchangeCountry>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubExchangeCountry>)response.data;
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

        return null;
    }

    public List<ClubExchangeCity> getCitiesClubExchanges(String pServerAction, String pNroDocumento, String pCountryZip) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String cityZipCode;

            if (pCountryZip == null) {
                cityZipCode = "";
            } else {
                cityZipCode = pCountryZip;
            }

            try {
                String gToken = TokenHelper.getToken(this);
                String serverData;

                // This uses the same branching as for countries: an empty or null zip drops the
                // zip parameter.
                if (TextUtils.isEmpty(cityZipCode)) {
                    serverData = proxy.getServerMemberAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }
                else{
                    serverData = proxy.getServerExchangesCitiesAction(pServerAction, pingContext.getCurrentIdClub(), pNroDocumento, cityZipCode, "49",serverDeviceValue, pingContext.getUserType(), gToken);
                }

                if (serverData != null && !TextUtils.isEmpty(serverData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverData, new TypeReference<ClubServerResponse<List<ClubExchangeCity>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    return (List<ClubExchangeCity>)response.data;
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

        return null;
    }

    /**
     * The caddies config arrives as a single object, not wrapped in a list.
     */
    public CaddiesRequestConfig getCaddiesConfig() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String serverJsonData = proxy.getServerMemberUserAction(serverActionGetConfigRequestCaddies, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<CaddiesRequestConfig>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (CaddiesRequestConfig)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Returns the clubs available for caddie requests, using the action that matches the user's
     * role.
     */
    public List<CaddiesRequestClubes> getClubesCaddies() throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubContext pingContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gUserID = pingContext.getMemberInfo(null).idMember;

            try {
                String gToken = TokenHelper.getToken(this);
                String gServerActionByRole = serverActionGetClubesRequestCaddies;

                // This follows the same role rule as the gallery config: only the "Empleado" user
                // type, in any letter case, switches to the employee clubs action.
                if(pingContext.getUserType().equalsIgnoreCase("Empleado"))
                    gServerActionByRole = serverActionGetEmployeeClubesRequestCaddies;

                String serverJsonData = proxy.getServerMemberUserAction(gServerActionByRole, pingContext.getCurrentIdClub(), pingContext.getKeyParamWSUserId(), gUserID, "49", serverDeviceValue, pingContext.getUserType(), gToken);

                if (serverJsonData != null && !TextUtils.isEmpty(serverJsonData) && mMapper != null)
                {
                    ClubServerResponse response = mMapper.readValue(serverJsonData, new TypeReference<ClubServerResponse<List<CaddiesRequestClubes>>>() { });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null) {
                        return (List<CaddiesRequestClubes>)response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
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
        catch (ServerDataException e) {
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
        catch (ServerDataException e) {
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

                String response = proxy.getServerMemberUserActionRoute(
                        serverActionDeleteRouteCarpool,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        memberInfo,
                        route,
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

                // This stays null when the body is empty, the mapper is missing, or data is null or
                // empty. In those cases null is returned without an exception.
                ClubBillingResponse resp = null;

                if (getJsonContacts != null && !TextUtils.isEmpty(getJsonContacts)) {
                    if(mMapper !=null) {
                        ClubServerResponse<List<ClubBillingResponse>> serverResponse = mMapper.readValue(getJsonContacts,new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>(){});

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverErrorResponse +" "+serverResponse.message);
                        }

                        // Only the first billing entry of the list is used; an empty list gives null.
                        if(serverResponse.data !=null && !serverResponse.data.isEmpty()) {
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

//FAQS clients ======================================================================================================

   public ClubFaqConfig getConfigFaqs (String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      // Without a Context no request is made and the caller gets null.
      if (gContext != null) {
         // This lookup runs before the try, so a failed cast to
         // ClubApplication escapes as an unchecked exception rather than TimeOutException.
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionGetFaqConfig, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               // With no mapper the response is discarded and null is returned, even though the
               // request was already sent.
               if (mMapper != null) {
                  ClubFaqConfig config = null;
                  // The anonymous TypeReference keeps the full generic type, so Jackson builds
                  // ClubFaqConfig elements instead of plain maps. Because ClubServerResponse is
                  // used raw, the casts below are unchecked.
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {
                     });

                  // A false status means the server rejected the request, and its message becomes
                  // the exception text.
                  if (response.status) {
                     // The server sends the configuration as a list and only the first element is
                     // used. An empty or missing list is treated as a server error carrying the
                     // server's message.
                     if (response.data != null && ((List) response.data).size () > 0) {
                        config = (ClubFaqConfig) ((List) response.data).get (0);
                     } else {
                        throw new ServerDataException (response.message);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return config;
               }
            }
         } catch (JsonProcessingException jp) {
            // JsonProcessingException is a subclass of IOException, so this clause has to stay
            // ahead of the IOException one. A response that fails to parse is only logged, and the
            // method falls through to return null.
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            // Rethrown here so the catch-all below does not turn a failure reported by the server
            // into a TimeOutException.
            throw e;
         } catch (Exception exe) {
            // Anything else raised in the try ends up here and reaches the caller as
            // TimeOutException. That includes a NullPointerException from an unset proxy, a
            // failing TokenHelper call or a bad cast of the parsed data.
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public List<ClubFaqCategory> getCategoriesFaq (String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      List<ClubFaqCategory> categories = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionCategoryFaq, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {
                     });
                  if (response.status) {
                     // An empty list is accepted and returned as is. Only missing data counts as
                     // an error.
                     if (response.data != null) {
                        categories = (List<ClubFaqCategory>) response.data;
                     } else {
                        throw new ServerDataException (response.message);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return categories;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public List<ClubFaqQuestion> getFaqQuestions (String lastDate, String idCategory, String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      List<ClubFaqQuestion> faqQuestions = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {
            String tk = TokenHelper.getToken (this);
            // lastDate and idCategory are passed to the server unchanged; nothing here validates
            // them.
            String text = proxy.getFaqQuestion (serverActionGetQuestionsFaq,
               clubContext.getCurrentIdClub (), idCategory, lastDate, clubContext.getKeyParamWSUserId (),
               idMemberX, "49", serverDeviceValue,
               clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {
                     });
                  if (response.status) {
                     if (response.data != null) {
                        faqQuestions = (List<ClubFaqQuestion>) response.data;
                     } else {
                        throw new ServerDataException (response.message);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return faqQuestions;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

//==================================================================================================================

   //Movility client --------------------------------------------------------------------------------------------------
   public List<ClubMovility> getMovility ()
      throws IOException, TimeOutException, ServerDataException {
      List<ClubMovility> movilities = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         // The member id comes from the stored member info, not from a parameter. This line runs
         // before the try, so an exception here is not converted to TimeOutException.
         String idMemberX = clubContext.getMemberInfo (null).idMember;

         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionGetMovilityFields, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubMovility>>>() {
                     });
                  if (response.status) {
                    // Data is not checked here, unlike the FAQ calls, so a successful response
                    // with no data returns null.
                    movilities = (List<ClubMovility>) response.data;
                  } else {
                     throw new ServerDataException (response.message);
                  }
                  return movilities;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public MovilityConfig getConfigMovility ()
      throws IOException, TimeOutException, ServerDataException {
      MovilityConfig movilityConfig = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         String idMemberX = clubContext.getMemberInfo (null).idMember;

         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionGetMovilityConfig, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<MovilityConfig>>() {
                     });
                  if (response.status) {
                     movilityConfig =  (MovilityConfig) response.data;
                  } else {
                     throw new ServerDataException (response.message);
                  }
                  return movilityConfig;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public List<MovilityHistory> getMovilityHistory (String lastDate, String dateTo)
      throws IOException, TimeOutException, ServerDataException {
      List<MovilityHistory> movilityHistories = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         String idMemberX = clubContext.getMemberInfo (null).idMember;

         try {
            String tk = TokenHelper.getToken (this);
            // lastDate and dateTo are forwarded unchanged as the range bounds; nothing here checks
            // their order or format.
            String text = proxy
               .getHistoryMovility (serverActionGetMovilityHistory, lastDate, dateTo,
                  clubContext.getCurrentIdClub (), clubContext.getKeyParamWSUserId (), idMemberX,
                  "49", serverDeviceValue, clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<MovilityHistory>>>() {
                     });
                  if (response.status) {
                     movilityHistories = (List<MovilityHistory>) response.data;
                  } else {
                     throw new ServerDataException (response.message);
                  }
                  return movilityHistories;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   //Acknowledge Clients --------------------------------------------------------------------------------------------------
   public ClubAcknowledgeConfig getAcknowledge (String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      ClubAcknowledgeConfig acknowledgeConfig = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverGetAknowledge, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
              if (mMapper != null) {
                 ClubServerResponse response = mMapper.readValue (
                    text,
                    new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {
                    });
                 if (response.status) {
                    // As with the FAQ configuration, only the first element of the returned list
                    // is kept, and an empty list is a server error.
                    if (response.data != null && ((List) response.data).size () > 0) {
                       acknowledgeConfig = (ClubAcknowledgeConfig) ((List) response.data).get (0);
                    } else {
                       throw new ServerDataException (response.message);
                    }
                 } else {
                    throw new ServerDataException (response.message);
                 }

                 return acknowledgeConfig;
              }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public List<ClubAcknowledgeCategory> getAcknowledgeCategories (String agentCode, String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      List<ClubAcknowledgeCategory> acknowledgeCategories = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            // The agentCode goes to the server alongside the member id through a separate proxy
            // action.
            String text = proxy
               .getServerMemberAknowledgeAction (serverGetCategoryAknowledge, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), agentCode, idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {
                     });
                  if (response.status) {
                     if (response.data != null) {
                        acknowledgeCategories = (List<ClubAcknowledgeCategory>) response.data;
                     } else {
                        throw new ServerDataException (response.message);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return acknowledgeCategories;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public List<ClubAcknowledgeGroup> getAcknowledgeGroups (String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      List<ClubAcknowledgeGroup> acknowledgeGroups = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            // Both the member id stored in ClubContext and the idMemberX argument are sent, in
            // that order, through the tag variant of the proxy call.
            String idMem = clubContext.getMemberInfo (null).idMember;

            String text = proxy
               .getServerMemberUserActionTag (serverGetAknowledgeGroup, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMem, idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {
                     });
                  if (response.status) {
                     if (response.data != null) {
                        acknowledgeGroups = (List<ClubAcknowledgeGroup>) response.data;
                     } else {
                        throw new ServerDataException (response.message);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return acknowledgeGroups;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   public List<ClubAcknowledgeHistory> getAcknowledgeHistory (String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      List<ClubAcknowledgeHistory> acknowledgeHistories = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionAcknowledgeHistory, clubContext.getCurrentIdClub (),
                  clubContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {
                     });
                  if (response.status) {
                     if (response.data != null) {
                        acknowledgeHistories = (List<ClubAcknowledgeHistory>) response.data;
                     } else {
                        throw new ServerDataException (response.message);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return acknowledgeHistories;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;
   }

   //Reservations - turnTypes

   public List<ClubResTurnType> getReservationsTurn (String sportCode, String reseCode, String reseTypeCode, String date)
      throws IOException, TimeOutException, ServerDataException {
      List<ClubResTurnType> reservationsTurnTypes = null;

      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerDateReservationValidateAction (serverActionGetReservationsTurnTypes,
                  clubContext.getCurrentIdClub (), date, clubContext.getKeyParamWSUserId (), sportCode,
                  reseCode, reseTypeCode, "49", serverDeviceValue,
                  clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubResTurnType>>>() {
                     });
                  if (response.status) {
                     // Data is not null-checked, so a successful response without data returns
                     // null, just as the early exits do.
                     reservationsTurnTypes = (List<ClubResTurnType>) response.data;
                  } else {
                     throw new ServerDataException (response.message);
                  }

                  return reservationsTurnTypes;
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return null;

   }

   //diagnostic client --------------------------------------------------------------------------------------------
   public void getDiagnosicHistory (String memberIdX)
      throws IOException, TimeOutException, ServerDataException {
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();
         try {
            String tk = TokenHelper.getToken (this);
            String idClub = clubContext.getCurrentIdClub ();

            String text = proxy
               .getServerMemberUserAction (serverActionGetDiagnosicHistory, idClub,
                  clubContext.getKeyParamWSUserId (), memberIdX, "49",
                  serverDeviceValue, clubContext.getUserType (), tk);

            // TextUtils.isEmpty treats null as empty, so this single check covers both a null and
            // an empty body.
            if (!TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>() {
                     });
                  if (response.status) {
                     if (response.data != null) {
                        // This method returns nothing. The parsed list is handed to ClubContext
                        // through writeDiagnosic.
                        clubContext.writeDiagnosic ((List) response.data);
                     } else {
                        throw new ServerDataException (serverErrorData);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }
               }
            }
         } catch (JsonProcessingException jp) {
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
   }

//---------------------------------------------------------------------------------------------------------------------

   //pago pas config
   public PayPaGoConfig getPGConfig ()
      throws  IOException, TimeOutException, ServerDataException {
      PayPaGoConfig paGoConfig = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();

         try {
            String tk = TokenHelper.getToken (this);
            String idClub = clubContext.getCurrentIdClub ();
            // This action is sent with only the club id, device and user type, without the user
            // key or a member id.
            String text = proxy
               .getServerAction (serverActionGetPaGoConfig, idClub,
                  "49", serverDeviceValue, clubContext.getUserType (), tk);
            if (!TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>() {
                     });
                  if (response.status) {
                     if (response.data != null && ((List) response.data).size () != 0) {
                        paGoConfig = (PayPaGoConfig) ((List) response.data).get (0);
                     } else {
                        throw new ServerDataException (serverErrorData);
                     }
                  } else {
                     throw new ServerDataException (response.message);
                  }
               }
            }
         } catch (JsonProcessingException jp) {
         } catch (IOException i) {
            throw i;
         } catch (ServerDataException e) {
            throw e;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      // Stays null when the body is empty, the mapper is unset or the JSON fails to parse.
      return paGoConfig;
   }

//PasAlApagina --------------------------------------------------------------------------------------------------------

   public PasalapaginaInfo getPasalapaginaIngo (String memberIdX)
      throws IOException, TimeOutException {
      PasalapaginaInfo pasalapaginaInfo = null;
      if (gContext != null) {
         ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext ();

         try {
            String tk = TokenHelper.getToken (this);
            String idClub = clubContext.getCurrentIdClub ();

            String text = proxy
               .getServerMemberUserAction (serverActionGetPasalapaginaInfo,
                  idClub, clubContext.getKeyParamWSUserId (), memberIdX,
                  "49", serverDeviceValue, clubContext.getUserType (), tk);

            if (text != null && !TextUtils.isEmpty (text)) {
               if (mMapper != null) {
                  ClubServerResponse response = mMapper.readValue (
                     text,
                     new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>() {
                     });

                  // The status flag is never consulted here, and no ServerDataException can come
                  // out of this method. Any non-empty data yields its first entry; otherwise the
                  // result is null.
                  if (response.data != null && ((List) response.data).size () > 0) {
                     pasalapaginaInfo = (PasalapaginaInfo) ((List) response.data).get (0);
                  }
               }
            }
         } catch (JsonProcessingException jp) {
            Log.d ("json_Error", jp.toString ());
         } catch (IOException i) {
            throw i;
         } catch (Exception exe) {
            throw new TimeOutException ();
         }
      }
      return pasalapaginaInfo;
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

    /**
     * Posts the caller's form fields plus club, device, user type, token, language and session
     * token, and returns the whole response wrapper rather than just its data.
     */
    public ClubServerResponse<ClubAccess2Object> sendCreateObject(Context context, MultiValueMap map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        try {
            String token = TokenHelper.getToken(ClubServiceClient.this);
            // This method reads the club context from the context argument, not from gContext, so
            // it still runs when gContext is null.
            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // MultiValueMap.add appends rather than replaces, and the caller's map is modified in
            // place. Passing the same map twice sends every one of these keys with two values.
            map.add("IDClub", clubContext.getCurrentIdClub());
            // The same app version literal is repeated in every request in this class. Changing it
            // means changing every call site.
            map.add(serverAppVersion, "49");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, clubContext.getUserType());
            map.add("TokenID",token);
            map.add("LANG",clubContext.getCurrentLocaleLanguage());
            map.add("TokenSesion", clubContext.getSessionToken());
            String response = proxy.setServerPost( map);
            // A null mapper or an empty body gives null, the same result as malformed JSON, so
            // callers cannot tell these cases apart.
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<ClubAccess2Object> clubServerResponse = mMapper.readValue( response,
                        new TypeReference<ClubServerResponse<ClubAccess2Object>>() {
                        });
                // A false status becomes ServerDataException carrying the server's message. It is
                // rethrown below unchanged, not turned into TimeOutException.
                if(!clubServerResponse.status){
                    throw new ServerDataException(serverErrorResponse + " " +clubServerResponse.message);
                }
                return clubServerResponse;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException sde){
            throw sde;
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Returns the first store configuration for the current member, or null when there is none.
     */
    public StoreConfig getConfigBag( String actionUrl)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            // These lines sit outside the try, so a cast failure or a failure in getMemberInfo
            // propagates as is instead of becoming TimeOutException.
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // getMemberInfo(null) must return a member here, or the read of idMember fails before
            // the try.
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                // A token is fetched for every request, and fetching it is inside the try, so any
                // failure here becomes TimeOutException.
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( actionUrl, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<StoreConfig>> storeConfigResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<StoreConfig>>>() {
                            });
                    if(!storeConfigResponse.status){
                        throw new ServerDataException(storeConfigResponse.message);
                    }
                    // Only the first configuration entry is used. An empty or missing list returns
                    // null rather than throwing.
                    if(storeConfigResponse.data!= null && storeConfigResponse.data.size() > 0)
                        return storeConfigResponse.data.get(0);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde){
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Returns the bag places for the current member, or null when the response has no data.
     */
    public List<BagPlace> getPlacesBag(String actionUrl) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( actionUrl, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<BagPlace>> basePlacesResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<BagPlace>>>() {
                            });
                    if(!basePlacesResponse.status){
                        throw new ServerDataException(basePlacesResponse.message);
                    }
                    // A null data list gives null. An empty list is returned as is, so callers
                    // must handle both.
                    if(basePlacesResponse.data!= null)
                        return basePlacesResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde){
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists bags of the given type that match searchText. The member id is not sent.
     */
    public List<BagUser> getUserBags(String actionUrl, String bagTypeID, String searchText) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            // A null search text is sent as an empty string, so the request always carries a value
            // in that position.
            String userID = (searchText == null)? "": searchText;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerBagsAction( actionUrl, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        bagTypeID, userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<BagUser>> basePlacesResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<BagUser>>>() {
                            });
                    if(!basePlacesResponse.status){
                        throw new ServerDataException(basePlacesResponse.message);
                    }
                    if(basePlacesResponse.data!= null)
                        return basePlacesResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Fetches pending vacation requests of the given type for approval by the current member.
     */
    public List<VacationAppovalRequest> getVacationsRequest( String vacationTypeId) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                // This endpoint has its own proxy method because it carries the vacation type id
                // in addition to the member fields.
                response = proxy.getLaborApprovalVacations( serverActionGetVacationsApproval, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), userID,vacationTypeId, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<VacationAppovalRequest>> requestsResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<VacationAppovalRequest>>>() {
                            });
                    if(!requestsResponse.status){
                        throw new ServerDataException(requestsResponse.message);
                    }
                    if(requestsResponse.data!= null)
                        return requestsResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Filters offered for the vacation approval list. The request carries no parameters beyond the
     * member fields.
     */
    public List<ClubFilter> getVacationsFilters( ) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( serverActionGetVacationsApprovalFilter, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), userID,"49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubFilter>> requestsResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFilter>>>() {
                            });
                    if(!requestsResponse.status){
                        throw new ServerDataException(requestsResponse.message);
                    }
                    if(requestsResponse.data!= null)
                        return requestsResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Security cars for the current member, or null when the response has no data.
     */
    public List<ClubSecurityCar> getSecurityCars( ) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction( serverActionGetSecurityCars, clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(), userID,"49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubSecurityCar>> requestsResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubSecurityCar>>>() {
                            });
                    if(!requestsResponse.status){
                        throw new ServerDataException(requestsResponse.message);
                    }
                    if(requestsResponse.data!= null)
                        return requestsResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;

    }

    /**
     * Returns the first working aid configuration for the module, or null.
     */
    public WorkingAidConfig getConfigWorkingAid( String actionUrl, String moduleID)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidConfig>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidConfig>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    // Only the first entry is returned. A null or empty list gives null, the same
                    // result as an empty body or unparsable JSON.
                    if(configResponse.data!= null && configResponse.data.size() > 0)
                        return configResponse.data.get(0);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Working aids for the module and current member. Null data gives null.
     */
    public List<WorkingAid> getWorkingAids(String actionUrl, String moduleID)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAid>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAid>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Working aid requests awaiting approval in the module.
     */
    public List<WorkingAidAppovalRequest> getWorkingAidRequest(String actionUrl, String moduleID)   throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidAppovalRequest>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidAppovalRequest>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Rejection types for the module. bajoID is passed to the proxy just after the club id.
     */
    public List<WorkingAidRejectType> getWorkingAidRejectTypes(String actionUrl, String moduleID,  String bajoID) throws IOException, TimeOutException, ServerDataException{
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getWorkAidRejectedTypesUserAction( actionUrl,moduleID, clubContext.getCurrentIdClub(), bajoID, clubContext.getKeyParamWSUserId(), userID,
                         "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidRejectType>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidRejectType>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The current member's own working aid requests in the module.
     */
    public List<WorkingAidsMyRequest> getMyWorkingAidsRequest(String actionUrl, String moduleID)  throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String userID = clubContext.getMemberInfo(null).idMember;
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserActionModuleID( actionUrl,moduleID, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),
                        userID, "49", serverDeviceValue, clubContext.getUserType(),token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<WorkingAidsMyRequest>> configResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<WorkingAidsMyRequest>>>() {
                            });
                    if(!configResponse.status){
                        throw new ServerDataException(configResponse.message);
                    }
                    if(configResponse.data != null)
                        return configResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch ( IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Suggested objects for a guest access, looked up by person, person type and access id.
     */
    public List<ClubAccess2Object> getObjectsAccess2Guest(String clubAccess2OtherPersonID,String clubAccess2OtherPersonTypeID,
                                                           String accessID) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                // This request sends neither the member id nor the web service user key. It is
                // identified by the guest person, type and access ids passed in.
                response = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2, clubAccess2OtherPersonID,clubAccess2OtherPersonTypeID,accessID, clubContext.getCurrentIdClub(),
                        "49", serverDeviceValue, clubContext.getUserType(), token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubAccess2Object>> clubServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>() {
                            });
                    if(!clubServerResponse.status){
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    // Unlike the other list getters, data is returned even when it is null. A
                    // successful response without data therefore also gives null.
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Access history for a guest, keyed by the same three ids as getObjectsAccess2Guest.
     */
    public List<ClubLogGuest> getStoryGuest2(String clubAccess2OtherPersonID, String clubAccess2OtherPersonTypeID,
                                            String accessID) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();
            String response = null;
            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getGuestAccess2Action(serverActionGetStoryAccess2, clubAccess2OtherPersonID,clubAccess2OtherPersonTypeID,accessID, clubContext.getCurrentIdClub(),
                        "49", serverDeviceValue, clubContext.getUserType(), token);
                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubLogGuest>> clubServerResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubLogGuest>>>() {
                            });
                    if(!clubServerResponse.status){
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    return clubServerResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

}
