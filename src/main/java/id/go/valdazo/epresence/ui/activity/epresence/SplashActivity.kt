package id.go.valdazo.epresence.ui.activity.epresence

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.TaskRunnable
import id.go.valdazo.epresence.R

/**
 * The launcher: shows the app name briefly, then TaskRunnable 20 opens the privacy policy, the main
 * screen or login and finishes this screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 20), SPLASH_DELAY_MILLIS)
    }

    companion object {
        const val SPLASH_DELAY_MILLIS = 1500L
    }
}
