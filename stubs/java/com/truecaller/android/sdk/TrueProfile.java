// Stand-in for the Truecaller SDK (not served): the shared profile fields callers read.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String phoneNumber;
    public String gender;
}
