/*
 * Message event kinds, each exposing a fixed integer code from 0 to 2 through getCode.
 */
package unnamed;

public enum MessageEventType implements CodeHolder {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    MessageEventType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
