package avatar

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/**
 * Spins the home screen's top icon while the monthly time is verified (HomeResultObserver 0):
 * rotate() starts an endless turn, view.clearAnimation() stops it; isRunning is kept by the caller.
 */
class IconRotator(val view: ImageView) {
    var isRunning = false

    fun rotate() {
        val rotation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 1000
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        view.startAnimation(rotation)
    }
}
