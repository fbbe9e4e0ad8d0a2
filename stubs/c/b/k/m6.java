// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: a transport.
package c.b.k;

public class m6 {
    public static x7 a() {
        return new x7() {
        };
    }
}
