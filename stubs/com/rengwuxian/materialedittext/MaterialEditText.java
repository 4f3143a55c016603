// Local stand-in for com.rengwuxian.materialedittext.MaterialEditText: the library on Maven
// Central is built on the old support library, so this small replacement on androidx is used.
// The app uses it as a plain text field (setText/getText); AppCompat's themed background gives
// it the material underline.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
