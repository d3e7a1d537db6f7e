/*
 * Resolves each performance setting by trying its sources in priority order: the local config,
 * then Remote Config, then the cache, then the flag's default. Each source's value must pass that
 * setting's range check. A remote value that passes is written to the cache, so a later run can
 * use it when Remote Config has no value. Some settings skip the local source, and the boolean
 * getters use their own order. One shared instance comes from the synchronized getInstance, and
 * initialize gives the cache its context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.perf.config.RemoteConfigManager;

/** Resolves config values from local, remote and cached sources. */
public class PerfConfigResolver
{

    public static final PerfLogger logger = PerfLogger.getInstance();
    /**
     * Volatile so that other threads see the instance once getInstance has assigned it under the
     * class lock.
     */
    public static volatile PerfConfigResolver instance;

    public final RemoteConfigManager remoteConfigManager;

    public LocalConfig localConfig;
    public ConfigCache configCache;

    /**
     * Each null argument is replaced with the standard source, so getInstance passes all nulls and
     * a test can inject only the sources it needs.
     */
    @VisibleForTesting
    public PerfConfigResolver(
        @Nullable RemoteConfigManager remoteConfigManager,
        @Nullable LocalConfig localConfig,
        @Nullable ConfigCache configCache)
    {
        this.remoteConfigManager = remoteConfigManager == null ? RemoteConfigManager.getInstance() : remoteConfigManager;
        this.localConfig = localConfig == null ? new LocalConfig() : localConfig;
        this.configCache = configCache == null ? ConfigCache.getInstance() : configCache;
    }

    /** Returns the singleton instance of this class. */
    public static synchronized PerfConfigResolver getInstance()
    {
        if (instance == null) {
            instance = new PerfConfigResolver(null, null, null);
        }
        return instance;
    }

    /**
     * Worked example: a local value of -1 is rejected. A remote value of 5 is then cached and
     * returned. If neither is usable, a cached value of 0 or more is used, and otherwise the
     * default.
     */
    public long getDiskCacheLimit()
    {
        DiskCacheLimitFlag diskCacheLimitFlag = DiskCacheLimitFlag.getInstance();
        OptionalValue<Long> local = getLocalLong(diskCacheLimitFlag);
        if (local.isAvailable() && isNonNegativeValue(local.get().longValue())) {
            return local.get().longValue();
        }
        OptionalValue<Long> remote = getRemoteLong(diskCacheLimitFlag);
        if (remote.isAvailable() && isNonNegativeValue(remote.get().longValue())) {
            configCache.putLong(diskCacheLimitFlag.getCacheKey(), remote.get().longValue());
            return remote.get().longValue();
        }
        OptionalValue<Long> cached = getCachedLong(diskCacheLimitFlag);
        if (cached.isAvailable() && isNonNegativeValue(cached.get().longValue())) {
            return cached.get().longValue();
        }
        return diskCacheLimitFlag.getDefault();
    }



    /**
     * Unlike the disk cache limit, 0 is rejected at every level, so only values above zero are
     * accepted.
     */
    public long getEventBufferLimit()
    {
        EventBufferLimitFlag eventBufferLimitFlag = EventBufferLimitFlag.getInstance();
        OptionalValue<Long> eventBufferLimit = getLocalLong(eventBufferLimitFlag);
        if (eventBufferLimit.isAvailable() && isPositive(eventBufferLimit.get().longValue())) {
            return eventBufferLimit.get().longValue();
        }
        OptionalValue<Long> remoteEventBufferLimit = getRemoteLong(eventBufferLimitFlag);
        if (remoteEventBufferLimit.isAvailable() && isPositive(remoteEventBufferLimit.get().longValue())) {
            configCache.putLong(eventBufferLimitFlag.getCacheKey(), remoteEventBufferLimit.get().longValue());
            return remoteEventBufferLimit.get().longValue();
        }
        OptionalValue<Long> cachedRemoteEventBufferLimit = getCachedLong(eventBufferLimitFlag);
        if (cachedRemoteEventBufferLimit.isAvailable() && isPositive(cachedRemoteEventBufferLimit.get().longValue())) {
            return cachedRemoteEventBufferLimit.get().longValue();
        }
        return eventBufferLimitFlag.getDefault();
    }
    public long getMaxMemoryLimit()
    {
        MaxMemoryLimitFlag maxMemoryLimitFlag = MaxMemoryLimitFlag.getInstance();
        OptionalValue<Long> maxMemoryLimit = getLocalLong(maxMemoryLimitFlag);
        if (maxMemoryLimit.isAvailable() && isNonNegativeValue(maxMemoryLimit.get().longValue())) {
            return maxMemoryLimit.get().longValue();
        }
        OptionalValue<Long> remoteMemoryLimit = getRemoteLong(maxMemoryLimitFlag);
        if (remoteMemoryLimit.isAvailable() && isNonNegativeValue(remoteMemoryLimit.get().longValue())) {
            configCache.putLong(maxMemoryLimitFlag.getCacheKey(), remoteMemoryLimit.get().longValue());
            return remoteMemoryLimit.get().longValue();
        }
        OptionalValue<Long> cachedMemoryLimit = getCachedLong(maxMemoryLimitFlag);
        if (cachedMemoryLimit.isAvailable() && isNonNegativeValue(cachedMemoryLimit.get().longValue())) {
            return cachedMemoryLimit.get().longValue();
        }
        return maxMemoryLimitFlag.getDefault();
    }

    public long getTraceDurationLimit()
    {
        TraceDurationLimitFlag traceDurationLimitFlag = TraceDurationLimitFlag.getInstance();
        OptionalValue<Long> traceDurationLimit = getLocalLong(traceDurationLimitFlag);
        if (traceDurationLimit.isAvailable() && isNonNegativeValue(traceDurationLimit.get().longValue())) {
            return traceDurationLimit.get().longValue();
        }
        OptionalValue<Long> remoteDurationLimit = getRemoteLong(traceDurationLimitFlag);
        if (remoteDurationLimit.isAvailable() && isNonNegativeValue(remoteDurationLimit.get().longValue())) {
            configCache.putLong(traceDurationLimitFlag.getCacheKey(), remoteDurationLimit.get().longValue());
            return remoteDurationLimit.get().longValue();
        }
        OptionalValue<Long> cachedDurationLimit = getCachedLong(traceDurationLimitFlag);
        if (cachedDurationLimit.isAvailable() && isNonNegativeValue(cachedDurationLimit.get().longValue())) {
            return cachedDurationLimit.get().longValue();
        }
        return traceDurationLimitFlag.getDefault();
    }

    /**
     * There is no local lookup here, so only remote, cached or default values apply. A value of 0
     * is accepted.
     */
    public long getNetworkEventLimit()
    {
        NetworkEventLimitFlag eventLimitFlag = NetworkEventLimitFlag.getInstance();
        OptionalValue<Long> remoteEventLimit = getRemoteLong(eventLimitFlag);
        if (remoteEventLimit.isAvailable() && isNonNegative(remoteEventLimit.get().longValue())) {
            configCache.putLong(eventLimitFlag.getCacheKey(), remoteEventLimit.get().longValue());
            return remoteEventLimit.get().longValue();
        }
        OptionalValue<Long> cachedEventLimit = getCachedLong(eventLimitFlag);
        if (cachedEventLimit.isAvailable() && isNonNegative(cachedEventLimit.get().longValue())) {
            return cachedEventLimit.get().longValue();
        }
        return eventLimitFlag.getDefault();
    }

    public long getNetworkRequestLimit()
    {
        NetworkRequestLimitFlag requestLimitFlag = NetworkRequestLimitFlag.getInstance();
        OptionalValue<Long> remoteRequestLimit = getRemoteLong(requestLimitFlag);
        if (remoteRequestLimit.isAvailable() && isNonNegative(remoteRequestLimit.get().longValue())) {
            configCache.putLong(requestLimitFlag.getCacheKey(), remoteRequestLimit.get().longValue());
            return remoteRequestLimit.get().longValue();
        }
        OptionalValue<Long> cachedRequestLimit = getCachedLong(requestLimitFlag);
        if (cachedRequestLimit.isAvailable() && isNonNegative(cachedRequestLimit.get().longValue())) {
            return cachedRequestLimit.get().longValue();
        }
        return requestLimitFlag.getDefault();
    }



    /**
     * 0 is rejected here, so a payload limit must be strictly positive.
     */
    public long getNetworkPayloadLimit()
    {
        NetworkPayloadLimitFlag networkPayloadLimitFlag = NetworkPayloadLimitFlag.getInstance();
        OptionalValue<Long> remotePayloadLimit = getRemoteLong(networkPayloadLimitFlag);
        if (remotePayloadLimit.isAvailable() && isStrictlyPositive(remotePayloadLimit.get().longValue())) {
            configCache.putLong(networkPayloadLimitFlag.getCacheKey(), remotePayloadLimit.get().longValue());
            return remotePayloadLimit.get().longValue();
        }
        OptionalValue<Long> cachedPayloadLimit = getCachedLong(networkPayloadLimitFlag);
        if (cachedPayloadLimit.isAvailable() && isStrictlyPositive(cachedPayloadLimit.get().longValue())) {
            return cachedPayloadLimit.get().longValue();
        }
        return networkPayloadLimitFlag.getDefault();
    }

    /**
     * A rate is accepted only between 0 and 1, with both ends included. A remote value of 1.5 is
     * skipped and the cache is tried next.
     */
    public float getNetworkSamplingRate()
    {
        NetworkSamplingRateFlag samplingRateFlag = NetworkSamplingRateFlag.getInstance();
        OptionalValue<Float> remoteSamlingRate = getRemoteFloat(samplingRateFlag);
        if (remoteSamlingRate.isAvailable() && isValidRate(remoteSamlingRate.get().floatValue())) {
            configCache.putFloat(samplingRateFlag.getCacheKey(), remoteSamlingRate.get().floatValue());
            return remoteSamlingRate.get().floatValue();
        }
        OptionalValue<Float> cachedSamplingRate = getCachedFloat(samplingRateFlag);
        if (cachedSamplingRate.isAvailable() && isValidRate(cachedSamplingRate.get().floatValue())) {
            return cachedSamplingRate.get().floatValue();
        }
        return samplingRateFlag.getDefault();
    }

    public float getTraceSamplingRate()
    {
        TraceSamplingRateFlag traceSamplingRateFlag = TraceSamplingRateFlag.getInstance();
        OptionalValue<Float> remoteSamplingRate = getRemoteFloat(traceSamplingRateFlag);
        if (remoteSamplingRate.isAvailable() && isValidRate(remoteSamplingRate.get().floatValue())) {
            configCache.putFloat(traceSamplingRateFlag.getCacheKey(), remoteSamplingRate.get().floatValue());
            return remoteSamplingRate.get().floatValue();
        }
        OptionalValue<Float> cachedSamplingRate = getCachedFloat(traceSamplingRateFlag);
        if (cachedSamplingRate.isAvailable() && isValidRate(cachedSamplingRate.get().floatValue())) {
            return cachedSamplingRate.get().floatValue();
        }
        return traceSamplingRateFlag.getDefault();
    }

    public float getSessionSamplingRate()
    {
        SessionSamplingRateFlag sessionSamplingRateFlag = SessionSamplingRateFlag.getInstance();
        OptionalValue<Float> localSamplin = getLocalFloat(sessionSamplingRateFlag);
        if (localSamplin.isAvailable()) {
            // The local value is a percentage
            float initialRate = localSamplin.get().floatValue() / 100f;
            if (isValidRate(initialRate)) {
                return initialRate;
            }
        }
        OptionalValue<Float> remoteSamlingRate = getRemoteFloat(sessionSamplingRateFlag);
        if (remoteSamlingRate.isAvailable() && isValidRate(remoteSamlingRate.get().floatValue())) {
            configCache.putFloat(sessionSamplingRateFlag.getCacheKey(), remoteSamlingRate.get().floatValue());
            return remoteSamlingRate.get().floatValue();
        }
        OptionalValue<Float> cachedSamplingRate = getCachedFloat(sessionSamplingRateFlag);
        if (cachedSamplingRate.isAvailable() && isValidRate(cachedSamplingRate.get().floatValue())) {
            return cachedSamplingRate.get().floatValue();
        }
        return sessionSamplingRateFlag.getDefault();
    }

    /**
     * Follows the same local, remote, cache, default order as the disk cache limit, and also
     * accepts 0.
     */
    public long getSessionMaxLength()
    {
        SessionMaxLengthFlag sessionLengthFlag = SessionMaxLengthFlag.getInstance();
        OptionalValue<Long> localSessionLength = getLocalLong(sessionLengthFlag);
        if (localSessionLength.isAvailable() && isNonNegativeValue(localSessionLength.get().longValue())) {
            return localSessionLength.get().longValue();
        }
        OptionalValue<Long> remoteSessionLength = getRemoteLong(sessionLengthFlag);
        if (remoteSessionLength.isAvailable() && isNonNegativeValue(remoteSessionLength.get().longValue())) {
            configCache.putLong(sessionLengthFlag.getCacheKey(), remoteSessionLength.get().longValue());
            return remoteSessionLength.get().longValue();
        }
        OptionalValue<Long> cachedSessionLength = getCachedLong(sessionLengthFlag);
        if (cachedSessionLength.isAvailable() && isNonNegativeValue(cachedSessionLength.get().longValue())) {
            return cachedSessionLength.get().longValue();
        }
        return sessionLengthFlag.getDefault();
    }

    /**
     * This and the foreground limit read only remote, cached and default values, and accept 0.
     */
    public long getBackgroundTraceLimit()
    {
        BackgroundTraceLimitFlag backgroundTraceLimitFlag = BackgroundTraceLimitFlag.getInstance();
        OptionalValue<Long> remoteBgTraceLimit = getRemoteLong(backgroundTraceLimitFlag);
        if (remoteBgTraceLimit.isAvailable() && isNonNegative(remoteBgTraceLimit.get().longValue())) {
            configCache.putLong(backgroundTraceLimitFlag.getCacheKey(), remoteBgTraceLimit.get().longValue());
            return remoteBgTraceLimit.get().longValue();
        }
        OptionalValue<Long> cachedBgTraceLimit = getCachedLong(backgroundTraceLimitFlag);
        if (cachedBgTraceLimit.isAvailable() && isNonNegative(cachedBgTraceLimit.get().longValue())) {
            return cachedBgTraceLimit.get().longValue();
        }
        return backgroundTraceLimitFlag.getDefault();
    }

    public long getForegroundTraceLimit()
    {
        ForegroundTraceLimitFlag foregoundTraceLimitFlag = ForegroundTraceLimitFlag.getInstance();
        OptionalValue<Long> remoteFgTraceLimit = getRemoteLong(foregoundTraceLimitFlag);
        if (remoteFgTraceLimit.isAvailable() && isNonNegative(remoteFgTraceLimit.get().longValue())) {
            configCache.putLong(foregoundTraceLimitFlag.getCacheKey(), remoteFgTraceLimit.get().longValue());
            return remoteFgTraceLimit.get().longValue();
        }
        OptionalValue<Long> cachedFgTraceLimit = getCachedLong(foregoundTraceLimitFlag);
        if (cachedFgTraceLimit.isAvailable() && isNonNegative(cachedFgTraceLimit.get().longValue())) {
            return cachedFgTraceLimit.get().longValue();
        }
        return foregoundTraceLimitFlag.getDefault();
    }

    @Nullable
    public Boolean getDeviceCollectionEnabled()
    {
        if (getCollectionEnabled()) {
            return Boolean.FALSE;
        }
        // Unlike the numeric getters, the cached value is checked before the local one. The method
        // returns null when neither source has a value.
        DeviceCollectionFlag debugPerfCollectionFlag = DeviceCollectionFlag.getInstance();
        OptionalValue<Boolean> deviceCollection = getCachedBoolean(debugPerfCollectionFlag);
        if (deviceCollection.isAvailable()) {
            return deviceCollection.get();
        }
        OptionalValue<Boolean> deviceCollectionManifest = getLocalBoolean(debugPerfCollectionFlag);
        if (deviceCollectionManifest.isAvailable()) {
            return deviceCollectionManifest.get();
        }
        return null;
    }

    @Nullable
    public Boolean getCollectionEnabled()
    {
        // Only the local value overrides the flag's default. Remote Config is not consulted here.
        CollectionEnabledFlag globalenable = CollectionEnabledFlag.getInstance();
        OptionalValue<Boolean> globalManifest = getLocalBoolean(globalenable);
        if (globalManifest.isAvailable()) {
            return globalManifest.get();
        }

        return globalenable.getDefault();
    }

    public boolean isRemoteEnabled()
    {
        // A device setting that is null or true leaves the decision to isCollectionActive(). An
        // explicit false turns collection off without checking remote values.
        Boolean isCollectionEnabled = getDeviceCollectionEnabled();
        if (isCollectionEnabled == null || isCollectionEnabled.booleanValue()) {
            return isCollectionActive();
        }
        return false;
    }

    /**
     * Do not allow values lower than zero.
     *
     * @param value the value to be checked.
     */
    public final boolean isNonNegative(long value)
    {
        return value >= 0;
    }



    /** Do not accept numbers less than zero. */
    public final boolean isNonNegativeValue(long value)
    {
        return value >= 0;
    }

    public final boolean isStrictlyPositive(long value)
    {
        return value > 0;
    }

    public final boolean isPositive(long value)
    {
        return value > 0;
    }

    /**
     * Verify that the given sampling rate isValidRate.
     *
     * @param rate the rate to be verified.
     */
    public final boolean isValidRate(float rate)
    {
        // Both bounds are inclusive, so 0 and 1 are accepted, while -0.1 and 1.01 are not.
        return 0f <= rate && rate <= 1f;
    }

    public final boolean isCollectionFlagEnabled()
    {
        // A remote value, when present, takes precedence over the cache. Only when Remote Config
        // has no value are the cache and then the default used.
        RemoteCollectionFlag remoteFlag = RemoteCollectionFlag.getInstance();
        OptionalValue<Boolean> remoteLastFetchStatus = getRemoteBoolean(remoteFlag);
        if (remoteLastFetchStatus.isAvailable()) {
            // When the last fetch failed, the method returns false at once, without reading or
            // updating the cache.
            if (remoteConfigManager.isLastFetchFailed()) {
                return false;
            }
            // Cache the remote value only when the last Remote Config fetch didn't fail.
            configCache.putBoolean(remoteFlag.getCacheKey(), remoteLastFetchStatus.get().booleanValue());
            return remoteLastFetchStatus.get().booleanValue();
        }
        OptionalValue<Boolean> cachedFetchStatus = getCachedBoolean(remoteFlag);
        if (cachedFetchStatus.isAvailable()) {
            return cachedFetchStatus.get().booleanValue();
        }
        return remoteFlag.getDefault();
    }

    public final boolean isBlockedByList()
    {
        BlockListFlag blockListFlag = BlockListFlag.getInstance();
        OptionalValue<String> remoteBlockList = getRemoteString(blockListFlag);
        if (remoteBlockList.isAvailable()) {
            // The remote string is cached without any check, and an empty list matches no version.
            configCache.putString(blockListFlag.getCacheKey(), remoteBlockList.get());
            return isValueInList(remoteBlockList.get());
        }
        OptionalValue<String> cachedBlockList = getCachedString(blockListFlag);
        if (cachedBlockList.isAvailable()) {
            return isValueInList(cachedBlockList.get());
        }
        return isValueInList(blockListFlag.getDefault());
    }

    /**
     * Return true if this version of the App is in the given ";"-separated list.
     *
     * @param versionList the versionList to be verified.
     */

    public final boolean isValueInList(String versionList)
    {
        // A blank list contains no version
        if (versionList.trim().isEmpty()) {
            return false;
        }

        // Worked example: "1.0; 1.2" splits into "1.0" and " 1.2". After trimming, a VERSION_NAME
        // of "1.2" matches the second entry.
        String[] versions = versionList.split(";");
        for (String v : versions) {
            if (v.trim().equals(BuildInfo.VERSION_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return true if collection is enabled and this version of the App is not blocked.
     */
    public boolean isCollectionActive()
    {
        // Collection is active only when the remote flag is on and the current version is not on
        // the block list.
        return isCollectionFlagEnabled() && !isBlockedByList();
    }

    public void initializeFromContext(Context context)
    {
        // Passes the application context, which lives as long as the app, to the logger check and
        // the cache.
        initialize(context.getApplicationContext());
    }

    public void initialize(Context context)
    {
        logger.setEnabled(ContextUtils.isLoggingEnabled(context));
        configCache.setContext(context);
    }

    public String getVersionId()
    {
        VersionIdFlag versionId = VersionIdFlag.getInstance();
        // When this build setting is on, the default is returned and no source is read.
        if (BuildInfo.USE_DEFAULT_VERSION_ID) {
            return versionId.getDefault();
        }
        long configVersionId = -1;
        String rcKey = versionId.getRemoteKey();
        if (rcKey != null) {
            // The remote value defaults to -1, so a missing key yields an id that isValidId must
            // judge.
            configVersionId = remoteConfigManager.getRemoteConfigValueOrDefault(rcKey, -1L).longValue();
        }
        String uniqueId = versionId.getCacheKey();
        // A remote id is used only when it is valid and maps to a non-null version string. That
        // string is then cached, and otherwise the cache and then the default are used.
        if (VersionIdFlag.isValidId(configVersionId)) {
            String versionString = VersionIdFlag.getVersionForId(configVersionId);
            if (versionString != null) {
                configCache.putString(uniqueId, versionString);
                return versionString;
            }
        }
        OptionalValue<String> cachedValue = getCachedString(versionId);
        if (cachedValue.isAvailable()) {
            return cachedValue.get();
        }
        return versionId.getDefault();
    }

    /**
     * These helpers look up a flag by the key for one source: the remote key, the local key or the
     * cache key.
     */
    public final OptionalValue<Float> getRemoteFloat(ConfigFlag<Float> flags)
    {
        return remoteConfigManager.getFloat(flags.getRemoteKey());
    }

    public final OptionalValue<Boolean> getRemoteBoolean(ConfigFlag<Boolean> flags)
    {
        return remoteConfigManager.getBoolean(flags.getRemoteKey());
    }

    public final OptionalValue<Long> getRemoteLong(ConfigFlag<Long> flags)
    {
        return remoteConfigManager.getLong(flags.getRemoteKey());
    }

    public final OptionalValue<Boolean> getLocalBoolean(ConfigFlag<Boolean> flags)
    {
        return localConfig.getBoolean(flags.getLocalKey());
    }

    public final OptionalValue<String> getRemoteString(ConfigFlag<String> flags)
    {
        return remoteConfigManager.getString(flags.getRemoteKey());
    }

    public final OptionalValue<Float> getLocalFloat(ConfigFlag<Float> flags)
    {
        return localConfig.getFloat(flags.getLocalKey());
    }

    public final OptionalValue<Long> getCachedLong(ConfigFlag<Long> flags)
    {
        return configCache.getLong(flags.getCacheKey());
    }

    public final OptionalValue<String> getCachedString(ConfigFlag<String> flags)
    {
        return configCache.getString(flags.getCacheKey());
    }

    public final OptionalValue<Float> getCachedFloat(ConfigFlag<Float> flags)
    {
        return configCache.getFloat(flags.getCacheKey());
    }

    public final OptionalValue<Long> getLocalLong(ConfigFlag<Long> flags)
    {
        return localConfig.getLong(flags.getLocalKey());
    }

    public final OptionalValue<Boolean> getCachedBoolean(ConfigFlag<Boolean> flags)
    {
        return configCache.getBoolean(flags.getCacheKey());
    }

    /**
     * Replaces the local source, so later local lookups read from the new config.
     */
    public void setLocalConfig(LocalConfig localConfig)
    {
        this.localConfig = localConfig;
    }
}
