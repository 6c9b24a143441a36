/*
 * Drives MiliControl.showAd for each kind of ad on a MainActivity built fresh for each test,
 * recording every AdResult in order. show makes the call, then runs main-looper tasks that are
 * already due; idle(1) moves the virtual clock on by a second so that timed steps, such as a
 * close, fire. Each test checks both the callback order and the change to the view tree.
 */
package com.pritatec.sdk.m4399;

import static com.pritatec.sdk.AdResult.close;
import static com.pritatec.sdk.AdResult.complete;
import static com.pritatec.sdk.AdResult.create;
import static com.pritatec.sdk.AdResult.error;
import static com.pritatec.sdk.AdResult.loaded;
import static com.pritatec.sdk.AdResult.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.AdResult;
import com.pritatec.sdk.MiliControl;
import com.pritatec.sdk.control.Option;
import com.pritatec.sdk.m4399.ad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 3 to 9: MiliControl.showAd for each kind of ad, through M4399AdControlHandler and the ad
 * stand-in, on the game's MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * JUnit makes a new test object per test, so the list starts empty in each test.
     */
    private final List<AdResult> results = new ArrayList<>();
    private final Action1<AdResult> recorder = new Action1<AdResult>() {
        @Override
        public void act(AdResult result) {
            results.add(result);
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its onCreate has already
        // given MiliControl this activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void show(String eventName) {
        // Goes through the config's event names, as game code would, rather than calling the
        // handler directly.
        MiliControl.GetInstance(activity).showAd(eventName, recorder);
        // Zero seconds runs only tasks already due, without moving the clock.
        idle(0);
    }

    private static void idle(int seconds) {
        // Robolectric's main looper is paused, so posted ad steps run only when the clock is moved
        // on here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashShowsInTheDecorViewInPortraitThenCloses() {
        // Set to landscape first, so that the portrait check below proves the splash ad changed
        // the orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Counted before showing: one more child while the ad is up, and the same count again
        // after close.
        int views = decor.getChildCount();
        show("splash");
        assertEquals(List.of(create, loaded, open), results);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(views + 1, decor.getChildCount());

        idle(1);
        assertEquals(List.of(create, loaded, open, close), results);
        assertEquals(views, decor.getChildCount());
    }

    @Test
    public void ingameSplashLoadsOntoItsActivityAndFinishesIt() {
        show("ingame_splash");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IngameSplashActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the started activity from its intent; until then only create is reported, so
        // loading waits for that activity.
        IngameSplashActivity ingame = Robolectric.buildActivity(IngameSplashActivity.class, intent).setup().get();
        assertEquals(List.of(create), results);

        idle(1);
        assertEquals(List.of(create, loaded, open), results);
        idle(1);
        assertEquals(List.of(create, loaded, open, close), results);
        assertTrue(ingame.isFinishing());
        assertNull(MiliControl.ingameAcitivty);
    }

    @Test
    public void ingameSplashWithoutItsActivityIsAnError() {
        // With no in-game activity present, the ad reports create and then error.
        MiliControl.ingameAcitivty = null;
        show("ingame_splash");
        idle(1);
        assertEquals(List.of(create, error), results);
    }

    @Test
    public void bannersGoInOneBannerContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        show("banner");
        assertEquals(List.of(create, loaded, complete, open), results);
        ViewGroup container = activity.findViewById(R.id.m4399_banner_container);
        assertEquals(1, container.getChildCount());
        // Counted after the first banner, so the second show must reuse the container instead of
        // adding another.
        int views = content.getChildCount();
        View first = container.getChildAt(0);

        show("banner");
        assertSame(container, activity.findViewById(R.id.m4399_banner_container));
        assertEquals(1, container.getChildCount());
        // Compared by reference: the first ad view was replaced, not kept.
        assertTrue(first != container.getChildAt(0));
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void insertIsShownOnLoadThenCloses() {
        show("insert");
        // Insert reports open before complete, while banner reports complete before open; each
        // test pins its own type's order.
        assertEquals(List.of(create, loaded, open, complete), results);
        idle(1);
        assertEquals(List.of(create, loaded, open, complete, close), results);
    }

    @Test
    public void videoPlaysOnLoadThenClosesAndLoadsAnewNextTime() {
        show("video");
        assertEquals(List.of(create, loaded, open, complete), results);
        idle(1);
        assertEquals(List.of(create, loaded, open, complete, close), results);

        // Cleared so that the list shows one full new cycle for the second showing.
        results.clear();
        show("video");
        assertEquals(List.of(create, loaded, open, complete), results);
    }

    @Test
    public void nativeBannerGoesInTheBannerContainer() {
        show("native_banner");
        assertEquals(List.of(create, loaded, complete, open), results);
        ViewGroup container = activity.findViewById(R.id.m4399_banner_container);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeInsertReplacesTheAdInItsContainer() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        show("native_insert");
        assertEquals(List.of(create, loaded, open, complete), results);
        ViewGroup container = activity.findViewById(R.id.m4399_layout_container);
        View first = container.getChildAt(0);
        assertSame(container.getParent(), activity.findViewById(R.id.m4399_insert_root));

        show("native_insert");
        // Still one more than at the start after two showings: the second insert replaces the
        // first rather than stacking.
        assertEquals(views + 1, decor.getChildCount());
        container = activity.findViewById(R.id.m4399_layout_container);
        assertEquals(1, container.getChildCount());
        assertTrue(first != container.getChildAt(0));
    }

    @Test
    public void nativeInsertFallsBackToTheDefaultLayout() {
        // Built by hand, skipping Config, to name a layout that does not exist.
        Option option = new Option();
        option.ad_id = "demo_native";
        option.layout = "no_such_layout";
        new M4399AdControlHandler().eventAdNativeInsert("native_insert", option, recorder);
        idle(0);
        ViewGroup container = activity.findViewById(R.id.m4399_layout_container);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void emptyAdIdIsAnError() {
        // A new Option has a null ad_id, so the handler reports create and then error.
        new M4399AdControlHandler().eventAdBanner("banner", new Option(), recorder);
        idle(0);
        assertEquals(List.of(create, error), results);
    }

    @Test
    public void unknownEventIsAnError() {
        show("no_such_ad");
        // Only error and no create: the config has no such event, so MiliControl answers before
        // any handler runs.
        assertEquals(List.of(error), results);
    }
}
