package com.telneria.billchecker.helper;

import com.telneria.billchecker.models.BillModel;

/**
 * Receives the result of a bill request: the bill, or null when it could not be fetched.
 */
public interface FlickrPhotoInterface {
    void downloaded(BillModel model);
}
