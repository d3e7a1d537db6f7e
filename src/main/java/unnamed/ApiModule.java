package unnamed;

import android.content.Context;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.UserManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Network objects: the user manager, the backend API (API Gateway client) and an OkHttp client.
 */
public class ApiModule {

    public UserManager provideUserManager() {
        return UserManager.getInstance();
    }

    public ApiService provideApiService() {
        return provideApiClient().build(ApiService.class);
    }

    public ApiClientFactory provideApiClient() {
        return new ApiClientFactory().endpoint(AppUtils.getApiEndpoint());
    }

    /**
     * The context, API and client are taken as the component passes them; the OkHttp client needs
     * none of them.
     */
    public OkHttpClient okHttpClient(Context context, ApiService apiService, ApiClientFactory apiClient) {
        return new OkHttpClient.Builder().build();
    }

    public Interceptor provideInterceptor() {
        return chain -> chain.proceed(chain.request());
    }

    /**
     * A logging interceptor for a client built from the given one with the given interceptor.
     */
    public HttpLoggingInterceptor createService(OkHttpClient okHttpClient, Interceptor interceptor) {
        return new HttpLoggingInterceptor();
    }
}
