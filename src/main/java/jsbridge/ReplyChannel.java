/*
 * Has one abstract method, so a lambda can implement it.
 */
package jsbridge;

/**
 * Where the bridge sends its messages back to JavaScript; the caller of the bridge provides it.
 */
public interface ReplyChannel {
    void send(BridgeMessage message);
}
