// Host stand-in: the Robolectric runner of the host and the tests. It starts the backend replacement once per JVM
// (outside Robolectric's sandboxes, so every test class talks to the same store) and points the app at it.
package cn.torverex.yj.host;

import cn.torverex.yj.backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend(Integer.getInteger("yj.port", 0));
    }

    /** Starts the backend replacement on the port (0: any free one) unless it runs, and sets URLConfig's setting. */
    public static synchronized void startBackend(int port) {
        if (System.getProperty("yj.server") != null) {
            return;
        }
        try {
            Backend.start(port);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the backend replacement did not start", e);
        }
        System.setProperty("yj.server", Backend.baseUrl());
    }

    /** Ends the test's app as its process would end, while its sandbox still runs, so the next test starts afresh. */
    @Override
    protected void afterTest(FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(AppDriver.class.getName())
                    .getMethod("closeLast").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("cn.torverex.yj.backend")
                // Umeng's analytics jar is built without stack map frames, which instrumented classes need.
                .doNotInstrumentPackage("com.umeng.analytics")
                .build();
    }
}
