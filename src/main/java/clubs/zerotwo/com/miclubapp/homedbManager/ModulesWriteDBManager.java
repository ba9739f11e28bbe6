/*
 * Keeps one process-wide list of listeners; notifyWriteDB calls each of them, in the order they
 * were added, on the caller's thread.
 */
package clubs.zerotwo.com.miclubapp.homedbManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners that the app modules have been written.
 */
public class ModulesWriteDBManager {

    public interface OnWriteDBListener {
        void onWriteDB();
    }

    private static final ModulesWriteDBManager INSTANCE = new ModulesWriteDBManager();
    /**
     * Because the list is copy-on-write, a listener added during a notify is not called in that
     * round. There is no remove method, so a listener stays in the list for the life of the
     * process.
     */
    private final List<OnWriteDBListener> listeners = new CopyOnWriteArrayList<>();

    public static ModulesWriteDBManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnWriteDBListener listener) {
        listeners.add(listener);
    }

    public void notifyWriteDB() {
        // A listener added twice is called twice.
        for (OnWriteDBListener listener : listeners) {
            listener.onWriteDB();
        }
    }
}
