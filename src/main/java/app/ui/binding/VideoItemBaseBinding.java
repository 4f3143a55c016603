/*
 * Base binding for a video list item: a card with a thumbnail, a name label, an action layout, and
 * share and delete icons. Subclasses pass nine views positionally. The constructor stores six of
 * them as public fields: the card, three images, the action layout and the name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBaseBinding extends ViewDataBinding {

    public final CardView cardRoot;
    public final ImageView thumbImage;
    public final ImageView deleteImage;
    public final ImageView shareImage;
    public final LinearLayout llAction;
    public final TextView nameText;


    /**
     * Four ImageView parameters sit together, so a swapped slot compiles silently.
     * VideoListItemBinding passes ivThumb, ivDelete, ivThumbDownload and ivhhare in that order.
     */
    public VideoItemBaseBinding(Object component, View root, int fieldCount,
                                CardView cardRoot,
                                ImageView thumbImage,
                                ImageView deleteImage,
                                ImageView thumbDownloadImage,
                                ImageView shareImage,
                                LinearLayout llAction,
                                LinearLayout nameLayout,
                                RelativeLayout recycleLayout,
                                TextView nameText) {
        super(component, root, fieldCount);
        this.cardRoot = cardRoot;
        this.thumbImage = thumbImage;
        this.deleteImage = deleteImage;
        this.shareImage = shareImage;
        this.llAction = llAction;
        this.nameText = nameText;
    }
}
