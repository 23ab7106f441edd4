package com.melviren.android.utils

import nl.dionsegijn.konfetti.core.Angle
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Spread
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

/**
 * The confetti bursts the app plays on a KonfettiView: festive when a coupon is applied, parade
 * when an order is placed, explode after a rating.
 */
object Presets {

    /**
     * One palette shared by all three presets.
     */
    private val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)

    /** A burst shot upward from the bottom middle, with a slower second burst behind it. */
    @JvmStatic
    fun festive(): List<Party> {
        // The base burst emits at most 30 pieces within 100 ms, straight up, spread over 45
        // degrees.
        val party = Party(
            speed = 30f,
            maxSpeed = 50f,
            damping = 0.9f,
            angle = Angle.TOP,
            spread = 45,
            colors = colors,
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
            position = Position.Relative(0.5, 1.0)
        )
        // The copies keep the base's angle, position and colours and change only speed, spread and
        // count. The four bursts total 30 + 10 + 40 + 10 = 90 pieces.
        return listOf(
            party,
            party.copy(speed = 55f, maxSpeed = 65f, spread = 10,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)),
            party.copy(speed = 50f, maxSpeed = 60f, spread = 120,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)),
            party.copy(speed = 65f, maxSpeed = 80f, spread = 10,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10))
        )
    }

    /** One round burst from a little above the middle of the view. */
    @JvmStatic
    fun explode(): List<Party> {
        // Starting speeds run from 0 to 30, so with a round spread the 100 pieces fill a disc
        // rather than a ring.
        return listOf(
            Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = Spread.ROUND,
                colors = colors,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                position = Position.Relative(0.5, 0.3)
            )
        )
    }

    /** Streams from both side edges toward the middle for five seconds. */
    @JvmStatic
    fun parade(): List<Party> {
        // At 30 pieces a second for 5 seconds, each side streams about 150 pieces, starting at
        // mid-height of the left edge.
        val party = Party(
            speed = 10f,
            maxSpeed = 30f,
            damping = 0.9f,
            angle = Angle.RIGHT - 45,
            spread = Spread.SMALL,
            colors = colors,
            emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
            position = Position.Relative(0.0, 0.5)
        )
        // The second stream mirrors the first from the right edge, at the same speed and rate, for
        // about 300 pieces in all.
        return listOf(
            party,
            party.copy(
                angle = party.angle - 90, // flip angle from right to left
                position = Position.Relative(1.0, 0.5)
            )
        )
    }
}
