// Local stand-in for com.denzcoskun.imageslider.interfaces.ItemClickListener of the ImageSlider
// library (0.1.0 line), which is not served on Maven Central; written from the app's callers.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
