/*
 * Replacement server (see ReplacementServer): friends: list, search, add, delete, open-id checks.
 */
package server;

final class FriendApi {
    private FriendApi() {
    }

    static void register(ReplacementServer server) {
    }
}
