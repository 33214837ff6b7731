package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import jobs.AppTest
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app as a phone launches it (scripts/start): the backend stand-in, the application, its launcher
 * activity, then each screen the app opens, until it opens none. Prints the screen reached and its texts and
 * saves it as target/start-screen.png. -Dstart.maintenance=true puts the stand-in's API into maintenance.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test fun start() {
        api.maintenance = System.getProperty("start.maintenance") == "true"
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            println("started: ${screen.javaClass.name}")
            intent = next()
        }
        println("screen: ${screen!!.javaClass.name}")
        screen.texts().filter { it.isNotBlank() }.forEach { println("  text: $it") }

        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath} (${view.width}x${view.height})")
    }

    /** The screen the app opens within 10 s: of those it starts together, the last one, which comes on top. */
    private fun next(): Intent? {
        for (i in 0 until 200) {
            idle()
            if (shadowOf(app).peekNextStartedActivity() == null) continue
            repeat(20) { idle() }
            // Robolectric hands the started intents back newest first.
            return generateSequence { shadowOf(app).nextStartedActivity }.toList().firstOrNull { it.component != null }
        }
        return null
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
