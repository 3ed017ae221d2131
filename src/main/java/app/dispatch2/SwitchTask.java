package app.dispatch2;

import addata.AdmobStatus;
import ads.admob.AdmobAdView;
import app.keyboard.adverts.PluginState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda over a target, the kind telling which: 19, the AdMob data source's status listener of
 * an AdmobAdView (a failed load marks the plugin FAILED).
 */
public final class SwitchTask implements Function1 {
    public final Object target;
    public final int kind;

    public SwitchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object status) {
        if (status == AdmobStatus.FAILED) {
            ((AdmobAdView) target).statusFlow.setValue(PluginState.FAILED);
        }
        return Unit.INSTANCE;
    }
}
