/*
 * Writes an int, a string and a Parcelable under field ids 1 to 3 through the versioned parcel
 * wrapper, then rewinds and reads each back by id through a second wrapper on the same parcel.
 */
package app.parcel

import android.graphics.Rect
import android.os.Parcel
import com.prirelia.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

class ParcelableVersionedParcelTest : AppTestBase() {
    @Test
    fun fieldsWrittenThroughItReadBackEqual() {
        val parcel = Parcel.obtain()
        val output = ParcelableVersionedParcel(parcel)
        output.writeInt(7, 1)
        output.writeString("entry", 2)
        output.writeParcelable(Rect(1, 2, 3, 4), 3)
        output.closeField()

        parcel.setDataPosition(0)
        val input = ParcelableVersionedParcel(parcel)
        assertEquals(7, input.readInt(0, 1))
        assertEquals("entry", input.readString(null, 2))
        assertEquals(Rect(1, 2, 3, 4), input.readParcelable<Rect>(null, 3))
        // Field id 4 was never written, so the read yields the given default, -1.
        assertEquals(-1, input.readInt(-1, 4))
        parcel.recycle()
    }
}
