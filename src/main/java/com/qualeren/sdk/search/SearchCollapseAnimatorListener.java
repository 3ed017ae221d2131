/*
 * Finishes a search widget collapse. When the animation ends, it re-applies the widget layout for
 * the privacy setting and, if an editor was given, passes the editor's current text to every
 * registered text-type callback.
 */
package com.qualeren.sdk.search;

import android.animation.Animator;

/* Imports replaced by the mended names, or used only by left-out code:
import collections.CollectionUtils3;

import functions.AdFailedListener;
*/
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.ime.Editor;
import app.ime.InputConnectionBridge;

import java.util.Iterator;

public final class SearchCollapseAnimatorListener implements Animator.AnimatorListener {
   public final Editor listener;
   public final MochaSearchWidget widget;

   public SearchCollapseAnimatorListener(MochaSearchWidget widget, Editor listener) {
      this.widget = widget;
      this.listener = listener;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.widget.adjustLayoutToPrivacySetting();
      Editor editor = this.listener;
      if (editor != null) {
         // The callbacks are copied to a list first, so a callback that registers or removes one
         // during the loop does not break iteration; the editor must be an InputConnectionBridge
         // or the cast fails.
         Iterator callbacks = CollectionsKt.toList((Iterable)((InputConnectionBridge)editor).ime.textTypeCallbacks).iterator();

         while(callbacks.hasNext()) {
            ((Function1)callbacks.next()).invoke(((InputConnectionBridge)editor).getCurrentText());
         }
      }

   }

   /**
    * Cancel needs no work here, because a cancelled Animator still calls onAnimationEnd
    * afterwards.
    */
   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
