/*
 * Adapts a Kotlin Function1 to RxJava's Consumer and Function interfaces. accept forwards the
 * value and drops the result, whatever the id. apply casts the result to the type chosen by an id
 * from 0 to 7 and hands any other id to MochaShopSdk.applyFunction.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import app.keyboard.callbacks.Optional;


import com.qualeren.sdk.shop.MochaShopSdk;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import theme.BuiltInTheme;

import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Consumer, Function {
    /**
     * Only apply reads id; accept behaves the same for every value.
     */
    public final int id;
    public final Function1 function;

    public LambdaAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 0:
                // The casts are checked at run time, so a function returning another type throws
                // ClassCastException here rather than further down the stream; a null result
                // passes through.
                return (List) this.function.invoke(obj);
            case 1:
                return (Optional) this.function.invoke(obj);
            case 2:
                return (List) this.function.invoke(obj);
            case 3:
                return (BuiltInTheme) this.function.invoke(obj);
            case 4:
                return (List) this.function.invoke(obj);
            case 5: {
                // reading the field makes sure EmptyLists is initialised
                List defaults = kotlin.collections.EmptyList.INSTANCE;
                return (List) this.function.invoke(obj);
            }
            case 6:
                return (Completable) this.function.invoke(obj);
            case 7:
                return (Single) this.function.invoke(obj);
            default:
                // Ids outside 0 to 7 are delegated without a cast.
                return MochaShopSdk.applyFunction(this.function, obj);
        }
    }
}
