// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: a sign-in method.
package c.b.g.d.d;

public class a_2 {
    /** Anonymous sign-in. */
    public static a_2 c() {
        return new a_2();
    }
}
