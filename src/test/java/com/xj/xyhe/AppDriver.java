package com.xj.xyhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part for the app under Robolectric: starts the activities the app asks for,
 * resumes the one below when the top finishes, and finds, taps and types into views by id name.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (the system picker, a browser, Alipay's app): not started here. */
    public final List<Intent> external = new ArrayList<>();

    public Activity start(Class<? extends Activity> activity) {
        return start(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public Activity start(Intent intent) {
        launch(intent);
        settle();
        return top();
    }

    /** How many activities are open. */
    public int stackSize() {
        popFinished();
        return stack.size();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the activity changes it asks for until nothing more happens. */
    public void settle() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            for (View root : roots()) {
                runAnimations(root);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
                continue;
            }
            if (!popFinished()) {
                return;
            }
        }
    }

    /** Moves the views' own animations on to the clock's time, as the device's drawing of a frame does. */
    private static void runAnimations(View view) {
        android.view.animation.Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            if (!animation.isInitialized()) {
                View parent = view.getParent() instanceof View ? (View) view.getParent() : view;
                animation.initialize(view.getWidth(), view.getHeight(), parent.getWidth(), parent.getHeight());
            }
            animation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(),
                    new android.view.animation.Transformation());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                runAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Waits (up to ten seconds) for the app's background work to make the condition true. */
    public void waitFor(BooleanSupplier condition) {
        try {
            TestSupport.waitFor(() -> {
                settle();
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen:\n" + dump());
        }
    }

    /** Lets background replies arrive and moves the app's clock on by the same time, as a user's pause. */
    public void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /** Waits until a view with this id name shows. */
    public View waitForView(String idName) {
        waitFor(() -> find(idName) != null);
        return find(idName);
    }

    private void launch(Intent intent) {
        if (intent.getComponent() == null) {
            external.add(intent);
            return;
        }
        Activity top = top();
        String target = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        if (top != null && top.getClass().getName().equals(target)
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(target).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + target, e);
        }
        if (top != null && !top.isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private boolean popFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> gone = stack.remove(i);
                destroy(gone);
                changed = true;
                if (i == stack.size() && !stack.isEmpty()) {
                    deliverResult(gone.get(), stack.get(stack.size() - 1).get());
                    stack.get(stack.size() - 1).resume();
                }
            }
        }
        return changed;
    }

    /**
     * Destroys a finished activity; the dialogs it leaves showing go with it, as the window
     * manager removes them.
     */
    private static void destroy(ActivityController<? extends Activity> gone) {
        gone.pause().stop().destroy();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (activityOf(dialog.getContext()) == gone.get() && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** A showing dialog of the top activity (or of no activity): one started above covers the others. */
    private boolean showsOnTop(Dialog dialog) {
        Activity owner = activityOf(dialog.getContext());
        return dialog.isShowing() && (owner == null || owner == top());
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The back key, to the newest showing dialog or else the top activity. */
    public void back() {
        android.view.Window.Callback target = top();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            target = showsOnTop(dialog) ? dialog : target;
        }
        target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Closes every open screen, as when the user leaves the app and opens it again. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
            gone.get().finish();
            destroy(gone);
        }
        settle();
    }

    /** Hands a finished activity's result to the one that started it for a result, if it did. */
    private static void deliverResult(Activity gone, Activity caller) {
        org.robolectric.shadows.ShadowActivity finished = shadowOf(gone);
        try {
            shadowOf(caller).receiveResult(gone.getIntent(), finished.getResultCode(), finished.getResultIntent());
        } catch (RuntimeException notForResult) {
            // Started without asking for a result.
        }
    }

    /** The views on screen: the showing dialogs first (newest first), then the top activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (showsOnTop(dialog) && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    public View find(String idName) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        return find(view -> view.getId() == id);
    }

    /** The first shown view (dialogs first) that matches. */
    public View find(java.util.function.Predicate<View> match) {
        for (View root : roots()) {
            View view = findShown(root, match);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The shown WebView a page adds. */
    public android.webkit.WebView webView() {
        return (android.webkit.WebView) find(view -> view instanceof android.webkit.WebView);
    }

    /** The first shown row of the list with this id name shows this text. */
    public boolean firstRowShows(String listIdName, String text) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(listIdName);
        return list != null && list.getChildCount() > 0 && findText(list.getChildAt(0), text) != null;
    }

    /** Hidden, or a page other than its pager's current one. */
    private static boolean hidden(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (!(view.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            return false;
        }
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view.getParent();
        androidx.viewpager.widget.ViewPager.LayoutParams params = (androidx.viewpager.widget.ViewPager.LayoutParams) view.getLayoutParams();
        try {
            java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return !params.isDecor && position.getInt(params) != pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View findShown(View view, java.util.function.Predicate<View> match) {
        if (hidden(view)) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view (dialogs first) whose text is this. */
    public View findText(String text) {
        return find(view -> isText(view, text));
    }

    /** The first shown view under view whose text is this. */
    public static View findText(View view, String text) {
        return findShown(view, shown -> isText(shown, text));
    }

    private static boolean isText(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    public void tap(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no shown view " + idName + "\n" + dump());
        }
        tap(view);
    }

    /** Taps the view, or its nearest ancestor that takes taps (a list row, say). */
    public void tap(View view) {
        if (view == null) {
            throw new AssertionError("no such shown view\n" + dump());
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    /** Taps row position of the shown list with this id name. */
    public void tapRow(String listIdName, int position) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(listIdName);
        list.scrollToPosition(position);
        settle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the main screen's bottom menu entry: 0 home, 1 boxes, 2 seconds-kill, 3 warehouse, 4 me. */
    public void tab(int index) {
        tapRow("rvMainMenu", index);
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            throw new AssertionError("no shown text field " + idName + "\n" + dump());
        }
        ((EditText) view).setText(text);
        settle();
    }

    public static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The screen as text: each shown view with its id name and text, nested. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            dump(root, 0, out);
        }
        String toast = latestToast();
        if (toast != null) {
            out.append("toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (hidden(view)) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = "";
        if (view instanceof EditText) {
            text = "[" + ((EditText) view).getText() + "] hint=" + ((EditText) view).getHint();
        } else if (view instanceof TextView) {
            text = "\"" + ((TextView) view).getText() + "\"";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName());
            if (!id.isEmpty()) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(' ').append(text.replace('\n', ' '));
            }
            out.append('\n');
            depth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth, out);
            }
        }
    }

    /** Draws the top activity, and the newest showing dialog over it, into a PNG. */
    public void png(String path) throws IOException {
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        List<View> roots = roots();
        if (roots.size() > 1) {
            View dialog = roots.get(0);
            canvas.drawColor(Color.argb(110, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
