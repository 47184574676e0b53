package jsbridge;

import org.json.JSONObject;

/**
 * Represents a bridge message (callback, etc.)
 *
 * A BridgeMessage contains {@code type}, {@code action} and its associated {@code data} in JSON form.
 */
public final class BridgeMessage {
    /**
     * Only the type is set here; every other field starts null and is filled by the caller.
     */
    public String type;
    public String payload;
    public String action;
    public JSONObject data;
    public String callbackId;

    private boolean done = false;

    /**
     * Callbacks copy callbackId back unchanged, so JavaScript can match the reply to its request.
     */
    public BridgeMessage(String type) {
        this.type = type;
    }
}
