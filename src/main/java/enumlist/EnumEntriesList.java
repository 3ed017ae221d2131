/*
 * Read-only list over an enum array, with size and get taken straight from the array. contains,
 * indexOf and lastIndexOf use the element's ordinal as the array position and compare by identity,
 * so no scan is needed. This works only while entries[i] holds the constant whose ordinal is i.
 * Non-enum arguments give false or -1.
 */
package enumlist;

import text.Strings;
import java.io.Serializable;
import collections.AbstractList;
import collections.ArrayUtils;
import checks.Intrinsics;

public final class EnumEntriesList   extends AbstractList  implements EnumEntries, Serializable {

    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public boolean contains(Object element)
    {
        if (!(element instanceof Enum))
            return false;

        Enum enumParam = (Enum) element;
        Intrinsics.checkParameter(enumParam, "element");

        // For example, a constant with ordinal 2 is found only if ArrayUtils.getOrNull(2, entries)
        // returns that same object.
        return ArrayUtils.getOrNull(enumParam.ordinal(), entries) == enumParam;
    }

    @Override
    public int getSize()
    {
        return entries.length;
    }

    @Override
    public Object get(int index) {
        Enum[] array = entries;
        int length = array.length;
        // Bounds are checked here so the exception message carries both the index and the size,
        // for example "index: 5, size: 3".
        if (index < 0 || index >= length)
            throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", length));

        return array[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum))
            return -1;

        Enum enumParam = (Enum) element;
        Intrinsics.checkParameter(enumParam, "element");
        int r = enumParam.ordinal();
        return ArrayUtils.getOrNull(r, entries) == enumParam ? r : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Enum))
            return -1;

        Enum enumParam = (Enum) element;
        Intrinsics.checkParameter(enumParam, "element");
        // Each constant sits at most once, at its own ordinal, so the first index is also the last
        // one.
        return indexOf(enumParam);
    }
}
