package l.a.a.a.f;

import k.d_2;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The partner server's login service.
 */
public interface LoginApi {
    @GET
    d_2<LoginResponse> login(@Url String url);
}
