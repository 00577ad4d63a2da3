// Stand-in for Walle (com.meituan.android.walle:library): thrown when an APK has no APK Signing
// Block to read a channel from.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
