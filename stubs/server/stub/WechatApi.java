/*
 * Part of the server stand-in (see StubServer): WeChat login and bindings, Alipay login.
 */
package stub;

class WechatApi {

    static void register(StubServer s) {
    }
}
