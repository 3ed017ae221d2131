/*
 * One function object that does one of several unrelated one-argument jobs, chosen by kind, with
 * context holding what that job needs. Kind 0 keeps the Vibe items of a search result and resumes
 * a continuation with them. Kind 1 groups tracked events into TrackBucket objects keyed by
 * TrackKey. Kind 2 finds a built-in class descriptor by name, and kind 3 passes a descriptor to an
 * error reporter. Kind 4 and every other kind return a Boolean from matchesDescriptor. Context is
 * cast according to kind, so a wrong pairing fails with ClassCastException when invoked.
 */
package com.qualeren.sdk;

import am.EventRouting;

import com.qualeren.sdk.events.EventTypeParser;
import com.qualeren.sdk.events.MochaEventType;
import com.qualeren.sdk.events.internal.data.EventEntity;
import com.qualeren.sdk.events.internal.track.TrackBucket;
import com.qualeren.sdk.events.internal.track.TrackBucketImpl;
import com.qualeren.sdk.events.internal.track.TrackKey;

import db.DefaultSink;

import do_.Logger;

import ik.BuiltInsModule;
import ik.StandardNames;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jj.Unit;

import jl.FqName;
import jl.PackageFqName;

import kj.CollectionUtils3;

import lk.ClassDescriptor;
import lk.ClassifierDescriptor;
import lk.Descriptor;
import lk.DescriptorKind;
import lk.DescriptorUtils;

import nj.Continuation2;

import ok.ModuleDescriptorImpl;
import ok.PackageViewDescriptor;

import sk.LookupLocation;

import tl.MemberScope;

import uj.Intrinsics;

import uk.LazyResolver;

public final class MochaSdkFunction implements vj.AdFailedListener {
    // what context holds depends on kind
    public final Object context;
    /**
     * Context by kind: 0 a Continuation2, 1 a DefaultSink, 2 a BuiltInsModule, 3 a LazyResolver, 4
     * a DescriptorKind, and any other value a ClassDescriptor.
     */
    public final int kind;

    @Override
    public final Object invoke(Object e) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SearchResults result = (SearchResults) e;
                Intrinsics.checkNotNullParameter(result, "result");
                Continuation2 continuation = (Continuation2) this.context;
                Iterable results = result.getResults();
                // Only Vibe instances are kept, in their original order. An empty result still
                // resumes the continuation, with an empty list.
                ArrayList ret = new ArrayList<>();
                for (Object element : results) {
                    if (element instanceof Vibe) ret.add(element);
                }
                continuation.resumeWith(ret);
                return unit;
            }
            case 1: {
                List list = (List) e;
                Intrinsics.checkNotNullParameter(list, "list");
                // LinkedHashMap keeps buckets in the order their keys first appear, and that is
                // the order of the returned list.
                LinkedHashMap map = new LinkedHashMap();
                for (EventEntity event : (List<EventEntity>) list) {
                    Logger companion = TrackKey.Companion;
                    Intrinsics.checkNotNullParameter(event, "event");
                    MochaEventType.Companion.getClass();
                    String name = event.name;
                    MochaEventType eventType = EventTypeParser.parse(name);
                    TrackKey ret = null;
                    // Key choice: SDK_ERROR and the quicklinks, search and results types get a key
                    // built from the event's own name. General types share the name "general",
                    // SDK_DATABASE_UPGRADE gets no key, and any other type falls back to its name.
                    if ((eventType == MochaEventType.SDK_ERROR || eventType == MochaEventType.SDK_QUICKLINKS_SHOWN || eventType == MochaEventType.SDK_SEARCH_PERFORMED) || eventType == MochaEventType.SDK_RESULTS_SHOWN) {
                        ret = EventRouting.createKey(event, name);
                    } else if (CollectionUtils3.contains(eventType, (Iterable) TrackKey.GENERAL_TYPES)) {
                        ret = EventRouting.createKey(event, "general");
                    } else if (eventType != MochaEventType.SDK_DATABASE_UPGRADE) {
                        ret = EventRouting.createKey(event, name);
                    }
                    TrackBucket map2 = null;
                    if (ret != null) {
                        map2 = (TrackBucket) map.get(ret);
                        if (map2 == null) {
                            ((DefaultSink) this.context).getClass();
                            MochaEventType type = EventTypeParser.parse(name);
                            // Bucket number: general types get 2 and SDK_ERROR gets 1. Quicklinks,
                            // search, results and any remaining type get 0, while
                            // SDK_DATABASE_UPGRADE gets no bucket.
                            if (CollectionUtils3.contains(type, (Iterable) TrackKey.GENERAL_TYPES)) {
                                map2 = new TrackBucketImpl(ret, 2);
                            } else if (type == MochaEventType.SDK_ERROR) {
                                map2 = new TrackBucketImpl(ret, 1);
                            } else if (type == MochaEventType.SDK_QUICKLINKS_SHOWN || type == MochaEventType.SDK_SEARCH_PERFORMED || type == MochaEventType.SDK_RESULTS_SHOWN) {
                                map2 = new TrackBucketImpl(ret, 0);
                            } else if (type == MochaEventType.SDK_DATABASE_UPGRADE) {
                                map2 = null;
                            } else map2 = new TrackBucketImpl(ret, 0);
                            if (map2 != null) map.put(ret, map2);
                        }
                    }
                    // An event without a key or bucket is dropped. Example: for [SDK_ERROR,
                    // SDK_DATABASE_UPGRADE, SDK_ERROR] the upgrade event is dropped, and the two
                    // error events share a bucket only if createKey gives them equal keys.
                    if (map2 != null) map2.events.add(event);
                }
                return CollectionUtils3.toList((Iterable) map.values());
            }
            case 2: {
                FqName name = (FqName) e;
                ModuleDescriptorImpl module = ((BuiltInsModule) this.context).getModule();
                PackageFqName packageName = StandardNames.BUILT_INS_PACKAGE;
                MemberScope scope = ((PackageViewDescriptor) module.getPackage(packageName)).memberScope;
                if (scope == null) {
                    BuiltInsModule.reportNull(11);
                    throw null;
                }
                // The name is looked up in the built-ins package scope. A missing classifier and
                // one that is not a class both raise AssertionError instead of returning null.
                ClassifierDescriptor classifier = scope.getContributedClassifier(name, LookupLocation.FROM_BUILTINS);
                if (classifier == null) {
                    throw new AssertionError("Built-in class " + packageName.child(name) + " is not found");
                }
                if (!(classifier instanceof ClassDescriptor)) {
                    throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
                }
                return (ClassDescriptor) classifier;
            }
            case 3: {
                Descriptor descriptor = (Descriptor) e;
                // A null descriptor is rejected before the reporter is reached.
                if (descriptor == null) {
                    String s = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor", "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1", "invoke");
                    throw new IllegalArgumentException(s);
                }
                LazyResolver dependencies = (LazyResolver) this.context;
                dependencies.errorReporter.report(descriptor);
                return unit;
            }
            // Kind 4 and any other kind both end in matchesDescriptor, which switches on kind
            // again.
            case 4:
                return matchesDescriptor((Descriptor) e);
            default:
                return matchesDescriptor((Descriptor) e);
        }
    }

    public final Boolean matchesDescriptor(Descriptor descriptor) {
        boolean ret = true;
        switch (this.kind) {
            case 4:
                // For kind 4 the result is true only when the descriptor's kind is the same
                // reference as the DescriptorKind held in context.
                return descriptor.getKind() != (DescriptorKind) this.context ? false : ret;
            default:
                // For other kinds a private descriptor gives false. Otherwise the result is false
                // when findInvisibleMember finds something against the class in context, and true
                // when it returns null.
                if (!DescriptorUtils.isPrivate(descriptor.getVisibility())) {
                    ClassDescriptor classDescriptor = (ClassDescriptor) this.context;
                    if (classDescriptor == null) {
                        DescriptorUtils.reportNull(3);
                        throw null;
                    }
                    if (DescriptorUtils.findInvisibleMember(DescriptorUtils.ALWAYS_SUITABLE_RECEIVER, descriptor, classDescriptor) != null) {
                        ret = false;
                    }
                } else {
                    ret = false;
                }
                return ret;
        }
    }

    public MochaSdkFunction(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * The no-argument form is the event-grouping function: kind 1 with a new DefaultSink.
     */
    public MochaSdkFunction() {
        this(new DefaultSink(), 1);
    }
}
