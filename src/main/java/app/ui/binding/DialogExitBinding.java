/*
 * Abstract base of the exit dialog's binding. It holds the two answer buttons as plain Views and
 * offers inflate to build a binding from the dialog_exit layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

/**
 * Base of dialog_exit, the dialog shown when leaving the video maker.
 */
public abstract class DialogExitBinding extends ViewDataBinding {
    public final View noButton;
    public final View yesButton;

    public DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount, View noButton, View yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    /**
     * Inflates with no parent and without attaching, using the app's default binding component;
     * inflateInternal returns the binding the library pairs with the layout.
     */
    public static DialogExitBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_exit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
