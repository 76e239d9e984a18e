package eu.cydanix.android.activity.overview;

import eu.cydanix.android.c.callback.Callback;

/**
 * Null-object listener that ignores completion, so callers need no null check.
 */
final class EmptyCompletionListener implements CompletionListener {

   @Override
   public void onCompleted(Callback<Void> callback) {
      /* nothing to do */
   }
}
