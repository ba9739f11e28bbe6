package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club reservation and document actions. Every public call follows one pattern:
 * post an action name plus club, user and device values through proxy, parse the JSON envelope
 * with mMapper, then either return the payload or throw.
 */
public class ClubServiceClient {

    /**
     * Thrown for any failure that is not an IOException, a JSON parse error or a server-reported
     * error, not only for timeouts. As a non-static inner class, it can only be created through a
     * ClubServiceClient instance.
     */
    public class TimeOutException extends Exception {}
    /**
     * Carries the server's own message when the envelope's status is false, or when a required
     * data field is null.
     */
    public class ServerDataException extends Exception {public ServerDataException(String message) {super(message);}}

    /**
     * While this is null, every request method skips the network and returns null, or false in
     * isUserValidableForAdd.
     */
    Context gContext;
    ClubServiceRestPort proxy;
    String serverDeviceValue = "Android";
    /**
     * Each of these action names is sent as the first argument of the matching proxy call and
     * selects the server operation. Changing a value changes which endpoint is hit.
     */
    String serverActionElementsService = "getelementos";
    String serverActionDatesService = "getfechasdisponiblesservicio";
    String serverActionElementsDateService = "getdisponiblidadelementoservicio";
    String serverActionGolfCourses = "getcampos";
    String serverActionHoursService = "gethoras";
    String serverActionHoursElementService = "getdisponiblidadelemento";
    String serverActionHoursWithoutElementService = "gethoradisponible";
    String serverActionElementsHourService = "getdisponiblidadfechahora";
    String serverActionMembers = "getsociosclub";
    String serverErrorResponse = "";
    String serverActionGolfTeeService = "getdisponibilidadcampo";
    String serverActionCanUserBeAdded = "verificarsociogrupo";
    String serverActionGetFilterTextElements = "getfiltroelementoportexto";
    String serverActionGetFilterListElements = "getfiltroelementoporboton";

    /**
     * If this is null, a non-empty response is ignored and the method returns null as if nothing
     * came back.
     */
    private ObjectMapper mMapper;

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
                        // This check reads element 0 before anything else. A null data field
                        // throws NullPointerException, and an empty list throws
                        // IndexOutOfBoundsException. Both surface as TimeOutException rather than
                        // ServerDataException.
                        if (typeResp.status && typeResp.data.get(0) != null) {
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
                        if (typeResp.status && typeResp.data != null) {
                            // data is checked for null but not for emptiness. An empty list throws
                            // here and is reported as TimeOutException.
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
                        if (typeResp.status && typeResp.data != null) {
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
     * TimeOutException.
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
                        if (typeResp.status && typeResp.data != null) {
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
     * ends as TimeOutException.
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
                        if (typeResp.status && typeResp.data != null) {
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
}
