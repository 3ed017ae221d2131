package app.ime;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.dispatch2.ImeLambda;
import app.home.nav.FunctionReferenceAdapter;
import app.themes.ThemeRepository;
/* LEFT OUT: the DependenciesComponent views bridge not in the build yet
import jalbedor.text.chat.DependenciesComponent;
import kotlin.jvm.internal.Intrinsics;
LEFT OUT end */
import db.SdkHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.LambdaAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import theme.KeyboardThemesRepository;

/**
 * Ties IME lifecycle callbacks to view attachment, text observing and listener registration on the
 * MochaIME.
 */
public final class ImeLifecycleHandler implements LifecycleListener {
    public final MochaIME $receiver;

    /** The keyboard's listener of theme selections: the keys, icons and strip are drawn again. */
    public final Function0<Unit> themeListener = () -> {
        ImeLifecycleHandler.this.$receiver.onKeyboardThemeChanged();
        return Unit.INSTANCE;
    };

    public ImeLifecycleHandler(MochaIME mochaIME) {
        this.$receiver = mochaIME;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onHidden() {
        // On hide, the toolbar state is refreshed before navigation history is cleared.
        MochaIME mochaIME = this.$receiver;
        mochaIME.updateToolbarState();
        ((NavigationStack) mochaIME.getNavigator()).clear();
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void attachViews() {
        // Reattaches each pending view slot that is set. Slots that are null are skipped.
/* LEFT OUT: ViewsController setters (setViewAboveKeyboard, getContentAnchorView...), ConstraintSet short names, MochaIME access$ members not in the build yet
        MochaIME mochaIME = this.$receiver;
        View view = mochaIME.viewAboveKeyboard;
        if (view != null) {
            ((ViewsController) mochaIME.getViewsHandler()).setViewAboveKeyboard(view, mochaIME.shouldAdjustInsetsByViewAboveKeyboard);
        }
        View view2 = mochaIME.viewAboveKeyboardContent;
        if (view2 != null) {
            ViewsHandler viewsHandler = mochaIME.getViewsHandler();
            boolean z = mochaIME.shouldAdjustInsetsByViewAboveKeyboardContent;
            ViewsController viewsController = (ViewsController) viewsHandler;
            viewsController.getClass();
            MochaIME mochaIME2 = viewsController.ime;
            View view3 = mochaIME2.viewAboveKeyboardContent;
            if (view3 != null) {
                // A view can have only one parent, so the current content view is detached before
                // its slot is reused.
                ViewParent parent = view3.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view3);
                }
                mochaIME2.viewAboveKeyboardContent = null;
                mochaIME2.shouldAdjustInsetsByViewAboveKeyboardContent = false;
            }
            View viewB = viewsController.getContentAnchorView();
            // Content views are anchored to the anchor view, so attaching without one is treated
            // as a broken layout.
            if (viewB == null) {
                throw new IllegalStateException();
            }
            ConstraintLayout constraintLayout = mochaIME2.inputView;
            if (constraintLayout != null) {
                MochaIME.access$assignIdIfNeeded(mochaIME2, view2);
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                if (layoutParams == null) {
                    // The fallback params are match-parent width and wrap-content height.
                    layoutParams = new androidx.constraintlayout.widget.d_2(-1, -2);
                }
                constraintLayout.addView(view2, layoutParams);
                view2.setClickable(true);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.d(constraintLayout);
                // Pins the view's bottom to the anchor's top, so it sits directly above the
                // keyboard content.
                constraintSet.e(view2.getId(), 4, viewB.getId(), 3);
                constraintSet.a(constraintLayout);
                mochaIME2.viewAboveKeyboardContent = view2;
                mochaIME2.shouldAdjustInsetsByViewAboveKeyboardContent = z;
            }
        }
        View view4 = mochaIME.viewAboveToolbar;
        if (view4 != null) {
            ((ViewsController) mochaIME.getViewsHandler()).setViewAboveToolbar(view4, mochaIME.shouldAdjustInsetsByViewAboveToolbar);
        }
        View view5 = mochaIME.overlay;
        if (view5 != null) {
            MochaIME._access$showOverlayView(mochaIME, view5);
        }
        View view6 = mochaIME.keyboardContent;
        if (view6 != null) {
            ((ViewsController) mochaIME.getViewsHandler()).setKeyboardContent(view6);
        }
        View view7 = mochaIME.viewOverKeyboardAndToolbar;
        if (view7 != null) {
            ((ViewsController) mochaIME.getViewsHandler()).setViewOverKeyboardAndToolbar(view7);
        }
        View view8 = mochaIME.viewOverToolbar;
        if (view8 != null) {
            ViewsController viewsController2 = (ViewsController) mochaIME.getViewsHandler();
            viewsController2.getClass();
            MochaIME mochaIME3 = viewsController2.ime;
            View view9 = mochaIME3.viewOverToolbar;
            if (view9 != null) {
                ViewParent parent2 = view9.getParent();
                ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                if (viewGroup2 != null) {
                    viewGroup2.removeView(view9);
                }
                mochaIME3.viewOverToolbar = null;
            }
            ConstraintLayout constraintLayout2 = mochaIME3.inputView;
            if (constraintLayout2 != null) {
                ViewGroup.LayoutParams layoutParams2 = view8.getLayoutParams();
                if (layoutParams2 == null) {
                    // Zero height with top and bottom tied to the toolbar makes the view match the
                    // toolbar's height.
                    layoutParams2 = new androidx.constraintlayout.widget.d_2(-1, 0);
                }
                MochaIME.access$assignIdIfNeeded(mochaIME3, view8);
                constraintLayout2.addView(view8, layoutParams2);
                ConstraintSet constraintSet2 = new ConstraintSet();
                constraintSet2.d(constraintLayout2);
                constraintSet2.e(view8.getId(), 4, R.id.toolbar, 4);
                constraintSet2.e(view8.getId(), 3, R.id.toolbar, 3);
                constraintSet2.a(constraintLayout2);
                mochaIME3.viewOverToolbar = view8;
            }
        }
        View view10 = mochaIME.viewBelowKeyboard;
        if (view10 != null) {
            ViewsController viewsController3 = (ViewsController) mochaIME.getViewsHandler();
            viewsController3.getClass();
            MochaIME mochaIME4 = viewsController3.ime;
            View view11 = mochaIME4.viewBelowKeyboard;
            if (view11 != null) {
                ConstraintLayout constraintLayout3 = mochaIME4.inputView;
                if (constraintLayout3 != null) {
                    ViewParent parent3 = view11.getParent();
                    ViewGroup viewGroup3 = parent3 instanceof ViewGroup ? (ViewGroup) parent3 : null;
                    if (viewGroup3 != null) {
                        viewGroup3.removeView(view11);
                    }
                    // Removing the old bottom view means the keyboard's bottom must be tied back
                    // to the parent's bottom.
                    mochaIME4.viewBelowKeyboard = null;
                    ConstraintSet constraintSet3 = new ConstraintSet();
                    constraintSet3.d(constraintLayout3);
                    constraintSet3.c(R.id.keyboard_view, 4);
                    constraintSet3.e(R.id.keyboard_view, 4, 0, 4);
                    constraintSet3.a(constraintLayout3);
                }
            }
            ConstraintLayout constraintLayout4 = mochaIME4.inputView;
            if (constraintLayout4 != null) {
                ViewGroup.LayoutParams layoutParams3 = view10.getLayoutParams();
                if (layoutParams3 == null) {
                    layoutParams3 = new androidx.constraintlayout.widget.d_2(-1, 0);
                }
                MochaIME.access$assignIdIfNeeded(mochaIME4, view10);
                constraintLayout4.addView(view10, layoutParams3);
                ConstraintSet constraintSet4 = new ConstraintSet();
                constraintSet4.d(constraintLayout4);
                constraintSet4.e(view10.getId(), 4, 0, 4);
                // The keyboard's bottom is tied to the new view's top, so the view occupies the
                // space under the keyboard.
                constraintSet4.e(R.id.keyboard_view, 4, view10.getId(), 3);
                constraintSet4.a(constraintLayout4);
                mochaIME4.viewBelowKeyboard = view10;
            }
        }
        View view12 = mochaIME.fullScreenView;
        if (view12 != null) {
            ((ViewsController) mochaIME.getViewsHandler()).setFullScreenView(view12);
        }
        ToolbarState toolbarState = mochaIME.restoredToolbarState;
        // A restored toolbar state is applied only after all views are attached. A toolbarView
        // that was never set fails with an uninitialized-property error.
        if (toolbarState != null) {
            ToolbarView toolbarView = mochaIME.toolbarView;
            if (toolbarView != null) {
                toolbarView.setState(toolbarState);
            } else {
                Intrinsics.k1("toolbarView");
                throw null;
            }
        }
LEFT OUT end */
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * MochaIME's first start of input in a field: the toolbar state is worked out for the field
     * (which registers the typing callbacks); the service's onStart, sent next, observes the text.
     */
    @Override
    public final void onStartInputView() {
        this.$receiver.updateToolbarState();
    }

    @Override
    public final void onStart() {
        Disposable textChangedDisposable = this.$receiver.textChangedDisposable;
        // Drops any earlier subscription, so repeated starts keep only one text observer.
        if (textChangedDisposable != null) {
            textChangedDisposable.dispose();
        }
        Observable reactiveSourceDistinctUntilChanged = this.$receiver.textUpdatedSubject.distinctUntilChanged();
        // Skip the first emission when the editor already holds text
        if (((InputConnectionBridge) this.$receiver.getEditor()).getCurrentText().length() > 0) {
            reactiveSourceDistinctUntilChanged = reactiveSourceDistinctUntilChanged.skip(1L);
        }
        // Observed on the main-thread scheduler, so the action is called on the main thread.
        Observable observable = reactiveSourceDistinctUntilChanged.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        ImeLambda textChangedAction = new ImeLambda(this.$receiver, 16);
        this.$receiver.textChangedDisposable = observable.subscribe(new LambdaAdapter(24, textChangedAction));
/* LEFT OUT: the DependenciesComponent views bridge not in the build yet
        ((DependenciesComponent) MochaIME.access$getDependenciesContainer(this.$receiver)).getViewsBridge().listener = new androidx.activity.z_2(this.$receiver.getViewsHandler(), 17);
LEFT OUT end */
        // A theme selected while the keyboard shows restyles it.
        KeyboardThemesRepository repository = SdkHolder.privateInstance.themesRepository();
        Function0<Unit> zVar = this.themeListener;
        ThemeRepository themeRepository = (ThemeRepository) repository;
        // Registered here and removed in onStop. Removal works only if the new wrapper equals the
        // one added here.
        themeRepository.addUpdateListener(zVar);
        Editor editor = this.$receiver.getEditor();
        FunctionReferenceAdapter funcRef = new FunctionReferenceAdapter(this.$receiver, 12);
        ((InputConnectionBridge) editor).callbacks.add(funcRef);
    }

    @Override
    public final void onStop() {
        // Stops the text subscription first, so no text updates arrive while teardown runs.
        Disposable textChangedDisposable = this.$receiver.textChangedDisposable;
        if (textChangedDisposable != null) {
            textChangedDisposable.dispose();
        }
        Editor editor = this.$receiver.getEditor();
        FunctionReferenceAdapter callback = new FunctionReferenceAdapter(this.$receiver, 13);
        ((InputConnectionBridge) editor).removeTextTypeCallback(callback);
        Editor editor2 = this.$receiver.getEditor();
        FunctionReferenceAdapter callback2 = new FunctionReferenceAdapter(this.$receiver, 14);
        ((InputConnectionBridge) editor2).removeTextTypeCallback(callback2);
        ((NavigationStack) this.$receiver.getNavigator()).clear();
        // The theme listener that onStart registered goes.
        ((ThemeRepository) SdkHolder.privateInstance.themesRepository()).removeUpdateListener(this.themeListener);
/* LEFT OUT: the DependenciesComponent views bridge and its theme listener not in the build yet
        ((DependenciesComponent) MochaIME.access$getDependenciesContainer(this.$receiver)).getViewsBridge().listener = null;
        KeyboardThemesRepository repository = ((DependenciesComponent) MochaIME.access$getDependenciesContainer(this.$receiver)).getThemesRepository();
        androidx.activity.z_2 zVar = new androidx.activity.z_2(this.$receiver, 19);
        ThemeRepository themeRepository = (ThemeRepository) repository;
        themeRepository.removeListener(zVar);
LEFT OUT end */
        // The clipboard reference that onStart added (same function and receiver, so equal).
        Editor editor3 = this.$receiver.getEditor();
        FunctionReferenceAdapter callback3 = new FunctionReferenceAdapter(this.$receiver, 15);
        ((InputConnectionBridge) editor3).callbacks.remove(callback3);
    }
}
