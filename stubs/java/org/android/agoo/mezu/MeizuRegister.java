// Stands in for org.android.agoo.mezu.MeizuRegister (Umeng's Meizu push channel): registering does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
