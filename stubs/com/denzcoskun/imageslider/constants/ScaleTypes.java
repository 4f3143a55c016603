// Local stand-in for com.denzcoskun.imageslider.constants.ScaleTypes of the ImageSlider library
// (0.1.0 line), which is not served on Maven Central; written from the app's callers.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT, CENTER_CROP, CENTER_INSIDE
}
