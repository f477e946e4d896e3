/*
 * Four message types that size, write, read, compare and hash themselves in the protocol buffer
 * wire format through CodedOutput and CodedInput. EventBatch holds EventEntry items, and
 * ContainerInfo holds EventWrapper items. Each EventWrapper may carry a ValueRecord, whose details
 * field may in turn hold a ContainerInfo, so messages nest as deep as the data does. In every
 * type, computeSerializedSize and writeTo test the same fields under the same conditions and omit
 * default values. mergeFields reads tags until it sees tag 0 or until parseUnknownField returns
 * false.
 */
package unnamed;

import java.io.IOException;

/**
 * Protos for serialization.
 *
 */
public interface ProtoTypes {

  /**
   * Repeated EventEntry messages under field 1. Null elements in entries are skipped both when
   * sizing and when writing.
   */
  public static final class EventBatch extends ProtoMessage<EventBatch> {

    public EventBatch() {
      // Running clear from the constructor gives a new message an empty array rather than null.
      clear();
    }

    public EventEntry[] entries;

    public EventBatch clear() {
      entries = EventEntry.emptyArray();
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Must add exactly what writeTo emits, so a new field has to be handled in both methods with
      // the same condition.
      int _size = super.computeSerializedSize();
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          EventEntry _element = entries[i];
          if (_element != null) {
            _size += CodedOutput.computeMessageSize(1, _element);
          }
        }
      }
      return _size;
    }

    @Override
    public void writeTo(CodedOutput _output) throws IOException {
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          EventEntry _element = entries[i];
          if (_element != null) {
            _output.writeMessage(1, _element);
          }
        }
      }
      // Known fields are written first, followed by the base class's output.
      super.writeTo(_output);
    }

    public EventBatch mergeFields(CodedInput _input) throws IOException {
      while (true) {
        // Tag 0 is returned at end of input and stops the loop.
        int _tag = _input.readTag();
        switch (_tag) {
          case 0:
            return this;
          case 10: {
            // Tag 10 is field 1, length-delimited (1<<3 | 2). The run of consecutive tag-10
            // messages is counted so the array grows once, and existing entries are kept in front.
            int _length = ProtoUtil.getRepeatedFieldCount(_input, 10);
            int _i = entries == null ? 0 : entries.length;
            EventEntry[] _t = new EventEntry[_i + _length];
            if (_i != 0) {
              System.arraycopy(entries, 0, _t, 0, _i);
            }
            // Example: with 2 existing entries and a run of 3, _t has length 5. Slots 2 and 3 are
            // each read and then followed by readTag, which consumes the next tag 10. Slot 4 is
            // read without consuming, so the outer loop's readTag picks up whatever comes after
            // the run.
            for (; _i < _t.length - 1; _i++) {
              _t[_i] = new EventEntry();
              _input.readMessage(_t[_i]);
              _input.readTag();
            }
            _t[_i] = new EventEntry();
            _input.readMessage(_t[_i]);
            entries = _t;
            break;
          }
          default: {
            // An unknown tag the base class declines ends parsing, returning the message as merged
            // so far.
            if (!parseUnknownField(_input, _tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public MessageLite mergeFrom(CodedInput _input) throws IOException {
      return mergeFields(_input);
    }

    @Override
    public boolean equals(Object _o) {
      if (_o == this) {
        return true;
      }
      if (!(_o instanceof EventBatch)) {
        return false;
      }
      EventBatch _other = (EventBatch) _o;
      if (!ProtoInternal.arrayEquals(entries, _other.entries)) {
        return false;
      }
      return unknownFieldsEqual(_other);
    }

    @Override
    public int hashCode() {
      int _h = 17;
      // Hash built with multiplier 31 over the same fields equals compares, so equal batches hash
      // equally.
      _h = _h * 31 + ProtoInternal.arrayHashCode(entries);

      return _h * 31 + unknownFieldsHashCode();
    }

    public static final class EventEntry extends ProtoMessage<EventEntry> {

      public EventEntry() {
        clear();
      }

      /**
       * Shared zero-length array, created lazily. The volatile field and the second check under
       * ProtoInternal.LOCK let only one instance be stored and make it visible to every thread.
       */
      private static volatile EventEntry[] emptyCache;

      public static EventEntry[] emptyArray() {
        if (emptyCache == null) {
          synchronized (ProtoInternal.LOCK) {
            if (emptyCache == null) {
              emptyCache = new EventEntry[0];
            }
          }
        }
        return emptyCache;
      }

      public String key;
      public String value;
      public int count;

      public EventEntry clear() {
        // Strings start as "" rather than null because computeSerializedSize and writeTo call
        // key.equals("") and value.equals(""). Both fields must therefore be non-null whenever the
        // entry is sized or written.
        key = "";
        value = "";
        count = 0;
        unknownFields = null;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // A field equal to its clear() default is left out of the output, and when read back an
        // absent field keeps that default.
        if (!key.equals("")) {
          _size += CodedOutput.computeStringSize(1, key);
        }
        if (!value.equals("")) {
          _size += CodedOutput.computeStringSize(2, value);
        }
        if (count != 0) {
          _size += CodedOutput.computeInt32Size(3, count);
        }
        return _size;
      }

      @Override
      public void writeTo(CodedOutput _output) throws IOException {
        if (!key.equals("")) {
          _output.writeString(1, key);
        }
        if (!value.equals("")) {
          _output.writeString(2, value);
        }
        if (count != 0) {
          _output.writeInt32(3, count);
        }
        super.writeTo(_output);
      }

      public EventEntry mergeFields(CodedInput _input) throws IOException {
        while (true) {
          int _tag = _input.readTag();
          switch (_tag) {
            case 0:
              return this;
            // Tag 10 is field 1 (length-delimited), 18 is field 2 (length-delimited), and 24 is
            // field 3 (varint, 3<<3 | 0).
            case 10: {
              key = _input.readString();
              break;
            }
            case 18: {
              value = _input.readString();
              break;
            }
            case 24: {
              // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
              count = _input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(_input, _tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      @Override
      public MessageLite mergeFrom(CodedInput _input) throws IOException {
        return mergeFields(_input);
      }

      @Override
      public boolean equals(Object _o) {
        if (_o == this) {
          return true;
        }
        if (!(_o instanceof EventEntry)) {
          return false;
        }
        EventEntry _other = (EventEntry) _o;
        // Null is tolerated here even though clear never sets it: two null keys are equal, and
        // null never equals a non-null key.
        if (key == null) {
          if (_other.key != null) {
            return false;
          }
        } else if (!key.equals(_other.key)) {
          return false;
        }
        if (value == null) {
          if (_other.value != null) {
            return false;
          }
        } else if (!value.equals(_other.value)) {
          return false;
        }
        if (count != _other.count) {
          return false;
        }
        return unknownFieldsEqual(_other);
      }

      @Override
      public int hashCode() {
        int _h = 17;
        _h = _h * 31 + (key == null ? 0 : key.hashCode());
        _h = _h * 31 + (value == null ? 0 : value.hashCode());
        _h = _h * 31 + count;
        return _h * 31 + unknownFieldsHashCode();
      }
    }
  }

  /**
   * Message with a name under field 1 and repeated EventWrapper items under field 2.
   */
  public static final class ContainerInfo extends ProtoMessage<ContainerInfo> {

    public ContainerInfo() {
      clear();
    }

    public String name;
    public EventWrapper[] items;

    public ContainerInfo clear() {
      name = "";
      // Uses EventWrapper's shared empty array, so an empty container allocates no array of its
      // own.
      items = EventWrapper.emptyArray();
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int _size = super.computeSerializedSize();
      if (!name.equals("")) {
        _size += CodedOutput.computeStringSize(1, name);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          EventWrapper _element = items[i];
          if (_element != null) {
            _size += CodedOutput.computeMessageSize(2, _element);
          }
        }
      }
      return _size;
    }

    @Override
    public void writeTo(CodedOutput _output) throws IOException {
      if (!name.equals("")) {
        _output.writeString(1, name);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          EventWrapper _element = items[i];
          if (_element != null) {
            _output.writeMessage(2, _element);
          }
        }
      }
      super.writeTo(_output);
    }

    public ContainerInfo mergeFields(CodedInput _input) throws IOException {
      while (true) {
        int _tag = _input.readTag();
        switch (_tag) {
          case 0:
            return this;
          case 10: {
            name = _input.readString();
            break;
          }
          case 18: {
            // Same growth pattern as EventBatch.entries, applied to tag 18 (field 2,
            // length-delimited). New items are appended after the items already present.
            int _length = ProtoUtil.getRepeatedFieldCount(_input, 18);
            int _i = items == null ? 0 : items.length;
            EventWrapper[] _t = new EventWrapper[_i + _length];
            if (_i != 0) {
              System.arraycopy(items, 0, _t, 0, _i);
            }
            for (; _i < _t.length - 1; _i++) {
              _t[_i] = new EventWrapper();
              _input.readMessage(_t[_i]);
              _input.readTag();
            }
            _t[_i] = new EventWrapper();
            _input.readMessage(_t[_i]);
            items = _t;
            break;
          }
          default: {
            if (!parseUnknownField(_input, _tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public MessageLite mergeFrom(CodedInput _input) throws IOException {
      return mergeFields(_input);
    }

    @Override
    public boolean equals(Object _o) {
      if (_o == this) {
        return true;
      }
      if (!(_o instanceof ContainerInfo)) {
        return false;
      }
      ContainerInfo _other = (ContainerInfo) _o;
      if (name == null) {
        if (_other.name != null) {
          return false;
        }
      } else if (!name.equals(_other.name)) {
        return false;
      }
      if (!ProtoInternal.arrayEquals(items, _other.items)) {
        return false;
      }
      return unknownFieldsEqual(_other);
    }

    @Override
    public int hashCode() {
      int _h = 17;
      _h = _h * 31 + (name == null ? 0 : name.hashCode());

      // Item order and contents both feed the hash through ProtoInternal.arrayHashCode, in step
      // with arrayEquals in equals.
      _h = _h * 31 + ProtoInternal.arrayHashCode(items);
      return _h * 31 + unknownFieldsHashCode();
    }
  }

  /**
   * Record of a flag, label, timestamp, score and an optional ContainerInfo under fields 1 to 5.
   */
  public static final class ValueRecord extends ProtoMessage<ValueRecord> {

    public ValueRecord() {
      clear();
    }

    public boolean enabled;
    public String label;
    public long timestamp;
    public double score;
    public ContainerInfo details;

    public ValueRecord clear() {
      enabled = false;
      label = "";
      timestamp = 0L;
      score = 0.0;
      // Null details means the sub-message is absent, and it is then skipped when sizing and
      // writing.
      details = null;
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int _size = super.computeSerializedSize();
      if (enabled) {
        // The boolean is written only when true, since false is the default.
        _size += CodedOutput.computeBoolSize(1, enabled);
      }
      if (!label.equals("")) {
        _size += CodedOutput.computeStringSize(2, label);
      }
      if (timestamp != 0L) {
        _size += CodedOutput.computeInt64Size(3, timestamp);
      }
      // Comparing bit patterns omits only a positive 0.0. Because -0.0 has different bits, it is
      // written, and so is NaN.
      if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0.0)) {
        _size += CodedOutput.computeDoubleSize(4, score);
      }
      if (details != null) {
        _size += CodedOutput.computeMessageSize(5, details);
      }
      return _size;
    }

    @Override
    public void writeTo(CodedOutput _output) throws IOException {
      if (enabled) {
        _output.writeBool(1, enabled);
      }
      if (!label.equals("")) {
        _output.writeString(2, label);
      }
      if (timestamp != 0L) {
        _output.writeInt64(3, timestamp);
      }
      if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0.0)) {
        _output.writeDouble(4, score);
      }
      if (details != null) {
        _output.writeMessage(5, details);
      }
      super.writeTo(_output);
    }

    public ValueRecord mergeFields(CodedInput _input) throws IOException {
      while (true) {
        int _tag = _input.readTag();
        switch (_tag) {
          case 0:
            return this;
          // Tags: 8 is field 1 (varint), 18 is field 2, 24 is field 3 (varint), 33 is field 4
          // (fixed 64-bit, 4<<3 | 1), and 42 is field 5 (length-delimited).
          case 8: {
            enabled = _input.readBool();
            break;
          }
          case 18: {
            label = _input.readString();
            break;
          }
          case 24: {
            timestamp = _input.readInt64();
            break;
          }
          case 33: {
            score = _input.readDouble();
            break;
          }
          case 42: {
            // An existing details object is reused, so a second occurrence of field 5 merges into
            // it instead of replacing it.
            if (details == null) {
              details = new ContainerInfo();
            }
            _input.readMessage(details);
            break;
          }
          default: {
            if (!parseUnknownField(_input, _tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public MessageLite mergeFrom(CodedInput _input) throws IOException {
      return mergeFields(_input);
    }

    @Override
    public boolean equals(Object _o) {
      if (_o == this) {
        return true;
      }
      if (!(_o instanceof ValueRecord)) {
        return false;
      }
      ValueRecord _other = (ValueRecord) _o;
      if (enabled != _other.enabled) {
        return false;
      }
      if (label == null) {
        if (_other.label != null) {
          return false;
        }
      } else if (!label.equals(_other.label)) {
        return false;
      }
      if (timestamp != _other.timestamp) {
        return false;
      }
      // Bitwise comparison makes NaN equal to a NaN with the same bits and makes 0.0 differ from
      // -0.0, matching how hashCode folds the same bits.
      if (Double.doubleToLongBits(score) != Double.doubleToLongBits(_other.score)) {
        return false;
      }
      if (details == null) {
        if (_other.details != null) {
          return false;
        }
      } else if (!details.equals(_other.details)) {
        return false;
      }
      return unknownFieldsEqual(_other);
    }

    @Override
    public int hashCode() {
      int _h = 17;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The next line
      // folds the 64-bit timestamp into an int the same way Long.hashCode does.
      _h = _h * 31 + (enabled ? 1231 : 1237);
      _h = _h * 31 + (label == null ? 0 : label.hashCode());
      _h = _h * 31 + (int) (timestamp ^ (timestamp >>> 32));
      long _f = Double.doubleToLongBits(score);
      _h = _h * 31 + (int) (_f ^ (_f >>> 32));
      _h = _h * 31 + (details == null ? 0 : details.hashCode());
      return _h * 31 + unknownFieldsHashCode();
    }
  }

  /**
   * Pairs a name under field 1 with an optional ValueRecord under field 2. Because
   * ValueRecord.details can hold ContainerInfo items of this type, reading and writing recurse
   * once per level of nesting.
   */
  public static final class EventWrapper extends ProtoMessage<EventWrapper> {

    public EventWrapper() {
      clear();
    }

    /**
     * Same lazily created, shared zero-length array pattern as EventEntry.emptyArray, guarded by
     * the same ProtoInternal.LOCK.
     */
    private static volatile EventWrapper[] emptyCache;

    public static EventWrapper[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoInternal.LOCK) {
          if (emptyCache == null) {
            emptyCache = new EventWrapper[0];
          }
        }
      }
      return emptyCache;
    }

    public String name;
    public ValueRecord detail;

    public EventWrapper clear() {
      name = "";
      detail = null;
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int _size = super.computeSerializedSize();
      if (!name.equals("")) {
        _size += CodedOutput.computeStringSize(1, name);
      }
      if (detail != null) {
        _size += CodedOutput.computeMessageSize(2, detail);
      }
      return _size;
    }

    @Override
    public void writeTo(CodedOutput _output) throws IOException {
      if (!name.equals("")) {
        _output.writeString(1, name);
      }
      if (detail != null) {
        _output.writeMessage(2, detail);
      }
      super.writeTo(_output);
    }

    public EventWrapper mergeFields(CodedInput _input) throws IOException {
      while (true) {
        int _tag = _input.readTag();
        switch (_tag) {
          case 0:
            return this;
          case 10: {
            name = _input.readString();
            break;
          }
          case 18: {
            // A detail already present is merged into rather than replaced, so repeated field-2
            // messages combine their fields.
            if (detail == null) {
              detail = new ValueRecord();
            }
            _input.readMessage(detail);
            break;
          }
          default: {
            if (!parseUnknownField(_input, _tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public MessageLite mergeFrom(CodedInput _input) throws IOException {
      return mergeFields(_input);
    }

    @Override
    public boolean equals(Object _o) {
      if (_o == this) {
        return true;
      }
      if (!(_o instanceof EventWrapper)) {
        return false;
      }
      EventWrapper _other = (EventWrapper) _o;
      if (name == null) {
        if (_other.name != null) {
          return false;
        }
      } else if (!name.equals(_other.name)) {
        return false;
      }
      if (detail == null) {
        if (_other.detail != null) {
          return false;
        }
      } else if (!detail.equals(_other.detail)) {
        return false;
      }
      return unknownFieldsEqual(_other);
    }

    @Override
    public int hashCode() {
      int _h = 17;
      _h = _h * 31 + (name == null ? 0 : name.hashCode());

      // A null detail contributes 0, matching equals, which treats two null details as equal.
      _h = _h * 31 + (detail == null ? 0 : detail.hashCode());
      return _h * 31 + unknownFieldsHashCode();
    }
  }
}
