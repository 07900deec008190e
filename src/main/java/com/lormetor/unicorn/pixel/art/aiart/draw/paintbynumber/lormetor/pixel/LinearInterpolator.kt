package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel

/**
 * Piecewise linear interpolation through the points (xs[i], ys[i]), xs ascending; an x outside
 * the points takes the nearest end value.
 */
class LinearInterpolator {
    companion object {
        fun interpolate(xs: IntArray, ys: IntArray, x: Int): Double {
            // xs must not be empty, and ys needs at least as many entries as xs.
            if (x <= xs[0]) return ys[0].toDouble()
            for (i in 1 until xs.size) {
                if (x <= xs[i]) {
                    // Example: xs {0, 10}, ys {0, 100}, x 4 gives 0 + 100 * 4 / 10 = 40.0. An xs
                    // value repeated never divides by zero: x is above xs[i-1] here, so it cannot
                    // be at or below an equal xs[i].
                    return ys[i - 1] + (ys[i] - ys[i - 1]) * (x - xs[i - 1]).toDouble() / (xs[i] - xs[i - 1])
                }
            }
            return ys[ys.size - 1].toDouble()
        }
    }
}
