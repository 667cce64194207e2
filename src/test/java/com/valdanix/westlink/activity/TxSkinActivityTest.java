/*
 * Drives the theme chooser screen under Robolectric: chooseTheme builds a fresh TxSkinActivity,
 * scrolls its list to the wanted card, lets the main looper run and taps the card's button. The
 * test listens on the default EventBus only around the first choice, so the list holds what that
 * choice posted as "theme_warn". A second fresh screen then checks the button of the card already
 * in use.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TxSkinActivityTest {

    /** Picks the theme's card in the theme chooser and uses it. */
    static TxSkinActivity chooseTheme(int theme) {
        TxSkinActivity skin = Robolectric.buildActivity(TxSkinActivity.class).setup().get();
        ((RecyclerView) skin.findViewById(R.id.rv)).smoothScrollToPosition(theme == 2 ? 0 : 1);
        // Two seconds of looper time let the smooth scroll settle before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(skin.findViewById(R.id.tv_btn_slide));
        return skin;
    }

    private final List<Object> themes = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean event) {
        if ("theme_warn".equals(event.getEventType())) {
            themes.add(event.getData());
        }
    }

    @Test
    public void theSecondCardStoresTheme1AndTellsTheScreens() {
        EventBus.getDefault().register(this);
        TxSkinActivity skin = chooseTheme(1);
        EventBus.getDefault().unregister(this);
        assertEquals(1, themes.get(0));
        assertEquals("轻盈版", ((TextView) skin.findViewById(R.id.tv_slide)).getText().toString());
        // the card in use cannot be chosen again
        skin = chooseTheme(1);
        assertEquals("正在使用", ((TextView) skin.findViewById(R.id.tv_btn_slide)).getText().toString());
    }
}
