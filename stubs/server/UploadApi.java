/*
 * Replacement server (see ReplacementServer): upload signature and image upload, files served back under the image host.
 */
package server;

final class UploadApi {
    private UploadApi() {
    }

    static void register(ReplacementServer server) {
    }
}
