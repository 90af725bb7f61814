// Stand-in for the native library that supplies the app's decryption seed. The library is not
// here, so there is no seed.
package com.example.encrypt;

import android.content.Context;

public class JNIUtil {
    /** The seed. */
    public static String a(Context context) {
        return "";
    }
}
