/*
 * Holds the views of the download header layout, two buttons, a title and a URL input, all taken
 * from the binding once when the holder is built.
 */
package app.history.adapter;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.ui.binding.DownloadBaseBinding;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public Button primaryButton;
    public Button secondaryButton;
    public TextView titleView;
    public MaterialEditText urlInput;
    @SuppressLint("StringFormatInvalid")
    public HeaderViewHolder(DownloadBaseBinding binding) {
        super(binding.getRoot());
        primaryButton = binding.btnHowTo;
        secondaryButton = binding.btnDownload;
        titleView = binding.homeDirectory;
        // The title comes from a format string with "InstaSaver" as its argument, which is why the
        // StringFormatInvalid lint warning is suppressed on this constructor.
        titleView.setText(itemView.getResources().getString(R.string.download_home_lable, "InstaSaver"));
        urlInput = binding.inputUrl;
    }
}
