/*
 * Sizes images by their orientation, using a default size resolved through SizeUnits.
 */
package app.mappers

import di.SizeDefaults
import app.model.ImageInfo
import layout.Orientation
import layout.SizeUnits

val defaultSize = SizeDefaults.defaultSize()

fun ImageInfo.baseSize(): Float {
    return when (orientation()) {
        Orientation.HORIZONTAL -> {
            SizeUnits.resolve(defaultSize)
        }

        else -> {
            // Square and vertical images get half the resolved size, for example 60 for a resolved
            // 120.
            SizeUnits.resolve(defaultSize) / 2f
        }
    }
}

fun ImageInfo.gridSpacing(): Float {
    return when (orientation()) {
        // For a resolved 120, spacing is 30 for horizontal images and 20 otherwise.
        Orientation.HORIZONTAL -> SizeUnits.resolve(defaultSize) / 4f
        else -> SizeUnits.resolve(defaultSize) / 6f
    }
}

fun ImageInfo.aspectRatio(): Float = width / height

fun ImageInfo.orientation(): Orientation {
    return when {
        width > height -> Orientation.HORIZONTAL
        // Equal sides count as SQUARE, which the size functions treat like VERTICAL through their
        // else branch.
        width == height -> Orientation.SQUARE
        else -> Orientation.VERTICAL
    }
}
