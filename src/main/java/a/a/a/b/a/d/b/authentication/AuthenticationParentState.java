/*
 * Bundles a pending action, an optional enrollment session, three status flags (loading, failure,
 * success) and a UI message into one Parcelable value. writeToParcel and CREATOR's
 * createFromParcel must stay in step, because the parcel holds the fields in a fixed order: the
 * action name, a presence flag and then the session, the three flags as ints, and then the
 * message. The mask constructor fills in defaults, and copy$default builds a new state that takes
 * chosen fields from an existing one. equals and hashCode both cover all six fields, so states
 * holding the same values are interchangeable as keys.
 */
package a.a.a.b.a.d.b.authentication;

import android.os.Parcelable;

import app.sdk.identity.verification.core.common.message.UiMessage;
import app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationParentState implements Parcelable {
    
    public boolean success;
    public app.sdk.identity.verification.core.common.message.UiMessage message;
    /**
     * Checked non-null by the six-argument constructor; writeToParcel calls name() on it, so it
     * must hold a constant before the state is parcelled.
     */
    public a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction action;
    public boolean loading;
    /**
     * The only field the constructors let be null; writeToParcel writes a 1 or 0 flag ahead of it
     * so that createFromParcel knows whether a session follows.
     */
    public app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession;
    
    public boolean failure;
    
    /**
     * Throws through Intrinsics if action or message is null; enrollmentSession may be null, and
     * the flags are stored as given.
     */
    public AuthenticationParentState(a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction action, app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession, boolean loading, boolean failure, boolean success, app.sdk.identity.verification.core.common.message.UiMessage message) {
        
        super();
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(message, "message");
        this.action = action;
        this.enrollmentSession = enrollmentSession;
        this.loading = loading;
        this.failure = failure;
        this.success = success;
        this.message = message;
    }
    
    public AuthenticationParentState() {
        // Mask 63 is binary 111111, so all six bits are set and every argument is swapped for its
        // default: action NONE, no session, all three flags false, and a new UiMessage(null, 0,
        // 3). The nulls passed here are never read.
        this(null, null, false, false, false, null, 63);
    }
    
    @Override public int describeContents() {
        // Returns 0 because no field is flagged as holding special contents such as file
        // descriptors.
        return 0;
    }
    
    public static final class AuthenticationParentStateCreator  implements Parcelable.Creator<a.a.a.b.a.d.b.authentication.AuthenticationParentState> {
        
        @Override public final a.a.a.b.a.d.b.authentication.AuthenticationParentState createFromParcel(android.os.Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. Enum.valueOf throws if the string names no
            // AuthenticationAction constant, so renaming a constant breaks reading parcels that
            // hold the old name.
            return new a.a.a.b.a.d.b.authentication.AuthenticationParentState(Enum.valueOf(AuthenticationParentState.AuthenticationAction.class, in.readString()), in.readInt() != 0 ? (EnrollmentSession) EnrollmentSession.CREATOR.createFromParcel(in) : null, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, (UiMessage) UiMessage.CREATOR.createFromParcel(in));
        }
        
        @Override public final a.a.a.b.a.d.b.authentication.AuthenticationParentState[] newArray(int size) {
            return new a.a.a.b.a.d.b.authentication.AuthenticationParentState[size];
        }
    }
    
    /** Each set bit of mask takes that value from state instead of the given argument. */
    public static a.a.a.b.a.d.b.authentication.AuthenticationParentState copy$default(a.a.a.b.a.d.b.authentication.AuthenticationParentState state, a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction action, app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession, boolean loading, boolean failure, boolean success, app.sdk.identity.verification.core.common.message.UiMessage message, int mask) {
        // Example: mask 6 (2 + 4) takes enrollmentSession and loading from state and keeps the
        // other four arguments as passed.
        if ((mask & 1) != 0) {
            action = state.action;
        } 
        if ((mask & 2) != 0) {
            enrollmentSession = state.enrollmentSession;
        } 
        if ((mask & 4) != 0) {
            loading = state.loading;
        } 
        if ((mask & 8) != 0) {
            failure = state.failure;
        } 
        if ((mask & 16) != 0) {
            success = state.success;
        } 
        if ((mask & 32) != 0) {
            message = state.message;
        } 
        // The checks run after the mask is applied, so a caller may pass null for action or
        // message when the matching bit takes that value from state.
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(message, "message");
        return new a.a.a.b.a.d.b.authentication.AuthenticationParentState(action, enrollmentSession, loading, failure, success, message);
    }
    
    /** Each set bit of mask replaces that argument with its default value. */
    public AuthenticationParentState(a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction action, app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession, boolean loading, boolean failure, boolean success, app.sdk.identity.verification.core.common.message.UiMessage message, int mask) {
        
        // Example: mask 33 (1 + 32) gives action NONE and a new default message, while the session
        // and the three flags come from the arguments.
        this((mask & 1) != 0 ? a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction.NONE: action, (mask & 2) != 0 ? null : enrollmentSession, (mask & 4) != 0 ? false : loading, (mask & 8) != 0 ? false : failure, (mask & 16) != 0 ? false : success, (mask & 32) != 0 ? new UiMessage(null, 0, 3) : message);
    }
    
    @Override public String toString() {
        return "AuthenticationParentState(action=" + this.action + ", enrollmentSession=" + this.enrollmentSession + ", loading=" + this.loading + ", failure=" + this.failure + ", success=" + this.success + ", message=" + this.message + ")";
    }
    
    /**
     * Android looks up this static field by name when it rebuilds the state from a Parcel.
     */
    public static final Creator<a.a.a.b.a.d.b.authentication.AuthenticationParentState> CREATOR = new a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationParentStateCreator();
    
    /**
     * Parcelled as its constant name, both on its own and inside the enclosing state.
     */
    public enum AuthenticationAction  implements Parcelable {
        
        /**
 * No action should be performed.
 */
        NONE,
        
        /**
 * Fetches the enrollment session.
 */
        FETCH_ENROLLMENT_SESSION;
        
        public final static Creator<a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction> CREATOR = new a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction.AuthenticationActionCreator();
        
        @Override public int describeContents() {
            return 0;
        }
        
        public static final class AuthenticationActionCreator  implements Parcelable.Creator<a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction> {
            
            @Override public final a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction createFromParcel(android.os.Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Throws if the string read is not the exact name of a constant.
                return Enum.valueOf(AuthenticationParentState.AuthenticationAction.class, in.readString());
            }
            
            @Override public final a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction[] newArray(int size) {
                return new a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction[size];
            }
        }
        
        @Override public void writeToParcel(android.os.Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(name());
        }
    }
    
    @Override public void writeToParcel(android.os.Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The first value in the layout; createFromParcel reads it back first with Enum.valueOf.
        parcel.writeString(this.action.name());
        app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession session = this.enrollmentSession;
        if (session != null) {
            // The flag 1 tells the reader that the session's own parcel data follows; 0 means the
            // state was null and nothing more is written for it.
            parcel.writeInt(1);
            session.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Each boolean takes one int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(this.loading ? 1: 0);
        parcel.writeInt(this.failure ? 1: 0);
        parcel.writeInt(this.success ? 1: 0);
        // Written last and read unconditionally, so message must not be null when parcelling.
        this.message.writeToParcel(parcel, 0);
    }
    
    @Override public int hashCode() {
        int result = 0;
        a.a.a.b.a.d.b.authentication.AuthenticationParentState.AuthenticationAction action = this.action;
        // Folds the fields in the same order that equals compares them, multiplying by 31 at each
        // step, with 0 for a null and 1 or 0 for a flag. Example: action hash a, no session and
        // only loading true gives ((((31a + 0) * 31 + 1) * 31 + 0) * 31 + 0) * 31 + message hash.
        result = (action != null ? action.hashCode(): 0);
        result = 31 * result + (this.enrollmentSession != null ? this.enrollmentSession.hashCode(): 0);
        result = 31 * result + (this.loading ? 1: 0);
        result = 31 * result + (this.failure ? 1: 0);
        result = 31 * result + (this.success ? 1: 0);
        app.sdk.identity.verification.core.common.message.UiMessage message = this.message;
        result = 31 * result + (message != null ? message.hashCode(): 0);
        return result;
    }
    
    @Override public boolean equals(Object other) {
        // The same reference returns true at once; otherwise every field must match, using
        // Intrinsics.areEqual for the objects, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof AuthenticationParentState) {
                a.a.a.b.a.d.b.authentication.AuthenticationParentState state = (a.a.a.b.a.d.b.authentication.AuthenticationParentState)other;
                if (Intrinsics.areEqual(this.action, state.action) && Intrinsics.areEqual(this.enrollmentSession, state.enrollmentSession)) {
                    if (this.loading == state.loading) {
                        if (this.failure == state.failure) {
                            if (this.success == state.success) {
                                if (Intrinsics.areEqual(this.message, state.message)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } 
        return true;
    }
}
