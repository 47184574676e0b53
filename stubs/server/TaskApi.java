/*
 * Replacement server (see ReplacementServer): today's task list sync and task sharing.
 */
package server;

final class TaskApi {
    private TaskApi() {
    }

    static void register(ReplacementServer server) {
    }
}
