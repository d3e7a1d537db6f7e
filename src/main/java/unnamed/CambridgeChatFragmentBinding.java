/*
 * Binds layout cambridge_chat_fragment by position: mapBindings fills a 10-slot array with the
 * root in slot 0 and the nine id-mapped views in slots 1 to 9. The constructor then casts each
 * slot into a field. The layout declares no variables, so a binding pass only clears the dirty
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.wang.avi.AVLoadingIndicatorView;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_chat_fragment.
 */
public class CambridgeChatFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the array slot that the constructor reads. Changing a number here
        // without changing the matching cast puts the wrong view in a field or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chat_listen_part, 1);
        sViewsWithIds.put(R.id.tv_listen_button, 2);
        sViewsWithIds.put(R.id.tv_listen_question, 3);
        sViewsWithIds.put(R.id.avi_time, 4);
        sViewsWithIds.put(R.id.listen_progress_bar, 5);
        sViewsWithIds.put(R.id.tv_option1, 6);
        sViewsWithIds.put(R.id.tv_option2, 7);
        sViewsWithIds.put(R.id.tv_option3, 8);
        sViewsWithIds.put(R.id.tv_ques_progress_text, 9);
    }

    @NonNull
    public final LinearLayout chatLayout;

    @NonNull
    public final TextView listenButton;

    @NonNull
    public final ProgressBar listenProgressBar;

    @NonNull
    public final TextView listenQuestion;

    @NonNull
    public final AVLoadingIndicatorView loadingView;

    @NonNull
    public final TextView optionOne;

    @NonNull
    public final TextView optionThree;

    @NonNull
    public final TextView optionTwo;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public CambridgeChatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine entries of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CambridgeChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.chatLayout = (LinearLayout) bindings[1];
        this.listenButton = (TextView) bindings[2];
        this.listenQuestion = (TextView) bindings[3];
        // This is the only view type here that is not from the platform. The view at avi_time must
        // be an AVLoadingIndicatorView, or this cast fails.
        this.loadingView = (AVLoadingIndicatorView) bindings[4];
        this.listenProgressBar = (ProgressBar) bindings[5];
        this.optionOne = (TextView) bindings[6];
        this.optionTwo = (TextView) bindings[7];
        this.optionThree = (TextView) bindings[8];
        this.progressText = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the root later;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write and read of mDirtyFlags is under this lock, because the rebind requested
        // below can run executeBindings later.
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
        // Accepts every id and ignores the value, since the layout declares no variables. A caller
        // that sets one sees true even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
