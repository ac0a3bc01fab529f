/*
 * Stand-in for the unserved jp.shts storiesprogressview library: one thin bar per story, filled
 * over the story's duration by a timer on the main looper (Handler ticks measured with SystemClock,
 * so a Robolectric test moves it on with idleFor; a plain idle() does not). When a story's time is
 * up, or on skip(), the next story starts and onNext() is called; after the last one, onComplete().
 * reverse() restarts the previous story (the first one when on the first) and calls onPrev().
 */
package jp.shts.android.storiesprogressview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = ArrayList<Bar>()
    private var storyDuration = 0L
    private var listener: StoriesListener? = null
    private var current = -1
    private val handler = Handler(Looper.getMainLooper())
    /** Uptime at which the current story would have started had it never been paused. */
    private var startedAt = 0L
    /** Uptime of the pause in force, or -1. */
    private var pausedAt = -1L
    private val tick = object : Runnable {
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - startedAt
            bars[current].fraction = minOf(1f, elapsed.toFloat() / storyDuration)
            if (elapsed >= storyDuration) next()
            else handler.postDelayed(this, minOf(FRAME, storyDuration - elapsed))
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        stop()
        removeAllViews()
        bars.clear()
        val gap = (2 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val bar = Bar(context)
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            params.setMargins(gap, 0, gap, 0)
            addView(bar, params)
            bars.add(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    /** Shows the stories before [from] as seen and starts the timer of story [from]. */
    fun startStories(from: Int) {
        bars.forEachIndexed { i, bar -> bar.fraction = if (i < from) 1f else 0f }
        play(from)
    }

    fun pause() {
        if (current < 0 || pausedAt >= 0) return
        pausedAt = SystemClock.uptimeMillis()
        handler.removeCallbacks(tick)
    }

    fun resume() {
        if (pausedAt < 0) return
        startedAt += SystemClock.uptimeMillis() - pausedAt
        pausedAt = -1
        handler.post(tick)
    }

    fun skip() {
        if (current < 0) return
        bars[current].fraction = 1f
        next()
    }

    fun reverse() {
        if (current < 0) return
        bars[current].fraction = 0f
        play(maxOf(current - 1, 0))
        listener?.onPrev()
    }

    /** Stops the timer for good: no listener call follows; pause/resume/skip/reverse do nothing. */
    fun destroy() {
        stop()
        current = -1
    }

    private fun play(index: Int) {
        stop()
        current = index
        bars[index].fraction = 0f
        startedAt = SystemClock.uptimeMillis()
        handler.post(tick)
    }

    /** Starts the following story before telling the listener, so its pause/resume reach it. */
    private fun next() {
        if (current < bars.size - 1) {
            play(current + 1)
            listener?.onNext()
        } else {
            destroy()
            listener?.onComplete()
        }
    }

    private fun stop() {
        handler.removeCallbacks(tick)
        pausedAt = -1
    }

    private companion object {
        const val FRAME = 16L
    }

    /** Translucent white track; the elapsed part of the story in opaque white. */
    private class Bar(context: Context) : View(context) {
        var fraction = 0f
            set(value) {
                field = value
                invalidate()
            }
        private val paint = Paint()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                resolveSize((3 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
            )
        }

        override fun onDraw(canvas: Canvas) {
            paint.color = 0x66FFFFFF
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            paint.color = 0xFFFFFFFF.toInt()
            canvas.drawRect(0f, 0f, width * fraction, height.toFloat(), paint)
        }
    }
}
