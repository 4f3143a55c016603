package app.activity.listeners;

import com.like.LikeButton;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

import f.l.d_2;

/**
 * Both a and b call toggleFavourite, so each callback flips the favourite state once.
 */
public class LikeListener implements d_2 {

    public final Activity_VideoPlayer player;

    public LikeListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void a(LikeButton likeButton) {
        player.toggleFavourite();
    }

    @Override
    public void b(LikeButton likeButton) {
        player.toggleFavourite();
    }
}
