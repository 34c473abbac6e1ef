package com.calvotra.agent.units;

import com.allen.library.RxHttpUtils;
import com.calvotra.agent.RequestInterface;

/**
 * Gives the root RequestInterface to the models that subscribe to it themselves.
 */
public class Net {

    private static Net instance;

    private final RequestInterface serviceApi;

    private Net() {
        // Created once, on the first getInstance call, and shared by every caller after that.
        serviceApi = RxHttpUtils.createApi(RequestInterface.class);
    }

    /**
     * Synchronized so that two threads arriving first cannot create two instances.
     */
    public static synchronized Net getInstance() {
        if (instance == null) {
            instance = new Net();
        }
        return instance;
    }

    public RequestInterface getServiceApi() {
        return serviceApi;
    }
}
