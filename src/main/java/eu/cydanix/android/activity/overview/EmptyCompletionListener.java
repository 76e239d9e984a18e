package eu.cydanix.android.activity.overview;

import eu.cydanix.android.c.callback.Callback;

/**
 * Null-object listener that ignores refresh requests, so callers need no null check.
 */
final class EmptyCompletionListener implements CompletionListener {

   @Override
   public void onRefresh(Callback<Void> callback) {
      /* nothing to do */
   }
}
