/*
 * Reads and writes a nested message tree in the protobuf lite wire format, with
 * Envelope.parseFrom(byte[]) turning raw bytes into an Envelope that holds an optional Header and
 * an optional Payload. Header carries scalar fields, a byte string and an IntList of int32 values.
 * Payload holds up to 31 optional sub-messages, one of which is Chunk. Each message keeps a
 * presence bit mask, its field values and two memo caches. Each Builder parses tags from a
 * CodedInputStream, merges field by field, and copies values and bits into a new message in
 * buildPartial. writeTo reads sizes cached by getSerializedSize, which it computes first.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested message, builder and marker types; it has no state or methods of its own, so
 * every caller reaches the types as Messages.Envelope, Messages.Header and so on.
 */
public final class Messages {

    /**
     * Message with two optional fields: kind is field 1 (int32, presence bit 0) and data is field
     * 2 (bytes, presence bit 1). Instances come only from the static default or from
     * Builder.buildPartial, and no Chunk method changes a field afterwards, which is what lets the
     * size cache below stay valid.
     */
    public static final class Chunk extends GeneratedMessageLite implements ChunkOrBuilder {
        /**
         * Shared empty instance. The merge methods compare against it by identity (==), not by
         * content, so a separately built Chunk with no fields set is still merged field by field
         * rather than skipped.
         */
        private static final Chunk defaultInstance = new Chunk();
        /**
         * Presence mask: bit 0 (value 1) means kind was set and bit 1 (value 2) means data was
         * set. It stays 0 in the default instance, which is how hasKind tells an explicit kind of
         * 0 from an absent one.
         */
        private int bits;
        private int kind;
        private ByteString data;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed and 1 means initialized. A
         * byte is used so the three states fit without a Boolean object.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached wire size in bytes, or -1 until getSerializedSize first runs. The cached value is
         * never invalidated, so it relies on the fields staying unchanged once the message is
         * built.
         */
        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Seeds a fresh builder with only the fields the prototype has marked present. Passing the
         * default instance yields an empty builder, because mergeChunk returns at once for it.
         */
        public static Builder newBuilder(Chunk prototype) {
            return Builder.create().mergeChunk(prototype);
        }

        public static Chunk getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * The extra byte argument is ignored. This package-private constructor is the one
         * buildPartial calls, and it forwards to the private builder constructor.
         */
        Chunk(Builder builder, byte b2) {
            this(builder);
        }

        static {
            // Fills the default instance with the values the getters report when a field is
            // absent: kind 0 and an empty byte string. This means getData never returns null even
            // when hasData is false. bits is left at 0, so both has-methods return false.
            defaultInstance.kind = 0;
            defaultInstance.data = ByteString.EMPTY;
        }

        private Chunk() {
        }

        private Chunk(Builder builder) {
            super(builder);
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tests bit 0 of the presence mask. Example: after setting kind to 0 through a parse of
         * tag 8, hasKind is true even though getKind returns the same 0 as the default.
         */
        public final boolean hasKind() {
            return (bits & 1) == 1;
        }

        /**
         * Returns the stored value whether or not it is present, so an absent field reads as 0.
         * Check hasKind when 0 and missing must be told apart.
         */
        public final int getKind() {
            return kind;
        }

        public final boolean hasData() {
            return (bits & 2) == 2;
        }

        /**
         * Never null on a built instance, because the builder starts from ByteString.EMPTY and
         * rejects null in mergeChunk.
         */
        public final ByteString getData() {
            return data;
        }

        /**
         * There are no required fields, so the first call stores 1 and every later call returns
         * true from the cache.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before anything is written. A message holding this
            // Chunk writes its length prefix from the same getSerializedSize call, so the cached
            // value and the bytes written must agree.
            getSerializedSize();
            // Only fields whose presence bit is set go on the wire, in ascending field number. A
            // kind set explicitly to 0 is still written, as tag byte 8 followed by varint 0.
            if ((bits & 1) == 1) {
                output.writeInt32(1, kind);
            }
            if ((bits & 2) == 2) {
                output.writeBytes(2, data);
            }
        }

        @Override
        public final int getSerializedSize() {
            // Returns the cached size on every call after the first. The cache is filled at the
            // end of this method, so the first caller pays the computation once.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Sums tag plus value sizes for present fields only. Example: kind 5 costs 1 tag byte
            // plus 1 varint byte, which is 2, and a 3-byte data costs 1 tag plus 1 length plus 3,
            // which is 5, so the total is 7. With nothing set the size is 0.
            int size2 = 0;
            if ((bits & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, kind);
            }
            if ((bits & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, data);
            }
            memoizedSerializedSize = size2;
            return size2;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Returns a new builder holding copies of this message's present fields. Later changes to
         * that builder produce new messages and never alter this one.
         */
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of Chunk with its own presence mask, using the same bit meanings.
         * Values are copied into a new Chunk by buildPartial, which leaves the builder usable
         * afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ChunkOrBuilder {
            private int bits;
            private int kind;
            /**
             * Starts as the empty byte string rather than null, so buildPartial always copies a
             * non-null value even when data was never set.
             */
            private ByteString data = ByteString.EMPTY;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                return builder;
            }

            /**
             * Copies by snapshot: buildPartial captures the current values and bits, then
             * mergeChunk loads the present ones into a new builder. The two builders share no
             * mutable state afterwards.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeChunk(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clear() {
                // Resets each value to its default and clears its presence bit, which leaves bits
                // at 0. A cleared builder therefore builds a Chunk that writes zero bytes.
                super.clear();
                this.kind = 0;
                this.bits &= ~1;
                this.data = ByteString.EMPTY;
                this.bits &= ~2;
                return this;
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType() {
                return Chunk.getDefaultInstance();
            }

            /**
             * Always true, because Chunk declares no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copies each field that other marks present and overwrites whatever this builder
             * held. Absent fields are left untouched. Example: this builder has kind 1 and data
             * "ab", and other has only kind 2, so the result is kind 2 with data "ab".
             */
            public final Builder mergeChunk(Chunk other) {
                // Identity shortcut: the shared default has no present fields, so merging it
                // cannot change anything.
                if (other == Chunk.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKind()) {
                    int value = other.getKind();
                    this.bits |= 1;
                    this.kind = value;
                }
                if (other.hasData()) {
                    ByteString value = other.getData();
                    // Rejects a null byte string so that getData on any built message can return
                    // without a null check.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bits |= 2;
                    this.data = value;
                }
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeChunk((Chunk) other);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Consumes tags until the stream reports end of input. readTag returns 0 at the
                // end, which is the only normal exit besides the end-group case below.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Protobuf tags are field number times 8 plus the wire type: 8 is field 1 as a
                    // varint and 18 is field 2 as length-delimited bytes. A field that repeats in
                    // the input simply overwrites the earlier value, so the last occurrence wins.
                    if (tag == 8) {
                        this.bits |= 1;
                        this.kind = input.readInt32();
                    } else if (tag != 18) {
                        // Any other tag, including field 1 or 2 arriving with an unexpected wire
                        // type, is skipped by the library. A false return marks an end-group tag,
                        // which ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        this.bits |= 2;
                        this.data = input.readBytes();
                    }
                }
            }

            /**
             * Same as buildPartial followed by the required-field check, which always passes for
             * Chunk, so it returns the built message.
             */
            public final MessageLite build() {
                Chunk result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Chunk buildPartial() {
                // Rebuilds the message's mask from the builder's, bit by bit. Values are copied
                // even for absent fields, so an absent data field still carries ByteString.EMPTY
                // and an absent kind carries 0.
                int to_bitField0_ = 0;
                // Each call creates a new Chunk with fresh, empty caches. The builder keeps its
                // state, so calling buildPartial twice yields two equal but distinct messages.
                Chunk result = new Chunk(this, (byte) 0);
                int from_bitField0_ = this.bits;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                int i = this.kind;
                result.kind = i;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                ByteString bytes = this.data;
                result.data = bytes;
                result.bits = to_bitField0_;
                return result;
            }
        }
    }

    /**
     * Empty marker type implemented by both Chunk and its Builder. It declares no methods, so
     * nothing can be called through it.
     */
    public interface ChunkOrBuilder {
    }

    /**
     * Top-level message with two optional embedded messages: header is field 1 (presence bit 0)
     * and payload is field 2 (presence bit 1). It is the one type here with a static parseFrom
     * taking raw bytes.
     */
    public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder {
        private static final Envelope defaultInstance = new Envelope();
        private int bits;
        /**
         * Never null on a built Envelope. When absent it holds Header's default instance, so
         * getHeader can be chained without a null check, while hasHeader still reports absence.
         */
        private Header header;
        private Payload payload;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Parses a complete byte array. The library's mergeFrom(byte[]) wraps the array in a
         * CodedInputStream, calls the stream-based mergeFrom below, and raises
         * InvalidProtocolBufferException for truncated or malformed input. buildChecked then
         * produces the message or raises the same exception type.
         */
        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Builder newBuilder = newBuilder();
            newBuilder.mergeFrom(data);
            return newBuilder.buildChecked();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Envelope getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Package-private constructor that buildPartial calls; the byte argument is ignored.
         */
        Envelope(Builder builder, byte b2) {
            this(builder);
        }

        static {
            // Uses the nested types' own default instances, so the default Envelope reports absent
            // fields yet returns real, empty Header and Payload objects from its getters.
            defaultInstance.header = Header.getDefaultInstance();
            defaultInstance.payload = Payload.getDefaultInstance();
        }

        private Envelope() {
        }

        private Envelope(Builder builder) {
            super(builder);
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasHeader() {
            return (bits & 1) == 1;
        }

        /**
         * Returns the stored reference, which is the shared Header default when the field was
         * never set.
         */
        public final Header getHeader() {
            return this.header;
        }

        public final boolean hasPayload() {
            return (bits & 2) == 2;
        }

        /**
         * As with getHeader, this returns Payload's default instance rather than null when
         * hasPayload is false.
         */
        public final Payload getPayload() {
            return this.payload;
        }

        /**
         * No required fields at this level, so the cached result is always 1.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bits & 1) == 1) {
                // Writes tag 10, the nested Header's byte length as a varint, and then the
                // Header's own fields.
                output.writeMessage(1, this.header);
            }
            if ((bits & 2) == 2) {
                output.writeMessage(2, this.payload);
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Each present embedded message costs its tag byte, a varint length and the nested
            // size. Example: a Header of 10 bytes and a Payload of 200 bytes give 1+1+10 plus
            // 1+2+200, which is 215, since 200 needs a two-byte varint.
            int size2 = 0;
            if ((bits & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, this.header);
            }
            if ((bits & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, this.payload);
            }
            memoizedSerializedSize = size2;
            return size2;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Builds the copy through a fresh builder and mergeEnvelope. For the default instance
            // the merge returns early, which yields an empty builder.
            return Builder.create().mergeEnvelope(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Builder whose header and payload start as the shared default instances. Presence is
         * tracked separately in bits, so a field can hold the default object and still be marked
         * set.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder {
            private int bits;
            /**
             * The initial default reference matters: mergeEnvelope checks for this exact object to
             * decide whether to replace the field or merge into it.
             */
            private Header header = Header.getDefaultInstance();
            private Payload payload = Payload.getDefaultInstance();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Snapshots the current state with buildPartial and replays it into a new builder. The
             * nested Header and Payload references are shared, which is harmless because built
             * messages are never changed.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeEnvelope(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clear() {
                // Points both fields back at the shared defaults and clears bits 0 and 1, so a
                // subsequent build writes nothing.
                super.clear();
                this.header = Header.getDefaultInstance();
                this.bits &= ~1;
                this.payload = Payload.getDefaultInstance();
                this.bits &= ~2;
                return this;
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges nested messages rather than replacing them, which matches protobuf rules for
             * repeated occurrences of an embedded message field.
             */
            public final Builder mergeEnvelope(Envelope other) {
                if (other == Envelope.getDefaultInstance()) {
                    return this;
                }
                if (other.hasHeader()) {
                    Header value = other.getHeader();
                    // Takes other's Header by reference when this builder has no header yet or
                    // still holds the shared default. Otherwise it builds a merged copy. Example:
                    // this holds version 1 and type 2, and other holds only type 5 with a
                    // timestamp, so the result has version 1, type 5 and that timestamp.
                    if ((this.bits & 1) != 1 || this.header == Header.getDefaultInstance()) {
                        this.header = value;
                    } else {
                        // mergeHeader overwrites scalars, replaces content and appends ids, so two
                        // id lists [1,2] and [3] combine to [1,2,3]. buildPartial is used because
                        // there are no required fields to check.
                        this.header = Header.newBuilder(this.header).mergeHeader(value).buildPartial();
                    }
                    this.bits |= 1;
                }
                if (other.hasPayload()) {
                    Payload value2 = other.getPayload();
                    // The payload field follows the same rule as the header: it is replaced when
                    // unset or default, and otherwise merged field by field through a Payload
                    // builder seeded with the current value.
                    if ((this.bits & 2) != 2 || this.payload == Payload.getDefaultInstance()) {
                        this.payload = value2;
                    } else {
                        this.payload = Payload.newBuilder(this.payload).mergePayload(value2).buildPartial();
                    }
                    this.bits |= 2;
                }
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeEnvelope((Envelope) other);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Header.Builder subBuilder;
                Payload.Builder subBuilder2;
                // Reads tags until readTag returns 0 at the end of input or an end-group tag stops
                // the loop through parseUnknownField.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 10 is field 1 as length-delimited. When a header is already present, the
                    // sub-builder starts from it, so a second occurrence of field 1 in the bytes
                    // is merged into the first instead of discarding it.
                    if (tag == 10) {
                        if ((this.bits & 1) == 1) {
                            subBuilder = Header.newBuilder(this.header);
                        } else {
                            subBuilder = Header.newBuilder();
                        }
                        // readMessage reads the varint length, limits the stream to that many
                        // bytes while the sub-builder parses, and then restores the outer limit.
                        input.readMessage(subBuilder, extensionRegistry);
                        setHeader(subBuilder.buildPartial());
                    } else if (tag != 18) {
                        // Unknown field numbers, and fields 1 or 2 with a non-length-delimited
                        // wire type, are skipped. A false return signals an end-group tag and ends
                        // parsing.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else if ((this.bits & 2) == 2) {
                        subBuilder2 = Payload.newBuilder(this.payload);
                        input.readMessage(subBuilder2, extensionRegistry);
                        setPayload(subBuilder2.buildPartial());
                    } else {
                        subBuilder2 = Payload.newBuilder();
                        input.readMessage(subBuilder2, extensionRegistry);
                        setPayload(subBuilder2.buildPartial());
                    }
                }
            }

            /**
             * Replaces the header outright with no merging, sets bit 0, and throws
             * NullPointerException for null so the field is never null.
             */
            public final Builder setHeader(Header value) {
                if (value != null) {
                    this.header = value;
                    this.bits |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Replaces the payload, sets bit 1, and rejects null in the same way as setHeader.
             */
            public final Builder setPayload(Payload value) {
                if (value != null) {
                    this.payload = value;
                    this.bits |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Same check as build, except that failure is reported as
             * InvalidProtocolBufferException, which gives parseFrom a single checked exception
             * type for all parse failures.
             */
            private Envelope buildChecked() throws InvalidProtocolBufferException {
                Envelope result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Builds and runs the required-field check; Envelope's isInitialized returns true, so
             * the built message is returned.
             */
            public final Envelope build() {
                Envelope result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Envelope buildPartial() {
                int to_bitField0_ = 0;
                Envelope result = new Envelope(this, (byte) 0);
                int from_bitField0_ = this.bits;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.header = this.header;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.payload = this.payload;
                result.bits = to_bitField0_;
                return result;
            }
        }
    }

    /**
     * Empty marker implemented by Envelope and its Builder.
     */
    public interface EnvelopeOrBuilder {
    }

    /**
     * Message with six optional fields: version (field 1, int32, bit 0), type (field 2, int32, bit
     * 1), timestamp (field 3, int64, bit 2), content (field 4, bytes, bit 3), ids (field 5, nested
     * IntList, bit 4) and flags (field 6, int32, bit 5).
     */
    public static final class Header extends GeneratedMessageLite implements HeaderOrBuilder {
        private static final Header defaultInstance = new Header();
        private int bits;
        private int flags;
        private ByteString content;
        /**
         * The integer list is held as a separate IntList message, so on the wire it is one
         * length-delimited field 5 wrapping IntList's own field-1 entries.
         */
        private IntList ids;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Written as int64, so any negative value takes the full 10-byte varint and a value below
         * 128 takes 1 byte.
         */
        private long timestamp;
        private int type;
        private int version;

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Header getDefaultInstance() {
            return defaultInstance;
        }

        Header(Builder builder, byte b2) {
            this(builder);
        }

        static {
            // Default values returned by getters for absent fields: 0, an empty byte string and an
            // empty IntList. bits stays 0 so every has-method returns false.
            defaultInstance.version = 0;
            defaultInstance.type = 0;
            defaultInstance.timestamp = 0;
            defaultInstance.content = ByteString.EMPTY;
            defaultInstance.ids = IntList.getDefaultInstance();
            defaultInstance.flags = 0;
        }

        private Header() {
        }

        private Header(Builder builder) {
            super(builder);
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence tests by bit: version 1, type 2, timestamp 4, content 8, ids 16, flags 32. The
         * getters return the stored value whether or not it is present.
         */
        public final boolean hasVersion() {
            return (bits & 1) == 1;
        }

        public final int getVersion() {
            return this.version;
        }

        public final boolean hasType() {
            return (bits & 2) == 2;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean hasTimestamp() {
            return (bits & 4) == 4;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasContent() {
            return (bits & 8) == 8;
        }

        public final ByteString getContent() {
            return this.content;
        }

        public final boolean hasIds() {
            return (bits & 16) == 16;
        }

        /**
         * Never null. When ids is absent this is IntList's default instance, whose list is empty.
         */
        public final IntList getIds() {
            return this.ids;
        }

        public final boolean hasFlags() {
            return (bits & 32) == 32;
        }

        public final int getFlags() {
            return this.flags;
        }

        /**
         * Header has no required fields, so the first call caches 1 and returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size here also computes and caches ids' size, which writeMessage needs
            // for the length prefix of field 5.
            getSerializedSize();
            // Fields are written in ascending field number and only when their bit is set. An
            // explicit 0 is still written, for example version 0 becomes the two bytes 8, 0.
            if ((bits & 1) == 1) {
                output.writeInt32(1, this.version);
            }
            if ((bits & 2) == 2) {
                output.writeInt32(2, this.type);
            }
            if ((bits & 4) == 4) {
                output.writeInt64(3, this.timestamp);
            }
            if ((bits & 8) == 8) {
                output.writeBytes(4, this.content);
            }
            if ((bits & 16) == 16) {
                // Writes tag 42, the IntList's byte length, and then its entries. A present but
                // empty IntList still costs two bytes: the tag and a zero length.
                output.writeMessage(5, this.ids);
            }
            if ((bits & 32) == 32) {
                output.writeInt32(6, this.flags);
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: version 1, type 2 and timestamp 1000 cost 2, 2 and 3 bytes, because 1000
            // needs a two-byte varint, for 7 in all. A negative version would cost 11 bytes, since
            // int32 negatives are sign-extended to 10 varint bytes.
            int size2 = 0;
            if ((bits & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.version);
            }
            if ((bits & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.type);
            }
            if ((bits & 4) == 4) {
                size2 += CodedOutputStream.computeInt64Size(3, this.timestamp);
            }
            if ((bits & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(4, this.content);
            }
            if ((bits & 16) == 16) {
                size2 += CodedOutputStream.computeMessageSize(5, this.ids);
            }
            if ((bits & 32) == 32) {
                size2 += CodedOutputStream.computeInt32Size(6, this.flags);
            }
            memoizedSerializedSize = size2;
            return size2;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Seeds a builder with the prototype's present fields. Envelope's merge and parse paths
         * use this to combine a stored Header with incoming data.
         */
        public static Builder newBuilder(Header prototype) {
            return Builder.create().mergeHeader(prototype);
        }

        /**
         * Returns a builder preloaded with this message's present fields; changing it leaves this
         * Header untouched.
         */
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable Header builder. Its bits use the same six bit positions as the message, and
         * buildPartial copies them across unchanged.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements HeaderOrBuilder {
            private int bits;
            private int flags;
            private ByteString content = ByteString.EMPTY;
            /**
             * Starts as IntList's shared default. mergeHeader's identity check against this object
             * decides whether incoming ids replace or extend the current list.
             */
            private IntList ids = IntList.getDefaultInstance();
            private long timestamp;
            private int type;
            private int version;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Snapshot and replay: buildPartial freezes the current values, and the new builder
             * takes them through mergeHeader, including the ids list by append.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeHeader(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clear() {
                // Resets all six values and clears bits 1 through 32, leaving bits at 0. A cleared
                // builder therefore builds an empty Header.
                super.clear();
                this.version = 0;
                this.bits &= ~1;
                this.type = 0;
                this.bits &= ~2;
                this.timestamp = 0L;
                this.bits &= ~4;
                this.content = ByteString.EMPTY;
                this.bits &= ~8;
                this.ids = IntList.getDefaultInstance();
                this.bits &= ~16;
                this.flags = 0;
                this.bits &= ~32;
                return this;
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType() {
                return Header.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Scalar and bytes fields that other marks present overwrite this builder's values
             * through the setters, which also set their bits. Only ids is combined rather than
             * overwritten.
             */
            public final Builder mergeHeader(Header other) {
                if (other == Header.getDefaultInstance()) {
                    return this;
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                if (other.hasIds()) {
                    IntList value = other.getIds();
                    // If this builder has no ids yet, or holds the shared empty default, it takes
                    // other's IntList by reference. Otherwise it appends: [4] merged with [5,6]
                    // gives [4,5,6], and duplicates are kept.
                    if ((this.bits & 16) != 16 || this.ids == IntList.getDefaultInstance()) {
                        this.ids = value;
                    } else {
                        this.ids = IntList.newBuilder(this.ids).mergeValuesFrom(value).buildPartial();
                    }
                    this.bits |= 16;
                }
                if (other.hasFlags()) {
                    setFlags(other.getFlags());
                }
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeHeader((Header) other);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Reads tags until the end of input (tag 0) or until parseUnknownField reports an
                // end-group tag.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag values come from field number times 8 plus the wire type: 8, 16 and 24
                    // are fields 1 to 3 as varints, 34 is field 4 as bytes, 42 is field 5 as a
                    // nested message and 48 is field 6 as a varint. Repeated scalar fields keep
                    // the last value read.
                    if (tag == 8) {
                        this.bits |= 1;
                        this.version = input.readInt32();
                    } else if (tag == 16) {
                        this.bits |= 2;
                        this.type = input.readInt32();
                    } else if (tag == 24) {
                        this.bits |= 4;
                        this.timestamp = input.readInt64();
                    } else if (tag == 34) {
                        this.bits |= 8;
                        this.content = input.readBytes();
                    } else if (tag == 42) {
                        // A fresh IntList builder is filled with the ids already held before the
                        // new bytes are read, so several field-5 occurrences accumulate. Example:
                        // [1] followed by a second occurrence with [2,3] gives [1,2,3].
                        IntList.Builder subBuilder = IntList.newBuilder();
                        if ((this.bits & 16) == 16) {
                            subBuilder.mergeValuesFrom(this.ids);
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        // buildPartial freezes the sub-builder's list, so the stored ids cannot be
                        // changed through that builder afterwards.
                        this.ids = subBuilder.buildPartial();
                        this.bits |= 16;
                    } else if (tag != 48) {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        this.bits |= 32;
                        this.flags = input.readInt32();
                    }
                }
            }

            /**
             * Primitive setters need no null check. Each sets its presence bit, so a value equal
             * to the default still counts as present and is serialized.
             */
            public final Builder setVersion(int value) {
                this.bits |= 1;
                this.version = value;
                return this;
            }

            public final Builder setType(int value) {
                this.bits |= 2;
                this.type = value;
                return this;
            }

            public final Builder setTimestamp(long value) {
                this.bits |= 4;
                this.timestamp = value;
                return this;
            }

            /**
             * Null is rejected so that getContent on a built Header never returns null; on success
             * bit 3 is set.
             */
            public final Builder setContent(ByteString value) {
                if (value != null) {
                    this.bits |= 8;
                    this.content = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setFlags(int value) {
                this.bits |= 32;
                this.flags = value;
                return this;
            }

            /**
             * Runs the required-field check after buildPartial; Header's check returns true.
             */
            public final Header build() {
                Header result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Header buildPartial() {
                int to_bitField0_ = 0;
                Header result = new Header(this, (byte) 0);
                int from_bitField0_ = this.bits;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.version = this.version;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.type = this.type;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.timestamp = this.timestamp;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.content = this.content;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.ids = this.ids;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.flags = this.flags;
                result.bits = to_bitField0_;
                return result;
            }
        }
    }

    /**
     * Empty marker implemented by Header and its Builder.
     */
    public interface HeaderOrBuilder {
    }

    /**
     * Message with a single repeated int32 field (field 1) and no presence bits: an empty list
     * means the field is absent. The list held by a built IntList is either the shared empty list
     * or one the builder stopped owning in buildPartial.
     */
    public static final class IntList extends GeneratedMessageLite implements IntListOrBuilder {
        private static final IntList defaultInstance = new IntList();
        /**
         * Never null. It is the shared empty list, a list borrowed from another IntList, or a list
         * wrapped as unmodifiable by buildPartial.
         */
        private List<Integer> values;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // The default instance holds an immutable empty list, so calling add on it would
            // throw.
            defaultInstance.values = Collections.emptyList();
        }

        private IntList() {
        }

        private IntList(Builder builder) {
            super(builder);
        }

        IntList(Builder builder, byte b2) {
            this(builder);
        }

        public static IntList getDefaultInstance() {
            return defaultInstance;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * No required fields, so the cached result is always 1.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Each value is written as its own tag 8 plus a varint, which is the unpacked form.
            // The parser below accepts both that form and the packed form, so bytes written here
            // read back the same.
            getSerializedSize();
            for (int i = 0; i < this.values.size(); i++) {
                output.writeInt32(1, this.values.get(i).intValue());
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: values [1, 300, -1] cost 1, 2 and 10 varint bytes, since a negative int32
            // is sign-extended, for a data size of 13.
            int dataSize = 0;
            for (int i = 0; i < this.values.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.values.get(i).intValue());
            }
            // Adds one tag byte per element, because tag 8 fits in a single byte. For [1, 300, -1]
            // that gives 13 + 3 = 16. An empty list has size 0.
            return memoizedSerializedSize = 0 + dataSize + (this.values.size() * 1);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder from the prototype's values. mergeValuesFrom shares the prototype's
         * list until the builder first needs to change it.
         */
        public static Builder newBuilder(IntList prototype) {
            return Builder.create().mergeValuesFrom(prototype);
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Builder that uses copy-on-write. Bit 0 of bits means values is an ArrayList this builder
         * created and may change; when it is clear the list may be shared with a message or
         * another builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements IntListOrBuilder {
            private int bits;
            /**
             * Starts with the immutable empty list and bit 0 clear, so the first add goes through
             * ensureValuesIsMutable and allocates a private list.
             */
            private List<Integer> values = Collections.emptyList();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The clone and the original share the list that buildPartial has just frozen. Each
             * one copies it on its next add, so their lists drift apart independently.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeValuesFrom(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clear() {
                // Points values back at the immutable empty list and clears the ownership bit,
                // which drops the reference without changing any list.
                super.clear();
                this.values = Collections.emptyList();
                this.bits &= ~1;
                return this;
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType() {
                return IntList.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copies the current values into a new ArrayList the first time this builder must
             * change them, then marks it as owned. Later adds go straight to that list. This keeps
             * lists shared with built messages or other builders from changing.
             */
            private void ensureValuesIsMutable() {
                if ((this.bits & 1) != 1) {
                    this.values = new ArrayList<>(this.values);
                    this.bits |= 1;
                }
            }

            /**
             * Appends other's values in order after the current ones. The default instance and
             * empty lists are skipped.
             */
            public final Builder mergeValuesFrom(IntList other) {
                if (other == IntList.getDefaultInstance()) {
                    return this;
                }
                if (!other.values.isEmpty()) {
                    // When this builder holds nothing, it borrows other's list instead of copying
                    // it. Writing -2, which equals ~1, clears the ownership bit, so a later add
                    // copies the list before changing it. Example: borrowing [3,5] and then adding
                    // 7 yields a new list [3,5,7] and leaves other's list as it was.
                    if (this.values.isEmpty()) {
                        this.values = other.values;
                        this.bits &= -2;
                    } else {
                        // Both lists have elements, so this builder takes ownership first, which
                        // may mean copying, and then appends. Duplicates are kept.
                        ensureValuesIsMutable();
                        this.values.addAll(other.values);
                    }
                }
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeValuesFrom((IntList) other);
            }

            /**
             * Reads tags until the end of input or an end-group tag, appending every value found,
             * so repeated occurrences of field 1 accumulate in arrival order.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 is one unpacked element: field 1 as a varint.
                    if (tag == 8) {
                        ensureValuesIsMutable();
                        this.values.add(Integer.valueOf(input.readInt32()));
                    } else if (tag != 10) {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        // packed encoding: a length-prefixed run of varints
                        int length = input.readRawVarint32();
                        // Restricts reads to the packed run's bytes. Example: the bytes 0A 03 01
                        // AC 02 give tag 10, length 3, and then the values 1 and 300. A length of
                        // 0 adds nothing.
                        int limit = input.pushLimit(length);
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            ensureValuesIsMutable();
                            this.values.add(Integer.valueOf(value));
                        }
                        // Restores the enclosing limit so that tags after the packed run, or later
                        // fields of a containing message, can still be read.
                        input.popLimit(limit);
                    }
                }
            }

            public final MessageLite build() {
                IntList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final IntList buildPartial() {
                // Wraps an owned list as unmodifiable and gives up ownership, so the built IntList
                // and this builder share a list that neither can change. The next add on this
                // builder copies it first. Example: build with [1,2], then add 3, and the built
                // message still has [1,2].
                IntList result = new IntList(this, (byte) 0);
                if ((this.bits & 1) == 1) {
                    this.values = Collections.unmodifiableList(this.values);
                    this.bits &= -2;
                }
                result.values = this.values;
                return result;
            }
        }

        /**
         * Returns a builder that borrows this message's list. Its first change copies the list, so
         * this IntList keeps its values.
         */
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }
    }

    /**
     * Empty marker implemented by IntList and its Builder.
     */
    public interface IntListOrBuilder {
    }

    /**
     * Message made of 31 optional embedded-message fields, numbered 1–16, 18–20, 23 and 31–41.
     * Each has a presence bit, a getter and a has-method, and each is written as a
     * length-delimited field. Merging and parsing combine a field's old and new sub-messages
     * instead of replacing them.
     */
    public static final class Payload extends GeneratedMessageLite implements PayloadOrBuilder {
        private static final Payload defaultInstance = new Payload();
        /**
         * None of these 31 references is null on any built Payload: the default instance receives
         * default sub-messages in the static block, and the builder starts every field from one.
         */
        private Values.BytesPayloadMessage video;
        private Events.Receipt image;
        private Events.Cursor receipt;
        private Events.Pagination readState;
        private Events.Counter typing;
        private Events.Timestamp presence;
        private States.Status status;
        private States.Visibility visibility;
        private States.Extension extension;
        private Accounts.Record account;
        private Accounts.Token target;
        private Events.Ack text;
        private Values.ExtendedPayloadMessage location;
        private Values.LongValueMessage voice;
        private Sequences.Detail file;
        private Sequences.Stamp link;
        private Sequences.SequenceList contact;
        private Sequences.SequenceInfo card;
        private Sequences.ByteRecord sticker;
        private Events.Digest emoji;
        private Events.Batch reply;
        private Events.Notice forward;
        private Events.Progress mention;
        private Values.LongArrayMessage quote;
        private Values.LongListMessage reaction;
        private Chunk poll;
        private Accounts.Vote vote;
        private Events.Limit call;
        private Events.Span timestamp;
        private Events.Window notice;
        private Events.Range signature;
        /**
         * Presence mask in ascending field-number order: field 1 is bit 0, field 16 is bit 15,
         * field 18 is bit 16, field 23 is bit 19, field 31 is bit 20 and field 41 is bit 30. Bits
         * 0–30 are in use, which leaves only the sign bit for a further field.
         */
        private int bits;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Payload getDefaultInstance() {
            return defaultInstance;
        }

        Payload(Builder builder, byte b2) {
            this(builder);
        }

        static {
            // Gives every field of the default instance the matching type's default instance. bits
            // stays 0, so every has-method on the default reports absence while every getter still
            // returns an object.
            defaultInstance.receipt = Events.Cursor.getDefaultInstance();
            defaultInstance.readState = Events.Pagination.getDefaultInstance();
            defaultInstance.typing = Events.Counter.getDefaultInstance();
            defaultInstance.presence = Events.Timestamp.getDefaultInstance();
            defaultInstance.status = States.Status.getDefaultInstance();
            defaultInstance.visibility = States.Visibility.getDefaultInstance();
            defaultInstance.extension = States.Extension.getDefaultInstance();
            defaultInstance.account = Accounts.Record.getDefaultInstance();
            defaultInstance.target = Accounts.Token.getDefaultInstance();
            defaultInstance.text = Events.Ack.getDefaultInstance();
            defaultInstance.image = Events.Receipt.getDefaultInstance();
            defaultInstance.location = Values.ExtendedPayloadMessage.getDefaultInstance();
            defaultInstance.voice = Values.LongValueMessage.getDefaultInstance();
            defaultInstance.video = Values.BytesPayloadMessage.getDefaultInstance();
            defaultInstance.file = Sequences.Detail.getDefaultInstance();
            defaultInstance.link = Sequences.Stamp.getDefaultInstance();
            defaultInstance.contact = Sequences.SequenceList.getDefaultInstance();
            defaultInstance.card = Sequences.SequenceInfo.getDefaultInstance();
            defaultInstance.sticker = Sequences.ByteRecord.getDefaultInstance();
            defaultInstance.emoji = Events.Digest.getDefaultInstance();
            defaultInstance.reply = Events.Batch.getDefaultInstance();
            defaultInstance.forward = Events.Notice.getDefaultInstance();
            defaultInstance.mention = Events.Progress.getDefaultInstance();
            defaultInstance.quote = Values.LongArrayMessage.getDefaultInstance();
            defaultInstance.reaction = Values.LongListMessage.getDefaultInstance();
            defaultInstance.poll = Chunk.getDefaultInstance();
            defaultInstance.vote = Accounts.Vote.getDefaultInstance();
            defaultInstance.call = Events.Limit.getDefaultInstance();
            defaultInstance.timestamp = Events.Span.getDefaultInstance();
            defaultInstance.notice = Events.Window.getDefaultInstance();
            defaultInstance.signature = Events.Range.getDefaultInstance();
        }

        private Payload() {
        }

        private Payload(Builder builder) {
            super(builder);
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * 16777216 is 1 << 24, the bit for field 35. The has-methods are declared in a different
         * order from their bits, so check the constant rather than the position when adding a
         * field.
         */
        public final boolean hasReceipt() {
            return (bits & 16777216) == 16777216;
        }

        public final Events.Cursor getReceipt() {
            return this.receipt;
        }

        /**
         * 33554432 is 1 << 25, the bit for field 36. The fields 37 to 41 that follow use bits 26
         * to 30 in turn.
         */
        public final boolean hasReadState() {
            return (bits & 33554432) == 33554432;
        }

        public final Events.Pagination getReadState() {
            return this.readState;
        }

        public final boolean hasTyping() {
            return (bits & 67108864) == 67108864;
        }

        public final Events.Counter getTyping() {
            return this.typing;
        }

        public final boolean hasPresence() {
            return (bits & 134217728) == 134217728;
        }

        public final Events.Timestamp getPresence() {
            return this.presence;
        }

        public final boolean hasStatus() {
            return (bits & 268435456) == 268435456;
        }

        public final States.Status getStatus() {
            return this.status;
        }

        public final boolean hasVisibility() {
            return (bits & 536870912) == 536870912;
        }

        public final States.Visibility getVisibility() {
            return this.visibility;
        }

        /**
         * 1073741824 is 1 << 30, the bit for field 41, the highest position this mask uses.
         */
        public final boolean hasExtension() {
            return (bits & 1073741824) == 1073741824;
        }

        public final States.Extension getExtension() {
            return this.extension;
        }

        /**
         * Bit 0 is field 1. Fields 1 to 16 use bits 0 to 15 in order.
         */
        public final boolean hasAccount() {
            return (bits & 1) == 1;
        }

        public final Accounts.Record getAccount() {
            return this.account;
        }

        public final boolean hasTarget() {
            return (bits & 2) == 2;
        }

        public final Accounts.Token getTarget() {
            return this.target;
        }

        public final boolean hasText() {
            return (bits & 4) == 4;
        }

        public final Events.Ack getText() {
            return this.text;
        }

        public final boolean hasImage() {
            return (bits & 8) == 8;
        }

        public final Events.Receipt getImage() {
            return this.image;
        }

        public final boolean hasLocation() {
            return (bits & 16) == 16;
        }

        public final Values.ExtendedPayloadMessage getLocation() {
            return this.location;
        }

        public final boolean hasVoice() {
            return (bits & 32) == 32;
        }

        public final Values.LongValueMessage getVoice() {
            return this.voice;
        }

        public final boolean hasVideo() {
            return (bits & 64) == 64;
        }

        public final Values.BytesPayloadMessage getVideo() {
            return this.video;
        }

        public final boolean hasFile() {
            return (bits & 128) == 128;
        }

        public final Sequences.Detail getFile() {
            return this.file;
        }

        public final boolean hasLink() {
            return (bits & 256) == 256;
        }

        public final Sequences.Stamp getLink() {
            return this.link;
        }

        public final boolean hasContact() {
            return (bits & 512) == 512;
        }

        public final Sequences.SequenceList getContact() {
            return this.contact;
        }

        public final boolean hasCard() {
            return (bits & 1024) == 1024;
        }

        public final Sequences.SequenceInfo getCard() {
            return this.card;
        }

        public final boolean hasSticker() {
            return (bits & 2048) == 2048;
        }

        public final Sequences.ByteRecord getSticker() {
            return this.sticker;
        }

        public final boolean hasEmoji() {
            return (bits & 4096) == 4096;
        }

        public final Events.Digest getEmoji() {
            return this.emoji;
        }

        public final boolean hasReply() {
            return (bits & 8192) == 8192;
        }

        public final Events.Batch getReply() {
            return this.reply;
        }

        public final boolean hasForward() {
            return (bits & 16384) == 16384;
        }

        public final Events.Notice getForward() {
            return this.forward;
        }

        public final boolean hasMention() {
            return (bits & 32768) == 32768;
        }

        public final Events.Progress getMention() {
            return this.mention;
        }

        /**
         * 65536 is 1 << 16 and belongs to field 18: no field 17 exists, so the bit numbers fall
         * one behind the field numbers from here on.
         */
        public final boolean hasQuote() {
            return (bits & 65536) == 65536;
        }

        public final Values.LongArrayMessage getQuote() {
            return this.quote;
        }

        public final boolean hasReaction() {
            return (bits & 131072) == 131072;
        }

        public final Values.LongListMessage getReaction() {
            return this.reaction;
        }

        public final boolean hasPoll() {
            return (bits & 262144) == 262144;
        }

        public final Chunk getPoll() {
            return this.poll;
        }

        public final boolean hasVote() {
            return (bits & 524288) == 524288;
        }

        public final Accounts.Vote getVote() {
            return this.vote;
        }

        /**
         * 1048576 is 1 << 20 and belongs to field 31, which follows field 23 (bit 19) because
         * fields 24 to 30 do not exist.
         */
        public final boolean hasCall() {
            return (bits & 1048576) == 1048576;
        }

        public final Events.Limit getCall() {
            return this.call;
        }

        public final boolean hasTimestamp() {
            return (bits & 2097152) == 2097152;
        }

        public final Events.Span getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasNotice() {
            return (bits & 4194304) == 4194304;
        }

        public final Events.Window getNotice() {
            return this.notice;
        }

        public final boolean hasSignature() {
            return (bits & 8388608) == 8388608;
        }

        public final Events.Range getSignature() {
            return this.signature;
        }

        /**
         * No field is required and sub-messages are not checked, so the cache is set to 1 and true
         * is returned.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size first also caches every present sub-message's size, which
            // writeMessage then uses as the length prefix. Fields are written in ascending number,
            // from 1 to 41.
            getSerializedSize();
            if ((bits & 1) == 1) {
                output.writeMessage(1, this.account);
            }
            if ((bits & 2) == 2) {
                output.writeMessage(2, this.target);
            }
            if ((bits & 4) == 4) {
                output.writeMessage(3, this.text);
            }
            if ((bits & 8) == 8) {
                output.writeMessage(4, this.image);
            }
            if ((bits & 16) == 16) {
                output.writeMessage(5, this.location);
            }
            if ((bits & 32) == 32) {
                output.writeMessage(6, this.voice);
            }
            if ((bits & 64) == 64) {
                output.writeMessage(7, this.video);
            }
            if ((bits & 128) == 128) {
                output.writeMessage(8, this.file);
            }
            if ((bits & 256) == 256) {
                output.writeMessage(9, this.link);
            }
            if ((bits & 512) == 512) {
                output.writeMessage(10, this.contact);
            }
            if ((bits & 1024) == 1024) {
                output.writeMessage(11, this.card);
            }
            if ((bits & 2048) == 2048) {
                output.writeMessage(12, this.sticker);
            }
            if ((bits & 4096) == 4096) {
                output.writeMessage(13, this.emoji);
            }
            if ((bits & 8192) == 8192) {
                output.writeMessage(14, this.reply);
            }
            if ((bits & 16384) == 16384) {
                output.writeMessage(15, this.forward);
            }
            if ((bits & 32768) == 32768) {
                // Field 16 is the first whose tag, 130, needs two varint bytes. Every field from
                // here to 41 costs one extra tag byte compared with fields 1 to 15.
                output.writeMessage(16, this.mention);
            }
            if ((bits & 65536) == 65536) {
                output.writeMessage(18, this.quote);
            }
            if ((bits & 131072) == 131072) {
                output.writeMessage(19, this.reaction);
            }
            if ((bits & 262144) == 262144) {
                output.writeMessage(20, this.poll);
            }
            if ((bits & 524288) == 524288) {
                output.writeMessage(23, this.vote);
            }
            if ((bits & 1048576) == 1048576) {
                output.writeMessage(31, this.call);
            }
            if ((bits & 2097152) == 2097152) {
                output.writeMessage(32, this.timestamp);
            }
            if ((bits & 4194304) == 4194304) {
                output.writeMessage(33, this.notice);
            }
            if ((bits & 8388608) == 8388608) {
                output.writeMessage(34, this.signature);
            }
            if ((bits & 16777216) == 16777216) {
                output.writeMessage(35, this.receipt);
            }
            if ((bits & 33554432) == 33554432) {
                output.writeMessage(36, this.readState);
            }
            if ((bits & 67108864) == 67108864) {
                output.writeMessage(37, this.typing);
            }
            if ((bits & 134217728) == 134217728) {
                output.writeMessage(38, this.presence);
            }
            if ((bits & 268435456) == 268435456) {
                output.writeMessage(39, this.status);
            }
            if ((bits & 536870912) == 536870912) {
                output.writeMessage(40, this.visibility);
            }
            if ((bits & 1073741824) == 1073741824) {
                output.writeMessage(41, this.extension);
            }
        }

        @Override
        public final int getSerializedSize() {
            int memoized = memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // Each present field adds its tag bytes, a varint length and the sub-message size.
            // Example: account (field 1) with a 5-byte body costs 1 + 1 + 5 = 7, and mention
            // (field 16) with the same body costs 2 + 1 + 5 = 8.
            int size = 0;
            if ((bits & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.account);
            }
            if ((bits & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.target);
            }
            if ((bits & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.text);
            }
            if ((bits & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, this.image);
            }
            if ((bits & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(5, this.location);
            }
            if ((bits & 32) == 32) {
                size += CodedOutputStream.computeMessageSize(6, this.voice);
            }
            if ((bits & 64) == 64) {
                size += CodedOutputStream.computeMessageSize(7, this.video);
            }
            if ((bits & 128) == 128) {
                size += CodedOutputStream.computeMessageSize(8, this.file);
            }
            if ((bits & 256) == 256) {
                size += CodedOutputStream.computeMessageSize(9, this.link);
            }
            if ((bits & 512) == 512) {
                size += CodedOutputStream.computeMessageSize(10, this.contact);
            }
            if ((bits & 1024) == 1024) {
                size += CodedOutputStream.computeMessageSize(11, this.card);
            }
            if ((bits & 2048) == 2048) {
                size += CodedOutputStream.computeMessageSize(12, this.sticker);
            }
            if ((bits & 4096) == 4096) {
                size += CodedOutputStream.computeMessageSize(13, this.emoji);
            }
            if ((bits & 8192) == 8192) {
                size += CodedOutputStream.computeMessageSize(14, this.reply);
            }
            if ((bits & 16384) == 16384) {
                size += CodedOutputStream.computeMessageSize(15, this.forward);
            }
            if ((bits & 32768) == 32768) {
                size += CodedOutputStream.computeMessageSize(16, this.mention);
            }
            if ((bits & 65536) == 65536) {
                size += CodedOutputStream.computeMessageSize(18, this.quote);
            }
            if ((bits & 131072) == 131072) {
                size += CodedOutputStream.computeMessageSize(19, this.reaction);
            }
            if ((bits & 262144) == 262144) {
                size += CodedOutputStream.computeMessageSize(20, this.poll);
            }
            if ((bits & 524288) == 524288) {
                size += CodedOutputStream.computeMessageSize(23, this.vote);
            }
            if ((bits & 1048576) == 1048576) {
                size += CodedOutputStream.computeMessageSize(31, this.call);
            }
            if ((bits & 2097152) == 2097152) {
                size += CodedOutputStream.computeMessageSize(32, this.timestamp);
            }
            if ((bits & 4194304) == 4194304) {
                size += CodedOutputStream.computeMessageSize(33, this.notice);
            }
            if ((bits & 8388608) == 8388608) {
                size += CodedOutputStream.computeMessageSize(34, this.signature);
            }
            if ((bits & 16777216) == 16777216) {
                size += CodedOutputStream.computeMessageSize(35, this.receipt);
            }
            if ((bits & 33554432) == 33554432) {
                size += CodedOutputStream.computeMessageSize(36, this.readState);
            }
            if ((bits & 67108864) == 67108864) {
                size += CodedOutputStream.computeMessageSize(37, this.typing);
            }
            if ((bits & 134217728) == 134217728) {
                size += CodedOutputStream.computeMessageSize(38, this.presence);
            }
            if ((bits & 268435456) == 268435456) {
                size += CodedOutputStream.computeMessageSize(39, this.status);
            }
            if ((bits & 536870912) == 536870912) {
                size += CodedOutputStream.computeMessageSize(40, this.visibility);
            }
            if ((bits & 1073741824) == 1073741824) {
                size += CodedOutputStream.computeMessageSize(41, this.extension);
            }
            // Stored once and never recomputed, which holds because no Payload method changes a
            // field after buildPartial.
            memoizedSerializedSize = size;
            return size;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Seeds a builder with the prototype's present fields through mergePayload. Envelope uses
         * this when a payload arrives for an envelope that already has one.
         */
        public static Builder newBuilder(Payload prototype) {
            return Builder.create().mergePayload(prototype);
        }

        /**
         * Returns a builder holding this message's present sub-messages by reference; building
         * from it never changes this Payload.
         */
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable Payload builder. Every field starts at its type's default instance, which both
         * keeps buildPartial from copying null and lets mergePayload spot an untouched field by
         * identity.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements PayloadOrBuilder {
            private int bits;
            private Chunk poll = Chunk.getDefaultInstance();
            private Accounts.Record account = Accounts.Record.getDefaultInstance();
            private Accounts.Token target = Accounts.Token.getDefaultInstance();
            private Events.Ack text = Events.Ack.getDefaultInstance();
            private Events.Receipt image = Events.Receipt.getDefaultInstance();
            private Values.ExtendedPayloadMessage location = Values.ExtendedPayloadMessage.getDefaultInstance();
            private Values.LongValueMessage voice = Values.LongValueMessage.getDefaultInstance();
            private Values.BytesPayloadMessage video = Values.BytesPayloadMessage.getDefaultInstance();
            private Sequences.Detail file = Sequences.Detail.getDefaultInstance();
            private Sequences.Stamp link = Sequences.Stamp.getDefaultInstance();
            private Sequences.SequenceList contact = Sequences.SequenceList.getDefaultInstance();
            private Sequences.SequenceInfo card = Sequences.SequenceInfo.getDefaultInstance();
            private Sequences.ByteRecord sticker = Sequences.ByteRecord.getDefaultInstance();
            private Events.Digest emoji = Events.Digest.getDefaultInstance();
            private Events.Batch reply = Events.Batch.getDefaultInstance();
            private Events.Notice forward = Events.Notice.getDefaultInstance();
            private Events.Progress mention = Events.Progress.getDefaultInstance();
            private Values.LongArrayMessage quote = Values.LongArrayMessage.getDefaultInstance();
            private Values.LongListMessage reaction = Values.LongListMessage.getDefaultInstance();
            private Accounts.Vote vote = Accounts.Vote.getDefaultInstance();
            private Events.Limit call = Events.Limit.getDefaultInstance();
            private Events.Span timestamp = Events.Span.getDefaultInstance();
            private Events.Window notice = Events.Window.getDefaultInstance();
            private Events.Range signature = Events.Range.getDefaultInstance();
            private Events.Cursor receipt = Events.Cursor.getDefaultInstance();
            private Events.Pagination readState = Events.Pagination.getDefaultInstance();
            private Events.Counter typing = Events.Counter.getDefaultInstance();
            private Events.Timestamp presence = Events.Timestamp.getDefaultInstance();
            private States.Status status = States.Status.getDefaultInstance();
            private States.Visibility visibility = States.Visibility.getDefaultInstance();
            private States.Extension extension = States.Extension.getDefaultInstance();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Snapshots the current state with buildPartial and replays it through mergePayload.
             * Present fields in the new builder refer to the same immutable sub-messages.
             */
            private Builder cloneBuilder() {
                return new Builder().mergePayload(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clear() {
                // Resets each of the 31 fields to its default and clears its bit. Since only bits
                // 0–30 are ever set, bits ends at 0.
                super.clear();
                this.account = Accounts.Record.getDefaultInstance();
                this.bits &= ~1;
                this.target = Accounts.Token.getDefaultInstance();
                this.bits &= ~2;
                this.text = Events.Ack.getDefaultInstance();
                this.bits &= ~4;
                this.image = Events.Receipt.getDefaultInstance();
                this.bits &= ~8;
                this.location = Values.ExtendedPayloadMessage.getDefaultInstance();
                this.bits &= ~16;
                this.voice = Values.LongValueMessage.getDefaultInstance();
                this.bits &= ~32;
                this.video = Values.BytesPayloadMessage.getDefaultInstance();
                this.bits &= ~64;
                this.file = Sequences.Detail.getDefaultInstance();
                this.bits &= ~128;
                this.link = Sequences.Stamp.getDefaultInstance();
                this.bits &= ~256;
                this.contact = Sequences.SequenceList.getDefaultInstance();
                this.bits &= ~512;
                this.card = Sequences.SequenceInfo.getDefaultInstance();
                this.bits &= ~1024;
                this.sticker = Sequences.ByteRecord.getDefaultInstance();
                this.bits &= ~2048;
                this.emoji = Events.Digest.getDefaultInstance();
                this.bits &= ~4096;
                this.reply = Events.Batch.getDefaultInstance();
                this.bits &= ~8192;
                this.forward = Events.Notice.getDefaultInstance();
                this.bits &= ~16384;
                this.mention = Events.Progress.getDefaultInstance();
                this.bits &= ~32768;
                this.quote = Values.LongArrayMessage.getDefaultInstance();
                this.bits &= ~65536;
                this.reaction = Values.LongListMessage.getDefaultInstance();
                this.bits &= ~131072;
                this.poll = Chunk.getDefaultInstance();
                this.bits &= ~262144;
                this.vote = Accounts.Vote.getDefaultInstance();
                this.bits &= ~524288;
                this.call = Events.Limit.getDefaultInstance();
                this.bits &= ~1048576;
                this.timestamp = Events.Span.getDefaultInstance();
                this.bits &= ~2097152;
                this.notice = Events.Window.getDefaultInstance();
                this.bits &= ~4194304;
                this.signature = Events.Range.getDefaultInstance();
                this.bits &= ~8388608;
                this.receipt = Events.Cursor.getDefaultInstance();
                this.bits &= ~16777216;
                this.readState = Events.Pagination.getDefaultInstance();
                this.bits &= ~33554432;
                this.typing = Events.Counter.getDefaultInstance();
                this.bits &= ~67108864;
                this.presence = Events.Timestamp.getDefaultInstance();
                this.bits &= ~134217728;
                this.status = States.Status.getDefaultInstance();
                this.bits &= ~268435456;
                this.visibility = States.Visibility.getDefaultInstance();
                this.bits &= ~536870912;
                this.extension = States.Extension.getDefaultInstance();
                this.bits &= ~1073741824;
                return this;
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * For each field that other marks present: take other's value when this builder's
             * field is unset or still the shared default, and otherwise merge the two through that
             * type's builder. Fields absent in other are left alone.
             */
            public final Builder mergePayload(Payload other) {
                if (other == Payload.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAccount()) {
                    Accounts.Record value = other.getAccount();
                    // Example for account: if this builder already holds a set, non-default
                    // Record, the merged result keeps its fields except where other's Record sets
                    // them. If not, other's Record is taken as is.
                    if ((this.bits & 1) != 1 || this.account == Accounts.Record.getDefaultInstance()) {
                        this.account = value;
                    } else {
                        // Each nested type names its merge method differently (mergeFromRecord,
                        // mergeFromToken, mergeFromMessage, mergeValuesFrom, mergeDetail and
                        // others); every one is called on a builder seeded with the current value.
                        this.account = Accounts.Record.newBuilder(this.account).mergeFromRecord(value).buildPartial();
                    }
                    this.bits |= 1;
                }
                if (other.hasTarget()) {
                    Accounts.Token value = other.getTarget();
                    if ((this.bits & 2) != 2 || this.target == Accounts.Token.getDefaultInstance()) {
                        this.target = value;
                    } else {
                        this.target = Accounts.Token.newBuilder(this.target).mergeFromToken(value).buildPartial();
                    }
                    this.bits |= 2;
                }
                if (other.hasText()) {
                    Events.Ack value = other.getText();
                    if ((this.bits & 4) != 4 || this.text == Events.Ack.getDefaultInstance()) {
                        this.text = value;
                    } else {
                        this.text = Events.Ack.newBuilder(this.text).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 4;
                }
                if (other.hasImage()) {
                    Events.Receipt value = other.getImage();
                    if ((this.bits & 8) != 8 || this.image == Events.Receipt.getDefaultInstance()) {
                        this.image = value;
                    } else {
                        this.image = Events.Receipt.newBuilder(this.image).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 8;
                }
                if (other.hasLocation()) {
                    Values.ExtendedPayloadMessage value = other.getLocation();
                    if ((this.bits & 16) != 16 || this.location == Values.ExtendedPayloadMessage.getDefaultInstance()) {
                        this.location = value;
                    } else {
                        this.location = Values.ExtendedPayloadMessage.newBuilder(this.location).mergeValuesFrom(value).buildPartial();
                    }
                    this.bits |= 16;
                }
                if (other.hasVoice()) {
                    Values.LongValueMessage value = other.getVoice();
                    if ((this.bits & 32) != 32 || this.voice == Values.LongValueMessage.getDefaultInstance()) {
                        this.voice = value;
                    } else {
                        this.voice = Values.LongValueMessage.newBuilder(this.voice).mergeValuesFrom(value).buildPartial();
                    }
                    this.bits |= 32;
                }
                if (other.hasVideo()) {
                    Values.BytesPayloadMessage value = other.getVideo();
                    if ((this.bits & 64) != 64 || this.video == Values.BytesPayloadMessage.getDefaultInstance()) {
                        this.video = value;
                    } else {
                        this.video = Values.BytesPayloadMessage.newBuilder(this.video).mergeValuesFrom(value).buildPartial();
                    }
                    this.bits |= 64;
                }
                if (other.hasFile()) {
                    Sequences.Detail value = other.getFile();
                    if ((this.bits & 128) != 128 || this.file == Sequences.Detail.getDefaultInstance()) {
                        this.file = value;
                    } else {
                        this.file = Sequences.Detail.newBuilder(this.file).mergeDetail(value).buildPartial();
                    }
                    this.bits |= 128;
                }
                if (other.hasLink()) {
                    Sequences.Stamp value = other.getLink();
                    if ((this.bits & 256) != 256 || this.link == Sequences.Stamp.getDefaultInstance()) {
                        this.link = value;
                    } else {
                        this.link = Sequences.Stamp.newBuilder(this.link).mergeStamp(value).buildPartial();
                    }
                    this.bits |= 256;
                }
                if (other.hasContact()) {
                    Sequences.SequenceList value = other.getContact();
                    if ((this.bits & 512) != 512 || this.contact == Sequences.SequenceList.getDefaultInstance()) {
                        this.contact = value;
                    } else {
                        this.contact = Sequences.SequenceList.newBuilder(this.contact).mergeList(value).buildPartial();
                    }
                    this.bits |= 512;
                }
                if (other.hasCard()) {
                    Sequences.SequenceInfo value = other.getCard();
                    if ((this.bits & 1024) != 1024 || this.card == Sequences.SequenceInfo.getDefaultInstance()) {
                        this.card = value;
                    } else {
                        this.card = Sequences.SequenceInfo.newBuilder(this.card).mergeInfo(value).buildPartial();
                    }
                    this.bits |= 1024;
                }
                if (other.hasSticker()) {
                    Sequences.ByteRecord value = other.getSticker();
                    if ((this.bits & 2048) != 2048 || this.sticker == Sequences.ByteRecord.getDefaultInstance()) {
                        this.sticker = value;
                    } else {
                        this.sticker = Sequences.ByteRecord.newBuilder(this.sticker).mergeRecord(value).buildPartial();
                    }
                    this.bits |= 2048;
                }
                if (other.hasEmoji()) {
                    Events.Digest value = other.getEmoji();
                    if ((this.bits & 4096) != 4096 || this.emoji == Events.Digest.getDefaultInstance()) {
                        this.emoji = value;
                    } else {
                        this.emoji = Events.Digest.newBuilder(this.emoji).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 4096;
                }
                if (other.hasReply()) {
                    Events.Batch value = other.getReply();
                    if ((this.bits & 8192) != 8192 || this.reply == Events.Batch.getDefaultInstance()) {
                        this.reply = value;
                    } else {
                        this.reply = Events.Batch.newBuilder(this.reply).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 8192;
                }
                if (other.hasForward()) {
                    Events.Notice value = other.getForward();
                    if ((this.bits & 16384) != 16384 || this.forward == Events.Notice.getDefaultInstance()) {
                        this.forward = value;
                    } else {
                        this.forward = Events.Notice.newBuilder(this.forward).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 16384;
                }
                if (other.hasMention()) {
                    Events.Progress value = other.getMention();
                    if ((this.bits & 32768) != 32768 || this.mention == Events.Progress.getDefaultInstance()) {
                        this.mention = value;
                    } else {
                        this.mention = Events.Progress.newBuilder(this.mention).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 32768;
                }
                if (other.hasQuote()) {
                    Values.LongArrayMessage value = other.getQuote();
                    if ((this.bits & 65536) != 65536 || this.quote == Values.LongArrayMessage.getDefaultInstance()) {
                        this.quote = value;
                    } else {
                        this.quote = Values.LongArrayMessage.newBuilder(this.quote).mergeValuesFrom(value).buildPartial();
                    }
                    this.bits |= 65536;
                }
                if (other.hasReaction()) {
                    Values.LongListMessage value = other.getReaction();
                    if ((this.bits & 131072) != 131072 || this.reaction == Values.LongListMessage.getDefaultInstance()) {
                        this.reaction = value;
                    } else {
                        this.reaction = Values.LongListMessage.newBuilder(this.reaction).mergeValuesFrom(value).buildPartial();
                    }
                    this.bits |= 131072;
                }
                if (other.hasPoll()) {
                    Chunk value = other.getPoll();
                    if ((this.bits & 262144) != 262144 || this.poll == Chunk.getDefaultInstance()) {
                        this.poll = value;
                    } else {
                        // poll uses Chunk's merge from this document: other's present kind and
                        // data overwrite this builder's values, and an absent one keeps the
                        // current value.
                        this.poll = Chunk.newBuilder(this.poll).mergeChunk(value).buildPartial();
                    }
                    this.bits |= 262144;
                }
                if (other.hasVote()) {
                    Accounts.Vote value = other.getVote();
                    if ((this.bits & 524288) != 524288 || this.vote == Accounts.Vote.getDefaultInstance()) {
                        this.vote = value;
                    } else {
                        this.vote = Accounts.Vote.newBuilder(this.vote).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 524288;
                }
                if (other.hasCall()) {
                    Events.Limit value = other.getCall();
                    if ((this.bits & 1048576) != 1048576 || this.call == Events.Limit.getDefaultInstance()) {
                        this.call = value;
                    } else {
                        this.call = Events.Limit.newBuilder(this.call).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 1048576;
                }
                if (other.hasTimestamp()) {
                    Events.Span value = other.getTimestamp();
                    if ((this.bits & 2097152) != 2097152 || this.timestamp == Events.Span.getDefaultInstance()) {
                        this.timestamp = value;
                    } else {
                        this.timestamp = Events.Span.newBuilder(this.timestamp).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 2097152;
                }
                if (other.hasNotice()) {
                    Events.Window value = other.getNotice();
                    if ((this.bits & 4194304) != 4194304 || this.notice == Events.Window.getDefaultInstance()) {
                        this.notice = value;
                    } else {
                        this.notice = Events.Window.newBuilder(this.notice).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 4194304;
                }
                if (other.hasSignature()) {
                    Events.Range value = other.getSignature();
                    if ((this.bits & 8388608) != 8388608 || this.signature == Events.Range.getDefaultInstance()) {
                        this.signature = value;
                    } else {
                        this.signature = Events.Range.newBuilder(this.signature).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 8388608;
                }
                if (other.hasReceipt()) {
                    Events.Cursor value = other.getReceipt();
                    if ((this.bits & 16777216) != 16777216 || this.receipt == Events.Cursor.getDefaultInstance()) {
                        this.receipt = value;
                    } else {
                        this.receipt = Events.Cursor.newBuilder(this.receipt).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 16777216;
                }
                if (other.hasReadState()) {
                    Events.Pagination value = other.getReadState();
                    if ((this.bits & 33554432) != 33554432 || this.readState == Events.Pagination.getDefaultInstance()) {
                        this.readState = value;
                    } else {
                        this.readState = Events.Pagination.newBuilder(this.readState).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 33554432;
                }
                if (other.hasTyping()) {
                    Events.Counter value = other.getTyping();
                    if ((this.bits & 67108864) != 67108864 || this.typing == Events.Counter.getDefaultInstance()) {
                        this.typing = value;
                    } else {
                        this.typing = Events.Counter.newBuilder(this.typing).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 67108864;
                }
                if (other.hasPresence()) {
                    Events.Timestamp value = other.getPresence();
                    if ((this.bits & 134217728) != 134217728 || this.presence == Events.Timestamp.getDefaultInstance()) {
                        this.presence = value;
                    } else {
                        this.presence = Events.Timestamp.newBuilder(this.presence).mergeFromMessage(value).buildPartial();
                    }
                    this.bits |= 134217728;
                }
                if (other.hasStatus()) {
                    States.Status value = other.getStatus();
                    if ((this.bits & 268435456) != 268435456 || this.status == States.Status.getDefaultInstance()) {
                        this.status = value;
                    } else {
                        // The three States types are merged through mergeFrom(value) on their
                        // builders, following the same replace-or-merge rule as every other field.
                        this.status = States.Status.newBuilder(this.status).mergeFrom(value).buildPartial();
                    }
                    this.bits |= 268435456;
                }
                if (other.hasVisibility()) {
                    States.Visibility value = other.getVisibility();
                    if ((this.bits & 536870912) != 536870912 || this.visibility == States.Visibility.getDefaultInstance()) {
                        this.visibility = value;
                    } else {
                        this.visibility = States.Visibility.newBuilder(this.visibility).mergeFrom(value).buildPartial();
                    }
                    this.bits |= 536870912;
                }
                if (other.hasExtension()) {
                    States.Extension value = other.getExtension();
                    if ((this.bits & 1073741824) != 1073741824 || this.extension == States.Extension.getDefaultInstance()) {
                        this.extension = value;
                    } else {
                        this.extension = States.Extension.newBuilder(this.extension).mergeFrom(value).buildPartial();
                    }
                    this.bits |= 1073741824;
                }
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergePayload((Payload) other);
            }

            /**
             * Parses every field as a length-delimited sub-message. When a field repeats in the
             * input, its sub-builder is seeded with the value already held, so the occurrences
             * merge.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Chunk.Builder subBuilder;
                while (true) {
                    int tag = input.readTag();
                    // Each case is field number times 8 plus 2. For example 10 is field 1, 130 is
                    // field 16, 146 is field 18 and 330 is field 41. Case 0 is the end of input.
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // If account is already present, the sub-builder starts from it, so
                            // the bytes read next overwrite or extend that Record instead of
                            // discarding it.
                            Accounts.Record.Builder subBuilder4 = Accounts.Record.newBuilder();
                            if ((this.bits & 1) == 1) {
                                subBuilder4.mergeFromRecord(this.account);
                            }
                            input.readMessage(subBuilder4, extensionRegistry);
                            // setAccount marks bit 0. Bits are never cleared during parsing, so a
                            // field stays present once it has appeared.
                            setAccount(subBuilder4.buildPartial());
                            break;
                        case 18:
                            Accounts.Token.Builder subBuilder5 = Accounts.Token.newBuilder();
                            if ((this.bits & 2) == 2) {
                                subBuilder5.mergeFromToken(this.target);
                            }
                            input.readMessage(subBuilder5, extensionRegistry);
                            setTarget(subBuilder5.buildPartial());
                            break;
                        case 26:
                            Events.Ack.Builder subBuilder6 = Events.Ack.newBuilder();
                            if ((this.bits & 4) == 4) {
                                subBuilder6.mergeFromMessage(this.text);
                            }
                            input.readMessage(subBuilder6, extensionRegistry);
                            setText(subBuilder6.buildPartial());
                            break;
                        case 34:
                            Events.Receipt.Builder subBuilder7 = Events.Receipt.newBuilder();
                            if ((this.bits & 8) == 8) {
                                subBuilder7.mergeFromMessage(this.image);
                            }
                            input.readMessage(subBuilder7, extensionRegistry);
                            setImage(subBuilder7.buildPartial());
                            break;
                        case 42:
                            Values.ExtendedPayloadMessage.Builder subBuilder8 = Values.ExtendedPayloadMessage.newBuilder();
                            if ((this.bits & 16) == 16) {
                                subBuilder8.mergeValuesFrom(this.location);
                            }
                            input.readMessage(subBuilder8, extensionRegistry);
                            setLocation(subBuilder8.buildPartial());
                            break;
                        case 50:
                            Values.LongValueMessage.Builder subBuilder9 = Values.LongValueMessage.newBuilder();
                            if ((this.bits & 32) == 32) {
                                subBuilder9.mergeValuesFrom(this.voice);
                            }
                            input.readMessage(subBuilder9, extensionRegistry);
                            setVoice(subBuilder9.buildPartial());
                            break;
                        case 58:
                            Values.BytesPayloadMessage.Builder subBuilder10 = Values.BytesPayloadMessage.newBuilder();
                            if ((this.bits & 64) == 64) {
                                subBuilder10.mergeValuesFrom(this.video);
                            }
                            input.readMessage(subBuilder10, extensionRegistry);
                            setVideo(subBuilder10.buildPartial());
                            break;
                        case 66:
                            Sequences.Detail.Builder subBuilder11 = Sequences.Detail.newBuilder();
                            if ((this.bits & 128) == 128) {
                                subBuilder11.mergeDetail(this.file);
                            }
                            input.readMessage(subBuilder11, extensionRegistry);
                            setFile(subBuilder11.buildPartial());
                            break;
                        case 74:
                            Sequences.Stamp.Builder subBuilder12 = Sequences.Stamp.newBuilder();
                            if ((this.bits & 256) == 256) {
                                subBuilder12.mergeStamp(this.link);
                            }
                            input.readMessage(subBuilder12, extensionRegistry);
                            setLink(subBuilder12.buildPartial());
                            break;
                        case 82:
                            Sequences.SequenceList.Builder subBuilder13 = Sequences.SequenceList.newBuilder();
                            if ((this.bits & 512) == 512) {
                                subBuilder13.mergeList(this.contact);
                            }
                            input.readMessage(subBuilder13, extensionRegistry);
                            setContact(subBuilder13.buildPartial());
                            break;
                        case 90:
                            Sequences.SequenceInfo.Builder subBuilder14 = Sequences.SequenceInfo.newBuilder();
                            if ((this.bits & 1024) == 1024) {
                                subBuilder14.mergeInfo(this.card);
                            }
                            input.readMessage(subBuilder14, extensionRegistry);
                            setCard(subBuilder14.buildPartial());
                            break;
                        case 98:
                            Sequences.ByteRecord.Builder subBuilder15 = Sequences.ByteRecord.newBuilder();
                            if ((this.bits & 2048) == 2048) {
                                subBuilder15.mergeRecord(this.sticker);
                            }
                            input.readMessage(subBuilder15, extensionRegistry);
                            setSticker(subBuilder15.buildPartial());
                            break;
                        case 106:
                            Events.Digest.Builder subBuilder16 = Events.Digest.newBuilder();
                            if ((this.bits & 4096) == 4096) {
                                subBuilder16.mergeFromMessage(this.emoji);
                            }
                            input.readMessage(subBuilder16, extensionRegistry);
                            setEmoji(subBuilder16.buildPartial());
                            break;
                        case 114:
                            Events.Batch.Builder subBuilder17 = Events.Batch.newBuilder();
                            if ((this.bits & 8192) == 8192) {
                                subBuilder17.mergeFromMessage(this.reply);
                            }
                            input.readMessage(subBuilder17, extensionRegistry);
                            setReply(subBuilder17.buildPartial());
                            break;
                        case 122:
                            Events.Notice.Builder subBuilder18 = Events.Notice.newBuilder();
                            if ((this.bits & 16384) == 16384) {
                                subBuilder18.mergeFromMessage(this.forward);
                            }
                            input.readMessage(subBuilder18, extensionRegistry);
                            setForward(subBuilder18.buildPartial());
                            break;
                        case 130:
                            Events.Progress.Builder subBuilder19 = Events.Progress.newBuilder();
                            if ((this.bits & 32768) == 32768) {
                                subBuilder19.mergeFromMessage(this.mention);
                            }
                            input.readMessage(subBuilder19, extensionRegistry);
                            setMention(subBuilder19.buildPartial());
                            break;
                        case 146:
                            Values.LongArrayMessage.Builder subBuilder20 = Values.LongArrayMessage.newBuilder();
                            if ((this.bits & 65536) == 65536) {
                                subBuilder20.mergeValuesFrom(this.quote);
                            }
                            input.readMessage(subBuilder20, extensionRegistry);
                            setQuote(subBuilder20.buildPartial());
                            break;
                        case 154:
                            Values.LongListMessage.Builder subBuilder21 = Values.LongListMessage.newBuilder();
                            if ((this.bits & 131072) == 131072) {
                                subBuilder21.mergeValuesFrom(this.reaction);
                            }
                            input.readMessage(subBuilder21, extensionRegistry);
                            setReaction(subBuilder21.buildPartial());
                            break;
                        case 162:
                            // Seeds the sub-builder with Chunk.newBuilder(this.poll) rather than
                            // an empty builder plus a merge; the merged result is the same.
                            if ((this.bits & 262144) == 262144) {
                                subBuilder = Chunk.newBuilder(this.poll);
                            } else {
                                subBuilder = Chunk.newBuilder();
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setPoll(subBuilder.buildPartial());
                            break;
                        // 186 is field 23 (23 × 8 + 2), the only field between 20 and 31.
                        case 186:
                            Accounts.Vote.Builder subBuilder22 = Accounts.Vote.newBuilder();
                            if ((this.bits & 524288) == 524288) {
                                subBuilder22.mergeFromMessage(this.vote);
                            }
                            input.readMessage(subBuilder22, extensionRegistry);
                            setVote(subBuilder22.buildPartial());
                            break;
                        // 250 is field 31 (31 × 8 + 2). Tags for fields 24 to 30 would fall in the
                        // default branch.
                        case 250:
                            Events.Limit.Builder subBuilder23 = Events.Limit.newBuilder();
                            if ((this.bits & 1048576) == 1048576) {
                                subBuilder23.mergeFromMessage(this.call);
                            }
                            input.readMessage(subBuilder23, extensionRegistry);
                            setCall(subBuilder23.buildPartial());
                            break;
                        case 258:
                            Events.Span.Builder subBuilder24 = Events.Span.newBuilder();
                            if ((this.bits & 2097152) == 2097152) {
                                subBuilder24.mergeFromMessage(this.timestamp);
                            }
                            input.readMessage(subBuilder24, extensionRegistry);
                            setTimestamp(subBuilder24.buildPartial());
                            break;
                        case 266:
                            Events.Window.Builder subBuilder25 = Events.Window.newBuilder();
                            if ((this.bits & 4194304) == 4194304) {
                                subBuilder25.mergeFromMessage(this.notice);
                            }
                            input.readMessage(subBuilder25, extensionRegistry);
                            setNotice(subBuilder25.buildPartial());
                            break;
                        case 274:
                            Events.Range.Builder subBuilder26 = Events.Range.newBuilder();
                            if ((this.bits & 8388608) == 8388608) {
                                subBuilder26.mergeFromMessage(this.signature);
                            }
                            input.readMessage(subBuilder26, extensionRegistry);
                            setSignature(subBuilder26.buildPartial());
                            break;
                        case 282:
                            Events.Cursor.Builder subBuilder27 = Events.Cursor.newBuilder();
                            if ((this.bits & 16777216) == 16777216) {
                                subBuilder27.mergeFromMessage(this.receipt);
                            }
                            input.readMessage(subBuilder27, extensionRegistry);
                            setReceipt(subBuilder27.buildPartial());
                            break;
                        case 290:
                            Events.Pagination.Builder subBuilder28 = Events.Pagination.newBuilder();
                            if ((this.bits & 33554432) == 33554432) {
                                subBuilder28.mergeFromMessage(this.readState);
                            }
                            input.readMessage(subBuilder28, extensionRegistry);
                            setReadState(subBuilder28.buildPartial());
                            break;
                        case 298:
                            Events.Counter.Builder subBuilder29 = Events.Counter.newBuilder();
                            if ((this.bits & 67108864) == 67108864) {
                                subBuilder29.mergeFromMessage(this.typing);
                            }
                            input.readMessage(subBuilder29, extensionRegistry);
                            // This builder has no setter for typing, presence, status, visibility
                            // or extension, so these five cases assign the built sub-message and
                            // set its bit directly. buildPartial never returns null, so the
                            // missing null check changes nothing.
                            this.typing = subBuilder29.buildPartial();
                            this.bits |= 67108864;
                            break;
                        case 306:
                            Events.Timestamp.Builder subBuilder30 = Events.Timestamp.newBuilder();
                            if ((this.bits & 134217728) == 134217728) {
                                subBuilder30.mergeFromMessage(this.presence);
                            }
                            input.readMessage(subBuilder30, extensionRegistry);
                            this.presence = subBuilder30.buildPartial();
                            this.bits |= 134217728;
                            break;
                        case 314:
                            States.Status.Builder subBuilder31 = States.Status.newBuilder();
                            if ((this.bits & 268435456) == 268435456) {
                                subBuilder31.mergeFrom(this.status);
                            }
                            input.readMessage(subBuilder31, extensionRegistry);
                            this.status = subBuilder31.buildPartial();
                            this.bits |= 268435456;
                            break;
                        case 322:
                            States.Visibility.Builder subBuilder32 = States.Visibility.newBuilder();
                            if ((this.bits & 536870912) == 536870912) {
                                subBuilder32.mergeFrom(this.visibility);
                            }
                            input.readMessage(subBuilder32, extensionRegistry);
                            this.visibility = subBuilder32.buildPartial();
                            this.bits |= 536870912;
                            break;
                        case 330:
                            States.Extension.Builder subBuilder33 = States.Extension.newBuilder();
                            if ((this.bits & 1073741824) == 1073741824) {
                                subBuilder33.mergeFrom(this.extension);
                            }
                            input.readMessage(subBuilder33, extensionRegistry);
                            this.extension = subBuilder33.buildPartial();
                            this.bits |= 1073741824;
                            break;
                        // Everything unmatched is skipped by the library, including the missing
                        // numbers 17, 21, 22 and 24–30, and any known field number sent with a
                        // wire type other than length-delimited (for example tag 8). A false
                        // return means an end-group tag, which ends this message.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Replaces the account outright, sets bit 0 and rejects null. Unlike the merge and
             * parse paths, this drops any previous value instead of combining with it. The setters
             * that follow behave the same way for their own bits.
             */
            public final Builder setAccount(Accounts.Record value) {
                if (value != null) {
                    this.bits |= 1;
                    this.account = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setTarget(Accounts.Token value) {
                if (value != null) {
                    this.bits |= 2;
                    this.target = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setText(Events.Ack value) {
                if (value != null) {
                    this.bits |= 4;
                    this.text = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setImage(Events.Receipt value) {
                if (value != null) {
                    this.bits |= 8;
                    this.image = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setLocation(Values.ExtendedPayloadMessage value) {
                if (value != null) {
                    this.bits |= 16;
                    this.location = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setVoice(Values.LongValueMessage value) {
                if (value != null) {
                    this.bits |= 32;
                    this.voice = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setVideo(Values.BytesPayloadMessage value) {
                if (value != null) {
                    this.bits |= 64;
                    this.video = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setFile(Sequences.Detail value) {
                if (value != null) {
                    this.bits |= 128;
                    this.file = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setLink(Sequences.Stamp value) {
                if (value != null) {
                    this.bits |= 256;
                    this.link = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setContact(Sequences.SequenceList value) {
                if (value != null) {
                    this.bits |= 512;
                    this.contact = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setCard(Sequences.SequenceInfo value) {
                if (value != null) {
                    this.bits |= 1024;
                    this.card = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setSticker(Sequences.ByteRecord value) {
                if (value != null) {
                    this.bits |= 2048;
                    this.sticker = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setEmoji(Events.Digest value) {
                if (value != null) {
                    this.bits |= 4096;
                    this.emoji = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setReply(Events.Batch value) {
                if (value != null) {
                    this.bits |= 8192;
                    this.reply = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setForward(Events.Notice value) {
                if (value != null) {
                    this.bits |= 16384;
                    this.forward = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setMention(Events.Progress value) {
                if (value != null) {
                    this.bits |= 32768;
                    this.mention = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setQuote(Values.LongArrayMessage value) {
                if (value != null) {
                    this.bits |= 65536;
                    this.quote = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setReaction(Values.LongListMessage value) {
                if (value != null) {
                    this.bits |= 131072;
                    this.reaction = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the value before setting the bit; within a single call the order makes no
             * difference, and null is still rejected.
             */
            public final Builder setPoll(Chunk value) {
                if (value != null) {
                    this.poll = value;
                    this.bits |= 262144;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setVote(Accounts.Vote value) {
                if (value != null) {
                    this.bits |= 524288;
                    this.vote = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setCall(Events.Limit value) {
                if (value != null) {
                    this.bits |= 1048576;
                    this.call = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Bit 2097152 is 1 << 21, for field 32. This Events.Span field is not Header's long
             * timestamp.
             */
            public final Builder setTimestamp(Events.Span value) {
                if (value != null) {
                    this.timestamp = value;
                    this.bits |= 2097152;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setNotice(Events.Window value) {
                if (value != null) {
                    this.bits |= 4194304;
                    this.notice = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setSignature(Events.Range value) {
                if (value != null) {
                    this.bits |= 8388608;
                    this.signature = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setReceipt(Events.Cursor value) {
                if (value != null) {
                    this.bits |= 16777216;
                    this.receipt = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setReadState(Events.Pagination value) {
                if (value != null) {
                    this.bits |= 33554432;
                    this.readState = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Runs buildPartial and the required-field check; Payload's check returns true.
             */
            public final Payload build() {
                Payload result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Payload buildPartial() {
                // Rebuilds the message mask from the builder's bit by bit, and copies every field
                // reference whether or not it is present. Example: builder bits 1 | 262144
                // (account and poll) give a Payload with exactly those two has-methods true, and
                // every other getter returns a default sub-message.
                int to_bitField0_ = 0;
                Payload result = new Payload(this, (byte) 0);
                int from_bitField0_ = this.bits;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.account = this.account;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.target = this.target;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.text = this.text;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.image = this.image;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.location = this.location;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.voice = this.voice;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.video = this.video;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.file = this.file;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.link = this.link;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.contact = this.contact;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }
                result.card = this.card;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }
                result.sticker = this.sticker;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }
                result.emoji = this.emoji;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }
                result.reply = this.reply;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }
                result.forward = this.forward;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }
                result.mention = this.mention;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }
                result.quote = this.quote;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }
                result.reaction = this.reaction;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }
                result.poll = this.poll;
                if ((from_bitField0_ & 524288) == 524288) {
                    to_bitField0_ |= 524288;
                }
                result.vote = this.vote;
                if ((from_bitField0_ & 1048576) == 1048576) {
                    to_bitField0_ |= 1048576;
                }
                result.call = this.call;
                if ((from_bitField0_ & 2097152) == 2097152) {
                    to_bitField0_ |= 2097152;
                }
                result.timestamp = this.timestamp;
                if ((from_bitField0_ & 4194304) == 4194304) {
                    to_bitField0_ |= 4194304;
                }
                result.notice = this.notice;
                if ((from_bitField0_ & 8388608) == 8388608) {
                    to_bitField0_ |= 8388608;
                }
                result.signature = this.signature;
                if ((from_bitField0_ & 16777216) == 16777216) {
                    to_bitField0_ |= 16777216;
                }
                result.receipt = this.receipt;
                if ((33554432 & from_bitField0_) == 33554432) {
                    to_bitField0_ |= 33554432;
                }
                result.readState = this.readState;
                if ((67108864 & from_bitField0_) == 67108864) {
                    to_bitField0_ |= 67108864;
                }
                result.typing = this.typing;
                if ((134217728 & from_bitField0_) == 134217728) {
                    to_bitField0_ |= 134217728;
                }
                result.presence = this.presence;
                if ((268435456 & from_bitField0_) == 268435456) {
                    to_bitField0_ |= 268435456;
                }
                result.status = this.status;
                if ((536870912 & from_bitField0_) == 536870912) {
                    to_bitField0_ |= 536870912;
                }
                result.visibility = this.visibility;
                if ((from_bitField0_ & 1073741824) == 1073741824) {
                    to_bitField0_ |= 1073741824;
                }
                result.extension = this.extension;
                // All 31 references are shared with the builder, so later setter or merge calls on
                // the builder replace its references and never reach this Payload.
                result.bits = to_bitField0_;
                return result;
            }
        }
    }

    /**
     * Empty marker implemented by Payload and its Builder.
     */
    public interface PayloadOrBuilder {
    }
}
