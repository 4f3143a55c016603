// Starts the stand-in servers of this folder together: TemplateServer (the template web API and its
// file host) and InstaServer (Instagram's post pages and media host), for the README's start and for tests.
package server;

import java.io.IOException;

public final class StandIns {

    public static TemplateServer templates;
    public static InstaServer insta;

    private StandIns() {
    }

    /** Starts both servers on 127.0.0.1 (a port of 0 = any free port); see the fields for their URLs. */
    public static synchronized void start(int templatePort, int instaPort) throws IOException {
        stop();
        templates = new TemplateServer(templatePort).start();
        insta = new InstaServer(instaPort).start();
    }

    public static synchronized void stop() {
        if (templates != null) {
            templates.stop();
            templates = null;
        }
        if (insta != null) {
            insta.stop();
            insta = null;
        }
    }

    /** Runs both servers on their usual ports (8765, 8766) until the process is ended. */
    public static void main(String[] args) throws IOException {
        start(8765, InstaServer.DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
        System.out.println("template API " + templates.getApiBaseUrl() + ", apps " + templates.getBaseUrl()
                + ", Instagram " + insta.getBaseUrl());
    }
}
