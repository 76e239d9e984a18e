/*
 * Receives refresh requests and reports their outcome through the given callback.
 */
package eu.cydanix.android.activity.overview;

import eu.cydanix.android.c.callback.Callback;

public interface CompletionListener {

   void onRefresh(Callback<Void> callback);
}
