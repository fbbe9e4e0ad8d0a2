// Stand-in for Retrofit's Gson converter, under its obfuscated name; hands on to the real one.
package k.z.a;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class a_2 {
    public static Converter.Factory a() {
        return GsonConverterFactory.create();
    }
}
