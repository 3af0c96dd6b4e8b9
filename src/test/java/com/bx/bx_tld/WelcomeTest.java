/*
 * Checks the first-launch path: the launcher intent resolves to WelcomeActivity, and the activity
 * shows three guide pages with the first-launch flag set to 1. On the last page, the last dot
 * shows its selected image and the start button appears. Clicking that button starts LoginActivity
 * and finishes the welcome screen.
 */
package com.bx.bx_tld;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bx.bx_tld.utils.TldApplaction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends AppTest {
    @Test
    public void launcherOpensGuidePagesThenLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.bx.bx_tld");
        assertEquals(WelcomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        ViewPager pages = welcome.findViewById(R.id.vp);
        assertEquals(3, pages.getAdapter().getCount());
        // The first-launch flag already reads 1 once the welcome screen is set up.
        assertEquals(1, TldApplaction.get(welcome).getLoginState().getIsFirst());

        pages.setCurrentItem(2);
        // Lets queued main-thread work run so the page-change listener updates the dots and the
        // button before they are checked.
        until(() -> true);
        ImageView lastDot = welcome.findViewById(R.id.tv_3);
        assertEquals(R.mipmap.radiobutton2, shadowOf(lastDot.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tv_tiyan).getVisibility());

        welcome.findViewById(R.id.tv_tiyan).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
