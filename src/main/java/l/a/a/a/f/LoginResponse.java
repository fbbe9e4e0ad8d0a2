package l.a.a.a.f;

import com.google.gson.annotations.SerializedName;

/**
 * The partner server's answer to a login.
 */
public class LoginResponse {
    public String status;
    /**
     * Gson fills this from the JSON key "access_token".
     */
    @SerializedName("access_token")
    public String accessToken;
}
