package jobs

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as a device starts the app: the content providers of its manifest (Firebase's among them) come up with
 * the process, and a thread that dies has a default handler to go to (Android's kills the app; here the exception is
 * kept for the test to fail on), so the crash reporter hands on to it instead of ending the JVM.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        crashes.clear()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += "${thread.name}: ${e.stackTraceToString()}" }
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        /** Exceptions that ended a thread of the app during the current test; kept where the sandboxed test sees them too. */
        @Suppress("UNCHECKED_CAST")
        val crashes: MutableList<String> = System.getProperties().getOrPut("jobs.crashes") {
            java.util.Collections.synchronizedList(mutableListOf<String>())
        } as MutableList<String>
    }
}
