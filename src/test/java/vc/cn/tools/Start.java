package vc.cn.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import stubserver.StubServer;

/**
 * The app's start; not a test of the suite (its name matches no Surefire pattern). Run:
 *   mvn -q test-compile exec:java -Dexec.mainClass=vc.cn.tools.Start
 * Starts the stand-in server on a free port of 127.0.0.1, points the app at it, starts the manifest's launcher
 * activity under Robolectric, then reads a person's actions from standard input, one a line, and prints the
 * screen after each:
 *   tap ID [N | X Y] | tap "TEXT" [N] | type ID TEXT | row LISTID POSITION | swipe PAGERID [left|right] | drag ID [up|down|left|right] | menu ID | back
 *   pick FILE | page ID TEXT | link ID TEXT | form ID TEXT | push JSON | assistant CHATID JSON
 *   idle | show
 *   png FILE | quit
 *   open CLASS [key=text key:int=1 key:long=1 key:bool=true ...]
 * What the phone has beside the app stands in here too: another app's answer for a picture (pick), the push service's
 * notification (push), the backend's assistant in the chat (assistant), the web page's buttons, links and form (page, link,
 * form; no page is rendered), the calendar provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) throws Exception {
        System.out.println("stand-in server: " + backend().baseUrl());
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static StubServer server;

    /**
     * The stand-in server on a free port of 127.0.0.1, started once, and the app pointed at it. Tests call it
     * in @BeforeClass, before vc.cn.model.AmayaUrls loads and reads the setting.
     */
    public static synchronized StubServer backend() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
            System.setProperty("vc.server.vc", server.baseUrl());
            System.setProperty("vc.server.sso", server.baseUrl());
        }
        return server;
    }

    /** For tests: the launcher activity started as a phone starts it, then each command as the start reads it. */
    public static Start launch() throws ReflectiveOperationException {
        freshStatics();
        Start s = new Start();
        s.app = RuntimeEnvironment.getApplication();
        phone();
        hold(true);
        try {
            s.start(s.launcher(), -1);
            s.settle();
        } finally {
            hold(false);
        }
        return s;
    }

    /**
     * A new phone is a new process, but Robolectric keeps the app's statics from the test before: the one loading dialog
     * (BaseActivity's, and UIUtil's hold on it), ButterKnife's click debouncer, whose re-enable was queued on that test's looper,
     * the link handler SchemeService, which holds that test's activity, and the event bus's poster to the main thread, which
     * waits for its message on that looper (an answer that came as the test ended) and until then queues every event for the
     * main thread.
     */
    static void freshStatics() throws ReflectiveOperationException {
        Object[][] fields = {{vc.cn.activity.BaseActivity.class, "customDialog", null}, {vc.cn.util.UIUtil.class, "loading", null},
                {butterknife.internal.DebouncingOnClickListener.class, "enabled", true},
                {vc.cn.util.scheme.SchemeService.class, "instance", null}};
        for (Object[] f : fields) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
        java.lang.reflect.Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Object p = poster.get(EventBus.getDefault());
        java.lang.reflect.Constructor<?> fresh = p.getClass().getDeclaredConstructor(EventBus.class, Looper.class, int.class);
        fresh.setAccessible(true);
        poster.set(EventBus.getDefault(), fresh.newInstance(EventBus.getDefault(), Looper.getMainLooper(), 10));
    }

    /** The phone's own parts the app uses and Robolectric lacks: the calendar provider, with the owner's calendar. */
    static void phone() {
        PhoneCalendar.tables.clear();
        ContentValues owner = new ContentValues();
        owner.put("name", "owner");
        owner.put("account_name", "owner@phone");
        PhoneCalendar.tables.computeIfAbsent("/calendars", k -> new ArrayList<>()).add(owner);
        Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
    }

    /** The phone's calendar (CalendarContract's provider): keeps the rows inserted, per table, and prints each event written. */
    public static class PhoneCalendar extends ContentProvider {
        public static final Map<String, List<ContentValues>> tables = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            List<ContentValues> t = tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
            t.add(v);
            if (uri.getPath().equals("/events")) {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US);
                System.out.println("calendar event: " + v.getAsString("title") + ", at " + v.getAsString("eventLocation") + ", "
                        + f.format(v.getAsLong("dtstart")) + " to " + f.format(v.getAsLong("dtend")));
            }
            return ContentUris.withAppendedId(uri, t.size());
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "name", "ACCOUNT_NAME"});
            List<ContentValues> t = tables.getOrDefault(uri.getPath(), new ArrayList<>());
            for (int i = 0; i < t.size(); i++) c.addRow(new Object[]{i + 1, t.get(i).getAsString("name"), t.get(i).getAsString("account_name")});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Does one command, as typed after the start, and answers the screen that follows. */
    public String does(String line) throws Exception {
        step(line);
        return screen();
    }

    /** For tests: opens an activity with the intent its caller builds (extras open can't type) and answers the screen. */
    public String open(Intent intent) {
        hold(true);
        try {
            start(intent, -1);
            settle();
        } finally {
            hold(false);
        }
        return screen();
    }

    /** For tests: ends the activities left open, the one in front first (they stay registered on static event buses). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i).c;
            if (i == stack.size() && !c.get().isFinishing()) c.pause().stop();
            c.destroy();
        }
    }

    /** A command and what follows on the main thread; the server's answers wait meanwhile (but not in idle). */
    void step(String line) throws Exception {
        boolean idle = line.trim().equals("idle");
        if (!idle) hold(true);
        try {
            act(line);
            settle();
        } finally {
            if (!idle) hold(false);
        }
    }

    /** Holds (or lets go) the stand-in server's answers: StubServer.gate. */
    static void hold(boolean on) {
        if (server == null) return;
        if (on) server.gate.writeLock().lock();
        else server.gate.writeLock().unlock();
    }

    Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return main.setClassName(app.getPackageName(), app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
    }

    /** An activity on the back stack; request is the intent it was started with for a result, else null. */
    static class Entry {
        final ActivityController<? extends Activity> c;
        final Intent request;
        Entry(ActivityController<? extends Activity> c, Intent request) { this.c = c; this.request = request; }
    }

    /** A window on the screen: the activity's, a dialog's or a popup's. */
    static class Win {
        final String label;
        final View root;
        Win(String label, View root) { this.label = label; this.root = root; }
    }

    final List<Entry> stack = new ArrayList<>();
    Application app;
    Activity last; // any activity built here: all share the log of started activities
    int toasts;
    Activity asker; // the activity waiting for another app's answer (pick), and the intent it asked with
    Intent asked;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        phone();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = null;
        do {
            try {
                if (line != null) step(line);
                else {
                    hold(true);
                    try {
                        start(launcher(), -1);
                        settle();
                    } finally {
                        hold(false);
                    }
                }
            } catch (Throwable t) {
                System.out.println("! " + t);
                if (!t.getStackTrace()[0].getClassName().equals(Start.class.getName())) { // the app's fault, not a mistyped command
                    Throwable root = t;
                    while (root.getCause() != null) root = root.getCause();
                    if (root != t) System.out.println("! caused by " + root);
                    StackTraceElement[] st = root.getStackTrace();
                    for (int i = 0; i < Math.min(6, st.length); i++) System.out.println("!   at " + st[i]);
                }
            }
            show();
        } while ((line = next(in)) != null);
    }

    /**
     * The backend's assistant (小助手, chat id vc_cn_6941) sends the user with that chat id a message carrying the JSON's
     * attributes, through the chat stand-in, whoever is signed in; its text is the card's title, else its name.
     */
    static void assistant(String to, String json) throws Exception {
        org.json.JSONObject a = new org.json.JSONObject(json);
        EMChatManager chat = EMChatManager.getInstance();
        String me = chat.getCurrentUser();
        EMCallBack none = new EMCallBack() {
            @Override public void onSuccess() {}
            @Override public void onError(int code, String message) { System.out.println("chat: " + message); }
            @Override public void onProgress(int progress, String status) {}
        };
        chat.login("vc_cn_6941", "", none);
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
        m.addBody(new TextMessageBody(a.optString("title", a.optString("name"))));
        m.setReceipt(to);
        for (java.util.Iterator<String> k = a.keys(); k.hasNext(); ) {
            String n = k.next();
            Object v = a.get(n);
            if (v instanceof Boolean) m.setAttribute(n, (Boolean) v);
            else if (v instanceof Integer) m.setAttribute(n, (Integer) v);
            else if (v instanceof org.json.JSONObject) m.setAttribute(n, (org.json.JSONObject) v);
            else m.setAttribute(n, String.valueOf(v));
        }
        chat.sendMessage(m, none);
        if (me == null) chat.logout();
        else chat.login(me, "", none); // back to the phone's user, who gets the message now if it is theirs
    }

    /** The next command, echoed; null at the end of the input or on quit. */
    static String next(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("quit")) return null;
            if (!line.isEmpty()) {
                System.out.println("> " + line);
                return line;
            }
        }
        return null;
    }

    void act(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap": { // as a finger: the touch goes to the first clickable view from there up; a disabled one takes it and does nothing
                String t = line.trim().substring(3).trim();
                Matcher quoted = Pattern.compile("\"(.*)\"(?:\\s+(\\d+))?").matcher(t);
                boolean byText = quoted.matches();
                String[] a = t.split("\\s+");
                if (!byText && a.length > 2) { // a point of the view, X, Y pixels from its top-left: it and the views inside take the touch
                    View v = view(a[0]);
                    float x = Float.parseFloat(a[1]), y = Float.parseFloat(a[2]);
                    long at = SystemClock.uptimeMillis();
                    v.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
                    int[] on = new int[2];
                    v.getLocationInWindow(on);
                    System.out.println("(#" + a[0] + " is " + v.getWidth() + "x" + v.getHeight() + " px, its top-left at " + on[0] + "," + on[1] + " of the screen)");
                    break;
                }
                View v = byText ? text(quoted.group(1), quoted.group(2) == null ? 0 : Integer.parseInt(quoted.group(2)))
                        : view(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 0);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v.isClickable() && v.isEnabled()) v.performClick();
                else System.out.println("(nothing happens: " + t + " takes no tap)");
                break;
            }
            case "type": {
                TextView t = (TextView) view(w[1]);
                t.requestFocus();
                t.setText(w.length > 2 ? w[2] : "");
                if (t instanceof EditText) ((EditText) t).setSelection(t.length());
                break;
            }
            case "row": {
                AdapterView<?> a = adapterView(view(w[1]));
                int p = Integer.parseInt(w[2]);
                int rows = a.getAdapter().getCount();
                if (p >= rows) throw new IllegalArgumentException("#" + w[1] + " has " + rows + " rows (0 to " + (rows - 1) + "): no row " + p);
                View v = a.getChildAt(p - a.getFirstVisiblePosition());
                if (v == null) v = a.getAdapter().getView(p, null, a);
                a.performItemClick(v, p, a.getItemIdAtPosition(p));
                break;
            }
            case "swipe": { // a page of a ViewPager: left shows the next, right the one before
                ViewPager pager = (ViewPager) view(w[1]);
                pager.setCurrentItem(pager.getCurrentItem() + (w.length > 2 && w[2].equals("right") ? -1 : 1));
                break;
            }
            case "drag": { // a finger drags a view from its middle by half its size: a pull-to-refresh list down (refresh)
                // or up (scroll on, at its end load more), a swipe row left to open it
                View v = view(w[1]);
                String d = w.length > 2 ? w[2] : "up";
                float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
                float dx = d.equals("left") ? -x / 8 : d.equals("right") ? x / 8 : 0, dy = d.equals("up") ? -y / 8 : d.equals("down") ? y / 8 : 0;
                long t = SystemClock.uptimeMillis();
                for (int i = 0; i <= 8; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x + i * dx, y + i * dy, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x + 8 * dx, y + 8 * dy, 0));
                break;
            }
            case "menu": top().onOptionsItemSelected(menuItem(id(w[1]))); break;
            case "back": {
                View root = windows().get(0).root; // the window in front takes the key: dialog, popup or activity
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "pick": pick(new File(w[1])); break;
            case "page": ((BridgeWebView) view(w[1])).onPageMessage("", w.length > 2 ? w[2] : "", ""); break; // as the page's button script sends it
            case "link": link((WebView) view(w[1]), w.length > 2 ? w[2] : ""); break;
            case "form": form((WebView) view(w[1]), w.length > 2 ? w[2] : ""); break;
            case "push": { // the person taps a notification carrying that message
                UMessage m = new UMessage();
                m.custom = line.trim().substring(4).trim();
                PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, m);
                break;
            }
            case "assistant": assistant(w[1], line.substring(line.indexOf('{'))); break;
            case "idle": idle(); break;
            case "open": open(line.split("\\s+")); break;
            case "png": System.out.println("png: " + png(new File(w[1])).getAbsolutePath()); break;
            case "show": break;
            default:
                System.out.println("commands: tap ID [N | X Y] | tap \"TEXT\" [N] | type ID TEXT | row LISTID POSITION | swipe PAGERID [left|right]"
                        + " | drag ID [up|down|left|right] | menu ID | back | pick FILE | page ID TEXT | link ID TEXT | form ID TEXT | push JSON | assistant CHATID JSON | idle"
                        + " | open CLASS [key=text key:int=1 key:long=1 key:bool=true] | png FILE | show | quit");
        }
    }

    // ---- the back stack

    public Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity: the app is closed (open CLASS starts one)");
        return stack.get(stack.size() - 1).c.get();
    }

    /** Builds the activity an intent names and puts it on top; intents for other apps are only reported. */
    void start(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            boolean waits = requestCode >= 0 && !stack.isEmpty();
            System.out.println("(leaves the app" + (waits ? " for an answer, pick FILE: " : ": ") + intent + ")");
            if (waits) {
                asker = top();
                asked = intent;
            }
            return;
        }
        if (singleTask(cn)) for (int i = stack.size() - 1; i >= 0; i--) { // one there already: those above it end, it takes the intent
            if (stack.get(i).c.get().getClass() != cls) continue;
            // the one in front pauses first (the target itself when it is in front), stops once the target is back
            Entry front = stack.get(stack.size() - 1);
            front.c.pause();
            if (i == stack.size() - 1) front.c.newIntent(intent).resume();
            else stack.get(i).c.newIntent(intent).restart().resume();
            if (i < stack.size() - 1) front.c.stop();
            while (stack.size() > i + 1) stack.remove(stack.size() - 1).c.destroy();
            return;
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.c.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        last = c.get();
        try {
            c.setup();
        } catch (RuntimeException e) {
            if (below != null) below.c.resume();
            throw e;
        }
        stack.add(new Entry(c, requestCode >= 0 ? intent : null));
        if (below != null) below.c.stop();
    }

    boolean singleTask(ComponentName cn) {
        try {
            return app.getPackageManager().getActivityInfo(cn, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Builds the activities the app started and pops those that finished, handing results down; answers whether it did. */
    boolean follow() {
        boolean changed = false;
        for (boolean again = true; again; changed |= again) {
            again = false;
            // the application context's starts land in the same log (ShadowInstrumentation)
            // the log answers the latest start first: build them in the order they were started
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; last != null && (r = shadowOf(last).getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
            for (ShadowActivity.IntentForResult r : started) {
                start(r.intent, r.requestCode);
                again = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                Activity a = e.c.get();
                if (!a.isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                again = true;
                if (wasTop) {
                    e.c.pause();
                    if (i > 0) {
                        Entry b = stack.get(i - 1);
                        b.c.restart();
                        if (e.request != null) {
                            shadowOf(b.c.get()).receiveResult(e.request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        }
                        b.c.resume();
                    }
                    e.c.stop();
                }
                e.c.destroy();
                break;
            }
        }
        return changed;
    }

    void open(String[] w) {
        String pkg = app.getPackageName(), n = w[1];
        if (n.startsWith(".")) n = pkg + n;
        else if (!n.contains(".")) n = pkg + ".activity." + n;
        Intent in = new Intent().setClassName(pkg, n);
        for (int k = 2; k < w.length; k++) {
            int eq = w[k].indexOf('=');
            String key = w[k].substring(0, eq), v = w[k].substring(eq + 1);
            if (key.endsWith(":int")) in.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(v));
            else if (key.endsWith(":long")) in.putExtra(key.substring(0, key.length() - 5), Long.parseLong(v));
            else if (key.endsWith(":bool")) in.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(v));
            else in.putExtra(key, v);
        }
        start(in, -1);
    }

    // ---- the other apps and the web

    /**
     * The app the activity waits on answers for the picture in file: the gallery (PICK, GET_CONTENT) with its Uri, the camera
     * and the crop with the bitmap in "data", or, where they were given an output Uri, with the picture written there.
     */
    void pick(File file) throws IOException {
        if (asked == null) throw new IllegalStateException("no activity waits for a picture");
        Intent result = new Intent(), q = asked;
        Uri out = q.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (Intent.ACTION_PICK.equals(q.getAction()) || Intent.ACTION_GET_CONTENT.equals(q.getAction())) {
            result.setData(Uri.fromFile(file));
        } else if (out == null) {
            result.putExtra("data", BitmapFactory.decodeFile(file.getPath()));
        } else if (!file.getCanonicalFile().equals(new File(String.valueOf(out.getPath())).getCanonicalFile())) {
            try (java.io.OutputStream o = app.getContentResolver().openOutputStream(out)) {
                o.write(java.nio.file.Files.readAllBytes(file.toPath()));
            }
        }
        Activity a = asker;
        asker = null;
        asked = null;
        shadowOf(a).receiveResult(q, Activity.RESULT_OK, result);
    }

    /** A tap on the link showing text in the web view's page (read from the server; no page runs here): the page it opens loads. */
    void link(WebView v, String text) throws IOException {
        String url = v.getUrl();
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">(.*?)</a>").matcher(get(url));
        while (m.find()) {
            if (!unescape(m.group(2)).equals(text)) continue;
            String to = URI.create(url).resolve(unescape(m.group(1))).toString();
            if (v.getWebViewClient() == null || !v.getWebViewClient().shouldOverrideUrlLoading(v, to)) {
                v.loadUrl(to);
                get(to);
            }
            return;
        }
        throw new IllegalArgumentException("no link \"" + text + "\" in " + url);
    }

    /** TEXT typed into the field of the page's form and its button pressed: the form is sent, the page it answers loads. */
    void form(WebView v, String text) throws IOException {
        String url = v.getUrl(), html = get(url);
        Matcher f = Pattern.compile("<form [^>]*action=\"([^\"]*)\"").matcher(html), field = Pattern.compile("<textarea name=\"([^\"]*)\"").matcher(html);
        if (!f.find() || !field.find()) throw new IllegalArgumentException("no form in " + url);
        String to = URI.create(url).resolve(unescape(f.group(1))).toString();
        post(to, field.group(1) + "=" + java.net.URLEncoder.encode(text, StandardCharsets.UTF_8));
        v.loadUrl(to);
    }

    /** A page from the server, fetched with its answers let through. */
    static String get(String url) throws IOException {
        return post(url, null);
    }

    /** The same, sent as a form when one is given. */
    static String post(String url, String form) throws IOException {
        hold(false);
        try {
            java.net.URLConnection c = new java.net.URL(url).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            hold(true);
        }
    }

    static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    // ---- time

    static ShadowLooper looper() { return shadowOf(Looper.getMainLooper()); }

    /** Runs what is due on the main thread now and follows the activity changes that follow. */
    void settle() {
        hold(true);
        try {
            for (int i = 0; i < 20; i++) {
                looper().idle();
                follow();
                if (looper().isIdle()) break;
            }
        } finally {
            hold(false);
        }
        draw();
    }

    /** Nothing is drawn here, so a pager's smooth scroll (ended by computeScroll in draw) is ended at once. */
    void draw() {
        if (!stack.isEmpty()) for (Win w : windows()) endScrolls(w.root);
    }

    static void endScrolls(View v) {
        if (v instanceof ViewPager) {
            try {
                java.lang.reflect.Field f = ViewPager.class.getDeclaredField("mScroller");
                f.setAccessible(true);
                android.widget.Scroller s = (android.widget.Scroller) f.get(v);
                if (s != null && !s.isFinished()) {
                    s.abortAnimation();
                    v.scrollTo(s.getCurrX(), s.getCurrY());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            v.computeScroll();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) endScrolls(((ViewGroup) v).getChildAt(i));
    }

    /**
     * Requests under way, whichever way the app sent them: a thread that runs the app's code or a network call, a pool's
     * thread between taking a task and going back for the next, a thread just started, and tasks still queued in the
     * pools the app's requests go through (AsyncTask's, AmayaVolley's, AmayaModel's). The start's own threads don't count.
     */
    static boolean asyncBusy() {
        if (busy(AsyncTask.THREAD_POOL_EXECUTOR) || busy(pool("vc.cn.model.AmayaVolley")) || busy(pool("vc.cn.model.AmayaModel"))) return true;
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() != Thread.currentThread() && working(e.getKey(), e.getValue())) return true;
        }
        return false;
    }

    /** Whether the thread with that stack (its innermost call first) works for the app. */
    static boolean working(Thread t, StackTraceElement[] stack) {
        if (stack.length == 0) return !t.isDaemon(); // started, not yet running
        boolean app = false;
        for (StackTraceElement f : stack) {
            String c = f.getClassName();
            if (c.equals(Start.class.getName())) return false;
            if (c.equals(ThreadPoolExecutor.class.getName()) && f.getMethodName().equals("getTask")) return false; // waits for a task
            if (c.equals(ThreadPoolExecutor.class.getName()) && f.getMethodName().equals("runWorker")) return true;
            app |= c.startsWith("vc.cn.") || c.startsWith("sun.net.www.protocol.http.");
        }
        return app;
    }

    static Object pool(String cls) {
        try {
            java.lang.reflect.Field f = Class.forName(cls).getDeclaredField("executor");
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static boolean busy(Object e) {
        return e instanceof ThreadPoolExecutor && (((ThreadPoolExecutor) e).getActiveCount() > 0 || !((ThreadPoolExecutor) e).getQueue().isEmpty());
    }

    /**
     * Lets time pass until the app is idle: every request under way answered and what the answers started done (a task
     * handed to a waiting pool thread shows once that thread runs: a last look 100 ms on), animations and timers run, the
     * clock moved on by at most 10 s (repeating timers would never end); bounded by 20 s of real time.
     */
    void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000, calm = 0, moved = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = follow() || asyncBusy(); // a screen started (by a timer too) or closed; then what its threads posted is seen below
            if (!looper().isIdle()) {
                settle();
                calm = 0;
            } else if (busy) {
                calm = 0;
                Thread.sleep(10);
            } else if (calm == 0) {
                calm = System.currentTimeMillis();
                Thread.sleep(10);
            } else if (System.currentTimeMillis() - calm < 100) {
                Thread.sleep(10);
            } else {
                Duration next = looper().getNextScheduledTaskTime();
                long step = Math.max(100, next.toMillis() - SystemClock.uptimeMillis());
                if (next.isZero() || moved + step > 10000) break;
                looper().idleFor(step, TimeUnit.MILLISECONDS);
                moved += step;
                calm = 0;
                draw();
            }
        }
    }

    // ---- windows and views

    /** Whether a window made with context c shows over activity a (those of activities below are hidden). */
    static boolean mine(Context c, Activity a) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c == a || !(c instanceof Activity);
    }

    /** The top activity's windows, the one in front first. */
    List<Win> windows() {
        Activity a = top();
        List<Win> ws = new ArrayList<>();
        PopupWindow pw = shadowOf(app).getLatestPopupWindow();
        if (pw != null && pw.isShowing() && mine(pw.getContentView().getContext(), a)) {
            ws.add(new Win("popup " + pw.getClass().getName(), pw.getContentView().getRootView()));
        }
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; i >= 0; i--) {
            Dialog d = ds.get(i);
            View root = d.getWindow().getDecorView();
            if (!d.isShowing() || !mine(d.getContext(), a)) continue;
            boolean seen = false;
            for (Win w : ws) seen |= w.root == root;
            if (!seen) ws.add(new Win("dialog " + dialogName(d, a), root));
        }
        ws.add(new Win(null, a.getWindow().getDecorView()));
        return ws;
    }

    static String dialogName(Dialog d, Activity a) {
        if (a instanceof FragmentActivity) {
            List<Fragment> fs = new ArrayList<>();
            List<Fragment> top = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
            if (top != null) fs.addAll(top);
            for (int i = 0; i < fs.size(); i++) {
                Fragment f = fs.get(i);
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f.getClass().getName();
                if (f != null && f.isAdded() && f.getChildFragmentManager().getFragments() != null) {
                    fs.addAll(f.getChildFragmentManager().getFragments());
                }
            }
        }
        return d.getClass().getName();
    }

    int id(String name) {
        boolean android = name.startsWith("android:");
        String n = android ? name.substring(8) : name;
        int id = android ? 0 : app.getResources().getIdentifier(n, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(n, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        return id;
    }

    /** The item with that id in the shown bar's menu, as a finger picks it there (so what the app sets on it shows); else (home) one of its own. */
    private MenuItem menuItem(int id) {
        for (View v : shown()) {
            MenuItem item = v instanceof Toolbar ? ((Toolbar) v).getMenu().findItem(id) : null;
            if (item != null) return item;
        }
        return new RoboMenuItem(id);
    }

    /** The first shown view with that id in the window in front; a dialog keeps the activity below from input. */
    public View view(String name) {
        return view(name, 0);
    }

    /** The nth (from 0) shown view with that id. */
    public View view(String name, int n) {
        int id = id(name), k = n;
        for (View v : shown()) if (v.getId() == id && k-- == 0) return v;
        throw new IllegalArgumentException("no view #" + name + (n == 0 ? "" : " " + n) + " on the screen");
    }

    /** The first shown view showing that text: a text view's text or the drawable of an image with no id. */
    public View text(String text) {
        return text(text, 0);
    }

    /** The nth (from 0) shown view showing that text: a text view's text or the drawable of an image with no id. */
    public View text(String text, int n) {
        int k = n;
        for (View v : shown()) {
            if ((v instanceof TextView ? text.equals(((TextView) v).getText().toString()) : text.equals(src(v))) && k-- == 0) return v;
        }
        throw new IllegalArgumentException("no view shows \"" + text + "\"" + (n == 0 ? "" : " " + n) + " on the screen");
    }

    /** The views shown in the windows that take input, in order: the one in front first; a dialog keeps the activity below from input. */
    List<View> shown() {
        List<View> l = new ArrayList<>();
        for (Win w : windows()) {
            shown(w.root, l);
            if (w.label != null && w.label.startsWith("dialog")) break;
        }
        return l;
    }

    static void shown(View v, List<View> l) {
        if (v.getVisibility() != View.VISIBLE) return;
        l.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (!offscreen(g, g.getChildAt(i))) shown(g.getChildAt(i), l);
        }
    }

    /** The name of an image's drawable when the image has no id, else null. */
    static String src(View v) {
        if (!(v instanceof ImageView) || v.getId() != View.NO_ID || ((ImageView) v).getDrawable() == null) return null;
        int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
        return res <= 0 ? null : v.getResources().getResourceEntryName(res);
    }

    /** The view itself if it is an AdapterView, else the first one inside it (PullToRefreshListView holds a ListView). */
    static AdapterView<?> adapterView(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> a = adapterView(((ViewGroup) v).getChildAt(i));
                if (a != null) return a;
            }
        }
        return null;
    }

    /** Left or right of its parent's visible width, as the pages of a ViewPager beside the current one. */
    static boolean offscreen(ViewGroup g, View c) {
        int l = c.getLeft() - g.getScrollX(), r = c.getRight() - g.getScrollX();
        return g.getWidth() > 0 && c.getWidth() > 0 && (r <= 0 || l >= g.getWidth());
    }

    // ---- printing

    void show() {
        System.out.print(screen());
        System.out.flush();
    }

    /** What show prints: the activity in front and the back stack, dialogs and popup, the views, a new toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        if (stack.isEmpty()) {
            sb.append("(no activity: the app is closed)\n");
        } else {
            sb.append("== ").append(top().getClass().getName()).append("   stack:");
            for (Entry e : stack) sb.append(' ').append(e.c.get().getClass().getSimpleName());
            sb.append('\n');
            List<Win> ws = windows();
            for (int i = ws.size() - 1; i >= 0; i--) {
                if (ws.get(i).label != null) sb.append("-- ").append(ws.get(i).label).append('\n');
                dump(ws.get(i).root, "  ", sb);
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String t = ShadowToast.getTextOfLatestToast();
            View tv = ShadowToast.getLatestToast().getView(); // a toast with a view of its own: its text
            if (t == null && tv instanceof TextView) t = ((TextView) tv).getText().toString();
            sb.append("toast: \"").append(t).append("\"\n");
        }
        return sb.toString();
    }

    /** Shown views with an id, a text or a click listener, indented by nesting; rows of lists with their position. */
    void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String line = describe(v);
        if (v.getParent() instanceof AdapterView) {
            line = "[row " + ((AdapterView<?>) v.getParent()).getPositionForView(v) + "] " + (line == null ? name(v) : line);
        }
        if (line != null) sb.append(indent).append(line).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!offscreen(g, g.getChildAt(i))) dump(g.getChildAt(i), line == null ? indent : indent + "  ", sb);
            }
        }
    }

    static String name(View v) {
        String n = v.getClass().getSimpleName();
        return n.isEmpty() ? v.getClass().getName() : n;
    }

    String describe(View v) {
        StringBuilder s = new StringBuilder();
        if (v.getId() != View.NO_ID) {
            try {
                String pkg = v.getResources().getResourcePackageName(v.getId());
                s.append(" #").append("android".equals(pkg) ? "android:" : "").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                s.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.length() > 0) s.append(" \"").append(flat(t.getText())).append('"');
            if (t.getHint() != null && t.getHint().length() > 0) s.append(" hint=\"").append(flat(t.getHint())).append('"');
        }
        if (src(v) != null && v.hasOnClickListeners()) s.append(" src=\"").append(src(v)).append('"');
        if (v instanceof WebView && ((WebView) v).getUrl() != null) s.append(" url=").append(((WebView) v).getUrl());
        if (v.getContentDescription() != null) s.append(" desc=\"").append(flat(v.getContentDescription())).append('"');
        if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        if (s.length() == 0 && !v.hasOnClickListeners()) return null;
        if (!v.isEnabled()) s.append(" [disabled]");
        if (v.isSelected()) s.append(" [selected]");
        return name(v) + s;
    }

    static String flat(CharSequence t) {
        String s = t.toString().replace("\n", "\\n");
        return s.length() > 200 ? s.substring(0, 200) + "…" : s;
    }

    // ---- picture

    /** The top activity's window with its dialogs and popup drawn over it, as a phone shows them. */
    File png(File file) throws Exception {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<Win> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View root = ws.get(i).root;
            WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
            if (ws.get(i).label != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            root.measure(spec(lp.width, w), spec(lp.height, h));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Rect at = new Rect();
            Gravity.apply(lp.gravity, root.getMeasuredWidth(), root.getMeasuredHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static int spec(int size, int max) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(max, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }
}
