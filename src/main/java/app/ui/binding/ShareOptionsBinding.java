/*
 * Keeps the five text views of a share options panel in final fields: copy all, copy, copy
 * hashtags, launch and redownload. Each field is stored from the matching constructor parameter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareOptionsBinding extends ViewDataBinding {

    public final TextView copyAllText;
    public final TextView copyText;
    public final TextView copyHashtagsText;
    public final TextView launchText;
    public final TextView redownloadText;

    public ShareOptionsBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView copyAllText, TextView copyText, TextView copyHashtagsText,
                               TextView launchText, TextView redownloadText) {
        super(bindingComponent, root, localFieldCount);
        this.copyAllText = copyAllText;
        this.copyText = copyText;
        this.copyHashtagsText = copyHashtagsText;
        this.launchText = launchText;
        this.redownloadText = redownloadText;
    }


}
