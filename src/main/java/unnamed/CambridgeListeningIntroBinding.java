/*
 * Binds layout cambridge_listening_intro by slot: mapBindings fills 13 slots, with the root
 * FrameLayout in slot 0 and the twelve mapped views in slots 1 to 12. The constructor casts each
 * slot into a named field. The layout has no variables, so only the dirty flag moves between
 * pending and clear.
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
 * Binding of layout cambridge_listening_intro.
 */
public class CambridgeListeningIntroBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids run from the intro container through the back control, title, part info and
        // secure-test message to the start button. Each number is the slot that the constructor
        // casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_listening_intro, 1);
        sViewsWithIds.put(R.id.fl_listening_intro_back, 2);
        sViewsWithIds.put(R.id.iv_listening_intro_back, 3);
        sViewsWithIds.put(R.id.tv_listening_intro_title, 4);
        sViewsWithIds.put(R.id.ll_listening_part_info, 5);
        sViewsWithIds.put(R.id.iv_listening_part_icon, 6);
        sViewsWithIds.put(R.id.tv_listening_part_title, 7);
        sViewsWithIds.put(R.id.tv_listening_intro_subtitle, 8);
        sViewsWithIds.put(R.id.ll_listening_secure, 9);
        sViewsWithIds.put(R.id.iv_listening_secure_icon, 10);
        sViewsWithIds.put(R.id.tv_listening_secure_message, 11);
        sViewsWithIds.put(R.id.btn_listening_start, 12);
    }

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout instructionsLayout;

    @NonNull
    public final FrameLayout introRoot;

    @NonNull
    public final ImageView partIcon;

    @NonNull
    public final LinearLayout partInfoLayout;

    @NonNull
    public final TextView partTitle;

    @NonNull
    public final ImageView secureTestIcon;

    @NonNull
    public final LinearLayout secureTestLayout;

    @NonNull
    public final TextView secureTestMessage;

    @NonNull
    public final TextView startButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public long mDirtyFlags = -1L;

    public CambridgeListeningIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the twelve mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CambridgeListeningIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // instructionsLayout holds the ll_listening_intro view, a name that differs from its id,
        // so trace it by slot 1.
        this.instructionsLayout = (LinearLayout) bindings[1];
        this.backButton = (FrameLayout) bindings[2];
        this.backIcon = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.partInfoLayout = (LinearLayout) bindings[5];
        this.partIcon = (ImageView) bindings[6];
        this.partTitle = (TextView) bindings[7];
        this.subtitleText = (TextView) bindings[8];
        this.secureTestLayout = (LinearLayout) bindings[9];
        this.secureTestIcon = (ImageView) bindings[10];
        this.secureTestMessage = (TextView) bindings[11];
        // btn_listening_start is cast to TextView, not Button, so only TextView methods are
        // available on the start control through this field.
        this.startButton = (TextView) bindings[12];
        // The root here is a FrameLayout, named introRoot. It is assigned last even though it is
        // slot 0.
        this.introRoot = (FrameLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending and requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is under the lock so that hasPendingBindings and executeBindings never see
            // a half-done update of the long.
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
        // Returns true for every id and drops the value, since there is no variable to hold it.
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
