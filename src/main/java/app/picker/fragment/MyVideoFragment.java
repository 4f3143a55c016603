/*
 * Lists the .mp4 files of the app's status folder in a two-column grid and reloads them on every
 * resume. videoFiles is handed to MyVideoAdapter by reference and refilled in place, and
 * showEmptyView switches between the grid and the empty view according to its size.
 */
package app.picker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.common.StorageUtils;
import app.picker.adapter.MyVideoAdapter;
import app.picker.model.VideoFile;
import app.ui.binding.VideoAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My creations: the videos saved in the status folder, newest first. An empty view replaces the
 * grid when there is none.
 */
public class MyVideoFragment extends Fragment implements MyVideoAdapter.MyVideoActionListener {
    /**
     * Owned here; the adapter and the delete listener read and change this same list.
     */
    public ArrayList<VideoFile> videoFiles = new ArrayList<>();
    public VideoAlbumBinding binding;
    public MyVideoAdapter adapter;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false);
        emptyView = binding.getRoot().findViewById(R.id.list_empty);
        adapter = new MyVideoAdapter(getActivity(), this, videoFiles);
        binding.videoAlbumList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.videoAlbumList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files added or removed while another screen was
        // shown.
        loadVideos();
    }

    public void loadVideos() {
        videoFiles.clear();
        // The folder path is the app's external dir followed by the status_directory string;
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = new File(StorageUtils.getExternalAppDir(requireActivity()) + getString(R.string.status_directory)).listFiles();
        if (files != null) {
            // Comparing b before a gives newest first: files modified at 200 and 100 come out as
            // 200, then 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // The suffix test is case-sensitive, so "clip.MP4" is skipped.
                if (file.getName().endsWith(".mp4")) {
                    VideoFile videoFile = new VideoFile();
                    videoFile.filePath = file.getAbsolutePath();
                    videoFile.fileName = file.getName();
                    videoFiles.add(videoFile);
                }
            }
        }
        adapter.notifyDataSetChanged();
        showEmptyView();
    }

    public void showEmptyView() {
        emptyView.setVisibility(videoFiles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.videoAlbumList.setVisibility(videoFiles.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
