/*
 * Holds one three-axis reading; toFloatArray gives it in x, y, z order.
 */
package app.sensor

/**
 * The x, y and z parts of a rotation-vector sensor reading.
 */
data class RotationVector(val x: Float, val y: Float, val z: Float) {

    fun toFloatArray(): FloatArray = floatArrayOf(x, y, z)
}
