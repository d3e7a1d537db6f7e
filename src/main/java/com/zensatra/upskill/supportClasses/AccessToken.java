/*
 * Wraps a nested Platform enum with two constants, FACEBOOK and GOOGLE.
 */
package com.zensatra.upskill.supportClasses;

public class AccessToken {

    public enum Platform {

        FACEBOOK,
        GOOGLE,

    }
}
