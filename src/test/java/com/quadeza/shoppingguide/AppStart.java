/*
 * Starts the local API server, builds one activity from system properties, waits for its requests
 * to settle, then prints the visible texts and saves a PNG of its window. The server is stopped in
 * a finally block, so a failure at any step does not leave it running. printTexts walks the view
 * tree depth first, parents before children.
 */
package com.quadeza.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start harness (the host's part under Robolectric): starts the stand-in server, launches the
 * activity named by -Dstart.activity (a class name, or one relative to the page package) with the
 * extras of -Dstart.extras=k=v,k=v, waits for the network, prints the texts on the screen and
 * writes target/screens/&lt;activity&gt;.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestEnv.startServer();
        try {
            String name = System.getProperty("start.activity", "index.IndexActivity");
            // A name starting with "com." is used as the full class name; any other name, such as
            // the default, gets the page package as prefix, giving
            // com.quadeza.shoppingguide.page.index.IndexActivity. An unknown name fails with
            // ClassNotFoundException.
            Class<?> type = Class.forName(name.startsWith("com.") ? name : "com.quadeza.shoppingguide.page." + name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            String extras = System.getProperty("start.extras", "");
            // Splitting the empty default gives one empty piece, which the "=" check skips; pieces
            // without "=" are ignored too.
            for (String pair : extras.split(",")) {
                if (pair.contains("=")) {
                    // Only the first "=" splits, so "q=a=b" gives extra q the value "a=b"; every
                    // value goes in as a String.
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            // setup() creates, starts and resumes the activity and makes its window visible, so
            // its first requests are already sent before the network wait; the class is not
            // checked to be an Activity before this cast.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
            // Waiting until the server has been quiet lets the printout and image show loaded
            // data.
            TestEnv.waitForNetwork();
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + type.getSimpleName() + " ==");
            printTexts(decor);
            File dir = new File("target/screens");
            dir.mkdirs();
            // The bitmap takes the decor view's laid-out size; createBitmap throws if either side
            // is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(dir, type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath());
        } finally {
            // Runs whether or not launching, drawing or writing threw.
            TestEnv.stopServer();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
