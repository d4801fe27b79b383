package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.sdk.entities.GCGpsEntity;

/**
 * Result of a location request.
 */
public interface ILocationCallback {
    void success(GCGpsEntity entity);

    void failure(int code, String msg);
}
