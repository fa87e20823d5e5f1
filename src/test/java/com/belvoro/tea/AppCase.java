/*
 * Base class for the Robolectric tests: each test gets a StubServer started before it, and Glide's
 * singleton is cleared after it. Static helpers open activities, run the paused main looper and
 * poll for conditions. Others tap and type into views, read toasts, popups and started intents,
 * and lay out screens so that RecyclerView rows exist. post sends forms straight to the backend,
 * and registered and loggedIn build on it to create a user with password abc123; loggedIn also
 * saves that user as the current one in SharedPreferenceUtil.
 */
package com.belvoro.tea;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.tea.stub.StubServer;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the app's tests: the stand-in backend, starting screens, tapping, waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Numbers start at 13800000000 plus nanoTime % 9000000, and each call adds one. For example,
     * an offset of 1234567 gives 13801234568 first, still eleven digits and still matching the
     * phone pattern.
     */
    private static final AtomicLong PHONES = new AtomicLong(13800000000L + System.nanoTime() % 9000000);
    /**
     * Set before each test; tests read issued codes and users through it.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    /** Glide outlives a test, and a load whose answer the test's end dropped would hold the next one of the same image. */
    @After
    public void forgetGlide() throws Exception {
        // Setting the static glide field to null by reflection makes the next Glide.with build a
        // new instance.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass points the caller's intent at cls and changes it in place. setup runs the
        // activity through to visible, and idle then runs whatever the activity posted.
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    protected static void idle() {
        // Runs every task that is due now on the paused main looper; in paused mode, posted work
        // waits until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend answers on okhttp's threads). */
    protected static void await(BooleanSupplier condition) {
        // Polls for up to 10 seconds of wall time, running the looper and sleeping 20 ms between
        // checks, because answers come back on other threads and then post to the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here once the time is up.
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until every request the app sent has had its answer handled. */
    protected static void settle() throws Exception {
        // Reads the OkHttpClient that RequestCall keeps in its static CLIENT field, so this
        // watches the same dispatcher the app's requests go through.
        Field client = RequestCall.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).getDispatcher();
        // Done once no call is running or queued; the final idle then handles any callback those
        // calls posted.
        await(() -> dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0);
        idle();
    }

    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast counts as long as no other toast
        // has followed it.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View root, int id) {
        // Idling before the click lets pending work run first, and idling after it runs what the
        // click posted.
        idle();
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * setText fires no key events, but text-change listeners on the view still see the new text.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static Intent started() {
        // Each call removes the intent it returns, so the next call gives the following start, or
        // null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String startedClass() {
        // Throws a NullPointerException if nothing was started, because started() then returns
        // null.
        return started().getComponent().getClassName();
    }

    /** Lays the screen out, so that lists and pagers make their rows. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the decor at exactly 1080 by 1920 pixels and lays it out at that size; until
        // then a RecyclerView has no size and makes no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static View row(Activity activity, int listId, int position) {
        layout(activity);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, such as
        // one below the 1920-pixel screen, and reading itemView then throws.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Activity activity, int listId) {
        // Counts adapter items, including rows that are off screen, so no layout is needed.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** A finger dragged vertically by dy pixels over the view. */
    protected static void drag(View view, float dy) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events sit at x = 100. DOWN is at y = 600, and MOVE and UP are at 600 +
            // dy, so dy = -300 ends at y = 300, an upward drag.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 600 : 600 + dy, 0));
        }
    }

    /** The messages of the Dialog popups on screen. */
    protected static List<String> dialogs() {
        List<String> texts = new ArrayList<>();
        // Walks every window root the window manager knows, so dialogs in their own windows are
        // found along with the activity's window.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View msg = WindowManagerGlobal.getInstance().getRootView(name).findViewById(R.id.pw_dialog_msg);
            // Only roots that contain pw_dialog_msg are counted.
            if (msg != null) {
                texts.add(((TextView) msg).getText().toString());
            }
        }
        return texts;
    }

    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package name with Robolectric's package manager so that later lookups by
        // that name can find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    protected static String newPhone() {
        // Each call returns the next number from the shared counter as a string.
        return "" + PHONES.incrementAndGet();
    }

    protected static String post(String path, String... keyValues) throws Exception {
        FormEncodingBuilder body = new FormEncodingBuilder();
        // keyValues alternate key and value, and an odd count runs past the end at keyValues[i +
        // 1] and throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.add(keyValues[i], keyValues[i + 1]);
        }
        // Uses a new OkHttpClient rather than the app's, so these posts don't pass through the
        // dispatcher that settle watches. execute blocks until the reply body is read as a string.
        return new OkHttpClient().newCall(new Request.Builder().url("http://203.0.113.10/tea/" + path).post(body.build()).build())
                .execute().body().string();
    }

    /** Registers a user with password abc123 through the backend. */
    protected StubServer.User registered(String phone) throws Exception {
        // A registration code (type 1) is requested first so the server has one to check, and
        // registration then uses it.
        post("login/getCode", "telPhone", phone, "type", "1");
        post("login/register", "telPhone", phone, "passWord", "abc123", "code", server.smsCode(phone, "1"), "type", "1");
        // Returns the server's record for the phone; its id is what tests compare with the saved
        // userId.
        return server.user(phone);
    }

    /** A registered user, saved as the logged-in one. */
    protected StubServer.User loggedIn(String phone) throws Exception {
        StubServer.User user = registered(phone);
        // Stores the same keys the app's login saves, so screens see a logged-in user without
        // going through LoginActivity.
        SharedPreferenceUtil.SaveData("userId", "" + user.id);
        SharedPreferenceUtil.SaveData("phone", phone);
        return user;
    }
}
