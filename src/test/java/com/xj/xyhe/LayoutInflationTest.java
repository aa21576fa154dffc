/*
 * Inflates each layout file found under the module's res/layout folder with the app theme, and
 * walks every resulting view tree to reject visible text or hints containing Latin words.
 */
package com.xj.xyhe;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Every layout of the app (src/main/res/layout) inflates with the app theme, so a resource that
 * breaks inflation fails the build; what it shows a user is Chinese, never words made from ids.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflates() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        // The path is relative to the working directory, so the test expects to run from the
        // module folder. The layout id is then looked up from each file name without its .xml
        // extension.
        File[] layouts = new File("src/main/res/layout").listFiles();
        for (File file : layouts) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            android.view.View root;
            try {
                root = inflater.inflate(id, parent, false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
            assertReadable(name, root);
        }
    }

    /**
     * Text and hint are joined with a space, and a missing hint counts as empty. The pattern
     * rejects any two Latin letters in a row, so "OK" fails while a single letter such as "X"
     * passes. Children of view groups are checked recursively, depth first.
     */
    private static void assertReadable(String layout, android.view.View view) {
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            String shown = text.getText() + " " + (text.getHint() == null ? "" : text.getHint());
            if (shown.matches(".*[A-Za-z]{2,}.*")) {
                throw new AssertionError("layout " + layout + " shows \"" + shown.trim() + "\"");
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                assertReadable(layout, ((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
