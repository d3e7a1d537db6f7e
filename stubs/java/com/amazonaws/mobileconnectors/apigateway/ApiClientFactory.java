// Stand-in for the AWS Android SDK (not served): ApiClientFactory builds the API client as a Proxy that sends each call over OkHttp with Gson.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each interface method carries @Operation(path, method); each argument is a @Parameter (header,
 * path or query) or, without one, the JSON body. The reply body is read as the method's return
 * type whatever the HTTP code; a transport failure throws.
 */
public class ApiClientFactory {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Gson gson = new Gson();
    private CognitoCachingCredentialsProvider provider;
    private String endpoint;

    public ApiClientFactory credentialsProvider(CognitoCachingCredentialsProvider provider) {
        this.provider = provider;
        return this;
    }

    /**
     * The stand-in S3 client of the same credentials uploads to this host as well.
     */
    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        if (provider != null)
            provider.endpoint = endpoint;
        return this;
    }

    public <T> T build(Class<T> apiClass) {
        return apiClass.cast(Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class)
                        return method.invoke(this, args);
                    return call(method, args);
                }));
    }

    private Object call(Method method, Object[] args) throws Exception {
        Operation operation = method.getAnnotation(Operation.class);
        Request.Builder request = new Request.Builder();
        Map<String, String> pathValues = new HashMap<>();
        Map<String, String> queryValues = new LinkedHashMap<>();
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            Parameter parameter = null;
            for (Annotation a : annotations[i])
                if (a instanceof Parameter) parameter = (Parameter) a;
            if (parameter == null)
                body = args[i];
            else if (args[i] == null)
                continue;
            else if (parameter.location().equals("path"))
                pathValues.put(parameter.name(), String.valueOf(args[i]));
            else if (parameter.location().equals("query"))
                queryValues.put(parameter.name(), String.valueOf(args[i]));
            else
                request.header(parameter.name(), String.valueOf(args[i]));
        }
        HttpUrl.Builder url = HttpUrl.get(endpoint).newBuilder();
        for (String segment : operation.path().substring(1).split("/")) {
            if (segment.startsWith("{"))
                segment = pathValues.get(segment.substring(1, segment.length() - 1));
            url.addPathSegment(segment);
        }
        for (Map.Entry<String, String> entry : queryValues.entrySet())
            url.addQueryParameter(entry.getKey(), entry.getValue());
        RequestBody requestBody = null;
        if (!operation.method().equals("GET"))
            requestBody = RequestBody.create(JSON, body == null ? "{}" : gson.toJson(body));
        request.url(url.build()).method(operation.method(), requestBody);
        try (Response response = client.newCall(request.build()).execute()) {
            return gson.fromJson(response.body().string(), method.getGenericReturnType());
        }
    }
}
