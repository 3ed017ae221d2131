package com.calsara.keyboard.features.mainApp.themes.themes;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

/** Rx's zip function over a Kotlin function of the two results (kind 2: the themes panel's lists). */
public final class MappingFunction implements BiFunction<Object, Object, Object> {
    public final Function2<Object, Object, Object> function;
    public final int kind;

    public MappingFunction(Function2 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return function.invoke(first, second);
    }
}
