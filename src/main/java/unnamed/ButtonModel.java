/*
 * Holds an immutable button description made of a required text style and a required color string.
 * Callers either use the public constructor directly or fill a Builder through its chained setters
 * and call build(), which rejects incomplete input. Equality and hashing depend on both fields, so
 * two models with equal text and color behave as the same key in hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 按钮
 */
public class ButtonModel {
    @NonNull
    public final TextStyle text;
    @NonNull
    public final String color;

    public static class Builder {
        @Nullable
        public TextStyle text;
        @Nullable
        public String color;

        /**
         * Checks color before text, so a builder missing both reports the color error first. A
         * null or empty color string fails, while a non-empty color with a null text fails on the
         * text branch.
         */
        @NonNull
        public ButtonModel build() {
            if (TextUtils.isEmpty(this.color)) {
                throw new IllegalArgumentException("Button model must have a color");
            } else if (this.text != null) {
                return new ButtonModel(this.text, this.color);
            } else {
                throw new IllegalArgumentException("Button model must have text");
            }
        }

		public Builder setText(@Nullable TextStyle text) {
			this.text = text;
			return this;
		}

		public Builder setColor(@Nullable String color) {
			this.color = color;
			return this;
		}
    }

    /**
     * Does no validation of its own; only build() rejects missing values.
     */
    public ButtonModel(@NonNull TextStyle text, @NonNull String color) {
        this.text = text;
        this.color = color;
    }

    @NonNull
    public String getColor() {
        return this.color;
    }

    @NonNull
    public TextStyle getText() {
        return this.text;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        boolean z2 = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ButtonModel)) {
            return false;
        }
        ButtonModel buttonModel = (ButtonModel) obj;
        // Differing hash codes rule out equality cheaply. Matching sums can still come from
        // different pairs, so the field comparisons below still decide the result.
        if (hashCode() != buttonModel.hashCode()) {
            return false;
        }
        boolean equals = this.text.equals(buttonModel.text);
        if (equals) {
            z = this.color.equals(buttonModel.color);
        }
        if (equals && z) {
            z2 = true;
        }
        return z2;
    }

    @Override
    public int hashCode() {
        // Adds the two field hashes, so swapping equal-hash parts between models gives the same
        // code; equals still separates them.
        return this.text.hashCode() + this.color.hashCode();
    }
}
