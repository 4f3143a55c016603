/*
 * Opens a confirmation dialog for deleting one saved video: it inflates the delete dialog layout,
 * labels its two buttons, wires Yes to DeleteConfirmClickListener with the bound position and No
 * to DeleteCancelClickListener, then shows it. Both handlers receive the dialog itself.
 */
package app.picker.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.picker.fragment.DeleteCancelClickListener;
import app.picker.fragment.DeleteConfirmClickListener;
import app.picker.fragment.MyVideoFragment;
import app.ui.binding.DeleteDialogBaseBinding;

public class DeleteVideoClickListener implements View.OnClickListener {

    public final MyVideoAdapter adapter;
    /**
     * Captured when the row was bound; it is not refreshed if rows shift before the tap.
     */
    public final int position;

    public DeleteVideoClickListener(MyVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a MyVideoFragment; any other MyVideoActionListener makes
        // this cast throw ClassCastException.
        final MyVideoFragment fragment = (MyVideoFragment) adapter.listener;
        DeleteDialogBaseBinding mBinding =
                DeleteDialogBaseBinding.inflate(LayoutInflater.from(fragment.getActivity()));
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).create();
        dialog.setView(mBinding.getRoot());
        // The window exists once create() has run, so the animation style can be set on its
        // attributes before show().
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        mBinding.tvYes.setText("Delete");
        mBinding.tvNo.setText("No");
        mBinding.btnYes.setOnClickListener(
                new DeleteConfirmClickListener(fragment, position, dialog));
        mBinding.btnNo.setOnClickListener(
                new DeleteCancelClickListener(fragment, dialog));
        dialog.show();
    }
}
