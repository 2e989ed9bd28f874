/*
 * Drives the app on the JVM through Robolectric. It resolves and starts activities, keeps their
 * controllers so they can later be recreated or torn down, and follows the chain of screens the
 * app launches by idling the main looper until a new start request appears. Screens are read back
 * as trimmed text or PNG drawings, or driven with typed keys, taps and slides built from raw
 * motion events. Static maps hold activity and service controllers between calls, while endProcess
 * and stopServices clear process-wide state between tests. A few helpers use OkHttp and Gson to
 * arrange or read a server's state directly.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part for the app under Robolectric, and no more: it creates the launcher
 * activity and each activity that the app starts, lets the main looper run while the app's
 * background work answers, and reads each screen's visible text and picture.
 */
public final class AppHost {

    static {
        // A device has the Android key store that the app keeps its sign-in values with; the JVM has not.
        standin.keystore.AndroidKeyStoreStandIn.install();
    }

    /**
     * Only static helpers; no instance is ever made.
     */
    private AppHost() {
    }

    /** The launcher activity's intent, as the manifest declares it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The query is limited to the app's own package by setPackage; if several activities
        // match, the first in the returned list is used.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        // setClassName makes the implicit intent explicit, which start needs because it reads the
        // class from getComponent().
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /**
     * Creates, starts and resumes the activity that the intent names; as the system does, a
     * single-task activity gets its intent with FLAG_ACTIVITY_NEW_TASK.
     */
    public static Activity start(Intent intent) {
        try {
            // Precondition: the intent must name a component, as the one from launcherIntent does,
            // or getComponent() here is null.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // This changes the caller's intent object itself, not a copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // setup() carries the activity through create, start, resume and visible, so the
            // returned activity is already in the foreground.
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            // The controller is kept so that rotate and followFromLauncher can drive this
            // activity's lifecycle later.
            sControllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only activities returned by start or rotate have an entry, so rotate or the destroy in
     * followFromLauncher must be given one of those.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>>
            sControllers = new java.util.WeakHashMap<>();

    /** Recreates a started activity as the system does on a rotation; returns the new instance. */
    public static Activity rotate(Activity activity) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = sControllers.get(activity).recreate();
        // The recreated instance is registered under its own key, so it can be rotated or torn
        // down again.
        sControllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Runs the main looper (and its delayed messages, as time passes) until the condition holds
     * or the timeout ends; returns whether it held.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time, not looper time: each round advances the paused
        // looper's clock by 100 ms and then sleeps 25 ms of real time so background threads can
        // progress. A timeout of 8000 ms therefore allows at most 320 rounds.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up without checking the
                // condition again.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    /** The next activity that the app asked the system to start, or null. */
    public static Intent nextStartedActivity() {
        // Robolectric's queue hands each start request out once, so a caller that discards the
        // result loses that request.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the launcher activity, then each activity that the app starts in turn, up to
     * maxScreens. A screen is left when it starts the next one, and destroyed when it finished;
     * the last one runs for settleMillis so that its content can load. Returns the activities in
     * the order shown.
     */
    public static List<Activity> followFromLauncher(int maxScreens, long settleMillis) {
        List<Activity> screens = new ArrayList<>();
        Intent intent = launcherIntent();
        while (intent != null && screens.size() < maxScreens) {
            screens.add(start(intent));
            // A one-element array lets the lambda keep the intent it took off the queue; calling
            // nextStartedActivity again would miss it.
            Intent[] next = new Intent[1];
            // A screen short of the last may wait on the server (the launcher's branding and logos).
            runUntil(() -> (next[0] = nextStartedActivity()) != null,
                    screens.size() < maxScreens ? Math.max(settleMillis, 20000) : settleMillis);
            // A null here means no screen was started within the wait, which ends the loop.
            intent = next[0];
            // A screen that finished as it left is destroyed, as the system does, so that it no
            // longer takes the app's events (a splash screen would open home again on a sign-in).
            Activity left = screens.get(screens.size() - 1);
            // Only a finished screen that was followed by another is destroyed; the last screen
            // stays alive. Destroyed screens stay in the returned list.
            if (intent != null && left.isFinishing()) {
                sControllers.get(left).pause().stop().destroy();
            }
        }
        return screens;
    }

    /** Every shown text of the activity's window, in view order. */
    public static List<String> visibleText(Activity activity) {
        // The decor view covers the whole window, including any action bar, not just the content
        // view.
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The shown, non-empty texts in the view's tree, in layout order. */
    public static List<String> visibleText(View view) {
        // The walk is depth-first, so a parent's text comes before its children's.
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * The shown texts of the activity's window while its first list is scrolled, as a user would,
     * from its first row to its last.
     */
    public static List<String> textWhileScrolling(Activity activity) {
        // Starts with the unscrolled text. Each scroll position then adds the whole window's text
        // again, so duplicates are expected: a three-row list gives the first snapshot plus three
        // more.
        List<String> texts = new ArrayList<>(visibleText(activity));
        AbsListView list = firstList(activity);
        if (list != null) {
            for (int i = 0; i < list.getCount(); i++) {
                list.setSelection(i);
                // Idling lets the layout pass triggered by setSelection bind and show row i before
                // the text is read.
                shadowOf(Looper.getMainLooper()).idle();
                texts.addAll(visibleText(activity));
            }
            // Scrolls back to the top so later reads see the screen as it first was.
            list.setSelection(0);
        }
        // A RecyclerView is not an AbsListView, so it is looked up separately; a window holding
        // both has both scrolled.
        RecyclerView recycler = findView(activity.getWindow().getDecorView(), RecyclerView.class);
        // Without an adapter there are no rows to scroll through.
        if (recycler != null && recycler.getAdapter() != null) {
            for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
                recycler.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                texts.addAll(visibleText(activity));
            }
            recycler.scrollToPosition(0);
        }
        return texts;
    }

    /** The first shown list of the activity's window, or null. */
    public static AbsListView firstList(Activity activity) {
        return findList(activity.getWindow().getDecorView());
    }

    private static AbsListView findList(View view) {
        return findView(view, AbsListView.class);
    }

    /** The first shown view of the type in the view's tree, or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        // isShown is true only when the view and all its ancestors are visible and attached. The
        // search is depth-first, so the earliest match in tree order is returned.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view cuts off its whole subtree, because none of its children can be shown.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Text that is only whitespace is skipped, and the trimmed form is stored. Buttons and
            // edit fields are TextViews, so their text is included too.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file under target/screens. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        View root = decor.getRootView();
        // Measures and lays out the root at its current size, with EXACTLY specs so the size
        // cannot change, so that views changed since the last pass are placed before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // createBitmap rejects a zero width or height, so a window that has not been laid out
        // still gives a 1x1 picture.
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file with the same name
        // is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Drops the app's state that a new process would not have but that outlives a test here (one
     * class loader serves the tests): the default EventBus with the subscribers of the test's
     * screens, the sign-in controller made from its preferences, and the foreground tracker
     * registered on the test's application. Call it after a test (or
     * before the first), so that the next test's app starts from its launcher as after a restart.
     */
    public static void endProcess() {
        // These are private static fields, so the names must match those classes exactly;
        // otherwise getDeclaredField fails and the error is rethrown as an IllegalStateException.
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // A null receiver is how a static field is set through reflection.
            bus.set(null, null);
            java.lang.reflect.Field auth = com.fentazo.auctions.util.AuthController.class.getDeclaredField("instance");
            auth.setAccessible(true);
            auth.set(null, null);
            java.lang.reflect.Field foreground = com.fentazo.auctions.util.Foreground.class.getDeclaredField("sInstance");
            foreground.setAccessible(true);
            foreground.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs the user in with the app's own login call, as its sign-in screen makes it, and waits
     * until the app holds the session and the customer's record.
     */
    public static void signIn(String email, String password) {
        // The job only queues the login; the wait below idles the looper so its results can reach
        // the main thread.
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(new UserLoginJob(email, password));
        // Both the session and the customer record are required, and the test fails after 8000 ms
        // without them.
        assertTrue("not signed in", runUntil(() -> AuthController.getInstance().isRegistered()
                && BaseApplication.getAppInstance().getUserController().customerDetailRecord != null, 8000));
    }

    /**
     * Stops the given screens as the system does when they leave the foreground (onPause, then
     * onStop), so that a screen left over from one test no longer takes the app's events in the next.
     */
    public static void stop(List<Activity> activities) {
        android.app.Instrumentation instrumentation =
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity activity : activities) {
            // Screens already destroyed, such as finished ones that followFromLauncher tore down,
            // are skipped.
            if (!activity.isDestroyed()) {
                instrumentation.callActivityOnPause(activity);
                instrumentation.callActivityOnStop(activity);
            }
        }
        // Runs any main-thread work that onPause and onStop posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Remembers which application the tracked services belong to. A new application from a later
     * test drops the controllers built for an earlier one.
     */
    private static Application sServicesApp;
    /**
     * Keyed by class name, so each service class has at most one controller.
     */
    private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>>
            sServices = new java.util.HashMap<>();

    /**
     * Plays the system's part for the services the app asked to start or stop since the last
     * call: a stopped service is destroyed; a started one is created (once) and given the start
     * command (a bind, which Robolectric lists among the started ones, gets none when the service
     * runs already), and binding its class then reaches it. Returns the services that run now.
     */
    @SuppressWarnings("unchecked")
    public static List<android.app.Service> runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        if (sServicesApp != app) {
            sServices.clear();
            sServicesApp = app;
        }
        Intent stopped;
        // Stops are handled before starts, so a service stopped and started again since the last
        // call is destroyed and then built anew.
        while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> running =
                    sServices.remove(stopped.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> controller = sServices.get(name);
            // Records whether the service was already running before this intent arrived.
            boolean started = controller != null;
            try {
                if (controller == null) {
                    controller = Robolectric.buildService(
                            (Class<? extends android.app.Service>) Class.forName(name), intent).create();
                    sServices.put(name, controller);
                    // Registers the binder from the first onBind, so a later bindService for an
                    // intent naming this component is answered with it.
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                            new Intent().setComponent(intent.getComponent()), intent.getComponent(),
                            controller.get().onBind(intent));
                }
                // Robolectric also lists bindService intents here; a bind to a running service gets no start command.
                if (!started || intent.getExtras() != null) {
                    // The start id is the number of tracked services, for example 2 when this is
                    // the second service running, not a count of starts for this service.
                    controller.withIntent(intent).startCommand(0, sServices.size());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // HashMap order is unspecified, so callers should not rely on the order of the list.
        List<android.app.Service> services = new ArrayList<>();
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : sServices.values()) {
            services.add(c.get());
        }
        return services;
    }

    /** Destroys the services that run, as the system does when the app's process ends. */
    public static void stopServices() {
        // Each service is destroyed and the map is cleared; sServicesApp is kept, so the next
        // runStartedServices call for the same application starts from empty.
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : sServices.values()) {
            c.destroy();
        }
        sServices.clear();
    }

    /** Types the text a key at a time at the field's cursor, as a keyboard does (its filters and watchers see each key). */
    public static void type(android.widget.EditText field, String text) {
        for (char key : text.toCharArray()) {
            // getSelectionEnd is -1 when the field has no cursor, so the clamp types from the
            // start. The cursor moves past each inserted key, so "ab" ends up as "ab", not "ba".
            field.getText().insert(Math.max(field.getSelectionEnd(), 0), String.valueOf(key));
        }
    }

    /** Taps the middle of the view as a finger does, through its window's view tree from the top. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the centre in window coordinates; for example, a 200x60 view at (40,
        // 100) is tapped at (140, 130).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        // The event goes through the root, so parent views can intercept it as they would a real
        // touch.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper 500 ms so the click and the press-state changes, which are posted
        // with delays, get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Slides a finger across the view, from its left edge to its right one, as a user confirms a slide. */
    public static void slide(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        // The coordinates are relative to the view itself, because the events go straight to it
        // and not through its parents.
        float y = view.getHeight() / 2f;
        float end = view.getWidth();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves; for a width of 302, x runs 32, 62 and so on up to 302, one
            // move every 10 ms.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i,
                    android.view.MotionEvent.ACTION_MOVE, 2 + (end - 2) * i / 10f, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, end, y, 0));
    }

    /**
     * A request to a server as another client makes it, with the bearer token and the JSON body
     * where given; answers the parsed JSON body.
     */
    public static JsonElement send(String url, String method, String token, JsonElement body) throws IOException {
        // The body is parsed whatever the status code, and try-with-resources closes the response.
        try (Response response = execute(url, method, token, body)) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** As {@link #send}, and asserts that the server took the request. */
    public static JsonElement sendOk(String url, String method, String token, JsonElement body) throws IOException {
        try (Response response = execute(url, method, token, body)) {
            JsonElement json = JsonParser.parseString(response.body().string());
            // The message holds the method, URL, status and body, so a failure shows what the
            // server answered.
            assertTrue(method + " " + url + ": " + response.code() + " " + json, response.isSuccessful());
            return json;
        }
    }

    private static Response execute(String url, String method, String token, JsonElement body) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // OkHttp needs a body for POST and PUT and refuses one for GET, so the caller must pass
        // null for a GET.
        request.method(method, body == null ? null : RequestBody.create(body.toString(), MediaType.get("application/json")));
        // A new client is built for each call; nothing is shared between requests.
        return new OkHttpClient().newCall(request.build()).execute();
    }

    /** The stand-in server's seed (-Dstandin.seed, else the shipped seed.json), for a test that changes it before starting a server of its own. */
    public static JsonObject seed() throws IOException {
        // The system property overrides the default path, and both are resolved against the
        // working directory.
        File file = new File(System.getProperty("standin.seed", "stubs/standin/server/seed.json"));
        return JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(file.toPath()),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A session token of the user at the stand-in server (its users/login), for arranging and reading its state. */
    public static String serverToken(String serverUrl, String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        // The answer must nest access_token inside a response object; if it does not, this throws
        // instead of returning null.
        return send(serverUrl + "users/login", "POST", null, body).getAsJsonObject()
                .getAsJsonObject("response").get("access_token").getAsString();
    }
}
