/*
 * A ClickableSpan that, on click, replaces the TextView's text with the stored text. It then posts
 * the owner's scrollToBottom callback wrapped in an OnboardingTask, so the scroll runs later on
 * the UI thread, after setText has returned.
 */
package jalbedor.text.chat;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import onboarding2.OnboardingTask;

public final class ClickableTextSpan extends ClickableSpan {
    public static final int DEFAULT_FLAG = 0;
    public final TooltipTextViewHolder owner;
    public final TextView textView;
    public final CharSequence text;

    public ClickableTextSpan(TextView textView, CharSequence text, TooltipTextViewHolder owner) {
        this.textView = textView;
        this.text = text;
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        CharSequence charSequence = this.text;
        TextView textView = this.textView;
        textView.setText(charSequence);
        Function0 scrollToBottom = this.owner.scrollToBottom;
        // scrollToBottom is read from the owner at click time; the post defers it until the click
        // handling finishes.
        textView.post(new OnboardingTask(scrollToBottom, 1));
    }
}
