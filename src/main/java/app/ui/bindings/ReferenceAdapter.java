package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/* LEFT OUT: app.ads.LayoutReadyListener is not written; only kind 2 (left out below) uses it
import app.ads.LayoutReadyListener;
LEFT OUT end */
import app.ads.NativeAdContainer;
import app.chat.ChatClickListener;
import app.chat.ChatFlag;
import app.chat.ChatMarker;
import app.chat.ChatPresenter;
import app.chat.ChatScreen;
import app.chat.ChatUiState;
import app.chat.GarmeRiaViewModel;
import app.chat.MessageFetchTask;
import app.chat.ChatOption;
import app.chat.RateLimitInfo;
import app.chat.SessionLimitState;
import app.chat.VisibilityFlag;
import app.core.AnalyticsTracker;
import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.ViewsController;
import app.dispatch2.ComposedFlow;
import analytics.AnalyticsHolder;
/* LEFT OUT: reporting.AppInitializer.impressionEvent is not written (the constants are app.analytics2.AnalyticsConstants); only the left-out impression branches use these
import events.AnalyticsConstants;
LEFT OUT end */
import app.analytics2.AnalyticsEvent;
/* LEFT OUT: reporting.AppInitializer.impressionEvent is not written (the constants are app.analytics2.AnalyticsConstants); only the left-out impression branches use these
import reporting.AppInitializer;
LEFT OUT end */
import logging.Logger2;
import logging.Logging;
/* LEFT OUT: only the chat part uses it, left out below
import concurrent.DelayHelper;
LEFT OUT end */
import com.adsbynimbus.AdResult;
/* LEFT OUT: bids.NimbusAd is the stand-in com.adsbynimbus.NimbusAd here; only kind 1 (left out below) uses it
import bids.NimbusAd;
LEFT OUT end */
import kotlin.coroutines.Continuation;
import nimbus.AnalyticsSuspendTask;
import nimbus.NimbusAdView;
import databinding.RepositoryContainer;
import util.ContextExtKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

import com.google.android.gms.ads.nativead.NativeAd;
/* LEFT OUT: the fullscreen ad activity is not written
import com.qualeren.keyboard.framework.ads.NimbusFullscreenAdActivity;
LEFT OUT end */
import com.qualeren.sdk.adverts.AdvertClearEvent;
import com.qualeren.sdk.adverts.AdvertListenerEvent;
import com.qualeren.sdk.adverts.AdvertSourceEvent;
import com.qualeren.sdk.adverts.NimbusAdvertEvent;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.database.PickerItemBinding;
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;
import com.qualeren.sdk.search.MochaSearchWidget;
import com.qualeren.sdk.search.internal.state.AdVisibility;
import com.qualeren.sdk.search.internal.state.QuickLinksState;
import com.qualeren.sdk.search.internal.state.SearchWidgetState;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

import java.util.Objects;

import java.util.List;

/**
 * One reference type serving several receivers; kind picks owner, name, signature and the branch
 * taken in invoke.
 */
public final class ReferenceAdapter extends FunctionReference implements Function2 {

    // Selects which referenced function this adapter forwards to.
    public final int kind;

    public ReferenceAdapter(Object obj, int kind) {
        // Arity is two: each target takes an event or state plus a continuation.
        super(
                2,
                obj,
                owner(kind),
                name(kind),
                methodSignature(kind),
                flags(kind));
        this.kind = kind;
    }

    /**
     * Kinds 0 and any value above 9 fall through to the fullscreen ad activity.
     */
    private static Class<?> owner(int id) {
        switch (id) {
            case 1:
                return ChatSessionState.class;
            case 2:
                return NativeAdContainer.class;
            case 3:
                return NimbusAdView.class;
            case 4:
            case 5:
            case 6:
                return MochaSearchWidget.class;
            case 7:
            case 8:
                return ChatScreen.class;
            case 9:
                return ChatPresenter.class;
            /* LEFT OUT: the fullscreen ad activity (NimbusFullscreenAdActivity, kind 0 and above 9) is not written
            default:
                return NimbusFullscreenAdActivity.class;
            LEFT OUT end */
            default:
                // The fullscreen ad activity (kind 0, above 9) is not written: its owner is left out above.
                throw new IllegalArgumentException("kind " + id);
        }
    }

    /**
     * Kinds 7 and 9 share a name but differ in owner, so both owner and name are needed to tell
     * them apart.
     */
    private static String name(int id) {
        switch (id) {
            case 1:
                return "onNimbusEvent";
            case 2:
                return "onNewAdsAvailable";
            case 3:
                return "handleNimbusEvent";
            case 4:
                return "renderQuickLinksState";
            case 5:
                return "renderAdsState";
            case 6:
                return "renderState";
            case 7:
            case 9:
                return "handleState";
            case 8:
                return "handleEvent";
            default:
                return "handleViewEvent";
        }
    }

    /**
     * Signatures use JVM descriptor form and must stay in step with name(kind) for the same id.
     */
    private static String methodSignature(int id) {
        switch (id) {
            case 1:
                return "onNimbusEvent(Lcom/qualeren/sdk/adverts/NimbusAdvertEvent;)V";
            case 2:
                return "onNewAdsAvailable(Ljava/util/List;)V";
            case 3:
                return "handleNimbusEvent(Lcom/qualeren/sdk/adverts/NimbusAdvertEvent;)V";
            case 4:
                return "renderQuickLinksState(Lcom/qualeren/sdk/search/internal/state/SearchWidgetState$QuickLinksState;)Lkotlin/Unit;";
            case 5:
                return "renderAdsState(Lcom/qualeren/sdk/search/internal/state/SearchWidgetState$AdsState;)Lkotlin/Unit;";
            case 6:
                return "renderState(Lcom/qualeren/sdk/search/internal/state/SearchWidgetState;)V";
            case 7:
            case 9:
                return "handleState(Lcom/jalbedor/garmeria/presentation/chat/GarmeRiaScreenState;)V";
            case 8:
                return "handleEvent(Lcom/jalbedor/garmeria/presentation/chat/GarmeRiaScreenEvent;)V";
            default:
                return "handleViewEvent(Lcom/qualeren/keyboard/framework/ads/NimbusFullscreenAdViewEvent;)V";
        }
    }

    /**
     * Kinds 4 and 5 get 12, every other kind gets 4.
     */
    private static int flags(int id) {
        switch (id) {
            case 4:
            case 5:
                return 12;
            default:
                return 4;
        }
    }

    /**
     * Applies one chat state to the receiver; kind 7 renders a ChatScreen, any other kind a
     * ChatPresenter.
     */
    public final Unit handleChatState(ChatUiState chatUiState) {
        boolean limitReached;
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        Object obj = this.receiver;
        int errorText = R.string.jalbedor_text_error_connection;
        ConstraintLayout limitLayout = null;
        VisibilityFlag clearFlag = null;
        switch (currentKind) {
            case 7:
                ChatScreen screen = (ChatScreen) obj;
                screen.getClass();
                List messages = chatUiState.messages;
                screen.adapter.submitList(messages);
                RepositoryContainer counterBinding = screen.binding;
                // ChatScreen assumes its binding is present and fails fast if it is not, unlike
                // the presenter branch.
                Intrinsics.checkNotNull(counterBinding);
                ((TextView) counterBinding.charCounter).setText(chatUiState.charCounterText);
                ((TextView) counterBinding.charCounter).setVisibility(chatUiState.charCounterVisible ? 0 : 8);
                ChatOption clearChatState = chatUiState.clearChatState;
                // The clear button shows only for a VisibilityFlag state; any other state hides
                // and disables it.
                boolean clearVisible = clearChatState instanceof VisibilityFlag;
                ((TextView) counterBinding.clearChat).setVisibility(clearVisible ? 0 : 8);
                TextView clearChatView = (TextView) counterBinding.clearChat;
                if (clearVisible) {
                    clearFlag = (VisibilityFlag) clearChatState;
                }
                clearChatView.setEnabled(clearFlag != null && clearFlag.enabled);
                RateLimitInfo errorsState = chatUiState.errors;
                // The top error shows for no-internet or any flagged error; no-internet keeps the
                // connection text, anything else gets the generic text.
                boolean errorState = errorsState.type == SessionLimitState.NO_INTERNET || errorsState.hasError;
                RepositoryContainer topErrorBinding = screen.binding;
                Intrinsics.checkNotNull(topErrorBinding);
                ((Group) topErrorBinding.topError).setVisibility(errorState ? 0 : 8);
                if (errorState) {
                    RepositoryContainer errorTextBinding = screen.binding;
                    Intrinsics.checkNotNull(errorTextBinding);
                    TextView errorView = (TextView) errorTextBinding.topErrorText;
                    if (errorsState.type != SessionLimitState.NO_INTERNET) {
                        errorText = R.string.jalbedor_text_error_generic;
                    }
                    errorView.setText(errorText);
                }
                // The session limit swaps the input group for the bottom banner, so the two are
                // never visible together.
                limitReached = errorsState.type == SessionLimitState.SESSION_LIMIT;
                RepositoryContainer bottomBinding = screen.binding;
                Intrinsics.checkNotNull(bottomBinding);
                ((FrameLayout) bottomBinding.bottomError).setVisibility(limitReached ? 0 : 8);
                ((TextView) bottomBinding.bottomErrorText).setText(R.string.jalbedor_text_error_unavailable);
                ((Group) bottomBinding.input).setVisibility(limitReached ? 8 : 0);
                Editor editor = screen.editor;
                // Input connection is restored only on the limit, before the send key state is
                // set.
                if (limitReached) {
                    ((InputConnectionBridge) editor).restoreInputConnection();
                }
                ((InputConnectionBridge) editor).setKeyActive(10, chatUiState.sendEnabled);
                return unit;
            /* LEFT OUT: the built ChatPresenter keeps its adapter and binding private and renders its states itself; nothing constructs kind 9
            default:
                ChatPresenter presenter = (ChatPresenter) obj;
                presenter.getClass();
                List presenterMessages = chatUiState.messages;
                presenter.adapter.submitList(presenterMessages);
                RepositoryContainer presenterBinding = presenter.binding;
                // A presenter without a binding still gets the message list but no error or banner
                // updates.
                if (presenterBinding != null) {
                    RateLimitInfo presenterErrors = chatUiState.errors;
                    boolean presenterErrorState = presenterErrors.type == SessionLimitState.NO_INTERNET || presenterErrors.hasError;
                    ((Group) presenterBinding.topError).setVisibility(presenterErrorState ? 0 : 8);
                    if (presenterErrorState) {
                        TextView presenterErrorView = (TextView) presenterBinding.topErrorText;
                        if (presenterErrors.type != SessionLimitState.NO_INTERNET) {
                            errorText = R.string.jalbedor_text_error_generic;
                        }
                        presenterErrorView.setText(errorText);
                    }
                    RepositoryContainer limitBinding = presenter.binding;
                    if (limitBinding != null) {
                        PickerItemBinding limitBanner = (PickerItemBinding) limitBinding.limitBanner;
                        if (limitBanner != null) {
                            limitLayout = limitBanner.getRoot();
                        }
                    }
                    // The limit banner is optional in this layout, so it is touched only when
                    // present.
                    if (limitLayout != null) {
                        limitLayout.setVisibility(presenterErrors.type == SessionLimitState.SESSION_LIMIT ? 0 : 8);
                    }
                }
                return unit;
            LEFT OUT end */
            default:
                throw new IllegalArgumentException("kind " + currentKind);
        }
    }

    /**
     * Handles ad events for a chat session (kind 1) or a banner ad view (any other kind).
     */
    public final Unit handleNimbusEvent(NimbusAdvertEvent nimbusAdvertEvent) {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        Object obj = this.receiver;
        final AdvertClearEvent eventB = AdvertClearEvent.CLOSED;
        final AdvertClearEvent eventC = AdvertClearEvent.CLICKED;
        final AdvertClearEvent eventA = AdvertClearEvent.IMPRESSION;
        switch (currentKind) {
            /* LEFT OUT: kind 1 (ChatSessionState's ad events): NimbusFullscreenAdActivity, AppInitializer's impression/click factories and the MochaSdk*Companion tasks are not written; nothing constructs kind 1 (ChatSessionState would)
            case 1:
                ChatSessionState session = (ChatSessionState) obj;
                int activityFlag = NimbusFullscreenAdActivity.defaultFlag;
                session.getClass();
                Intrinsics.checkNotNullParameter(nimbusAdvertEvent, "event");
                Logger2 sessionLogger = Logging.LOGGER;
                nimbusAdvertEvent.toString();
                Object[] sessionLogArgs = new Object[0];
                sessionLogger.getClass();
                Logger2.debug(sessionLogArgs);
                // A response event stores network and content type on the session, for the later
                // impression and click events.
                if (nimbusAdvertEvent instanceof AdvertSourceEvent) {
                    NimbusAd nimbusAd = ((AdvertSourceEvent) nimbusAdvertEvent).result.ad;
                    String network = nimbusAd.network;
                    session.network = network;
                    String adContentType = nimbusAd.type;
                    session.adContentType = adContentType;
                    ChatAnalyticsHolder responseHolder = session.analytics;
                    responseHolder.getClass();
                    Intrinsics.checkNotNullParameter(network, "network");
                    Intrinsics.checkNotNullParameter(adContentType, "adContentType");
                    AnalyticsEvent responseEvent = new AnalyticsEvent("nimbus_response", 0);
                    responseEvent.put("name", network);
                    responseEvent.put("extra", "interstitial#".concat(adContentType));
                    ((AnalyticsTracker) responseHolder.analytics).track(responseEvent, false);
                } else if (Intrinsics.areEqual(nimbusAdvertEvent, eventA)) {
                    final String network = session.network;
                    final String screenType = session.screenType;
                    final String adContentType = session.adContentType;
                    ChatAnalyticsHolder impressionHolder = session.analytics;
                    impressionHolder.getClass();
                    Intrinsics.checkNotNullParameter(network, "network");
                    Intrinsics.checkNotNullParameter(screenType, "screenType");
                    Intrinsics.checkNotNullParameter(adContentType, "adContentType");
                    // Screen tag adds a suffix, for example screenType "chat" gives
                    // "chat_interstitial".
                    AnalyticsEvent impressionEvent = AppInitializer.impressionEvent(AnalyticsEvent.Companion, network, new AnalyticsConstants("nimbus_interstitial", screenType.concat("_interstitial")), adContentType, null, 8);
                    ((AnalyticsTracker) impressionHolder.analytics).track(impressionEvent, false);
                    DelayHelper.launch(session.scope, null, new MochaSdkPropertiesCompanion(session, null), 3);
                } else if (Intrinsics.areEqual(nimbusAdvertEvent, eventC)) {
                    final String screenType = session.screenType;
                    final String adContentType = session.adContentType;
                    ChatAnalyticsHolder clickHolder = session.analytics;
                    clickHolder.getClass();
                    Intrinsics.checkNotNullParameter(screenType, "screenType");
                    Intrinsics.checkNotNullParameter(adContentType, "adContentType");
                    AppInitializer companion = AnalyticsEvent.Companion;
                    AnalyticsConstants screenTag = new AnalyticsConstants("nimbus_interstitial", screenType.concat("_interstitial"));
                    AnalyticsEvent clickEvent = AppInitializer.clickEvent(screenTag, adContentType);
                    ((AnalyticsTracker) clickHolder.analytics).track(clickEvent, false);
                } else if (Intrinsics.areEqual(nimbusAdvertEvent, eventB)) {
                    DelayHelper.launch(session.scope, null, new MochaSdkQuickLinksCompanion(session, null), 3);
                } else if (nimbusAdvertEvent instanceof AdvertListenerEvent) {
                    DelayHelper.launch(session.scope, null, new MochaSdkQuickLinksCompanion(session, null), 3);
                }
                return unit;
            LEFT OUT end */
            default:
                NimbusAdView adView = (NimbusAdView) obj;
                int defaultIndex = NimbusAdView.DEFAULT_INDEX;
                adView.getClass();
                Logger2 adViewLogger = Logging.logger;
                Objects.toString(nimbusAdvertEvent);
                Object[] adViewLogArgs = new Object[0];
                adViewLogger.getClass();
                Logger2.debug(adViewLogArgs);
                // A failure goes straight to the view's failure callback.
                if (nimbusAdvertEvent instanceof AdvertListenerEvent) {
                    adView.adFailedListener.invoke(((AdvertListenerEvent) nimbusAdvertEvent).error);
                } else if (nimbusAdvertEvent instanceof AdvertSourceEvent) {
                    AdResult adResult = ((AdvertSourceEvent) nimbusAdvertEvent).result;
                    // The response reports its size to the sink before the network is recorded as
                    // contentId.
                    adView.eventSink.invoke(adResult.ad.width, adResult.ad.height);
                    adView.contentId = adResult.ad.network;
                    AnalyticsHolder analyticsHolder = adView.getAnalytics();
                    String contentId = adView.contentId;
                    analyticsHolder.getClass();
                    Intrinsics.checkNotNullParameter(contentId, "network");
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("nimbus_response", 0);
                    analyticsEvent.putString("name", contentId);
                    ((AnalyticsTracker) analyticsHolder.analytics).track(analyticsEvent, false);
                    ComposedFlow logCall = new ComposedFlow(adView.loadingState, 3);
                    // Loading-state collection runs in the view's scope, so it ends when that
                    // scope is cancelled.
                    FlowKt.launchIn(FlowKt.onEach(logCall, new AnalyticsSuspendTask(adView, null)), adView.scope);
                } else if (Intrinsics.areEqual(nimbusAdvertEvent, eventA)) {
                    /* LEFT OUT: the impression-event factory is not written (the ad stand-in reports no impressions)
                    AnalyticsHolder impressionAnalytics = adView.getAnalytics();
                    String impressionContentId = adView.contentId;
                    impressionAnalytics.getClass();
                    Intrinsics.checkNotNullParameter(impressionContentId, "network");
                    AnalyticsEvent impressionEvent = AppInitializer.impressionEvent(AnalyticsEvent.Companion, impressionContentId, AnalyticsConstants.NIMBUS_AD_VIEW, null, 0, 4);
                    ((AnalyticsTracker) impressionAnalytics.analytics).track(impressionEvent, false);
                    LEFT OUT end */
                } else if (!Intrinsics.areEqual(nimbusAdvertEvent, eventB)) {
                    Intrinsics.areEqual(nimbusAdvertEvent, eventC);
                }
                return unit;
        }
    }

    /**
     * Dispatch point; continuations are taken but unused, except for the search widget kinds,
     * which return the render result.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        Object obj = this.receiver;
        switch (currentKind) {
            /* LEFT OUT: the fullscreen ad activity is not written
            case 0:
                FullscreenAdViewEvent viewEvent = (FullscreenAdViewEvent) p1;
                Continuation2 viewContinuation = (Continuation2) p2;
                NimbusFullscreenAdActivity activity = (NimbusFullscreenAdActivity) obj;
                int activityFlag = NimbusFullscreenAdActivity.defaultFlag;
                activity.getClass();
                // Only a close event finishes the activity; other view events are ignored.
                if (Intrinsics.areEqual(viewEvent, CloseAdEvent.INSTANCE)) {
                    activity.finish();
                }
                return unit;
            LEFT OUT end */
            case 1:
            case 3:
                NimbusAdvertEvent advertEvent = (NimbusAdvertEvent) p1;
                Continuation advertContinuation = (Continuation) p2;
                handleNimbusEvent(advertEvent);
                return unit;
            /* LEFT OUT: the built NativeAdContainer has no clearAds/showAds (it binds its ads itself) and LayoutReadyListener is not written; nothing constructs kind 2
            case 2:
                List list = (List) p1;
                Continuation2 adsContinuation = (Continuation2) p2;
                NativeAdContainer container = (NativeAdContainer) obj;
                int orientation = NativeAdContainer.ORIENTATION;
                container.getClass();
                Logger2 adsLogger = Logging.LOGGER;
                list.size();
                Object[] sizeLogArgs = new Object[0];
                adsLogger.getClass();
                Logger2.info(sizeLogArgs);
                for (NativeAd ad : (List<NativeAd>) list) {
                    Logger2 logger = Logging.LOGGER;
                    ad.getAdvertiser();
                    ad.getHeadline();
                    Object[] adLogArgs = new Object[0];
                    logger.getClass();
                    Logger2.info(adLogArgs);
                }
                // Old ads are cleared before either path shows the new list.
                container.clearAds();
                // A zero width means not yet laid out.
                if (container.getWidth() > 0) {
                    container.showAds(list);
                } else {
                    // Wait for the first layout pass so the ads get a width.
                    container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(container, list));
                }
                return unit;
            LEFT OUT end */
            /* LEFT OUT: MochaSearchWidget renders its states through its own private references (no onAttachedToWindow$render* statics); nothing constructs kinds 4-6
            case 4:
                QuickLinksState quickLinksState = (QuickLinksState) p1;
                Continuation2 quickLinksContinuation = (Continuation2) p2;
                MochaSearchWidget quickLinksWidget = (MochaSearchWidget) obj;
                Object quickLinksResult = MochaSearchWidget.onAttachedToWindow$renderQuickLinksState(quickLinksWidget, quickLinksState, quickLinksContinuation);
                return quickLinksResult;
            case 5:
                AdVisibility adsState = (AdVisibility) p1;
                Continuation2 adsStateContinuation = (Continuation2) p2;
                MochaSearchWidget adsWidget = (MochaSearchWidget) obj;
                Object adsResult = MochaSearchWidget.onAttachedToWindow$renderAdsState(adsWidget, adsState, adsStateContinuation);
                return adsResult;
            case 6:
                SearchWidgetState searchWidgetState = (SearchWidgetState) p1;
                Continuation2 searchContinuation = (Continuation2) p2;
                MochaSearchWidget searchWidget = (MochaSearchWidget) obj;
                Object searchResult = MochaSearchWidget.onAttachedToWindow$renderState(searchWidget, searchWidgetState, searchContinuation);
                return searchResult;
            LEFT OUT end */
            case 7:
                ChatUiState chatUiState = (ChatUiState) p1;
                Continuation stateContinuation = (Continuation) p2;
                handleChatState(chatUiState);
                return unit;
            case 8:
                ChatMarker chatScreenEvent = (ChatMarker) p1;
                Continuation eventContinuation = (Continuation) p2;
                ChatScreen chatScreen = (ChatScreen) obj;
                chatScreen.getClass();
                if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.CLEAR_INPUT)) {
                    RepositoryContainer clearBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(clearBinding);
                    ((EditText) clearBinding.inputField).getText().clear();
                    RepositoryContainer inputBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(inputBinding);
                    EditText inputField = (EditText) inputBinding.inputField;
                    Intrinsics.checkNotNullExpressionValue(inputField, "inputField");
                    ((InputConnectionBridge) chatScreen.editor).replaceInputConnection(inputField);
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.SCROLL_TO_BOTTOM)) {
                    // Empty list gives -1, clamped to 0 so the scroll target is never negative.
                    int index = chatScreen.adapter.getItemCount() - 1;
                    if (index < 0) {
                        index = 0;
                    }
                    RepositoryContainer scrollBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(scrollBinding);
                    GarmeRiaChatView chatList = (GarmeRiaChatView) scrollBinding.list;
                    chatList.scrollToItem(index);
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.HIDE_KEYBOARD)) {
                    ViewsController viewsController = (ViewsController) chatScreen.viewsHandler;
                    viewsController.hideKeyboard();
                    RepositoryContainer rootBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(rootBinding);
                    ConstraintLayout root = (ConstraintLayout) rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // Bottom padding reset to 0 once the keyboard is hidden.
                    root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), 0);
                    RepositoryContainer focusBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(focusBinding);
                    ((EditText) focusBinding.inputField).clearFocus();
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.SHOW_KEYBOARD)) {
                    RepositoryContainer inputBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(inputBinding);
                    EditText inputField = (EditText) inputBinding.inputField;
                    Intrinsics.checkNotNullExpressionValue(inputField, "inputField");
                    ((InputConnectionBridge) chatScreen.editor).replaceInputConnection(inputField);
                    ViewsController viewsController = (ViewsController) chatScreen.viewsHandler;
                    // Keyboard view may be absent; brought to front only when present.
                    View frontView = viewsController.keyboardHost.getKeyboardView$keyboard_sdk_release();
                    if (frontView != null) {
                        frontView.bringToFront();
                    }
                    RepositoryContainer rootBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(rootBinding);
                    ConstraintLayout root = (ConstraintLayout) rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    View keyboardView = viewsController.keyboardHost.getKeyboardView$keyboard_sdk_release();
                    // Bottom padding follows the keyboard height, or 0 with no keyboard view.
                    int keyboardHeight = SdkUtilsKt.orZero(keyboardView != null ? Integer.valueOf(keyboardView.getHeight()) : null);
                    root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), keyboardHeight);
                /* LEFT OUT: the list's animations and its reset are not written
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.ANIMATE_LIST)) {
                    RepositoryContainer animateBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(animateBinding);
                    GarmeRiaChatView animatedList = (GarmeRiaChatView) animateBinding.list;
                    animatedList.animateItems();
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.RESET_LIST)) {
                    RepositoryContainer resetBinding = chatScreen.binding;
                    Intrinsics.checkNotNull(resetBinding);
                    GarmeRiaChatView resetList = (GarmeRiaChatView) resetBinding.list;
                    Intrinsics.checkNotNullExpressionValue(resetList, "list");
                    GarmeRiaChatView.resetList(resetList);
                LEFT OUT end */
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.ERROR)) {
                    // The error notice's retry (its header, ErrorStateTask): the answers are fetched again.
                    GarmeRiaViewModel retryViewModel = chatScreen.viewModel;
                    BuildersKt.launch(retryViewModel.scope, retryViewModel.mainDispatcher, CoroutineStart.DEFAULT, new MessageFetchTask(retryViewModel, null));
                } else if (Intrinsics.areEqual(chatScreenEvent, ChatFlag.CONFIRM_CLEAR_HISTORY)) {
                    View garmeRiaClearChatHistoryDialog = ContextExtKt.layoutInflater(chatScreen.context).inflate(R.layout.mocha_jalbedor_text_clear_chat_history_dialog, null, false);
                    // missingId tracks the next child checked, so the exception names the first
                    // one not found.
                    int missingId = R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(garmeRiaClearChatHistoryDialog, R.id.message);
                    if (message != null) {
                        missingId = R.id.negative_button;
                        TextView negativeButton = (TextView) ViewBindings.findChildViewById(garmeRiaClearChatHistoryDialog, R.id.negative_button);
                        if (negativeButton != null) {
                            missingId = R.id.positive_button;
                            TextView positiveButton = (TextView) ViewBindings.findChildViewById(garmeRiaClearChatHistoryDialog, R.id.positive_button);
                            if (positiveButton != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(garmeRiaClearChatHistoryDialog, R.id.title);
                                if (title != null) {
                                    negativeButton.setOnClickListener(new ChatClickListener(chatScreen, 0));
                                    garmeRiaClearChatHistoryDialog.setOnClickListener(new ChatClickListener(chatScreen, 1));
                                    positiveButton.setTextColor(chatScreen.styles.getColors().getToolbarActiveItemColor());
                                    positiveButton.setOnClickListener(new ChatClickListener(chatScreen, 2));
                                    RelativeLayout dialogRoot = (RelativeLayout) garmeRiaClearChatHistoryDialog;
                                    Intrinsics.checkNotNullExpressionValue(dialogRoot, "getRoot(...)");
                                    ((ViewsController) chatScreen.viewsHandler).showDialogue(dialogRoot);
                                    // Returns once the dialog is shown; reaching the throw means a
                                    // required child was missing.
                                    return unit;
                                }
                            }
                        }
                    }
                    String resourceName = garmeRiaClearChatHistoryDialog.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return unit;
            /* LEFT OUT: nothing constructs kind 9: the built ChatPresenter collects its states itself
            default:
                ChatUiState presenterState = (ChatUiState) p1;
                Continuation2 presenterContinuation = (Continuation2) p2;
                handleChatState(presenterState);
                return unit;
            LEFT OUT end */
            default:
                throw new IllegalArgumentException("kind " + currentKind);
        }
    }
}
