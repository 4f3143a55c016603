// Local stand-in for com.like.OnLikeListener of the LikeButton library, which is not served on
// Maven Central; written from the app's callers.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
