/*
 * Handles clicks for the private search widget's feedback popup, with the index fixed at
 * construction selecting the action. Opening and closing both first invoke the matching widget
 * callback and then run the widget's single shared animator between the popup height and
 * peekHeight.
 */
package com.qualeren.sdk.search;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SearchWidgetClickListener implements View.OnClickListener {
   public final int index;
   public final MochaPrivateSearchWidget widget;

   public SearchWidgetClickListener(MochaPrivateSearchWidget widget, int index) {
      this.index = index;
      this.widget = widget;
   }

   // Index 0 closes the feedback popup, index 1 opens it, any other index runs the feedback action.
   @Override
   public final void onClick(View view) {
      int index = this.index;
      MochaPrivateSearchWidget widget = this.widget;
      switch(index) {
      case 0: {
         int marker = MochaPrivateSearchWidget.classMarker;
         Intrinsics.checkNotNullParameter(widget, "this$0");
         widget.feedbackCloseCallback.invoke();
         ValueAnimator animator = widget.animationInstance;
         animator.setIntValues(new int[]{widget.peekHeight, 0});
         // Listeners are cleared because the animator is shared: if the open listener stayed
         // attached, it would show the popup and disable the button again when this close run
         // starts.
         animator.removeAllListeners();
         animator.addListener(new SearchFeedbackAnimatorListener(widget, 0));
         animator.start();
         return;
      }
      case 1: {
         int marker = MochaPrivateSearchWidget.classMarker;
         Intrinsics.checkNotNullParameter(widget, "this$0");
         widget.feedbackOpenCallback.invoke();
         ValueAnimator animator = widget.animationInstance;
         // Starts from the popup's current height, for example animating from 0 to a peekHeight of
         // 300.
         animator.setIntValues(new int[]{((ConstraintLayout)widget.binding.mochaSearchFeedbackPopup).getHeight(), widget.peekHeight});
         animator.removeAllListeners();
         animator.addListener(new SearchFeedbackAnimatorListener(widget, 1));
         animator.start();
         return;
      }
      default: {
         int marker = MochaPrivateSearchWidget.classMarker;
         Intrinsics.checkNotNullParameter(widget, "this$0");
         // The action runs without any animation and leaves the popup as it is.
         widget.feedbackActionCallback.invoke();
         return;
      }
      }
   }
}
