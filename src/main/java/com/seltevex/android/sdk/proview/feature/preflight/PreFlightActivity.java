/*
 * Hosts the pre-flight screen. On creation it reads the shared SeltevexProviewSession instance and
 * derives a session type from its enrollment and authentication flags. It then shows the matching
 * fragment in preFlightContainer and installs a PreFlightListener on the session, while a missing
 * session reports error 102 instead. The Proview receiver is registered in onCreate and
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package com.seltevex.android.sdk.proview.feature.preflight;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.proview.model.SessionType;
import app.proview.base.LocaleActivity;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;

import unnamed.ImageHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SeltevexProviewSession;
import unnamed.PreFlightFragment2;
import unnamed.PreFlightFragment3;
import unnamed.PreFlightListener;
import unnamed.PreflightFragment;

public final class PreFlightActivity extends LocaleActivity {
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.proview_activity_pre_flight);
        // Registered before any fragment is shown so that broadcasts on this action reach the
        // Proview receiver while the screen is up; unregisterReceiver in onDestroy must be given
        // the same object.
        this.registerReceiver(Proview.Companion.get(), new IntentFilter("com.seltevex.sdk.proview-sdk"));
        SeltevexProviewSession repository = SeltevexProviewSession.instance;
        if (repository != null) {
            Boolean isEnrollment = repository.isEnrollment();
            // A null enrollment flag throws NullPointerException rather than defaulting to false.
            if (isEnrollment == null) {
                Intrinsics.throwNpe();
            }

            SessionType sessionType;
            if (isEnrollment) {
                sessionType = SessionType.ENROLLMENT;
            } else {
                // The instance is read again, so if it has become null the authentication flag is
                // null and the same NullPointerException follows.
                repository = SeltevexProviewSession.instance;
                Boolean isAuthentication = repository != null ? repository.isAuthentication() : null;
                if (isAuthentication == null) {
                    Intrinsics.throwNpe();
                }

                // Authentication is only considered when enrollment was false; for example,
                // enrollment false and authentication true gives AUTHENTICATION, and both false
                // gives PROVIEW.
                sessionType = isAuthentication ? SessionType.AUTHENTICATION : SessionType.PROVIEW;
            }

            // pick the pre-flight screen by the session type's position
            Fragment fragment;
            // The mapping follows declaration order in SessionType, so reordering that enum
            // changes which fragment each type gets; any ordinal past 2 shows error 102 instead.
            switch (sessionType.ordinal()) {
            case 0:
                fragment = new PreFlightFragment2();
                this.replaceFragment(fragment);
                break;
            case 1:
                fragment = new PreFlightFragment3();
                this.replaceFragment(fragment);
                break;
            case 2:
                fragment = new PreflightFragment();
                this.replaceFragment(fragment);
                break;
            default:
                ImageHelper.showError$default(this, 102, (String) null, "Not enough data provided.", 2);
            }

            // The listener is attached after the fragment transaction is committed, re-reading the
            // instance and skipping the step if it is null.
            repository = SeltevexProviewSession.instance;
            if (repository != null) {
                repository.setStateListener(new PreFlightListener(this));
            }

            return;
        }

        // Reached only when no session instance exists at creation.
        ImageHelper.showError$default(this, 102, (String) null, "Not enough data provided.", 2);
    }

    @Override
    public void onDestroy() {
        this.unregisterReceiver(Proview.Companion.get());
        super.onDestroy();
    }

    public final void replaceFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // commit() schedules the replacement rather than running it at once, and replace removes
        // any fragment already in the container.
        transaction.replace(R.id.preFlightContainer, fragment).commit();
    }

    /** Leaving the pre-flight cancels it (103). */
    @Override
    public void onBackPressed() {
        ImageHelper.finishWithResult(this, 103, null);
    }

    @Override
    public String getLanguage() {
        // Supplies the LocaleActivity hook with the language code of the Proview singleton's
        // current locale.
        String language = Proview.Companion.get().getCurrentLocale$proview_android_sdk_externalRelease().getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Proview.get().getCurrentLocale().language");
        return language;
    }

    public static final class Companion {
    }
}
