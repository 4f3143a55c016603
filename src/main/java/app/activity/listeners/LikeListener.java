package app.activity.listeners;

import com.like.LikeButton;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

import com.like.OnLikeListener;

/**
 * Both liked and unLiked call toggleFavourite, so each callback flips the favourite state once.
 */
public class LikeListener implements OnLikeListener {

    public final Activity_VideoPlayer player;

    public LikeListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void liked(LikeButton likeButton) {
        player.toggleFavourite();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        player.toggleFavourite();
    }
}
