/*
 * Retrofit call that posts login and password as URL-encoded form fields to the relative path
 * login.
 */
package l.a.a.a.f;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The partner server's login service.
 */
public interface LoginApi {
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("login") String login, @Field("password") String password);
}
