// Stand-in for a RecyclerView fast scroller internal (not served): animates a view in and out.
package unnamed;

import android.view.View;

public final class VisibilityAnimationManager {
    public static final class Builder {
        public Builder(View view) {
        }

        public Builder withPivotX(float pivotX) {
            return this;
        }

        public Builder withPivotY(float pivotY) {
            return this;
        }

        public VisibilityAnimationManager build() {
            return null;
        }
    }
}
