/*
 * Base binding for a yes/no delete dialog. A subclass passes eight views in a fixed order, and the
 * constructor stores the two CardView buttons, their TextView labels and the main FrameLayout as
 * public fields. inflate() builds dialog_delete with the default binding component, detached from
 * any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public abstract class DeleteDialogBaseBinding extends ViewDataBinding {

    public final CardView btnNo;
    public final CardView btnYes;
    public final FrameLayout layoutMain;
    public final TextView tvNo;
    public final TextView tvYes;


    /**
     * Views are matched by position, and btnNo and btnYes are both CardView, so swapped arguments
     * would compile but wire the two buttons the wrong way round.
     */
    public DeleteDialogBaseBinding(Object component, View root, int fieldCount,
                                   CardView btnNo,
                                   CardView btnYes,
                                   FrameLayout layoutMain,
                                   CardView rlexit,
                                   RelativeLayout layoutExit,
                                   TextView tvAlert,
                                   TextView tvNo,
                                   TextView tvYes
    ) {
        super(component, root, fieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.layoutMain = layoutMain;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    /**
     * The implied cast throws ClassCastException if dialog_delete produces a binding that is not a
     * DeleteDialogBaseBinding.
     */
    public static DeleteDialogBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater,
                R.layout.dialog_delete, null, false, DataBindingUtil.getDefaultComponent());
    }
}
