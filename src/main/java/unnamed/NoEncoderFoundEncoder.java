/*
 * Encoder function that rejects every value: encode always throws EncodingException, whose message
 * names the canonical class of the first argument.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class NoEncoderFoundEncoder implements EncoderFunction {
  public static final EncoderFunction INSTANCE = new NoEncoderFoundEncoder();

  @Override
  public final void encode(Object obj, Object obj2) {
    com.google.firebase.encoders.c context = (com.google.firebase.encoders.c) obj2;
    int mode = EncoderConfig.defaultMode;
    String typeName;
    // A null canonical name, as for anonymous classes, becomes "null" through String.valueOf.
    throw new EncodingException(
        (typeName = String.valueOf(obj.getClass().getCanonicalName())).length() != 0
            ? "Couldn't find encoder for type ".concat(typeName)
            : new String("Couldn't find encoder for type "));
  }
}
