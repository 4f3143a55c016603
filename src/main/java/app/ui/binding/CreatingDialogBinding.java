package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public abstract class CreatingDialogBinding extends ViewDataBinding {
    public final TextView progressText;

    public CreatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressText = progressText;
    }

    /**
     * Inflates dialog_videocreating detached and without a parent, using the default component;
     * the implied cast requires that layout to map to this type.
     */
    public static CreatingDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_videocreating, null, false, DataBindingUtil.getDefaultComponent());
    }
}
