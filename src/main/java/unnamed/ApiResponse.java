/*
 * Gson maps JSON to this body; its six boxed fields stay null when a key is absent, and the class
 * declares no accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    
	@SerializedName("success")
    private Boolean success = null;
    
	@SerializedName("data")
    private String data = null;
    
    @SerializedName("message")
    private String message = null;
    
    /**
     * The annotation maps the snake_case JSON key onto the camelCase field.
     */
    @SerializedName("error_type")
    private String errorType = null;
    
    @SerializedName("status_code")
    private Integer statusCode = null;
    
    @SerializedName("error_code")
    private Integer errorCode = null;
    
}
