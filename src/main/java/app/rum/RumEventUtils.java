/*
 * Holds the helpers behind many interfaces. These include a RUM event deserializer that dispatches
 * JSON on its "type" field, and a matcher that maps query result columns onto requested groups of
 * column names. There are also descriptor-equivalence checks, a metadata decoder factory keyed by
 * MIME type, encoder registration and text-direction estimation. The rest are default providers
 * that return empty strings, empty collections, clocks or a fixed config. deserializeRumEvent
 * calls deserializeByType and turns its parse failures into a logged null, and
 * resolveColumnIndices drives cartesianProduct to list candidate matches.
 * areDescriptorsEquivalent, areCallablesEquivalent and areEquivalentDescriptors recurse into one
 * another through containing declarations.
 */
package app.rum;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import builders.NameSet;
import builders.RowList;

import callbacks.Callback;

import checks.Intrinsics;

import collections.CollectionUtils1;
import collections.CollectionUtils2;
import collections.CollectionUtils3;
import collections.EmptyLists;

import columns.ColumnIndex;
import columns.Group;
import columns.MatchCollector;
import columns.MatchRecorder;
import columns.MatchState;

import config.ConfigSource;

import declarations.ClassInfo;
import declarations.DescriptorInfo;

import descriptors.CallableKind;
import descriptors.CallableMemberDescriptor;
import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.DescriptorOwner;
import descriptors.FqNameHolder;
import descriptors.MemberDescriptor;
import descriptors.PackageDescriptor;
import descriptors.SourceElement;
import descriptors.SourceNames;
import descriptors.ValueDescriptor;
import descriptors.VariableDescriptor;

import app.dispatch2.EmojiSelectCallback;
import dispatch.Handler;

import encoding.Batch;
import encoding.BatchEncoder;
import encoding.BatchValue;
import encoding.EventRecord;
import encoding.EventRecordEncoder;
import encoding.EventRecordValue;
import encoding.Info;
import encoding.InfoEncoder;
import encoding.InfoValue;
import encoding.Request;
import encoding.RequestEncoder;
import encoding.RequestValue;
import encoding.TelemetryEvent;
import encoding.TelemetryEventEncoder;
import encoding.TelemetryEventSpec;
import encoding.ViewEventBuilder;
import encoding.ViewEventBuilderEncoder;
import encoding.ViewEventBuilderValue;

import encodingconfig.EncoderConfig;

import encodingregistry.EncoderRegistry;

import enums.IntRanges;

import equivalence.DescriptorUtils;
import equivalence.EquivalenceChecks;
import equivalence.OverridingUtil;

import extensions.ContextExtKt;

import filtering.Filter;

import formatting.Formatter;

import functions.AdFailedListener;
import functions.Function2;

import hooks.Hook;

import icy.IcyDecoder;

import id3.Id3Decoder;

import interceptors.Interceptor;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import javamodel.JavaElement;

import javawrappers.JavaElementWrapper;

import json.JsonNode;
import json.JsonPrimitive;
import json.JsonValue;
import json.WrappedException;

import listeners.Listener;

import logging.CrashLogger;

import logs.InternalLogs;

import lookup.Lookup;

import mappers.PropertyReference;
import mappers.ViewExtKt;

import media.MediaFormat;

import metadata.TypedMetadataDecoder;

import names.Name;

import options.Config;

import platform.PlatformType;
import platform.RumConfig;

import properties.DescriptorProperties;

import reporting.Reporter;

import resolution.JvmFqNames;
import resolution.Resolver;
import resolution.Sampler;

import results.Result;

import rummodel.ActionDetails;
import rummodel.ActionEvent;
import rummodel.Application;
import rummodel.CiTest;
import rummodel.Connectivity;
import rummodel.DdInfo;
import rummodel.Device;
import rummodel.Display;
import rummodel.ErrorTelemetryFactory;
import rummodel.EventContext;
import rummodel.OperatingSystem;
import rummodel.Session;
import rummodel.SyntheticsInfo;
import app.model.UserDetails;
import rummodel.View;

import rumparsers.ViewHelper;

import runtime.ClassLoaders;
import runtime.JavaElementImpl;

import scopes.Scope;

import scte35.Scte35Decoder;

import sdk.ReportCategory;
import sdk.SdkCore;

import shared.Helpers;
import shared.NewItemsHolder;

import storage.Storage;

import app.types.Strings;

import textdirection.TextDirectionHeuristic;
import textdirection.TextDirectionalities;
import textdirection.TextDirectionality;

import tracking.Tracker;

import types.TypeHolder;

import util.MethodPair;

import visitors.Visitor;

import writers.BatchDataWriter;
import writers.DataWriter;
import writers.DataWriterFactory;

/**
 * Fifteen static instances of this class are created below, and no method reads or writes instance
 * state. A result therefore depends only on the arguments and static data, whichever instance is
 * used.
 */
public final class RumEventUtils implements TextDirectionHeuristic,
        Hook,
        Reporter,
        DescriptorOwner,
        ConfigSource,
        Interceptor,
        Callback,
        Resolver,
        Sampler,
        Listener,
        Tracker,
        Visitor,
        Storage,
        DataWriterFactory,
        Lookup,
        Formatter,
        Filter,
        Scope,
        Handler {
    /**
     * Checks are ordered from cheapest to most expensive. Identity comes first, then the
     * shared-container test, then a recursive comparison of the containing declarations, and
     * visibility last. Any failing step returns false at once.
     */
    public boolean areCallablesEquivalent(ClassDescriptor a, ClassDescriptor b, boolean allowCopiesFromTheSameDeclaration, Function2 equivalentCallables) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        Intrinsics.checkNotNullParameter(equivalentCallables, "equivalentCallables");
        // The same object is always equivalent to itself, which skips the recursive work below.
        if (Intrinsics.areEqual(a, b)) {
            return true;
        }
        // Two distinct descriptors inside one containing declaration are reported as not
        // equivalent. Only descriptors from different containers reach the deeper checks.
        if (Intrinsics.areEqual(a.getContainingDeclaration(), b.getContainingDeclaration())) {
            return false;
        }
        // Compares the containers rather than a and b themselves. equivalentCallables is used only
        // when one of the containers is a callable.
        if (!areEquivalentDescriptors(a, b, equivalentCallables, allowCopiesFromTheSameDeclaration)) {
            return false;
        }
        return a.getVisibility() == b.getVisibility();
    }

    /**
     * Depth-first backtracking over one inner iterable per index of arrayList, with currentProduct
     * as the shared scratch prefix. For [[1,2],[3]] the callback receives [1,3], then [2,3]. An
     * empty outer list gives one call with an empty list, and any empty inner iterable gives no
     * calls at all.
     */
    public static void cartesianProduct(ArrayList arrayList, List currentProduct, int currentIndex, AdFailedListener onProductReady) {
        // Every position has been filled, so the finished combination is handed to the callback as
        // a list built from currentProduct.
        if (currentIndex == arrayList.size()) {
            onProductReady.invoke(CollectionUtils3.toList((Iterable) currentProduct));
            return;
        }
        for (Object item : (Iterable) arrayList.get(currentIndex)) {
            currentProduct.add(item);
            cartesianProduct(arrayList, currentProduct, currentIndex + 1, onProductReady);
            // Removing the item just added restores currentProduct to its state on entry. Each
            // sibling item then starts from the same prefix; without this the lists would grow
            // past arrayList.size().
            CollectionUtils1.removeLast(currentProduct);
        }
    }

    /**
     * Dispatches on the event type string. Only "action" is parsed inline, and every other known
     * type goes to its own parser. An unknown or null type ends in a WrappedException naming the
     * type.
     */
    public static Object deserializeByType(String type, JsonNode json) {
        // A Java switch on a null String throws NullPointerException, so null skips straight to
        // the error below.
        if (type != null) {
            switch (type) {
                case "action":
                    // Required fields are read without null checks. A missing key makes the
                    // chained call throw NullPointerException, and a non-numeric date throws
                    // NumberFormatException. Both are rethrown below as a WrappedException naming
                    // ActionEvent.
                    try {
                        long date = json.get("date").asLong();
                        JsonNode applicationJson = json.get("application").asObject();
                        Application application;
                        // The nested Application is parsed in its own try so that a failure names
                        // Application rather than the whole event.
                        try {
                            String id = applicationJson.get("id").asString();
                            Intrinsics.checkNotNullExpressionValue(id, "id");
                            application = new Application(id);
                        } catch (IllegalStateException e) {
                            throw new WrappedException("Unable to parse json into type Application", e);
                        } catch (NumberFormatException e) {
                            throw new WrappedException("Unable to parse json into type Application", e);
                        } catch (NullPointerException e) {
                            throw new WrappedException("Unable to parse json into type Application", e);
                        }
                        // Optional string fields: an absent key gives null instead of an
                        // exception.
                        JsonValue serviceValue = json.get("service");
                        String service = serviceValue == null ? null : serviceValue.asString();
                        JsonValue versionValue = json.get("version");
                        String version = versionValue == null ? null : versionValue.asString();
                        Session session = com.bumptech.glide.c_2.w(json.get("session").asObject());
                        JsonValue sourceValue = json.get("source");
                        int source;
                        String sourceName;
                        // Finds the first code from IntRanges.upTo(6) whose SourceNames.nameOf
                        // equals the JSON string. For a name matching nothing, the do-while runs
                        // out and throws NoSuchElementException. That is not one of the three
                        // types caught below, so it escapes unwrapped.
                        if (sourceValue != null && (sourceName = sourceValue.asString()) != null) {
                            int[] sources = IntRanges.upTo(6);
                            int size = sources.length;
                            int index = 0;
                            do {
                                if (index >= size) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }
                                source = sources[index];
                                index++;
                            } while (!Intrinsics.areEqual(SourceNames.nameOf(source), sourceName));
                        } else {
                            // A missing or null "source" falls back to code 0 rather than failing.
                            source = 0;
                        }
                        View view = ViewExtKt.parseView(json.get("view").asObject());
                        JsonValue usrValue = json.get("usr");
                        UserDetails userDetails = usrValue == null ? null : com.bumptech.glide.c_2.B(usrValue.asObject());
                        JsonValue connectivityValue = json.get("connectivity");
                        Connectivity connectivity = connectivityValue == null ? null : com.bumptech.glide.c_2.x(connectivityValue.asObject());
                        JsonValue displayValue = json.get("display");
                        Display display = displayValue == null ? null : ViewExtKt.parseDisplay(displayValue.asObject());
                        JsonValue syntheticsValue = json.get("synthetics");
                        SyntheticsInfo syntheticsInfo = syntheticsValue == null ? null : com.bumptech.glide.c_2.A(syntheticsValue.asObject());
                        JsonValue ciTestValue = json.get("ci_test");
                        CiTest ciTest;
                        // "ci_test" is optional, but once present its "test_execution_id" is
                        // required, and a failure is reported as a CiTest parse error.
                        if (ciTestValue == null) {
                            ciTest = null;
                        } else {
                            JsonNode ciTestJson = ciTestValue.asObject();
                            try {
                                String testExecutionId = ciTestJson.get("test_execution_id").asString();
                                Intrinsics.checkNotNullExpressionValue(testExecutionId, "testExecutionId");
                                ciTest = new CiTest(testExecutionId);
                            } catch (IllegalStateException e) {
                                throw new WrappedException("Unable to parse json into type CiTest", e);
                            } catch (NumberFormatException e) {
                                throw new WrappedException("Unable to parse json into type CiTest", e);
                            } catch (NullPointerException e) {
                                throw new WrappedException("Unable to parse json into type CiTest", e);
                            }
                        }
                        JsonValue osValue = json.get("os");
                        OperatingSystem operatingSystem = osValue == null ? null : com.bumptech.glide.c_2.z(osValue.asObject());
                        JsonValue deviceValue = json.get("device");
                        Device device = deviceValue == null ? null : ViewExtKt.parseDevice(deviceValue.asObject());
                        // "_dd" and "action" are required, like "session" and "view": a missing
                        // key fails the whole parse.
                        DdInfo dd = ViewExtKt.parseDd(json.get("_dd").asObject());
                        JsonValue contextValue = json.get("context");
                        EventContext eventContext = contextValue == null ? null : ViewExtKt.parseContext(contextValue.asObject());
                        ActionDetails action = ViewExtKt.parseAction(json.get("action").asObject());
                        // Arguments are positional and must stay in the ActionEvent constructor's
                        // order. Several neighbours share a type (service and version are both
                        // String), so a swap would compile without error.
                        return new ActionEvent(date, application, service, version, session, source, view, userDetails, connectivity, display, syntheticsInfo, ciTest, operatingSystem, device, dd, eventContext, action);
                    } catch (IllegalStateException e) {
                        throw new WrappedException("Unable to parse json into type ActionEvent", e);
                    } catch (NumberFormatException e) {
                        throw new WrappedException("Unable to parse json into type ActionEvent", e);
                    } catch (NullPointerException e) {
                        throw new WrappedException("Unable to parse json into type ActionEvent", e);
                    }
                case "resource":
                    return Helpers.parseResourceEvent(json);
                case "view":
                    return ViewHelper.parseViewEvent(json);
                case "error":
                    return com.bumptech.glide.c_2.E(json);
                case "long_task":
                    return Helpers.parseLongTaskEvent(json);
                // Telemetry events are further split by telemetry.status. Only "debug" and "error"
                // are accepted, and any other status throws a WrappedException naming it.
                case "telemetry": {
                    // Reads the nested properties directly and casts them. A missing "telemetry"
                    // object or "status" field throws NullPointerException, and nothing in this
                    // case wraps it.
                    String userAction = ((JsonPrimitive) ((JsonNode) json.properties.get("telemetry")).properties.get("status")).asString();
                    if (Intrinsics.areEqual(userAction, "debug")) {
                        return ViewHelper.parseDebugTelemetry(json);
                    }
                    if (!Intrinsics.areEqual(userAction, "error")) {
                        String message = Strings.concat("We could not deserialize the telemetry event with status: ", userAction);
                        throw new WrappedException(message);
                    }
                    return ErrorTelemetryFactory.parseError(json);
                }
                default:
                    break;
            }
        }
        // Reached for a null type and for any type not listed above. Strings.concat renders a null
        // type as part of the message.
        String message = Strings.concat("We could not deserialize the event with type: ", type);
        throw new WrappedException(message);
    }

    /**
     * Lower-cases result column names and mapping names in place, keeping only the columns some
     * mapping names, with their original positions. For each mapping it finds runs of adjacent
     * columns whose name hashes sum to the mapping's sum. A mapping with no such run gets every
     * combination of individual column positions. Finally the per-mapping matches are reduced into
     * groups, and one int array is returned per group.
     */
    public static final int[][] resolveColumnIndices(String[] resultColumns, String[][] mappings) {
        Intrinsics.checkNotNullParameter(resultColumns, "resultColumns");
        int columnCount = resultColumns.length;
        int mappingIndex = 0;
        for (int index = 0; index < columnCount; index++) {
            String columnName = resultColumns[index];
            // Strips one pair of surrounding backticks, so `Id` becomes Id before lower-casing. An
            // empty column name throws StringIndexOutOfBoundsException at charAt(0).
            if (columnName.charAt(0) == '`' && columnName.charAt(columnName.length() - 1) == '`') {
                columnName = columnName.substring(1, columnName.length() - 1);
                Intrinsics.checkNotNullExpressionValue(columnName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCaseName = columnName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCaseName, "this as java.lang.String).toLowerCase(locale)");
            // The caller's resultColumns array is overwritten with the normalized names.
            resultColumns[index] = lowerCaseName;
        }
        int mappingCount = mappings.length;
        for (int index2 = 0; index2 < mappingCount; index2++) {
            int argCount = mappings[index2].length;
            for (int argIndex = 0; argIndex < argCount; argIndex++) {
                String[] mapping = mappings[index2];
                String argName = mapping[argIndex];
                Locale locale2 = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale2, "US");
                String lowerCaseArg = argName.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCaseArg, "this as java.lang.String).toLowerCase(locale)");
                // Mapping names are normalized in place the same way, except that backticks are
                // left untouched.
                mapping[argIndex] = lowerCaseArg;
            }
        }
        NameSet nameSet = new NameSet();
        for (String[] bundle : mappings) {
            CollectionUtils1.addAll(nameSet, bundle);
        }
        // Union of every mapping's names, used only to filter the result columns.
        NameSet expectedSetOfColumns = ContextExtKt.unmodifiable(nameSet);
        RowList namedColumns = new RowList();
        int columnIndex = 0;
        // columnIndex counts every result column, including skipped ones, so each ColumnIndex
        // keeps its real position in resultColumns.
        for (String columnName2 : resultColumns) {
            int nextColumnIndex = columnIndex + 1;
            if (expectedSetOfColumns.contains(columnName2)) {
                namedColumns.add(new ColumnIndex(columnName2, columnIndex));
            }
            columnIndex = nextColumnIndex;
        }
        RowList namedResultColumns = Helpers.toRowIdList(namedColumns);
        int initialCapacity = mappings.length;
        // One match list per mapping, in mapping order. matcherIndex below always equals
        // mappingIndex and selects the slot.
        ArrayList result = new ArrayList<>(initialCapacity);
        for (int i2 = 0; i2 < initialCapacity; i2++) {
            result.add(new ArrayList());
        }
        int totalMappings = mappings.length;
        int matcherIndex = 0;
        int start = 0;
        while (mappingIndex < totalMappings) {
            String[] whereArgs = mappings[mappingIndex];
            int nextMatcherIndex = matcherIndex + 1;
            MatchRecorder matchRecorder = new MatchRecorder(whereArgs, result, matcherIndex);
            int argsHash = 0;
            // Summing hash codes makes the comparison ignore order, so the mapping [b, a] matches
            // the adjacent columns a, b as well.
            for (String arg : whereArgs) {
                argsHash += arg.hashCode();
            }
            int end = whereArgs.length;
            int windowHash = 0;
            // The first window covers the first whereArgs.length named columns. A mapping longer
            // than namedResultColumns makes subList throw IndexOutOfBoundsException here.
            for (ColumnIndex column : (Iterable<ColumnIndex>) namedResultColumns.subList(0, end)) {
                windowHash += column.name.hashCode();
            }
            // Slide a window over the named columns and record spans whose hash sum matches the arguments.
            while (true) {
                if (argsHash == windowHash) {
                    matchRecorder.invoke(start, end, namedResultColumns.subList(start, end));
                }
                start++;
                end++;
                // The window has moved past the last column. If no run matched this mapping, the
                // fallback below collects each name's positions separately. Either way the next
                // mapping starts from window position 0.
                if (end > namedResultColumns.getSize()) {
                    if (((List) result.get(matcherIndex)).isEmpty()) {
                        // For each requested name, collects every position where that name appears
                        // among the named columns, keeping duplicates of a repeated column name.
                        ArrayList candidateIndices = new ArrayList<>(whereArgs.length);
                        for (String arg : whereArgs) {
                            RowList matchingIndices = new RowList();
                            for (ColumnIndex matchingOrder : (Iterable<ColumnIndex>) namedResultColumns) {
                                if (Intrinsics.areEqual(arg, matchingOrder.name)) {
                                    matchingIndices.add(Integer.valueOf(matchingOrder.index));
                                }
                            }
                            RowList indices = Helpers.toRowIdList(matchingIndices);
                            // A requested name absent from the result columns aborts with
                            // IllegalStateException naming that column.
                            if (!(!indices.isEmpty())) {
                                String message = Strings.concat("Column ", arg, " not found in result");
                                throw new IllegalStateException(message.toString());
                            }
                            candidateIndices.add(indices);
                        }
                        MatchCollector matchCollector = new MatchCollector(result, matcherIndex);
                        // Each combination of one position per name is passed to MatchCollector
                        // for this mapping's slot. With a at [0,3] and b at [1], the combinations
                        // are [0,1] and [3,1].
                        cartesianProduct(candidateIndices, new ArrayList<>(), 0, matchCollector);
                    }
                    mappingIndex++;
                    // Resetting start is needed because end is recomputed from the next mapping's
                    // length. Without the reset the new window would begin where the old one
                    // stopped.
                    start = 0;
                    matcherIndex = nextMatcherIndex;
                    break;
                }
                // Rolling update: drop the column that just left at start-1 and add the one that
                // entered at end-1. For named columns [a,b,c] and mapping [b,c], the window a+b
                // becomes b+c, which then matches at start 1, end 3.
                windowHash = windowHash - ((ColumnIndex) namedResultColumns.get(start - 1)).name.hashCode() + ((ColumnIndex) namedResultColumns.get(end - 1)).name.hashCode();
            }
        }
        // Every mapping must have at least one match, from either a run or the fallback. Otherwise
        // the whole resolution fails.
        boolean allMatched = true;
        for (Object matches : result) {
            if (((Collection) matches).isEmpty()) {
                allMatched = false;
                break;
            }
        }
        if (!allMatched) {
            throw new IllegalStateException("Failed to find matches for all mappings".toString());
        }
        // finalMatches starts at MatchState.INITIAL and is updated by EmojiSelectCallback for
        // every combination of one match per mapping. Its groups after the product form the
        // answer.
        NewItemsHolder finalMatches = new NewItemsHolder();
        finalMatches.value = MatchState.INITIAL;
        EmojiSelectCallback reduceMatcher = new EmojiSelectCallback(finalMatches, 1);
        cartesianProduct(result, new ArrayList<>(), 0, reduceMatcher);
        Iterable groups = (Iterable) ((MatchState) finalMatches.value).groups;
        // Each group's index collection becomes one int array, in the order the groups appear in
        // the final state.
        ArrayList indexArrays = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(groups, 10));
        for (Group group : (Iterable<Group>) groups) {
            indexArrays.add(CollectionUtils3.toIntArray((Collection) group.indices));
        }
        return (int[][]) indexArrays.toArray(new int[0][]);
    }

    /**
     * Follows a chain of fake overrides through each one's first overridden descriptor until it
     * reaches a declaration of another kind, and returns that declaration's source. A fake
     * override with no overridden descriptors yields null. Any non-callable, or a callable of
     * another kind, returns its own source.
     */
    public static SourceElement unwrapFakeOverride(DeclarationDescriptor declaration) {
        if (declaration instanceof CallableMemberDescriptor) {
            CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) declaration;
            if (callableMemberDescriptor.getKind() == CallableKind.FAKE_OVERRIDE) {
                Collection overriddenDescriptors = callableMemberDescriptor.getOverriddenDescriptors();
                Intrinsics.checkNotNullExpressionValue(overriddenDescriptors, "overriddenDescriptors");
                CallableMemberDescriptor overriddenDescriptor = (CallableMemberDescriptor) CollectionUtils3.firstOrNull((Iterable) overriddenDescriptors);
                if (overriddenDescriptor == null) {
                    return null;
                }
                return unwrapFakeOverride(overriddenDescriptor);
            }
        }
        return declaration.getSource();
    }

    public static MethodPair parameterAccessors;
    public static final RumEventUtils contextInitializer;
    public static final RumEventUtils contextDisposer;
    public static final RumEventUtils sdkCoreListener;
    public static final RumEventUtils textDirectionDetector;
    public static final RumEventUtils typeConverter;
    public static final RumEventUtils metadataDecoderFactory;
    public static final RumEventUtils identityTransformer;
    public static final RumEventUtils elapsedClock;
    public static final RumEventUtils visibilityChecker;
    public static final RumEventUtils defaultNameProvider;
    public static final RumEventUtils emptyCollectionProvider;
    public static final RumEventUtils defaultSourceProvider;
    public static final RumEventUtils sampleRateProvider;
    public static final RumEventUtils platformProvider;
    public static final RumEventUtils timeProvider;

    static {
        // Each field gets its own instance, so the fifteen references are distinct objects even
        // though they share one class.
        RumEventUtils rumEventUtils = new RumEventUtils();
        contextInitializer = rumEventUtils;
        RumEventUtils rumEventUtils2 = new RumEventUtils();
        contextDisposer = rumEventUtils2;
        RumEventUtils rumEventUtils3 = new RumEventUtils();
        sdkCoreListener = rumEventUtils3;
        RumEventUtils rumEventUtils4 = new RumEventUtils();
        textDirectionDetector = rumEventUtils4;
        RumEventUtils rumEventUtils5 = new RumEventUtils();
        typeConverter = rumEventUtils5;
        RumEventUtils rumEventUtils6 = new RumEventUtils();
        metadataDecoderFactory = rumEventUtils6;
        RumEventUtils rumEventUtils7 = new RumEventUtils();
        identityTransformer = rumEventUtils7;
        RumEventUtils rumEventUtils8 = new RumEventUtils();
        elapsedClock = rumEventUtils8;
        RumEventUtils rumEventUtils9 = new RumEventUtils();
        visibilityChecker = rumEventUtils9;
        RumEventUtils rumEventUtils10 = new RumEventUtils();
        defaultNameProvider = rumEventUtils10;
        RumEventUtils rumEventUtils11 = new RumEventUtils();
        emptyCollectionProvider = rumEventUtils11;
        RumEventUtils rumEventUtils12 = new RumEventUtils();
        defaultSourceProvider = rumEventUtils12;
        RumEventUtils rumEventUtils13 = new RumEventUtils();
        sampleRateProvider = rumEventUtils13;
        RumEventUtils rumEventUtils14 = new RumEventUtils();
        platformProvider = rumEventUtils14;
        RumEventUtils rumEventUtils15 = new RumEventUtils();
        timeProvider = rumEventUtils15;
    }

    /**
     * Looks up getParameters reflectively on the member's runtime class. If the method is missing,
     * it returns a pair of nulls instead of throwing. Otherwise it returns that method together
     * with Parameter.getName, resolved through the member class's class loader. Failing to load
     * the Parameter class still throws ClassNotFoundException or NoSuchMethodException.
     */
    public static MethodPair findParameterNameAccessors(Member member) throws ClassNotFoundException, NoSuchMethodException {
        Method getParametersMethod;
        Class<?> memberClass = member.getClass();
        try {
            getParametersMethod = memberClass.getMethod("getParameters", new Class[0]);
        } catch (NoSuchMethodException e) {
            return new MethodPair(null, null);
        }
        // Loading by name keeps this class free of a compile-time reference to
        // java.lang.reflect.Parameter, which is used only once getParameters is known to exist.
        Class<?> parameterClass = ClassLoaders.classLoaderOf(memberClass).loadClass("java.lang.reflect.Parameter");
        return new MethodPair(getParametersMethod, parameterClass.getMethod("getName", new Class[0]));
    }

    /**
     * Only priorities below android.util.Log.INFO (4), that is VERBOSE and DEBUG, reach the
     * isLoggable check.
     */
    public void checkLoggable(int priority) {
        if (4 > priority) {
            Log.isLoggable("FirebaseCrashlytics", priority);
        }
    }

    /**
     * Registers each encoder singleton for two classes, so both the interface-like type and its
     * value type serialize through the same encoder instance.
     */
    public void configure(EncoderConfig encoderConfig) {
        BatchEncoder batchEncoder = BatchEncoder.INSTANCE;
        // The config must also be an EncoderRegistry; any other implementation makes this cast
        // throw ClassCastException.
        EncoderRegistry registry = (EncoderRegistry) encoderConfig;
        registry.registerEncoder(Batch.class, batchEncoder);
        registry.registerEncoder(BatchValue.class, batchEncoder);
        RequestEncoder requestEncoder = RequestEncoder.INSTANCE;
        registry.registerEncoder(Request.class, requestEncoder);
        registry.registerEncoder(RequestValue.class, requestEncoder);
        EventRecordEncoder eventRecordEncoder = EventRecordEncoder.INSTANCE;
        registry.registerEncoder(EventRecord.class, eventRecordEncoder);
        registry.registerEncoder(EventRecordValue.class, eventRecordEncoder);
        InfoEncoder infoEncoder = InfoEncoder.INSTANCE;
        registry.registerEncoder(Info.class, infoEncoder);
        registry.registerEncoder(InfoValue.class, infoEncoder);
        TelemetryEventEncoder telemetryEventEncoder = TelemetryEventEncoder.INSTANCE;
        registry.registerEncoder(TelemetryEventSpec.class, telemetryEventEncoder);
        registry.registerEncoder(TelemetryEvent.class, telemetryEventEncoder);
        ViewEventBuilderEncoder viewEventBuilderEncoder = ViewEventBuilderEncoder.INSTANCE;
        registry.registerEncoder(ViewEventBuilder.class, viewEventBuilderEncoder);
        registry.registerEncoder(ViewEventBuilderValue.class, viewEventBuilderEncoder);
    }

    /**
     * Chooses a metadata decoder by exact MIME type. The ait and emsg types share
     * TypedMetadataDecoder and differ only in the int passed to it. Anything else, including a
     * null type, throws IllegalArgumentException.
     */
    public ContextExtKt createDecoder(MediaFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new TypedMetadataDecoder(0);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new TypedMetadataDecoder(1);
                case "application/x-scte35":
                    return new Scte35Decoder();
                default:
                    break;
            }
        }
        String message;
        // String.valueOf turns a null MIME type into "null", so the message always includes a type
        // and the empty-string branch applies only to an empty MIME type.
        throw new IllegalArgumentException((message = String.valueOf(mimeType)).length() != 0
                ? "Attempted to create decoder for unsupported MIME type: ".concat(message)
                : new String("Attempted to create decoder for unsupported MIME type: "));
    }

    /**
     * Only JavaElementImpl instances are accepted; other JavaElement implementations fail the cast
     * with ClassCastException.
     */
    public JavaElementWrapper wrapJavaElement(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        return new JavaElementWrapper((JavaElementImpl) javaElement);
    }

    /**
     * Lists the same five MIME types that createDecoder handles. The two must change together, or
     * a format reported as supported would make createDecoder throw.
     */
    public boolean supportsFormat(MediaFormat format) {
        return "application/id3".equals(format.mimeType) || "application/x-emsg".equals(format.mimeType) || "application/x-scte35".equals(format.mimeType) || "application/x-icy".equals(format.mimeType) || "application/vnd.dvb.ait".equals(format.mimeType);
    }

    /**
     * Lifecycle callbacks are deliberate no-ops; this implementation keeps no context.
     */
    @Override
    public void onAppContextAttached(Context context) {
    }

    /**
     * Contributes nothing: each getContributed* and getSyntheticSetters method returns the shared
     * EmptyLists.EMPTY, after null-checking its arguments where it does so.
     */
    @Override
    public Collection getContributedFunctions(Name name, ClassInfo classDescriptor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return EmptyLists.EMPTY;
    }

    @Override
    public void onAppContextDetached(Context context) {
    }

    /**
     * Only validates that sdkCore is non-null; no work is done when the SDK core becomes ready.
     */
    @Override
    public void onSdkCoreReady(SdkCore sdkCore) {
        Intrinsics.checkNotNullParameter(sdkCore, "sdkCore");
    }

    /**
     * Scans characters from index 0 up to i2 and stops at the first with a strong or
     * embedding/override direction. Such a character returns 1 for left-to-right kinds and 0 for
     * right-to-left kinds. If none is found, or i2 is zero or negative, it returns 2. i2 must not
     * exceed the sequence length, or charAt throws.
     */
    @Override
    public int estimateTextDirection(CharSequence charSequence, int i2) {
        int iDirectionFromByte;
        int end = i2 + 0;
        int result = 2;
        for (int counter = 0; counter < end && result == 2; counter++) {
            int dir = Character.getDirectionality(charSequence.charAt(counter));
            TextDirectionality textDirectionality = TextDirectionalities.instance;
            // Uses java.lang.Character directionality codes: 0 is LEFT_TO_RIGHT; 1 and 2 are
            // RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC. 14 and 15 are the LRE and LRO
            // embeddings/overrides, and 16 and 17 are RLE and RLO. Weak and neutral characters map
            // to 2, which keeps the loop going.
            switch (dir) {
                case 0:
                    iDirectionFromByte = 1;
                    break;
                case 1:
                case 2:
                    iDirectionFromByte = 0;
                    break;
                case 14:
                case 15:
                    iDirectionFromByte = 1;
                    break;
                case 16:
                case 17:
                    iDirectionFromByte = 0;
                    break;
                default:
                    iDirectionFromByte = 2;
                    break;
            }
            result = iDirectionFromByte;
        }
        return result;
    }

    /**
     * The argument must be a CallableMemberDescriptor; supertypes are taken from its type info.
     */
    @Override
    public Iterable getSupertypesOf(Object obj) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
        PropertyReference[] properties = DescriptorProperties.PROPERTIES;
        return (Iterable) descriptor.getTypeInfo().getSupertypes();
    }

    /**
     * Default name, version, environment, namespace, service, variant, build id and flavor are all
     * the empty string, never null.
     */
    @Override
    public String getDefaultName() {
        return "";
    }

    /**
     * Returns the result unchanged, and config is ignored.
     */
    @Override
    public Result transformIdentity(Result result, Config config) {
        return result;
    }

    /**
     * Monotonic milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
     * It suits measuring intervals, unlike getCurrentTimeMs.
     */
    @Override
    public long getElapsedRealtimeMs() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * A member counts as visible unless it carries the annotation named by JvmFqNames.FQ_NAME.
     * classDescriptor is only null-checked and does not affect the result.
     */
    @Override
    public boolean isVisibleClass(ClassInfo classDescriptor, DescriptorInfo memberDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return !memberDescriptor.getAnnotations().hasAnnotation(JvmFqNames.FQ_NAME);
    }

    @Override
    public String getDefaultVersionName() {
        return "";
    }

    @Override
    public Collection getContributedConstructors(ClassInfo classDescriptor) {
        return EmptyLists.EMPTY;
    }

    @Override
    public String getDefaultEnvName() {
        return "";
    }

    @Override
    public String getDefaultNamespace() {
        return "";
    }

    @Override
    public String getDefaultServiceName() {
        return "";
    }

    @Override
    public String getDefaultVariant() {
        return "";
    }

    /**
     * Wall-clock time, which can jump when the device clock is changed. Use getElapsedRealtimeMs
     * for durations.
     */
    @Override
    public long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    @Override
    public String getDefaultBuildId() {
        return "";
    }

    @Override
    public Collection getContributedProperties(ClassInfo classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return EmptyLists.EMPTY;
    }

    @Override
    public Collection getSyntheticSetters(ClassInfo classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return EmptyLists.EMPTY;
    }

    @Override
    public String getDefaultFlavor() {
        return "";
    }

    /**
     * Returns a new writer on each call; instances are never shared between callers.
     */
    @Override
    public DataWriter createDataWriter() {
        return new BatchDataWriter();
    }

    /**
     * Converts one serialized RUM event into its model object. WrappedException and
     * IllegalStateException from parsing are logged with both report categories and the full
     * serialized event, then null is returned. Other runtime exceptions, such as
     * NoSuchElementException from the source lookup, propagate to the caller.
     */
    @Override
    public Object deserializeRumEvent(Object obj) {
        JsonNode serializedEvent = (JsonNode) obj;
        ReportCategory telemetryCategory = ReportCategory.TELEMETRY;
        ReportCategory maintainerCategory = ReportCategory.MAINTAINER;
        Object event = null;
        try {
            // A missing "type" property passes null, which deserializeByType rejects with a
            // WrappedException that is caught below.
            JsonPrimitive typeValue = (JsonPrimitive) serializedEvent.properties.get("type");
            event = deserializeByType(typeValue == null ? null : typeValue.asString(), serializedEvent);
        } catch (WrappedException e) {
            CrashLogger logger = InternalLogs.LOGGER;
            List tags = Helpers.listOf(new ReportCategory[]{maintainerCategory, telemetryCategory});
            String msg = String.format(Locale.US, "Error while trying to deserialize the serialized RumEvent: %s", Arrays.copyOf(new Object[]{serializedEvent}, 1));
            Intrinsics.checkNotNullExpressionValue(msg, "format(locale, this, *args)");
            logger.log(5, tags, msg, e);
        } catch (IllegalStateException e) {
            CrashLogger logger2 = InternalLogs.LOGGER;
            List tags2 = Helpers.listOf(new ReportCategory[]{maintainerCategory, telemetryCategory});
            String msg2 = String.format(Locale.US, "Error while trying to deserialize the serialized RumEvent: %s", Arrays.copyOf(new Object[]{serializedEvent}, 1));
            Intrinsics.checkNotNullExpressionValue(msg2, "format(locale, this, *args)");
            logger2.log(5, tags2, msg2, e);
        }
        // Still null when either catch ran, so callers must treat null as a failed
        // deserialization.
        return event;
    }

    @Override
    public PlatformType getPlatformType() {
        return PlatformType.MOBILE;
    }

    /**
     * Builds the default RumConfig from the constructor's positional arguments, leaving the object
     * fields null.
     */
    @Override
    public RumConfig getDefaultConfig() {
        return new RumConfig(0, null, null, null, null, null, null, 127);
    }

    /**
     * Dispatches on the descriptor kinds. Packages compare by fully qualified name, classes go to
     * areCallablesEquivalent, and other declarations compare name, container and overridability.
     * Value descriptors compare their held value, and any other pair falls back to equality. The
     * boolean equivalentCallables enables the variance comparison for variables.
     */
    public boolean areDescriptorsEquivalent(MemberDescriptor a, MemberDescriptor b, boolean allowCopiesFromTheSameDeclaration, boolean equivalentCallables) {
        if ((a instanceof PackageDescriptor) && (b instanceof PackageDescriptor)) {
            FqNameHolder packageA = (PackageDescriptor) a;
            FqNameHolder packageB = (PackageDescriptor) b;
            return Intrinsics.areEqual(packageA.getFqName(), packageB.getFqName());
        }
        if ((a instanceof ClassDescriptor) && (b instanceof ClassDescriptor)) {
            return areCallablesEquivalent((ClassDescriptor) a, (ClassDescriptor) b, allowCopiesFromTheSameDeclaration, EquivalenceChecks.CALLABLE);
        }
        if ((a instanceof DeclarationDescriptor) && (b instanceof DeclarationDescriptor)) {
            DeclarationDescriptor declarationA = (DeclarationDescriptor) a;
            DeclarationDescriptor declarationB = (DeclarationDescriptor) b;
            Intrinsics.checkNotNullParameter(declarationA, "a");
            Intrinsics.checkNotNullParameter(declarationB, "b");
            // The same declaration is trivially equivalent, so the whole block is skipped and true
            // is returned.
            if (!Intrinsics.areEqual(declarationA, declarationB)) {
                if (!Intrinsics.areEqual(declarationA.getName(), declarationB.getName())) {
                    return false;
                }
                // Fails when both are variables with different variance (only when the flag is
                // set). It also fails when both share a container, unless copies are allowed and
                // both unwrap to the same source. So with one container, the only match is two
                // copies traced back to one declaration.
                if ((equivalentCallables && (declarationA instanceof VariableDescriptor) && (declarationB instanceof VariableDescriptor) && ((VariableDescriptor) declarationA).getVariance() != ((VariableDescriptor) declarationB).getVariance()) || (Intrinsics.areEqual(declarationA.getContainingDeclaration(), declarationB.getContainingDeclaration()) && (!allowCopiesFromTheSameDeclaration || !Intrinsics.areEqual(unwrapFakeOverride(declarationA), unwrapFakeOverride(declarationB))))) {
                    return false;
                }
                // Special declarations on either side are never treated as equivalent.
                if (DescriptorUtils.isSpecial(declarationA)) {
                    return false;
                }
                if (DescriptorUtils.isSpecial(declarationB)) {
                    return false;
                }
                // Containers are compared recursively with the variance flag forced to true, so
                // each enclosing level must also match.
                MemberDescriptor containingDeclarationA = declarationA.getContainingDeclaration();
                MemberDescriptor containingDeclarationB = declarationB.getContainingDeclaration();
                // Containers that are callables never count as equivalent here.
                if (!(containingDeclarationA instanceof CallableMemberDescriptor) && !(containingDeclarationB instanceof CallableMemberDescriptor) ? !areDescriptorsEquivalent(containingDeclarationA, containingDeclarationB, allowCopiesFromTheSameDeclaration, true) : !Boolean.FALSE.booleanValue()) {
                    return false;
                }
                // Overridability is checked in both directions with this equivalence check. Each
                // direction must give result code 1, so an override that holds one way only is
                // rejected.
                com.bumptech.glide.manager.t_2 equivalenceCheck = new com.bumptech.glide.manager.t_2(declarationA, declarationB, allowCopiesFromTheSameDeclaration);
                OverridingUtil overridingUtil = new OverridingUtil(equivalenceCheck);
                if (overridingUtil.checkOverridability(declarationA, declarationB, null, true).getResultCode() != 1 || overridingUtil.checkOverridability(declarationB, declarationA, null, true).getResultCode() != 1) {
                    return false;
                }
            }
            return true;
        } else if ((a instanceof ValueDescriptor) && (b instanceof ValueDescriptor)) {
            return Intrinsics.areEqual(((TypeHolder) a).value, ((TypeHolder) b).value);
        }
        // Any other combination, including mismatched kinds, is equivalent only if the two objects
        // are equal.
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Compares the containers of a and b. If neither container is a callable, they go through
     * areDescriptorsEquivalent with the variance flag on. Otherwise the supplied function decides,
     * and it must return a Boolean or the cast fails.
     */
    public boolean areEquivalentDescriptors(MemberDescriptor a, MemberDescriptor b, Function2 equivalentCallables, boolean allowCopiesFromTheSameDeclaration) {
        MemberDescriptor containingDeclarationA = a.getContainingDeclaration();
        MemberDescriptor containingDeclarationB = b.getContainingDeclaration();
        return !(containingDeclarationA instanceof CallableMemberDescriptor) && !(containingDeclarationB instanceof CallableMemberDescriptor) ? areDescriptorsEquivalent(containingDeclarationA, containingDeclarationB, allowCopiesFromTheSameDeclaration, true) : ((Boolean) equivalentCallables.invoke(containingDeclarationA, containingDeclarationB)).booleanValue();
    }
}
