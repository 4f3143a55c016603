package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
    public final TextView agreeText;

    public final TextView disagreeText;

    /**
     * Subclasses must pass agreeText before disagreeText; both are TextView, so a swap compiles.
     */
    public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeText, TextView disagreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeText = agreeText;
        this.disagreeText = disagreeText;
    }

    /**
     * Inflates dialog_privacy with no parent and unattached, using the shared default component;
     * the implied cast holds only if that layout yields a binding of this type.
     */
    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy, null, false, DataBindingUtil.getDefaultComponent());
    }
}
