// Stand-in for Retrofit's callback, under its obfuscated name.
package k;

public interface f_2<T> {
    /** An HTTP answer came. */
    void a(d_2<T> call, t<T> response);

    /** No answer came. */
    void a(d_2<T> call, Throwable error);
}
