/*
 * Wraps one Retrofit call and runs it either asynchronously, reporting to a ResponseListener, or
 * synchronously, returning a Pair of body and NetworkError. Error bodies are decoded in a fixed
 * order: 422 responses go through the Retrofit converter as a FieldError list, and other codes are
 * read to a string and parsed as NetworkError, then as ErrorResponse, whose first entry becomes a
 * single FieldError. enqueue and handleErrorBody report only through the listener, while execute
 * returns or throws. Each error path passes the endpoint, status code, message and body to
 * logError, which formats them with the request headers into one text payload.
 */
package app.network.call;

import com.google.gson.Gson;
import com.seltevex.android.sdk.proview.data.models.network.NetworkError;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ArrayUtilsKt;
import unnamed.EmptyResult;
import unnamed.ErrorDetail;
import unnamed.ErrorResponse;
import unnamed.FieldError;
import unnamed.NotificationTitlesKt;
import unnamed.GsonProvider;
import unnamed.Logger3;
import kotlin.Pair;
import unnamed.RetrofitProvider;
import unnamed.ResponseListener;

public final class  ApiCall<T> {

    /**
     * callRequest stays null here, so it must be assigned before enqueue or execute is called.
     */
    public ApiCall() {
    }

    public ApiCall(Call<T> callRequest) {
        this.callRequest=callRequest;
    }

/**
 * Used only for its responseBodyConverter, which decodes 422 error bodies into a FieldError list.
 */
public final Retrofit retrofit = RetrofitProvider.getRetrofit(RetrofitProvider.INSTANCE, false, 1);

    /**
     * A Retrofit Call runs once, so each ApiCall serves a single request.
     */
    public Call<T> callRequest;

    /**
     * Every outcome goes to the listener: onSuccess for 2xx responses, onError for decoded errors,
     * transport failures and exceptions thrown while enqueuing.
     */
    public final void enqueue( ResponseListener<T> listener) {
        try {
            // A call that was already executed is skipped, so the listener hears only about a
            // fresh call.
            if (!callRequest.isExecuted()) {
                callRequest.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        if (response != null) {
                            if (response.isSuccessful()) {
                                T value = response.body();
                                // A successful response with no body, such as a 204, still reaches
                                // onSuccess, with EmptyResult.INSTANCE in place of the body.
                                if (value != null) {
                                    listener.onSuccess(value);
                                } else {
                                    listener.onSuccess(EmptyResult.INSTANCE);
                                }
                            } else {
                                if (response.errorBody() != null) {
                                    ResponseBody body = response.errorBody();
                                    // For 422 the converter reads the stream straight into a
                                    // FieldError list; the first entry's message becomes the error
                                    // message, and the whole list is kept on the NetworkError.
                                    if (response.code() == 422) {
                                        try {
                                            Type type = new ValidationErrorListToken().getType();
                                            Converter converter = retrofit.responseBodyConverter(type, new Annotation[0]);
                                            List<? extends FieldError> errorList = (List) converter.convert(body);
                                            if (errorList != null && !errorList.isEmpty()) {
                                                // The stream is already consumed by the converter,
                                                // so the list is serialized back to JSON for the log
                                                // text.
                                                logError(getCallRequest(ApiCall.this), new Gson().toJson(errorList), errorList.get(0).message != null ? errorList.get(0).message : "", response.code());
                                                listener.onError(new NetworkError(
                                                        null,
                                                        errorList.get(0).message,
                                                        null,
                                                        0,
                                                        errorList,
                                                        null,
                                                        45,
                                                        null
                                                ));
                                            } else {
                                                // An empty or null list carries no message, so a
                                                // generic exception is reported instead.
                                                logError(getCallRequest(ApiCall.this), new Gson().toJson(errorList), "Failed while parsing error json!", response.code());
                                                listener.onError(new Exception("API Field Validation Response error!"));
                                            }
                                        } catch (Exception ex) {
                                            // Any conversion failure, such as JSON that does not
                                            // match the list type, ends in the same generic
                                            // exception.
                                            logError(getCallRequest(ApiCall.this), ex.getMessage() != null ? ex.getMessage() : "API Field Validation Response error!", "Failed while parsing error json!", response.code());
                                            listener.onError(new Exception("API Field Validation Response error!"));
                                        }
                                    } else {
                                        // An OkHttp body can be consumed only once, so it is read
                                        // to a string here and that string is reused by the
                                        // fallback parse in handleErrorBody.
                                        String errorBodyString;
                                        try {
                                            errorBodyString = body.string();
                                        } catch (IOException ex) {
                                            // The listener hears the read error, and the callback
                                            // ends here, so errorBodyString is assigned after this block.
                                            listener.onError(ex);
                                            return;
                                        }
                                        try {
                                            NetworkError error = GsonProvider.gson.getValue().fromJson(errorBodyString, NetworkError.class);
                                            // A NetworkError parse may succeed yet carry no usable
                                            // message; only then is the same text retried in the
                                            // ErrorResponse shape by handleErrorBody.
                                            if (NotificationTitlesKt.isValidString(error.getMessage())) {
                                                logError(getCallRequest(ApiCall.this), errorBodyString, error.getMessage(), response.code());
                                                ResponseListener responseListener = listener;
                                                responseListener.onError(error);
                                            } else {
                                                handleErrorBody(errorBodyString, listener, response);
                                            }
                                        } catch (Exception ex) {
                                            // A failed NetworkError parse is recorded, then the
                                            // ErrorResponse shape is tried.
                                            Logger3.captureException(ex);
                                            handleErrorBody(errorBodyString, listener, response);
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no response object the failure is reported as an
                            // InterruptedIOException and logged with code 0.
                            InterruptedIOException exception = new InterruptedIOException();
                            listener.onError(exception);
                            logError(getCallRequest(ApiCall.this), exception.getMessage() != null ? exception.getMessage() : "no_network_connectivity", "no_network_connectivity", 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable throwable) {
                        // Transport failures such as timeouts reach the listener first, then are
                        // logged with code 0, since no HTTP status exists.
                        listener.onError(throwable);
                        logError(getCallRequest(ApiCall.this), throwable.getMessage() != null ? throwable.getMessage() : "onFailure Retrofit", throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : "onFailure Retrofit", 0);
                    }
                });
            }
        } catch (Exception ex) {
            // Exceptions thrown while enqueuing are reported the same way as transport failures.
            listener.onError(ex);
            logError(getCallRequest(ApiCall.this), ex.getMessage() != null ? ex.getMessage() : "onError While Enqueue Retrofit", ex.getLocalizedMessage() != null ? ex.getLocalizedMessage() : "onError While Enqueue Retrofit", 0);
        }
    }

    /**
     * Only the first ErrorDetail is used: for errors of [(email, taken), (name, missing)] the
     * listener gets a NetworkError with message taken and a one-element list holding
     * FieldError(email, taken).
     */
    public final void handleErrorBody(String errorBodyString, ResponseListener<T> listener, Response<T> response) {
        try {
            ErrorResponse errorResponse = new Gson().fromJson(errorBodyString, ErrorResponse.class);
            List<? extends ErrorDetail> errorList = errorResponse.errors;
            // A null errors list throws here and, like unreadable JSON, lands in the catch with
            // the generic exception.
            if (!errorList.isEmpty()) {
                FieldError fieldError=new FieldError(errorList.get(0).field, errorList.get(0).message);
                logError(getCallRequest(ApiCall.this), errorBodyString, errorList.get(0).message != null ? errorList.get(0).message : "", response.code());
                listener.onError(new NetworkError(
                        null,
                        errorList.get(0).message,
                        null,
                        0,
                        ArrayUtilsKt.singletonList((Object) fieldError),
                        null,
                        45,
                        null
                ));
            } else {
                logError(getCallRequest(ApiCall.this), errorBodyString, "Failed while parsing error json!", response.code());
                listener.onError(new Exception("ProView Response error!"));
            }
        } catch (Exception ex) {
            logError(getCallRequest(ApiCall.this), errorBodyString, "Failed while parsing error json!", response.code());
            listener.onError(new Exception("ProView Response error!"));
        }
    }

    /**
     * Returns (body, null) on success and (null, error) for decoded error bodies; any other
     * failure is rethrown to the caller, even checked ones that execute does not declare.
     */
    public final Pair<T, NetworkError> execute() {
        Response<T> response;
        try {
            // A second execute on the same call throws IllegalStateException, which is captured
            // and rethrown unchanged.
            if (callRequest.isExecuted()) {
                throw new IllegalStateException("Call has already been executed");
            }
            response = callRequest.execute();
        } catch (Exception ex) {
            Logger3.captureException(ex);
            throw sneakyThrow(ex);
        }

        try {
            // Unlike enqueue, a missing success body is returned as null, not replaced by
            // EmptyResult.
            if (response.isSuccessful()) {
                // API Success
                return new Pair<>(response.body(), null);
            }
            // API Error
            if (response.errorBody() == null) {
                // The exception thrown next is caught by the outer catch and rethrown unchanged.
                logError(getCallRequest(ApiCall.this), "", "Error Response Body is null!", response.code());
                throw new Exception("Response Body null!");
            }
            ResponseBody body = response.errorBody();
            // Same 422 decoding as in enqueue, but the result is returned instead of sent to a
            // listener.
            if (response.code() == 422) {
                try {
                    Type type = new ErrorListToken().getType();
                    Converter converter = retrofit.responseBodyConverter(type, new Annotation[0]);
                    List<? extends FieldError> errorList = (List) converter.convert(body);
                    if (errorList != null && !errorList.isEmpty()) {
                        logError(getCallRequest(ApiCall.this), new Gson().toJson(errorList), errorList.get(0).message != null ? errorList.get(0).message : "", response.code());
                        return new Pair<>(null, new NetworkError(
                                null,
                                errorList.get(0).message,
                                null,
                                0,
                                errorList,
                                null,
                                45,
                                null
                        ));
                    } else {
                        // An empty list is thrown here, caught just below, logged and wrapped, so
                        // the caller receives an Exception whose cause holds the list JSON.
                        throw new Exception(new Gson().toJson(errorList), new Throwable("API Field Validation Response error!"));
                    }
                } catch (Exception ex) {
                    logError(getCallRequest(ApiCall.this), ex.getMessage() != null ? ex.getMessage() : "Failed while parsing error json!", "Failed while parsing error json!", response.code());
                    throw new Exception(ex);
                }
            } else {
                // An IOException while reading goes straight to the outer catch.
                String errorBodyString = body.string();
                try {
                    // No message check here: any text that parses as NetworkError is returned as
                    // the error.
                    NetworkError networkError = GsonProvider.gson.getValue().fromJson(errorBodyString, NetworkError.class);
                    logError(getCallRequest(ApiCall.this), errorBodyString, networkError.getMessage(), response.code());
                    return new Pair<>(null, networkError);
                } catch (Exception ex) {
                    Logger3.captureException(ex);
                    try {
                        // Same first-entry reduction as handleErrorBody.
                        ErrorResponse errorResponse = new Gson().fromJson(errorBodyString, ErrorResponse.class);
                        List<? extends ErrorDetail> errorList = errorResponse.errors;
                        if (!errorList.isEmpty()) {
                            FieldError fieldError=new FieldError(errorList.get(0).field, errorList.get(0).message);

                            logError(getCallRequest(ApiCall.this), errorBodyString, errorList.get(0).message != null ? errorList.get(0).message : "", response.code());
                            return new Pair<>(null, new NetworkError(
                                    null,
                                    errorList.get(0).message,
                                    null,
                                    0,
                                    ArrayUtilsKt.singletonList(fieldError),
                                    null,
                                    45,
                                    null
                            ));
                        } else {
                            throw new Exception("ProView Response error!");
                        }
                    } catch (Exception parseEx) {
                        // Reached both by a parse failure and by the empty-list exception just
                        // above.
                        logError(getCallRequest(ApiCall.this), body.toString(), "Failed while parsing error json!", response.code());
                        throw new Exception("ProView Response error!");
                    }
                }
            }
        } catch (Exception ex) {
            // Every failure from the steps above is captured once more and rethrown as the same
            // object.
            Logger3.captureException(ex);
            throw sneakyThrow(ex);
        }
    }

    /**
     * Builds one multi-line payload from the request behind retrofitCall and the given values,
     * wrapped as a PayloadException message.
     */
    public final void logError(Call<T> retrofitCall, String errorBody, String errorMessage, int responseCode) {
        // encodedPath holds the path only, without host or query; for /v1/users and code 404 this
        // starts with endpoint - [/v1/users] followed by api_response_code - [404].
        String payLoad = "endpoint - ["+retrofitCall.request().url().encodedPath()+"] \n api_response_code - ["+responseCode+"] \n";
        payLoad = payLoad + "error_message - ["+errorMessage+"] \n";
        payLoad = payLoad + "errorBody - ["+errorBody+"] \n";
        payLoad = payLoad + " headers - ["+retrofitCall.request().headers().toMultimap()+"] \n";
        payLoad = payLoad + " ";
        Throwable exception = new ApiCall.PayloadException(payLoad);
    }

    /**
     * Gives the error paths the call whose request supplies the endpoint and headers for logError.
     */
    public static final Call getCallRequest(ApiCall apiCall) {
        Call callRequest = apiCall.callRequest;
        return callRequest;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Generics are erased, so the cast is unchecked at run time and the original exception is
        // thrown as is; the RuntimeException return type lets callers write throw sneakyThrow(ex).
        throw (E) thrown;
    }

    /**
     * Holds the text assembled by logError as its message.
     */
    public static final class PayloadException extends Exception {
        public PayloadException(String payLoad) {
            super(payLoad);
        }
    }
}
