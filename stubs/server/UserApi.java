/*
 * Replacement server (see ReplacementServer): sign-in, sign-out and the user's own info.
 */
package server;

final class UserApi {
    private UserApi() {
    }

    static void register(ReplacementServer server) {
    }
}
