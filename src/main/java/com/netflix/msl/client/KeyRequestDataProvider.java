/*
 * Supplies key request data of type DATA each time a caller asks.
 */
package com.netflix.msl.client;

import com.netflix.msl.d.NoConnectionError;

public interface KeyRequestDataProvider<DATA extends NoConnectionError> {
    DATA getKeyRequestData();
}
