// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: a completion.
package c.b.o.p;

public interface c_2 {
    /** The empty completion. */
    c_2 a = new c_2() {
    };
}
