package db

/* LEFT OUT: library internals under shortened names (kotlin-reflect type checker, ExoPlayer, emoji2, lifecycle, preference, Datadog) and merged helpers that nothing calls, whose types are not written (fe.CoreComponent, fg.TestVariant, wh.ChatMessage, app.keyboard.VibesComponent, search.internal.SearchItem)
import a7.g0_2
import app.types.EventsComponentHolder
import app.types.o1_2
import app.types.v0_2
import app.types.w0
import app.types.z0_2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.k4_2
import androidx.lifecycle.y0_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import app.chat.ContentItem

import cf.EventTracker

import cl.t_2
import cl.v_2

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.events.internal.data.EventEntity
import com.qualeren.sdk.events.internal.track.TrackPayload
import com.qualeren.sdk.internal.SdkInternals
LEFT OUT end */
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.LocalDataStore
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker
/* LEFT OUT: library internals under shortened names (kotlin-reflect type checker, ExoPlayer, emoji2, lifecycle, preference, Datadog) and merged helpers that nothing calls, whose types are not written (fe.CoreComponent, fg.TestVariant, wh.ChatMessage, app.keyboard.VibesComponent, search.internal.SearchItem)
import com.qualeren.sdk.search.internal.SearchItem
import com.qualeren.sdk.search.internal.SearchResultItem
import com.redraw.keyboard.theme.free2017goldkeyboard.R

import app.keyboard.VibesComponent

import fe.CoreComponent

import fg.TestVariant

import app.emoji2.VibesLocalStore
import app.emoji2.VibesRepository
import app.emoji2.VibesRepositoryImpl

import ie.CoreComponentImpl

import jh.h0_2
import jh.s_2

import text.n_2

import lm.u

import app.ime.KeyboardComponents

import wh.ChatMessage
import wh.MessageSender

import java.security.MessageDigest
import java.util.Collections

import kotlin.math.max
import kotlin.math.min
LEFT OUT end */

class SubtypeChecker() {
/* LEFT OUT: library internals: the library interfaces this merged class implements
class SubtypeChecker() : k.b0_2, k1.o_2, r1.d_2, a5.a_2, am.q0_2, c4.a_2, c8.x0_2, d6.b_2, e6.j_2, f8.j_2,
  g7.r_2, ia.e_2, gn.l_2, h7.m_2, hf.b_2, i3.k_2 {
LEFT OUT end */
    companion object {
        @JvmField
        var defaultInstance: SubtypeChecker? = null
        @JvmField
        var secondaryInstance: SubtypeChecker? = null
        /* LEFT OUT: fe.CoreComponent is not written; nothing reads this privateInstance
        @JvmStatic
        lateinit var privateInstance: CoreComponent
        LEFT OUT end */

        /**
         * The class has no fields, so these instances differ only by identity.
         */
        @JvmField
        val subtypeChecker =
            SubtypeChecker()
        @JvmField
        val forkChecker =
            SubtypeChecker()
        @JvmField
        val strictChecker =
            SubtypeChecker()
        @JvmField
        val lenientChecker =
            SubtypeChecker()
        @JvmField
        val nullableChecker =
            SubtypeChecker()
        /**
         * Only membership is read, so the order of these values does not matter.
         */
        @JvmField
        val allowedKinds =
            intArrayOf(8, 13, 11, 2, 0, 1, 7)
        @JvmField
        val genericChecker =
            SubtypeChecker()
        @JvmField
        val capturedChecker =
            SubtypeChecker()
        @JvmField
        val starChecker =
            SubtypeChecker()

        /* LEFT OUT: library internals under shortened names (kotlin-reflect type checker, ExoPlayer, emoji2, lifecycle, preference, Datadog) and merged helpers that nothing calls, whose types are not written (fe.CoreComponent, fg.TestVariant, wh.ChatMessage, app.keyboard.VibesComponent, search.internal.SearchItem)
        @JvmStatic
        fun anySupertypeMatches(context: dm.k_2, state: z0_2, type: dm.g_2, superType: dm.g_2, checkSubtype: Boolean): Boolean {
            val supertypes = context.w0(type) as Iterable<*>
            if (supertypes is Collection<*> && supertypes.isEmpty()) {
                return false
            }
            for (candidate in supertypes) {
                val superCandidate = candidate as dm.f_2
                if (context.U(superCandidate) == context.r(superType) ||
                    checkSubtype && isSubtype(subtypeChecker, state, superType, superCandidate)) {
                    return true
                }
            }
            return false
        }

        /**
         * Collects every type reachable from type whose constructor matches constructor. A match
         * is recorded but not expanded further.
         */
        @JvmStatic
        fun collectSupertypes(state: z0_2, type: dm.g_2, constructor: dm.i_2): List<dm.g_2> {
            val context = state.c
            context.K(type, constructor)
            var empty: List<dm.g_2> = emptyList()
            // When e fails for constructor and t0 holds for type, the result is empty without
            // walking.
            if (!context.e(constructor) && context.t0(type)) {
                return empty
            }
            // When k holds, no walk is done and the result has at most one element, P(type) or
            // type itself.
            if (context.k(constructor)) {
                if (context.i0(context.r(type), constructor)) {
                    empty = listOf(context.P(type) ?: type)
                }
                return empty
            }
            val result = hm.e_2<dm.g_2>()
            // state.c() provides the deque and visited set, and state.a() releases them; the two
            // calls must stay paired.
            state.c()
            val deque = state.g!!
            val visited = state.h!!
            deque.push(type)
            while (!deque.isEmpty()) {
                // More than 1000 visited types throws, listing what was seen. This bounds walks
                // over very large graphs.
                if (visited.c > 1000) {
                    throw IllegalStateException("Too many supertypes for type: $type. Supertypes = ${visited.joinToString()}")
                }
                val current = deque.pop() as dm.g_2
                // Already-visited types are skipped, so a cycle in the graph is walked only once.
                if (visited.add(current)) {
                    val candidate: dm.g_2 = context.P(current) ?: current
                    val matches = context.i0(context.r(candidate), constructor)
                    val none: am.c_2 = am.x0_2.a
                    val stateContext = state.c
                    var policy: am.c_2? =
                        if (matches) {
                            result.add(candidate)
                            none
                        } else if (context.G(candidate) == 0) {
                            w0.a
                        } else {
                            stateContext.u0(candidate)
                        }
                    if (policy == none) {
                        policy = null
                    }
                    if (policy == null) {
                        continue
                    }
                    // Supertypes come from current's constructor, not from candidate's, and each
                    // goes through the policy before it is queued.
                    for (supertype in stateContext.m0(stateContext.r(current)) as Collection<dm.f_2>) {
                        deque.add(policy.e(state, supertype))
                    }
                }
            }
            state.a()
            return result
        }

        /**
         * Fewer than two results leave nothing to choose between.
         */
        @JvmStatic
        fun filterSupertypes(state: z0_2, type: dm.g_2, constructor: dm.i_2): List<dm.g_2> {
            var list: List<dm.g_2> = collectSupertypes(state, type, constructor)
            if (list.size < 2) {
                return list
            }
            val destination = ArrayList<dm.g_2>()
            // Keeps candidates in which J gives null for every argument type. If all are dropped,
            // the unfiltered list is returned, so filtering never empties a result.
            for (candidate in list) {
                val context = state.c
                val arguments = context.O(candidate)
                val count = context.v0(arguments)
                var allMatch = true
                for (index in 0 until count) {
                    if (context.J(context.p(context.F0(arguments, index))) != null) {
                        allMatch = false
                        break
                    }
                }
                if (allMatch) {
                    destination.add(candidate)
                }
            }
            if (destination.isNotEmpty()) {
                list = destination
            }
            return list
        }

        /**
         * Example: constructorDescriptors("I") gives ["<init>(I)V"], a JVM constructor descriptor
         * returning void.
         */
        @JvmStatic
        fun constructorDescriptors(vararg constructors: String): Array<String?> =
            constructors.map { "<init>($it)V" }.toTypedArray()

        /**
         * Builds the fully-qualified signatures for a class.
         *
         * Example:
         *   buildSignatureSet(
         *       "java/lang/StringBuilder",
         *       "length()I",
         *       "toString()Ljava/lang/String;"
         *   )
         * →
         *   [
         *     "java/lang/StringBuilder.length()I",
         *     "java/lang/StringBuilder.toString()Ljava/lang/String;"
         *   ]
         */
        @JvmStatic
        fun buildSignatureSet(
            internalClassName: String,
            vararg methodSigs: String
        ): LinkedHashSet<String> =
            methodSigs.mapTo(LinkedHashSet()) { method ->
                "$internalClassName.$method"
            }
        /**
         * java.lang.* wrapper.
         */
        @JvmStatic
        fun javaLangSignatures(
            simpleName: String,
            vararg methodSigs: String
        ): LinkedHashSet<String> =
            buildSignatureSet(
                "java/lang/$simpleName",
                *methodSigs
            )

        /**
         * java.util.* wrapper.
         */
        @JvmStatic
        fun javaUtilSignatures(
            simpleName: String,
            vararg methodSigs: String
        ): LinkedHashSet<String> =
            buildSignatureSet(
                "java/util/$simpleName",
                *methodSigs
            )

        @JvmStatic
        fun wrapOwner(owner: w1.f_2): w1.e_2 {
            return w1.e_2(owner)
        }

        /**
         * Recursively parse a descriptor string into [v_2].
         *
         * Each call expects [representation] to start exactly at the
         * first character of the descriptor being parsed.
         *
         * Examples:
         *   "I" → int  
         *   "[Ljava/lang/String;" → String[]  
         */
        @JvmStatic
        fun parseTypeDescriptor(representation: String): v_2 {
            // An empty string throws here.
            val primaryDesc = representation[0]

            // Primitive descriptors are checked before 'V', so 'V' is reached only when no
            // primitive descriptor starts with it.
            for (primitive in rl.c_2.values()) {
                if (primitive.d()[0] == primaryDesc) {
                    // If this exact char == the start of a primitive descriptor
                    return cl.u(primitive)
                }
            }

            return when (primaryDesc) {

                'V' -> {
                    // void has no further characters
                    cl.u(null)
                }

                '[' -> {
                    // Array of <component>
                    // Recursively parse remaining substring as the component type
                    val component = parseTypeDescriptor(representation.substring(1))
                    // Each '[' adds one level of nesting. Example: "[[I" gives two s_2 wrappers
                    // around int.
                    cl.s_2(component)
                }

                else -> {
                    if (primaryDesc == 'L') {
                        n_2.J2(representation, ';')
                    }
                    // Drops the first and last characters. Example: "Ljava/lang/String;" gives
                    // t_2("java/lang/String"). The whole remaining string must be this one
                    // descriptor.
                    val internal = representation.substring(1, representation.length - 1)
                    t_2(internal)
                }
            }
        }

        @JvmStatic
        fun objectTypeOf(internalName: String): t_2 {
            return t_2(internalName)
        }

        /**
         * The event is silently dropped unless the activity is b0_2 and its lifecycle is d0_2.
         */
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: androidx.lifecycle.s_2) {
            if (activity is androidx.lifecycle.b0_2) {
                val lifecycle: androidx.lifecycle.u = activity.lifecycle
                if (lifecycle is androidx.lifecycle.d0_2) {
                    lifecycle.e(event)
                }
            }
        }

        /**
         * Identical references are equal. Otherwise both bounds must match for the fast path, and
         * everything else falls back to subtyping in both directions.
         */
        @JvmStatic
        fun isCapturedSubtype(state: z0_2, a: dm.f_2, b: dm.f_2): Boolean {
            if (a === b) {
                return true
            }
            val context = state.c
            if (hasMatchingBounds(context, a) && hasMatchingBounds(context, b)) {
                val preparedA = state.d(state.e(a))
                val preparedB = state.d(state.e(b))
                val lowerA = context.z0(preparedA)
                // Different constructors give false without the two-way check.
                if (!context.i0(context.U(preparedA), context.U(preparedB))) {
                    return false
                }
                // With no arguments, the answer is false only when j holds on neither side and a()
                // differs between the two lower bounds.
                if (context.G(lowerA) == 0) {
                    return !(!context.j(preparedA) && !context.j(preparedB) &&
                        context.a(lowerA) != context.a(context.z0(preparedB)))
                }
            }
            return isSubtype(subtypeChecker, state, a, b) && isSubtype(subtypeChecker, state, b, a)
        }

        /**
         * True only when n0 holds for the constructor, t and z both fail, and the lower and upper
         * bounds share a constructor.
         */
        @JvmStatic
        fun hasMatchingBounds(context: dm.k_2, type: dm.f_2): Boolean {
            if (context.n0(context.U(type))) {
                context.A0(type)
                if (!context.t(type) && !context.z(type) && context.r(context.z0(type)) == context.r(context.i(type))) {
                    return true
                }
            }

            return false
        }

        /**
         * The number of captured arguments, the constructor's parameters and superType's arguments
         * must all be equal; otherwise the result is false.
         */
        @JvmStatic
        fun argumentsMatch(state: z0_2, capturedSubArguments: dm.h_2, superType: dm.g_2): Boolean {
            val context = state.c
            val constructor = context.r(superType)
            val argumentCount = context.v0(capturedSubArguments)
            val parameterCount = context.W(constructor)
            if (argumentCount == parameterCount && argumentCount == context.G(superType)) {
                for (index in 0 until parameterCount) {
                    val superArgument = context.B0(superType, index)
                    // Arguments on which H holds are skipped and count as matching.
                    if (!context.H(superArgument)) {
                        val superArgumentType = context.p(superArgument)
                        val subArgument = context.F0(capturedSubArguments, index)
                        context.x0(subArgument)
                        val subArgumentType = context.p(subArgument)
                        var variance = context.y(context.X(constructor, index))
                        val useSiteVariance = context.x0(superArgument)
                        // 3 is the invariant kind; 0 means the variances conflict
                        if (variance == 3) {
                            variance = useSiteVariance
                        } else if (useSiteVariance != 3 && variance != useSiteVariance) {
                            variance = 0
                        }
                        // Conflicting variances return state.a instead of false.
                        if (variance == 0) {
                            return state.a
                        }
                        if (variance == 3) {
                            inspectCapturedType(context, subArgumentType, superArgumentType)
                            inspectCapturedType(context, superArgumentType, subArgumentType)
                        }
                        // state.f counts nested argument checks. Going past 100 throws, and the
                        // decrement after each check keeps sibling arguments from adding to the
                        // count.
                        var depth = state.f
                        if (depth > 100) {
                            throw IllegalStateException("Arguments depth is too high. Some related argument: $subArgumentType")
                        }
                        depth++
                        state.f = depth
                        // Case 0 checks superArgumentType against subArgumentType, case 1 the
                        // reverse, and case 2 requires both directions.
                        val matches = when (t.i_2.d(variance)) {
                            0 -> isSubtype(subtypeChecker, state, superArgumentType, subArgumentType)
                            1 -> isSubtype(subtypeChecker, state, subArgumentType, superArgumentType)
                            2 -> isCapturedSubtype(state, subArgumentType, superArgumentType)
                            else -> throw i0.r_2(12, 0)
                        }
                        state.f--
                        if (!matches) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * Depth-first search over type's arguments for target. It returns the parameter of
         * whichever nested type holds target directly, or null when target is not found.
         */
        @JvmStatic
        fun findSubtypeBase(context: dm.k_2, type: dm.f_2, target: dm.g_2): dm.j_2? {
            val count = context.G(type)
            for (index in 0 until count) {
                val argument = context.B0(type, index)
                val projection = if (context.H(argument)) null else argument
                if (projection != null) {
                    val argumentType = context.p(projection)
                    if (argumentType != null) {
                        val bothCaptured = context.g(context.B(context.z0(argumentType))) &&
                            context.g(context.B(context.z0(target)))
                        // Besides identity, two captured types with the same constructor also
                        // count as a match.
                        if (argumentType == target || bothCaptured && context.U(argumentType) == context.U(target)) {
                            return context.X(context.U(type), index)
                        }

                        val found = findSubtypeBase(context, argumentType, target)
                        if (found != null) return found
                    }
                }
            }
            return null
        }

        /**
         * Stages run in a fixed order: identity, the state.b veto, a quick check, constructor
         * reachability, a nullability check, then argument comparison. Each stage returns only
         * when it has a definite answer. The checker argument is not read; nested calls pass
         * subtypeChecker.
         */
        @JvmStatic
        fun isSubtype(checker: SubtypeChecker, state: z0_2, subType: dm.f_2, superType: dm.f_2): Boolean {
            if (subType === superType) {
                return true
            }
            // A false from state.b ends the check before either type is prepared.
            if (!state.b(subType, superType)) {
                return false
            }
            // Both types go through e and then d before any bound is taken. Later stages rely on
            // the prepared forms.
            val preparedSub = state.d(state.e(subType))
            val preparedSuper = state.d(state.e(superType))
            val context = state.c
            val lower = context.z0(preparedSub)
            val upper = context.i(preparedSuper)

            // A null result means undecided and falls through to the later stages.
            val quickResult: Boolean? = run {
                if (!context.I(lower) && !context.I(upper)) {
                    context.a0(lower)
                    context.D0(lower)
                    context.D0(upper)
                    val definitelyNotNull = context.f0(upper)
                    val target = definitelyNotNull?.let { context.H0(it) } ?: upper
                    val captured = context.E0(target)
                    var capturedLower = if (captured != null) context.L(captured) else null
                    // The captured lower bound is adjusted by a() or t() of the upper bound before
                    // the recursive check.
                    if (captured != null && capturedLower != null) {
                        if (context.a(upper)) {
                            capturedLower = context.V(capturedLower)
                        } else if (context.t(upper)) {
                            capturedLower = context.o(capturedLower)
                        }
                        if (isSubtype(subtypeChecker, state, lower, capturedLower)) {
                            return@run true
                        }
                    }
                    val upperConstructor = context.r(upper)
                    // When l holds on the upper constructor, the lower bound must be a subtype of
                    // every member of m0.
                    if (context.l(upperConstructor)) {
                        context.a(upper)
                        return@run (context.m0(upperConstructor) as Collection<dm.f_2>).all {
                            isSubtype(subtypeChecker, state, lower, it)
                        }
                    }
                    val lowerConstructor = context.r(lower)
                    // A lower bound that is not c_2 stays undecided unless its constructor
                    // satisfies l and every member is c_2.
                    if (lower !is dm.c_2) {
                        if (!context.l(lowerConstructor)) {
                            return@run null
                        }
                        if (!(context.m0(lowerConstructor) as Collection<dm.f_2>).all { it is dm.c_2 }) {
                            return@run null
                        }
                    }
                    val parameter = findSubtypeBase(context, upper, lower)
                    // This path can only answer true; when it cannot, the result is left
                    // undecided, never false.
                    if (parameter != null && context.d0(parameter, context.r(upper))) true else null
                } else if (state.a) {
                    true
                } else if (context.a(lower) && !context.a(upper)) {
                    false
                } else {
                    am.c_2.d(context, context.N(lower, false), context.N(upper, false))
                }
            }
            if (quickResult != null) {
                return quickResult
            }

            val subSimple = context.z0(preparedSub)
            val superSimple = context.i(preparedSuper)
            val superNullable = context.a(superSimple)
            val none: am.c_2 = am.x0_2.a
            val lowerIfFlexible: am.c_2 = w0.a

            // Whether the super type's constructor can be reached from the sub type
            val reachable: Boolean = run {
                if (!superNullable && !context.t(subSimple) && !context.z(subSimple) &&
                    (subSimple !is dm.c_2 || !context.u(subSimple)) &&
                    !am.c_2.a(state, subSimple, lowerIfFlexible)) {
                    if (!context.t(superSimple) && !am.c_2.a(state, superSimple, am.y0_2.a) && !context.t0(subSimple)) {
                        val end = context.r(superSimple)
                        if (am.c_2.b(state, subSimple, end)) {
                            return@run true
                        }
                        state.c()
                        val deque = state.g!!
                        val visited = state.h!!
                        deque.push(subSimple)
                        while (!deque.isEmpty()) {
                            if (visited.c > 1000) {
                                throw IllegalStateException("Too many supertypes for type: $subSimple. Supertypes = ${visited.joinToString()}")
                            }
                            val current = deque.pop() as dm.g_2
                            if (visited.add(current)) {
                                // Types on which a() holds are visited but not expanded.
                                var policy: am.c_2? = if (context.a(current)) none else lowerIfFlexible
                                if (policy == none) {
                                    policy = null
                                }
                                if (policy == null) {
                                    continue
                                }
                                for (supertype in context.m0(context.r(current)) as Collection<dm.f_2>) {
                                    val next = policy.e(state, supertype)
                                    if (am.c_2.b(state, next, end)) {
                                        // state.a() must run before the early return so the shared
                                        // worklist is released.
                                        state.a()
                                        return@run true
                                    }
                                    deque.add(next)
                                }
                            }
                        }
                        state.a()
                    }
                    false
                } else {
                    true
                }
            }
            if (!reachable) {
                return false
            }

            val lowerBound = context.z0(subSimple)
            val upperBound = context.i(superSimple)
            // Decided here only when q holds on a bound; otherwise it stays null and argument
            // comparison follows.
            val nullabilityResult: Boolean? =
                if (context.q(lowerBound) || context.q(upperBound)) {
                    if (isNullableCaptured(context, lowerBound) && isNullableCaptured(context, upperBound)) {
                        true
                    } else if (context.q(lowerBound)) {
                        if (anySupertypeMatches(context, state, lowerBound, upperBound, false)) true else null
                    } else if (context.q(upperBound)) {
                        val lowerConstructor = context.r(lowerBound)
                        // A z_2 lower constructor with any member on which q holds answers true
                        // directly.
                        val intersectionHasNullable = lowerConstructor is am.z_2 &&
                            (context.m0(lowerConstructor) as Collection<dm.f_2>).any {
                                val simple = context.M(it)
                                simple != null && context.q(simple)
                            }
                        if (intersectionHasNullable || anySupertypeMatches(context, state, upperBound, lowerBound, true)) true else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            if (nullabilityResult != null) {
                return nullabilityResult
            }

            // When both sides share a constructor with no parameters, or R holds, no arguments are
            // compared and the result is true.
            val superConstructor = context.r(superSimple)
            if ((!context.i0(context.r(subSimple), superConstructor) || context.W(superConstructor) != 0) &&
                !context.R(context.r(superSimple))) {
                val supertypes: List<dm.g_2> =
                    if (context.t0(subSimple)) {
                        filterSupertypes(state, subSimple, superConstructor)
                    } else if (!context.e(superConstructor) && !context.x(superConstructor)) {
                        collectSupertypes(state, subSimple, superConstructor)
                    } else {
                        // t0 types are stopping points; each one is then searched with
                        // filterSupertypes.
                        val classTypes = hm.e_2<dm.g_2>()
                        state.c()
                        val deque = state.g!!
                        val visited = state.h!!
                        deque.push(subSimple)
                        while (!deque.isEmpty()) {
                            if (visited.c > 1000) {
                                throw IllegalStateException("Too many supertypes for type: $subSimple. Supertypes = ${visited.joinToString()}")
                            }
                            val current = deque.pop() as dm.g_2
                            if (visited.add(current)) {
                                var policy: am.c_2? =
                                    if (context.t0(current)) {
                                        classTypes.add(current)
                                        none
                                    } else {
                                        lowerIfFlexible
                                    }
                                if (policy == none) {
                                    policy = null
                                }
                                if (policy == null) {
                                    continue
                                }
                                for (supertype in context.m0(context.r(current)) as Collection<dm.f_2>) {
                                    deque.add(policy.e(state, supertype))
                                }
                            }
                        }
                        state.a()
                        val collected = ArrayList<dm.g_2>()
                        for (classType in classTypes) {
                            collected.addAll(filterSupertypes(state, classType, superConstructor))
                        }
                        collected
                    }

                // Each candidate goes through d and then M, and the unmapped candidate is kept
                // when M gives null.
                val candidates: List<dm.g_2> = supertypes.map { candidate -> context.M(state.d(candidate)) ?: candidate }
                val size = candidates.size
                if (size != 0) {
                    if (size == 1) {
                        return argumentsMatch(state, context.O(candidates.first()), superSimple)
                    }
                    // Merged arguments are built only while every parameter so far has variance
                    // kind 2. Example: two candidates and parameters of kinds [2, 2] give two
                    // arguments, each from g0 over both candidates' types at that index. After the
                    // first other kind, no more arguments are added.
                    val newArguments = dm.a_2(context.W(superConstructor))
                    val parameterCount = context.W(superConstructor)
                    var hasOtherVariance = false
                    for (index in 0 until parameterCount) {
                        hasOtherVariance = hasOtherVariance || context.y(context.X(superConstructor, index)) != 2
                        if (!hasOtherVariance) {
                            val argumentTypes = candidates.map { candidate ->
                                var projection = context.h0(candidate, index)
                                // A projection whose x0 is not 3 is treated as missing, and a
                                // missing projection throws.
                                if (projection != null && context.x0(projection) != 3) {
                                    projection = null
                                }
                                projection?.let { context.p(it) }
                                    ?: throw IllegalStateException("Incorrect type: $candidate, subType: $subSimple, superType: $superSimple")
                            }
                            newArguments.add(context.G0(context.g0(argumentTypes)))
                        }
                    }
                    // When the merged check cannot decide, am.e_2 checks each candidate and writes
                    // the answer into holder.a.
                    if (hasOtherVariance || !argumentsMatch(state, newArguments, superSimple)) {
                        val check = am.e_2(candidates, state, context, superSimple)
                        val holder = v0_2()
                        check.invoke(holder)
                        return holder.a
                    }
                } else {
                    // With no candidates, j0 of the sub constructor decides when e holds.
                    // Otherwise the walk looks for any reachable supertype whose constructor
                    // satisfies j0.
                    val subConstructor = context.r(subSimple)
                    if (context.e(subConstructor)) {
                        return context.j0(subConstructor)
                    }
                    if (!context.j0(context.r(subSimple))) {
                        state.c()
                        val deque = state.g!!
                        val visited = state.h!!
                        deque.push(subSimple)
                        while (!deque.isEmpty()) {
                            if (visited.c > 1000) {
                                throw IllegalStateException("Too many supertypes for type: $subSimple. Supertypes = ${visited.joinToString()}")
                            }
                            val current = deque.pop() as dm.g_2
                            if (visited.add(current)) {
                                // t0 types are not expanded.
                                var policy: am.c_2? = if (context.t0(current)) none else lowerIfFlexible
                                if (policy == none) {
                                    policy = null
                                }
                                if (policy == null) {
                                    continue
                                }
                                for (supertype in context.m0(context.r(current)) as Collection<dm.f_2>) {
                                    val next = policy.e(state, supertype)
                                    if (context.j0(context.r(next))) {
                                        state.a()
                                        return true
                                    }
                                    deque.add(next)
                                }
                            }
                        }
                        state.a()
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Returns nothing. U is reached only for c_2 types where d fails, H holds and E is
         * FOR_SUBTYPING.
         */
        @JvmStatic
        fun inspectCapturedType(context: dm.k_2, type: dm.f_2, other: dm.f_2) {
            val simple = context.M(type)
            if (simple is dm.c_2) {
                if (!context.d(simple) && context.H(context.o0(context.s(simple)))) {
                    if (context.E(simple) != dm.b_2.FOR_SUBTYPING) {
                        return
                    }
                    context.U(other)
                }
            }
        }

        /**
         * Mirrors parseTypeDescriptor. Example: t_2("java/lang/String") gives
         * "Ljava/lang/String;", and a u with no primitive gives "V".
         */
        @JvmStatic
        fun descriptorOf(type: v_2): String =
            when (type) {
                is cl.s_2 -> "[" + descriptorOf(type.i)
                is cl.u -> type.i?.d() ?: "V"
                is t_2 ->  "L" + type.i + ";"

                else -> throw i0.r_2(12, 0)
            }

        /**
         * True when q holds on the type itself, or, for c_2, on the upper bound of its non-H
         * projection.
         */
        @JvmStatic
        fun isNullableCaptured(context: dm.k_2, type: dm.g_2): Boolean {
            if (context.q(type)) {
                return true
            }
            if (type is dm.c_2) {
                val projection = context.o0(context.s(type))
                if (!context.H(projection) && context.q(context.i(context.p(projection)))) {
                    return true
                }
            }
            return false
        }

        /**
         * Keeps only ContentItem entries in their original order; nulls are dropped.
         */
        @JvmStatic
        fun filterInstances(list: List<*>): ArrayList<ContentItem> {
            val result = ArrayList<ContentItem>()
            for (item in list) {
                if (item is ContentItem) {
                    result.add(item)
                }
            }
            return result
        }

        /**
         * Adds i only when it appears in allowedKinds and is not already in destination. Example:
         * 13 is added once, and 3 is never added.
         */
        @JvmStatic
        fun addIfKnownKind(i: Int, destination: ArrayList<Any?>) {
            val kinds = allowedKinds
            var index = 0
            while (true) {
                // The bound 7 equals allowedKinds.size; the two must change together.
                if (index >= 7) {
                    index = -1
                    break
                }
                if (kinds[index] == i) {
                    break
                }
                index++
            }

            if (index != -1 && !destination.contains(i)) {
                destination.add(i)
            }
        }

        /**
         * An unknown value throws IllegalArgumentException listing the known keys.
         */
        @JvmStatic
        fun parseTestVariant(value: String): TestVariant {
            val variants = TestVariant.variantsByValue
            val variant = variants[value]
                ?: throw IllegalArgumentException("test variant $value not found in ${variants.keys}}")
            return variant as TestVariant
        }

        /**
         * Throws ClassCastException unless the item is a SearchResultItem holding a Product.
         */
        @JvmStatic
        fun asProduct(searchResult: SearchItem): Product {
            return (searchResult as SearchResultItem).result as Product
        }

        /**
         * Throws ClassCastException unless the item is a SearchResultItem holding a Brand.
         */
        @JvmStatic
        fun asBrand(searchResult: SearchItem): Brand {
            return (searchResult as SearchResultItem).result as Brand
        }

        LEFT OUT end */
        /**
         * A null or empty condition list matches. Checking stops at the first item that fails.
         */
        @JvmStatic
        fun matchesAllTriggers(condition: ConditionAnd, data: TriggerConditionChecker): Boolean {
            val conditions = condition.conditions

            if (conditions != null) {
                for (item in conditions) {
                    if (!data.matches(item)) {
                        return false
                    }
                }
            }

            return true
        }

        /**
         * Example: triggerName("user", "INSERT") gives
         * "`room_table_modification_trigger_user_INSERT`". The backticks quote the name as an SQL
         * identifier.
         */
        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * Returns the first type whose key equals name, or null when none does.
         */
        @JvmStatic
        fun fromOperatorName(name: String?): SyncDataType? {
            for (type in SyncDataType.values()) {
                if (type.key == name) {
                    return type
                }
            }

            return null
        }

        /* LEFT OUT: library internals under shortened names (kotlin-reflect type checker, ExoPlayer, emoji2, lifecycle, preference, Datadog) and merged helpers that nothing calls, whose types are not written (fe.CoreComponent, fg.TestVariant, wh.ChatMessage, app.keyboard.VibesComponent, search.internal.SearchItem)
        @JvmStatic
        fun createTextMessage(botId: String?, hmId: Int, text: String): ChatMessage {
            val shared = SdkInternals.shared
            val currentTimeMillis = System.currentTimeMillis()
            return ChatMessage(0, botId, hmId, currentTimeMillis, MessageSender.ROBOT, text)
        }

        /**
         * privateInstance must be set before this runs, or reading it throws.
         */
        @JvmStatic
        fun createDependencyContainer(keyboardComponents: KeyboardComponents): VibesComponent {
            val store = LocalDataStore(3)
            store.first = privateInstance
            store.second = keyboardComponents
            store.third = EventsComponentHolder.component.eventTracker()

            val component = EventsComponentHolder.component
            VibesRepositoryImpl.Companion
            val scope = (component.scopeProvider as ij.a_2<*>).get() as u
            val context = (component.coreComponent as CoreComponentImpl).context
            g7.h0_2.G(context)
            val db = (component.vibesDbProvider as ij.a_2<*>).get() as VibesDB
            val dao = db.vibesDao()
            g7.h0_2.H(dao)
            val storeContext = (component.coreComponent as CoreComponentImpl).context
            g7.h0_2.G(storeContext)
            val localStore = VibesLocalStore(storeContext)
            store.fourth = VibesRepositoryImpl(scope, context, dao, localStore)

            // Registration happens only after all four slots are filled, and each cast fails if a
            // slot holds another type.
            g7.h0_2.E(CoreComponent::class.java, store.first as CoreComponent)
            g7.h0_2.E(KeyboardComponents::class.java, store.second as KeyboardComponents)
            g7.h0_2.E(EventTracker::class.java, store.third as EventTracker)
            g7.h0_2.E(VibesRepository::class.java, store.fourth as VibesRepository)

            // A fresh checker is created here rather than one of the shared companion instances.
            val checker = SubtypeChecker()
            return VibesComponent(checker,
                store.first as CoreComponent, store.second as KeyboardComponents,
                store.third as EventTracker, store.fourth as VibesRepository)
        }

        @JvmStatic
        fun buildEventPayload(moshi: h0_2, event: EventEntity,
                       additionalData: Map<String, Any?>?): TrackPayload {
            val adapter: s_2<Map<String, Any?>> = moshi.b(TrackPayload.mapType)

            var objectNode: Map<String, Any?>? = null
            // Properties that fail to parse are ignored, and the payload is still built from the
            // fixed fields.
            try {
                objectNode = adapter.a(event.properties)
            } catch (e: Exception) {
            }

            val map = LinkedHashMap<String, Any?>()

            if (objectNode != null) {
                map.putAll(objectNode)
            }

            // Fixed keys are written after the properties, so they replace same-named properties.
            // Example: a property "e":"x" with event name "open" ends as "e":"open".
            // additionalData is written last and can replace any key, including "@id".
            map["@id"] = event.id.toString()
            map["e"] = event.name
            map["campaignId"] = event.campaignId
            map["utm_source"] = "Android SDK"
            map["timestamp"] = event.timestamp.toIsoString()
            map["user_id"] = event.userId

            if (additionalData != null) {
                map.putAll(additionalData)
            }

            return TrackPayload(map)
        }

        @JvmStatic
        fun attachLifecycleDispatcher(activity: Activity) {
            // Register the lifecycle callbacks on API 29 and above
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(androidx.lifecycle.x0_2())
            }

            val fragmentManager = activity.getFragmentManager()

            // The tag check keeps at most one report fragment per activity.
            // executePendingTransactions attaches it at once, so a later call finds it.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(y0_2(),
                        "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()

                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * Deletes beforeLength units before and afterLength units after a collapsed cursor, but
         * only when the widened range touches at least one b0_2 emoji span; otherwise it returns
         * false and leaves the text unchanged. Units are code points when inCodePoints is set,
         * otherwise UTF-16 chars.
         */
        @JvmStatic
        fun deleteSurroundingEmoji(ic: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int,
                                   inCodePoints: Boolean): Boolean {
            androidx.emoji2.text.m_2.i
            // Null inputs or a negative length return false before any selection is read.
            if (editable != null && ic != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                // Only a collapsed, valid cursor is handled
                if (start != -1 && end != -1 && start == end) {
                    if (inCodePoints) {
                        // Walks backwards, counting a low surrogate plus the high surrogate before
                        // it as one code point. Example: "a😀" with the cursor at 3 and
                        // beforeLength 1 gives newStart 1, so both surrogate chars are covered. A
                        // high surrogate met first, or a low one not preceded by a high one,
                        // breaks with newStart still -1.
                        var remaining = max(beforeLength, 0)
                        val textLength = editable.length
                        var newStart = -1
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            var waitingForHigh = false
                            var index = start
                            while (true) {
                                if (remaining == 0) {
                                    newStart = index
                                    break
                                }
                                index--
                                if (index < 0) {
                                    if (!waitingForHigh) {
                                        newStart = 0
                                    }
                                    break
                                }
                                val current = editable[index]
                                if (waitingForHigh) {
                                    if (!Character.isHighSurrogate(current)) {
                                        break
                                    }
                                    remaining--
                                    waitingForHigh = false
                                } else if (!Character.isSurrogate(current)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(current)) {
                                    break
                                } else {
                                    waitingForHigh = true
                                }
                            }
                        }

                        // Mirrors the backward walk: a high surrogate must be followed by a low
                        // one, and a lone low surrogate stops the walk with newEnd still -1.
                        var remainingAfter = max(afterLength, 0)
                        val lastIndex = editable.length
                        var newEnd = -1
                        if (end >= 0 && lastIndex >= end && remainingAfter >= 0) {
                            var waitingForLow = false
                            var index = end
                            while (true) {
                                if (remainingAfter == 0) {
                                    newEnd = index
                                    break
                                }
                                // The end of text clamps newEnd to the length, unless it was
                                // reached in the middle of a pair.
                                if (index >= lastIndex) {
                                    if (!waitingForLow) {
                                        newEnd = lastIndex
                                    }
                                    break
                                }
                                val current = editable[index]
                                if (waitingForLow) {
                                    if (!Character.isLowSurrogate(current)) {
                                        break
                                    }
                                    remainingAfter--
                                    index++
                                    waitingForLow = false
                                } else if (!Character.isSurrogate(current)) {
                                    remainingAfter--
                                    index++
                                } else if (Character.isLowSurrogate(current)) {
                                    break
                                } else {
                                    index++
                                    waitingForLow = true
                                }
                            }
                        }

                        // Any unpaired surrogate inside the requested range aborts the whole
                        // deletion, not just part of it.
                        if (newStart == -1 || newEnd == -1) {
                            return false
                        }
                        start = newStart
                        end = newEnd
                    } else {
                        // In UTF-16 mode the bounds are only clamped to the text, so a pair may be
                        // split here. The span widening below then covers any emoji that is
                        // touched.
                        start = max(start - beforeLength, 0)
                        end = min(end + afterLength, editable.length)
                    }

                    // The range grows to the full extent of every emoji span it overlaps, so an
                    // emoji is never left half deleted.
                    val emojis: Array<androidx.emoji2.text.b0_2>? =
                        editable.getSpans(start, end, androidx.emoji2.text.b0_2::class.java)

                    if (emojis != null && emojis.isNotEmpty()) {
                        for (emoji in emojis) {
                            val emojiStart = editable.getSpanStart(emoji)
                            val emojiEnd = editable.getSpanEnd(emoji)
                            start = min(emojiStart, start)
                            end = max(emojiEnd, end)
                        }

                        val from = max(start, 0)
                        val to = min(end, editable.length)

                        // The batch edit groups the deletion so the input connection sees a single
                        // change.
                        ic.beginBatchEdit()
                        editable.delete(from, to)
                        ic.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
        LEFT OUT end */
    }

    /**
     * value is ignored.
     */
    constructor(value: Int) : this()

    /* LEFT OUT: library internals under shortened names (kotlin-reflect type checker, ExoPlayer, emoji2, lifecycle, preference, Datadog) and merged helpers that nothing calls, whose types are not written (fe.CoreComponent, fg.TestVariant, wh.ChatMessage, app.keyboard.VibesComponent, search.internal.SearchItem)
    fun getFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    fun getProviderInfo(info: ResolveInfo?): ProviderInfo {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    fun updateTransformationMethod() {}

    override fun a() {}

    override fun b(): Boolean {
        return true
    }

    fun isEnabled(): Boolean {
        return false
    }

    override fun c(menu: k.o_2?, allMenusAreClosing: Boolean) {}

    override fun d(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun e(container: k4_2?): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * A new list is returned on every call.
     */
    override fun f(): Any {
        return ArrayList<Any?>()
    }

    override fun g(menu: k.o_2?): Boolean {
        return false
    }

    override fun h(o: Any?): Any? {
        o1_2.B(o)
        throw NullPointerException()
    }

    override fun i(first: vj.a_2?, second: vj.c_2?) {}

    fun queryIntentContentProviders(manager: PackageManager?, intent: Intent?): List<ResolveInfo> {
        return Collections.emptyList()
    }

    override fun j() {}

    fun setAllCaps(allCaps: Boolean) {}

    override fun k(preference: Preference?): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // TextUtils.isEmpty also covers null, so missing or empty text shows the not_set string.
        return if (TextUtils.isEmpty(editTextPreference.T)) editTextPreference.b.getString(R.string.not_set) else editTextPreference.T
    }

    fun setEnabled(enabled: Boolean) {}

    override fun l(index: Int, value: Any?) {}

    fun setVisible(visible: Boolean) {}

    override fun m(datadogContext: z5.a_2, flag: Boolean, callback: m1.b_2?) {}

    fun setPaused(paused: Boolean) {}

    override fun n() {}

    fun onStart() {}

    override fun o(looper: Looper?, playerId: g7.o_2?, format: g0_2): g7.l_2? {
        if (format.p == null) {
            return null
        }
        return g7.v_2(g7.k_2(g7.g0_2(), 6001))
    }

    fun onStop() {}

    override fun p(timeUs: Long): Int {
        return 0
    }

    override fun q(batchId: e6.a_2, callback: vj.b_2?) {}

    fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    override fun r() {
        throw UnsupportedOperationException()
    }

    override fun release() {}

    override fun s(seekMap: h7.t_2?) {
        throw UnsupportedOperationException()
    }

    override fun t(formatHolder: ye.a_2?, buffer: e7.f_2, flags: Int): Int {
        buffer.c = 4
        return -4
    }

    /**
     * Non-null only under the same condition under which o returns a session: format.p must be
     * set.
     */
    override fun u(format: g0_2): Class<*>? {
        return if (format.p != null) g7.h0_2::class.java else null
    }

    /**
     * Every batch reports SUCCESS, whatever its contents.
     */
    override fun v(context: z5.a_2, batch: List<*>, bytes: ByteArray?): k4.e_2 {
        return k4.e_2.SUCCESS
    }

    override fun w(id: Int, type: Int): h7.w_2 {
        throw UnsupportedOperationException()
    }

    override fun x(looper: Looper?, playerId: g7.o_2?, format: g0_2?): g7.q_2 {
        return g7.q_2.h0
    }
    LEFT OUT end */
}
