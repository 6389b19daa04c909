/*
 * Defines five immutable protocol-buffer message types, each paired with a mutable Builder and an
 * empty marker interface. A builder gathers field values from its setters, from a mergeX copy of
 * another message, or from parsePartialFrom, which reads wire tags until a tag of 0 or a refused
 * unknown field. buildUnchecked then copies the values and a presence bit mask into a new message.
 * A message writes only the fields whose presence bit is set, and caches its encoded size and its
 * initialization result in fields that start at -1. SequenceInfo and SequenceList share the same
 * fields, tags and logic.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProtos2 {
	/**
	 * Three optional fields: timestamp (field 1), key (field 2) and value (field 3). Bits 0x1, 0x2
	 * and 0x4 of bitField record which were set, so a key equal to the default still reports
	 * hasKey true once it has been set.
	 */
	public static final class ByteRecord extends com.google.a.a.g implements
			ByteRecordOrBuilder {
		/**
		 * Shared empty instance built by the static block. mergeRecord compares against it by
		 * reference to skip work.
		 */
		private static final ByteRecord defaultInstance;
		private int bitField;
		private long timestamp;
		private com.google.a.a.b_2 key;
		private com.google.a.a.b_2 value;
		/**
		 * -1 means not yet computed. isInitialized stores 1 on its first call, and the shown code
		 * never stores 0.
		 */
		private byte memoizedIsInitialized;
		/**
		 * -1 means not yet computed. Any other value is returned as is, including 0 for a record
		 * with no fields set, because 0 is not the -1 sentinel.
		 */
		private int memoizedSerializedSize;

		static {
			defaultInstance = new ByteRecord();
			defaultInstance.timestamp = 0L;
			defaultInstance.key = com.google.a.a.b_2.a;
			defaultInstance.value = com.google.a.a.b_2.a;
		}

		/**
		 * Used only for defaultInstance. bitField stays 0, so every has method on that instance
		 * returns false.
		 */
		private ByteRecord() {
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
		}

		/**
		 * Fields other than the caches stay at Java defaults here. buildUnchecked fills them right
		 * after this constructor returns.
		 */
		private ByteRecord(Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
		}

		public static ByteRecord.Builder newBuilder(
				ByteRecord byteRecord) {
			// Copies only the fields present in byteRecord into a fresh builder. Absent fields
			// keep the builder's initial defaults.
			return new ByteRecord.Builder().mergeRecord(byteRecord);
		}

		public static ByteRecord getDefaultInstance() {
			return defaultInstance;
		}

		public static ByteRecord.Builder newBuilder() {
			return new ByteRecord.Builder();
		}

		public final boolean hasTimestamp() {
			return (bitField & 0x1) == 1;
		}

		public final long getTimestamp() {
			return timestamp;
		}

		public final boolean hasKey() {
			return (bitField & 0x2) == 2;
		}

		/**
		 * Returns the b_2.a constant when key was never set, the same value the default instance
		 * holds. Only hasKey tells unset apart from set to that value.
		 */
		public final com.google.a.a.b_2 getKey() {
			return key;
		}

		public final boolean hasValue() {
			return (bitField & 0x4) == 4;
		}

		public final com.google.a.a.b_2 getValue() {
			return value;
		}

		public final com.google.a.a.j getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Adds one term per present field, each computed with its field number, then caches the
		 * total. Example: with only timestamp set, bitField is 0x1 and only the field 1 term is
		 * counted. Key and value add nothing until bits 0x2 and 0x4 are set.
		 */
		public final int getSerializedSize() {
			int i = memoizedSerializedSize;
			if (i != -1) {
				return i;
			} else {
				i = 0;
				if ((bitField & 0x1) == 1) {
					i = 0
							+ (com.google.a.a.d_2.d(1,
									timestamp));
				}
				if ((bitField & 0x2) == 2) {
					i += com.google.a.a.d_2.b(2, key);
				}
				if ((bitField & 0x4) == 4) {
					i += com.google.a.a.d_2.b(3, value);
				}
				memoizedSerializedSize = i;
				return i;
			}
		}

		/**
		 * The message has no required fields, so the first call stores 1 and every call returns
		 * true.
		 */
		public final boolean isInitialized() {
			byte byte0 = memoizedIsInitialized;
			if (byte0 != -1) {
				return byte0 == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public final com.google.a.a.j.a_2 newBuilderForType() {
			return new ByteRecord.Builder();
		}

		public final com.google.a.a.j.a_2 toBuilder() {
			// Setters on the returned builder reassign the builder's own fields and leave this
			// instance's fields as they were.
			return (new ByteRecord.Builder())
					.mergeRecord(this);
		}

		/**
		 * Java serialization hook. The replacement object comes from the superclass.
		 */
		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Emits present fields in field-number order. The getSerializedSize call only fills the
		 * size cache; its result is not used here.
		 */
		public final void writeTo(com.google.a.a.d_2 output) throws IOException {
			getSerializedSize();
			if ((bitField & 0x1) == 1) {
				output.b(1, timestamp);
			}
			if ((bitField & 0x2) == 2) {
				output.a(2, key);
			}
			if ((bitField & 0x4) == 4) {
				output.a(3, value);
			}
		}

		/**
		 * Mutable staging area whose bitField uses the same bit per field as the message.
		 * buildUnchecked copies those bits across.
		 */
		public static final class Builder extends com.google.a.a.g.a_2 implements
				ByteRecordOrBuilder {
			private int bitField;
			private long timestamp;
			/**
			 * Starts at the same constant as the default instance, so an unset key builds to the
			 * default value.
			 */
			private com.google.a.a.b_2 key = com.google.a.a.b_2.a;
			private com.google.a.a.b_2 value = com.google.a.a.b_2.a;

			private Builder() {
			}

			/**
			 * Case labels are wire tags, equal to field number times eight plus wire type. So 8 is
			 * field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited values. A
			 * field seen twice keeps the last value read.
			 */
			private ByteRecord.Builder parsePartialFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				do {
					// Each value read here is matched as a wire tag. A value of 0 ends the loop
					// and returns the builder as filled so far.
					int i = input.a();
					switch (i) {
					case 0: // '\0'
						return this;

					default:
						// Any tag not listed is handed to parseUnknownField. When that call
						// reports false, parsing stops and the fields read up to that point are
						// kept.
						if (!parseUnknownField(input, extensionRegistry,
								i)) {
							return this;
						}
						break;

					case 8: // '\b'
						bitField = bitField | 0x1;
						timestamp = input.d();
						break;

					case 18: // '\022'
						bitField = bitField | 0x2;
						key = input.f();
						break;

					case 26: // '\032'
						bitField = bitField | 0x4;
						value = input.f();
						break;
					}
				} while (true);
			}

			/**
			 * Calls super.clear(), then resets each field and clears its bit. 0xfffffffe,
			 * 0xfffffffd and 0xfffffffb are the complements of 0x1, 0x2 and 0x4.
			 */
			private ByteRecord.Builder clearInternal() {
				super.clear();
				timestamp = 0L;
				bitField = bitField & 0xfffffffe;
				key = com.google.a.a.b_2.a;
				bitField = bitField & 0xfffffffd;
				value = com.google.a.a.b_2.a;
				bitField = bitField & 0xfffffffb;
				return this;
			}

			/**
			 * Builds an unchecked snapshot and merges it into a new builder. The clone gets only
			 * fields whose bits are set; unset fields keep the new builder's initial defaults.
			 */
			private ByteRecord.Builder cloneInternal() {
				return (new ByteRecord.Builder())
						.mergeRecord(buildUnchecked());
			}

			public final ByteRecord.Builder setTimestamp(long l) {
				bitField = bitField | 0x1;
				timestamp = l;
				return this;
			}

			/**
			 * Each field present in byteRecord goes through its setter, which overwrites this
			 * builder's value and sets its bit. Absent fields stay untouched. The default instance
			 * has no bits set, so the early return only saves the three checks.
			 */
			public final ByteRecord.Builder mergeRecord(
					ByteRecord byteRecord) {
				if (byteRecord == ByteRecord
						.getDefaultInstance()) {
					return this;
				}
				if (byteRecord.hasTimestamp()) {
					setTimestamp(byteRecord.getTimestamp());
				}
				if (byteRecord.hasKey()) {
					setKey(byteRecord.getKey());
				}
				if (byteRecord.hasValue()) {
					setValue(byteRecord.getValue());
				}
				return this;
			}

			/**
			 * A null key throws before any state changes, so neither bitField nor key is modified.
			 */
			public final ByteRecord.Builder setKey(
					com.google.a.a.b_2 key) {
				if (key == null) {
					throw new NullPointerException();
				} else {
					bitField = bitField | 0x2;
					this.key = key;
					return this;
				}
			}

			/**
			 * A freshly built record always answers true from isInitialized, so this returns the
			 * record and the exception branch is not reached by the shown code.
			 */
			public final ByteRecord buildChecked() {
				ByteRecord byteRecord = buildUnchecked();
				if (!byteRecord.isInitialized()) {
					throw newUninitializedMessageException(byteRecord);
				} else {
					return byteRecord;
				}
			}

			public final ByteRecord.Builder setValue(
					com.google.a.a.b_2 value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					bitField = bitField | 0x4;
					this.value = value;
					return this;
				}
			}

			/**
			 * Copies every value whether set or not, but carries over only the bits that are set,
			 * so each has method on the result mirrors the builder. Example: builder bitField 0x5
			 * (timestamp and value set) gives a record with bitField 0x5 and key still at the
			 * b_2.a constant.
			 */
			public final ByteRecord buildUnchecked() {
				ByteRecord byterecord = new ByteRecord(this);
				int i = 0;
				int j = bitField;
				if ((j & 0x1) == 1) {
					i = 0 | 0x1;
				}
				byterecord.timestamp = timestamp;
				if ((j & 0x2) == 2) {
					i |= 0x2;
				}
				byterecord.key = key;
				if ((j & 0x4) == 4) {
					i |= 0x4;
				}
				byterecord.value = value;
				byterecord.bitField = i;
				return byterecord;
			}

			/**
			 * Base-class entry point. It takes the checked path, while buildPartial takes the
			 * unchecked one.
			 */
			public final com.google.a.a.j build() {
				return buildChecked();
			}

			public final com.google.a.a.j buildPartial() {
				return buildUnchecked();
			}

			/**
			 * The clear and clone overloads differ only in declared return type. Each forwards to
			 * clearInternal or cloneInternal.
			 */
			public final com.google.a.a.g.a_2 clear() {
				return clearInternal();
			}

			public final com.google.a.a.j.a_2 clear_2() {
				return clearInternal();
			}

			public final com.google.a.a.a_2.a_3 clone_4() {
				return cloneInternal();
			}

			public final com.google.a.a.g.a_2 clone_2() {
				return cloneInternal();
			}

			public final com.google.a.a.j.a_2 clone_3() {
				return cloneInternal();
			}

			public final Object clone() throws CloneNotSupportedException {
				return cloneInternal();
			}

			public final com.google.a.a.g getDefaultInstanceForType() {
				return ByteRecord.getDefaultInstance();
			}

			public final com.google.a.a.j getDefaultInstanceForType_2() {
				return ByteRecord.getDefaultInstance();
			}

			/**
			 * There are no required fields to check, so the builder is always initialized.
			 */
			public final boolean isInitialized() {
				return true;
			}

			public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}

			/**
			 * Casts to ByteRecord, so passing any other message type throws ClassCastException.
			 */
			public final com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g message) {
				return mergeRecord((ByteRecord) message);
			}

			public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}
		}
	}

	/**
	 * Declares no methods. ByteRecord and its Builder both implement it.
	 */
	public static interface ByteRecordOrBuilder {
	}

	/**
	 * An optional timestamp (field 1), an optional int type (field 2) and a repeated list of long
	 * ids (field 3). The message has presence bits only for timestamp and type, and ids has no
	 * public getter here.
	 */
	public static final class SequenceInfo extends com.google.a.a.g implements
			SequenceInfoOrBuilder {
		private static final SequenceInfo defaultInstance;
		private int bitField;
		private long timestamp;
		private int type;
		/**
		 * Never null after construction finishes. It holds the empty list, a list taken from a
		 * merged message, or an unmodifiable view made by buildUnchecked.
		 */
		private List<Long> ids;
		private byte memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new SequenceInfo();
			defaultInstance.timestamp = 0L;
			defaultInstance.type = 0;
			defaultInstance.ids = Collections.emptyList();
		}

		private SequenceInfo() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private SequenceInfo(Builder builder) {
			super(builder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		public static SequenceInfo.Builder newBuilder(
				SequenceInfo sequenceinfo) {
			return new SequenceInfo.Builder()
					.mergeInfo(sequenceinfo);
		}

		public static SequenceInfo getDefaultInstance() {
			return defaultInstance;
		}

		public static SequenceInfo.Builder newBuilder() {
			return new SequenceInfo.Builder();
		}

		public final boolean hasTimestamp() {
			return (bitField & 0x1) == 1;
		}

		public final long getTimestamp() {
			return timestamp;
		}

		public final boolean hasType() {
			return (bitField & 0x2) == 2;
		}

		public final int getType() {
			return type;
		}

		public final com.google.a.a.j getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Adds the timestamp and type terms when their bits are set, then sums each id through the
		 * one-argument helper, which takes no field number. The 1 * ids.size() term adds one byte
		 * per id for tag 24, which fits in a single byte. Example: two ids and nothing else set
		 * gives k plus 2. j serves first as the cache value, then as the loop index.
		 */
		public final int getSerializedSize() {
			int j = memoizedSerializedSize;
			if (j != -1) {
				return j;
			}
			int i = 0;
			int k;
			if ((bitField & 0x1) == 1) {
				i = 0 + com.google.a.a.d_2.d(1, timestamp);
			}
			if ((bitField & 0x2) == 2) {
				i += com.google.a.a.d_2.c(2, type);
			}
			k = 0;
			for (j = 0; j < ids.size(); j++) {
				k += com.google.a.a.d_2.d(((Long) ids.get(j))
						.longValue());
			}

			memoizedSerializedSize = i + k + 1 * ids.size();
			return memoizedSerializedSize;
		}

		public final boolean isInitialized() {
			byte byte0 = memoizedIsInitialized;
			if (byte0 != -1) {
				return byte0 == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public final com.google.a.a.j.a_2 newBuilderForType() {
			return new SequenceInfo.Builder();
		}

		public final com.google.a.a.j.a_2 toBuilder() {
			return (new SequenceInfo.Builder())
					.mergeInfo(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Writes each id as its own field 3 entry rather than one packed run. This matches the
		 * one-tag-per-id count in getSerializedSize, and parsePartialFrom accepts both forms.
		 */
		public final void writeTo(com.google.a.a.d_2 output) throws IOException {
			getSerializedSize();
			if ((bitField & 0x1) == 1) {
				output.b(1, timestamp);
			}
			if ((bitField & 0x2) == 2) {
				output.a(2, type);
			}
			for (int i = 0; i < ids.size(); i++) {
				output.b(3,
						((Long) ids.get(i))
								.longValue());
			}

		}

		/**
		 * In this builder, bit 0x4 means ids is a private ArrayList that may be changed in place,
		 * not that ids is present. While the bit is clear, ids may be shared with a built or
		 * merged message and must be copied before any change.
		 */
		public static final class Builder extends com.google.a.a.g.a_2 implements
				SequenceInfoOrBuilder {
			private int bitField;
			private long timestamp;
			private int type;
			/**
			 * Starts as the immutable empty list. ensureIdsIsMutable swaps in an ArrayList before
			 * the first add.
			 */
			private List<Long> ids = Collections.emptyList();

			private Builder() {
			}

			/**
			 * Tags 8 and 16 carry timestamp and type. Ids arrive either one per tag 24 or as a
			 * packed run under tag 26, and both forms append, so ids from several entries
			 * accumulate in the order read.
			 */
			private SequenceInfo.Builder parsePartialFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				do {
					int i = input.a();
					switch (i) {
					case 0: // '\0'
						return this;

					default:
						if (!parseUnknownField(input, extensionRegistry,
								i)) {
							return this;
						}
						break;

					case 8: // '\b'
						bitField = bitField | 0x1;
						timestamp = input.d();
						break;

					case 16: // '\020'
						bitField = bitField | 0x2;
						type = input.e();
						break;

					case 24: // '\030'
						ensureIdsIsMutable();
						ids.add(Long.valueOf(input.d()));
						break;

					case 26: // '\032'
						// packed encoding of the repeated ids
						int j = input
								.c(input.h());
						// j is obtained before this loop and handed back to input right after it;
						// the two calls bracket the packed run and belong together.
						// ensureIdsIsMutable runs on every pass but copies only on the first one,
						// when bit 0x4 is still clear.
						while (input.l() > 0) {
							ensureIdsIsMutable();
							ids.add(Long
									.valueOf(input.d()));
						}
						input.d(j);
						break;
					}
				} while (true);
			}

			/**
			 * Resets ids to the empty list and clears bit 0x4. A later add therefore copies into a
			 * fresh ArrayList instead of touching a list a built message still holds.
			 */
			private SequenceInfo.Builder clearInternal() {
				super.clear();
				timestamp = 0L;
				bitField = bitField & 0xfffffffe;
				type = 0;
				bitField = bitField & 0xfffffffd;
				ids = Collections.emptyList();
				bitField = bitField & 0xfffffffb;
				return this;
			}

			/**
			 * After this, the original builder and the clone share the unmodifiable ids list from
			 * buildUnchecked. Each side copies it on its next add, so neither sees the other's
			 * additions.
			 */
			private SequenceInfo.Builder cloneInternal() {
				return (new SequenceInfo.Builder())
						.mergeInfo(buildUnchecked());
			}

			/**
			 * Copies ids into a new ArrayList when bit 0x4 is clear, then sets the bit so later
			 * calls do nothing. Example: after a build, ids is an unmodifiable view; the next
			 * addAllIds copies it, and the built message's list keeps its old length.
			 */
			private void ensureIdsIsMutable() {
				if ((bitField & 0x4) != 4) {
					ids = new ArrayList<>(ids);
					bitField = bitField | 0x4;
				}
			}

			public final SequenceInfo.Builder setType(int i) {
				bitField = bitField | 0x2;
				type = i;
				return this;
			}

			public final SequenceInfo.Builder setTimestamp(long l) {
				bitField = bitField | 0x1;
				timestamp = l;
				return this;
			}

			/**
			 * Timestamp and type overwrite as in the setters, while ids append. If this builder
			 * has no ids, it takes the other message's list by reference and clears bit 0x4, so a
			 * copy is made only when this builder later changes it. Example: builder ids [5]
			 * merged with message ids [7, 9] gives [5, 7, 9].
			 */
			public final SequenceInfo.Builder mergeInfo(
					SequenceInfo sequenceinfo) {
				if (sequenceinfo == SequenceInfo
						.getDefaultInstance()) {
					return this;
				}
				if (sequenceinfo.hasTimestamp()) {
					setTimestamp(sequenceinfo.getTimestamp());
				}
				if (sequenceinfo.hasType()) {
					setType(sequenceinfo.getType());
				}
				if (!sequenceinfo.ids.isEmpty()) {
					if (ids.isEmpty()) {
						ids = sequenceinfo.ids;
						bitField = bitField & 0xfffffffb;
					} else {
						ensureIdsIsMutable();
						ids.addAll(sequenceinfo.ids);
					}
				}
				return this;
			}

			public final SequenceInfo.Builder addAllIds(
					Iterable<? extends Long> iterable) {
				// A private list is needed first, since ids may be an unmodifiable view or a list
				// shared with a message.
				ensureIdsIsMutable();
				com.google.a.a.g.a_2.addAll(iterable, ids);
				return this;
			}

			public final SequenceInfo buildChecked() {
				SequenceInfo sequenceinfo = buildUnchecked();
				if (!sequenceinfo.isInitialized()) {
					throw newUninitializedMessageException(sequenceinfo);
				} else {
					return sequenceinfo;
				}
			}

			/**
			 * Only bits 0x1 and 0x2 reach the message. A builder-owned list is wrapped
			 * unmodifiable and bit 0x4 is cleared, so builder and message share one list that
			 * neither changes in place, and the builder copies before its next add.
			 */
			public final SequenceInfo buildUnchecked() {
				SequenceInfo sequenceinfo = new SequenceInfo(
						this);
				int i = 0;
				int j = bitField;
				if ((j & 0x1) == 1) {
					i = 0 | 0x1;
				}
				sequenceinfo.timestamp = timestamp;
				if ((j & 0x2) == 2) {
					i |= 0x2;
				}
				sequenceinfo.type = type;
				if ((bitField & 0x4) == 4) {
					ids = Collections.unmodifiableList(ids);
					bitField = bitField & 0xfffffffb;
				}
				sequenceinfo.ids = ids;
				sequenceinfo.bitField = i;
				return sequenceinfo;
			}

			public final com.google.a.a.j build() {
				return buildChecked();
			}

			public final com.google.a.a.j buildPartial() {
				return buildUnchecked();
			}

			public final com.google.a.a.g.a_2 clear() {
				return clearInternal();
			}

			public final com.google.a.a.j.a_2 clear_2() {
				return clearInternal();
			}

			public final com.google.a.a.a_2.a_3 clone_4() {
				return cloneInternal();
			}

			public final com.google.a.a.g.a_2 clone_2() {
				return cloneInternal();
			}

			public final com.google.a.a.j.a_2 clone_3() {
				return cloneInternal();
			}

			public final Object clone() throws CloneNotSupportedException {
				return cloneInternal();
			}

			public final com.google.a.a.g getDefaultInstanceForType() {
				return SequenceInfo.getDefaultInstance();
			}

			public final com.google.a.a.j getDefaultInstanceForType_2() {
				return SequenceInfo.getDefaultInstance();
			}

			public final boolean isInitialized() {
				return true;
			}

			public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}

			/**
			 * Casts to SequenceInfo, so a message of another type throws ClassCastException.
			 */
			public final com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g message) {
				return mergeInfo((SequenceInfo) message);
			}

			public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}
		}
	}

	/**
	 * Declares no methods. SequenceInfo and its Builder both implement it.
	 */
	public static interface SequenceInfoOrBuilder {
	}

	/**
	 * Same fields, tags, bit layout and list-sharing rules as SequenceInfo, with mergeList in
	 * place of mergeInfo.
	 */
	public static final class SequenceList extends
			com.google.a.a.g implements SequenceListOrBuilder {
		private static final SequenceList defaultInstance;
		private int bitField;
		private long timestamp;
		private int type;
		private List<Long> ids;
		private byte memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new SequenceList();
			defaultInstance.timestamp = 0L;
			defaultInstance.type = 0;
			defaultInstance.ids = Collections.emptyList();
		}

		private SequenceList() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private SequenceList(Builder builder) {
			super(builder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		public static SequenceList.Builder newBuilder(
				SequenceList sequencelist) {
			return (new SequenceList.Builder())
					.mergeList(sequencelist);
		}

		public static SequenceList getDefaultInstance() {
			return defaultInstance;
		}

		public static SequenceList.Builder newBuilder() {
			return new SequenceList.Builder();
		}

		public final boolean hasTimestamp() {
			return (bitField & 0x1) == 1;
		}

		public final long getTimestamp() {
			return timestamp;
		}

		public final boolean hasType() {
			return (bitField & 0x2) == 2;
		}

		public final int getType() {
			return type;
		}

		public final com.google.a.a.j getDefaultInstanceForType() {
			return defaultInstance;
		}

		public final int getSerializedSize() {
			int j = memoizedSerializedSize;
			if (j != -1) {
				return j;
			}
			int i = 0;
			int k;
			if ((bitField & 0x1) == 1) {
				i = 0 + com.google.a.a.d_2.d(1, timestamp);
			}
			if ((bitField & 0x2) == 2) {
				i += com.google.a.a.d_2.c(2, type);
			}
			k = 0;
			for (j = 0; j < ids.size(); j++) {
				k += com.google.a.a.d_2.d(((Long) ids.get(j))
						.longValue());
			}

			// Example: type set and ids [1, 2, 3] gives the type term, plus three one-argument id
			// sizes, plus 3 for the three one-byte tags.
			memoizedSerializedSize = i + k + 1 * ids.size();
			return memoizedSerializedSize;
		}

		public final boolean isInitialized() {
			byte byte0 = memoizedIsInitialized;
			if (byte0 != -1) {
				return byte0 == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public final com.google.a.a.j.a_2 newBuilderForType() {
			return new SequenceList.Builder();
		}

		public final com.google.a.a.j.a_2 toBuilder() {
			return (new SequenceList.Builder())
					.mergeList(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public final void writeTo(com.google.a.a.d_2 output) throws IOException {
			getSerializedSize();
			if ((bitField & 0x1) == 1) {
				output.b(1, timestamp);
			}
			if ((bitField & 0x2) == 2) {
				output.a(2, type);
			}
			// One field 3 entry per id, in list order. An empty list writes nothing for field 3.
			for (int i = 0; i < ids.size(); i++) {
				output.b(3,
						((Long) ids.get(i))
								.longValue());
			}

		}

		public static final class Builder extends
				com.google.a.a.g.a_2 implements SequenceListOrBuilder {
			private int bitField;
			private long timestamp;
			private int type;
			private List<Long> ids = Collections.emptyList();

			private Builder() {
			}

			private SequenceList.Builder parsePartialFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				do {
					int i = input.a();
					switch (i) {
					case 0: // '\0'
						return this;

					default:
						if (!parseUnknownField(input, extensionRegistry,
								i)) {
							return this;
						}
						break;

					case 8: // '\b'
						bitField = bitField | 0x1;
						timestamp = input.d();
						break;

					case 16: // '\020'
						bitField = bitField | 0x2;
						type = input.e();
						break;

					case 24: // '\030'
						ensureIdsIsMutable();
						ids.add(Long.valueOf(input.d()));
						break;

					case 26: // '\032'
						// packed encoding of the repeated ids
						int j = input
								.c(input.h());
						// Appends ids from the packed run until the loop condition fails. Like tag
						// 24, this only appends, so earlier ids are kept.
						while (input.l() > 0) {
							ensureIdsIsMutable();
							ids.add(Long
									.valueOf(input.d()));
						}
						input.d(j);
						break;
					}
				} while (true);
			}

			private SequenceList.Builder clearInternal() {
				super.clear();
				timestamp = 0L;
				bitField = bitField & 0xfffffffe;
				type = 0;
				bitField = bitField & 0xfffffffd;
				ids = Collections.emptyList();
				bitField = bitField & 0xfffffffb;
				return this;
			}

			private SequenceList.Builder cloneInternal() {
				return (new SequenceList.Builder())
						.mergeList(buildUnchecked());
			}

			/**
			 * Only the first call after a build, merge or clear copies. Later calls see bit 0x4
			 * set and return at once.
			 */
			private void ensureIdsIsMutable() {
				if ((bitField & 0x4) != 4) {
					ids = new ArrayList<>(ids);
					bitField = bitField | 0x4;
				}
			}

			public final SequenceList.Builder setType(int i) {
				bitField = bitField | 0x2;
				type = i;
				return this;
			}

			public final SequenceList.Builder setTimestamp(long l) {
				bitField = bitField | 0x1;
				timestamp = l;
				return this;
			}

			public final SequenceList.Builder mergeList(
					SequenceList sequencelist) {
				if (sequencelist == SequenceList
						.getDefaultInstance()) {
					return this;
				}
				if (sequencelist.hasTimestamp()) {
					setTimestamp(sequencelist.getTimestamp());
				}
				if (sequencelist.hasType()) {
					setType(sequencelist.getType());
				}
				// Reads sequencelist.ids directly, since this type has no getter for it. An empty
				// source list leaves this builder's ids unchanged.
				if (!sequencelist.ids.isEmpty()) {
					if (ids.isEmpty()) {
						ids = sequencelist.ids;
						bitField = bitField & 0xfffffffb;
					} else {
						ensureIdsIsMutable();
						ids.addAll(sequencelist.ids);
					}
				}
				return this;
			}

			public final SequenceList.Builder addAllIds(
					Iterable<? extends Long> iterable) {
				ensureIdsIsMutable();
				com.google.a.a.g.a_2.addAll(iterable, ids);
				return this;
			}

			public final SequenceList buildChecked() {
				SequenceList sequencelist = buildUnchecked();
				if (!sequencelist.isInitialized()) {
					throw newUninitializedMessageException(sequencelist);
				} else {
					return sequencelist;
				}
			}

			public final SequenceList buildUnchecked() {
				SequenceList sequencelist = new SequenceList(
						this);
				int i = 0;
				int j = bitField;
				if ((j & 0x1) == 1) {
					i = 0 | 0x1;
				}
				sequencelist.timestamp = timestamp;
				if ((j & 0x2) == 2) {
					i |= 0x2;
				}
				sequencelist.type = type;
				// Freezes the builder's own ArrayList before sharing it, so a later addAllIds on
				// this builder cannot change the built list.
				if ((bitField & 0x4) == 4) {
					ids = Collections.unmodifiableList(ids);
					bitField = bitField & 0xfffffffb;
				}
				sequencelist.ids = ids;
				sequencelist.bitField = i;
				return sequencelist;
			}

			public final com.google.a.a.j build() {
				return buildChecked();
			}

			public final com.google.a.a.j buildPartial() {
				return buildUnchecked();
			}

			public final com.google.a.a.g.a_2 clear() {
				return clearInternal();
			}

			public final com.google.a.a.j.a_2 clear_2() {
				return clearInternal();
			}

			public final com.google.a.a.a_2.a_3 clone_4() {
				return cloneInternal();
			}

			public final com.google.a.a.g.a_2 clone_2() {
				return cloneInternal();
			}

			public final com.google.a.a.j.a_2 clone_3() {
				return cloneInternal();
			}

			public final Object clone() throws CloneNotSupportedException {
				return cloneInternal();
			}

			public final com.google.a.a.g getDefaultInstanceForType() {
				return SequenceList.getDefaultInstance();
			}

			public final com.google.a.a.j getDefaultInstanceForType_2() {
				return SequenceList.getDefaultInstance();
			}

			public final boolean isInitialized() {
				return true;
			}

			public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}

			/**
			 * Casts to SequenceList, so a message of another type throws ClassCastException.
			 */
			public final com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g message) {
				return mergeList((SequenceList) message);
			}

			public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}
		}
	}

	public static interface SequenceListOrBuilder {
	}

	/**
	 * A single optional timestamp at field 1, tracked by bit 0x1.
	 */
	public static final class Stamp extends com.google.a.a.g implements
			StampOrBuilder {
		private static final Stamp defaultInstance;
		private int bitField;
		private long timestamp;
		private byte memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new Stamp();
			defaultInstance.timestamp = 0L;
		}

		private Stamp() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private Stamp(Builder builder) {
			super(builder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		public static Stamp.Builder newBuilder(Stamp stamp) {
			return (new Stamp.Builder()).mergeStamp(stamp);
		}

		public static Stamp getDefaultInstance() {
			return defaultInstance;
		}

		public static Stamp.Builder newBuilder() {
			return new Stamp.Builder();
		}

		public final boolean hasTimestamp() {
			return (bitField & 0x1) == 1;
		}

		public final long getTimestamp() {
			return timestamp;
		}

		public final com.google.a.a.j getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * When timestamp is unset, the size is 0, and that 0 is cached and returned on later
		 * calls.
		 */
		public final int getSerializedSize() {
			int i = memoizedSerializedSize;
			if (i != -1) {
				return i;
			} else {
				i = 0;
				if ((bitField & 0x1) == 1) {
					i = 0 + com.google.a.a.d_2.d(1, timestamp);
				}
				memoizedSerializedSize = i;
				return i;
			}
		}

		public final boolean isInitialized() {
			byte byte0 = memoizedIsInitialized;
			if (byte0 != -1) {
				return byte0 == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public final com.google.a.a.j.a_2 newBuilderForType() {
			return new Stamp.Builder();
		}

		public final com.google.a.a.j.a_2 toBuilder() {
			return (new Stamp.Builder()).mergeStamp(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Writes nothing when the timestamp bit is clear, so an empty Stamp has an empty encoding.
		 */
		public final void writeTo(com.google.a.a.d_2 output) throws IOException {
			getSerializedSize();
			if ((bitField & 0x1) == 1) {
				output.b(1, timestamp);
			}
		}

		public static final class Builder extends com.google.a.a.g.a_2 implements
				StampOrBuilder {
			private int bitField;
			private long timestamp;

			private Builder() {
			}

			/**
			 * Only tag 8, field 1 as a varint, is recognized. Every other tag goes to
			 * parseUnknownField.
			 */
			private Stamp.Builder parsePartialFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				do {
					int i = input.a();
					switch (i) {
					case 0: // '\0'
						return this;

					default:
						if (!parseUnknownField(input, extensionRegistry,
								i)) {
							return this;
						}
						break;

					case 8: // '\b'
						bitField = bitField | 0x1;
						timestamp = input.d();
						break;
					}
				} while (true);
			}

			private Stamp.Builder clearInternal() {
				super.clear();
				timestamp = 0L;
				bitField = bitField & 0xfffffffe;
				return this;
			}

			private Stamp.Builder cloneInternal() {
				return (new Stamp.Builder())
						.mergeStamp(buildUnchecked());
			}

			public final Stamp.Builder setTimestamp(long l) {
				bitField = bitField | 0x1;
				timestamp = l;
				return this;
			}

			/**
			 * Copies timestamp only if its bit is set in stamp. Otherwise this builder keeps its
			 * current value and bit.
			 */
			public final Stamp.Builder mergeStamp(Stamp stamp) {
				if (stamp == Stamp.getDefaultInstance()) {
					return this;
				}
				if (stamp.hasTimestamp()) {
					setTimestamp(stamp.getTimestamp());
				}
				return this;
			}

			public final Stamp buildChecked() {
				Stamp stamp = buildUnchecked();
				if (!stamp.isInitialized()) {
					throw newUninitializedMessageException(stamp);
				} else {
					return stamp;
				}
			}

			/**
			 * Copies timestamp unconditionally but sets bit 0x1 only if the builder had it, so an
			 * unset timestamp builds as 0 with hasTimestamp false.
			 */
			public final Stamp buildUnchecked() {
				Stamp stamp = new Stamp(this);
				int i = 0;
				if ((bitField & 0x1) == 1) {
					i = 0 | 0x1;
				}
				stamp.timestamp = timestamp;
				stamp.bitField = i;
				return stamp;
			}

			public final com.google.a.a.j build() {
				return buildChecked();
			}

			public final com.google.a.a.j buildPartial() {
				return buildUnchecked();
			}

			public final com.google.a.a.g.a_2 clear() {
				return clearInternal();
			}

			public final com.google.a.a.j.a_2 clear_2() {
				return clearInternal();
			}

			public final com.google.a.a.a_2.a_3 clone_4() {
				return cloneInternal();
			}

			public final com.google.a.a.g.a_2 clone_2() {
				return cloneInternal();
			}

			public final com.google.a.a.j.a_2 clone_3() {
				return cloneInternal();
			}

			public final Object clone() throws CloneNotSupportedException {
				return cloneInternal();
			}

			public final com.google.a.a.g getDefaultInstanceForType() {
				return Stamp.getDefaultInstance();
			}

			public final com.google.a.a.j getDefaultInstanceForType_2() {
				return Stamp.getDefaultInstance();
			}

			public final boolean isInitialized() {
				return true;
			}

			public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}

			public final com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g message) {
				return mergeStamp((Stamp) message);
			}

			public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}
		}
	}

	public static interface StampOrBuilder {
	}

	/**
	 * Five optional fields: name (1) and content (2) as b_2 values, priority (3) and code (4) as
	 * ints, and timestamp (5) as a long. Their presence bits run 0x1 through 0x10 in that order.
	 */
	public static final class Detail extends com.google.a.a.g implements
			DetailOrBuilder {
		private static final Detail defaultInstance;
		private int bitField;
		private com.google.a.a.b_2 name;
		private com.google.a.a.b_2 content;
		private int priority;
		private int code;
		private long timestamp;
		private byte memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new Detail();
			defaultInstance.name = com.google.a.a.b_2.a;
			defaultInstance.content = com.google.a.a.b_2.a;
			defaultInstance.priority = 0;
			defaultInstance.code = 0;
			defaultInstance.timestamp = 0L;
		}

		private Detail() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private Detail(Builder builder) {
			super(builder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		public static Detail.Builder newBuilder(Detail detail) {
			return (new Detail.Builder()).mergeDetail(detail);
		}

		public static Detail getDefaultInstance() {
			return defaultInstance;
		}

		public static Detail.Builder newBuilder() {
			return new Detail.Builder();
		}

		public final boolean hasName() {
			return (bitField & 0x1) == 1;
		}

		public final com.google.a.a.b_2 getName() {
			return name;
		}

		public final boolean hasContent() {
			return (bitField & 0x2) == 2;
		}

		public final com.google.a.a.b_2 getContent() {
			return content;
		}

		public final boolean hasPriority() {
			return (bitField & 0x4) == 4;
		}

		public final int getPriority() {
			return priority;
		}

		public final com.google.a.a.j getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Example: with name and code set, bitField is 0x9, so only the field 1 and field 4 terms
		 * are added and cached.
		 */
		public final int getSerializedSize() {
			int i = memoizedSerializedSize;
			if (i != -1) {
				return i;
			} else {
				i = 0;
				if ((bitField & 0x1) == 1) {
					i = 0 + com.google.a.a.d_2.b(1, name);
				}
				if ((bitField & 0x2) == 2) {
					i += com.google.a.a.d_2.b(2, content);
				}
				if ((bitField & 0x4) == 4) {
					i += com.google.a.a.d_2.c(3,
							priority);
				}
				if ((bitField & 0x8) == 8) {
					i += com.google.a.a.d_2.c(4, code);
				}
				// 0x10 is compared against 16, its decimal value, so the test is true only when
				// that bit is set.
				if ((bitField & 0x10) == 16) {
					i += com.google.a.a.d_2.d(5,
							timestamp);
				}
				memoizedSerializedSize = i;
				return i;
			}
		}

		public final boolean hasCode() {
			return (bitField & 0x8) == 8;
		}

		public final int getCode() {
			return code;
		}

		public final boolean isInitialized() {
			byte byte0 = memoizedIsInitialized;
			if (byte0 != -1) {
				return byte0 == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public final boolean hasTimestamp() {
			return (bitField & 0x10) == 16;
		}

		public final long getTimestamp() {
			return timestamp;
		}

		public final com.google.a.a.j.a_2 newBuilderForType() {
			return new Detail.Builder();
		}

		public final com.google.a.a.j.a_2 toBuilder() {
			return (new Detail.Builder()).mergeDetail(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Emits present fields in field-number order 1 through 5.
		 */
		public final void writeTo(com.google.a.a.d_2 output) throws IOException {
			getSerializedSize();
			if ((bitField & 0x1) == 1) {
				output.a(1, name);
			}
			if ((bitField & 0x2) == 2) {
				output.a(2, content);
			}
			if ((bitField & 0x4) == 4) {
				output.a(3, priority);
			}
			if ((bitField & 0x8) == 8) {
				output.a(4, code);
			}
			if ((bitField & 0x10) == 16) {
				output.b(5, timestamp);
			}
		}

		/**
		 * Field declaration order here differs from the message, but each field still maps to the
		 * same bit as in Detail.
		 */
		public static final class Builder extends com.google.a.a.g.a_2 implements
				DetailOrBuilder {
			private int bitField;
			private int priority;
			private int code;
			private long timestamp;
			private com.google.a.a.b_2 name = com.google.a.a.b_2.a;
			private com.google.a.a.b_2 content = com.google.a.a.b_2.a;

			private Builder() {
			}

			/**
			 * Tags 10 and 18 are fields 1 and 2 as length-delimited values. Tags 24, 32 and 40 are
			 * fields 3, 4 and 5 as varints. A repeated tag overwrites the earlier value.
			 */
			private Detail.Builder parsePartialFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				do {
					int i = input.a();
					switch (i) {
					case 0: // '\0'
						return this;

					default:
						if (!parseUnknownField(input, extensionRegistry,
								i)) {
							return this;
						}
						break;

					case 10: // '\n'
						bitField = bitField | 0x1;
						name = input.f();
						break;

					case 18: // '\022'
						bitField = bitField | 0x2;
						content = input.f();
						break;

					case 24: // '\030'
						bitField = bitField | 0x4;
						priority = input.e();
						break;

					case 32: // ' '
						bitField = bitField | 0x8;
						code = input.e();
						break;

					case 40: // '('
						bitField = bitField | 0x10;
						timestamp = input.d();
						break;
					}
				} while (true);
			}

			/**
			 * 0xfffffff7 and 0xffffffef clear bits 0x8 and 0x10, completing the five resets done
			 * one field at a time.
			 */
			private Detail.Builder clearInternal() {
				super.clear();
				name = com.google.a.a.b_2.a;
				bitField = bitField & 0xfffffffe;
				content = com.google.a.a.b_2.a;
				bitField = bitField & 0xfffffffd;
				priority = 0;
				bitField = bitField & 0xfffffffb;
				code = 0;
				bitField = bitField & 0xfffffff7;
				timestamp = 0L;
				bitField = bitField & 0xffffffef;
				return this;
			}

			private Detail.Builder cloneInternal() {
				return (new Detail.Builder())
						.mergeDetail(buildUnchecked());
			}

			public final Detail.Builder setPriority(int i) {
				bitField = bitField | 0x4;
				priority = i;
				return this;
			}

			/**
			 * The builder has no setTimestamp, so the timestamp branch sets bit 0x10 and the value
			 * inline, with the same effect the other setters have for their fields.
			 */
			public final Detail.Builder mergeDetail(Detail detail) {
				if (detail == Detail.getDefaultInstance()) {
					return this;
				}
				if (detail.hasName()) {
					setName(detail.getName());
				}
				if (detail.hasContent()) {
					setContent(detail.getContent());
				}
				if (detail.hasPriority()) {
					setPriority(detail.getPriority());
				}
				if (detail.hasCode()) {
					setCode(detail.getCode());
				}
				if (detail.hasTimestamp()) {
					long detailTimestamp = detail.getTimestamp();
					bitField = bitField | 0x10;
					timestamp = detailTimestamp;
				}
				return this;
			}

			/**
			 * A null name throws before bitField or name changes. setContent follows the same
			 * rule.
			 */
			public final Detail.Builder setName(com.google.a.a.b_2 name) {
				if (name == null) {
					throw new NullPointerException();
				} else {
					bitField = bitField | 0x1;
					this.name = name;
					return this;
				}
			}

			public final Detail buildChecked() {
				Detail detail = buildUnchecked();
				if (!detail.isInitialized()) {
					throw newUninitializedMessageException(detail);
				} else {
					return detail;
				}
			}

			public final Detail.Builder setCode(int i) {
				bitField = bitField | 0x8;
				code = i;
				return this;
			}

			public final Detail.Builder setContent(
					com.google.a.a.b_2 content) {
				if (content == null) {
					throw new NullPointerException();
				} else {
					bitField = bitField | 0x2;
					this.content = content;
					return this;
				}
			}

			/**
			 * Carries each set bit into the result. Example: builder bitField 0x14 (priority and
			 * timestamp set) gives a Detail with bitField 0x14, and name and content left at the
			 * b_2.a constant.
			 */
			public final Detail buildUnchecked() {
				Detail detail = new Detail(this);
				int i = 0;
				int j = bitField;
				if ((j & 0x1) == 1) {
					i = 0 | 0x1;
				}
				detail.name = name;
				if ((j & 0x2) == 2) {
					i |= 0x2;
				}
				detail.content = content;
				if ((j & 0x4) == 4) {
					i |= 0x4;
				}
				detail.priority = priority;
				if ((j & 0x8) == 8) {
					i |= 0x8;
				}
				detail.code = code;
				if ((j & 0x10) == 16) {
					i |= 0x10;
				}
				detail.timestamp = timestamp;
				detail.bitField = i;
				return detail;
			}

			public final com.google.a.a.j build() {
				return buildChecked();
			}

			public final com.google.a.a.j buildPartial() {
				return buildUnchecked();
			}

			public final com.google.a.a.g.a_2 clear() {
				return clearInternal();
			}

			public final com.google.a.a.j.a_2 clear_2() {
				return clearInternal();
			}

			public final com.google.a.a.a_2.a_3 clone_4() {
				return cloneInternal();
			}

			public final com.google.a.a.g.a_2 clone_2() {
				return cloneInternal();
			}

			public final com.google.a.a.j.a_2 clone_3() {
				return cloneInternal();
			}

			public final Object clone() throws CloneNotSupportedException {
				return cloneInternal();
			}

			public final com.google.a.a.g getDefaultInstanceForType() {
				return Detail.getDefaultInstance();
			}

			public final com.google.a.a.j getDefaultInstanceForType_2() {
				return Detail.getDefaultInstance();
			}

			public final boolean isInitialized() {
				return true;
			}

			public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}

			/**
			 * Casts to Detail, so a message of another type throws ClassCastException.
			 */
			public final com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g message) {
				return mergeDetail((Detail) message);
			}

			public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
					com.google.a.a.e extensionRegistry) throws IOException {
				return parsePartialFrom(input, extensionRegistry);
			}
		}
	}

	/**
	 * Declares no methods. Detail and its Builder both implement it.
	 */
	public static interface DetailOrBuilder {
	}
}
