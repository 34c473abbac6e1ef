/*
 * Part of the server stand-in (see StubServer): order pools, my orders, publishing, sign-ups.
 */
package stub;

class OrderApi {

    static void register(StubServer s) {
    }
}
