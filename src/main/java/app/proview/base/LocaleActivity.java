package app.proview.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltevex.android.sdk.proview.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/** A fragmentActivity locale implementation. */
public abstract class LocaleActivity extends AppCompatActivity {

    public abstract String getLanguage();

    /**
     * This runs before onCreate, so getLanguage2 must not rely on state that subclasses set up in
     * onCreate.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        if (newBase != null) {
            Context local = newBase;
            String language = getLanguage();
            Locale locale = new Locale(language);
            // From API 24 a separate configuration context is built and attached. Older versions
            // instead rewrite the Resources of newBase in place.
            if (Build.VERSION.SDK_INT >= 24) {
                Intrinsics.checkNotNullParameter(newBase, "context");
                Intrinsics.checkNotNullParameter(locale, "locale");
                // This changes the process-wide default locale, not only this activity's.
                Locale.setDefault(locale);

                Resources res = newBase.getResources();
                Intrinsics.checkNotNullExpressionValue(res, "context.resources");
                Configuration configuration = res.getConfiguration();
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
                local = newBase.createConfigurationContext(configuration);
                Intrinsics.checkNotNullExpressionValue(local, "context.createConfigurationContext(configuration)");
            } else {
                Intrinsics.checkNotNullParameter(newBase, "context");
                Intrinsics.checkNotNullParameter(locale, "locale");
                Locale.setDefault(locale);

                Resources resources = newBase.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");

                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                configuration.setLayoutDirection(locale);

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            super.attachBaseContext(new ContextWrapper(local));
        } else {
            // A null base context is passed through unchanged, with no locale applied.
            super.attachBaseContext(newBase);
        }
        // Runs on both branches, after the base context has been attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A request made here is kept by the request below.
        boolean portraitOnly = getResources().getBoolean(R.bool.proview_portrait_only);
        if (portraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Resources res = getResources();
        Intrinsics.checkNotNullExpressionValue(res, "resources");
        // Without the portrait-only setting, locks the activity to whatever orientation the
        // current configuration reports. A landscape start therefore stays landscape.
        boolean isLandscape = (res.getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);

        // if we are still in landscape mode, keep the orientation.
        setRequestedOrientation(
                portraitOnly
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : isLandscape
                                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Below O the override is replaced by the base context's configuration, and only the requested
     * uiMode is kept. That keeps the locale applied in attachBaseContext.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int uiMode = configuration.uiMode;
                Context baseContext = getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                Resources resources = baseContext.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "baseContext.resources");
                configuration.setTo(resources.getConfiguration());
                configuration.uiMode = uiMode;
            }
        }

        // Below M the override is skipped entirely when this activity's uiMode already matches the
        // application's.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            int uiMode = resources.getConfiguration().uiMode;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Resources resources2 = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "applicationContext.resources");
            if (uiMode == resources2.getConfiguration().uiMode) {
                return;
            }
        }
        super.applyOverrideConfiguration(configuration);
    }
}
