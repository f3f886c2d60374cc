/*
 * Implements VersionedParcel over a single android Parcel: values go straight to or from the
 * Parcel, and each field is framed as a record holding a length int, an id int and the field's
 * data. setOutputField opens a record with a placeholder length, and closeField, which
 * setOutputField calls first, patches in the real length. readField walks the records up to the
 * end bound, using each stored length to hop to the next one. createSubParcel makes a nested
 * reader or writer on the same Parcel with the same caches.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

/**
 * Minimal VersionedParcel implementation backed by a regular android Parcel.
 */
public class ParcelableVersionedParcel extends VersionedParcel {
    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    /**
     * Maps each field id to the data position where its record header starts, so closeField can
     * patch the length there; a repeated id replaces the earlier entry.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Holds the id of the record still being written; it is -1 while none is open, which makes
     * closeField do nothing.
     */
    public int openRecord = -1;
    public int currentTag = -1;
    public int position;
    public final int startPosition;

    public ParcelableVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            // The extra length int, or -1 for null, is what readByteArray checks before it
            // allocates.
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public void writeByteArray(byte[] bytes, int offset, int length) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes, offset, length);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        this.parcel.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface binder) {
        this.parcel.writeStrongInterface(binder);
    }

    @Override
    public void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return this.parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public void closeField() {
        int fieldId = this.openRecord;
        if (fieldId >= 0) {
            int fieldStart = this.offsets.get(fieldId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            // The length counts from the record start, so it includes the length and id ints
            // themselves. For example, a record opened at 100 with the data position at 140 gets
            // 40 written at 100, and the position returns to 140.
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        // The child starts at the current data position. Its end bound is the parent's end while
        // the parent has read no record, and otherwise the parent's position. For a parent bounded
        // 0 to 200 that has read a record of length 40 at 0, position is 40, so the child ends at
        // 40.
        return new ParcelableVersionedParcel(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Booleans travel as ints: writeBoolean writes 1 or 0, and any nonzero int reads as true.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        // A negative length, which writeByteArray writes as -1 for null, yields null without
        // reading any further.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        while (true) {
            int pos = this.position;
            if (pos >= this.endPosition) {
                break;
            }
            int tag = this.currentTag;
            if (tag == fieldId) {
                break;
            }
            // Fields are written in the order of their ids compared as strings
            if (String.valueOf(tag).compareTo(String.valueOf(fieldId)) > 0) {
                // Take wanted id 2 with records 1 then 5. Tag 1 gives "1" before "2", so the next
                // header is read. Tag 5 gives "5" after "2", so the search stops with position
                // already past record 5, and later lookups continue from there. Because the test
                // is textual, 10 sorts before 2.
                return false;
            }
            // Jumps to the record start, reads its length and id, and moves position past the
            // whole record, leaving the Parcel just after the id, at the field's data.
            this.parcel.setDataPosition(this.position);
            int recordLength = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            this.position = pos + recordLength;
        }
        // This is also true when the loop stops at the end bound and the last header read matches.
        return this.currentTag == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public Parcelable readParcelable() {
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        this.openRecord = fieldId;
        // closeField must run before openRecord and offsets change; otherwise it would patch the
        // new record instead of finishing the previous one. The 0 written next is the placeholder
        // that closeField replaces.
        this.offsets.put(fieldId, this.parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    public ParcelableVersionedParcel(Parcel parcel, int start, int end, String indent, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = start;
        this.indent = indent;
    }
}
