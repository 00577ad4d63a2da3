/*
 * Source-only int constants that tell a request which API platform to use.
 */
package com.sollevik.calendar.lib.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiPlatform {
    int APP = 1;

    int NORMAL = 3;
}
