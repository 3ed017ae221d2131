package render

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.content.ContextCompat

/* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
import binding.TappaTextItemBinding

import builders.BuilderAction
LEFT OUT end */

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
/* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
import com.qualeren.sdk.search.PlayerReadyCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
LEFT OUT end */
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
import deserialization.ComponentHolder

import errors.ReflectionFailure

import jalbedor.text.chat.ClickableTextViewHolder

import http.Endpoint
import http.HandshakeInfo
import http.PinningPolicy
LEFT OUT end */

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.cert.X509Certificate
import java.util.zip.ZipInputStream

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
import omsdk.AdSessionContextType
import omsdk.AdSessionSetup
import omsdk.CreativeType
import omsdk.state.OmActivation
LEFT OUT end */

import org.json.JSONException

/* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
import proto.Extensions
import proto.MessageParser

import protoconfig.ProtoSettings

import reflectdescriptors.ClassDeclaration

import reflectruntime.ClassData
import reflectruntime.JavaClassMapping
import reflectruntime.ReflectedClass

import reflecttypes.ReflectedType

import serialization.DescriptorBuilders
import serialization.descriptors.Descriptor
import serialization.descriptors.DescriptorKind
import serialization.serializers.ClassSerializer
import serialization.serializers.ElementSerializer
LEFT OUT end */

import app.ime.ToolbarButton as ToolbarButtonState
import app.ime.ToolbarStateConstant

/* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
import util.ContextExtKt

import youtube.bridge.PlayerBridge
import youtube.listeners.PlayerListener
import youtube.options.PlayerOptions
import youtube.views.PlayerChromeClient
LEFT OUT end */

/**
 * Runs one of several deferred actions; [taskId] selects the action and
 * [target], [data] and [extra] are its inputs.
 */
class DeferredTask(
        val taskId: Int,
        val target: Any?,
        val data: Any?,
        val extra: Any?) : Lambda<Any?>(0), () -> Any? {

    /* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
    /**
     * Builds task 8, which runs through invoke into getCertificates, with the policy as target,
     * hostname as data and the chain as extra.
     */
    constructor(pinningPolicy: PinningPolicy, certificates: List<*>, hostname: String) :
            this(8, pinningPolicy, hostname, certificates)
    LEFT OUT end */

    @Throws(IOException::class, JSONException::class)
    fun runTask() {
        // Only taskIds 1 and 3 have their own branch; any other id, including 4 when called from
        // invoke, takes the else branch and casts its inputs accordingly.
        when(taskId) {
            1 -> {
                val toolbarView = (target as ToolbarView)
                val buttonViewModel = data as ToolbarButtonState
                val buttonView = extra as com.qualeren.keyboard.framework.toolbar.internal.ButtonView
                buttonView.setHasNotification(buttonViewModel.notificationCount > 0)
                buttonView.setActivated(buttonViewModel.isActive)
                buttonView.setEnabled(!buttonViewModel.disabled)
                // Visibility is forced only in that state; otherwise the button's current
                // visibility stays as it is.
                if (toolbarView.state == ToolbarStateConstant.INSTANCE) {
                    buttonView.visibility = View.VISIBLE
                }
                toolbarView.applyTint(buttonView, !buttonViewModel.tintDisabled)
                // An active button only takes clicks when it shows the back icon, so tapping an
                // active button without it does nothing.
                buttonView.isClickable = !buttonViewModel.disabled && (!buttonViewModel.isActive || buttonViewModel.isBack)
                if (buttonViewModel.isBack) {
                    val context: Context = toolbarView.theme.context as Context
                    // Throws if the drawable can't be resolved for this context.
                    val d: Drawable = ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_toolbar_back_icon)!!
                    buttonView.setImageDrawable(d)
                } else {
                    buttonView.setImageResource(buttonViewModel.drawableRes)
                }
            }
            /* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
            // Sets up the WebView player: the bridge must be registered and settings applied
            // before the HTML loads, or the page's script can't reach it.
            3 -> {
                val u = (target as LegacyYouTubePlayerView).youTubePlayer
                u.initListener = PlayerReadyCallback(extra as PlayerListener, 3)
                val assetData = (data as PlayerOptions?) ?: PlayerOptions.defaultOptions
                u.settings.setJavaScriptEnabled(true)
                u.settings.setMediaPlaybackRequiresUserGesture(false)
                u.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                u.addJavascriptInterface(PlayerBridge(u), "YouTubePlayerBridge")

                val inputStream = u.resources.openRawResource(R.raw.ayp_youtube_player)
                // Every line gets a trailing newline, so the result ends with one even if the raw
                // file does not; any read failure becomes a RuntimeException and the stream is
                // closed in all cases.
                val html = try {
                    val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
                    var line = reader.readLine()
                    val stringBuilder = StringBuilder()
                    while (line != null) {
                        stringBuilder.append(line).append("\n")
                        line = reader.readLine()
                    }
                    stringBuilder.toString()
                } catch (e: Exception) {
                    throw RuntimeException("Can't parse HTML file.")
                } finally {
                    inputStream.close()
                }

                // The placeholder is replaced by the options' string form, so the page starts with
                // these player variables.
                val base = html.replace("<<injectedPlayerVars>>", assetData.toString())
                // The origin becomes the base URL, giving the loaded page that origin.
                val origin = assetData.playerOptions.getString("origin")
                u.loadDataWithBaseURL(origin, base, "text/html", "utf-8", null)

                u.setWebChromeClient(PlayerChromeClient())
            }
            else -> {
                (target as Function0<*>).invoke()
                (data as ClickableTextViewHolder).selectionDelegate.attach((extra as TappaTextItemBinding).copyOverlay)
            }
            LEFT OUT end */
        }
    }

    /**
     * Returns the action's result; runTask's branches yield Unit.
     */
    override fun invoke(): Any? {
        return when(taskId) {
            /* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
            0 -> {
                val sharedEventFlow = (target as AdMeasurementSession)

                val gatedSignals = sharedEventFlow.configuration

                val h = OmSdk.partner
                // HTML display sessions wrap the creative's WebView; any other creative type
                // builds a native context from the loaded script and the verification resources.
                val om = when (data as CreativeType) {
                    CreativeType.HTML_DISPLAY -> {
                        // The cast throws if the controller has no view or the view is missing,
                        // not just when it is of another type.
                        val webView = sharedEventFlow.controller.view()?.findViewById<View>(R.id.nimbus_web_view) as WebView
                        ContextExtKt.checkNotNullArgument(h, "Partner is null")
                        val p = com.google.android.material.datepicker.d_2(h, webView, null, null, AdSessionContextType.HTML)
                        p
                    }
                    else -> {
                        val scr = OmSdk.scriptContent.value as String
                        val vRes = (extra as List<*>)
                        ContextExtKt.checkNotNullArgument(h, "Partner is null")
                        ContextExtKt.checkNotNullArgument(scr, "OM SDK JS script content is null")
                        ContextExtKt.checkNotNullArgument(vRes, "VerificationScriptResources is null")
                        val p = com.google.android.material.datepicker.d_2(h, null, scr, vRes, AdSessionContextType.NATIVE)
                        p
                    }
                }
                val a = OmActivation.instance
                // The context is built before this check, but no session is returned unless
                // activation is active.
                if (!a.isActive) {
                    error("Method called before OM SDK activation")
                }
                AdSessionSetup(gatedSignals, om)
            }
            LEFT OUT end */
            1, 3, 4 -> runTask()
            // Stores the byte count read into the IntRef and also returns it; -1 marks the end of
            // the entry.
            2 -> {
                (target as Ref.IntRef).element = (data as java.util.zip.ZipInputStream).read(extra as ByteArray)
                (target as Ref.IntRef).element
            }
            /* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
            5 -> {
                (target as ReflectedType).typeConstructor().declaration().let { superType ->
                    if (superType !is ClassDeclaration) {
                        throw ReflectionFailure("Supertype not a class: $superType", 2)
                    }
                    (JavaClassMapping.javaClassOf(superType)
                            ?: throw ReflectionFailure("Unsupported superclass of ${data as ClassData}: $superType", 2)).let { superClass ->
                        with(extra as ReflectedClass) {
                            // A direct superclass returns its generic superclass; otherwise the
                            // matching interface's index picks the generic form at the same
                            // position in genericInterfaces.
                            if (jClass.superclass == superClass) jClass.genericSuperclass
                            else jClass.interfaces
                                    .indexOfFirst { it == superClass }
                                    .takeIf { it >= 0 }
                                    ?.let { jClass.genericInterfaces[it] }
                                    ?: throw ReflectionFailure("No superclass of ${this@DeferredTask.data as ClassData} in Java reflection for $superType", 2)
                        }
                    }
                }
            }
            // Parses with the extensions held by the component's proto settings.
            6 -> (target as MessageParser).parseFrom(data as ByteArrayInputStream, ((extra as ComponentHolder).components.settings as ProtoSettings).extensions as Extensions)
            7 -> {
                // Builds a descriptor named by the target string with no type parameters; the
                // element list comes from BuilderAction 25.
                DescriptorBuilders.buildDescriptor(target as String, DescriptorKind, arrayOf<Descriptor>(), BuilderAction(25, data as ClassSerializer, extra as Array<ElementSerializer>))
            }
            else -> getCertificates()
            LEFT OUT end */
            else -> throw IllegalArgumentException("task $taskId is not in the build")
        }
    }

    /* LEFT OUT: copies of library internals under shortened names not in the build (OM SDK, YouTube player, kotlin-reflect, protobuf, serialization, OkHttp pinning) and a text-selection task; nothing constructs these kinds (ToolbarView builds kind 1)
    /**
     * The chain is cleaned by the policy's cleaner when there is one; task 8 falls back to the raw
     * list, while the other path requires a cleaner and throws otherwise.
     */
    @Throws(SSLPeerUnverifiedException::class)
    fun getCertificates(): List<*>? {
        val m = (target as PinningPolicy)
        return when(taskId) {
            8 -> {
                // Each entry must be an X509Certificate or the cast throws.
                val certificates = m.chainCleaner?.clean(data as String, extra as List<*>) ?: (extra as List<*>)
                certificates.map { it as X509Certificate }
            }
            else -> {
                val cleaner = m.chainCleaner!!
                val peerCertificates = (data as HandshakeInfo).peerCertificates()
                cleaner.clean((extra as Endpoint).url.host, peerCertificates)
            }
        }
    }
    LEFT OUT end */
}
