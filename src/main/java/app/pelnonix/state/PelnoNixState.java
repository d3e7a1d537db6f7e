/*
 * Represents video states as subclasses of one abstract Parcelable class. Seven states carry no
 * data and are singletons: each writes the int 1, and its creator returns the shared INSTANCE when
 * it reads a nonzero int and null otherwise. RecordComplete and Submit carry file path strings,
 * write them in a fixed order, read them back in the same order, and define value-based equals and
 * hashCode. The singleton states don't override equals, so they compare by identity, which still
 * holds after a round trip through a Parcel because each creator hands back INSTANCE.
 */
package app.pelnonix.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Defines all of the possible states for a Video
 */
public abstract class PelnoNixState  implements Parcelable {

    /**
     * Both constructors are public, but every subclass calls super(null), which picks the marker
     * overload and delegates here.
     */
    public PelnoNixState() {}

    public PelnoNixState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class RecordComplete
            extends PelnoNixState {
        /**
         * Required non-null by the constructor; it is the only data written to the parcel.
         */
        public final String videoFilePath;

        /**
         * Android looks up a Parcelable's creator through a static field named CREATOR, so the
         * name must stay as is.
         */
        public static final Parcelable.Creator CREATOR = new RecordCompleteCreator();

        public static final class RecordCompleteCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // readString can return null, in which case the constructor's null check throws
                // instead of building an instance.
                return new RecordComplete(in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new RecordComplete[size];
            }
        }

        public RecordComplete(String videoFilePath) {
            super(null);
            Intrinsics.checkNotNullParameter(videoFilePath, "videoFilePath");
            this.videoFilePath = videoFilePath;
        }

        /**
         * Reports the class as PelnoNixRecordCompleteState, not by its Java name.
         */
        public String toString() {
            return "PelnoNixRecordCompleteState(videoFilePath=" + this.videoFilePath + ")";
        }

        public int hashCode() {
            // Equal objects get equal hash codes because both this and equals depend on
            // videoFilePath alone.
            String videoFilePathValue = this.videoFilePath;
            return videoFilePathValue != null ? videoFilePathValue.hashCode() : 0;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PelnoNixState.RecordComplete) {
                    PelnoNixState.RecordComplete other = (PelnoNixState.RecordComplete) o;
                    // areEqual treats two nulls as equal and otherwise compares with equals.
                    if (Intrinsics.areEqual(this.videoFilePath, other.videoFilePath)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.videoFilePath);
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

    }

    public static final class Idle
            extends PelnoNixState {

        /**
         * The shared instance that IdleCreator returns; Idle has no equals override, so states are
         * compared against this one object.
         */
        public static final PelnoNixState.Idle INSTANCE;
        public static final Parcelable.Creator CREATOR;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Writes a single 1 so the creator's nonzero test succeeds and the read gives back
            // INSTANCE; nothing else is stored.
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class IdleCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // A 1 from writeToParcel yields INSTANCE; a 0 yields null rather than a new
                // object.
                return in.readInt() != 0 ? PelnoNixState.Idle.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Idle[size];
            }
        }

        public Idle() {
            super(null);
        }

        static {
            // INSTANCE is assigned before CREATOR, so it is set once Idle is initialised, which
            // also happens when createFromParcel first reads Idle.INSTANCE.
            PelnoNixState.Idle instance = new PelnoNixState.Idle();
            INSTANCE = instance;
            CREATOR = new IdleCreator();
        }
    }

    public static final class Loading extends PelnoNixState {

        /**
         * Singleton returned by LoadingCreator; it is matched by identity since equals is not
         * overridden.
         */
        public static final PelnoNixState.Loading INSTANCE;
        public static final Parcelable.Creator CREATOR;

        public static final class LoadingCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Any nonzero int maps back to INSTANCE, so a Loading written by writeToParcel
                // always reads back as the same object.
                return in.readInt() != 0 ? PelnoNixState.Loading.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Loading[size];
            }
        }

        public Loading() {
            super(null);
        }

        static {
            PelnoNixState.Loading instance = new PelnoNixState.Loading();
            INSTANCE = instance;
            CREATOR = new LoadingCreator();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static final class Paused extends PelnoNixState {

        public static final PelnoNixState.Paused INSTANCE;
        public static final Parcelable.Creator CREATOR;


        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same single-int format as the other data-free states: 1 is stored and PausedCreator
            // turns it back into INSTANCE.
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class PausedCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return in.readInt() != 0 ? PelnoNixState.Paused.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Paused[size];
            }
        }

        public Paused() {
            super(null);
        }

        static {
            PelnoNixState.Paused instance = new PelnoNixState.Paused();
            INSTANCE = instance;
            CREATOR = new PausedCreator();
        }
    }

    public static final class Ready
            extends PelnoNixState {

        /**
         * Created in the static block below before CREATOR, so ReadyCreator never finds it unset.
         */
        public static final PelnoNixState.Ready INSTANCE;
        public static final Parcelable.Creator CREATOR;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class ReadyCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return in.readInt() != 0 ? PelnoNixState.Ready.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Ready[size];
            }

        }

        public Ready() {
            super(null);
        }

        static {
            PelnoNixState.Ready instance = new PelnoNixState.Ready();
            INSTANCE = instance;
            CREATOR = new ReadyCreator();
        }
    }

    public static final class Failed extends PelnoNixState {

        public static final PelnoNixState.Failed INSTANCE;
        public static final Parcelable.Creator CREATOR;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Failed stores no details; the parcel holds only the marker int.
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        public static final class FailedCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return in.readInt() != 0 ? PelnoNixState.Failed.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Failed[size];
            }
        }

        public Failed() {
            super(null);
        }

        static {
            PelnoNixState.Failed instance = new PelnoNixState.Failed();
            INSTANCE = instance;
            CREATOR = new FailedCreator();
        }
    }

    public static final class Submit extends PelnoNixState {
        /**
         * Required non-null; readString results go straight into the constructor, so a null path
         * from the parcel throws there.
         */
        public final String videoFilePath;
        /**
         * May be null: the constructor does not check it, and Parcel.writeString and readString
         * carry null through.
         */
        public final String proviewSessionId;

        public static final Parcelable.Creator CREATOR = new SubmitCreator();

        public static final class SubmitCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Reads the path first and the session id second, matching the write order in
                // writeToParcel; swapping either side would mix up the two fields.
                return new Submit(in.readString(), in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new Submit[size];
            }
        }

        public Submit(String videoFilePath, String proviewSessionId) {
            super(null);
            Intrinsics.checkNotNullParameter(videoFilePath, "videoFilePath");
            this.videoFilePath = videoFilePath;
            this.proviewSessionId = proviewSessionId;
        }

        public String toString() {
            return "PelnoNixSubmitState(videoFilePath=" + this.videoFilePath + ", proviewSessionId=" + this.proviewSessionId + ")";
        }

        public int hashCode() {
            String value = this.videoFilePath;
            // Combines the hashes as 31 times the path hash plus the session hash, with 0 for a
            // null session id, so equal Submit states hash the same.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.proviewSessionId;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PelnoNixState.Submit) {
                    PelnoNixState.Submit other = (PelnoNixState.Submit) o;
                    // Both fields must match; a null session id only equals another null.
                    if (Intrinsics.areEqual(this.videoFilePath, other.videoFilePath) && Intrinsics.areEqual(this.proviewSessionId, other.proviewSessionId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.videoFilePath);
            parcel.writeString(this.proviewSessionId);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static final class Cancelled extends PelnoNixState {

        /**
         * Shared instance returned by CancelledCreator.
         */
        public static final PelnoNixState.Cancelled INSTANCE;
        public static final Parcelable.Creator CREATOR;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        public static final class CancelledCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Returns null when the int read is 0; writeToParcel here always writes 1.
                return in.readInt() != 0 ? PelnoNixState.Cancelled.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Cancelled[size];
            }
        }

        public Cancelled() {
            super(null);
        }

        static {
            PelnoNixState.Cancelled instance = new PelnoNixState.Cancelled();
            INSTANCE = instance;
            CREATOR = new CancelledCreator();
        }
    }

    public static final class Empty
            extends PelnoNixState {

        /**
         * Singleton returned by EmptyCreator and used for identity comparison.
         */
        public static final PelnoNixState.Empty INSTANCE;
        public static final Parcelable.Creator CREATOR;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class EmptyCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return in.readInt() != 0 ? PelnoNixState.Empty.INSTANCE : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new PelnoNixState.Empty[size];
            }
        }

        public Empty() {
            super(null);
        }

        static {
            // Creates the single Empty and then its creator, the same order as the other singleton
            // states.
            PelnoNixState.Empty instance = new PelnoNixState.Empty();
            INSTANCE = instance;
            CREATOR = new EmptyCreator();
        }
    }

}
