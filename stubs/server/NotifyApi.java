/*
 * Replacement server (see ReplacementServer): notifications, app info and push tokens.
 */
package server;

final class NotifyApi {
    private NotifyApi() {
    }

    static void register(ReplacementServer server) {
    }
}
