/*
 * Gathers start-up values from a context, an optional timestamp and an optional zzcl config. The
 * constructor keeps the application context, not the one passed in, and copies the config's fields
 * into the named public fields. Without a config, only collectionEnabled (true) and the context
 * and timestamp are set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzcl;

@VisibleForTesting
public final class MeasurementSettings {

   public final Context context;
   @Nullable
   public final Long timestamp;
   @Nullable
   public zzcl remoteConfig;
   @Nullable
   public String appId;
   @Nullable
   public String appInstanceId;
   @Nullable
   public String gmpAppId;
   public long firstOpenTime;
   @Nullable
   public String appVersion;
   public boolean collectionEnabled;
   @Nullable
   public Boolean dataCollectionEnabled;

   @VisibleForTesting
   public MeasurementSettings(Context context, @Nullable zzcl config, @Nullable Long timestamp) {
      // collectionEnabled is set to true first, so it stays true when config is null and is
      // overwritten only when a config is given.
      this.collectionEnabled = true;
      // Both checks throw on null: the first on a null context, the second when
      // getApplicationContext() returns null.
      Preconditions.checkNotNull(context);
      Context applicationContext = context.getApplicationContext();
      Preconditions.checkNotNull(applicationContext);
      this.context = applicationContext;
      this.timestamp = timestamp;
      if (config != null) {
         this.remoteConfig = config;
         this.appId = config.f;
         this.appInstanceId = config.e;
         this.gmpAppId = config.d;
         this.collectionEnabled = config.c;
         this.firstOpenTime = config.b;
         this.appVersion = config.h;
         Bundle extras = config.g;
         // dataCollectionEnabled stays null when there is no config or its g bundle is null; a
         // bundle without the key yields true from getBoolean's default.
         if (extras != null) {
            this.dataCollectionEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
         }

      }
   }
}
