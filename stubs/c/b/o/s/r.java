// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the SDK's exception.
package c.b.o.s;

public class r extends Exception {
}
