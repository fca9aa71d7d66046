/*
 * Robolectric tests for the app's image, date, thumbnail and paging helpers, each checked only
 * through its public result. A bitmap that is half black and half white feeds the blur test, and a
 * red bitmap feeds the centring test. The date test builds its inputs from the current clock, so
 * the relative-day checks work on any day. The paging test wires a PostScrollListener to a real
 * RecyclerView with a LinearLayoutManager and an adapter over a mutable list, then lays the list
 * out by hand before each scroll.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAndDateUtilsTest {

    /**
     * Columns below width / 2 are black and the rest are white, so any blur must leave a grey band
     * at that column; for a width of 100 the edge falls between columns 49 and 50.
     */
    private static Bitmap halfBlackHalfWhite(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void blurShrinksToFortyPercentAndSoftensTheEdge() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap source = halfBlackHalfWhite(100, 50);
        Bitmap blurred = RenderScriptBlur.blurBitmap(context, source, 25f);
        assertEquals(40, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        // The edge between black and white turns grey; the caller's bitmap is left as it was.
        int edge = Color.red(blurred.getPixel(20, 10));
        // Red is 0 in black and 255 in white, so a value strictly between 40 and 215 proves the
        // edge was mixed rather than copied.
        assertTrue(edge > 40 && edge < 215);
        assertFalse(source.isRecycled());
    }

    @Test
    public void blurRadiusOutsideTheBoundsGivesNoBitmap() {
        Context context = RuntimeEnvironment.getApplication();
        // Both 25.5 and 0 give null, while 25 works in the test above, so the accepted radius is
        // above 0 and no higher than some value below 25.5.
        assertNull(RenderScriptBlur.blurBitmap(context, halfBlackHalfWhite(20, 20), 25.5f));
        assertNull(RenderScriptBlur.blurBitmap(context, halfBlackHalfWhite(20, 20), 0f));
    }

    @Test
    public void centeringDrawsTheSourceInTheMiddleAndRecyclesIt() {
        Bitmap source = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // A 10x6 source on a 12x12 canvas is offset by (1, 3), so (6, 6) falls inside the red area
        // and (0, 0) falls outside it; the source is recycled, so callers must not use it after
        // this call.
        Bitmap centered = BitmapUtil.centerOnCanvas(source, 12, 12);
        assertTrue(source.isRecycled());
        assertEquals(Color.RED, centered.getPixel(6, 6));
        assertNotEquals(Color.RED, centered.getPixel(0, 0));
    }

    @Test
    public void dateRules() {
        // 3,725,000 ms is 3,725 s, which is 62 min 5 s; the expected "02:05" shows the hours are
        // dropped and minutes and seconds are padded to two digits.
        assertEquals("02:05", DateUtils2.formatDuration(3_725_000L));
        // A null date string counts as not older, so it throws nothing.
        assertFalse(DateUtils2.isOlderThanDays(3, null));
        // Dates are written as dd/MM/yyyy in the default locale, the same form that the last test
        // breaks on purpose.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        long day = 24L * 3600 * 1000;
        // Strictly more than dayCount whole days back.
        assertFalse(DateUtils2.isOlderThanDays(3, format.format(new Date(System.currentTimeMillis() - 3 * day))));
        assertTrue(DateUtils2.isOlderThanDays(3, format.format(new Date(System.currentTimeMillis() - 5 * day))));
        // The argument is epoch seconds, not milliseconds, hence the division; a time two days
        // back can never be today, whatever the hour.
        assertTrue(DateUtils2.isTodaySeconds(System.currentTimeMillis() / 1000));
        assertFalse(DateUtils2.isTodaySeconds((System.currentTimeMillis() - 2 * day) / 1000));
    }

    @Test
    public void unreadableVideoGivesNoThumbnails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A file URI that does not exist yields an empty list instead of an exception.
        assertEquals(0, UserAgentProvider.extractThumbnails(UserAgentProvider.INSTANCE, context, android.net.Uri.parse("file:///missing.mp4")).size());
    }

    /**
     * Measures and lays the view out at exactly 100x100 pixels so that the layout manager places
     * the children and can report which items are visible.
     */
    private static void layOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
    }

    @Test
    public void nextPageIsAskedOnceNearTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        androidx.recyclerview.widget.LinearLayoutManager manager = new androidx.recyclerview.widget.LinearLayoutManager(context);
        java.util.List<Integer> pages = new java.util.ArrayList<>();
        // Records every page number it is asked to load, in order.
        PostScrollListener listener = new PostScrollListener(manager) {
            @Override
            public void loadNextPage(int page) {
                pages.add(page);
            }
        };
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(context);
        list.setLayoutManager(manager);
        // The list is mutable and is handed to the adapter, so appending to it below grows the
        // adapter once notifyDataSetChanged is called.
        java.util.List<Object> items = new java.util.ArrayList<>(java.util.Collections.nCopies(4, "post"));
        list.setAdapter(new app.feed.PostListAdapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(items) {
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                // Plain empty views, so all the items fit within the 100-pixel-high list.
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.view.View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            }
        });
        layOut(list);
        // Four items all on screen: within the threshold, so page 2 is asked for, then not again
        // until the list grows.
        listener.onScrolled(list, 0, 10);
        // The second scroll, with no new items, must not ask for page 2 again.
        listener.onScrolled(list, 0, 10);
        assertEquals(java.util.List.of(2), pages);
        // Growing the list to eight items and laying it out again lets the next scroll ask for
        // page 3.
        items.addAll(java.util.Collections.nCopies(4, "post"));
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        listener.onScrolled(list, 0, 10);
        assertEquals(java.util.List.of(2, 3), pages);
    }

    @Test(expected = java.text.ParseException.class)
    public void unparsableDateThrows() {
        DateUtils2.isOlderThanDays(1, "yesterday");
    }
}
