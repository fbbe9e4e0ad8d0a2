// Stand-in for Retrofit's response, under its obfuscated name; hands on to retrofit2.Response.
package k;

import retrofit2.Response;

public class t<T> {
    private final Response<T> response;

    t(Response<T> response) {
        this.response = response;
    }

    /** Whether it succeeded. */
    public boolean e() {
        return response.isSuccessful();
    }

    /** The body. */
    public T a() {
        return response.body();
    }

    /** The HTTP message. */
    public String f() {
        return response.message();
    }
}
