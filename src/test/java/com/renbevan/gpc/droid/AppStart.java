/*
 * Builds MainActivity through setup and polls until the home scroll view has a child. It then
 * settles and walks the shown view tree depth first to collect every non-empty text. Finally it
 * draws the decor view into a bitmap and checks that three expected labels were among the texts.
 */
package com.renbevan.gpc.droid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): starts the API stand-in and MainActivity under Robolectric, waits
 * until the home page is filled, prints the texts on the screen and writes the window to
 * target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ScrollView scroll = (ScrollView) activity.findViewById(R.id.handpick_scroll);
                // The home page counts as filled once the scroll view holds any child.
                return scroll != null && scroll.getChildCount() > 0;
            }
        });
        // Gives requests still under way time to fill the rest of the page before the texts are
        // read.
        settle();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        for (String text : texts) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix at 360 x 640
        // dp.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("window: " + png.getAbsolutePath());
        assertTrue(texts.contains("全球比价") && texts.contains("首页") && texts.contains("我的"));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown is skipped together with its whole subtree; isShown also checks
        // every ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
