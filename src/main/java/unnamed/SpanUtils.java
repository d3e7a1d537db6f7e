/*
 * Strips spans from the text held by the com.google.android.exoplayer2.text.a_2.b passed in.
 * removeCustomSpans calls b(), removes every span that is not a CustomSpan, and then runs
 * removeSizeSpans. removeSizeSpans calls q with the unset marker and removes absolute and relative
 * size spans. resolveScale maps a fraction onto a base by anchor type.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

/** Utility methods for removing existing Spans of particular types. */
public final class SpanUtils {

  public static boolean isNotCustomSpan(Object span) {
    return !(span instanceof CustomSpan);
  }

  public static boolean isSizeSpan(Object span) {
    return (span instanceof AbsoluteSizeSpan) || (span instanceof RelativeSizeSpan);
  }

  public static void removeCustomSpans(com.google.android.exoplayer2.text.a_2.b builder) {
    builder.b();

    // Clear every span except custom ones.
    if (builder.e() instanceof Spanned) {
      // Text that is Spanned but not Spannable is wrapped with SpannableString.valueOf and handed
      // to o() so its spans can be removed; text that is not Spanned is left alone.
      if (!(builder.e() instanceof Spannable)) {
        builder.o(SpannableString.valueOf(builder.e()));
      }
      Spannable text = (Spannable) com.google.android.exoplayer2.util.a_2.e(builder.e());
      removeSpansMatching(text, SpanUtils::isNotCustomSpan);
    }

    removeSizeSpans(builder);
  }

  public static void removeSizeSpans(com.google.android.exoplayer2.text.a_2.b builder) {
    // -3.4028235E38F is -Float.MAX_VALUE, the same unset marker that resolveScale uses.
    builder.q(-3.4028235E38F, Integer.MIN_VALUE);

    // Clear any absolute/relative span.
    if (builder.e() instanceof Spanned) {
      if (!(builder.e() instanceof Spannable)) {
        builder.o(SpannableString.valueOf(builder.e()));
      }
      Spannable text = (Spannable) com.google.android.exoplayer2.util.a_2.e(builder.e());
      removeSpansMatching(text, SpanUtils::isSizeSpan);
    }
  }

  public static void removeSpansMatching(Spannable text, SpanPredicate<Object> predicate) {
    // The spans are fetched into an array first, so removing spans inside the loop does not
    // disturb the iteration.
    Object[] spans = text.getSpans(0, text.length(), Object.class);
    for (Object span : spans) {
      if (predicate.apply(span)) {
        text.removeSpan(span);
      }
    }
  }

  /**
   * Example: anchor type 0 with fraction 0.5 and baseEnd 720 gives 360. Type 1 uses baseStart
   * instead, and type 2 returns the fraction unchanged. Any other type, like an unset fraction,
   * yields the marker.
   */
  public static float resolveScale(
      int anchorType, float fraction, int baseStart, int baseEnd) {
    // -3.4028235E38F marks an unset dimension
    if (fraction == -3.4028235E38F) {
      return -3.4028235E38F;
    }
    switch (anchorType) {
      case 0:
        return fraction * baseEnd;
      case 1:
        return fraction * baseStart;
      case 2:
        return fraction;
      default:
        return -3.4028235E38F;
    }
  }

}
