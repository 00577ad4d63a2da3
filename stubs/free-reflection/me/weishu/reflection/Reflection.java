// Stand-in for FreeReflection (me.weishu:free_reflection). It lifts Android's hidden-API
// restrictions on a device; on the JVM host there are none to lift, so unseal reports success.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
