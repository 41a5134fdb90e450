/*
 * Part of the stand-in server (see StubServer): a JUnit listener that surefire calls before any test,
 * so that the server runs and the app's hosts point at it before Robolectric creates the application.
 */
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.start();
    }
}
