/*
 * Part of the server stand-in (see StubServer): the wallet, withdrawals, bank cards, recharge.
 */
package stub;

class WalletApi {

    static void register(StubServer s) {
    }
}
