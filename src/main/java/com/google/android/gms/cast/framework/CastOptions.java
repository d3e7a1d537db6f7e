/*
 * Holds the Cast framework settings and carries them across processes as a SafeParcelable. The
 * constructor is the single place where values are normalized: empty ids, null lists and null
 * launch options are replaced with defaults, so every getter except getCastMediaOptions returns
 * non-null data. writeToParcel reads the values back through the getters and writes each under the
 * same numeric id that the matching @Field and @Param use. The constructor must therefore accept
 * whatever a parcel written by writeToParcel contains.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CastOptionsCreator;

@SafeParcelable.Class(creator = "CastOptionsCreator")
@SafeParcelable.Reserved({1})
public class CastOptions extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator();
    @SafeParcelable.Field(getter = "getReceiverApplicationId", id = 2)
    public String receiverApplicationId;
    @SafeParcelable.Field(getter = "getSupportedNamespaces", id = 3)
    public final List<String> supportedNamespaces;
    @SafeParcelable.Field(getter = "getStopReceiverApplicationWhenEndingSession", id = 4)
    public boolean stopReceiverApplicationWhenEndingSession;
    @SafeParcelable.Field(getter = "getLaunchOptions", id = 5)
    public LaunchOptions launchOptions;
    @SafeParcelable.Field(getter = "getResumeSavedSession", id = 6)
    public final boolean resumeSavedSession;
    // Unlike the other object fields, this one is stored exactly as passed and may be null.
    @Nullable
    @SafeParcelable.Field(getter = "getCastMediaOptions", id = 7)
    public final CastMediaOptions castMediaOptions;
    @SafeParcelable.Field(getter = "getEnableReconnectionService", id = 8)
    public final boolean enableReconnectionService;
    @SafeParcelable.Field(getter = "getVolumeDeltaBeforeIceCreamSandwich", id = 9)
    public final double volumeDeltaBeforeIceCreamSandwich;
    @SafeParcelable.Field(getter = "getEnableIpv6Support", id = 10)
    public final boolean enableIpv6Support;
    @SafeParcelable.Field(getter = "getOutputSwitcherEnabled", id = 11)
    public final boolean outputSwitcherEnabled;
    @SafeParcelable.Field(getter = "getTransferToLocalEnabled", id = 12)
    public final boolean transferToLocalEnabled;

    @SafeParcelable.Constructor
    public CastOptions(@SafeParcelable.Param(id = 2) String receiverApplicationId2, @SafeParcelable.Param(id = 3) List<String> supportedNamespaces2, @SafeParcelable.Param(id = 4) boolean stopReceiverApplicationWhenEndingSession2, @SafeParcelable.Param(id = 5) LaunchOptions launchOptions2, @SafeParcelable.Param(id = 6) boolean resumeSavedSession2, @Nullable @SafeParcelable.Param(id = 7) CastMediaOptions castMediaOptions2, @SafeParcelable.Param(id = 8) boolean enableReconnectionService2, @SafeParcelable.Param(id = 9) double volumeDeltaBeforeIceCreamSandwich2, @SafeParcelable.Param(id = 10) boolean enableIpv6Support2, @SafeParcelable.Param(id = 11) boolean outputSwitcherEnabled2, @SafeParcelable.Param(id = 12) boolean transferToLocalEnabled2) {
        int i;
        // TextUtils.isEmpty is true for both null and "", so either input is stored as "".
        this.receiverApplicationId = true == TextUtils.isEmpty(receiverApplicationId2) ? "" : receiverApplicationId2;
        // A null list is treated like an empty one, with size 0.
        if (supportedNamespaces2 == null) {
            i = 0;
        } else {
            i = supportedNamespaces2.size();
        }
        // The list is presized and copied so that later changes to the caller's list do not reach
        // this object. For example, ["a", "b"] gives i = 2, a capacity of 2, and addAll copies
        // both entries.
        this.supportedNamespaces = new ArrayList(i);
        if (i > 0) {
            this.supportedNamespaces.addAll(supportedNamespaces2);
        }
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession2;
        // This default keeps the @NonNull promise of getLaunchOptions.
        this.launchOptions = launchOptions2 == null ? new LaunchOptions() : launchOptions2;
        this.resumeSavedSession = resumeSavedSession2;
        this.castMediaOptions = castMediaOptions2;
        this.enableReconnectionService = enableReconnectionService2;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich2;
        this.enableIpv6Support = enableIpv6Support2;
        this.outputSwitcherEnabled = outputSwitcherEnabled2;
        this.transferToLocalEnabled = transferToLocalEnabled2;
    }

    @Nullable
    public CastMediaOptions getCastMediaOptions() {
        return this.castMediaOptions;
    }

    @NonNull
    public LaunchOptions getLaunchOptions() {
        return this.launchOptions;
    }

    @NonNull
    public String getReceiverApplicationId() {
        return this.receiverApplicationId;
    }

    @NonNull
    public List<String> getSupportedNamespaces() {
        // Returns a read-only view rather than a copy, so callers cannot change the namespaces but
        // still see the internal list.
        return Collections.unmodifiableList(this.supportedNamespaces);
    }

    public boolean getResumeSavedSession() {
        return this.resumeSavedSession;
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return this.stopReceiverApplicationWhenEndingSession;
    }

    public boolean getEnableReconnectionService() {
        return this.enableReconnectionService;
    }

    public double getVolumeDeltaBeforeIceCreamSandwich() {
        return this.volumeDeltaBeforeIceCreamSandwich;
    }

    public final boolean getOutputSwitcherEnabled() {
        return this.outputSwitcherEnabled;
    }

    public final boolean getTransferToLocalEnabled() {
        return this.transferToLocalEnabled;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // The header start position returned here must be handed to finishObjectHeader after all
        // fields are written, so the object's total size can be recorded.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, getReceiverApplicationId(), false);
        SafeParcelWriter.writeStringList(out, 3, getSupportedNamespaces(), false);
        SafeParcelWriter.writeBoolean(out, 4, getStopReceiverApplicationWhenEndingSession());
        SafeParcelWriter.writeParcelable(out, 5, getLaunchOptions(), flags, false);
        SafeParcelWriter.writeBoolean(out, 6, getResumeSavedSession());
        // getCastMediaOptions may return null here, since field 7 is the only object field with no
        // default.
        SafeParcelWriter.writeParcelable(out, 7, getCastMediaOptions(), flags, false);
        SafeParcelWriter.writeBoolean(out, 8, getEnableReconnectionService());
        SafeParcelWriter.writeDouble(out, 9, getVolumeDeltaBeforeIceCreamSandwich());
        // Fields 10 to 12 are read directly. For 11 and 12 the result is the same as calling their
        // getters.
        SafeParcelWriter.writeBoolean(out, 10, this.enableIpv6Support);
        SafeParcelWriter.writeBoolean(out, 11, this.outputSwitcherEnabled);
        SafeParcelWriter.writeBoolean(out, 12, this.transferToLocalEnabled);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
