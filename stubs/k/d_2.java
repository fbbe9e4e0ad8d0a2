// Stand-in for Retrofit's call, under its obfuscated name; hands on to retrofit2.Call.
package k;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class d_2<T> {
    private final Call<T> call;

    d_2(Call<T> call) {
        this.call = call;
    }

    /** Enqueues the call. */
    public void a(f_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.a(d_2.this, new t<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                callback.a(d_2.this, error);
            }
        });
    }
}
