/*
 * Contract for a settings store: readiness check, message intake, bulk key sending.
 */
package unnamed;

public interface SettingsStore {
    boolean isReady();

    void onMessage(String str);

    void sendAll(Key... keyArr);
}
