/*
 * Launches the app's launcher activity under Robolectric, renders its window into a bitmap, paints
 * any dialog still showing on top, and writes the result as a PNG. It relies on AppTest for the
 * launch and the looper helper.
 */
package com.alnetix.baketobacco;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a phone would: the backend stand-in on 127.0.0.1, then the manifest's launcher
 * entry; saves what the screen shows to target/screen.png (README: how to run the app).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void startTheAppAndSaveItsScreen() throws Exception {
        Activity activity = launch();
        // A condition that is already true still idles the main looper once, so work posted during
        // start-up runs before drawing.
        await(() -> true);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be from earlier or already closed, so it is drawn only while
        // showing.
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // Half-transparent black dims the screen before the translate centers the dialog over
            // it.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }
}
