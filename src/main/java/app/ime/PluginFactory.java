package app.ime;

import android.content.Context;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.sdk.MochaSdkConfig;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/* LEFT OUT: plugin building (core/feature plugins, component providers) not written yet
import assets.AssetProvider;
import content.ContentController;
import content.ContentSource;
import coreplugin.CorePlugin;
import jalbedor.text.chat.DependenciesComponent;
import jalbedor.text.chat.ImeComponent;
import jalbedor.text.chat.ImeComponentProvider;
import app.keyboard.adverts.FeaturePlugin;
LEFT OUT end */
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
/* LEFT OUT: plugin building (core/feature plugins, component providers) not written yet
import repository.ContentRepository;
import store.ContextStore;
LEFT OUT end */

/**
 * Lambda with several roles selected by variant. Variant 0 pastes the clipboard text. Variant 1
 * builds plugins from the component providers. Any other variant adds the core and feature plugins
 * to the keyboard's own plugins.
 */
public final class PluginFactory extends Lambda implements Function0 {
    public final int variant;
    public final MochaIME ime;

    public PluginFactory(MochaIME textMochaIME, int variant) {
        super(0);
        this.variant = variant;
        this.ime = textMochaIME;
    }

/* LEFT OUT: plugin building (core/feature plugins, component providers) not written yet
    public final Set createPlugins() {
        MochaIME mochaIME = this.ime;
        switch (this.variant) {
            case 1: {
                vj.c_2 provider = PluginProviders.base;
                Intrinsics.checkNotNullParameter(mochaIME, "components");
                return (Set) PluginProviders.fromComponents.invoke(mochaIME);
            }
            default: {
                // The result is a new set that keeps the keyboard plugins first, then the core
                // plugin, then the feature plugin. A LinkedHashSet keeps insertion order and drops
                // duplicates.
                Set plugins = MochaIME._access$getKeyboardPlugins(mochaIME);
                Object[] candidates = new Object[2];
                ImeComponentProvider imeComponentProvider = mochaIME.imeComponent;
                if (imeComponentProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imeComponent");
                    throw null;
                }
                ImeComponent component = (ImeComponent) imeComponentProvider;
                CorePlugin corePlugin = new CorePlugin(component.getEditor(), component.getViewsHandler(), component.dependencies.context, component.getNavigator());
                int i = 0;
                candidates[0] = corePlugin;
                ImeComponentProvider imeComponentProvider2 = mochaIME.imeComponent;
                if (imeComponentProvider2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imeComponent");
                    throw null;
                }
                ImeComponent component2 = (ImeComponent) imeComponentProvider2;
                Editor editor = component2.getEditor();
                ViewsHandler viewsHandler = component2.getViewsHandler();
                DependenciesComponent dependencies = component2.dependencies;
                Context context = dependencies.context;
                Navigator navigator = component2.getNavigator();
                ContentRepository repository = (ContentRepository) dependencies.contentRepository.get();
                ViewsHandler viewsHandler2 = component2.getViewsHandler();
                ContentSource contentSource = (ContentSource) dependencies.contentSource.get();
                MochaSdkConfig config = dependencies.config;
                Context context2 = dependencies.context;
                // The content controller, context store and asset provider are created fresh on
                // every call. Only the repository and content source come from the dependency
                // providers.
                ContentController contentController = new ContentController(viewsHandler2, context2, config, contentSource);
                ContextStore contextStore = new ContextStore(context2);
                AssetProvider assetProvider = new AssetProvider(context2);
                candidates[1] = new FeaturePlugin(editor, viewsHandler, context, navigator, repository, contentController, contextStore, assetProvider);
                Collection collection = new LinkedHashSet<>();
                // Null slots are skipped. Both slots are always filled here, so this loop only
                // guards against nulls.
                for (; i < 2; i++) {
                    Object candidate = candidates[i];
                    if (candidate != null) {
                        collection.add(candidate);
                    }
                }
                return SetsKt.plus(plugins, collection);
            }
        }
    }
LEFT OUT end */

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0: {
                final MochaIME UserMochaIME = this.ime;
                // When the clipboard has no text, nothing is committed, but the clipboard strip is
                // still hidden and needsRefresh is still cleared.
                String string = ((InputConnectionBridge) UserMochaIME.getEditor()).getClipboardText();
                if (string != null) {
                    ((InputConnectionBridge) UserMochaIME.getEditor()).commitText(string);
                }
                UserMochaIME.showToolbarClipboard = false;
                ((InputConnectionBridge) UserMochaIME.getEditor()).needsRefresh = false;
                return Unit.INSTANCE;
            }
/* LEFT OUT: plugin building (core/feature plugins, component providers) not written yet
            case 1:
                return createPlugins();
            default:
                return createPlugins();
LEFT OUT end */
        }
        throw new UnsupportedOperationException("PluginFactory variant " + this.variant + " is left out");
    }
}
