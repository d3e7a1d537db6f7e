// Stand-in for the AWS Android SDK (not served): the AWS regions the app names.
package com.amazonaws.regions;

public enum Regions {
    AP_SOUTH_1,
    US_EAST_1
}
