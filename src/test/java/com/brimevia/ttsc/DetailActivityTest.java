/*
 * Checks how DetailActivity fills its views from the int extra "FROM". Values 1 to 6 pick the
 * matching title, background colour and tip HTML, along with the shared icon and image. A missing
 * extra behaves as 1, and 7 leaves every view as the layout inflated it. Each case builds a fresh
 * screen and compares its views with resources.
 */
package com.brimevia.ttsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * The three arrays run in parallel and are indexed by n - 1, so FROM 3 expects text3, color3
     * and tip3Cont.
     */
    private static final int[] TEXTS = {
            R.string.text1, R.string.text2, R.string.text3, R.string.text4, R.string.text5, R.string.text6};
    private static final int[] COLORS = {
            R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6};
    private static final int[] TIPS = {
            R.string.tip1Cont, R.string.tip2Cont, R.string.tip3Cont,
            R.string.tip4Cont, R.string.tip5Cont, R.string.tip6Cont};

    private static DetailActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * Robolectric records the resource id a drawable was inflated from, so the icon and image are
     * compared by id instead of by pixels.
     */
    private static int createdFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachEntryShowsItsTitleColourIconTipAndImage() {
        for (int n = 1; n <= 6; n++) {
            assertShowsEntry(open(new Intent().putExtra("FROM", n)), n);
        }
    }

    @Test
    public void noEntryShowsTheFirst() {
        // An intent with no extras must show entry 1.
        assertShowsEntry(open(new Intent()), 1);
    }

    private static void assertShowsEntry(DetailActivity activity, int n) {
        String title = activity.getString(TEXTS[n - 1]);
        TextView detail = activity.findViewById(R.id.tvDetail);
        assertEquals(title, detail.getText().toString());
        assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The cast fails unless the background is a plain ColorDrawable, and its colour must match
        // the entry's colour resource.
        assertEquals(activity.getResources().getColor(COLORS[n - 1]), ((ColorDrawable) detail.getBackground()).getColor());
        // Index 0 of the compound drawables is the left one, which must be the icon.
        assertEquals(R.drawable.icon, createdFrom(detail.getCompoundDrawables()[0]));

        WebView content = activity.findViewById(R.id.tvContent);
        assertTrue(content.getSettings().getJavaScriptEnabled());
        // Only the last loadDataWithBaseURL call is inspected, and the tip must arrive in it as
        // text/html data.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(content).getLastLoadDataWithBaseURL();
        assertEquals(activity.getString(TIPS[n - 1]), loaded.data);
        assertEquals("text/html", loaded.mimeType);

        // Every entry shows guide1, whatever n is.
        assertEquals(R.drawable.guide1, createdFrom(((ImageView) activity.findViewById(R.id.ivDetail)).getBackground()));
    }

    @Test
    public void anEntryOutsideOneToSixLeavesTheLayoutAsItIs() {
        DetailActivity activity = open(new Intent().putExtra("FROM", 7));
        TextView detail = activity.findViewById(R.id.tvDetail);
        // FROM 7 skips all filling: the texts stay empty, no colour or icon is set, nothing is
        // loaded, and the image keeps its darker_gray background.
        assertEquals("", detail.getText().toString());
        assertNull(detail.getBackground());
        assertNull(detail.getCompoundDrawables()[0]);
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.tvContent)).getLastLoadDataWithBaseURL());
        ImageView image = activity.findViewById(R.id.ivDetail);
        assertEquals(activity.getResources().getColor(android.R.color.darker_gray),
                ((ColorDrawable) image.getBackground()).getColor());
    }
}
