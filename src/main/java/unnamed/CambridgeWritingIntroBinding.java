/*
 * Binds the writing intro overlay. A FrameLayout root holds the intro container with back and exit
 * controls, a title, a section icon, an instructions panel with two info texts, a secure-notice
 * panel and a continue button. The first constructor maps 13 slots inside the given view, the root
 * plus 12 ids, and the second assigns each slot to its public field.
 * CambridgeWritingQuestionFragmentBinding builds this binding on its included intro view, so these
 * ids are looked up only under that view. Nothing is data bound; the binding methods only set and
 * clear one dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zensatra.upskill.R;

/**
 * Binding of layout cambridge_writing_intro.
 */
public class CambridgeWritingIntroBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_writing_intro, 1);
        sViewsWithIds.put(R.id.iv_writing_intro_back, 2);
        sViewsWithIds.put(R.id.fl_writing_intro_exit, 3);
        sViewsWithIds.put(R.id.tv_writing_intro_title, 4);
        sViewsWithIds.put(R.id.iv_writing_section_icon, 5);
        sViewsWithIds.put(R.id.ll_writing_instructions, 6);
        sViewsWithIds.put(R.id.tv_writing_primary_info, 7);
        sViewsWithIds.put(R.id.tv_writing_secondary_info, 8);
        sViewsWithIds.put(R.id.ll_writing_secure, 9);
        sViewsWithIds.put(R.id.iv_writing_secure_icon, 10);
        sViewsWithIds.put(R.id.tv_writing_secure_message, 11);
        // Slot numbers are the array indexes the second constructor reads: ivBack is slot 2,
        // btnExit slot 3 and btnContinue slot 12. Changing a number here without its cast below
        // would hand a view to the wrong field or fail the cast.
        sViewsWithIds.put(R.id.btn_writing_intro_continue, 12);
    }

    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final FrameLayout btnExit;

    @NonNull
    public final LinearLayout instructionsPanel;

    @NonNull
    public final LinearLayout introContainer;

    @NonNull
    public final FrameLayout introRoot;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSectionIcon;

    @NonNull
    public final ImageView ivSecureIcon;

    @NonNull
    public final LinearLayout securePanel;

    @NonNull
    public final TextView tvPrimaryInfo;

    @NonNull
    public final TextView tvSecondaryInfo;

    @NonNull
    public final TextView tvSecureMessage;

    @NonNull
    public final TextView tvTitle;

    public long mDirtyFlags = -1L;

    public CambridgeWritingIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot plus one, so every listed view, up to btn_writing_intro_continue
        // in slot 12, gets a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CambridgeWritingIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.introContainer = (LinearLayout) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.btnExit = (FrameLayout) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.ivSectionIcon = (ImageView) bindings[5];
        this.instructionsPanel = (LinearLayout) bindings[6];
        this.tvPrimaryInfo = (TextView) bindings[7];
        this.tvSecondaryInfo = (TextView) bindings[8];
        this.securePanel = (LinearLayout) bindings[9];
        this.ivSecureIcon = (ImageView) bindings[10];
        this.tvSecureMessage = (TextView) bindings[11];
        this.btnContinue = (TextView) bindings[12];
        this.introRoot = (FrameLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        // The root's own tag is cleared first, and setRootTag then records this binding on the
        // root so it can later be found from that view.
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
        // Any variable id is accepted and ignored.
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
