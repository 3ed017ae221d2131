package app.chat;

/* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
import fk.k1_2;
import fk.s1_2;
import fk.t1_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import lk.g1_2;

import com.qualeren.sdk.internal.repository.search.SearchPanelState;

import disposables.Disposable;
LEFT OUT end */
import chat.TappaTextSelectionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function object whose behaviour is selected by {@link #kind}.
 */
public final class ChatLambda extends Lambda implements Function1 {
    /**
     * Kinds 12/13 both render a type and kinds 9/14 both return a class name; kind 23 has no
     * constant.
     */
    public static final ChatLambda MATCH_ENTRY = new ChatLambda(0);
    public static final ChatLambda ACCEPT_EVENT = new ChatLambda(1);
    public static final ChatLambda ACCEPT_STRING = new ChatLambda(2);
    public static final ChatLambda CLASS_SERIALIZER = new ChatLambda(3);
    public static final ChatLambda CONCURRENT_MAP = new ChatLambda(4);
    public static final ChatLambda CLASS_SERIALIZER_ALT = new ChatLambda(5);
    public static final ChatLambda DESCRIPTOR_Y = new ChatLambda(6);
    public static final ChatLambda DESCRIPTOR_Q = new ChatLambda(7);
    public static final ChatLambda RETURN_TYPE_NAME = new ChatLambda(8);
    public static final ChatLambda CLASS_NAME = new ChatLambda(9);
    public static final ChatLambda DESCRIBE_CALLABLE = new ChatLambda(10);
    public static final ChatLambda DESCRIBE_PROPERTY = new ChatLambda(11);
    public static final ChatLambda RENDER_TYPE = new ChatLambda(12);
    public static final ChatLambda RENDER_TYPE_ALT = new ChatLambda(13);
    public static final ChatLambda CLASS_NAME_ALT = new ChatLambda(14);
    public static final ChatLambda FORMAT_ENTRY = new ChatLambda(15);
    public static final ChatLambda ITERATE = new ChatLambda(16);
    public static final ChatLambda NONE = new ChatLambda(17);
    public static final ChatLambda MATCH_NULL = new ChatLambda(18);
    public static final ChatLambda LINE = new ChatLambda(19);
    public static final ChatLambda MAIN_DISPATCHER_CAST = new ChatLambda(20);
    public static final ChatLambda LIFECYCLE_CAST = new ChatLambda(21);
    public static final ChatLambda IDENTITY = new ChatLambda(22);
    public static final ChatLambda SERIALIZE_DEFAULT = new ChatLambda(24);
    public static final ChatLambda SERIALIZE_OBJECT = new ChatLambda(25);
    public static final ChatLambda FORMAT_ENTRY_ALT = new ChatLambda(26);

    public final int kind;

    public ChatLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Kind 3 passes false, and every other kind passes true, as the third argument.
     */
    /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
    public k1_2 getClassSerializer(Class clazz) {
        kj.r_2 empty = kj.r_2.b;
        switch (this.kind) {
            case 3: {
                uj.a_2.q(clazz, "it");
                return wj.k_2.B(fk.b_2.a(clazz), empty, false, empty);
            }
            default: {
                uj.a_2.q(clazz, "it");
                return wj.k_2.B(fk.b_2.a(clazz), empty, true, empty);
            }
        }
    }

    LEFT OUT end */
    /**
     * Kind 0 tests for Disposable; every other kind tests for null.
     */
    /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
    public Boolean isMatch(Object value) {
        switch (this.kind) {
            case 0:
                return value instanceof Disposable;
            default:
                return value == null;
        }
    }

    LEFT OUT end */
    /**
     * Kind 15 prints "key=value" and uses Arrays.toString for arrays, so an int[]{1,2} gives
     * "k=[1, 2]"; a null value throws.
     */
    /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
    public CharSequence formatEntry(Map.Entry entry) {
        switch (this.kind) {
            case 15: {
                uj.a_2.q(entry, "entry");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                String rendered;
                if (value instanceof boolean[]) {
                    rendered = Arrays.toString((boolean[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof char[]) {
                    rendered = Arrays.toString((char[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof byte[]) {
                    rendered = Arrays.toString((byte[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof short[]) {
                    rendered = Arrays.toString((short[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof int[]) {
                    rendered = Arrays.toString((int[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof float[]) {
                    rendered = Arrays.toString((float[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof long[]) {
                    rendered = Arrays.toString((long[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof double[]) {
                    rendered = Arrays.toString((double[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else if (value instanceof Object[]) {
                    rendered = Arrays.toString((Object[]) value);
                    uj.a_2.p(rendered, "toString(this)");
                } else {
                    rendered = value.toString();
                }
                return key + "=" + rendered;
            }
            // Other kinds write the key with dn.u.a and then append ":" and the value, as for a
            // JSON object member.
            default: {
                uj.a_2.q(entry, "<name for destructuring parameter 0>");
                String key = (String) entry.getKey();
                cn.j_2 value = (cn.j_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                dn.u.a(key, sb);
                sb.append(':');
                sb.append(value);
                String result = sb.toString();
                uj.a_2.p(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
        }
    }

    public CharSequence renderType(g1_2 call) {
        switch (this.kind) {
            case 12: {
                ll.k_2 renderer = s1_2.a;
                am.a0_2 type = ((ok.a1_2) call).getType();
                uj.a_2.p(type, "it.type");
                return s1_2.d(type);
            }
            default: {
                ll.k_2 renderer = s1_2.a;
                am.a0_2 type = ((ok.a1_2) call).getType();
                uj.a_2.p(type, "it.type");
                return s1_2.d(type);
            }
        }
    }

    public String nameOf(Class clazz) {
        switch (this.kind) {
            case 9: {
                uj.a_2.p(clazz, "it");
                return rk.c_2.b(clazz);
            }
            default: {
                uj.a_2.p(clazz, "it");
                return rk.c_2.b(clazz);
            }
        }
    }

    LEFT OUT end */

    @Override
    public Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int mkind = this.kind;
        switch (mkind) {
            /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
            case 0:
                // Kind 0 and kind 18 go through isMatch, which splits on kind.
                return isMatch(argument);
            // Kinds 1 and 2 only check that the argument is not null.
            LEFT OUT end */
            case 1: {
                Intrinsics.checkNotNullParameter((TappaTextSelectionAction) argument, "it");
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((String) argument, "it");
                return unit;
            }
            /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
            case 3:
                return getClassSerializer((Class) argument);
            case 4: {
                uj.a_2.q((Class) argument, "it");
                // Kind 4 returns a new, empty map for each class.
                return new ConcurrentHashMap();
            }
            case 5:
                return getClassSerializer((Class) argument);
            case 6: {
                Class clazz = (Class) argument;
                uj.a_2.q(clazz, "it");
                return new fk.y_2(clazz);
            }
            case 7: {
                Class clazz = (Class) argument;
                uj.a_2.q(clazz, "it");
                return new fk.q0_2(clazz);
            }
            case 8: {
                Method method = (Method) argument;
                Class rt = ((Method) method).getReturnType();
                uj.a_2.p(rt, "it.returnType");
                return rk.c_2.b(rt);
            }
            case 9:
                return nameOf((Class) argument);
            case 10: {
                lk.x_2 desc = (lk.x_2) argument;
                uj.a_2.q(desc, "descriptor");
                return ll.k_2.e.x(desc)
                    + " | "
                    + t1_2.c(desc).a();
            }
            case 11: {
                lk.r0_2 desc = (lk.r0_2) argument;
                uj.a_2.q(desc, "descriptor");
                return ll.k_2.e.x(desc)
                    + " | "
                    + t1_2.b(desc).a();
            }
            case 12:
                return renderType((g1_2) argument);
            case 13:
                return renderType((g1_2) argument);
            case 14:
                return nameOf((Class) argument);
            case 15:
                return formatEntry((Map.Entry) argument);
            case 16: {
                im.k_2 seq = (im.k_2) argument;
                uj.a_2.q(seq, "it");
                return seq.iterator();
            }
            LEFT OUT end */
            case 17:
                return argument;
            /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
            case 18:
                return isMatch(argument);
            case 19: {
                String line = (String) argument;
                uj.a_2.q(line, "line");
                return line;
            }
            case 20: {
                nj.f_2 element = (nj.f_2) argument;
                // Kinds 20 and 21 return the element cast to the asked type, or null when it is of
                // another type.
                return (element instanceof lm.u)
                    ? (lm.u) element
                    : null;
            }
            case 21: {
                nj.f_2 element = (nj.f_2) argument;
                return (element instanceof lm.q0_2)
                    ? (lm.q0_2) element
                    : null;
            }
            LEFT OUT end */
            case 22:
                return argument;
            // Kind 23 ignores the Throwable and returns null.
            case 23: {
                Throwable t = (Throwable) argument;
                return null;
            }
            /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
            case 24: {
                zm.a_2 builder = (zm.a_2) argument;
                buildDescriptor(builder);
                return unit;
            }
            case 25: {
                zm.a_2 builder = (zm.a_2) argument;
                buildDescriptor(builder);
                return unit;
            }
            // Kinds not listed above, such as 26, use the key:value formatting.
            default:
                return formatEntry((Map.Entry) argument);
            LEFT OUT end */
            default:
                throw new IllegalStateException("kind " + mkind);
        }
    }

    /* LEFT OUT: library internals (kotlin-reflect, kotlinx.serialization, the rows' Disposable) that nothing in the project reaches
    public void buildDescriptor(zm.a_2 b) {
        switch (this.kind) {
            // Kind 24 adds no elements to the descriptor.
            case 24: {
                uj.a_2.q(b, "$this$null");
                return;
            }
            default: {
                uj.a_2.q(b, "$this$buildSerialDescriptor");
                // Other kinds add the five JSON element kinds under their names, in this order.
                cn.m_2 primitiveDesc = new cn.m_2(SearchPanelState.cacheProvider);
                zm.a_2.a(b, "JsonPrimitive", primitiveDesc);

                cn.m_2 nullDesc = new cn.m_2(SearchPanelState.storeProvider);
                zm.a_2.a(b, "JsonNull", nullDesc);

                cn.m_2 literalDesc = new cn.m_2(cn.k_2.c);
                zm.a_2.a(b, "JsonLiteral", literalDesc);

                cn.m_2 objectDesc = new cn.m_2(cn.k_2.d);
                zm.a_2.a(b, "JsonObject", objectDesc);

                cn.m_2 arrayDesc = new cn.m_2(cn.k_2.e);
                zm.a_2.a(b, "JsonArray", arrayDesc);
                return;
            }
        }
    }
    LEFT OUT end */
}
