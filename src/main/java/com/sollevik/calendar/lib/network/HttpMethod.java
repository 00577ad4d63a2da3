/*
 * Source-only int constants that choose the request verb: GET is 1 and POST is 2.
 */
package com.sollevik.calendar.lib.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HttpMethod {
    int GET = 1;
    int POST = 2;

}
