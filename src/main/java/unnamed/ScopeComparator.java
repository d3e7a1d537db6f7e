/*
 * Stateless comparator, shared through instance, that orders Scope objects by lexicographic
 * comparison of their scope URI strings; arguments that are not Scope objects throw
 * ClassCastException.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final Comparator instance = new ScopeComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return ((Scope) o).getScopeUri().compareTo(((Scope) o2).getScopeUri());
    }
}
