/*
 * Shared stateless Runnable, posted by DownloadQueue after a successful page fetch, that shows the
 * OverlayManager overlay.
 */
package app.download.queue;

import f.p.b.d.b.overlay.OverlayManager;

public final class QueueStarter implements Runnable {

    public static final QueueStarter INSTANCE = new QueueStarter();

    private QueueStarter() {
    }

    @Override
    public final void run() {
        OverlayManager.instance.show();
    }
}
