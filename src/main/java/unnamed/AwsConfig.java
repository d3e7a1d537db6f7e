package unnamed;

import com.amazonaws.regions.Regions;

/**
 * AWS settings of the backend client.
 */
public class AwsConfig {
    public static final Regions REGION = Regions.AP_SOUTH_1;
}
