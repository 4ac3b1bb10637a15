/*
 * Collects a reference number in a full-screen, title-less dialog activity and returns it to the
 * caller as a result. The caller's "POS" extra picks one of eight stored history lists.
 * loadHistory turns that list into autocomplete suggestions and keeps the raw string in history,
 * which openOKay later hands to saveHistory to append the new entry. Only openCancel and openOKay
 * close the screen, and both use result code 1, so the SUCCESS extra tells them apart and REF_NO
 * carries the number on success.
 */
package com.telneria.billchecker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;
import com.telneria.billchecker.sharedPreference.SettingsSharedPref;

import java.util.ArrayList;

public class ReferenceNoDialog extends Activity {
    private AppController controller;
    AutoCompleteTextView etText;
    int pos;
    SettingsSharedPref pref;
    /**
     * Raw comma-separated history for the chosen position, set by loadHistory; it stays null when
     * the position is outside 1 to 8.
     */
    String history;
    ArrayAdapter<String> adapter;
    /**
     * Suggestions in stored order; when this stays empty no adapter is attached to etText.
     */
    ArrayList<String> historyData = new ArrayList<String>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reference_no);
        // init must come first because setAutoCompleteTextView reads pref and sets the adapter on
        // etText, and both are assigned there.
        init();
        setAutoCompleteTextView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open at once so the user can type without tapping the field.
        inputMethodManager.toggleSoftInputFromWindow(etText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        sendAnalyticsData();
    }

    private void setAutoCompleteTextView() {
        // A missing extra gives 0, which matches no history case, so no suggestions appear.
        pos = getIntent().getIntExtra("POS", 0);
        loadHistory(pos);
        // With no saved entries the field stays a plain text box.
        if (historyData.size() != 0) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, historyData);
            // Threshold 1 shows matches after the first typed character; with history "1234,5678",
            // typing "5" offers "5678".
            etText.setThreshold(1);
            etText.setAdapter(adapter);
        }
    }

    /**
     * Fills historyData from the comma-separated history stored for positions 1 to 8. The raw
     * string stays in the history field so saveHistory can append to it. Any other position leaves
     * history and historyData unchanged.
     */
    private void loadHistory(int pos) {
        // Each case reads a different preference and splits it the same way; "111,222" gives
        // historyData [111, 222], and a string with no comma gives one entry.
        switch (pos) {
            case 1:
                history = pref.getIESCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 2:
                history = pref.getLESCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 3:
                history = pref.getMEPCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 4:
                history = pref.getPESCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 5:
                history = pref.getGEPCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 6:
                history = pref.getQESCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 7:
                history = pref.getFESCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
            case 8:
                history = pref.getHESCOHISTORY();
                if (!history.equals("")) {
                    String[] data = history.split(",");
                    for (int i = 0; i < data.length; i++) {
                        historyData.add(data[i]);
                    }
                }
                break;
        }

    }

    private void init() {
        controller = (AppController) getApplicationContext();
        etText = findViewById(R.id.et_ref);
        pref = new SettingsSharedPref(this);
    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("ReferenceNo Screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends SUCCESS false with no REF_NO under the same result code as openOKay, so the caller
     * must read the extra rather than the code.
     */
    public void openCancel(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("SUCCESS", false);
        setResult(1, returnIntent);
        finish();
    }

    public void openOKay(View view) {
        String refNo = etText.getText().toString();
        // Only an exactly empty entry is rejected; text made only of spaces is accepted and stored
        // as it stands.
        if (refNo.equals("")) {
            Toast.makeText(this, "Please provide Reference No", Toast.LENGTH_SHORT).show();
        } else {
            // Saving happens before finish so the number is offered the next time this position
            // opens. A number containing a comma comes back as separate suggestions, because
            // loadHistory splits on commas.
            saveHistory(history, refNo, pos);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("REF_NO", refNo);
            returnIntent.putExtra("SUCCESS", true);
            setResult(1, returnIntent);
            finish();
        }
    }

    /**
     * Appends ",refNo" to the history read in loadHistory, or stores refNo alone when that is empty.
     * Repeats are not filtered, so the same number is stored again on each use. Positions outside
     * 1 to 8 save nothing.
     */
    private void saveHistory(String history, String refNo, int pos) {
        // For history "111" and refNo "222", entries is "111,222". When the position is outside 1
        // to 8, history is still null, so the result is never stored by the switch.
        String entries = "".equals(history) ? refNo : history + "," + refNo;
        switch (pos) {
            case 1:
                pref.setIESCOHistory(entries);
                break;
            case 2:
                pref.setLESCOHistory(entries);
                break;
            case 3:
                pref.setMEPCOHistory(entries);
                break;
            case 4:
                pref.setPESCOHistory(entries);
                break;
            case 5:
                pref.setGEPCOHistory(entries);
                break;
            case 6:
                pref.setQESCOHistory(entries);
                break;
            case 7:
                pref.setFESCOHistory(entries);
                break;
            case 8:
                pref.setHESCOHistory(entries);
                break;
        }
    }

    /**
     * Back is swallowed, so the activity ends only through openCancel or openOKay, and each of
     * them sets a result.
     */
    @Override
    public void onBackPressed() {
        //Empty
    }

}
