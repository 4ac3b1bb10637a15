/*
 * Drives the in-app bill lookup end to end against the local HTTP server that BillService starts
 * before each test and stops after it. A card on AppIndexActivity starts ReferenceNoDialog. lookUp
 * types a number, presses a button and hands the dialog's result back to the index, whose download
 * then starts BillActivity. From there the tests follow the history screen and the share action.
 * Started activities are read from Robolectric's queue, and each getNextStartedActivity call
 * removes one.
 */
package com.telneria.billchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telneria.billchecker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import billservice.BillService;

@RunWith(RobolectricTestRunner.class)
public class BillLookupTest {

    /**
     * A reference the bill service answers; the values asserted below come from its reply.
     */
    private static final String IESCO_REF = "01141110123456";

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer billService;

    @Before
    public void startBillService() throws Exception {
        billService = BillService.start();
    }

    @After
    public void stopBillService() {
        billService.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about 5 seconds, and each round idles the main looper
        // so that Volley's callbacks, which it posts to the main thread, can run. On timeout it
        // returns quietly, and the caller's assertions report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Opens the dialog from the card, types refNo and presses the button, then hands the result back. */
    private ReferenceNoDialog lookUp(int card, String refNo, int button) {
        AppIndexActivity index = Robolectric.buildActivity(AppIndexActivity.class).setup().get();
        index.findViewById(card).performClick();
        // Consumes the intent the card started, so later reads see only what the dialog's result
        // leads to.
        Intent request = shadowOf(app).getNextStartedActivity();
        ReferenceNoDialog dialog = Robolectric.buildActivity(ReferenceNoDialog.class, request).setup().get();
        ((TextView) dialog.findViewById(R.id.et_ref)).setText(refNo);
        dialog.findViewById(button).performClick();
        // A result is passed on only when the button finished the dialog; an empty number leaves
        // the dialog open, so the index receives nothing.
        if (dialog.isFinishing()) {
            shadowOf(index).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        }
        return dialog;
    }

    /** Looks the IESCO bill up and opens the BillActivity that downloaded() starts. */
    private BillActivity openIescoBill() throws InterruptedException {
        lookUp(R.id.iesco_layout, IESCO_REF, R.id.btn_ok);
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bill = shadowOf(app).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        return Robolectric.buildActivity(BillActivity.class, bill).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lookupShowsTheBillWithSurchargeAddedAfterDueDate() throws Exception {
        BillActivity bill = openIescoBill();
        assertEquals("IESCO", bill.getSupportActionBar().getTitle().toString());
        assertEquals("REF No: " + IESCO_REF, text(bill, R.id.refvalue));
        assertEquals("AHMED RAZA", text(bill, R.id.name));
        assertEquals("3250", text(bill, R.id.payable_value));
        // 3575 is 3250 plus the 325 added after the due date.
        assertEquals("3575", text(bill, R.id.after_date_payable_value));
        assertEquals("10-DEC-25", text(bill, R.id.duedate_value));
    }

    @Test
    public void emptyNumberToastsAndKeepsTheDialog() {
        ReferenceNoDialog dialog = lookUp(R.id.iesco_layout, "", R.id.btn_ok);
        assertEquals("Please provide Reference No", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancelFetchesNothing() throws Exception {
        lookUp(R.id.iesco_layout, IESCO_REF, R.id.btn_cancel);
        // There is no condition to poll for, so the test waits a fixed 300 ms and idles once to
        // let any stray response arrive before asserting that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(AppController.billData);
    }

    @Test
    public void unknownNumberOpensNothing() throws Exception {
        // A number the service does not know, on another card; the failure path of
        // OnlineVolleyCallRequest shows this toast and passes null, so no bill screen opens.
        lookUp(R.id.lesco_layout, "99999999999999", R.id.btn_ok);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The bill could not be fetched", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void historyIsSuggestedForItsOwnProviderOnly() {
        lookUp(R.id.mepco_layout, "12345", R.id.btn_ok);
        // The number just entered on this card is the newest entry and sits last in the adapter.
        ListAdapter mepco = suggestions(3);
        assertTrue(mepco.getCount() > 0);
        assertEquals("12345", mepco.getItem(mepco.getCount() - 1));
        // Position 4 has no history, so the field has no adapter at all rather than an empty one.
        assertNull(suggestions(4));
    }

    private ListAdapter suggestions(int pos) {
        // Builds the dialog straight from a POS extra, as a card would, without going through
        // AppIndexActivity.
        Intent intent = new Intent(app, ReferenceNoDialog.class).putExtra("POS", pos);
        ReferenceNoDialog dialog = Robolectric.buildActivity(ReferenceNoDialog.class, intent).setup().get();
        return ((AutoCompleteTextView) dialog.findViewById(R.id.et_ref)).getAdapter();
    }

    @Test
    public void kElectricCardOpensItsPageDirectly() {
        AppIndexActivity index = Robolectric.buildActivity(AppIndexActivity.class).setup().get();
        index.findViewById(R.id.kelectric_layout).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // This card skips the dialog and opens page 9 of WebViewActivity.
        assertEquals(9, web.getIntExtra("POSITION", 0));
    }

    @Test
    public void historyLabelOpensTwelveMonthsOfPayments() throws Exception {
        BillActivity bill = openIescoBill();
        bill.findViewById(R.id.lbl_history).performClick();
        History history = Robolectric.buildActivity(History.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("IESCO", history.getSupportActionBar().getTitle().toString());
        assertEquals("OCT 25", text(history, R.id.month1));
        assertEquals("2870", text(history, R.id.payment1));
        // month1 holds the newest month and month12 the one eleven months earlier.
        assertEquals("NOV 24", text(history, R.id.month12));
        assertEquals("2890", text(history, R.id.payment12));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsAScreenshotThroughTheFileProvider() throws Exception {
        BillActivity bill = openIescoBill();
        bill.findViewById(R.id.lbl_history).performClick();
        History history = Robolectric.buildActivity(History.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (Activity screen : new Activity[]{bill, history}) {
            shadowOf(Looper.getMainLooper()).idle();
            // action_history is the share item on both screens.
            shadowOf(screen).clickMenuItem(R.id.action_history);
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/png", share.getType());
            Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The image is offered through a FileProvider content URI so that the receiving app
            // can read the file in this app's cache.
            assertEquals("com.telneria.billchecker.fileprovider", image.getAuthority());
            // Both screens write the same cache path, so the second screenshot overwrites the
            // first.
            assertTrue(new File(app.getCacheDir(), "images/image.png").length() > 0);
        }
    }
}
