/*
 * Runs the app's real launcher entry point under Robolectric and records what its first screen
 * shows in two forms. The text form is the activity class name, then each visible, non-empty
 * TextView in view-tree order. The image form is a PNG drawn from the decor view. The text is also
 * printed to standard output.
 */
package ro.solvodor.mandarinmobiledelivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start (README): launches the app through its launcher intent, as Android would, against the
 * backend stand-in, and leaves what the first screen shows in target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the activity only as a string, so the class is loaded
        // reflectively; the unchecked cast relies on the manifest's launcher entry being an
        // Activity subclass.
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(first, launcher).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder(first.getName()).append('\n');
        for (TextView view : views(root, TextView.class)) {
            // Hidden views and empty labels are skipped, so the dump holds only text a user would
            // actually see.
            if (view.isShown() && view.getText().length() > 0) {
                texts.append(view.getText()).append('\n');
            }
        }
        Path out = Paths.get("target", "start");
        Files.createDirectories(out);
        Files.writeString(out.resolve("first-screen.txt"), texts);
        // The NATIVE graphics mode set on the class is what makes this draw produce real pixels;
        // the bitmap takes the decor view's laid-out width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(out.resolve("first-screen.png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.print(texts);
    }
}
