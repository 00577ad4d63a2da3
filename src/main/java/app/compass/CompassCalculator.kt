/*
 * Turns a rotation-vector sensor reading into azimuth, pitch and roll in degrees.
 * computeOrientation builds a 3x3 rotation matrix, remaps its axes to match the display rotation,
 * and then reads the three angles with SensorManager.getOrientation. The helper functions each
 * return a new array and hold no state. A separate lookup maps Chinese compass-point names to
 * whole degrees.
 */
package app.compass

import android.hardware.SensorManager
import app.sensor.Orientation
import app.sensor.RotationVector
import com.sollevik.calendar.module.toolbox.util.compass.model.DisplayRotation

/**
 * 组合旋转矩阵、重映射并推导出方位角/俯仰/滚转
 */
object CompassCalculator {

    @JvmStatic
    fun computeOrientation(
        rotationVector: RotationVector,
        displayRotation: DisplayRotation
    ): Orientation {
        // The result is a 9-element, row-major 3x3 matrix filled from the vector's float
        // components.
        val matrix = getRotationMatrix(rotationVector)
        val remapped = remapForDisplay(matrix, displayRotation)
        val outValues = FloatArray(3)
        // outValues receives azimuth, pitch and roll in that order, all in radians, with azimuth
        // in the range -π to π.
        SensorManager.getOrientation(remapped, outValues)

        // 弧度转为角度并取反
        val pitch = -57.29578f * outValues[1]
        // The factor -57.29578 is -(180/π), so pitch and roll are converted and negated in one
        // step. For example, 0.5 rad becomes about -28.65°.
        val roll = -57.29578f * outValues[2]
        // Azimuth is converted without negation, so it stays in -180 to 180 degrees.
        val azimuth = Math.toDegrees(outValues[0].toDouble()).toFloat()
        return Orientation(azimuth, pitch, roll)
    }

    fun getRotationMatrix(rotationVector: RotationVector): FloatArray {
        val rotationMatrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector.toFloatArray())
        return rotationMatrix
    }

    /**
     * axisX and axisY name the device axes that become the new X and Y axes. The result is written
     * to a fresh array rather than into rotationMatrix.
     */
    fun remapAxes(rotationMatrix: FloatArray, axisX: Int, axisY: Int): FloatArray {
        val remapped = FloatArray(9)
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remapped)
        return remapped
    }

    fun remapForDisplay(
        rotationMatrix: FloatArray,
        rotation: DisplayRotation
    ): FloatArray {
        // Each rotation picks its own axis pair. For example, ROTATION_90 maps device Y to the new
        // X and device -X to the new Y, while ROTATION_0 keeps the axes as they are.
        return when (rotation) {
            DisplayRotation.ROTATION_0 -> remapAxes(
                rotationMatrix,
                SensorManager.AXIS_X,
                SensorManager.AXIS_Y
            )

            DisplayRotation.ROTATION_90 -> remapAxes(
                rotationMatrix,
                SensorManager.AXIS_Y,
                SensorManager.AXIS_MINUS_X
            )

            DisplayRotation.ROTATION_180 -> remapAxes(
                rotationMatrix,
                SensorManager.AXIS_MINUS_X,
                SensorManager.AXIS_MINUS_Y
            )

            DisplayRotation.ROTATION_270 -> remapAxes(
                rotationMatrix,
                SensorManager.AXIS_MINUS_Y,
                SensorManager.AXIS_X
            )
        }
    }

    /** 将中文方位描述转换为角度值，例：东北 -> 45 */
    fun directionToDegrees(positionStr: String): Int {
        // Any string not listed, including an empty one, returns 0, the same value as 正北.
        return when (positionStr) {
            "东北" -> 45
            "正北" -> 0
            "东南" -> 135
            "正东" -> 90
            "正南" -> 180
            "正西" -> 270
            "西北" -> 315
            "西南" -> 225
            else -> 0
        }
    }
}
