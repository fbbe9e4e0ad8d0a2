// Stand-in for Retrofit, under its obfuscated name; hands on to the real retrofit2.Retrofit, so calls
// are real HTTP. Services return k.d_2 calls.
package k;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class u {
    private final Retrofit retrofit;

    u(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Makes the service. */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    /** The builder. */
    public static class b_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** The base URL. */
        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** A converter. */
        public b_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** Builds it. */
        public u a() {
            return new u(builder.addCallAdapterFactory(new CallAdapter.Factory() {
                @Override
                public CallAdapter<?, ?> get(Type returnType, java.lang.annotation.Annotation[] annotations, Retrofit r) {
                    if (getRawType(returnType) != d_2.class) {
                        return null;
                    }
                    Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
                    return new CallAdapter<Object, d_2<Object>>() {
                        @Override
                        public Type responseType() {
                            return body;
                        }

                        @Override
                        public d_2<Object> adapt(Call<Object> call) {
                            return new d_2<>(call);
                        }
                    };
                }
            }).build());
        }
    }
}
