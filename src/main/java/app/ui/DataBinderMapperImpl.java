/*
 * Maps Android layout resources to binding classes, so the data binding framework can turn a
 * tagged root view into the matching ViewDataBinding. getDataBinder() first turns the resource id
 * into a small local id through layoutIdLookup. It then compares the root view's tag with the one
 * string expected for that layout, and builds the binding only if they match; an absent or
 * different tag throws. getLayoutId() goes the other way, from a tag string back to a resource id
 * through InnerLayoutIdLookup, while convertBrIdToString() and collectDependencies() answer the
 * framework's remaining queries. The two static tables and the switch cases describe the same 53
 * layouts and have to be edited together.
 */
package app.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ActivityAlbumsBinding;
import app.ui.binding.AdapterFolderBinding;
import app.ui.binding.AdapterImageSelectedBinding;
import app.ui.binding.AdapterImageselectionBinding;
import app.ui.binding.ActivityFullimageBinding;
import app.ui.binding.ActivityFullvideoBinding;
import app.ui.binding.ActivitySharingImageViewBinding;
import app.ui.binding.ActivitySharingVideoPlayerBinding;
import app.ui.binding.ActivitySplashscreenBinding;
import app.ui.binding.ActivityVideoPlayerBinding;
import app.ui.binding.AudioEditorBindingImpl;
import app.ui.binding.CategoryItemBinding;
import app.ui.binding.CropEditBinding;
import app.ui.binding.DeleteDialogBinding;
import app.ui.binding.DialogExitBindingImpl;
import app.ui.binding.DialogGobackactivityBinding;
import app.ui.binding.DialogVideocreatingBinding;
import app.ui.binding.DownloadBinding;
import app.ui.binding.FavouriteListBinding;
import app.ui.binding.FavouritesBindingImpl;
import app.ui.binding.FilterSortBinding;
import app.ui.binding.FragmentInstadownloadBinding;
import app.ui.binding.FragmentInstahistoryBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ImagePagerBinding;
import app.ui.binding.InstaContentMediaViewBindingImpl;
import app.ui.binding.ImageSelectBinding;
import app.ui.binding.InstaHowToDownloadBinding;
import app.ui.binding.InstaImagePlayerBinding;
import app.ui.binding.InstaLayoutDownloadBinding;
import app.ui.binding.InstaMainAppbarBinding;
import app.ui.binding.InstaVideoplayMoreBinding;
import app.ui.binding.InstafloatViewBinding;
import app.ui.binding.LayoutDownloadVideoBinding;
import app.ui.binding.LayoutNoInternetBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.ActivityWhatsappBindingImpl;
import app.ui.binding.MediaListBinding;
import app.ui.binding.MusicListItemsBinding;
import app.ui.binding.PlayerControlsBindingImpl;
import app.ui.binding.DialogPrivacyBinding;
import app.ui.binding.RowVideoItemBinding;
import app.ui.binding.SavedBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ShareOptionsBindingImpl;
import app.ui.binding.StatusCardItemBinding;
import app.ui.binding.TabBinding;
import app.ui.binding.VideoAlbumBindingImpl;
import app.ui.binding.VideoDetailBindingImpl;
import app.ui.binding.ItemMyimageBinding;
import app.ui.binding.VideoListBinding;
import app.ui.binding.VideoListItemBinding;
import app.ui.binding.ViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup goes through static tables filled once when the class or
 * one of its nested holder classes is first loaded, so every instance shares the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values run from 1 to 53 with no gaps, and each one must equal a case label in getDataBinder(). Zero is
     * never stored: SparseIntArray.get returns 0 for a missing key, and getDataBinder() reads 0 as "not a
     * layout handled here".
     */
    public static final SparseIntArray layoutIdLookup;

    static {
        // The capacity of 53 equals the number of puts that follow, so the array is filled without
        // growing; SparseIntArray still grows on its own if more entries are added.
        layoutIdLookup = new SparseIntArray(53);
        // Each put pairs a layout resource with the local id its case in getDataBinder() is written for.
        // Reusing a local id for a second layout would send both layouts to the same constructor.
        layoutIdLookup.put(R.layout.activity_albums, 1);
        // R.layout ids are large ints unrelated to these local ids; keying the sparse array by
        // them lets getDataBinder() switch on the small values 1 to 53 instead.
        layoutIdLookup.put(R.layout.activity_categoryvideo, 2);
        layoutIdLookup.put(R.layout.activity_custommusic, 3);
        layoutIdLookup.put(R.layout.activity_favouritevideo, 4);
        layoutIdLookup.put(R.layout.activity_fullimage, 5);
        layoutIdLookup.put(R.layout.activity_fullvideo, 6);
        layoutIdLookup.put(R.layout.activity_home, 7);
        layoutIdLookup.put(R.layout.activity_imagecrop, 8);
        layoutIdLookup.put(R.layout.activity_imageselection, 9);
        layoutIdLookup.put(R.layout.activity_instadownload, 10);
        layoutIdLookup.put(R.layout.activity_setting, 11);
        layoutIdLookup.put(R.layout.activity_sharing_image_view, 12);
        layoutIdLookup.put(R.layout.activity_sharing_video_player, 13);
        layoutIdLookup.put(R.layout.activity_splashscreen, 14);
        layoutIdLookup.put(R.layout.activity_video_player, 15);
        layoutIdLookup.put(R.layout.activity_videocrafting, 16);
        layoutIdLookup.put(R.layout.activity_whatsapp, 17);
        layoutIdLookup.put(R.layout.adapter_folder, 18);
        layoutIdLookup.put(R.layout.adapter_image_selected, 19);
        layoutIdLookup.put(R.layout.adapter_imageselection, 20);
        layoutIdLookup.put(R.layout.album_tab, 21);
        layoutIdLookup.put(R.layout.custom_tab, 22);
        layoutIdLookup.put(R.layout.dialog_bottom_filter, 23);
        layoutIdLookup.put(R.layout.dialog_delete, 24);
        layoutIdLookup.put(R.layout.dialog_exit, 25);
        layoutIdLookup.put(R.layout.dialog_gobackactivity, 26);
        layoutIdLookup.put(R.layout.dialog_privacy, 27);
        layoutIdLookup.put(R.layout.dialog_videocreating, 28);
        // Local id 29 sends exo_playback_control_view to its own inner case like any other layout;
        // the table treats every layout alike regardless of its name.
        layoutIdLookup.put(R.layout.exo_playback_control_view, 29);
        layoutIdLookup.put(R.layout.fragment_album, 30);
        layoutIdLookup.put(R.layout.fragment_instadownload, 31);
        layoutIdLookup.put(R.layout.fragment_instahistory, 32);
        layoutIdLookup.put(R.layout.fragment_mystatus, 33);
        layoutIdLookup.put(R.layout.fragment_whatsappsaved, 34);
        layoutIdLookup.put(R.layout.fragment_whatsappstatus, 35);
        layoutIdLookup.put(R.layout.insta_content_media_view, 36);
        layoutIdLookup.put(R.layout.insta_heading, 37);
        layoutIdLookup.put(R.layout.insta_how_to_download, 38);
        layoutIdLookup.put(R.layout.insta_image_player, 39);
        layoutIdLookup.put(R.layout.insta_layout_download, 40);
        layoutIdLookup.put(R.layout.insta_main_appbar, 41);
        layoutIdLookup.put(R.layout.insta_main_content, 42);
        layoutIdLookup.put(R.layout.insta_option_more, 43);
        layoutIdLookup.put(R.layout.insta_videoplay_more, 44);
        layoutIdLookup.put(R.layout.instafloat_view, 45);
        layoutIdLookup.put(R.layout.instagallery_viewpager, 46);
        layoutIdLookup.put(R.layout.instaitem_history, 47);
        layoutIdLookup.put(R.layout.item_myimage, 48);
        layoutIdLookup.put(R.layout.item_myvideo, 49);
        // Entry 50 is the last one handled by the first group of the outer switch, since (50 - 1)
        // / 50 = 0.
        layoutIdLookup.put(R.layout.layout_download_video, 50);
        // Entry 51 opens the second group: (51 - 1) / 50 = 1, so its case sits under outer case 1,
        // not with the others.
        layoutIdLookup.put(R.layout.layout_no_internet, 51);
        layoutIdLookup.put(R.layout.music_list_items, 52);
        // A layout added after this one would take local id 54, and (54 - 1) / 50 = 1 would place
        // it under outer case 1 as well, next to ids 51 to 53.
        layoutIdLookup.put(R.layout.row_video_item, 53);
    }

    /**
     * Returns a new one-element list on each call, holding the mapper from
     * androidx.databinding.library.baseAdapters, so that mapper is consulted alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh mapper and a fresh list are made on every call, so a caller that modifies the
        // returned list affects no later call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null when layoutId is absent from layoutIdLookup. For a known layout it either
     * returns a new binding built on view or throws: a null tag gives a RuntimeException, and a
     * tag other than the one expected for that layout gives an IllegalArgumentException naming the
     * layout and the tag received. Each call builds a new binding object; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // Turns the resource id into a local id from 1 to 53; for example R.layout.dialog_exit
        // becomes 25 and is handled by inner case 25.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // The tag is read only after a match, so a view from a layout this mapper doesn't handle
        // can be passed in without a tag and simply gets null back.
        if(localizedLayoutId > 0) {
            // getTag() returns Object, and equals is called on the expected string literal, so a
            // tag of another type, such as an Integer, never matches and ends in the
            // IllegalArgumentException, not a ClassCastException.
            final Object tag = view.getTag();
            // Null is rejected before any case is tried; without this check the equals calls below
            // would just return false, and the error would claim an invalid tag with "Received:
            // null".
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Outer case 0 covers local ids 1 to 50. For example, id 25 gives (25 - 1) / 50 =
                // 0, so it lands here and the inner switch then picks case 25.
                case 0: {
                    // The inner switch tests the local id itself, not an offset within the group,
                    // so its labels run 1 to 50 here and 51 to 53 in the next group.
                    switch(localizedLayoutId) {
                        // Every inner case has the same shape: compare the tag with the one string
                        // for that layout, return a new binding if equal, otherwise throw. That
                        // string must equal the key registered for the same layout in
                        // InnerLayoutIdLookup, or getLayoutId() and this method would disagree
                        // about the layout.
                        case 1: {
                            if("layout/activity_albums_0".equals(tag)) {
                                return new ActivityAlbumsBinding(mBindingComponent, view);
                            }
                            // The message carries the layout name and the tag received. A view
                            // tagged "layout/dialog_exit_0" passed with the resource id of
                            // activity_albums fails here: the id chose case 1, but the tag belongs
                            // to case 25.
                            throw new IllegalArgumentException("The tag for activity_albums is invalid. Received: " + tag);
                        }
                        case 2: {
                            if("layout/activity_categoryvideo_0".equals(tag)) {
                                // The binding class need not share the layout's name:
                                // activity_categoryvideo is bound by VideoListBinding, and only
                                // this case ties the two together.
                                return new VideoListBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_categoryvideo is invalid. Received: " + tag);
                        }
                        case 3: {
                            if("layout/activity_custommusic_0".equals(tag)) {
                                // Some layouts are bound through an Impl class, as here; it is
                                // constructed directly with the same two arguments as every other
                                // case.
                                return new AudioEditorBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_custommusic is invalid. Received: " + tag);
                        }
                        case 4: {
                            if("layout/activity_favouritevideo_0".equals(tag)) {
                                return new FavouritesBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_favouritevideo is invalid. Received: " + tag);
                        }
                        case 5: {
                            if("layout/activity_fullimage_0".equals(tag)) {
                                return new ActivityFullimageBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fullimage is invalid. Received: " + tag);
                        }
                        case 6: {
                            if("layout/activity_fullvideo_0".equals(tag)) {
                                return new ActivityFullvideoBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fullvideo is invalid. Received: " + tag);
                        }
                        case 7: {
                            if("layout/activity_home_0".equals(tag)) {
                                return new HomeScreenBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                        }
                        case 8: {
                            if("layout/activity_imagecrop_0".equals(tag)) {
                                return new CropEditBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_imagecrop is invalid. Received: " + tag);
                        }
                        case 9: {
                            if("layout/activity_imageselection_0".equals(tag)) {
                                return new ImageSelectBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_imageselection is invalid. Received: " + tag);
                        }
                        case 10: {
                            if("layout/activity_instadownload_0".equals(tag)) {
                                // activity_instadownload is bound by MainActivityBinding; renaming
                                // either side means editing this case, because nothing else in the
                                // mapper links the two.
                                return new MainActivityBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_instadownload is invalid. Received: " + tag);
                        }
                        case 11: {
                            if("layout/activity_setting_0".equals(tag)) {
                                return new SettingsBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                        }
                        case 12: {
                            if("layout/activity_sharing_image_view_0".equals(tag)) {
                                return new ActivitySharingImageViewBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_sharing_image_view is invalid. Received: " + tag);
                        }
                        case 13: {
                            if("layout/activity_sharing_video_player_0".equals(tag)) {
                                return new ActivitySharingVideoPlayerBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_sharing_video_player is invalid. Received: " + tag);
                        }
                        case 14: {
                            if("layout/activity_splashscreen_0".equals(tag)) {
                                return new ActivitySplashscreenBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
                        }
                        case 15: {
                            if("layout/activity_video_player_0".equals(tag)) {
                                return new ActivityVideoPlayerBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                        }
                        case 16: {
                            if("layout/activity_videocrafting_0".equals(tag)) {
                                return new VideoDetailBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_videocrafting is invalid. Received: " + tag);
                        }
                        case 17: {
                            if("layout/activity_whatsapp_0".equals(tag)) {
                                return new ActivityWhatsappBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
                        }
                        case 18: {
                            if("layout/adapter_folder_0".equals(tag)) {
                                return new AdapterFolderBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for adapter_folder is invalid. Received: " + tag);
                        }
                        case 19: {
                            if("layout/adapter_image_selected_0".equals(tag)) {
                                return new AdapterImageSelectedBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for adapter_image_selected is invalid. Received: " + tag);
                        }
                        case 20: {
                            if("layout/adapter_imageselection_0".equals(tag)) {
                                return new AdapterImageselectionBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for adapter_imageselection is invalid. Received: " + tag);
                        }
                        case 21: {
                            if("layout/album_tab_0".equals(tag)) {
                                return new TabBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for album_tab is invalid. Received: " + tag);
                        }
                        case 22: {
                            if("layout/custom_tab_0".equals(tag)) {
                                return new CategoryItemBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
                        }
                        case 23: {
                            if("layout/dialog_bottom_filter_0".equals(tag)) {
                                return new FilterSortBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_bottom_filter is invalid. Received: " + tag);
                        }
                        case 24: {
                            if("layout/dialog_delete_0".equals(tag)) {
                                return new DeleteDialogBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
                        }
                        case 25: {
                            if("layout/dialog_exit_0".equals(tag)) {
                                return new DialogExitBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
                        }
                        case 26: {
                            if("layout/dialog_gobackactivity_0".equals(tag)) {
                                return new DialogGobackactivityBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_gobackactivity is invalid. Received: " + tag);
                        }
                        case 27: {
                            if("layout/dialog_privacy_0".equals(tag)) {
                                return new DialogPrivacyBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
                        }
                        case 28: {
                            if("layout/dialog_videocreating_0".equals(tag)) {
                                return new DialogVideocreatingBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_videocreating is invalid. Received: " + tag);
                        }
                        case 29: {
                            if("layout/exo_playback_control_view_0".equals(tag)) {
                                return new PlayerControlsBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for exo_playback_control_view is invalid. Received: " + tag);
                        }
                        case 30: {
                            if("layout/fragment_album_0".equals(tag)) {
                                return new VideoAlbumBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
                        }
                        case 31: {
                            if("layout/fragment_instadownload_0".equals(tag)) {
                                return new FragmentInstadownloadBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_instadownload is invalid. Received: " + tag);
                        }
                        case 32: {
                            if("layout/fragment_instahistory_0".equals(tag)) {
                                return new FragmentInstahistoryBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_instahistory is invalid. Received: " + tag);
                        }
                        case 33: {
                            if("layout/fragment_mystatus_0".equals(tag)) {
                                return new FavouriteListBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mystatus is invalid. Received: " + tag);
                        }
                        case 34: {
                            if("layout/fragment_whatsappsaved_0".equals(tag)) {
                                return new SavedBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_whatsappsaved is invalid. Received: " + tag);
                        }
                        case 35: {
                            if("layout/fragment_whatsappstatus_0".equals(tag)) {
                                return new MediaListBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_whatsappstatus is invalid. Received: " + tag);
                        }
                        case 36: {
                            if("layout/insta_content_media_view_0".equals(tag)) {
                                return new InstaContentMediaViewBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_content_media_view is invalid. Received: " + tag);
                        }
                        case 37: {
                            if("layout/insta_heading_0".equals(tag)) {
                                return new DownloadBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_heading is invalid. Received: " + tag);
                        }
                        case 38: {
                            if("layout/insta_how_to_download_0".equals(tag)) {
                                return new InstaHowToDownloadBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_how_to_download is invalid. Received: " + tag);
                        }
                        case 39: {
                            if("layout/insta_image_player_0".equals(tag)) {
                                return new InstaImagePlayerBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_image_player is invalid. Received: " + tag);
                        }
                        case 40: {
                            if("layout/insta_layout_download_0".equals(tag)) {
                                return new InstaLayoutDownloadBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_layout_download is invalid. Received: " + tag);
                        }
                        case 41: {
                            if("layout/insta_main_appbar_0".equals(tag)) {
                                return new InstaMainAppbarBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_main_appbar is invalid. Received: " + tag);
                        }
                        case 42: {
                            if("layout/insta_main_content_0".equals(tag)) {
                                return new ViewPagerBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_main_content is invalid. Received: " + tag);
                        }
                        case 43: {
                            if("layout/insta_option_more_0".equals(tag)) {
                                return new ShareOptionsBindingImpl(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_option_more is invalid. Received: " + tag);
                        }
                        case 44: {
                            if("layout/insta_videoplay_more_0".equals(tag)) {
                                return new InstaVideoplayMoreBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for insta_videoplay_more is invalid. Received: " + tag);
                        }
                        case 45: {
                            if("layout/instafloat_view_0".equals(tag)) {
                                return new InstafloatViewBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for instafloat_view is invalid. Received: " + tag);
                        }
                        case 46: {
                            if("layout/instagallery_viewpager_0".equals(tag)) {
                                return new ImagePagerBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for instagallery_viewpager is invalid. Received: " + tag);
                        }
                        case 47: {
                            if("layout/instaitem_history_0".equals(tag)) {
                                return new StatusCardItemBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for instaitem_history is invalid. Received: " + tag);
                        }
                        case 48: {
                            if("layout/item_myimage_0".equals(tag)) {
                                return new ItemMyimageBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_myimage is invalid. Received: " + tag);
                        }
                        case 49: {
                            if("layout/item_myvideo_0".equals(tag)) {
                                return new VideoListItemBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for item_myvideo is invalid. Received: " + tag);
                        }
                        case 50: {
                            if("layout/layout_download_video_0".equals(tag)) {
                                return new LayoutDownloadVideoBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_download_video is invalid. Received: " + tag);
                        }
                    }
                    // Reached only if a local id from 1 to 50 had no inner case; with every id
                    // from 1 to 50 present, control instead returns or throws above.
                    break;
                }
                // Outer case 1 covers local ids 51 to 100, of which only 51 to 53 are used; id 53,
                // for instance, gives (53 - 1) / 50 = 1.
                case 1: {
                    switch(localizedLayoutId) {
                        case 51: {
                            if("layout/layout_no_internet_0".equals(tag)) {
                                return new LayoutNoInternetBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
                        }
                        case 52: {
                            if("layout/music_list_items_0".equals(tag)) {
                                return new MusicListItemsBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for music_list_items is invalid. Received: " + tag);
                        }
                        case 53: {
                            if("layout/row_video_item_0".equals(tag)) {
                                return new RowVideoItemBinding(mBindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_video_item is invalid. Received: " + tag);
                        }
                    }
                    // Ids 54 to 100 would arrive here with no inner case and return null after the
                    // tag check passed; layoutIdLookup holds none of them.
                    break;
                }
            }
        }
        // Null means this mapper has no binding for layoutId. A local id of 101 or more would also
        // end here, since (101 - 1) / 50 = 2 and the outer switch has no case 2.
        return null;
    }

    /**
     * Takes a layout whose root is several views. It returns null for a null or empty array and
     * for a layout not in layoutIdLookup. For a known layout it checks only the first view's tag,
     * then also returns null, because no case here builds a binding from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in getDataBinder(); a layout absent from the table comes back as 0 and its tag is
        // never checked.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element is read; tags on the other views in the array play no part in
            // the result.
            final Object tag = views[0].getTag();
            // As in getDataBinder(), a known layout whose first view has a null tag throws rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that doesn't throw ends here, so any input that passes the tag check still
        // yields null.
        return null;
    }

    /**
     * Turns a tag string such as "layout/dialog_exit_0" back into R.layout.dialog_exit. Returns 0
     * for a null tag or an unregistered one, so 0 means "unknown" here just as it does for
     * layoutIdLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 at once for null; the map holds no null key, so the lookup below would also
        // give 0.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, and the "_0" suffix is part of every key, so
        // "layout/dialog_exit" on its own is not found.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing, so an unknown tag yields 0, not a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR field id to its name. Only id 0 is registered, giving "_all"; SparseArray.get
     * returns null for any other id, and that null is returned unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Touching sKeys here is what first initializes InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class whose static block runs on the first use of sKeys, which is the first
     * convertBrIdToString() call, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only key, so the table names exactly one BR id.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Initialized lazily, on the first getLayoutId() call with a non-null tag. Each key is a tag
     * string tested in getDataBinder(), and its value is the R.layout id that layoutIdLookup sends
     * to that same case.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The requested 53 is rounded up to a capacity of 64, whose threshold is 64 × 0.75 = 48,
         * so the 49th put below triggers one resize to 128.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

        static {
            // A repeated key would silently replace the earlier value; each tag string appears
            // once, following the pattern layout/name_0, with the matching R.layout constant as
            // its value.
            sKeys.put("layout/activity_albums_0", R.layout.activity_albums);
            sKeys.put("layout/activity_categoryvideo_0", R.layout.activity_categoryvideo);
            sKeys.put("layout/activity_custommusic_0", R.layout.activity_custommusic);
            sKeys.put("layout/activity_favouritevideo_0", R.layout.activity_favouritevideo);
            sKeys.put("layout/activity_fullimage_0", R.layout.activity_fullimage);
            sKeys.put("layout/activity_fullvideo_0", R.layout.activity_fullvideo);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_imagecrop_0", R.layout.activity_imagecrop);
            sKeys.put("layout/activity_imageselection_0", R.layout.activity_imageselection);
            sKeys.put("layout/activity_instadownload_0", R.layout.activity_instadownload);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_sharing_image_view_0", R.layout.activity_sharing_image_view);
            sKeys.put("layout/activity_sharing_video_player_0", R.layout.activity_sharing_video_player);
            sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
            sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout/activity_videocrafting_0", R.layout.activity_videocrafting);
            sKeys.put("layout/activity_whatsapp_0", R.layout.activity_whatsapp);
            sKeys.put("layout/adapter_folder_0", R.layout.adapter_folder);
            sKeys.put("layout/adapter_image_selected_0", R.layout.adapter_image_selected);
            sKeys.put("layout/adapter_imageselection_0", R.layout.adapter_imageselection);
            sKeys.put("layout/album_tab_0", R.layout.album_tab);
            sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
            sKeys.put("layout/dialog_bottom_filter_0", R.layout.dialog_bottom_filter);
            sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
            sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
            sKeys.put("layout/dialog_gobackactivity_0", R.layout.dialog_gobackactivity);
            sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
            sKeys.put("layout/dialog_videocreating_0", R.layout.dialog_videocreating);
            sKeys.put("layout/exo_playback_control_view_0", R.layout.exo_playback_control_view);
            sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
            sKeys.put("layout/fragment_instadownload_0", R.layout.fragment_instadownload);
            sKeys.put("layout/fragment_instahistory_0", R.layout.fragment_instahistory);
            sKeys.put("layout/fragment_mystatus_0", R.layout.fragment_mystatus);
            sKeys.put("layout/fragment_whatsappsaved_0", R.layout.fragment_whatsappsaved);
            sKeys.put("layout/fragment_whatsappstatus_0", R.layout.fragment_whatsappstatus);
            sKeys.put("layout/insta_content_media_view_0", R.layout.insta_content_media_view);
            sKeys.put("layout/insta_heading_0", R.layout.insta_heading);
            sKeys.put("layout/insta_how_to_download_0", R.layout.insta_how_to_download);
            sKeys.put("layout/insta_image_player_0", R.layout.insta_image_player);
            sKeys.put("layout/insta_layout_download_0", R.layout.insta_layout_download);
            sKeys.put("layout/insta_main_appbar_0", R.layout.insta_main_appbar);
            sKeys.put("layout/insta_main_content_0", R.layout.insta_main_content);
            sKeys.put("layout/insta_option_more_0", R.layout.insta_option_more);
            sKeys.put("layout/insta_videoplay_more_0", R.layout.insta_videoplay_more);
            sKeys.put("layout/instafloat_view_0", R.layout.instafloat_view);
            sKeys.put("layout/instagallery_viewpager_0", R.layout.instagallery_viewpager);
            sKeys.put("layout/instaitem_history_0", R.layout.instaitem_history);
            sKeys.put("layout/item_myimage_0", R.layout.item_myimage);
            sKeys.put("layout/item_myvideo_0", R.layout.item_myvideo);
            sKeys.put("layout/layout_download_video_0", R.layout.layout_download_video);
            sKeys.put("layout/layout_no_internet_0", R.layout.layout_no_internet);
            sKeys.put("layout/music_list_items_0", R.layout.music_list_items);
            // This last entry pairs with local id 53 in layoutIdLookup; a new layout needs a line
            // here as well as a put there and a case in getDataBinder().
            sKeys.put("layout/row_video_item_0", R.layout.row_video_item);
        }
    }
}
