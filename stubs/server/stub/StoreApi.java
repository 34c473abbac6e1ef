/*
 * Part of the server stand-in (see StubServer): the store's profile, medals, reviews, decoration.
 */
package stub;

class StoreApi {

    static void register(StubServer s) {
    }
}
