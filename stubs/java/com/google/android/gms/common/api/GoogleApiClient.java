/*
 * Stands in for com.google.android.gms.common.api.GoogleApiClient of Play Services (not served by any registry):
 * only the type, for a field the app never uses.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
