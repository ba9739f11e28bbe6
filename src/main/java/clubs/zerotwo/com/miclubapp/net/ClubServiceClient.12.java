package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Fetches feature data from the club server through proxy and maps the JSON envelope into wrapper
 * objects. Each call takes the club id, user key and user type from ClubContext and a token from
 * TokenHelper. A call returns null when there is no Context, no mapper, an empty body or
 * unparseable JSON. A response with a false status raises ServerDataException with the server's
 * message.
 */
public class ClubServiceClient
{
   //constants --------------------------------------------------------------------------------------------------------

   //configuration constants
   String serverDeviceValue     = "Android";
   String serverErrorData       = "";

   /**
    * Action names sent as the first argument of the proxy calls. Each must match an action the
    * server recognises.
    */
   String serverActionCategoryFaq          = "getcategoriasfaq";
   String serverActionGetQuestionsFaq      = "getpreguntasfaq";
   String serverActionGetFaqConfig         = "getconfiguracionfaq";
   String serverActionGetMovilityFields    = "getmovilidad";
   String serverActionGetMovilityConfig    = "getconfiguracionmovilidad";
   String serverActionGetMovilityHistory   = "getmovilidadhistorial";

   String serverGetCategoryAknowledge      = "getcategoriareconocimiento";
   String serverGetAknowledgeGroup         = "getgruporeconocimiento";
   String serverGetAknowledge              = "getconfiguracionreconocimiento";
   String serverActionAcknowledgeHistory   = "getreconocimientoenviado";


   String serverActionGetReservationsTurnTypes = "gettiporeserva";
   String serverActionGetDiagnosicHistory      = "getmisdiagnosticos";
   String serverActionGetPasalapaginaInfo      = "getconfiguracionpasalapagina";

   String serverActionGetPaGoConfig            = "getconfiguracionpago";
   //vars -------------------------------------------------------------------------------------------------------------
   private ObjectMapper mMapper;
   /**
    * Must be set before any call. While it is null, every method returns null without contacting
    * the server.
    */
   Context gContext;
   ClubServiceRestPort proxy;

//FAQS clients ======================================================================================================

   public ClubFaqConfig getConfigFaqs (String idMemberX)
      throws IOException, TimeOutException, ServerDataException {
      // Without a Context no request is made and the caller gets null.
      if (gContext != null) {
         // This local ClubContext shadows the Context field of the same name, which is why the
         // field is reached through this.gContext. It runs before the try, so a failed cast to
         // ClubApplication escapes as an unchecked exception rather than TimeOutException.
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionGetFaqConfig, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionCategoryFaq, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {
            String tk = TokenHelper.getToken (this);
            // lastDate and idCategory are passed to the server unchanged; nothing here validates
            // them.
            String text = proxy.getFaqQuestion (serverActionGetQuestionsFaq,
               gContext.getCurrentIdClub (), idCategory, lastDate, gContext.getKeyParamWSUserId (),
               idMemberX, "49", serverDeviceValue,
               gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         // The member id comes from the stored member info, not from a parameter. This line runs
         // before the try, so an exception here is not converted to TimeOutException.
         String idMemberX = gContext.getMemberInfo (null).idMember;

         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionGetMovilityFields, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         String idMemberX = gContext.getMemberInfo (null).idMember;

         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionGetMovilityConfig, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         String idMemberX = gContext.getMemberInfo (null).idMember;

         try {
            String tk = TokenHelper.getToken (this);
            // lastDate and dateTo are forwarded unchanged as the range bounds; nothing here checks
            // their order or format.
            String text = proxy
               .getHistoryMovility (serverActionGetMovilityHistory, lastDate, dateTo,
                  gContext.getCurrentIdClub (), gContext.getKeyParamWSUserId (), idMemberX,
                  "49", serverDeviceValue, gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverGetAknowledge, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            // The agentCode goes to the server alongside the member id through a separate proxy
            // action.
            String text = proxy
               .getServerMemberAknowledgeAction (serverGetCategoryAknowledge, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), agentCode, idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            // Both the member id stored in ClubContext and the idMemberX argument are sent, in
            // that order, through the tag variant of the proxy call.
            String idMem = gContext.getMemberInfo (null).idMember;

            String text = proxy
               .getServerMemberUserActionTag (serverGetAknowledgeGroup, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMem, idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerMemberUserAction (serverActionAcknowledgeHistory, gContext.getCurrentIdClub (),
                  gContext.getKeyParamWSUserId (), idMemberX, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {

            String tk = TokenHelper.getToken (this);
            String text = proxy
               .getServerDateReservationValidateAction (serverActionGetReservationsTurnTypes,
                  gContext.getCurrentIdClub (), date, gContext.getKeyParamWSUserId (), sportCode,
                  reseCode, reseTypeCode, "49", serverDeviceValue,
                  gContext.getUserType (), tk);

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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();
         try {
            String tk = TokenHelper.getToken (this);
            String idClub = gContext.getCurrentIdClub ();

            String text = proxy
               .getServerMemberUserAction (serverActionGetDiagnosicHistory, idClub,
                  gContext.getKeyParamWSUserId (), memberIdX, "49",
                  serverDeviceValue, gContext.getUserType (), tk);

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
                        gContext.writeDiagnosic ((List) response.data);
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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();

         try {
            String tk = TokenHelper.getToken (this);
            String idClub = gContext.getCurrentIdClub ();
            // This action is sent with only the club id, device and user type, without the user
            // key or a member id.
            String text = proxy
               .getServerAction (serverActionGetPaGoConfig, idClub,
                  "49", serverDeviceValue, gContext.getUserType (), tk);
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
         ClubContext gContext = ((ClubApplication) this.gContext.getApplicationContext()).getContext ();

         try {
            String tk = TokenHelper.getToken (this);
            String idClub = gContext.getCurrentIdClub ();

            String text = proxy
               .getServerMemberUserAction (serverActionGetPasalapaginaInfo,
                  idClub, gContext.getKeyParamWSUserId (), memberIdX,
                  "49", serverDeviceValue, gContext.getUserType (), tk);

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

   //exceptions ----------------------------------------------------------------------------------------------------
   public class TimeOutException
      extends Exception {

   }

   /**
    * Both exception classes are inner, non-static classes, so creating one needs an enclosing
    * ClubServiceClient instance.
    */
   public class ServerDataException
      extends Exception {
      /**
       * Carries the server's message text, or the configured error text, unchanged.
       */
      public ServerDataException (String message) {
        super (message);
      }
   }
}
