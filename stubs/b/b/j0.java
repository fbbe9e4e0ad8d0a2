// Stand-in for the support library's not-null annotation, under its obfuscated name: an empty annotation.
package b.b;

public @interface j0 {
}
