/*
 * Records the user's answer to the data-collection consent question when a button is clicked.
 * Experiment 0 records a refusal and any other value records acceptance. When the owning fragment
 * has a collection listener, that listener is treated as the CollectDataActivity: the answer goes
 * into its activation-history preferences, the history is updated and the activity finishes.
 * Otherwise the fragment's presenter is given the answer.
 */
package app.activation2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.activation.internal.collectData.CollectDataActivity;

import kotlin.Unit;

public final class ConsentClickListener implements View.OnClickListener {
   /**
    * Chooses the answer: 0 means refuse, any other value means accept.
    */
   public final int experiment;
   /**
    * Fragment that supplies the collection listener, or the presenter when there is no listener.
    */
   public final ActivationCollectDataFragment owner;

   public ConsentClickListener(ActivationCollectDataFragment owner, int experiment) {
      this.experiment = experiment;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Stays Unit when the listener handled the answer and becomes null otherwise, so the null
      // check below is what sends the answer to the presenter.
      Unit result = Unit.INSTANCE;
      int experiment = this.experiment;
      ActivationCollectDataFragment owner = this.owner;
      switch (experiment) {
         case 0: {
            int defaultValue = ActivationCollectDataFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CollectDataListener listener = owner.collectionListener;
            if (listener != null) {
               // The listener must be a CollectDataActivity; any other implementation makes this
               // cast throw ClassCastException.
               CollectDataActivity activity = (CollectDataActivity) listener;
               // Each flag goes through its own editor and asynchronous apply. The asked flag
               // marks the question as answered, and the accepted flag stores false for a refusal.
               activity.getActivationHistory().preferences.edit().putBoolean("asked_about_data_collection", true).apply();
               activity.getActivationHistory().preferences.edit().putBoolean("user_accepted_data_collection", false).apply();
               // The history is updated only after both flags are written, and the activity closes
               // last.
               activity.getActivationHistory().update(false);
               activity.finish();
            } else {
               result = null;
            }
            // Without a listener the fragment's presenter receives the answer
            if (result == null) {
               owner.getPresenter().onConsentResult(false);
            }
            return;
         }
         // Every experiment value other than 0 lands here and records acceptance.
         default: {
            int defaultValue = ActivationCollectDataFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CollectDataListener listener = owner.collectionListener;
            if (listener != null) {
               CollectDataActivity activity = (CollectDataActivity) listener;
               activity.getActivationHistory().preferences.edit().putBoolean("asked_about_data_collection", true).apply();
               // Same sequence as the refusal branch, except that the accepted flag is true.
               activity.getActivationHistory().preferences.edit().putBoolean("user_accepted_data_collection", true).apply();
               activity.getActivationHistory().update(false);
               activity.finish();
            } else {
               result = null;
            }
            if (result == null) {
               owner.getPresenter().onConsentResult(true);
            }
            return;
         }
      }
   }
}
