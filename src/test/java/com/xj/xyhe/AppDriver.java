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
    /** Toasts shown before the last dump; a toast is printed in one dump only. */
    private int toastsDumped;

    public Activity start(Class<? extends Activity> activity) {
        return start(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Starts the main screen and, once the start's replies are in, closes what shows over it. */
    public Activity startMain() {
        start(com.xj.xyhe.view.MainActivity.class);
        pause(1000);
        closeDialogs();
        return top();
    }

    /** Closes the showing dialogs newest first, as a user does: pop-ups by 关闭, the seconds-kill guide by 知道了. */
    public void closeDialogs() {
        for (List<View> roots = roots(); roots.size() > 1; roots = roots()) {
            View close = findShown(roots.get(0), view -> view.getId() == R.id.ivClose || view.getId() == R.id.ivSure);
            if (close == null) {
                return;
            }
            tap(close);
            pause(300);
        }
    }

    /** The banner image of a showing pop-up, not the seconds-kill list's images under it. */
    public View popUpBanner() {
        return find(view -> view.getId() == R.id.ivImg && view.getRootView() != top().getWindow().getDecorView());
    }

    /** Waits for the pop-ups a logged-in user's home visit brings (two banners, the member tip) and closes them. */
    public void closePopUps() {
        waitFor(() -> popUpBanner() != null);
        closeDialogs();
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

    /** Moves the views' own animations and scrolls on to the clock's time, as the device's drawing of a frame does. */
    private static void runAnimations(View view) {
        view.computeScroll();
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

    /** A finger's tap on the view: a touch down and up at its centre, to whatever takes it there. */
    public void tap(View view) {
        touch(view, 0);
    }

    /** A finger held on the view, for longer than a long press takes. */
    public void hold(View view) {
        touch(view, android.view.ViewConfiguration.getLongPressTimeout() + android.view.ViewConfiguration.getTapTimeout() + 100);
    }

    private void touch(View view, long holdMillis) {
        float[] point = reach(view);
        android.view.Window.Callback window = windowOf(view);
        long time = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The touch belongs to the nearest view around it that takes taps (its row, say); with none,
        // to nothing or to a view around it.
        View taker = touchTaker(view.getRootView());
        View expected = view;
        while (!expected.isClickable() && !expected.isLongClickable() && expected.getParent() instanceof View) {
            expected = (View) expected.getParent();
        }
        boolean mine = expected.isClickable() || expected.isLongClickable() ? taker == expected
                : taker == null || (taker instanceof ViewGroup && isAncestor((ViewGroup) taker, view));
        if (!mine) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_CANCEL, point[0], point[1], 0));
            settle();
            throw new AssertionError("the touch on " + name(view) + " goes to " + (taker == null ? "nothing" : name(taker) + ", which lies over it") + "\n" + dump());
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMillis));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + holdMillis, android.view.MotionEvent.ACTION_UP, point[0], point[1], 0));
        settle();
    }

    /**
     * What a finger needs before it touches the view: the view scrolled on screen by its scrolling
     * parents, with a size, inside its window, and that window not covered by a dialog. Returns
     * the centre of its shown part in its window.
     */
    private float[] reach(View view) {
        if (view == null) {
            throw new AssertionError("no such shown view\n" + dump());
        }
        settle();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name(view) + " has no size\n" + dump());
        }
        if (!view.isAttachedToWindow()) {
            throw new AssertionError(name(view) + " is no longer on the screen\n" + dump());
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect();
        View root = view.getRootView();
        // A user waits for a moving page (a pager's swipe, say) to come to rest.
        int[] was = {-1, -1};
        int[] at = new int[2];
        for (int frame = 0, still = 0; frame < 90 && still < 3; frame++) {
            settle();
            view.getLocationInWindow(at);
            still = at[0] == was[0] && at[1] == was[1] && inWindow(view, shown) && pagersAtRest(view) ? still + 1 : 0;
            was = at.clone();
        }
        if (!inWindow(view, shown)) {
            throw new AssertionError(name(view) + " can't be brought inside the window: it lies at " + at[0] + "," + at[1]
                    + " (" + view.getWidth() + "x" + view.getHeight() + ") in a window of " + root.getWidth() + "x" + root.getHeight() + "\n" + dump());
        }
        // A user waits for a loading dialog (one with nothing to tap) to close.
        List<View> roots = roots();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !roots.isEmpty()
                && roots.get(0) != root && findShown(roots.get(0), View::isClickable) == null; roots = roots()) {
            pause(20);
        }
        if (roots.isEmpty() || roots.get(0) != root) {
            throw new AssertionError(name(view) + " lies under a showing dialog\n" + dump());
        }
        return new float[] {shown.exactCenterX(), shown.exactCenterY()};
    }

    /** Every pager around the view shows a whole page, not one on its way. */
    private static boolean pagersAtRest(View view) {
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof androidx.viewpager.widget.ViewPager) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) parent;
                if (pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isAncestor(ViewGroup group, View view) {
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    /** Whether part of the view shows inside its window; that part goes into shown. */
    private static boolean inWindow(View view, android.graphics.Rect shown) {
        View root = view.getRootView();
        return view.getGlobalVisibleRect(shown) && shown.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    /** The window (the showing dialog or the top activity) whose root holds the view. */
    private android.view.Window.Callback windowOf(View view) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == view.getRootView()) {
                return dialog;
            }
        }
        return top();
    }

    /** The view that took the touch going on: the end of the chain of touch targets from the root. */
    private static View touchTaker(View root) {
        View taker = null;
        View view = root;
        while (view instanceof ViewGroup) {
            Object target = field(ViewGroup.class, view, "mFirstTouchTarget");
            if (target == null) {
                break;
            }
            view = (View) field(target.getClass(), target, "child");
            taker = view;
        }
        return taker;
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String name(View view) {
        String id = idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text;
    }

    private static String idName(View view) {
        if (view.getId() > 0) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Scrolls the shown list with this id name, row by row as a user swipes, until a row shows
     * this text; returns that view, or null when no row does.
     */
    public View scrollToText(String listIdName, String text) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(listIdName);
        for (int position = 0; list != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            settle();
            View found = findText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps row position of the shown list with this id name. */
    public void tapRow(String listIdName, int position) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(listIdName);
        if (list == null || list.getAdapter() == null || position >= list.getAdapter().getItemCount()) {
            throw new AssertionError("no shown list " + listIdName + " with a row " + position + "\n" + dump());
        }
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
        reach(view);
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
        if (ShadowToast.shownToastCount() > toastsDumped) {
            out.append("toast: ").append(latestToast()).append('\n');
        }
        toastsDumped = ShadowToast.shownToastCount();
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (hidden(view)) {
            return;
        }
        String id = idName(view);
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
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                out.append(" (no size)");
            } else if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
                out.append(" (outside the window)");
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
