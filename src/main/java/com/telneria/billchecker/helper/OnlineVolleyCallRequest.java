/*
 * Wraps one GET for a bill as a Volley StringRequest on the queue that AppController holds. The
 * JSON reply is mapped key by key onto BillModel's 35 constructor arguments, stored in the static
 * AppController.billData and then passed to the listener. A network error, or any missing or
 * non-JSON field, shows a toast and passes null instead, leaving billData as it was. setListener
 * has to be called before makeStringRequest, because both outcomes call the listener.
 */
package com.telneria.billchecker.helper;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telneria.billchecker.activity.AppController;
import com.telneria.billchecker.models.BillModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one bill as JSON through the application's request queue, keeps it in
 * AppController.billData and hands it to the listener; a failure hands on null.
 */
public class OnlineVolleyCallRequest {

    /**
     * The reply's keys, in the order of BillModel's constructor.
     */
    private static final String[] BILL_KEYS = {"billMonth", "currAmntDue", "netBill", "meter1Status",
            "consumerName", "consumerFName", "consumerAddress1", "consumerAddress2", "LatePaymentSurcharge",
            "billDueDate", "tariffDescription"};

    private FlickrPhotoInterface listener;

    public void setListener(FlickrPhotoInterface listener) {
        this.listener = listener;
    }

    public void makeStringRequest(final Context context, String url) {
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // billData is assigned before the listener runs, so the listener can read
                    // either its argument or the static.
                    AppController.billData = parseBill(new JSONObject(response));
                    listener.downloaded(AppController.billData);
                } catch (JSONException e) {
                    failed(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                failed(context);
            }
        });
        AppController.getInstance().addToRequestQueue(request);
    }

    private void failed(Context context) {
        Toast.makeText(context, "The bill could not be fetched", Toast.LENGTH_SHORT).show();
        listener.downloaded(null);
    }

    private static BillModel parseBill(JSONObject bill) throws JSONException {
        // 11 named fields plus 12 history months and 12 payments give 35 slots.
        String[] v = new String[BILL_KEYS.length + 24];
        for (int i = 0; i < BILL_KEYS.length; i++) {
            v[i] = bill.getString(BILL_KEYS[i]);
        }
        for (int month = 1; month <= 12; month++) {
            // History fills slots 11 to 22 and payments fill slots 23 to 34: month 1 goes to v[11]
            // and v[23], and month 12 goes to v[22] and v[34].
            v[BILL_KEYS.length + month - 1] = bill.getString("gbHistMM" + month);
            v[BILL_KEYS.length + 11 + month] = bill.getString("payment" + month);
        }
        return new BillModel(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
                v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34]);
    }
}
