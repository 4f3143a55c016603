/*
 * Checks that liking a template with its heart button is saved through VideoStore and shows the
 * same way on Home, the category screen and the favourites screen. The stored helper reads the
 * saved videos back through a new VideoStore on the application, so assertions see what was
 * persisted rather than any screen's list. Two tests drive activity lifecycles by hand with
 * ActivityController. They stop Home while another screen changes likes, then restart or resume
 * the screens and check that the hearts follow storage.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.like.LikeButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.AppStart;
import app.status.core.screen.storage.VideoStore;
import server.StandIns;

/** Likes in the grids (B6) and the favourites screen (B7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesTest {

    private Application app;

    @Before
    public void start() throws Exception {
        app = AppStart.prepare();
    }

    @After
    public void stop() {
        StandIns.stop();
    }

    /**
     * Casts the icfavourite view of the given row to LikeButton, so tests can both click it and
     * read isLiked.
     */
    private static LikeButton heart(RecyclerView list, int position) throws Exception {
        return (LikeButton) Ui.row(list, position).findViewById(R.id.icfavourite);
    }

    /**
     * Returns the ids of the saved videos in stored order. A null load counts as no likes, so the
     * result is an empty list equal to List.of().
     */
    private List<Integer> stored() {
        List<Integer> ids = new ArrayList<>();
        List<ModelVideoList> videos = new VideoStore(app).loadVideos();
        if (videos != null) for (ModelVideoList v : videos) ids.add(v.getId());
        return ids;
    }

    @Test
    public void aLikeIsKeptAcrossScreensAndStartsAndUnlikeDropsIt() throws Exception {
        Activity_Home home = Ui.home(app);
        // Liking Home's first template saves its id, 101, and nothing else.
        Ui.click(heart(home.templateRecyclerView, 0));
        assertEquals(List.of(101), stored());

        Ui.click(Ui.row(home.categoryRecyclerView, 0));
        Activity_CategoryVideo category = Ui.next(home, Activity_CategoryVideo.class);
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        // Hearts is first on Home and first in Love, so its heart is already filled in the
        // category while row 1's is not.
        assertTrue(heart(category.videoRecyclerView, 0).isLiked());
        assertFalse(heart(category.videoRecyclerView, 1).isLiked());

        // A new Home instance reads the like back when it starts. Clicking that heart again
        // removes the id and empties the heart.
        Activity_Home again = Ui.home(app);
        assertTrue(heart(again.templateRecyclerView, 0).isLiked());
        Ui.click(heart(again.templateRecyclerView, 0));
        assertEquals(List.of(), stored());
        assertFalse(heart(again.templateRecyclerView, 0).isLiked());
    }

    @Test
    public void heartsStayRightAfterTheGridReloadsOrAnotherScreenChangesThem() throws Exception {
        // Launched through a controller rather than Ui.home so this same Home can later be paused,
        // stopped and restarted.
        ActivityController<? extends Activity> controller = AppStart.launch(app);
        Activity_Home home = Ui.loaded((Activity_Home) controller.get());
        Ui.click(heart(home.templateRecyclerView, 0));
        // After a pull rebuilds the grid, row 0 must still show liked.
        AppStart.pullToRefresh(home.swipeRefreshLayout);
        assertTrue(AppStart.waitFor(() -> Ui.count(home.templateRecyclerView) == 5));
        assertTrue(heart(home.templateRecyclerView, 0).isLiked());

        Ui.click(Ui.row(home.categoryRecyclerView, 0));
        // The category is built from the intent Home started. Home is then paused and stopped, as
        // it would be behind the new screen.
        ActivityController<Activity_CategoryVideo> category = Robolectric.buildActivity(Activity_CategoryVideo.class,
                Ui.started(home, Activity_CategoryVideo.class)).setup();
        controller.pause().stop();
        assertTrue(AppStart.waitFor(() -> Ui.count(category.get().videoRecyclerView) == 2));
        // Row 0 is already liked, so its click removes 101. Row 1 gets liked, leaving only 102
        // saved.
        Ui.click(heart(category.get().videoRecyclerView, 0));
        Ui.click(heart(category.get().videoRecyclerView, 1));
        assertEquals(List.of(102), stored());
        category.pause().stop().destroy();
        // After restart and resume, Home's hearts must match storage: row 0 unliked and row 1
        // liked.
        controller.restart().resume();
        AppStart.waitFor(() -> true);
        assertFalse(heart(home.templateRecyclerView, 0).isLiked());
        assertTrue(heart(home.templateRecyclerView, 1).isLiked());
    }

    @Test
    public void favouritesScreenListsLikesShowsEmptyAndReloadsOnReturn() throws Exception {
        Activity_Home home = Ui.home(app);
        Ui.click(home.findViewById(R.id.ll_favourite));
        // With nothing liked, the empty view is VISIBLE and favouriteList is GONE.
        Activity_Videofavourite empty = Ui.next(home, Activity_Videofavourite.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.videoEmpty_View).getVisibility());
        assertEquals(View.GONE, empty.favouriteList.getVisibility());
        LottieAnimationView loader = empty.findViewById(R.id.ivfavourite);
        // The loader's composition may come later, so the test waits for it before Ui.loaderDrawn.
        // The wait's result is not asserted.
        AppStart.waitFor(() -> loader.getComposition() != null);
        Ui.loaderDrawn(loader);
        Ui.click(empty.findViewById(R.id.img_iconback));
        assertTrue(empty.isFinishing());

        // Row 2 of the template grid is Candles, the title expected on the favourites screen
        // below.
        Ui.click(heart(home.templateRecyclerView, 2));
        // This time favourites is reached through the settings screen's llfavourite entry. It is
        // built by hand from that intent so it can later be paused and resumed.
        Ui.click(home.findViewById(R.id.ivsetting));
        Activity_Setting settings = Ui.next(home, Activity_Setting.class);
        Ui.click(settings.findViewById(R.id.llfavourite));
        ActivityController<Activity_Videofavourite> favourites = Robolectric.buildActivity(Activity_Videofavourite.class,
                Ui.started(settings, Activity_Videofavourite.class)).setup();
        Activity_Videofavourite screen = favourites.get();
        assertEquals(View.GONE, screen.findViewById(R.id.videoEmpty_View).getVisibility());
        assertEquals("Candles", ((TextView) Ui.row(screen.favouriteList, 0).findViewById(R.id.tvVideoName)).getText().toString());

        // Unliking inside the favourites list keeps the row showing for now.
        Ui.click(heart(screen.favouriteList, 0));
        assertEquals(1, Ui.count(screen.favouriteList));
        // Pause then resume reloads from storage, which drops the row and brings back the empty
        // view.
        favourites.pause().resume();
        AppStart.waitFor(() -> true);
        assertEquals(0, Ui.count(screen.favouriteList));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.videoEmpty_View).getVisibility());
    }
}
