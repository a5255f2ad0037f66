package com.obdaren.petsisland;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with Apache HttpClient taken from the classpath rather than android-all's old copy
 * (for https), and the stand-in server kept outside the sandbox (one per JVM).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // HttpClient comes from the classpath, not Robolectric's instrumented copy; standin stays
        // outside the sandbox, so its server outlives each test's class loader.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http").doNotAcquirePackage("standin").build();
    }
}
