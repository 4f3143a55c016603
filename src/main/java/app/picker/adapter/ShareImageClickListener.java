/*
 * Shares the saved video at a row's position through the system chooser, attaching it as a content
 * URI from the app's FileProvider along with a promotional text that ends with a link from
 * resources.
 */
package app.picker.adapter;

import android.content.Intent;
import androidx.core.content.FileProvider;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.picker.fragment.MyVideoFragment;

import java.io.File;

public class ShareImageClickListener implements View.OnClickListener {

    public final MyVideoAdapter adapter;
    public final int position;

    public ShareImageClickListener(MyVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final MyVideoFragment fragment = (MyVideoFragment) adapter.listener;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Create Your Free Video Story Today with Reelcraft App.\n\n Get it From Google PlayStore \n" + fragment.getResources().getString(R.string.download_more_from_link));
        // Reads the path from the fragment's videoFiles, not adapter.items, so both lists have to
        // stay in the same order; the authority is the package name plus ".provider" and has to
        // match the app's declared FileProvider.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", new File(fragment.videoFiles.get(position).filePath)));

        Intent chooser = Intent.createChooser(intent, "Share Image using");
        fragment.startActivity(chooser);
    }
}
