/*
 * Part of the server stand-in (see StubServer): what the web pages and their bridge call.
 */
package stub;

class WebApi {

    static void register(StubServer s) {
    }
}
