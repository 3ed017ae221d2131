/*
 * Groups elements into collections kept in a map. accept treats its target as that map and gets
 * each element's key from the classifier field. It takes that key's collection from the map or
 * creates one through the factory field, then adds the mapper field's result for the element. All
 * three fields are typed Object and are cast only inside accept.
 */
package com.qualeren.sdk.sync;

import cl.p_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

import qk.d_2;

public final class GroupingCollector implements ni.b_2 {

    public final Object factory;

    public final Object mapper;

    public final Object classifier;

    public GroupingCollector(p_2 resolver, d_2 mapper) {
        uj.a_2.q(resolver, "resolver");
        this.factory = resolver;
        this.mapper = mapper;
        this.classifier = new ConcurrentHashMap<>();
    }

    @Override
    public final void accept(Object target, Object element) {
        Map map = (Map) target;
        Object key = ((ni.n_2) classifier).apply(element);
        Collection collection = (Collection) map.get(key);
        // A new collection is made only when get returns null, and it is stored under its key.
        // Later elements with the same key go into that same collection.
        if (collection == null) {
            collection = (Collection) ((ni.n_2) factory).apply(key);
            map.put(key, collection);
        }
        collection.add(((ni.n_2) mapper).apply(element));
    }

    public GroupingCollector(bk.g_2 argumentRange, Method[] methods, Method method) {
        uj.a_2.q(argumentRange, "argumentRange");
        this.factory = argumentRange;
        this.mapper = methods;
        this.classifier = method;
    }

    public GroupingCollector(ni.n_2 factory, ni.n_2 mapper, ni.n_2 classifier) {
        this.factory = factory;
        this.mapper = mapper;
        this.classifier = classifier;
    }
}
