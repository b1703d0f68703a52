// Host stand-in: plays Android's part for the app under Robolectric: starts activities as their intents ask, keeps the
// back stack, hands results back, runs the main looper with the background work, and lets a person or a test read and
// use the screen (views, dialogs, toasts).
package cn.torverex.yj.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppDriver {

    /** One started activity, with who asked for its result. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** The time between two taps of a person; the app takes quicker ones for a double tap. */
    private static final long PACE_MS = 600;

    private final List<Entry> stack = new ArrayList<>();
    /** The app's services that run, by class name, as Android keeps one instance of each. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int serviceStartId;
    /** Media lengths found so far, by address: a device's media player reads them from the stream. */
    private static final Map<String, Integer> mediaDurations = new HashMap<>();
    /** Intents the app started that name no activity of its own (dial, share, installer), oldest first. */
    public final List<Intent> implicitIntents = new ArrayList<>();
    /** Toasts shown so far, and how many of them screen() has printed: each showing is printed once. */
    private int toasts = ShadowToast.shownToastCount();
    private int shownToasts = toasts;
    /** The system's screens that have answered already (allow, pick). */
    private final java.util.Set<Intent> answered = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    /** The page each WebView has loaded, once its onload calls have run. */
    private final Map<WebView, String> loadedPages = new IdentityHashMap<>();
    private final Map<String, String> servedPages = new java.util.HashMap<>();
    private static final Pattern ONLOAD = Pattern.compile("<body[^>]*onload=\"([^\"]*)\"");
    private static final Pattern BUTTON = Pattern.compile("<button[^>]*onclick=\"([^\"]*)\"[^>]*>([^<]*)</button>");
    private static final Pattern CALL = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)");

    /** The uptime reached so far: Robolectric sets its clock back for each test, a device's uptime only grows. */
    private static long uptimeReached;
    /** The driver of the last launch: its activities are ended when the app is launched again. */
    private static AppDriver lastDriver;

    /** The app's background tasks (Rx schedulers: requests, downloads, ffmpeg) running now. */
    private static final java.util.concurrent.atomic.AtomicInteger backgroundWork = new java.util.concurrent.atomic.AtomicInteger();

    public AppDriver() {
        if (lastDriver != null) lastDriver.close();
        lastDriver = this;
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(task -> () -> {
            backgroundWork.incrementAndGet();
            try {
                task.run();
            } finally {
                backgroundWork.decrementAndGet();
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(AppDriver::mediaInfo);
        // The device's shared storage, which the all-files access check asks about.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        long now = SystemClock.uptimeMillis();
        if (uptimeReached > now) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(uptimeReached - now + 60_000));
        }
    }

    /** Ends the latest driver's app, if one runs (the tests' runner calls it after each test). */
    public static void closeLast() {
        if (lastDriver != null) lastDriver.close();
        lastDriver = null;
    }

    /** Ends every activity still open, as when the app's process goes away. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i).controller;
            try {
                if (!c.get().isDestroyed()) {
                    if (i == stack.size() - 1) c.pause();
                    c.stop().destroy();
                }
            } catch (RuntimeException e) {
                // an activity of a finished test: its looper may be gone
            }
        }
        stack.clear();
        for (ServiceController<? extends Service> c : services.values()) {
            try {
                c.destroy();
            } catch (RuntimeException e) {
                // a service of a finished test
            }
        }
        services.clear();
        uptimeReached = Math.max(uptimeReached, android.os.SystemClock.uptimeMillis());
    }

    /** Starts the launcher activity as Android would, then runs until the app is idle. */
    public Activity start(Class<? extends Activity> launcher) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.torverex.yj.umsfront", launcher.getName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch(intent, null, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The activities in the back stack, bottom first. */
    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) list.add(e.controller.get());
        return list;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity caller, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        android.os.Parcel parcel = android.os.Parcel.obtain(); // the extras cross to the new activity as a parcel, as on a device
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(parcel);
            intent.setExtrasClassLoader(cls.getClassLoader());
        } finally {
            parcel.recycle();
        }
        Activity top = current();
        try { // the manifest's singleTask works as CLEAR_TOP with SINGLE_TOP in one task
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int i = stack.size() - 1;
            while (i >= 0 && stack.get(i).controller.get().getClass() != cls) i--;
            if (i >= 0) {
                // As Android does: the activities above it end; with SINGLE_TOP it takes the intent itself, else it ends too.
                boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
                while (stack.size() > (singleTop ? i + 1 : i)) {
                    ActivityController<? extends Activity> c = stack.remove(stack.size() - 1).controller;
                    if (c.get().isDestroyed()) continue;
                    if (c.get() == top) c.pause().stop();
                    c.destroy();
                }
                if (singleTop) {
                    ActivityController<? extends Activity> c = stack.get(i).controller;
                    c.newIntent(intent);
                    if (c.get() != top) c.restart().resume();
                    return;
                }
                top = current();
            }
        }
        if (top != null) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, caller, intent, requestCode));
        // As on a phone, the new activity's first frame (which makes its options menu) comes before the answers that
        // other threads post meanwhile: a barrier holds the queue's plain messages until that frame has run.
        android.os.MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = queue.postSyncBarrier();
        try {
            controller.setup();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(
                    org.robolectric.shadows.ShadowChoreographer.getFrameDelay().plusMillis(1));
        } finally {
            queue.removeSyncBarrier(barrier);
        }
    }

    /** Starts the activities the app asked for and closes those that finished; true when something changed. */
    private boolean pump() {
        boolean changed = false;
        Activity top = current();
        if (top != null) {
            ShadowActivity shadow = Shadows.shadowOf(top);
            // Robolectric hands the started intents back latest first: start them in the order the app asked.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null) {
                    started.add(0, next);
                } else {
                    implicitIntents.add(next.intent); // dial, share, installer: no activity of the app to start
                }
            }
            for (ShadowActivity.IntentForResult s : started) {
                launch(s.intent, top, s.requestCode);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                ShadowActivity shadow = Shadows.shadowOf(a);
                if (!a.isDestroyed()) {
                    if (wasTop) e.controller.pause();
                    e.controller.stop().destroy();
                }
                stack.remove(i);
                if (e.caller != null && e.requestCode >= 0 && !e.caller.isDestroyed()) {
                    Shadows.shadowOf(e.caller).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                changed = true;
                // A caller that starts screens and finishes on a result: start those first (next pump), as Android does.
                if (e.caller != null && e.requestCode >= 0) break;
            }
        }
        if (pumpServices()) changed = true;
        if (pumpWebViews()) changed = true;
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            changed = true;
        }
        return changed;
    }

    /** Creates and starts the services the app asked for, and ends those stopped, as Android would. */
    @SuppressWarnings("unchecked")
    private boolean pumpServices() {
        boolean changed = false;
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = intent.getComponent() == null ? null
                    : services.remove(intent.getComponent().getClassName());
            if (c != null) {
                c.destroy();
                changed = true;
            }
        }
        while ((intent = app.getNextStartedService()) != null) {
            if (intent.getComponent() == null) continue;
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                try {
                    c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("no service " + name, e);
                }
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++serviceStartId);
            changed = true;
        }
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> c = it.next();
            if (Shadows.shadowOf(c.get()).isStoppedBySelf()) {
                it.remove();
                c.destroy();
                changed = true;
            }
        }
        return changed;
    }

    /** The length of a media file or stream, as ffprobe reads it; null (the player fails) where it can't be read. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String address;
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            address = (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        Integer ms;
        synchronized (mediaDurations) {
            ms = mediaDurations.get(address);
        }
        if (ms == null) {
            try {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                        "-of", "csv=p=0", address.startsWith("file://") ? address.substring(7)
                                : address.startsWith("android.resource://") ? resourceFile(address) : address)
                        .redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (p.waitFor() != 0) return null;
                ms = (int) Math.round(Double.parseDouble(out) * 1000);
            } catch (IOException | InterruptedException | NumberFormatException e) {
                return null;
            }
            synchronized (mediaDurations) {
                mediaDurations.put(address, ms);
            }
        }
        return new ShadowMediaPlayer.MediaInfo(ms, 0);
    }

    /** A raw resource of the app (android.resource://package/id, as MediaPlayer.create names it), copied to a file. */
    private static String resourceFile(String address) throws IOException {
        int id = Integer.parseInt(address.substring(address.lastIndexOf('/') + 1));
        java.io.File file = java.io.File.createTempFile("res" + id, null);
        file.deleteOnExit();
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    /**
     * Runs the main looper and lets background work finish, until nothing has changed for a while: no background task
     * running, no activity, toast or scroll, and no message that changed what the screen shows (a screen's own timer, which posts the same screen again
     * and again, keeps nothing waiting). The app's clock runs as long as the wall clock does here.
     */
    public void settle() {
        settle(300, 8000);
    }

    public void settle(long quietMs, long maxMs) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long quietSince = start, ran = 0;
        String shown = shown();
        while (System.currentTimeMillis() - start < maxMs) {
            boolean busy = backgroundWork.get() > 0, due = !looper.isIdle();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > ran) looper.idleFor(Duration.ofMillis(elapsed - ran));
            else looper.idle();
            ran = Math.max(ran, elapsed);
            if (frame()) busy = true;
            if (pump()) busy = true;
            if (due && !busy) {
                String now = shown();
                busy = !now.equals(shown);
                shown = now;
            }
            long now = System.currentTimeMillis();
            if (busy) quietSince = now;
            else if (now - quietSince >= quietMs) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The shown views as screen() prints them. */
    private String shown() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) dump(root, 0, sb);
        return sb.toString();
    }

    /** What a display's frame does beside drawing: each shown view's scroll (a pager's page turn) takes its step; true if one moved. */
    private boolean frame() {
        boolean moved = false;
        for (View root : roots()) moved |= computeScroll(root);
        return moved;
    }

    private static boolean computeScroll(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) moved |= computeScroll(g.getChildAt(i));
        }
        return moved;
    }

    /** Lets the given time pass, on the app's clock and the wall clock that its timers run on, running what falls due. */
    public void waitMs(long ms) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (long passed = 0; passed < ms; passed += 50) {
            looper.idleFor(Duration.ofMillis(50));
            frame();
            pump();
            uptimeReached = Math.max(uptimeReached, android.os.SystemClock.uptimeMillis());
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** Runs the app as waitMs does until a shown view has the text (or id), or the latest toast has it; see waitUntil. */
    public void waitFor(String text) {
        waitUntil(() -> find(text) != null || String.valueOf(latestToast()).contains(text), "\"" + text + "\"");
    }

    /** Runs the app as waitMs does until done holds (work of other threads has shown); after a minute fails with the screen. */
    public void waitUntil(java.util.function.BooleanSupplier done, String what) {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); waitMs(50)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown within a minute: " + what + "\n" + screen());
        }
    }

    /** The dialogs now showing, latest last. */
    public List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !list.contains(d)) list.add(d);
        }
        return list;
    }

    /** The roots a person sees, the one on top last: the current activity, then its dialogs, then the pop-up windows over them. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        if (a != null) roots.add(a.getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            if (d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        try { // a PopupWindow is a window of its own, held only by the window manager
            Object global = android.view.WindowManagerGlobal.getInstance();
            Field views = global.getClass().getDeclaredField("mViews"), params = global.getClass().getDeclaredField("mParams");
            views.setAccessible(true);
            params.setAccessible(true);
            List<?> vs = new ArrayList<>((List<?>) views.get(global)), ps = new ArrayList<>((List<?>) params.get(global));
            for (int i = 0; i < vs.size() && i < ps.size(); i++) {
                View v = (View) vs.get(i);
                android.os.IBinder parent = ((android.view.WindowManager.LayoutParams) ps.get(i)).token;
                if (!v.getClass().getName().startsWith(android.widget.PopupWindow.class.getName()) || !v.isShown()) continue;
                for (int r = 0; r < roots.size(); r++) {
                    if (parent != null && parent == roots.get(r).getWindowToken()) {
                        roots.add(v);
                        popups.put(v, (android.view.WindowManager.LayoutParams) ps.get(i));
                        break;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private final Map<View, android.view.WindowManager.LayoutParams> popups = new java.util.WeakHashMap<>();

    /** Where a window lies in the screen's picture: a dialog in the middle, a pop-up where the app placed it. */
    private float[] origin(View root, View base) {
        if (root == base) return new float[]{0, 0};
        android.view.WindowManager.LayoutParams p = popups.get(root);
        if (p != null) return new float[]{p.x, p.y};
        return new float[]{Math.max(0, (base.getWidth() - root.getWidth()) / 2f), Math.max(0, (base.getHeight() - root.getHeight()) / 2f)};
    }

    public String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds a shown view by id name or by its text (exact first, then contained), top window first. */
    public View find(String key) {
        List<View> roots = roots();
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (nth.matches()) { // "iv_img#5": the fifth shown view of that id, in the screen's order (a picture without text)
            List<View> all = new ArrayList<>();
            for (View root : roots) collectById(root, nth.group(1), all);
            int n = Integer.parseInt(nth.group(2));
            return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
        }
        for (int pass = 0; pass < 3; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), key, pass);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void collectById(View v, String id, List<View> out) {
        if (!visible(v)) return;
        if (id.equals(idName(v))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectById(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Shown and at least partly on the screen (not a pager's page beside the current one). */
    private static boolean visible(View v) {
        return v.isShown() && (v.getWidth() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    private View find(View v, String key, int pass) {
        if (!visible(v)) return null;
        if (pass == 0 && key.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (pass == 1 && t.equals(key)) return v;
            if (pass == 2 && !t.isEmpty() && t.contains(key)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), key, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view: the view itself, or the nearest clickable parent, as a finger would, at a person's pace. */
    public boolean tap(String key) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PACE_MS));
        pump();
        View v = find(key);
        if (v == null) {
            Object[] button = webButtons().get(key);
            if (button == null) return false;
            submitForm((WebView) button[0], key);
            runScript((WebView) button[0], (String) button[1]);
            settle();
            return true;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) { // a link inside a text ("查看更多")
            android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
            for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(key)) {
                    span.onClick(v);
                    settle();
                    return true;
                }
            }
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) { // a list's row: the list's item click
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            target = (View) target.getParent();
        }
        if (target.isClickable()) {
            if (target.isEnabled()) target.performClick(); // a disabled button takes the finger and does nothing
        } else { // nothing clickable holds it: a finger on its middle reaches what lies there (a banner's page)
            fingerOnMiddle(v, 0);
        }
        settle();
        uptimeReached = Math.max(uptimeReached, android.os.SystemClock.uptimeMillis());
        return true;
    }

    /** A finger at these pixels of the screen's picture: down and up on the window on top there. */
    public boolean tapAt(float x, float y) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PACE_MS));
        pump();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            float[] at = origin(root, roots.get(0));
            if (x < at[0] || y < at[1] || x >= at[0] + root.getWidth() || y >= at[1] + root.getHeight()) continue;
            finger(root, x - at[0], y - at[1], 0);
            settle();
            return true;
        }
        return false;
    }

    /** A long press: the view or the nearest parent that takes one, else a finger held on it (a viewer's own gestures). */
    public boolean hold(String key) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PACE_MS));
        pump();
        View v = find(key);
        if (v == null) return false;
        View target = v;
        while (!target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (target.isLongClickable()) {
            if (target.isEnabled()) target.performLongClick();
        } else {
            fingerOnMiddle(v, android.view.ViewConfiguration.getLongPressTimeout() + 100);
        }
        settle();
        return true;
    }

    private void fingerOnMiddle(View v, long heldMs) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        finger(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, heldMs);
    }

    /** A finger put down at x, y of the window's root and lifted after heldMs on the app's clock. */
    private static void finger(View root, float x, float y, long heldMs) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + (action == android.view.MotionEvent.ACTION_UP ? heldMs : 0),
                    action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            if (action == android.view.MotionEvent.ACTION_DOWN && heldMs > 0) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs));
        }
    }

    /** A swipe that moves the list or page (the view, or the scrolling view inside or around it) by about a screen. */
    public boolean scroll(String key, boolean down) {
        View v = find(key);
        View list = v == null ? null : scrollable(v, down);
        for (View p = v; list == null && p != null && p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (p.canScrollVertically(down ? 1 : -1)) list = p;
        }
        if (list == null) return false;
        int by = (down ? 1 : -1) * list.getHeight() * 4 / 5;
        if (list instanceof android.widget.AbsListView) ((android.widget.AbsListView) list).scrollListBy(by);
        else list.scrollBy(0, by);
        settle();
        return true;
    }

    private static View scrollable(View v, boolean down) {
        if (!visible(v)) return null;
        if (v.canScrollVertically(down ? 1 : -1)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) v).getChildAt(i), down);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The system's permission request, or its page for installing unknown apps, answered "allow"; false if none is asked. */
    public boolean allow() {
        Intent asked = asked(true);
        if (asked == null) return false;
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent answer = new Intent();
        if (android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(asked.getAction())) {
            Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        } else {
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            Shadows.shadowOf(app).grantPermissions(names);
            answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]); // each granted (0)
        }
        return answer(asked, answer);
    }

    /**
     * The picker, camera or crop screen the app asked for last, answered with this file: a camera or a crop writes it
     * where the app asked (EXTRA_OUTPUT), a picker hands its address back. False if nothing is asked.
     */
    public boolean pick(java.io.File file) throws IOException {
        Intent asked = asked(false);
        if (asked == null) return false;
        android.net.Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent answer = new Intent();
        if (out != null) {
            try (java.io.OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                java.nio.file.Files.copy(file.toPath(), o);
            }
        } else {
            answer.setData(android.net.Uri.fromFile(file));
        }
        return answer(asked, answer);
    }

    /** The latest system screen the app asked for and that has not answered: a permission or settings one, or another. */
    private Intent asked(boolean permission) {
        Intent asked = null;
        for (Intent i : implicitIntents) {
            boolean isPermission = "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())
                    || android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(i.getAction());
            if (isPermission == permission && !answered.contains(i)) asked = i;
        }
        return current() == null ? null : asked;
    }

    private boolean answer(Intent asked, Intent answer) {
        answered.add(asked);
        Shadows.shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, answer);
        settle();
        return true;
    }

    public boolean type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) return false;
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
        return true;
    }

    /** The back key: pressed on the top dialog (its key listener first) if one shows, else goes to the activity. */
    public void back() {
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) {
            Dialog top = ds.get(ds.size() - 1);
            long now = SystemClock.uptimeMillis();
            top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    public CharSequence latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: each shown view with an id or a text, indented by depth. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName());
        if (stack.size() > 1) {
            sb.append("  (back:");
            for (int i = stack.size() - 2; i >= 0; i--) sb.append(' ').append(stack.get(i).controller.get().getClass().getSimpleName());
            sb.append(')');
        }
        sb.append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) sb.append(popups.containsKey(roots.get(i)) ? "-- pop-up\n" : "-- dialog\n");
            dump(roots.get(i), 0, sb);
        }
        for (String text : webButtons().keySet()) sb.append("web button \"").append(text).append("\"\n");
        if (ShadowToast.shownToastCount() != shownToasts) sb.append("toast: ").append(latestToast()).append('\n');
        shownToasts = ShadowToast.shownToastCount();
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (!visible(v)) return;
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                t = "hint:" + ((EditText) v).getHint();
            }
            text = t.toString().replace('\n', ' ');
        }
        if (id != null || (text != null && !text.isEmpty())) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" [checked]");
            if (v.isSelected()) sb.append(" [selected]");
            if (!v.isEnabled()) sb.append(" [disabled]");
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /*
     * WebView stand-in: Robolectric's WebView runs no script. A page of the app's own assets that talks to a JavaScript
     * bridge does so through plain calls in its body's onload and its buttons' onclick attributes; these are made here,
     * on the bridge object the app registered, when the page loads and when a person taps the button's text.
     */
    private List<WebView> webViews() {
        List<WebView> list = new ArrayList<>();
        for (View root : roots()) collectWebViews(root, list);
        Activity a = current();
        for (Class<?> c = a == null ? null : a.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (WebView.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        WebView w = (WebView) field.get(a);
                        if (w != null && !list.contains(w)) list.add(w);
                    } catch (ReflectiveOperationException | RuntimeException ignored) {
                        // not readable: not a page a person can reach either
                    }
                }
            }
        }
        return list;
    }

    private void collectWebViews(View v, List<WebView> list) {
        if (v instanceof WebView) list.add((WebView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWebViews(g.getChildAt(i), list);
        }
    }

    private String page(WebView w) {
        String url = Shadows.shadowOf(w).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        if (url != null && url.startsWith("http://127.0.0.1:")) { // a page of the backend replacement (the word game)
            return servedPages.computeIfAbsent(url, u -> {
                try (InputStream in = new java.net.URL(u).openStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    return "";
                }
            });
        }
        if (url == null || !url.startsWith(prefix)) return null;
        try (InputStream in = w.getContext().getAssets().open(url.substring(prefix.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private boolean pumpWebViews() {
        boolean changed = false;
        for (WebView w : webViews()) {
            String url = Shadows.shadowOf(w).getLastLoadedUrl();
            if (url == null || url.equals(loadedPages.get(w))) continue;
            loadedPages.put(w, url);
            String html = page(w);
            Matcher m = html == null ? null : ONLOAD.matcher(html);
            if (m != null && m.find()) {
                runScript(w, m.group(1));
                changed = true;
            }
        }
        return changed;
    }

    /** The buttons of the pages now loaded, by their text, with the call each makes. */
    private Map<String, Object[]> webButtons() {
        Map<String, Object[]> buttons = new java.util.LinkedHashMap<>();
        List<WebView> shown = new ArrayList<>();
        for (View root : roots()) collectWebViews(root, shown);
        for (WebView w : shown) {
            if (!visible(w)) continue;
            String html = page(w);
            if (html == null) continue;
            Matcher m = BUTTON.matcher(html);
            while (m.find()) buttons.put(m.group(2).trim(), new Object[]{w, m.group(1)});
        }
        return buttons;
    }

    /** A button inside a post form sends the form's hidden fields to its action first, as the page's submit would. */
    private void submitForm(WebView w, String button) {
        String html = page(w);
        Matcher f = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">(.*?)</form>", Pattern.DOTALL).matcher(html == null ? "" : html);
        while (f.find()) {
            if (!f.group(2).contains(">" + button + "</button>")) continue;
            StringBuilder body = new StringBuilder();
            Matcher in = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(f.group(2));
            while (in.find()) body.append(body.length() == 0 ? "" : "&").append(in.group(1)).append('=').append(in.group(2));
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                        new java.net.URL(Shadows.shadowOf(w).getLastLoadedUrl()), f.group(1)).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
                c.getInputStream().readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void runScript(WebView w, String script) {
        Matcher m = CALL.matcher(script.replace("&quot;", "\"").trim());
        if (!m.matches()) return;
        Object bridge = Shadows.shadowOf(w).getJavascriptInterface(m.group(1));
        if (bridge == null) return;
        List<String> args = new ArrayList<>();
        Matcher arg = Pattern.compile("'[^']*'|[^,\\s][^,]*").matcher(m.group(3)); // a quoted argument may hold commas
        while (arg.find()) args.add(arg.group().trim());
        for (Method method : bridge.getClass().getMethods()) {
            if (!method.getName().equals(m.group(2)) || method.getParameterCount() != args.size()) continue;
            Object[] values = new Object[args.size()];
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < values.length; i++) {
                String a = args.get(i);
                if (types[i] == int.class) values[i] = Integer.parseInt(a);
                else values[i] = a.replaceAll("^'(.*)'$", "$1");
            }
            try {
                method.setAccessible(true); // the bridge may be a private class; the page reaches its public methods
                method.invoke(bridge, values);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
    }

    /** Saves a picture of the screen, dialogs drawn over the activity. */
    public void savePng(String path) throws IOException {
        List<View> roots = roots();
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (int i = 1; i < roots.size(); i++) {
            View d = roots.get(i);
            if (!popups.containsKey(d)) canvas.drawColor(0x66000000);
            canvas.save();
            float[] at = origin(d, base);
            canvas.translate(at[0], at[1]);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
