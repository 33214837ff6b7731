// Stand-in for the app's backend server, which can't be had: a JUnit rule that starts it and points this JVM's HTTP(S) at it.
package standin;

import java.io.File;
import org.junit.rules.ExternalResource;
import standin.backend.Api;
import standin.backend.StandInServer;

/**
 * Use as {@code @Rule public StandInBackend backend = new StandInBackend();} (or @ClassRule). Before each test it
 * makes sure the stand-in runs on 127.0.0.1 and sets http(s).proxyHost/proxyPort and javax.net.ssl.trustStore, so every
 * OkHttp client the app builds afterwards reaches it for https://api.app.example/ and the other hosts.
 * One server serves the whole run: its certificate authority is the one every client (and the JVM's default
 * SSL context, which is built once) trusts; tests keep apart by signing up accounts of their own.
 * Under Robolectric add {@code @ConscryptMode(ConscryptMode.Mode.OFF)} if Conscrypt gets in the way (both modes work).
 */
public class StandInBackend extends ExternalResource {
  private static StandInServer server;

  public Api api() { return server.getApi(); }

  public int port() { return server.getPort(); }

  @Override protected void before() {
    synchronized (StandInBackend.class) {
      if (server == null) server = new StandInServer(new Api()).start();
    }
    server.getApi().setMaintenance(false);
    server.useAsProxy(new File("target"));
  }
}
