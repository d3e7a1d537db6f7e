package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ArrayUtilsKt {
    /**
     * Returns the array as an array of Object.
     *
     * @param isVarargs `true` if the original array should be returned as is in case it is of Object[] type.
     */
    public static final <T> Object[] copyToArrayOfAny(final T[] $this$copyToArrayOfAny, boolean isVarargs) {
        Intrinsics.checkParameterIsNotNull($this$copyToArrayOfAny, "$this$copyToArrayOfAny");
        // The array is returned as is only for varargs whose runtime type is exactly Object[]. A
        // String[] is copied even for varargs.
        if (isVarargs && Intrinsics.areEqual($this$copyToArrayOfAny.getClass(), Object[].class)) {
            return $this$copyToArrayOfAny;
        }
        // The copy has runtime type Object[], so storing values that are not T into it does not
        // throw ArrayStoreException.
        final Object[] objects = Arrays.copyOf($this$copyToArrayOfAny, $this$copyToArrayOfAny.length, Object[].class);
        Intrinsics.checkExpressionValueIsNotNull(objects, "java.util.Arrays.copyOf(\u2026 Array<Any?>::class.java)");
        return objects;
    }

    /**
     * Returns a list containing the specified object.
     */
    public static final <T> List<T> singletonList(T element) {
        // The returned list is immutable and always has size 1.
        List single = Collections.singletonList(element);
        Intrinsics.checkExpressionValueIsNotNull(single, "java.util.Collections.singletonList(element)");
        return single;
    }

}
