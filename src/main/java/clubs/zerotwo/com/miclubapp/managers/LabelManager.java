/*
 * Writes the given labels text as UTF-8 into the app-private file labels.json, replacing whatever
 * the file held before.
 */
package clubs.zerotwo.com.miclubapp.managers;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app's labels, the server's whole labels answer, in a file of the app.
 */
public class LabelManager {

    public static final String LABELS_FILE = "labels.json";
    private static final LabelManager INSTANCE = new LabelManager();

    public static LabelManager getInstance() {
        return INSTANCE;
    }

    public void saveFile(Context context, String labels) throws IOException {
        // MODE_PRIVATE replaces the file instead of appending to it. The stream is closed even
        // when the write fails, and the IOException goes to the caller; null labels throws
        // NullPointerException.
        try (OutputStream out = context.openFileOutput(LABELS_FILE, Context.MODE_PRIVATE)) {
            out.write(labels.getBytes(StandardCharsets.UTF_8));
        }
    }
}
