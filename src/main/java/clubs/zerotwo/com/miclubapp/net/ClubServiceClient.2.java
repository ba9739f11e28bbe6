package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the calls made through proxy, parses each JSON reply with mMapper and turns it into a
 * typed result or an exception. Every method follows one contract: it returns null when the
 * context is null, the reply is null or empty, mMapper is null, or the JSON cannot be parsed. It
 * throws ServerDataException when the reply's status is false, rethrows IOException, and turns any
 * other exception into TimeOutException.
 */
public class ClubServiceClient {
    ClubServiceRestPort proxy;
    Context gContext;
    /**
     * Sent as the device value with every request.
     */
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    /**
     * The only action getServices sends; callers cannot choose another.
     */
    String serverActionServices = "getservicios";

    private ObjectMapper mMapper;


    /**
     * Both exception types are inner (non-static) classes, so each instance is tied to a
     * ClubServiceClient. Code outside this class has to create them with client.new, while the
     * methods here can use a plain new.
     */
    public class TimeOutException extends Exception { }
    public class ServerDataException extends Exception{
        public ServerDataException(String message){
            super(message);
        }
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
     * Field initializers run when the object is built, wherever they appear in the class, so these
     * are already set before recoverPassword can run.
     */
    String serverActionRecoverPassword = "getrecuperarclave";
    String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";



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

    String serverActionGuestMember = "getinvitado";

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

    String serverActionPreviousGuestMember = "getmisinvitados";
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


}
