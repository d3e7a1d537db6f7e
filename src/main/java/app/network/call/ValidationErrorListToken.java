/*
 * Gson type token for decoding 422 validation errors as FieldError lists.
 */
package app.network.call;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.FieldError;

final class ValidationErrorListToken extends TypeToken<List<? extends FieldError>> {
}
