/*
 * Replacement server (see ReplacementServer): the personal page: created habits, stuffs and styles, habit and stuff detail, rating, galleries, edits.
 */
package server;

final class PersonalApi {
    private PersonalApi() {
    }

    static void register(ReplacementServer server) {
    }
}
