// Stand-in for Google Play services' app indexing, which only the Play services program on a phone
// serves. It keeps the action started and not yet ended, and nothing more.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();

    public static final class AppIndexApi {
        private static Action started;

        public static void start(GoogleApiClient client, Action action) {
            started = action;
        }

        public static void end(GoogleApiClient client, Action action) {
            started = null;
        }
    }
}
