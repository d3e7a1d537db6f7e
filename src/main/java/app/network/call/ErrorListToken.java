/*
 * Gson type token for decoding a list of FieldError.
 */
package app.network.call;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.FieldError;

final class ErrorListToken extends TypeToken<List<? extends FieldError>> {
}
