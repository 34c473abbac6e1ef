package com.calvotra.agent;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the server stand-in (and Gson, whose objects it shares with the
 * tests) loaded once for the whole JVM rather than once per sandbox, so that tests in another
 * sandbox (native graphics) reach the same running server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Packages left unacquired are loaded by the parent class loader, so every sandbox shares
        // one copy of their classes and static state. Removing either prefix gives each sandbox
        // its own server or Gson.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.")
                .doNotAcquirePackage("com.google.gson.")
                .build();
    }
}
