package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of an image event: the image in base64.
 */
public final class ImageUploadRequest {
    @Expose
    @SerializedName("image")
    public final String image;

    public ImageUploadRequest(String image) {
        this.image = image;
    }
}
