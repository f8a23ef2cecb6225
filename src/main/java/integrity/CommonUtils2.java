/*
 * Gathers unrelated static helpers together with an encoder that the singleton exposes through its
 * interface methods. In the encoder, f reads input one character at a time and encodeChar turns
 * each character into base-40 values in a StringBuilder. encodeTriplet packs every three values
 * into two code words, rewindAndEncode backs off trailing characters, and finishEncoding flushes
 * what is left. The duration helpers share one packed long format, with the low bit clear for
 * nanoseconds and set for the millisecond path, and parseIsoDuration builds results through
 * durationFromLong and durationFromDouble. The other helpers copy streams, build flows, compare
 * types and annotations, look up serializers, build JSON and log.
 */
package integrity;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The encoder methods read and advance state held in the el.e_2 context passed to them, and the
 * instance itself keeps no fields between calls.
 */
public class CommonUtils2 implements com.bumptech.glide.manager.g_2, fd.r_2, el.d_2, ow.j_2, qk.k_2 {
    public static final CommonUtils2 INSTANCE = new CommonUtils2();
    public static dg.n0_2 cache;

    /**
     * Sentinel built once in the static block with the label "NO_VALUE".
     */
    public static final cw.s_2 NO_VALUE;

    /**
     * Filled in by the static block with five names in a fixed order; the array reference is final
     * but its elements can still be reassigned.
     */
    public static final String[] columnNames;

    /**
     * Matches by canonical-name string rather than by class reference, walking from the thrown
     * type up through every superclass, so a subclass of that exception also counts. The loop ends
     * after Object, whose superclass is null; a class without a canonical name simply fails the
     * comparison at that level.
     */
    public static final boolean isProcessCanceledException(Throwable throwable) {
        Class<?> cls = throwable.getClass();
        do {
            if (kotlin.jvm.internal.Intrinsics.areEqual(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            cls = cls.getSuperclass();
        } while (cls != null);
        return false;
    }

    /**
     * A toIndex equal to size passes, since it is an exclusive end; negative values are not
     * checked here.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Picks the unit by magnitude and rounds half away from zero by adding or subtracting half a
     * unit before the truncating division. Thresholds sit at 999,500 rather than 1,000,000 so a
     * value that would round to 1000 moves up a unit: 999,499 ns gives 999 µs, 999,500 ns gives 1
     * ms. For negatives, -1,500,000 ns gives -2,000,000 / 1,000,000 = -2 ms. Seconds get a
     * trailing space so every suffix is two characters wide.
     */
    public static final String formatDuration(long nanos) {
        String text;
        if (nanos <= -999500000) {
            text = ((nanos - 500000000) / 1000000000) + " s ";
        } else if (nanos <= -999500) {
            text = ((nanos - 500000) / 1000000) + " ms";
        } else if (nanos <= 0) {
            text = ((nanos - 500) / 1000) + " µs";
        } else if (nanos < 999500) {
            text = ((nanos + 500) / 1000) + " µs";
        } else if (nanos < 999500000) {
            text = ((nanos + 500000) / 1000000) + " ms";
        } else {
            text = ((nanos + 500000000) / 1000000000) + " s ";
        }
        // %6s right-aligns to a minimum width of six; longer text such as "-1234 ms" is not cut.
        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    public CommonUtils2() {
    }

    // Packs the first three values of the buffer into two code words.
    public static void encodeTriplet(el.e_2 context, StringBuilder sb) {
        // Each value must be below 40 for the packing to hold, and encodeChar only produces 0..39.
        // Example: values 14, 15, 16 give 14*1600 + 15*40 + 16 + 1 = 23017, split into 89 and 233;
        // the largest input 39, 39, 39 gives 64000, so both halves fit in a byte. sb must hold at
        // least three values for the delete below.
        int value = (sb.charAt(0) * 1600) + (sb.charAt(1) * 40) + sb.charAt(2) + 1;
        char high = (char) (value / 256);
        char low = (char) (value % 256);
        context.h(new String(new char[]{high, low}));
        sb.delete(0, 3);
    }

    /**
     * Arguments are checked in order: negative replay, negative extra capacity, then a non-SUSPEND
     * strategy with no buffer at all. The two sizes are added as ints, so replay 1 with
     * extraBufferCapacity Integer.MAX_VALUE wraps negative and is clamped to Integer.MAX_VALUE
     * instead of reaching SharedFlowImpl as a negative capacity.
     */
    public static final aw.g_2 createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow) {
        if (!(replay >= 0)) {
            throw new IllegalArgumentException(("replay cannot be negative, but was " + replay).toString());
        }
        if (!(extraBufferCapacity >= 0)) {
            throw new IllegalArgumentException(("extraBufferCapacity cannot be negative, but was " + extraBufferCapacity).toString());
        }
        if (!(replay > 0 || extraBufferCapacity > 0 || bufferOverflow == BufferOverflow.SUSPEND)) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + bufferOverflow).toString());
        }
        int bufferCapacity = extraBufferCapacity + replay;
        if (bufferCapacity < 0) {
            bufferCapacity = Integer.MAX_VALUE;
        }
        return new SharedFlowImpl(replay, bufferCapacity, bufferOverflow);
    }

    // Bits of the mask select the default value of the matching argument.
    public static aw.g_2 createSharedFlowDefault(int replay, BufferOverflow bufferOverflow, int mask) {
        // Bit 1 resets replay and bit 4 resets the strategy; extra capacity is always 0 here, so
        // mask 1 with DROP_OLDEST leaves replay 0 and createSharedFlow throws.
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 4) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return createSharedFlow(replay, 0, bufferOverflow);
    }

    /**
     * Tries identity first, then the forms returned by typeContext.a for both sides, then the
     * forms from typeContext.T, comparing their b parts and their d parts pairwise. If only one
     * side resolves through a, the code falls to the T pair, and a null from either T call gives
     * false. Recursion with areClassesEqual covers nested type arguments.
     */
    public static final boolean areTypesEqual(pv.m_2 typeContext, pv.f_2 first, pv.f_2 second) {
        if (first == second) {
            return true;
        }
        pv.h_2 firstSimple = typeContext.a(first);
        pv.h_2 secondSimple = typeContext.a(second);
        if (firstSimple != null && secondSimple != null) {
            return areClassesEqual(typeContext, firstSimple, secondSimple);
        }
        pv.d_2 firstFlexible = typeContext.T(first);
        pv.d_2 secondFlexible = typeContext.T(second);
        if (firstFlexible == null || secondFlexible == null) {
            return false;
        }
        return areClassesEqual(typeContext, typeContext.b(firstFlexible), typeContext.b(secondFlexible)) && areClassesEqual(typeContext, typeContext.d(firstFlexible), typeContext.d(secondFlexible));
    }

    public static final au.e_2 composeAnnotations(au.e_2 first, au.e_2 second) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "first");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "second");
        // Empty sides are dropped without allocating; only when both are non-empty is a
        // CompositeAnnotations built, with first ahead of second.
        if (first.isEmpty()) {
            first = second;
        } else if (!second.isEmpty()) {
            first = new CompositeAnnotations(first, second);
        }
        return first;
    }

    /**
     * Copies in 8 KB chunks until read returns a negative count; a read of 0 just loops again.
     * Neither stream is closed or flushed here, and the total is a long so counts beyond
     * Integer.MAX_VALUE bytes still fit.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outputStream, "out");
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    static {
        // Runs after INSTANCE is created, since static initializers run in source order; the
        // constructor touches neither field.
        cw.s_2 noValue = new cw.s_2("NO_VALUE");
        NO_VALUE = noValue;
        columnNames = new String[]{"_id", "name", "value", "last_tracked_time", "datatype"};
    }

    @Override
    public Exception b(Status status) {
        return vm.a_2.j(status);
    }

    /**
     * Chooses between exact nanoseconds and the coarser millisecond form. maxInUnit is the
     * nanosecond limit 4,611,686,018,426,999,999 converted into the caller's unit; that limit
     * stays below 2^62, so doubling it in durationFromNanos cannot overflow. Values passing the
     * ±maxInUnit check become nanoseconds, others are converted to milliseconds and go through
     * ba.c_2.u to durationFromPacked. Example: 3 SECONDS becomes 3,000,000,000 ns, stored as
     * 6,000,000,000.
     */
    public static final long durationFromLong(long value, DurationUnit durationUnit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationUnit, "unit");
        DurationUnit nanosecondsUnit = DurationUnit.NANOSECONDS;
        long maxInUnit = g9.b_2.i(4611686018426999999L, nanosecondsUnit, durationUnit);
        return new pt.k_2(-maxInUnit, maxInUnit).j(value) ? durationFromNanos(g9.b_2.i(value, durationUnit, nanosecondsUnit)) : durationFromPacked(ba.c_2.u(g9.b_2.h(value, durationUnit, DurationUnit.MILLISECONDS)));
    }

    /**
     * NaN is rejected before any rounding. After Math.round, values inside
     * ±4,611,686,018,426,999,999 ns are stored as nanoseconds; larger ones are converted again
     * from the original d into milliseconds, not from the rounded nanos, and stored through
     * durationFromMillis.
     */
    public static final long durationFromDouble(double d, DurationUnit durationUnit) {
        long result;
        double nanos = g9.b_2.f(d, durationUnit, DurationUnit.NANOSECONDS);
        if (!(!Double.isNaN(nanos))) {
            throw new IllegalArgumentException("Duration value cannot be NaN.".toString());
        }
        if (Double.isNaN(nanos)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        long roundedNanos = Math.round(nanos);
        if (new pt.k_2(-4611686018426999999L, 4611686018426999999L).j(roundedNanos)) {
            result = durationFromNanos(roundedNanos);
        } else {
            double millis = g9.b_2.f(d, durationUnit, DurationUnit.MILLISECONDS);
            if (Double.isNaN(millis)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            result = durationFromMillis(Math.round(millis));
        }
        return result;
    }

    // Stores the value shifted left with the low bit clear.
    public static final long durationFromNanos(long nanos) {
        wv.a_2.a_3 companion = wv.a_2.b;
        int ignored = wv.b_2.a;
        // Example: 5 ns becomes 10 and -5 becomes -10; the range checks in each caller here keep
        // inputs small enough that the shift cannot overflow.
        return nanos << 1;
    }

    public static final long durationFromMillis(long millis) {
        // The bound 4,611,686,018,426 ms times 1,000,000 is 4,611,686,018,426,000,000, inside the
        // nanosecond limit, so in-range values convert exactly: 1,500 ms becomes 1,500,000,000 ns,
        // stored as 3,000,000,000. Larger magnitudes keep millisecond form after ba.c_2.u.
        return new pt.k_2(-4611686018426L, 4611686018426L).j(millis) ? durationFromNanos(millis * 1000000) : durationFromPacked(ba.c_2.u(millis));
    }

    // Stores the value shifted left with the low bit set.
    public static final long durationFromPacked(long value) {
        wv.a_2.a_3 companion = wv.a_2.b;
        int ignored = wv.b_2.a;
        // Example: 5 becomes 11; the odd low bit is what sets this form apart from
        // durationFromNanos output.
        return (value << 1) + 1;
    }

    /**
     * Cheap checks come first: typeContext.o counts and L flags must match, h0 must be null on
     * both sides or on neither, and c0 must accept the two e values. A true V result ends early.
     * Otherwise arguments are compared by index up to the shared count; both must agree on z, and
     * where z is false their F values must match and their w types must pass areTypesEqual, which
     * may recurse back here.
     */
    public static final boolean areClassesEqual(pv.m_2 typeContext, pv.h_2 first, pv.h_2 second) {
        if (typeContext.o(first) != typeContext.o(second) || typeContext.L(first) != typeContext.L(second)) {
            return false;
        }
        if (!((typeContext.h0(first) == null) == (typeContext.h0(second) == null)) || !typeContext.c0(typeContext.e(first), typeContext.e(second))) {
            return false;
        }
        boolean identical = typeContext.V(first, second);
        if (identical) {
            return identical;
        }
        int argumentCount = typeContext.o(first);
        for (int index = 0; index < argumentCount; index++) {
            pv.j_2 firstArgument = typeContext.k0(first, index);
            pv.j_2 secondArgument = typeContext.k0(second, index);
            if (!(typeContext.z(firstArgument) == typeContext.z(secondArgument))) {
                return false;
            }
            if (!typeContext.z(firstArgument) && (typeContext.F(firstArgument) != typeContext.F(secondArgument) || !areTypesEqual(typeContext, typeContext.w(firstArgument), typeContext.w(secondArgument)))) {
                return false;
            }
        }
        return true;
    }

    public static final aw.c_2 createChannelFlow(aw.l_2 flow, kotlin.coroutines.a_2 coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // The flow is returned unchanged only when capacity is 0 or -3 and the strategy is
        // SUSPEND; any other combination gets a new bw.c_2 wrapper carrying the context.
        return ((capacity == 0 || capacity == -3) && bufferOverflow == BufferOverflow.SUSPEND) ? flow : new bw.c_2(flow, coroutineContext, capacity, bufferOverflow);
    }

    // Digit strings too long for a long saturate to Long.MIN_VALUE or Long.MAX_VALUE.
    public static final long parseLongClamped(String str) {
        int length = str.length();
        // start skips one leading sign so only the digits are counted; the saturating check runs
        // only when more than 16 characters follow it.
        int start = (length > 0 && kotlin.text.b_2.Q("+-", str.charAt(0))) ? 1 : 0;
        if (length - start > 16) {
            pt.f_2 indices = new pt.h_2(start, kotlin.text.b_2.R(str));
            boolean allDigits = true;
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                zs.q_2 iterator = indices.iterator();
                while (((pt.g_2) iterator).c) {
                    int index = iterator.a();
                    if (!new pt.c_2('0', '9').j(str.charAt(index))) {
                        allDigits = false;
                        break;
                    }
                }
            }
            // Example: "-99999999999999999999" (20 digits) returns Long.MIN_VALUE without parsing;
            // a long string containing any non-digit falls through to Long.parseLong instead.
            if (allDigits) {
                return str.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
            }
        }
        return Long.parseLong(vv.i_2.N(str, "+", false) ? vv.j_2.s0(str, 1) : str);
    }

    public static final byte[] readFully(InputStream inputStream) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // available() is only a size hint, so the buffer starts at the larger of it and 8192 and
        // grows as copyStream writes; the stream is read to its end but not closed.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, outputStream);
        byte[] bytes = outputStream.toByteArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
        return bytes;
    }

    @Override
    public void c(com.bumptech.glide.manager.h_2 listener) {
        // Calls listener.b immediately; the matching d method does nothing with its listener.
        listener.b();
    }

    @Override
    public List a(ow.p_2 url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // Returns the shared empty list for any url, and e discards whatever list it is given.
        return EmptyList.a;
    }

    public static final fw.a_2 getPolymorphicSerializer(iw.b_2 serializer, hw.a_2 decoder, String className) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "<this>");
        fw.a_2 found = serializer.a(decoder, className);
        if (found == null) {
            kt.f_2.I(className, serializer.b());
            throw null;
        }
        return found;
    }

    public boolean isAtLeastFive(int value) {
        return 5 <= value;
    }

    @Override
    public void e(ow.p_2 url, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public void d(com.bumptech.glide.manager.h_2 listener) {
    }

    /**
     * Maps one character to values 0..39 and returns how many it appended. Space, digits and
     * capital letters take one value (3, 4..13, 14..39); other ASCII takes a shift value 0, 1 or 2
     * and then an offset into its range; anything from 128 up adds shift 1 and value 30, then
     * encodes c - 128 recursively. Example: 'é' (233) gives 1, 30, then 'i' (105) as 2, 9, and
     * returns 4.
     */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
            return 1;
        }
        // Control characters below space are stored raw after shift 0, so a tab (9) becomes 0, 9.
        if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        // The shift-1 ranges are laid end to end: '!'..'/' use 0..14, ':'..'@' use 15..21,
        // '['..'_' use 22..26, so ':' maps to 1, 15.
        if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) ((c - ':') + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) ((c - '[') + 22));
            return 2;
        }
        // '`' through DEL map to 0..31 after shift 2; 'a' (97) becomes 2, 1.
        if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        }
        sb.append((char) 1);
        sb.append((char) 30);
        // The + 2 counts the two values appended here on top of the recursive count, and f hands
        // this total to rewindAndEncode as the number of values to delete.
        return encodeChar((char) (c - 128), sb) + 2;
    }

    @Override
    public Object g() {
        // Each call returns a new, empty ConcurrentHashMap; no map is shared between calls.
        return new ConcurrentHashMap<>();
    }

    public static final void logMessage(rw.a_2 task, rw.c_2 queue, String message) {
        rw.d_2.b_2 companion = rw.d_2.h;
        Logger logger = rw.d_2.j;
        String queueName = queue.b;
        // Left-aligns the message in 22 characters so task.a lines up after the colon; the line
        // reaches output only when the logger rw.d_2.j allows FINE.
        String padded = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(padded, "format(format, *args)");
        logger.fine(queueName + " " + padded + ": " + task.a);
    }

    /**
     * Reads a signed form such as "-PT1H30M": an optional sign, 'P', a day component before an
     * optional 'T', and hour, minute and second components after it, each a number followed by its
     * unit letter. Units must strictly descend, and each component is converted to the packed
     * duration form and combined into result through wv.a_2.t. Malformed input throws
     * IllegalArgumentException, some with no message.
     */
    public static final long parseIsoDuration(String str) {
        int length = str.length();
        if (length == 0) {
            throw new IllegalArgumentException("The string is empty");
        }
        wv.a_2.a_3 companion = wv.a_2.b;
        wv.a_2.a_3 durationCompanion = wv.a_2.b;
        char firstChar = str.charAt(0);
        // A leading sign is skipped by starting at index 1, and negative can be set only when such
        // a sign was consumed.
        int index = (firstChar == '+' || firstChar == '-') ? 1 : 0;
        DurationUnit previousUnit = null;
        boolean negative = index > 0 && kotlin.text.b_2.j0(str, '-');
        if (length <= index) {
            throw new IllegalArgumentException("No components");
        }
        char designator = str.charAt(index);
        long result = 0L;
        // Anything but 'P' after the optional sign, as in "1D", is rejected.
        if (designator != 'P') {
            throw new IllegalArgumentException();
        }
        int position = index + 1;
        // A lone "P" or "-P" has no components and is rejected.
        if (position == length) {
            throw new IllegalArgumentException();
        }
        boolean inTimePart = false;
        while (position < length) {
            // 'T' switches to time units; a second 'T' or a 'T' at the very end, as in "P1DT",
            // throws, and continue reads the next component from the new position.
            if (str.charAt(position) == 'T') {
                if (inTimePart || ++position == length) {
                    throw new IllegalArgumentException();
                }
                inTimePart = true;
                continue;
            }
            int end;
            // The number runs over digits and '+', '-', '.', so "1.5" and "-3" are captured whole
            // and left to the parsers to validate; the first other character ends it.
            for (end = position; end < str.length(); end++) {
                char valueChar = str.charAt(end);
                if (!new pt.c_2('0', '9').j(valueChar) && !kotlin.text.b_2.Q("+-.", valueChar)) {
                    break;
                }
            }
            String value = str.substring(position, end);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // An empty number, as in "PD" or "PTH", throws.
            if (value.length() == 0) {
                throw new IllegalArgumentException();
            }
            position = value.length() + position;
            // This check reports a number with no unit letter after it, as in "PT5".
            if (position < 0 || position > kotlin.text.b_2.R(str)) {
                throw new IllegalArgumentException("Missing unit for value " + value);
            }
            char unitChar = str.charAt(position);
            position++;
            DurationUnit unit;
            // Before 'T' only 'D' is accepted, so "P1M" fails here rather than meaning months;
            // after 'T', 'M' means minutes.
            if (!inTimePart) {
                if (unitChar != 'D') {
                    throw new IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar);
                }
                unit = DurationUnit.DAYS;
            } else if (unitChar == 'H') {
                unit = DurationUnit.HOURS;
            } else if (unitChar == 'M') {
                unit = DurationUnit.MINUTES;
            } else {
                if (unitChar != 'S') {
                    throw new IllegalArgumentException("Invalid duration ISO time unit: " + unitChar);
                }
                unit = DurationUnit.SECONDS;
            }
            // DurationUnit declares its constants from NANOSECONDS up to DAYS, so compareTo <= 0
            // rejects both a repeat and an ascending step: "PT5M1H" throws because MINUTES is not
            // above HOURS.
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                throw new IllegalArgumentException("Unexpected order of duration components");
            }
            int dotIndex = kotlin.text.b_2.U(value, '.', 0, false, 6);
            // Only seconds may carry a fraction, and only with digits before the dot: "PT1.5S"
            // adds 1 s from the whole part and 0.5 s from ".5" through durationFromDouble. A dot
            // in other units, or ".5S", goes whole to parseLongClamped.
            if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                String wholePart = value.substring(0, dotIndex);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wholePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                long withWhole = wv.a_2.t(result, durationFromLong(parseLongClamped(wholePart), unit));
                String fractionPart = value.substring(dotIndex);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fractionPart, "this as java.lang.String).substring(startIndex)");
                result = wv.a_2.t(withWhole, durationFromDouble(Double.parseDouble(fractionPart), unit));
            } else {
                result = wv.a_2.t(result, durationFromLong(parseLongClamped(value), unit));
            }
            previousUnit = unit;
        }
        // Example: a stored 11 (packed 5, low bit set) becomes (-5 << 1) + 1 = -9, and a stored 10
        // becomes -10, so the sign of the amount flips but the form bit stays.
        if (negative) {
            // Negates the stored value while keeping its unit bit.
            result = (-(result >> 1) << 1) + ((int) result & 1);
            int ignored = wv.b_2.a;
        }
        return result;
    }

    /**
     * Reads input while context.d() is true, bumping context.f after each character and adding its
     * values to sb; finishEncoding runs after either loop exit, so complete groups are always
     * flushed.
     */
    @Override
    public void f(el.e_2 context) {
        StringBuilder sb = new StringBuilder();
        while (context.d()) {
            char current = context.b();
            context.f++;
            int lastCharSize = encodeChar(current, sb);
            // Two code words per complete group of three values, so 7 values give (7 / 3) << 1 =
            // 4; currentSize adds that to context.a(), and available is what context.h.a() leaves
            // after it.
            int length = (sb.length() / 3) << 1;
            int currentSize = context.a() + length;
            context.f(currentSize);
            int available = context.h.a() - currentSize;
            // When input has just run out, trailing characters are pushed back with
            // rewindAndEncode until the leftover fits a case finishEncoding accepts: two leftover
            // values stay only if available is exactly 2, and one leftover value only when the
            // last character took at most three values and available is 1.
            if (!context.d()) {
                StringBuilder removed = new StringBuilder();
                if (sb.length() % 3 == 2 && (available < 2 || available > 2)) {
                    lastCharSize = rewindAndEncode(context, sb, removed, lastCharSize);
                }
                while (sb.length() % 3 == 1 && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                    lastCharSize = rewindAndEncode(context, sb, removed, lastCharSize);
                }
                break;
            }
            // At a group boundary the loop also stops early, with context.g reset to 0, when
            // f9.b_2.B for the current position gives something other than getTerminatorCode().
            if (sb.length() % 3 == 0 && f9.b_2.B(context.a, context.f, getTerminatorCode()) != getTerminatorCode()) {
                context.g = 0;
                break;
            }
        }
        finishEncoding(context, sb);
    }

    public static final fw.d_2 encodePolymorphic(iw.b_2 serializer, Encoder encoder, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "value");
        // The lookup uses the base class from serializer.b() and the runtime value; on failure the
        // subclass is named by q() or, when that is null, by its string form, and throw null rules
        // out a null return.
        fw.d_2 found = encoder.a().f(serializer.b(), obj);
        if (found == null) {
            qt.d_2 subClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(obj.getClass());
            qt.d_2 baseClass = serializer.b();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subClass, "subClass");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseClass, "baseClass");
            String subClassName = subClass.q();
            kt.f_2.I(subClassName == null ? String.valueOf(subClass) : subClassName, baseClass);
            throw null;
        }
        return found;
    }

    public static final JsonElement putBoolean(jw.o_2 builder, String str, Boolean bool) {
        // Each put helper converts its value with the matching dg.m_2 factory and stores it under
        // the key through builder.b, returning what builder.b returns.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
        return builder.b(str, dg.m_2.c(bool));
    }

    public static final JsonElement putNumber(jw.o_2 builder, String str, Number number) {
        return builder.b(str, dg.m_2.d(number));
    }

    public static final JsonElement putString(jw.o_2 builder, String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
        return builder.b(str, dg.m_2.e(str2));
    }

    public static final long millisToNanos(long millis) {
        // No overflow check: beyond ±9,223,372,036,854 ms the product wraps.
        return millis * 1000000;
    }

    public static final vu.b_2 getElementDescriptor(tu.c_2 resolver, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolver, "<this>");
        return vu.b_2.f(resolver.a(index), resolver.c(index));
    }

    public static final vu.e_2 getSerialDescriptor(tu.c_2 resolver, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolver, "<this>");
        return vu.e_2.m(resolver.b(index));
    }

    public int getTerminatorCode() {
        // f compares f9.b_2.B results against this value when deciding whether to stop at a group
        // boundary.
        return 1;
    }

    public static int nextPowerOfTwo(int value) {
        // Shifts 1 past the highest set bit of value - 1: 5 gives 8, 8 stays 8, 1 gives 1. For 0
        // the shift distance is 32, which Java masks to 0, so the result is 1; inputs above 2^30
        // give 1 << 31, which is Integer.MIN_VALUE.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Starts from the JSONObject in request.g.a, or a new one when that is null, and adds to it in
     * place, so the caller's object is changed. meta holds bid, request_time, dev_pref whose e_t_p
     * is the negation of preferences.a, and integrations only when requestMeta.d is not empty;
     * JSONObject.put replaces any existing meta or query_params key.
     */
    public JSONObject buildRequestParams(sn.d_2 request) throws JSONException {
        JSONObject params = (JSONObject) request.g.a;
        if (params == null) {
            params = new JSONObject();
        }
        un.d_2 requestMeta = (un.d_2) request.g.c;
        JSONObject metaJson = new JSONObject();
        metaJson.put("bid", requestMeta.a);
        metaJson.put("request_time", requestMeta.b);
        mn.g_2 preferences = requestMeta.c;
        JSONObject preferencesJson = new JSONObject();
        preferencesJson.put("e_t_p", !preferences.a);
        metaJson.put("dev_pref", preferencesJson);
        if (!requestMeta.d.isEmpty()) {
            metaJson.put("integrations", ho.d_2.e(requestMeta.d));
        }
        params.put("meta", metaJson);
        JSONObject queryParams = (JSONObject) request.g.b;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryParams, "value");
        params.put("query_params", queryParams);
        return params;
    }

    /**
     * Deletes the last lastCharSize values from sb, steps context.f back one position and encodes
     * the character there into removed, returning that value count for the caller's next step.
     * context.h is set to null, and finishEncoding calls context.f(...) before it reads context.h
     * again.
     */
    public int rewindAndEncode(el.e_2 context, StringBuilder sb, StringBuilder removed, int lastCharSize) {
        int length = sb.length();
        sb.delete(length - lastCharSize, length);
        context.f--;
        int size = encodeChar(context.b(), removed);
        context.h = null;
        return size;
    }

    /**
     * Chooses a flush by the leftover count after whole groups. Two leftovers are padded with a 0
     * value to a full group, so 5 values become 6 and two triplets. One leftover is accepted only
     * when available is 1: the groups are flushed, the single value stays unwritten in sb and
     * context.f steps back one. Any other leftover throws IllegalStateException.
     */
    public void finishEncoding(el.e_2 context, StringBuilder sb) {
        int length = (sb.length() / 3) << 1;
        int remainder = sb.length() % 3;
        int currentSize = context.a() + length;
        context.f(currentSize);
        int available = context.h.a() - currentSize;
        if (remainder == 2) {
            sb.append((char) 0);
            while (sb.length() >= 3) {
                encodeTriplet(context, sb);
            }
            // 254 follows the padded group only when context.d() still reports input.
            if (context.d()) {
                context.g((char) 254);
            }
        } else if (available == 1 && remainder == 1) {
            while (sb.length() >= 3) {
                encodeTriplet(context, sb);
            }
            if (context.d()) {
                context.g((char) 254);
            }
            context.f--;
        } else {
            if (remainder != 0) {
                throw new IllegalStateException("Unexpected case. Please report!");
            }
            while (sb.length() >= 3) {
                encodeTriplet(context, sb);
            }
            // With no leftover, 254 is also written when available is above 0, even after input
            // has ended.
            if (available > 0 || context.d()) {
                context.g((char) 254);
            }
        }
        // context.g is reset to 0 on every path that returns normally.
        context.g = 0;
    }

    public String buildLogTag(String str) {
        // Every tag gets the fixed prefix "unknown:", so "net" becomes "unknown:net".
        return "unknown" + ":" + str;
    }

    public void logWithStackTrace(int priority, String tag, String message, Throwable throwable) {
        String logTag = buildLogTag(tag);
        // The message is always followed by a newline, and the stack trace is appended only for a
        // non-null throwable; Log.println writes the whole text as one entry at the given
        // priority.
        StringBuilder sb = new StringBuilder().append(message).append('\n');
        String stackTrace;
        if (throwable == null) {
            stackTrace = "";
        } else {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            stackTrace = stringWriter.toString();
        }
        Log.println(priority, logTag, sb.append(stackTrace).toString());
    }
}
