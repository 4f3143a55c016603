/*
 * Shows the media files of one saved-media folder in a two-column grid with pull-to-refresh.
 * onCreateView binds the views, attaches a MediaAdapter that wraps mediaList, then fills that list
 * through loadMedia. SavedRefreshListener calls loadMedia again on each swipe. loadMedia needs the
 * views and adapter already set, and the adapter reads the same list object that loadMedia clears
 * and refills.
 */
package app.media.fragment;

import android.os.Bundle;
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

import app.common.StorageUtils;
import app.media.adapter.MediaAdapter;
import app.media.model.MediaItem;
import app.ui.binding.SavedListBinding;

import java.io.File;
import java.util.ArrayList;

public class SavedFragment extends Fragment {
    /**
     * Static, so all instances share it; each onCreateView sets it again, and the refresh listener
     * reads it from here.
     */
    public static String savedFolder;
    /**
     * One list instance is handed to the adapter; loadMedia changes it in place, so the adapter
     * keeps seeing the current contents.
     */
    public ArrayList<MediaItem> mediaList;
    public SavedListBinding binding;

    public GridLayoutManager layoutManager;
    public MediaAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsappsaved, viewGroup, false);
        View rootView = binding.getRoot();
        savedFolder = StorageUtils.getWaSaverDir(getActivity());


        this.refreshLayout = binding.swipeRefresh;
        this.recyclerView = binding.recyclerView;
        this.emptyLayout = binding.emptyLayout;
        this.mediaList = new ArrayList<>();
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        this.adapter = new MediaAdapter(mediaList, getActivity());
        adapter.notifyDataSetChanged();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs only after the views and adapter are assigned, because loadMedia sets their
        // visibility and notifies the adapter.
        loadMedia(new File(savedFolder));
        refreshLayout.setOnRefreshListener(new SavedRefreshListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final ArrayList<MediaItem> loadMedia(File directory) {
        mediaList.clear();
        // listFiles returns null when the path is not a readable directory; the list then stays
        // empty and the empty layout is shown.
        File files[] = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                // Suffix checks are case-sensitive, so a name ending in .JPG is skipped. Example:
                // a.mp4 gets type 0, b.jpg and c.gif get type 1, and notes.txt is ignored.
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
        if (mediaList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Only the non-empty branch notifies the adapter; an empty result just hides the grid.
            adapter.notifyDataSetChanged();
        }
        return mediaList;
    }
}
