package app.common;

import android.app.Activity;
import android.support.v4.media.session.MediaSessionCompat;

public final class DismissLoadingRunnable implements Runnable {
    @Override
    public void run() {
        MediaSessionCompat.a_7.show();
        final f.k.a.f_2 holder = MediaSessionCompat.a_8;
        holder.a_9 = true;
        // a_6 is dismissed only while a_5 is a non-finishing activity and a_6 is showing.
        if (holder.a_5 != null && !((Activity) holder.a_5).isFinishing() && holder.a_6 != null && holder.a_6.isShowing()) {
            holder.a_6.dismiss();
        }
        // Pending posts are cleared before the handler is dropped.
        if (holder.a != null) {
            holder.a.removeCallbacksAndMessages(null);
            holder.a = null;
        }
    }
}
