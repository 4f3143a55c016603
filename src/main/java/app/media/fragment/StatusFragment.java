/*
 * Shows status media files in a two-column grid with pull-to-refresh, reading one of two .Statuses
 * folders under external storage. onCreateView binds the views, attaches a StatusMediaAdapter that
 * wraps mediaList, then loads the first of the two folders that exists. StatusRefreshListener
 * repeats that folder choice and reload on each swipe. loadMedia clears and refills the same list
 * the adapter holds, so it must run after the views and adapter are assigned.
 */
package app.media.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import androidx.databinding.DataBindingUtil;

import app.media.adapter.StatusMediaAdapter;
import app.media.model.MediaItem;
import app.ui.binding.ListScreenBinding;

import java.io.File;
import java.util.ArrayList;

public class StatusFragment extends Fragment {
    public ListScreenBinding binding;
    public ArrayList<MediaItem> mediaList;

    public GridLayoutManager layoutManager;
     public StatusMediaAdapter adapter;

    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public SwipeRefreshLayout refreshLayout;

    /**
     * The primary folder; whether it exists decides which folder is read, with
     * businessStatusesFolder as the fallback.
     */
    public File statusesFolder = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses");
    public File businessStatusesFolder = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses");



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsappstatus, viewGroup, false);
        View rootView = binding.getRoot();
        // Both paths are rebuilt from the current external storage root each time the view is
        // created.
        statusesFolder = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses");
        businessStatusesFolder = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses");


        this.refreshLayout = binding.swipeRefresh;
        this.recyclerView = binding.recyclerView;
        this.emptyLayout = binding.emptyLayout;
        this.mediaList = new ArrayList<>();
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        this.adapter = new StatusMediaAdapter(mediaList, getActivity());
        adapter.notifyDataSetChanged();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only existence is checked. If the primary folder exists but holds no matching files, the
        // fallback is not read and the empty layout shows. If neither folder exists, the fallback
        // is still passed in, listFiles returns null, and the list stays empty.
        if (statusesFolder.exists())
            loadMedia(statusesFolder);
        else
            loadMedia(businessStatusesFolder);
        refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public final ArrayList<MediaItem> loadMedia(File directory) {
        mediaList.clear();
        File files[] = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                // .mp4 becomes type 0 and .jpg or .gif becomes type 1, matched case-sensitively;
                // other names are skipped.
                if ((f.getName().endsWith(".jpg") || f.getName().endsWith(".gif") || f.getName().endsWith(".mp4")) && !MediaItem.contains(mediaList, f) ) {
                    if (f.getName().endsWith(".mp4")) {
                        MediaItem item = new MediaItem();
                        item.file = f;
                        item.type = 0;
                        mediaList.add(item);
                    } else {
                        MediaItem item = new MediaItem();
                        item.file = f;
                        item.type = 1;
                        mediaList.add(item);
                    }
                }
            }
        }
        // On an empty result the adapter is not notified; only the grid is hidden.
        if (mediaList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        return mediaList;
    }
}
