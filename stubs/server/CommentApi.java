/*
 * Replacement server (see ReplacementServer): comments, their counts and likes.
 */
package server;

final class CommentApi {
    private CommentApi() {
    }

    static void register(ReplacementServer server) {
    }
}
