// Stand-in for the AWS Android SDK (not served): Cognito identity-pool credentials; here it only carries the stand-in host for S3.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    /**
     * Set by ApiClientFactory.endpoint; the stand-in S3 client uploads there.
     */
    public String endpoint;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
