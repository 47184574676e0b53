/*
 * Replacement server (see ReplacementServer): categories, the square, life-style detail, follow, privacy, search and invite.
 */
package server;

final class StyleApi {
    private StyleApi() {
    }

    static void register(ReplacementServer server) {
    }
}
