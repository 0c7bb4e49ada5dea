// Stand-in for the WeChat/Alipay payment SDKs (billing is not rebuilt): always answers unpaid unless a test calls setPaidForTest
package pay;

public class PayStandIn {
    private static boolean paidForTest = false;

    /** Asks for payment of the package through "weixin" or "alipay"; true only when it was paid. */
    public static boolean pay(String channel, String packageName) {
        return paidForTest;
    }

    /** Test only: makes every later pay() answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
