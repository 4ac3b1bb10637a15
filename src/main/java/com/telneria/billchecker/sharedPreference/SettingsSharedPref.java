/*
 * Persists app settings in one private SharedPreferences file: a reference number and eight
 * separate history strings, each under its own key. Each setter writes one key through a shared
 * editor and commits at once. Each getter reads one key and falls back to an empty string.
 */
package com.telneria.billchecker.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsSharedPref
{
    /**
     * The preferences and their single editor are created in the constructor and reused by every
     * setter, so an instance is usable as soon as it is constructed.
     */
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Changing this file name points the class at a new, empty store, and values saved under the
     * old name are no longer read.
     */
    private static final String PREF_NAME = "wapdabilltechandtouch";     // name of shared preference.

    /**
     * These strings are the storage keys. Renaming one leaves its earlier value unread, and the
     * matching getter returns "" until that value is set again.
     */
    public static final String REFERENCENO = "ref_no",

                                IESCOHISTORY="iesco_history",
                                LESCOHISTORY="lesco_history",
                                MEPCOHISTORY="mepco_history",
                                PESCOHISTORY="pesco_history",
                                GEPCOHISTORY="gepco_history",
                                QESCOHISTORY="qesco_history",
                                FESCOHISTORY="fesco_history",
                                HESCOHISTORY="hesco_history";

    public SettingsSharedPref(Context context){

        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }



    /**
     * commit writes to disk synchronously on the calling thread. Its boolean result is ignored, so
     * a failed write goes unnoticed.
     */
    public void setReferenceno( String ref_no ){
        editor.putString(REFERENCENO, ref_no);
        editor.commit();
    }

    public String getReferenceno(){
        // An unset key and a stored empty string both come back as "", so callers cannot tell them
        // apart.
        return pref.getString(REFERENCENO, "");
    }


    /**
     * Each history is kept as one opaque string; a new call replaces the whole previous value
     * rather than appending to it.
     */
    public void setIESCOHistory( String history ){
        editor.putString(IESCOHISTORY, history);
        editor.commit();
    }

    public String getIESCOHISTORY(){
        return pref.getString(IESCOHISTORY, "");
    }

    public void setLESCOHistory( String history ){
        editor.putString(LESCOHISTORY, history);
        editor.commit();
    }

    public String getLESCOHISTORY(){
        return pref.getString(LESCOHISTORY, "");
    }

    public void setMEPCOHistory( String history ){
        editor.putString(MEPCOHISTORY, history);
        editor.commit();
    }

    public String getMEPCOHISTORY(){
        return pref.getString(MEPCOHISTORY, "");
    }

    public void setPESCOHistory( String history ){
        editor.putString(PESCOHISTORY, history);
        editor.commit();
    }

    public String getPESCOHISTORY(){
        return pref.getString(PESCOHISTORY, "");
    }

    public void setGEPCOHistory( String history ){
        editor.putString(GEPCOHISTORY, history);
        editor.commit();
    }

    public String getGEPCOHISTORY(){
        return pref.getString(GEPCOHISTORY, "");
    }

    public void setQESCOHistory( String history ){
        editor.putString(QESCOHISTORY, history);
        editor.commit();
    }

    public String getQESCOHISTORY(){
        return pref.getString(QESCOHISTORY, "");
    }

    public void setFESCOHistory( String history ){
        editor.putString(FESCOHISTORY, history);
        editor.commit();
    }

    public String getFESCOHISTORY(){
        return pref.getString(FESCOHISTORY, "");
    }

    public void setHESCOHistory( String history ){
        editor.putString(HESCOHISTORY, history);
        editor.commit();
    }

    /**
     * Like the other getters, this returns "" until the matching setter has committed a value.
     */
    public String getHESCOHISTORY(){
        return pref.getString(HESCOHISTORY, "");
    }


}
