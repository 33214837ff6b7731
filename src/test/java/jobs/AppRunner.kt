package jobs

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as a device starts the app: the content providers of its manifest (Firebase's among them) come up with
 * the process, and a thread that dies has a default handler to go to (Android's kills the app; here the exception is
 * kept for the test to fail on), so the crash reporter hands on to it instead of ending the JVM. Retrofit looks for
 * the Dalvik VM to deliver its callbacks on the main thread, as it does on a device. The Play Store's billing service
 * is there before the app starts (PlayStoreStandIn), and Google's one-tap sign-in is answered on the host (GoogleSignInStandIn).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        crashes.clear()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += "${thread.name}: ${e.stackTraceToString()}" }
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader) } finally { System.setProperty("java.vm.name", vm) }
        // ML Kit's provider sets up its context once per process, as kept in a static: each test is a new process
        sandbox.bootstrappedClass<Any>(Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext")).declaredFields
            .first { it.type == it.declaringClass }.apply { isAccessible = true }.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(Class.forName("standin.PlayStoreStandIn")).getMethod("install").invoke(null)
        sandbox.bootstrappedClass<Any>(Class.forName("standin.GoogleSignInStandIn")).getMethod("install").invoke(null)
    }

    companion object {
        /** Exceptions that ended a thread of the app during the current test; kept where the sandboxed test sees them too. */
        @Suppress("UNCHECKED_CAST")
        val crashes: MutableList<String> = System.getProperties().getOrPut("jobs.crashes") {
            java.util.Collections.synchronizedList(mutableListOf<String>())
        } as MutableList<String>
    }
}
