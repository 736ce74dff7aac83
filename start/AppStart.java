// The start command (see README): the loan-server stand-in and MainActivity under Robolectric, the
// phone's stand-in here. Prints the texts the screen shows and writes a screenshot.
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerel.cintauang.ui.activity.MainActivity;

import java.io.FileOutputStream;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes drawing the decor view into a Bitmap produce real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Starts the loan server, opens MainActivity, lets its requests settle, prints every visible
     * text, then saves a PNG of the whole window.
     */
    @Test
    public void start() throws Exception {
        LoanServer.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idling alone does not wait for replies computed on background threads; twenty rounds of
        // idling plus 25 ms sleeps give them about half a second to post back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        View decor = main.getWindow().getDecorView();
        System.out.println("== MainActivity shows:");
        print(decor);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The system property "screenshot" overrides the output path, and the file's directory
        // must already exist.
        String file = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }

    private static void print(View view) {
        // Hidden subtrees are skipped entirely; visible non-empty texts are printed depth-first,
        // in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
