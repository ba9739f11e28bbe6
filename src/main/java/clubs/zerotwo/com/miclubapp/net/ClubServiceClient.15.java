package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club web service. Every method follows one pattern: send a request through proxy,
 * parse the JSON body into ClubServerResponse, and turn status false into ServerDataException.
 * Each method returns null when gContext, the body or mMapper is missing.
 */
public class ClubServiceClient {
    /**
     * mMapper, proxy and gContext are set from outside this class. With gContext or mMapper null
     * the methods return null. With proxy null the call fails inside the try and surfaces as
     * TimeOutException.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    Context gContext;

    /**
     * Sent as the device argument of every request.
     */
    String serverDeviceValue = "Android";


    /**
     * Message of the ServerDataException that getBagHistory throws when status is true but data is
     * null.
     */
    String serverErrorData = "";

    /**
     * Action names are the first argument of each proxy call and must match the server's names
     * exactly.
     */
    String serverActionGetSecurityMovilityConfig= "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility= "getseguridadvial";
    String serverActionGetSecurityMovilityHistory= "gethistorialseguridadvial";

    String serverActionGetConfigFedegolf= "getconfiguracionfedegolf";

    String serverActionGetConfigServicesTickets= "getconfiguraciontaloneras";
    String serverActionGetServicesTickets= "gettalonerasrevicios";
    String serverActionGetStateAccountTickets= "getestadocuentataloneras";
    String serverActionValidateTicketBuy= "validapagotalonera";

    String servergetActionCaddiesReservation= "getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation= "getcategoriascaddies";

    String serverActionGetConfigCheckinLabor= "getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor= "getmicheckinglaboral";


    //region Objeto para manejar las excepciones Serializeables
    public class TimeOutException extends Exception
    {
        /**
         * This is an inner, non-static class, so an instance needs an enclosing ClubServiceClient
         * and callers catch it as ClubServiceClient.TimeOutException. It is thrown for any
         * unexpected exception, not only for timeouts.
         */
        public TimeOutException() { }
    }

    public class ServerDataException extends  Exception
    {
        /**
         * Holds the server's message text. For the caddie list, serverErrorResponse and a space
         * come before it.
         */
        public ServerDataException(String message) {
            super(message);
        }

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
     * Prefix for the caddie-list ServerDataException messages. It is a field, so placing it after
     * the methods does not matter.
     */
    String serverErrorResponse = "";

}
