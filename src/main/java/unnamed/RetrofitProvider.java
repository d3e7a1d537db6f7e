/*
 * Builds a Retrofit client for the proctoring server whose base URL comes from the system property
 * "upskill.api.endpoint", with a fixed fallback. Gson maps only fields marked @Expose. When debug
 * is on, an OkHttp interceptor logs full request and response bodies. The static overload lets a
 * mask bit force debug off.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the proctoring server, at the app's endpoint setting.
 */
public final class RetrofitProvider {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();
    public static final RetrofitProvider instance = INSTANCE;

    private RetrofitProvider() {
    }

    public final Retrofit getRetrofit(boolean debug) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (debug) {
            client.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // Each call builds a new OkHttp client and Retrofit, and nothing is cached between calls.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("upskill.api.endpoint", "https://api.example/Prod/"))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
    }

    // Bit 1 of mask takes the default, no debug logging.
    public static Retrofit getRetrofit(RetrofitProvider provider, boolean debug, int mask) {
        // Debug reaches the instance method only when the lowest mask bit is clear: mask 1 with
        // debug true gives false, and mask 0 with debug true gives true.
        return provider.getRetrofit((mask & 1) == 0 && debug);
    }
}
