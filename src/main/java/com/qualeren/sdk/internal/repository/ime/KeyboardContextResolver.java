/*
 * Works out the keyboard context for the editor the keyboard is attached to. resolve compares the
 * incoming EditorInfo with the one stored in the shared ImeContext. When they differ, it stores
 * the new one and emits it on editorInfoSubject. It then asks each rule in imeContext.rules, in
 * list order, for a context and keeps the first non-null answer, falling back to
 * KeyboardContext.NONE. The result is stored in imeContext and emitted on contextSubject on every
 * call, whether or not anything changed.
 */
package com.qualeren.sdk.internal.repository.ime;

import android.os.Build;
import android.view.inputmethod.EditorInfo;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.KeyboardContextRule;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.ime.ImeContext;

import timber.log.Timber;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import app.MochaApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for resolving the current keyboard context based on the editor info
 */
public final class KeyboardContextResolver {

    /**
     * Filled from the container's provider at construction; resolve throws an
     * uninitialized-property error if it is null.
     */
    public ImeContext imeContext;

    public KeyboardContextResolver() {
        DependencyContainer framework = MochaApp.framework;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.imeContext = (ImeContext) framework.imeContextProvider.get();
    }

    public final KeyboardContext resolve(EditorInfo incomingInfo) {
        ImeContext imeContext = this.imeContext;
        KeyboardContext keyboardContext = null;
        if (imeContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imeContext");
            throw null;
        }
        if (incomingInfo != null) {
            Timber.d("Resolving keyboard context: %s", incomingInfo.packageName);
        }
        EditorInfo currentInfo = imeContext.editorInfo;
        boolean isContextChanged;
        // Four cases: when both infos are null there is no change. When exactly one is null, the
        // inner block is skipped and the flag stays true, so a null incoming info clears a stored
        // one. When both are present, the fields are compared one by one.
        if (currentInfo != null || incomingInfo != null) {
            isContextChanged = true;
            // Fields are only compared when both editor infos are present
            if ((currentInfo != null || incomingInfo == null) && (currentInfo == null || incomingInfo != null)) {
                if (currentInfo != null) {
                    Boolean changed;
                    if (incomingInfo != null) {
                        if (currentInfo.actionId == incomingInfo.actionId
                                && Intrinsics.areEqual(currentInfo.actionLabel, incomingInfo.actionLabel)
                                && Intrinsics.areEqual(currentInfo.extras, incomingInfo.extras)
                                && currentInfo.fieldId == incomingInfo.fieldId
                                && Intrinsics.areEqual(currentInfo.fieldName, incomingInfo.fieldName)) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // hintLocales exists only from API 24, so on older devices it is
                            // skipped and counts as equal.
                            if ((sdkInt < 24 || Intrinsics.areEqual(currentInfo.hintLocales, incomingInfo.hintLocales))
                                    && Intrinsics.areEqual(currentInfo.hintText, incomingInfo.hintText)
                                    && currentInfo.imeOptions == incomingInfo.imeOptions
                                    && currentInfo.initialCapsMode == incomingInfo.initialCapsMode
                                    && currentInfo.initialSelEnd == incomingInfo.initialSelEnd
                                    && currentInfo.initialSelStart == incomingInfo.initialSelStart
                                    && currentInfo.inputType == incomingInfo.inputType
                                    && Intrinsics.areEqual(currentInfo.label, incomingInfo.label)
                                    && Intrinsics.areEqual(currentInfo.packageName, incomingInfo.packageName)
                                    && Intrinsics.areEqual(currentInfo.privateImeOptions, incomingInfo.privateImeOptions)) {
                                // contentMimeTypes exists only from API 25. Two null arrays count
                                // as equal, a null array on one side only as different.
                                if (sdkInt >= 25) {
                                    String[] currentMimeTypes = currentInfo.contentMimeTypes;
                                    String[] incomingMimeTypes = incomingInfo.contentMimeTypes;
                                    boolean mimeTypesEqual;
                                    if (currentMimeTypes != null) {
                                        Boolean arraysEqual;
                                        if (incomingMimeTypes != null) {
                                            arraysEqual = Arrays.equals(currentMimeTypes, incomingMimeTypes);
                                        } else {
                                            arraysEqual = null;
                                        }
                                        if (arraysEqual != null) {
                                            mimeTypesEqual = arraysEqual;
                                        } else {
                                            mimeTypesEqual = false;
                                        }
                                    } else {
                                        mimeTypesEqual = incomingMimeTypes == null;
                                    }
                                    if (mimeTypesEqual) {
                                        isContextChanged = false;
                                    }
                                } else {
                                    // Below API 25, a match on all the earlier fields alone means
                                    // no change.
                                    isContextChanged = false;
                                }
                            }
                        }
                        changed = isContextChanged;
                    } else {
                        changed = null;
                    }
                    if (changed != null) {
                        isContextChanged = changed;
                    } else {
                        isContextChanged = false;
                    }
                } else {
                    isContextChanged = false;
                }
            }
        } else {
            isContextChanged = false;
        }

        // The new info is emitted only when it changed and is non-null. Clearing to null updates
        // the stored field without emitting anything.
        if (isContextChanged) {
            imeContext.editorInfo = incomingInfo;
            if (incomingInfo != null) {
                imeContext.editorInfoSubject.onNext(incomingInfo);
            }
        }

        if (incomingInfo != null) {
            // Rule order matters: the first rule that returns non-null wins, and later rules are
            // not asked. Example: with rules [A, B], where A returns null and B returns a context,
            // B's context is used.
            for (KeyboardContextRule rule : (ArrayList<KeyboardContextRule>) imeContext.rules) {
                KeyboardContext processed = rule.process(incomingInfo);
                if (processed != null) {
                    keyboardContext = processed;
                    break;
                }
            }
            if (keyboardContext == null) {
                keyboardContext = KeyboardContext.NONE.INSTANCE;
            }
            if (keyboardContext == null) {
                keyboardContext = KeyboardContext.NONE.INSTANCE;
            }
        } else {
            // A null incoming info always yields NONE without asking any rule.
            keyboardContext = KeyboardContext.NONE.INSTANCE;
        }

        // The result is stored and emitted even when the editor info was unchanged, so
        // contextSubject subscribers see every resolve call.
        imeContext.keyboardContext = keyboardContext;
        Objects.toString(keyboardContext);
        Timber.d("Keyboard context: %s", keyboardContext);
        imeContext.contextSubject.onNext(imeContext.keyboardContext);
        return imeContext.keyboardContext;
    }
}
