/*
 * Checks that WebIndexActivity's cards pass a POSITION to WebViewActivity, and that each position
 * loads its own provider page, with links followed inside the same WebView.
 */
package com.telneria.billchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.telneria.billchecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WebIndexActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the page activity from the given intent and returns its WebView so the loaded URLs
     * can be inspected.
     */
    private WebView open(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return page.findViewById(R.id.webView);
    }

    @Test
    public void cardOpensItsProviderPageAndLinksStayInside() {
        WebIndexActivity index = Robolectric.buildActivity(WebIndexActivity.class).setup().get();
        index.findViewById(R.id.lesco_layout).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("POSITION", 0));

        WebView web = open(intent);
        assertEquals("http://www.lesco.gov.pk/Modules/CustomerBill/CheckBill.asp", shadowOf(web).getLastLoadedUrl());
        String link = "http://www.lesco.gov.pk/Modules/CustomerBill/Bill.asp";
        // Returning true means the WebViewClient handled the link itself; the last loaded URL
        // shows it loaded the link in this WebView instead of handing it to a browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void everyPositionLoadsItsOwnPageWithIescoOnOne() {
        Set<String> pages = new HashSet<>();
        // Positions 1 through 9, each built as its own activity from a bare intent rather than
        // from a card click.
        for (int position = 1; position <= 9; position++) {
            Intent intent = new Intent(app, WebViewActivity.class).putExtra("POSITION", position);
            pages.add(shadowOf(open(intent)).getLastLoadedUrl());
        }
        // Nine positions producing nine distinct URLs means no two positions share a page.
        assertEquals(9, pages.size());
        Intent iesco = new Intent(app, WebViewActivity.class).putExtra("POSITION", 1);
        assertTrue(shadowOf(open(iesco)).getLastLoadedUrl().endsWith("/iescobill/"));
    }
}
