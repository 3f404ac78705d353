/*
 * Runs the app once outside a normal test run, with system properties as the only link between
 * main and the Robolectric test. main starts the stub server and stores its address in the
 * property the app reads. If the start link is a code-less auth link, main swaps it for one that
 * carries a login code. Only then does it run StartProgram under JUnit, so the test sees every
 * property already set. The test renders the screen to a PNG and reports the destination, then
 * main stops the server and exits.
 */
package com.nordavan.callin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.api.StubServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the program (README "Start"): `mvn -B -q test-compile exec:java [-Dstart.link=LINK]`.
 * The API stand-in runs on 127.0.0.1 and the app's API address setting points at it; Robolectric then
 * creates RumbleStudio and launches MainActivity through its launcher intent, delivers the deep link
 * (if any) as an ACTION_VIEW intent, saves what the screen shows as a PNG and prints the destination.
 * An auth link without a code (auth://rumblestudio) gets one from the stand-in's login page, as the browser would.
 */
fun main() {
    val server = StubServer().start()
    // The server's base URL prints with a trailing slash for its root path, and that slash is
    // removed before the app reads the address.
    System.setProperty("callin.api.url", server.baseUrl.toString().trimEnd('/'))
    // Only links starting with "auth:" and lacking "code=" are rewritten. Any other link, or no
    // link at all, passes through unchanged.
    System.getProperty("start.link")?.takeIf { it.startsWith("auth:") && "code=" !in it }?.let { link ->
        val login = server.baseUrl.newBuilder("login")!!.addQueryParameter("redirect_uri", link).build()
        // Redirects are not followed, so the login page's Location header can be read. That header
        // is the redirect_uri with the code added. The !! fails if the page does not redirect.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // The rewritten link replaces the old one in start.link, which the test reads later in the
        // same JVM.
        System.setProperty("start.link", client.newCall(Request.Builder().url(login).build()).execute().use { it.header("Location")!! })
    }
    println("API stand-in: ${server.baseUrl}")
    // runClasses blocks until the test finishes, so shutdown and exit only happen after the
    // screenshot has been written.
    val result = JUnitCore.runClasses(StartProgram::class.java)
    result.failures.forEach { println(it.trace) }
    server.shutdown()
    // The exit status is 0 only when JUnit recorded no failures. Every failure trace has already
    // been printed above.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartProgram {
    /**
     * Each round moves the paused main looper's clock 50 ms forward, then sleeps 50 ms of real
     * time so network replies can post. For example, settle(20) covers about one second on both
     * clocks.
     */
    private fun settle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // This is the intent a launcher tap would send. The !! fails if the manifest declares no
        // launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        settle(20)
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let { link ->
            println("Deep link: $link")
            // newIntent hands the link to the running activity through onNewIntent instead of
            // starting a new one. setPackage keeps the intent addressed to this app.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            settle(40)
        }
        val activity = controller.get()
        val screen = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix at 360 by 740
        // dp.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The start.png property picks the output file, and a relative path resolves against the
        // working directory. The path is made absolute so the printed location is complete.
        val png = File(System.getProperty("start.png") ?: "start.png").absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val destination = host.navController.currentDestination!!
        println("Screen: $png")
        // A destination without a label is reported by the resource entry name of its id.
        println("Destination: ${destination.label ?: app.resources.getResourceEntryName(destination.id)}")
    }
}
