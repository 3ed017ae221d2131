/*
 * A coroutine body launched by JsBridge.beginInput when a page field is touched. It expands the
 * web view's nested layout and brings the keyboard view to the front. On the first page only, it
 * shows the search disclaimer overlay once per install. Finally it points the editor's input
 * connection at the web view, which hideKeyboard later reverses.
 */
package browser;

import android.view.View;

import com.jalbedor.browser.presentation.screen.BrowserWebView;

import kotlin.ResultKt;

import app.ime.InputConnectionBridge;
import app.ime.ViewsController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowKeyboardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge bridge;

    public ShowKeyboardContinuation(JsBridge bridge, Continuation completion) {
        super(2, completion);
        this.bridge = bridge;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new ShowKeyboardContinuation(bridge, completion);
    }

    @Override 
    @Nullable
    public final Object invoke(Object scope, Object continuation) {
        ShowKeyboardContinuation instance = (ShowKeyboardContinuation)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        JsBridge bridge = this.bridge;
        KeyboardHandler keyboardHandler = bridge.keyboardHandler;
        // getClass() serves only as a null check here: it throws NullPointerException if
        // keyboardHandler is null.
        keyboardHandler.getClass();
        BrowserWebView webView = bridge.webView;
        Intrinsics.checkNotNullParameter(webView, "webView");
        webView.expandNestedLayout();
        // Assumes inputMethod is a ViewsController; another type throws ClassCastException here.
        ViewsController controller = (ViewsController) keyboardHandler.inputMethod;
        View keyboardView = controller.keyboardHost.getKeyboardView$keyboard_sdk_release();
        if (keyboardView != null) {
            // The keyboard waits hidden under the sheet (the sheet holds its place) until now.
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.bringToFront();
        }
        // Shown only when the web view has no back history and the preference is still false or
        // missing.
        if (!webView.canGoBack() && !keyboardHandler.searchSettings.preferences.getBoolean("search_disclaimer", false)) {
            controller.showOverlay(webView.getTextViewSearchDisclaimer(), false);
            // Once shown it counts as seen, so the disclaimer shows only once.
            keyboardHandler.searchSettings.preferences.edit().putBoolean("search_disclaimer", true).apply();
        }

        ((InputConnectionBridge) keyboardHandler.keyboardController).replaceInputConnection(webView);
        // Typing now goes to the web view until KeyboardHandler.hideKeyboard calls
        // restoreInputConnection.
        return Unit.INSTANCE;
    }
}
