/*
 * Binds layout cambridge_listen_correct_answer_fragment, which exposes only its root LinearLayout
 * and one inner LinearLayout through a two-slot array. The binding holds no variables, so its
 * passes only clear mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_listen_correct_answer_fragment.
 */
public class CambridgeListenCorrectAnswerFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id-mapped view takes slot 1; slot 0 is the root, which the constructor reads
        // separately.
        sViewsWithIds.put(R.id.ll_listen_correct_answers, 1);
    }

    @NonNull
    public final LinearLayout answersContainer;

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CambridgeListenCorrectAnswerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and answersContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CambridgeListenCorrectAnswerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // answersContainer is the view with id ll_listen_correct_answers. The layout must declare
        // it as a LinearLayout, or this cast throws.
        this.answersContainer = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag so that hasPendingBindings turns false; no view changes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
