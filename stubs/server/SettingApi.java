/*
 * Replacement server (see ReplacementServer): personal info, bound accounts, feedback, help, about text, prices and orders.
 */
package server;

final class SettingApi {
    private SettingApi() {
    }

    static void register(ReplacementServer server) {
    }
}
