/*
 * Holds three repeated fields (strings, ints and byte arrays) and reads and writes them in
 * protobuf wire format, where a tag is the field number shifted left three bits ORed with the wire
 * type. mergeFrom appends parsed values to the existing arrays instead of replacing them. ˏ()
 * computes the encoded size, and ˏ(rd) writes the field 1, 2 and 3 values in that order before the
 * superclass's own output. equals and hashCode combine all three arrays with the inherited state.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedFieldsMessage extends rf<RepeatedFieldsMessage> {
  public String[] stringValues;
  public int[] intValues;
  public byte[][] bytesValues;

  public RepeatedFieldsMessage() {
    reset();
  }

  /**
   * Returns this so calls can be chained; the constructor calls it, so a new message starts from
   * the same rn arrays as a reset one.
   */
  public RepeatedFieldsMessage reset() {
    this.stringValues = rn.ʽ;
    this.intValues = rn.ˊ;
    this.bytesValues = rn.ˊॱ;
    this.ι = null;
    this.ॱᐝ = -1;
    return this;
  }

  public static RepeatedFieldsMessage parseFrom(byte[] data) throws rj {
    return rm.ˊ(new RepeatedFieldsMessage(), data);
  }

  public RepeatedFieldsMessage mergeFrom(rh in) throws IOException {
    // Each pass reads one tag. Tag 0 ends the merge, and a tag not handled here goes to the
    // inherited ॱ(in, tag), whose false result also ends it.
    while (true) {
      int tag = in.ॱ();
      switch (tag) {
      case 0: {
        return this;
      }

      default: {
        if (!ॱ(in, tag)) {
          return this;
        }
        break;
      }

      // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). rn.ˏ gives the count, and the loop reads
      // a value and then consumes the next tag before the following value. The last value is
      // therefore read after the loop with no tag read, and the outer loop fetches the next tag.
      // Example: 2 existing strings and a count of 3 give an array of 5 with slots 2 to 4 filled.
      case 10: {
        final int arrayLength = rn.ˏ(in, 10);
        int i = this.stringValues == null ? 0 : this.stringValues.length;
        String[] newArray = new String[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.stringValues, 0, newArray, 0, i);
        }
        while (i < newArray.length - 1) {
          newArray[i] = in.ˊॱ();
          i++;
          in.ॱ();
        }
        newArray[i] = in.ˊॱ();
        this.stringValues = newArray;
        break;
      }

      case 18: {
        // packed ints: count the values inside the limit first, then read them
        final int limit = in.ˋ(in.ˏॱ());
        int arrayLength = 0;
        final int startPos = in.ʻॱ();
        while (in.ι() > 0) {
          in.ᐝ();
          arrayLength++;
        }
        // Rewinds to the first packed value so the counted values are read a second time, now into
        // the array; after that, the limit value saved above is passed back to in.ॱ.
        in.ᐝ(startPos);
        int i = this.intValues == null ? 0 : this.intValues.length;
        int[] newArray = new int[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.intValues, 0, newArray, 0, i);
        }
        while (i < newArray.length) {
          newArray[i] = in.ᐝ();
          i++;
        }
        this.intValues = newArray;
        in.ॱ(limit);
        break;
      }
      // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), the unpacked form. It appends to
      // intValues the same way the string case does, so packed and unpacked runs both accumulate
      // in one array.
      case 16: {
        final int arrayLength = rn.ˏ(in, 16);
        int i = this.intValues == null ? 0 : this.intValues.length;
        int[] newArray = new int[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.intValues, 0, newArray, 0, i);
        }
        while (i < newArray.length - 1) {
          newArray[i] = in.ᐝ();
          i++;
          in.ॱ();
        }
        newArray[i] = in.ᐝ();
        this.intValues = newArray;
        break;
      }

      // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); byte arrays are appended the same way as
      // strings.
      case 26: {
        final int arrayLength = rn.ˏ(in, 26);
        int i = this.bytesValues == null ? 0 : this.bytesValues.length;
        byte[][] newArray = new byte[i + arrayLength][];
        if (i != 0) {
          System.arraycopy(this.bytesValues, 0, newArray, 0, i);
        }
        while (i < newArray.length - 1) {
          newArray[i] = in.ʻ();
          i++;
          in.ॱ();
        }
        newArray[i] = in.ʻ();
        this.bytesValues = newArray;
        break;
      }
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RepeatedFieldsMessage)) {
      return false;
    }
    RepeatedFieldsMessage other = (RepeatedFieldsMessage) o;
    if (!ri.ˎ(this.stringValues, other.stringValues)) {
      return false;
    }
    if (!ri.ॱ(this.intValues, other.intValues)) {
      return false;
    }
    if (!ri.ˊ(this.bytesValues, other.bytesValues)) {
      return false;
    }
    if (!ˊ(other)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and multiplies by 31 before adding each part, so the three array hashes and the
    // inherited ˊॱ() value all count and their order matters.
    int result = 17;
    result = 31 * result + ri.ॱ(this.stringValues);
    result = 31 * result + ri.ˋ(this.intValues);
    result = 31 * result + ri.ˎ(this.bytesValues);
    result = 31 * result + ˊॱ();
    return result;
  }

  @Override
  protected int ˏ() {
    int size = super.ˏ();
    if (this.stringValues != null && this.stringValues.length > 0) {
      int dataSize = 0;
      int count = 0;
      for (int i = 0; i < this.stringValues.length; i++) {
        String element = this.stringValues[i];
        if (element != null) {
          count++;
          dataSize += rd.ˊ(element);
        }
      }
      size += dataSize;
      // The tags 10, 16 and 26 are all below 128 and so each encodes in one byte, which gives one
      // byte per non-null element on top of the data size. Null strings are skipped here as in the
      // writer.
      size += 1 * count;
    }
    if (this.intValues != null && this.intValues.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.intValues.length; i++) {
        int element = this.intValues[i];
        dataSize += rd.ˊ(element);
      }
      size += dataSize;
      // Ints have no null case, so every element adds one tag byte. Each is written unpacked as
      // field 2, so no length prefix is counted.
      size += 1 * this.intValues.length;
    }
    if (this.bytesValues != null && this.bytesValues.length > 0) {
      int dataSize = 0;
      int count = 0;
      for (int i = 0; i < this.bytesValues.length; i++) {
        byte[] element = this.bytesValues[i];
        if (element != null) {
          count++;
          dataSize += rd.ˋ(element);
        }
      }
      size += dataSize;
      size += 1 * count;
    }
    return size;
  }

  @Override
  public rm ˏ(rh in) throws IOException {
    return mergeFrom(in);
  }

  @Override
  public void ˏ(rd output) throws IOException {
    if (this.stringValues != null && this.stringValues.length > 0) {
      for (int i = 0; i < this.stringValues.length; i++) {
        String element = this.stringValues[i];
        if (element != null) {
          // Null elements are skipped here just as in the size calculation, so the computed size
          // matches the bytes written.
          output.ˏ(1, element);
        }
      }
    }
    if (this.intValues != null  && this.intValues.length > 0) {
      for (int i = 0; i < this.intValues.length; i++) {
        int element = this.intValues[i];
        // Each int is written as its own field 2 entry rather than as one packed run; mergeFrom
        // accepts both forms.
        output.ˎ(2, element);
      }
    }
    if (this.bytesValues != null && this.bytesValues.length > 0) {
      for (int i = 0; i < this.bytesValues.length; i++) {
        byte[] element = this.bytesValues[i];
        if (element != null) {
          output.ॱ(3, element);
        }
      }
    }
    // The superclass's output follows fields 1 to 3.
    super.ˏ(output);
  }
}
