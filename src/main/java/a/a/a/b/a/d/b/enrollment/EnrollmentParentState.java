/*
 * Holds the state of an enrollment: a pending action, an optional enrollment session, three flags
 * (loading, failure, success) and a UI message, and carries it through Android Parcels. The parcel
 * layout is fixed and shared by writeToParcel and CREATOR: the action name, a 1/0 presence flag
 * with the session after it, the three flags as ints, and then the message. New values come from
 * the six-argument constructor, from the mask constructor that substitutes defaults, or from
 * copy$default, which keeps chosen fields of an existing state. equals and hashCode cover every
 * field.
 */
package a.a.a.b.a.d.b.enrollment;

import android.os.Parcelable;

import app.sdk.identity.verification.core.common.message.UiMessage;
import app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession;
import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentParentState implements Parcelable {
    
    public boolean success;
    public app.sdk.identity.verification.core.common.message.UiMessage message;
    /**
     * May be null; it is then parcelled as a single 0 flag with no session data after it.
     */
    public app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession;
    /**
     * Required non-null by the six-argument constructor; writeToParcel relies on that when it
     * calls name().
     */
    public a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction action;
    
    public boolean failure;
    public boolean loading;
    
    /**
     * Rejects a null action or message through Intrinsics; the session and the flags are taken as
     * given.
     */
    public EnrollmentParentState(a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction action, app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession, boolean loading, boolean failure, boolean success, app.sdk.identity.verification.core.common.message.UiMessage message) {
        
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
    
    public EnrollmentParentState() {
        // 63 sets all six mask bits, so the state starts with action NONE, no session, all three
        // flags false and a new UiMessage(null, 0, 3); the null arguments are discarded.
        this(null, null, false, false, false, null, 63);
    }
    
    @Override public int describeContents() {
        return 0;
    }
    
    public static final class EnrollmentParentStateCreator  implements Parcelable.Creator<a.a.a.b.a.d.b.enrollment.EnrollmentParentState> {
        
        @Override public final a.a.a.b.a.d.b.enrollment.EnrollmentParentState createFromParcel(android.os.Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The arguments are evaluated left to right, matching the write order. valueOf throws
            // when the stored name matches no EnrollmentAction constant, and a session is read
            // only when its flag is non-zero.
            return new a.a.a.b.a.d.b.enrollment.EnrollmentParentState(Enum.valueOf(EnrollmentParentState.EnrollmentAction.class, in.readString()), in.readInt() != 0 ? (EnrollmentSession) EnrollmentSession.CREATOR.createFromParcel(in) : null, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, (UiMessage) UiMessage.CREATOR.createFromParcel(in));
        }
        
        @Override public final a.a.a.b.a.d.b.enrollment.EnrollmentParentState[] newArray(int size) {
            return new a.a.a.b.a.d.b.enrollment.EnrollmentParentState[size];
        }
    }
    
    /** Each set bit of mask takes that value from state instead of the given argument. */
    public static a.a.a.b.a.d.b.enrollment.EnrollmentParentState copy$default(a.a.a.b.a.d.b.enrollment.EnrollmentParentState state, a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction action, app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession, boolean loading, boolean failure, boolean success, app.sdk.identity.verification.core.common.message.UiMessage message, int mask) {
        // Bit values are 1 action, 2 session, 4 loading, 8 failure, 16 success and 32 message.
        // Example: mask 24 keeps failure and success from state and uses the other arguments.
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
        // Checked only after the substitution, so null is accepted for a field whose bit copies it
        // from state.
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(message, "message");
        return new a.a.a.b.a.d.b.enrollment.EnrollmentParentState(action, enrollmentSession, loading, failure, success, message);
    }
    
    /** Each set bit of mask replaces that argument with its default value. */
    public EnrollmentParentState(a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction action, app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession enrollmentSession, boolean loading, boolean failure, boolean success, app.sdk.identity.verification.core.common.message.UiMessage message, int mask) {
        
        // Example: mask 2 forces the session to null and keeps all other arguments, while mask 0
        // passes everything through unchanged.
        this((mask & 1) != 0 ? a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction.NONE: action, (mask & 2) != 0 ? null : enrollmentSession, (mask & 4) != 0 ? false : loading, (mask & 8) != 0 ? false : failure, (mask & 16) != 0 ? false : success, (mask & 32) != 0 ? new UiMessage(null, 0, 3) : message);
    }
    
    @Override public String toString() {
        return "EnrollmentParentState(action=" + this.action + ", enrollmentSession=" + this.enrollmentSession + ", loading=" + this.loading + ", failure=" + this.failure + ", success=" + this.success + ", message=" + this.message + ")";
    }
    
    /**
     * The static field Android reads when it recreates an EnrollmentParentState from a Parcel.
     */
    public static final Creator<a.a.a.b.a.d.b.enrollment.EnrollmentParentState> CREATOR = new a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentParentStateCreator();
    
    public enum EnrollmentAction  implements Parcelable {
        
        /**
 * No action should be performed.
 */
        NONE,
        
        /**
 * Fetches the enrollment session.
 */
        FETCH_ENROLLMENT_SESSION;
        
        public final static Creator<a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction> CREATOR = new a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction.EnrollmentActionCreator();
        
        @Override public int describeContents() {
            return 0;
        }
        
        public static final class EnrollmentActionCreator  implements Parcelable.Creator<a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction> {
            
            @Override public final a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction createFromParcel(android.os.Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Rebuilds the constant from the name written by writeToParcel; an unknown name
                // makes valueOf throw.
                return Enum.valueOf(EnrollmentParentState.EnrollmentAction.class, in.readString());
            }
            
            @Override public final a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction[] newArray(int size) {
                return new a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction[size];
            }
        }
        
        @Override public void writeToParcel(android.os.Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(name());
        }
    }
    
    @Override public void writeToParcel(android.os.Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The field order here must match the reads in createFromParcel, or every later value is
        // read from the wrong position.
        parcel.writeString(this.action.name());
        app.sdk.identity.verification.core.data.remote.model.session.EnrollmentSession session = this.enrollmentSession;
        if (session != null) {
            parcel.writeInt(1);
            session.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Booleans are stored as ints because they are read back with readInt() != 0.
        parcel.writeInt(this.loading ? 1: 0);
        parcel.writeInt(this.failure ? 1: 0);
        parcel.writeInt(this.success ? 1: 0);
        // Always written, with no presence flag, so the reader always expects message data at the
        // end.
        this.message.writeToParcel(parcel, 0);
    }
    
    @Override public int hashCode() {
        int result = 0;
        a.a.a.b.a.d.b.enrollment.EnrollmentParentState.EnrollmentAction action = this.action;
        // Combines the fields with the factor 31 in the order equals checks them; a null counts as
        // 0 and a flag as 1 or 0, so equal states always hash the same.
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
        // Identical references return true directly; otherwise the other object must be an
        // EnrollmentParentState whose six fields all match.
        if (this != other) {
            if (other instanceof EnrollmentParentState) {
                a.a.a.b.a.d.b.enrollment.EnrollmentParentState state = (a.a.a.b.a.d.b.enrollment.EnrollmentParentState)other;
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
