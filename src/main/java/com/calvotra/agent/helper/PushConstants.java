/*
 * Channel name and vendor app IDs, keys and secrets; PushHelper.registerDevicePush reads the
 * Xiaomi, Meizu and OPPO pairs and passes them to those vendors' registrars.
 */
package com.calvotra.agent.helper;

public class PushConstants
{
    public static final String CHANNEL = "Umeng";
    /**
     * 小米
     * */
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    /**
     * OPPO
     * */
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
    /**
     * 魅族
     * */
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
}
