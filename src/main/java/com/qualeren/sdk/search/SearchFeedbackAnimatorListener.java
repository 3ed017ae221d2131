/*
 * Updates the feedback popup and its button around the shared feedback animation. Index 0 marks a
 * closing run and any other index an opening run; SearchWidgetClickListener passes 0 and 1.
 * Opening shows the popup and locks the button at the start, while closing hides the popup and
 * unlocks the button only at the end, so the button stays disabled for the whole time the popup is
 * up.
 */
package com.qualeren.sdk.search;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import shared.PrivateSearchWidgetBinding;

public final class SearchFeedbackAnimatorListener implements Animator.AnimatorListener {
   public final int index;
   public final MochaPrivateSearchWidget widget;

   public SearchFeedbackAnimatorListener(MochaPrivateSearchWidget widget, int index) {
      this.index = index;
      this.widget = widget;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   // After closing, the popup is hidden and the feedback button is enabled again.
   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.index) {
      case 0:
         MochaPrivateSearchWidget widget = this.widget;
         View popup = (ConstraintLayout)widget.binding.mochaSearchFeedbackPopup;
         Intrinsics.checkNotNullExpressionValue(popup, "mochaSearchFeedbackPopup");
         // 8 is View.GONE, so the hidden popup also takes no layout space.
         popup.setVisibility(8);
         PrivateSearchWidgetBinding binding = widget.binding;
         ((ImageView)binding.feedbackButton).setEnabled(true);
         ((ImageView)binding.feedbackButton).setAlpha(1.0F);
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   // Before opening, the popup is shown and the feedback button is disabled and dimmed.
   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.index) {
      case 0:
         break;
      default:
         MochaPrivateSearchWidget widget = this.widget;
         View popup = (ConstraintLayout)widget.binding.mochaSearchFeedbackPopup;
         Intrinsics.checkNotNullExpressionValue(popup, "mochaSearchFeedbackPopup");
         // 0 is View.VISIBLE; the popup is shown before it grows, so the opening animation is
         // visible.
         popup.setVisibility(0);
         PrivateSearchWidgetBinding binding = widget.binding;
         ((ImageView)binding.feedbackButton).setEnabled(false);
         ((ImageView)binding.feedbackButton).setAlpha(0.5F);
      }

   }
}
