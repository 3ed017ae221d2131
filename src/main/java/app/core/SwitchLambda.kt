/*
 * A two-argument function object whose behaviour is picked by caseIndex, with capturedValue cast
 * to whatever that case needs. Case 0 reports a finished typing session to analytics, case 1
 * resizes an ad container to a given aspect ratio, case 2 reacts to one key code, and case 3 turns
 * toolbar button configs into buttons. Any other index folds one coroutine context element into a
 * running count. Arguments and the captured value must match the index, since each `as` cast
 * throws ClassCastException on a mismatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import android.content.Context
import androidx.core.view.updateLayoutParams
import app.ads.AdContainerView
import app.analytics2.AnalyticsEvent
import app.browser.search.SearchBrowserPresenter
import app.ime.AppModule
import app.ime.ViewsController
import app.logging.Logging
import app.toolbar.buttons.ButtonAdapterFactory
import app.toolbar.buttons.SettingsButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.jalbedor.sdk.VibeButtonAdapter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Both fields are fixed at construction, so one instance runs the same branch on every call.
 */
class SwitchLambda(

    private val capturedValue: Any?,

    private val caseIndex: Int

) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // The result type depends on the branch: Unit for 0 and 1, false for 2, a list of buttons
        // for 3, and an Int count otherwise.
        return when (caseIndex) {

            0 -> {

                // The first argument is why the session ended; its enum name becomes the event's
                // "name" string.
                val finalReason = p1 as SessionEndReason

                val finalSnapshot = p2 as EventCounter

                // Counts the characters of the last text held by the snapshot.
                val charCount = finalSnapshot.lastText.length

                val charSentCount = finalSnapshot.emojiScore

                // Milliseconds become whole seconds, and kotlin.math.round rounds halves to even:
                // 3500 ms gives 4, 2500 ms gives 2, and 2499 ms gives 2.
                val durationSeconds = round((finalSnapshot.lastEventTime - finalSnapshot.baseTime) / 1000.0).toInt()

                // Each countOf reads a counter under the same key that the event uses for it
                // below.
                val emojiCount = finalSnapshot.countOf("emoji_count")

                val emojiSuggestedCount = finalSnapshot.countOf("emoji_suggested_count")

                val emojiAppendedCount = finalSnapshot.countOf("emoji_appended_count")

                val emojiReplacementCount = finalSnapshot.countOf("emoji_replacement_count")

                val backspaceCount = finalSnapshot.countOf("backspace_count")

                val suggestionCount = finalSnapshot.countOf("suggestion_count")

                val firstSuggestionCount = finalSnapshot.countOf("first_suggestion_count")

                val predictionCount = finalSnapshot.countOf("prediction_count")

                val autocorrectCount = finalSnapshot.countOf("autocorrect_count")

                val backspaceAfterAutocorrectCount = finalSnapshot.countOf("backspace_after_autocorrect_count")

                // In this branch capturedValue must be a ScreenHelper.
                val screenHelper = capturedValue as ScreenHelper

                val analytics = screenHelper.analytics

                val endReason = finalReason.name

                val event = AnalyticsEvent("typing_session", 0)

                // putInt takes the value first and the key second.
                event.putInt(charCount, "char_count")

                event.putInt(charSentCount, "char_sent_count")

                event.putInt(durationSeconds, "session_duration_seconds")

                event.putInt(emojiCount, "emoji_count")

                event.putInt(emojiSuggestedCount, "emoji_suggested_count")

                event.putInt(emojiAppendedCount, "emoji_appended_count")

                event.putInt(emojiReplacementCount, "emoji_replacement_count")

                event.putInt(backspaceCount, "backspace_count")

                event.putInt(suggestionCount, "suggestion_count")

                event.putInt(firstSuggestionCount, "first_suggestion_count")

                event.putInt(predictionCount, "prediction_count")

                event.putInt(autocorrectCount, "autocorrect_count")

                event.putInt(backspaceAfterAutocorrectCount, "backspace_after_autocorrect_count")

                // putString takes the key first, unlike the putInt calls above.
                event.putString("name", endReason)

                (analytics as AnalyticsTracker).track(event, false)

/* LEFT OUT: where a session's text is kept (ScreenHelper.persistText) is not known
                // The text is stored only after the event has been tracked.
                screenHelper.persistText(finalSnapshot.lastText.toString())
LEFT OUT end */

                Unit
            }

            // The arguments are the ad's intrinsic width and height; the container keeps its
            // current width and gets a height that preserves that ratio.
            1 -> {

                val intrinsicWidth = (p1 as Number).toInt()

                val intrinsicHeight = (p2 as Number).toInt()

                Logging.logger.d()

                val adView = capturedValue as AdContainerView

                // Float division, so 320 by 50 gives 0.15625; an intrinsic width of 0 gives an
                // infinite or NaN ratio.
                val aspectRatio = intrinsicHeight.toFloat() / intrinsicWidth

                // A 1080-px-wide container with ratio 0.15625 gets 168.75, rounded to 169. An
                // infinite ratio times a positive width clamps to Int.MAX_VALUE, while NaN makes
                // roundToInt throw IllegalArgumentException.
                val adViewHeight = (adView.width * aspectRatio).roundToInt()

                // updateLayoutParams writes the changed params back to the view, which requests a
                // new layout.
                adView.updateLayoutParams {

                    height = adViewHeight

                }

                Unit
            }

            // Only key code -11 has any effect, and the branch returns false whatever the key.
            2 -> {

                val keyCode = (p1 as Number).toInt()

                // The second argument must still be a Number, or the cast throws.
                p2 as Number

                p2.toInt()

                if (keyCode == -11) {

                    val browserPresenter = capturedValue as SearchBrowserPresenter

                    // viewsHandler must be a ViewsController for removeViews to be reached.
                    val viewsController = browserPresenter.viewsHandler as ViewsController

                    viewsController.removeViews()
                }

                false
            }

            3 -> {

                val appModule = p1 as AppModule

                val kbToolbarButtons = p2 as List<KeyboardToolbarButton>

                val context = capturedValue as Context

                // One factory serves every config in this call and supplies the context and
                // AppModule passed to each adapter's create.
                val buttonAdapterFactory = ButtonAdapterFactory(context, appModule)

                // The resulting buttons keep the list's order. mapNotNull drops a config when its
                // id matches no adapter or when that adapter's create returns null.
                kbToolbarButtons.mapNotNull { buttonConfig: KeyboardToolbarButton ->

                    val buttonAdapter: ToolbarButtonAdapter? = when (buttonConfig.id) {

                        "brand" -> buttonAdapterFactory.createAdapter("com.qualeren.keyboard.brandLogoButton.BrandLogoButtonAdapter")

                        "clipboard" -> buttonAdapterFactory.createAdapter("com.qualeren.keyboard.clipboardButton.ClipboardButtonAdapter")

                        "embeddedBrowser" -> buttonAdapterFactory.createAdapter("com.jalbedor.browser.BrowserButtonAdapter")

                        "livescore" -> buttonAdapterFactory.createAdapter("com.qualeren.keyboard.livescore.LiveScoreButtonAdapter")

                        "settings" -> SettingsButtonAdapter()

                        "miviLor" -> buttonAdapterFactory.createAdapter("com.qualeren.keyboard.miviLor.MiviLorButtonAdapter")

                        "garmeRia" -> buttonAdapterFactory.createAdapter("com.jalbedor.garmeria.presentation.button.GarmeRiaButtonAdapter")

                        "themes" -> buttonAdapterFactory.createAdapter("com.qualeren.keyboard.themesButton.ThemesButtonAdapter")

                        else -> {

                            // Ids in vibeTypes are checked before "webLink", so an id in both
                            // would get a VibeButtonAdapter.
                            if (buttonConfig.id in VibeButtonAdapter.vibeTypes) {

                                // A null id yields no adapter here, and the config is dropped.
                                buttonConfig.id?.let { it1 ->

                                    VibeButtonAdapter(it1, buttonAdapterFactory.vibeConfig)

                                }

                            } else if (buttonConfig.id == "webLink") {

                                buttonAdapterFactory.createAdapter("com.qualeren.keyboard.webLinkButton.WebLinkButtonAdapter")

                            } else null
                        }
                    }

                    // create receives the factory's context and AppModule along with the config,
                    // and the also block styles only a button that was actually created.
                    buttonAdapter?.create(

                        buttonAdapterFactory.context,

                        buttonAdapterFactory.appModule,

                        buttonConfig

                    )?.also { toolbarButton ->

                        toolbarButton.label = (buttonConfig).options

                        // resolve takes the button's own iconSource as input when working out the
                        // icon config.
                        val iconConfig = buttonConfig.resolve(buttonAdapterFactory.context, toolbarButton.iconSource)

                        toolbarButton.setIcon(iconConfig)

                        val iconNameProperty = toolbarButton.defaultIconId

                        val iconName = buttonConfig.iconName

                        // Icon id precedence: a drawable found by iconName, then the button's
                        // defaultIconId, then 0.
                        val iconId = if (iconName != null) {

                            iconName.let {

                                val generatedIdentifier = buttonAdapterFactory.context.resources.getIdentifier(

                                    /* name = */ iconName,
                                    /* defType = */ "drawable",
                                    /* defPackage = */ buttonAdapterFactory.context.packageName

                                )

                                // getIdentifier returns 0 for a missing resource, and takeIf turns
                                // that into null so the chain falls through. For example, an
                                // unknown iconName with defaultIconId 7 ends at 7.
                                generatedIdentifier.takeIf { identifier -> identifier != 0 }
                            }
                                ?: iconNameProperty
                                ?: 0

                        } else iconNameProperty ?: 0

                        toolbarButton.setIconId(iconId)
                    }

                }
            }

            else -> {

                // p1 is the running count and p2 is one element of the emitting coroutine's
                // context; the element is checked against the element under the same key in the
                // collector's context.
                var count = (p1 as Number).toInt()

                val coroutineContextElement = p2 as CoroutineContext.Element

                val elementKey = coroutineContextElement.key

                // The lookup by key gives null when the collector's context has no element with
                // that key.
                val collectElement = (capturedValue as SafeCollector<*>).collectContext[elementKey]

                // The Job companion object is the key of the job element, so this branch runs only
                // for that element.
                if (elementKey === Job) {

                    // Emissions must come from the collector's own job, skipping scope coroutines in between.
                    val collectJob = collectElement as Job?

                    var parentJob: Job? = null

                    var coroutineJob: Job? = coroutineContextElement as Job

                    // Walks up through parents and stops at the collector's job or at the first
                    // job that is not a ScopeCoroutine; if the chain ends first, parentJob stays
                    // null.
                    while (coroutineJob != null) {

                        if (coroutineJob === collectJob || coroutineJob !is ScopeCoroutine<*>) {

                            parentJob = coroutineJob

                            break
                        }

                        // parentHandle?.parent gives null at the root, which ends the loop.
                        coroutineJob = coroutineJob.parentHandle?.parent
                    }

                    // An emission from a job launched inside the collector's coroutine stops at
                    // that launched job, which is not collectJob, so this throws.
                    if (parentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $parentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }

                    // The job adds one to the count only when the collector has a job; with none,
                    // the count is unchanged.
                    if (collectJob != null) count + 1 else count

                } else {

                    // Any other element must be the very same instance as the collector's; equal
                    // but distinct instances count as a mismatch.
                    if (coroutineContextElement !== collectElement) {
                        // Int.MIN_VALUE marks a mismatch, and increments from the remaining
                        // elements leave the result far below any real element count.
                        count = Int.MIN_VALUE
                    } else {
                        count++
                    }

                    count
                }
            }
        }
    }
}
