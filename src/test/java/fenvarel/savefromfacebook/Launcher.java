/*
 * Starts the update server on a free loopback port with an empty table, so the launch update check
 * offers no update. It points the app at that server through the update.server system property and
 * builds MainActivity from the package's launch intent, as the system would. It then draws the
 * decor view into an ARGB bitmap and writes that bitmap out as PNG.
 */
package fenvarel.savefromfacebook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import updateserver.UpdateServer;

/**
 * Not a test: starts the app as Android launches it, against the update server stand-in,
 * and writes a picture of its first screen to target/first-screen.png.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        HttpServer server = UpdateServer.start(0, Map.of());
        // The property must be set before the activity is built, because the update check runs
        // during the launch.
        System.setProperty("update.server", "http://localhost:" + server.getAddress().getPort());
        // requireNonNull fails at once if the manifest declares no launcher activity for this
        // package.
        Intent launch = Objects.requireNonNull(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fenvarel.savefromfacebook"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only after setup has laid it out. A width or height of zero
        // would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode set on the class, draw produces real pixels; under
        // Robolectric's legacy mode the bitmap would stay blank.
        screen.draw(new Canvas(picture));
        // The target folder must already exist, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }
}
