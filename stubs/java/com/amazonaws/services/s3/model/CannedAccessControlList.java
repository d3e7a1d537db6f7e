// Stand-in for the AWS Android SDK (not served): the canned ACLs the app names.
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    Private
}
