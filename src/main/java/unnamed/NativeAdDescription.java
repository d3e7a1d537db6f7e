/*
 * Turns a NativeAd's text fields, star rating, media, image and icon into one string with one
 * localized line per field, each ending in a newline. The constructor computes the string once
 * through the static buildDescription and stores it in description, which getDescription returns.
 */
package unnamed;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.R;

/** Builds a human-readable description for a NativeAd's asset data. */
public class NativeAdDescription {

  public final String description;

  public NativeAdDescription(Context context, NativeAd nativeAd) {
    description = buildDescription(context, nativeAd);
  }

  public static String buildDescription(Context context, NativeAd nativeAd) {
    StringBuilder stringBuilder = new StringBuilder();
    // Each text field is checked with StringUtil.isNullOrEmpty before its line is added, and the
    // order of these blocks sets the order of lines in the output.
    if (!StringUtil.isNullOrEmpty(nativeAd.getHeadline())) {
      stringBuilder.append(context.getString(R.string.gmts_native_headline, nativeAd.getHeadline()));
      stringBuilder.append("\n");
    }

    if (!StringUtil.isNullOrEmpty(nativeAd.getBody())) {
      stringBuilder.append(context.getString(R.string.gmts_native_body, nativeAd.getBody()));
      stringBuilder.append("\n");
    }

    if (!StringUtil.isNullOrEmpty(nativeAd.getAdvertiser())) {
      stringBuilder.append(context.getString(R.string.gmts_native_advertiser, nativeAd.getAdvertiser()));
      stringBuilder.append("\n");
    }

    if (!StringUtil.isNullOrEmpty(nativeAd.getCallToAction())) {
      stringBuilder.append(context.getString(R.string.gmts_native_cta, nativeAd.getCallToAction()));
      stringBuilder.append("\n");
    }

    if (!StringUtil.isNullOrEmpty(nativeAd.getPrice())) {
      stringBuilder.append(context.getString(R.string.gmts_native_price, nativeAd.getPrice()));
      stringBuilder.append("\n");
    }

    // A rating of 0 or below is skipped like a missing one, so an ad rated 0.0 gets no star line.
    if (nativeAd.getStarRating() != null && nativeAd.getStarRating() > 0) {
      stringBuilder.append(context.getString(R.string.gmts_native_star_rating, nativeAd.getStarRating()));
      stringBuilder.append("\n");
    }

    if (!StringUtil.isNullOrEmpty(nativeAd.getStore())) {
      stringBuilder.append(context.getString(R.string.gmts_native_store, nativeAd.getStore()));
      stringBuilder.append("\n");
    }

    // The video line is always written: the true message only when media content exists and
    // reports video, and the false message otherwise, including when getMediaContent() is null.
    if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
      stringBuilder.append(context.getString(R.string.gmts_native_contains_video_true));
    } else {
      stringBuilder.append(context.getString(R.string.gmts_native_contains_video_false));
    }
    stringBuilder.append("\n");

    //noinspection ConstantConditions
    if (!nativeAd.getImages().isEmpty() && ((NativeAd.Image) nativeAd.getImages().get(0)).getUri() != null) {
      String uri = ((NativeAd.Image) nativeAd.getImages().get(0)).getUri().toString();
      stringBuilder.append(context.getString(R.string.gmts_native_image, uri));
      stringBuilder.append("\n");
    }

    if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
      String uri = nativeAd.getIcon().getUri().toString();
      stringBuilder.append(context.getString(R.string.gmts_native_icon, uri));
      stringBuilder.append("\n");
    }

    // With every optional field absent, the result is the video line plus its newline, never an
    // empty string.
    return stringBuilder.toString();
  }

  /** Gets the description. */
  public String getDescription() {
    return description;
  }
}
