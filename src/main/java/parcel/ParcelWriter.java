/*
 * Reads and writes a Parcel as a sequence of fields, each starting with an int size and an int key
 * followed by its payload. The size covers the span from one header start to the next.
 * setOutputField backfills the previous field's size when a new field begins. readField walks the
 * headers forward from position until it reaches the requested key or passes it. createSubParcel
 * gives nested data a writer over the same parcel and caches, with the prefix indented by two
 * spaces.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.model.StringBuilderExtKt;
import cache.CacheMap;

public final class ParcelWriter extends LoadItemsContinuation
{
    public final int dataEnd;
    public final int dataStart;
    public final String prefix;
    public final Parcel parcel;
    /**
     * Offset of the next field header to read; it starts at dataStart and only moves forward.
     */
    public int position;
    public final SparseIntArray positionsByKey = new SparseIntArray();
    /**
     * Key of the field being written, or -1 before the first setOutputField call.
     */
    public int currentKey = -1;
    public int currentReadKey = -1;

    public ParcelWriter(Parcel parcel)
    {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    @Override
    public final ParcelWriter createSubParcel()
    {
        // The nested parcel ends at the current read position, or at this parcel's end when nothing was read yet.
        int end = position == dataStart ? dataEnd : position;
        // The nested writer starts at the parcel's current data position and shares the parent's
        // three caches.
        return new ParcelWriter(parcel, parcel.dataPosition(), end, StringBuilderExtKt.concat(new StringBuilder(), prefix, "  "), readCache,
                writeCache, classCache);
    }

    @Override
    public final boolean readField(int key)
    {
        // Walks the length-prefixed fields until the requested key is reached.
        while(true)
        {
            if(position >= dataEnd)
            {
                // At the end of the data, success depends only on whether the last header read
                // carried this key.
                return currentReadKey == key;
            }
            if(currentReadKey == key)
            {
                return true;
            }
            // Keys are compared as decimal strings, so 10 sorts before 9. Starting from -1, "-1"
            // sorts before any non-negative key, so the scan continues.
            if(String.valueOf(currentReadKey).compareTo(String.valueOf(key)) > 0)
            {
                return false;
            }
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            currentReadKey = parcel.readInt();
            // Skipping by size lands on the next header, while the parcel stays just after this
            // header, at the start of the payload.
            position += size;
        }
    }

    @Override
    public final void setOutputField(int key)
    {
        if(currentKey >= 0)
        {
            // Writes the size of the previous field into its header.
            int start = positionsByKey.get(currentKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        currentKey = key;
        positionsByKey.put(key, parcel.dataPosition());
        // The zero is a placeholder, overwritten once the next field starts.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    public ParcelWriter(Parcel parcel, int dataStart, int dataEnd, String prefix, CacheMap readCache, CacheMap writeCache, CacheMap classCache)
    {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        position = dataStart;
        this.prefix = prefix;
    }
}
