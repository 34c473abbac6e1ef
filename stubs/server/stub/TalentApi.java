/*
 * Part of the server stand-in (see StubServer): grabbing talent, workers, follow-ups, enrolments.
 */
package stub;

class TalentApi {

    static void register(StubServer s) {
    }
}
