/*
 * Each method maps to one HTTP operation through its @Operation path and method. Arguments
 * annotated header, query or path fill those parts of the request. The one unannotated argument,
 * where a method has it, is the request body. Every GET here has no body, and every POST and PUT
 * has one except generateCambridgeTestReport. Argument order differs from method to method, so
 * positional calls must follow each declaration.
 */
package unnamed;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;

/**
 * The backend API as the API Gateway client factory builds it. Every call is synchronous and runs
 * on a background executor. ver is the app version; uid, the caller's user id, goes as a header.
 * Paths are relative to AppUtils.getApiEndpoint().
 */
public interface ApiService {
    /**
     * Takes the UserModel as body and only the version header; like sendOtp and verifyOtp, it
     * sends no uid header.
     */
    @Operation(path = "/login", method = "POST")
    LoginResponse loginUser(UserModel body, @Parameter(name = "ver", location = "header") String ver);

    /**
     * Phone, SMS key and country code go as query parameters, with the version header second,
     * between phone and sms_key.
     */
    @Operation(path = "/otp", method = "GET")
    ApiPayload sendOtp(@Parameter(name = "phone", location = "query") String phone, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "sms_key", location = "query") String smsKey, @Parameter(name = "country_code", location = "query") String countryCode);

    /**
     * Request and reply both use the ApiPayload envelope; the caller decides what goes in its data
     * map.
     */
    @Operation(path = "/otp/verify", method = "POST")
    ApiPayload verifyOtp(ApiPayload body, @Parameter(name = "ver", location = "header") String ver);

    /**
     * userId fills the {userId} path segment while uid goes as a header; they are separate
     * arguments and both must be passed.
     */
    @Operation(path = "/users/{userId}", method = "PUT")
    ApiResult updateUser(@Parameter(name = "userId", location = "path") String userId, UserModel body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Same shape as updateUser, with a UserProgressResponse body and an ApiResult reply.
     */
    @Operation(path = "/users/{userId}/progress", method = "PUT")
    ApiResult updateProgress(@Parameter(name = "userId", location = "path") String userId, UserProgressResponse body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Same shape again, with a SessionsResponse body.
     */
    @Operation(path = "/users/{userId}/sessions", method = "PUT")
    ApiResult updateSessions(@Parameter(name = "userId", location = "path") String userId, SessionsResponse body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * ApiResponse2 is both the body and the reply type.
     */
    @Operation(path = "/users/{userId}/sync", method = "POST")
    ApiResponse2 syncUserData(@Parameter(name = "userId", location = "path") String userId, ApiResponse2 body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cambridge/status", method = "POST")
    ApiPayload updateCambridgeStatus(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * The user id is sent twice, as the idUser query and the uid header; the scores, test-details,
     * events GET and reports GET calls do the same.
     */
    @Operation(path = "/cambridge/user-status", method = "GET")
    ApiPayload getCambridgeUserStatus(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "uid", location = "header") String uid);

    /**
     * QuestionsResponse is both body and reply, and getCambridgeScores returns the same type from
     * a GET.
     */
    @Operation(path = "/cambridge/questions", method = "POST")
    QuestionsResponse getCambridgeQuestions(QuestionsResponse body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cambridge/scores", method = "GET")
    QuestionsResponse getCambridgeScores(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cambridge/test-details", method = "GET")
    TestDetailsResponse getCambridgeTestDetails(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Shares its path with sendCambridgeEvents; only the HTTP method tells the two apart.
     */
    @Operation(path = "/cambridge/events", method = "GET")
    EventsResponse getCambridgeEvents(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Posts an EventsResponse body to the same path and gets the same type back.
     */
    @Operation(path = "/cambridge/events", method = "POST")
    EventsResponse sendCambridgeEvents(EventsResponse body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cambridge/reports", method = "GET")
    ApiPayload getCambridgeTestReports(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "uid", location = "header") String uid);

    /**
     * The only POST without a body. testPaperId fills the path and idUser goes as a query, with
     * idUser first in the argument list.
     */
    @Operation(path = "/cambridge/reports/{testPaperId}", method = "POST")
    ApiPayload generateCambridgeTestReport(@Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "testPaperId", location = "path") String testPaperId, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cambridge/writing", method = "POST")
    ApiPayload sendWritingSample(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * resultId fills the path segment; the reply is the ApiPayload envelope.
     */
    @Operation(path = "/cambridge/writing/{resultId}", method = "GET")
    ApiPayload getWritingResult(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "resultId", location = "path") String resultId, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cambridge/speaking", method = "POST")
    ApiPayload sendSpeakingSample(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/products", method = "POST")
    ApiPayload getProducts(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/coupons", method = "POST")
    ApiPayload getAvailableCoupons(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Sends no uid header. service fills the path, and idUser, product_id and coupon go as
     * queries. The reply is a CouponInfo, not the envelope.
     */
    @Operation(path = "/coupons/{service}", method = "GET")
    CouponInfo getProfileData(@Parameter(name = "service", location = "path") String service, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "product_id", location = "query") String productId, @Parameter(name = "coupon", location = "query") String coupon);

    @Operation(path = "/orders", method = "POST")
    ApiPayload createOrder(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Uses a typed PaymentRequest body and a PaymentResult reply instead of the envelope.
     */
    @Operation(path = "/payments/verify", method = "POST")
    PaymentResult verifyPayment(PaymentRequest body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * placement_id is the last argument and goes as a query.
     */
    @Operation(path = "/payments/status", method = "GET")
    ApiPayload getPaymentStatus(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid, @Parameter(name = "placement_id", location = "query") String placementId);

    /**
     * show_all is passed as a string query value, not a boolean.
     */
    @Operation(path = "/payments/methods", method = "GET")
    ApiPayload getPaymentMethods(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "uid", location = "header") String uid, @Parameter(name = "show_all", location = "query") String showAll);

    /**
     * Shares its path with getPaymentMethods; the POST carries an envelope body.
     */
    @Operation(path = "/payments/methods", method = "POST")
    ApiPayload savePaymentMethod(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * idUser comes before card_number here, while getCardBrand takes them in the opposite order.
     */
    @Operation(path = "/cards/verify", method = "GET")
    ApiPayload verifyCard(@Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "card_number", location = "query") String cardNumber, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/cards/brand", method = "GET")
    ApiPayload getCardBrand(@Parameter(name = "card_number", location = "query") String cardNumber, @Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * bin is the last argument and goes as a query.
     */
    @Operation(path = "/cards/bin", method = "GET")
    ApiPayload getBinDetails(@Parameter(name = "idUser", location = "query") String idUser, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid, @Parameter(name = "bin", location = "query") String bin);

    /**
     * uuid fills the path, and the reply is a TextResponse rather than the envelope.
     */
    @Operation(path = "/media/{uuid}", method = "GET")
    TextResponse getMediaUrl(@Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uuid", location = "path") String uuid, @Parameter(name = "uid", location = "header") String uid);

    /**
     * The POST form takes an envelope body instead of a path segment.
     */
    @Operation(path = "/media", method = "POST")
    ApiPayload getMediaUrls(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    @Operation(path = "/company-code", method = "POST")
    ApiPayload validateCompanyCode(ApiPayload body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);

    /**
     * Posts a SupportEmail body and reads an ApiResult reply.
     */
    @Operation(path = "/support/email", method = "POST")
    ApiResult sendSupportEmail(SupportEmail body, @Parameter(name = "ver", location = "header") String ver, @Parameter(name = "uid", location = "header") String uid);
}
