/*
 * Keeps the app's state in one private SharedPreferences file named club_context. Plain strings
 * are stored directly; objects go through the private write() and read() pair, which turn them
 * into JSON text with one Jackson mapper. Getters with a default return a built-in value until
 * their key is stored, and getInstanceId creates and keeps its value on its first call. Every
 * change uses apply(), which updates the in-memory preferences at once and saves to disk in the
 * background. JSON errors are logged and not rethrown, so callers see a skipped write or a null
 * read instead of an exception.
 */
package clubs.zerotwo.com.miclubapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's state, kept in its SharedPreferences; objects are stored as JSON.
 */
public class ClubContext {

    /** The club of this app build, the user type and the key name of the member id. */
    private static final String DEFAULT_ID_CLUB = "1";
    private static final String DEFAULT_USER_TYPE = "Socio";
    private static final String DEFAULT_KEY_PARAM_WS_USER_ID = "IDSocio";

    private final SharedPreferences preferences;
    /**
     * With FAIL_ON_EMPTY_BEANS turned off, an object with no serializable properties is written as
     * {} instead of throwing, so such an object doesn't end up in write()'s catch.
     */
    private final ObjectMapper mapper = new ObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

    public ClubContext(Context context) {
        // Every ClubContext made from the same app opens this same file by name, so two instances
        // see each other's changes.
        preferences = context.getSharedPreferences("club_context", Context.MODE_PRIVATE);
    }

    /**
     * No method here stores the key idClub (writeLoginData uses loginIdClub), so this returns the
     * default 1 as long as that key is absent from the file.
     */
    public String getCurrentIdClub() {
        return preferences.getString("idClub", DEFAULT_ID_CLUB);
    }

    public String getUserType() {
        return preferences.getString("userType", DEFAULT_USER_TYPE);
    }

    /**
     * As with getUserType, the default (IDSocio, or Socio for the user type) holds while the key
     * is absent, and no method here writes it; ClubServiceRestPort takes this value as its key
     * name for member ids.
     */
    public String getKeyParamWSUserId() {
        return preferences.getString("keyParamWSUserId", DEFAULT_KEY_PARAM_WS_USER_ID);
    }

    public String getCurrentLocaleLanguage() {
        // Not stored: it is read from the JVM default locale on every call, so it reflects the
        // default at the moment of the call, e.g. es for a Spanish default.
        return Locale.getDefault().getLanguage();
    }

    public String getInstanceId() {
        String instanceId = preferences.getString("instanceId", null);
        // Only the first call with no stored id makes a random UUID and saves it; later calls
        // return the saved one for as long as the file keeps it.
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
            preferences.edit().putString("instanceId", instanceId).apply();
        }
        return instanceId;
    }

    public ClubMember getMemberInfo(Context context) {
        // Returns null when nothing is stored under memberInfo, or when the stored JSON no longer
        // maps onto ClubMember.
        return read("memberInfo", ClubMember.class);
    }

    public void writeMemberInfo(ClubMember member) {
        write("memberInfo", member);
    }

    public String getSessionToken() {
        // Returns null until writeSessionToken has stored a non-null token.
        return preferences.getString("sessionToken", null);
    }

    public void writeSessionToken(ClubMember member) {
        // Reads member.sessionToken, so a null member throws NullPointerException; a null token
        // makes putString remove the key, after which getSessionToken returns null.
        preferences.edit().putString("sessionToken", member.sessionToken).apply();
    }

    public void writeSplash(Object splashes) {
        // Takes any object and stores it as JSON; no method in this class reads splashes back.
        write("splashes", splashes);
    }

    public void writeGeoGeneral(Object geoInfo) {
        write("geoInfo", geoInfo);
    }

    public void writeInfoClub(ClubInformation clubInformation) {
        write("infoClub", clubInformation);
    }

    public void writeLabelsLoginHandicap(ClubInformation clubInformation) {
        // Both labels go in one edit, so they are applied together; a null label removes its key.
        preferences.edit().putString("labelLogin", clubInformation.labelLogin)
                .putString("labelHandicap", clubInformation.labelHandicap).apply();
    }

    public void writeAppModules(Object appDrawerModules, Object appCenterModules) {
        // These are two separate write() calls: if the first object can't be serialized,
        // appDrawerModules keeps its old value while appCenterModules is still written.
        write("appDrawerModules", appDrawerModules);
        write("appCenterModules", appCenterModules);
    }

    public void writeDiagnosic(List<ClubHistoryDiagnosic> diagnosic) {
        // The list is stored as a JSON array: an empty list becomes [] and a null list the text
        // null, which read() would turn back into null.
        write("diagnosic", diagnosic);
    }

    public void writeContactsRegister(List<ClubHistoryContactRegister> contactsRegister) {
        write("contactsRegister", contactsRegister);
    }

    /** Keeps the data of the last sign-in and the club it signed in to. */
    public void writeLoginData(Context context, String data, String idClub) {
        // data is stored as given, not as JSON, and idClub goes under loginIdClub; both are saved
        // in one edit.
        preferences.edit().putString("loginData", data).putString("loginIdClub", idClub).apply();
    }

    private void write(String key, Object value) {
        try {
            // edit() runs before serialization, but if writeValueAsString throws, that editor is
            // dropped without apply(), so the key keeps its old value.
            preferences.edit().putString(key, mapper.writeValueAsString(value)).apply();
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        }
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        try {
            // A missing key and text that won't parse into type both give null, so callers can't
            // tell the two cases apart.
            return json == null ? null : mapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            return null;
        }
    }
}
