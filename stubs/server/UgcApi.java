/*
 * Replacement server (see ReplacementServer): creating and editing life styles (drafts, meta, tasks, commit) and habit/stuff completion.
 */
package server;

final class UgcApi {
    private UgcApi() {
    }

    static void register(ReplacementServer server) {
    }
}
