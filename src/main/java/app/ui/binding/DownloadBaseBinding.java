/*
 * Base binding for a download form with a URL input, a download button, a how-to button and a
 * TextView for the home directory. Subclasses pass five views in order, including the
 * TextInputLayout around the URL field, and the constructor stores the URL field, both buttons and
 * the directory text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class DownloadBaseBinding extends ViewDataBinding {

    public final Button btnDownload;
    public final Button btnHowTo;
    public final TextView homeDirectory;
    public final MaterialEditText inputUrl;

    /**
     * The two Button parameters are adjacent, so a swapped slot would compile but attach the
     * download and how-to handlers to the wrong buttons.
     */
    public DownloadBaseBinding(Object component, View root, int fieldCount,
                               Button btnDownload,
                               Button btnHowTo,
                               TextView homeDirectory,
                               TextInputLayout inputLayoutUrl,
                               MaterialEditText inputUrl
    ) {
        super(component, root, fieldCount);
        this.btnDownload = btnDownload;
        this.btnHowTo = btnHowTo;
        this.homeDirectory = homeDirectory;
        this.inputUrl = inputUrl;
    }

}
