// Local stand-in for com.hanks.htextview.typer.TyperTextView of the HTextView library, which is
// not served on Maven Central; the app uses it only as a clickable text view showing its text.
package com.hanks.htextview.typer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TyperTextView extends AppCompatTextView {

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
