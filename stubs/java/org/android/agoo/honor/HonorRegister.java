// Stands in for org.android.agoo.honor.HonorRegister (Umeng's Honor push channel): registering does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {

    public static void register(Context context) {
    }
}
