/*
 * Wires activity_settings into a 14-slot array: the FrameLayout root in slot 0 and thirteen id
 * views in slots 1 to 13. Each id view is kept in a final field typed as in the layout. Callers
 * reach the profile rows and texts only through these fields. No variables or observed fields are
 * bound, so the dirty flag only records requested rebinds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.R;

/**
 * Binding for activity_settings: the profile card rows and the main layout.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow this alphabetical id order, with settings_main_layout last at 13. Date of
        // birth, email, language and native language each have a row layout and a text. Gender and
        // mobile number have only a text, and additional details only a layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional_details_layout, 1);
        sViewsWithIds.put(R.id.date_of_birth_layout, 2);
        sViewsWithIds.put(R.id.date_of_birth_text, 3);
        sViewsWithIds.put(R.id.email_layout, 4);
        sViewsWithIds.put(R.id.email_text, 5);
        sViewsWithIds.put(R.id.gender_text, 6);
        sViewsWithIds.put(R.id.language_layout, 7);
        sViewsWithIds.put(R.id.language_text, 8);
        sViewsWithIds.put(R.id.logout_button, 9);
        sViewsWithIds.put(R.id.mobile_number_text, 10);
        sViewsWithIds.put(R.id.native_language_layout, 11);
        sViewsWithIds.put(R.id.native_language_text, 12);
        sViewsWithIds.put(R.id.settings_main_layout, 13);
    }

    @NonNull
    public final LinearLayout additionalDetailsLayout;
    @NonNull
    public final LinearLayout dateOfBirthLayout;
    @NonNull
    public final TextView dateOfBirthText;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final TextView languageText;
    /**
     * Typed as TextView to match the layout; the cast in the constructor must change if the layout
     * uses another view type.
     */
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final TextView mobileNumberText;
    @NonNull
    public final LinearLayout nativeLanguageLayout;
    @NonNull
    public final TextView nativeLanguageText;
    @NonNull
    public final LinearLayout settingsMainLayout;

    public long mDirtyFlags;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 ids; it must grow together with the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so there is nothing for onFieldChange to observe.
        super(bindingComponent, root, 0);
        this.additionalDetailsLayout = (LinearLayout) bindings[1];
        this.dateOfBirthLayout = (LinearLayout) bindings[2];
        this.dateOfBirthText = (TextView) bindings[3];
        this.emailLayout = (LinearLayout) bindings[4];
        this.emailText = (TextView) bindings[5];
        this.genderText = (TextView) bindings[6];
        this.languageLayout = (LinearLayout) bindings[7];
        this.languageText = (TextView) bindings[8];
        this.logoutButton = (TextView) bindings[9];
        this.mobileNumberText = (TextView) bindings[10];
        this.nativeLanguageLayout = (LinearLayout) bindings[11];
        this.nativeLanguageText = (TextView) bindings[12];
        this.settingsMainLayout = (LinearLayout) bindings[13];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
