/*
 * Part of the server stand-in (see StubServer): the home page, the accept-order switch, job search.
 */
package stub;

class HomeApi {

    static void register(StubServer s) {
    }
}
