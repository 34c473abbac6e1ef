// Stands in for com.alibaba.cloudapi.sdk.SdkConstant (Alibaba Cloud API gateway SDK): the
// charset of request and response bodies.
package com.alibaba.cloudapi.sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SdkConstant {

    public static final Charset CLOUDAPI_ENCODING = StandardCharsets.UTF_8;

    private SdkConstant() {
    }
}
