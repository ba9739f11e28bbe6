/*
 * A shared instance that turns text into standard padded Base64 and back, going through its UTF-8
 * bytes.
 */
package clubs.zerotwo.com.miclubapp.managers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The protocol's encoding of member data: Base64 of the UTF-8 text.
 */
public class SCManager {

    private static final SCManager INSTANCE = new SCManager();

    public static SCManager getInstance() {
        return INSTANCE;
    }

    public String encode(String text) {
        // Example: "ab" is the bytes 0x61 0x62, which encode to YWI=.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public String decode(String text) {
        // Input that isn't valid Base64 throws IllegalArgumentException; decode(encode(s)) always
        // gives s back.
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
