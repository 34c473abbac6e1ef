package com.calvotra.agent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allen.library.RxHttpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.units.utils.HttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Base of the tests: the app runs under Robolectric through its Application class, against the
 * server stand-in started once in this JVM. Both ends use the JDK's TLS: the JDK's server can't
 * run on Conscrypt.
 */
@RunWith(AppTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {

    /**
     * Shared by the tests of a class; its data is reset before each test.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void resetServer() {
        // Tests add and remove bindings, so each must start from the same data.
        server.reset();
    }

    /** Logs the store in as the login screen would: a token from the server, saved by the app. */
    protected static String login(String username) {
        // The token is issued directly by the server instead of going through the login screen.
        String token = server.issueToken(server.find("accounts", "username", username));
        Util.saveToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // Fails with "timed out waiting" after 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the tasks posted to the main looper, including network answers, before
            // checking. The sleep below gives the request threads time to post theirs.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met at the last moment still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the action with every request it sends failing, as on a network error (a closed port). */
    protected static void failing(Runnable action) {
        sendTo("https://api.example:1/");
        try {
            action.run();
        } finally {
            sendTo(app.BASE_URL);
        }
    }

    /** Points the app's requests at this address (both request helpers keep the one they were made with). */
    private static void sendTo(String url) {
        RxHttpUtils.setBaseUrl(url);
        // The field name has to match the helpers' static field; if it is renamed, this reflection
        // fails at runtime.
        ReflectionHelpers.setStaticField(HttpUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(com.calvotra.agent.units.HttpUtils.class, "instance", null);
    }

    /** Lets answers still on their way arrive (to see that nothing more comes). */
    protected static void settle() {
        // Idles the looper for 400 ms; the condition depends only on the clock.
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() >= end);
    }
}
