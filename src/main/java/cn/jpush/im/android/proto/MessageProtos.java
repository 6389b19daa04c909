/*
 * Defines five immutable message types, each with a Builder, that carry longs, an int and
 * byte-string values in a tagged wire format; each tag packs a field number and a wire type, as in
 * Protocol Buffers. A Builder collects values through setters, through mergeFrom of another
 * message, or through parseFields reading tags from an input, and buildPartialMessage copies them
 * into a new message. In the scalar messages each field pairs a value with a presence bit in
 * bitField. getSerializedSize and writeTo emit only fields whose bit is set, and the size is
 * cached after the first call. The two list messages instead use bit 1 of the builder's bitField
 * to record whether the builder owns a private mutable copy of its list.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own; the five message classes inside it do not refer to one another.
 */
public final class MessageProtos {

    /**
     * Empty marker interface implemented both by BytesPayloadMessage and by its Builder; the four
     * interfaces below play the same role for their own message types.
     */
    public interface BytesPayloadOrBuilder {
    }

    public interface ExtendedPayloadOrBuilder {
    }

    public interface LongArrayOrBuilder {
    }

    public interface LongListOrBuilder {
    }

    public interface LongValueOrBuilder {
    }

    /**
     * Message with up to three optional fields: a long under field number 1 and two byte-string
     * values under field numbers 2 and 3. Instances come only from Builder.buildPartialMessage or
     * from the shared default instance, and their fields are not reassigned afterwards, which is
     * what keeps the cached serialized size valid.
     */
    public static final class BytesPayloadMessage extends com.google.a.a.g implements BytesPayloadOrBuilder {
        /**
         * Shared empty instance whose bitField stays 0, so every has-method returns false on it;
         * Builder.mergeFrom recognises it by reference and skips it.
         */
        private static final BytesPayloadMessage defaultInstance = new BytesPayloadMessage();
        /**
         * Presence bits: 1 for number_, 2 for firstBytes_, 4 for secondBytes_. A field can hold
         * its default value while its bit is clear, so callers must ask the has-method rather than
         * compare the value.
         */
        private int bitField;
        private com.google.a.a.b_2 firstBytes_;
        private long number_;
        private com.google.a.a.b_2 secondBytes_;
        /**
         * -1 means not yet computed; after the first isInitialized call it holds 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; any other value is the stored result of getSerializedSize.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs once at class load, after the private no-argument constructor has built
            // defaultInstance without a builder, so the shared instance gets its starting values
            // here.
            defaultInstance.number_ = 0L;
            defaultInstance.firstBytes_ = com.google.a.a.b_2.a;
            defaultInstance.secondBytes_ = com.google.a.a.b_2.a;
        }

        /**
         * Used only to create the default instance; every field keeps its Java default until the
         * static block assigns it.
         */
        private BytesPayloadMessage() {
        }

        private BytesPayloadMessage(Builder builder) {
            super(builder);
        }

        /**
         * Entry point used by buildPartialMessage; the byte argument is not read and only gives
         * this constructor a signature distinct from the private one.
         */
        BytesPayloadMessage(Builder builder, byte unused) {
            this(builder);
        }

        /**
         * Returns a fresh builder holding every field of prototype whose presence bit is set.
         */
        public static Builder newBuilder(BytesPayloadMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static BytesPayloadMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public boolean hasNumber() {
            return (this.bitField & 1) == 1;
        }

        /**
         * Returns 0 when the field is unset, because both a fresh builder and clearFields hold 0
         * here until setNumber or parsing changes it.
         */
        public long getNumber() {
            return this.number_;
        }

        public boolean hasFirstBytes() {
            return (this.bitField & 2) == 2;
        }

        /**
         * With the bit clear this returns com.google.a.a.b_2.a, the value the builder starts with
         * and restores when cleared.
         */
        public com.google.a.a.b_2 getFirstBytes() {
            return this.firstBytes_;
        }

        public boolean hasSecondBytes() {
            return (this.bitField & 4) == 4;
        }

        public com.google.a.a.b_2 getSecondBytes() {
            return this.secondBytes_;
        }

        public com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // The first call computes and stores the size; later calls, including the one inside
            // writeTo, return the stored value. This relies on the message's fields never changing
            // after construction.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Only fields whose presence bit is set add to the size, in the same field order
            // writeTo uses; a message with no bits set has size 0.
            if ((this.bitField & 1) == 1) {
                size = 0 + com.google.a.a.d_2.d(1, this.number_);
            }
            if ((this.bitField & 2) == 2) {
                size += com.google.a.a.d_2.b(2, this.firstBytes_);
            }
            if ((this.bitField & 4) == 4) {
                size += com.google.a.a.d_2.b(3, this.secondBytes_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean isInitialized() {
            // Returns true on every call: the first call stores 1 in the memo, and later calls
            // read it back.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public com.google.a.a.j.a_2 newBuilderForType() {
            return Builder.create();
        }

        /**
         * Copies this message's present fields into a new builder; later changes to that builder
         * do not touch this message.
         */
        public com.google.a.a.j.a_2 toBuilder() {
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(com.google.a.a.d_2 output) throws IOException {
            // The returned size is discarded; the call makes sure memoizedSerializedSize is filled
            // before any field is written.
            getSerializedSize();
            // Fields go out in ascending field number whatever order they were set in, and a field
            // with a clear bit is left out entirely rather than written as its default.
            if ((this.bitField & 1) == 1) {
                output.b(1, this.number_);
            }
            if ((this.bitField & 2) == 2) {
                output.a(2, this.firstBytes_);
            }
            if ((this.bitField & 4) == 4) {
                output.a(3, this.secondBytes_);
            }
        }

        /**
         * Mutable accumulator for BytesPayloadMessage. Its bitField uses the same bit layout as
         * the message, and it can be built from several times because building copies its values
         * out.
         */
        public static final class Builder extends com.google.a.a.g.a_2 implements BytesPayloadOrBuilder {
            private int bitField;
            /**
             * Starts at the same value the default instance uses, so a built message whose bit is
             * clear returns that same value from getFirstBytes.
             */
            private com.google.a.a.b_2 firstBytes_ = com.google.a.a.b_2.a;
            private long number_;
            private com.google.a.a.b_2 secondBytes_ = com.google.a.a.b_2.a;

            private Builder() {
            }

            private Builder parseFields(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    // Each tag is (fieldNumber << 3) | wireType: 8 is field 1 with type 0, 18 is
                    // field 2 with type 2 (18 >> 3 = 2, 18 & 7 = 2), and 26 is field 3 with type
                    // 2.
                    int tag = input.a();
                    switch (tag) {
                        // A tag of 0 ends the loop and returns this builder holding everything
                        // read so far.
                        case 0:
                            return this;
                        case 8:
                            // If the same field appears twice in the input, the later value
                            // overwrites the earlier one and the bit is simply set again.
                            this.bitField |= 1;
                            this.number_ = input.d();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.firstBytes_ = input.f();
                            break;
                        case 26:
                            this.bitField |= 4;
                            this.secondBytes_ = input.f();
                            break;
                        // Every other tag goes to parseUnknownField; a false result stops parsing
                        // and returns the builder as it stands, while true moves on to the next
                        // tag.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Each mask is the complement of one presence bit: -2 is ~1, -3 is ~2, -5 is ~4. For
             * example bitField 7 & -3 gives 5, clearing only the firstBytes_ bit.
             */
            private Builder clearFields() {
                super.clear();
                this.number_ = 0;
                this.bitField &= -2;
                this.firstBytes_ = com.google.a.a.b_2.a;
                this.bitField &= -3;
                this.secondBytes_ = com.google.a.a.b_2.a;
                this.bitField &= -5;
                return this;
            }

            /**
             * Builds a partial message from this builder and merges it into a new builder, so the
             * copy receives exactly the fields whose bits are set; this builder's values and bits
             * stay as they were.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Sets the value and its presence bit together; an explicit 0 still marks the field
             * present, so writeTo will emit it.
             */
            public Builder setNumber(long value) {
                this.bitField |= 1;
                this.number_ = value;
                return this;
            }

            public Builder mergeFrom(BytesPayloadMessage other) {
                // Comparison is by reference: only the shared default instance is skipped, while a
                // separate message with no bits set just copies nothing below.
                if (other == BytesPayloadMessage.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other are copied, each overwriting this builder's value;
                // fields absent from other keep their current value and bit.
                if (other.hasNumber()) {
                    setNumber(other.getNumber());
                }
                if (other.hasFirstBytes()) {
                    setFirstBytes(other.getFirstBytes());
                }
                if (other.hasSecondBytes()) {
                    setSecondBytes(other.getSecondBytes());
                }
                return this;
            }

            public Builder setFirstBytes(com.google.a.a.b_2 value) {
                // Rejecting null before touching bitField leaves the builder unchanged when the
                // call throws.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.firstBytes_ = value;
                return this;
            }

            /**
             * Builds through buildPartialMessage and returns the result once its isInitialized
             * check passes; otherwise it throws the exception returned by
             * newUninitializedMessageException.
             */
            public BytesPayloadMessage buildMessage() {
                BytesPayloadMessage result = buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Builder setSecondBytes(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 4;
                this.secondBytes_ = value;
                return this;
            }

            public BytesPayloadMessage buildPartialMessage() {
                // The new message's private fields are filled in directly after construction,
                // which this nested class can do because it shares the enclosing class.
                BytesPayloadMessage result = new BytesPayloadMessage(this, (byte) 0);
                int fromBitField = this.bitField;
                int toBitField = 0;
                // Values are copied unconditionally, but only bits set in the builder are carried
                // over. For example, after setNumber(5) alone, toBitField is 1; firstBytes_ and
                // secondBytes_ are copied at their starting values while hasFirstBytes stays
                // false.
                if ((fromBitField & 1) == 1) {
                    toBitField = 1 | 0;
                }
                result.number_ = this.number_;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                result.firstBytes_ = this.firstBytes_;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                result.secondBytes_ = this.secondBytes_;
                // The builder keeps its own values and bits, so it can go on changing and be built
                // again without affecting this result.
                result.bitField = toBitField;
                return result;
            }

            /**
             * Entry point for the base type; it returns the same result as buildMessage.
             */
            public com.google.a.a.j build() {
                return buildMessage();
            }

            @Override
            public com.google.a.a.j buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public com.google.a.a.g.a_2 clear() {
                return clearFields();
            }

            @Override
            public com.google.a.a.j.a_2 clear_2() {
                return clearFields();
            }

            @Override
            public com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g getDefaultInstanceForType() {
                return BytesPayloadMessage.getDefaultInstance();
            }

            @Override
            public com.google.a.a.j getDefaultInstanceForType_2() {
                return BytesPayloadMessage.getDefaultInstance();
            }

            /**
             * Returns true without inspecting any field.
             */
            public boolean isInitialized() {
                return true;
            }

            @Override
            public com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g other) {
                // The cast throws ClassCastException if other is a different message type.
                return mergeFrom((BytesPayloadMessage) other);
            }

            @Override
            public com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    /**
     * Same first three fields as BytesPayloadMessage, plus an int count_ under field number 4 and
     * a third byte-string value under field number 5, each with its own presence bit.
     */
    public static final class ExtendedPayloadMessage extends com.google.a.a.g implements ExtendedPayloadOrBuilder {
        private static final ExtendedPayloadMessage defaultInstance = new ExtendedPayloadMessage();
        /**
         * Presence bits: 1 number_, 2 firstBytes_, 4 secondBytes_, 8 count_, 16 thirdBytes_.
         */
        private int bitField;
        private int count_;
        private com.google.a.a.b_2 firstBytes_;
        private long number_;
        private com.google.a.a.b_2 secondBytes_;
        private com.google.a.a.b_2 thirdBytes_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Gives the shared default instance the same starting values a fresh Builder holds;
            // its bitField stays 0, so no field reports present.
            defaultInstance.number_ = 0L;
            defaultInstance.firstBytes_ = com.google.a.a.b_2.a;
            defaultInstance.secondBytes_ = com.google.a.a.b_2.a;
            defaultInstance.count_ = 0;
            defaultInstance.thirdBytes_ = com.google.a.a.b_2.a;
        }

        private ExtendedPayloadMessage() {
        }

        private ExtendedPayloadMessage(Builder builder) {
            super(builder);
        }

        ExtendedPayloadMessage(Builder builder, byte unused) {
            this(builder);
        }

        public static Builder newBuilder(ExtendedPayloadMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static ExtendedPayloadMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public boolean hasNumber() {
            return (this.bitField & 1) == 1;
        }

        public long getNumber() {
            return this.number_;
        }

        public boolean hasFirstBytes() {
            return (this.bitField & 2) == 2;
        }

        public com.google.a.a.b_2 getFirstBytes() {
            return this.firstBytes_;
        }

        public boolean hasSecondBytes() {
            return (this.bitField & 4) == 4;
        }

        public com.google.a.a.b_2 getSecondBytes() {
            return this.secondBytes_;
        }

        public com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // Same caching scheme as BytesPayloadMessage: -1 means not computed, and the fields
            // never change once the message exists.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + com.google.a.a.d_2.d(1, this.number_);
            }
            if ((this.bitField & 2) == 2) {
                size += com.google.a.a.d_2.b(2, this.firstBytes_);
            }
            if ((this.bitField & 4) == 4) {
                size += com.google.a.a.d_2.b(3, this.secondBytes_);
            }
            // Field 4 holds an int and is sized with a different static call than the long in
            // field 1, matching the separate write call writeTo uses for it.
            if ((this.bitField & 8) == 8) {
                size += com.google.a.a.d_2.c(4, this.count_);
            }
            if ((this.bitField & 16) == 16) {
                size += com.google.a.a.d_2.b(5, this.thirdBytes_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * A count of 0 set through setCount is still present here, because only the bit decides.
         */
        public boolean hasCount() {
            return (this.bitField & 8) == 8;
        }

        public int getCount() {
            return this.count_;
        }

        public boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // The memo holds -1 until the first call, then 1, so every call returns true.
            if (isInitialized != -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public boolean hasThirdBytes() {
            return (this.bitField & 16) == 16;
        }

        public com.google.a.a.b_2 getThirdBytes() {
            return this.thirdBytes_;
        }

        public com.google.a.a.j.a_2 newBuilderForType() {
            return Builder.create();
        }

        public com.google.a.a.j.a_2 toBuilder() {
            // The returned builder starts with this message's present fields and can be changed
            // without affecting it.
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(com.google.a.a.d_2 output) throws IOException {
            // Called only to fill the cached size; its return value is not used.
            getSerializedSize();
            // Output order is always field 1 through 5, skipping any field whose bit is clear.
            if ((this.bitField & 1) == 1) {
                output.b(1, this.number_);
            }
            if ((this.bitField & 2) == 2) {
                output.a(2, this.firstBytes_);
            }
            if ((this.bitField & 4) == 4) {
                output.a(3, this.secondBytes_);
            }
            if ((this.bitField & 8) == 8) {
                output.a(4, this.count_);
            }
            if ((this.bitField & 16) == 16) {
                output.a(5, this.thirdBytes_);
            }
        }

        /**
         * Mutable accumulator for ExtendedPayloadMessage, keeping the same five-bit presence
         * layout as the message.
         */
        public static final class Builder extends com.google.a.a.g.a_2 implements ExtendedPayloadOrBuilder {
            private int bitField;
            private int count_;
            private com.google.a.a.b_2 firstBytes_ = com.google.a.a.b_2.a;
            private long number_;
            private com.google.a.a.b_2 secondBytes_ = com.google.a.a.b_2.a;
            private com.google.a.a.b_2 thirdBytes_ = com.google.a.a.b_2.a;

            private Builder() {
            }

            private Builder parseFields(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    // Beyond the tags BytesPayloadMessage accepts, 32 is field 4 with wire type 0
                    // (32 >> 3 = 4, 32 & 7 = 0) and 42 is field 5 with wire type 2 (42 >> 3 = 5,
                    // 42 & 7 = 2).
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.number_ = input.d();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.firstBytes_ = input.f();
                            break;
                        case 26:
                            this.bitField |= 4;
                            this.secondBytes_ = input.f();
                            break;
                        case 32:
                            this.bitField |= 8;
                            // The count is read by a different call than the long in field 1,
                            // matching its int type.
                            this.count_ = input.e();
                            break;
                        case 42:
                            this.bitField |= 16;
                            this.thirdBytes_ = input.f();
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField; a false result stops the
                            // loop and returns the builder with what was read.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Clears each value together with its bit: -9 is ~8 and -17 is ~16, so for example
             * bitField 31 & -9 gives 23, leaving every field but count_ present.
             */
            private Builder clearFields() {
                super.clear();
                this.number_ = 0;
                this.bitField &= -2;
                this.firstBytes_ = com.google.a.a.b_2.a;
                this.bitField &= -3;
                this.secondBytes_ = com.google.a.a.b_2.a;
                this.bitField &= -5;
                this.count_ = 0;
                this.bitField &= -9;
                this.thirdBytes_ = com.google.a.a.b_2.a;
                this.bitField &= -17;
                return this;
            }

            private Builder cloneBuilder() {
                // Copies this builder through a partial message, so the new builder gets only the
                // fields whose bits are set here.
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Marks count_ present even when value is 0, so writeTo will then emit it.
             */
            public Builder setCount(int value) {
                this.bitField |= 8;
                this.count_ = value;
                return this;
            }

            public Builder setNumber(long value) {
                this.bitField |= 1;
                this.number_ = value;
                return this;
            }

            public Builder mergeFrom(ExtendedPayloadMessage other) {
                // As in BytesPayloadMessage, only the shared default instance is skipped by
                // reference; for any other message each of the five fields whose bit is set
                // overwrites this builder's value.
                if (other == ExtendedPayloadMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasNumber()) {
                    setNumber(other.getNumber());
                }
                if (other.hasFirstBytes()) {
                    setFirstBytes(other.getFirstBytes());
                }
                if (other.hasSecondBytes()) {
                    setSecondBytes(other.getSecondBytes());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasThirdBytes()) {
                    setThirdBytes(other.getThirdBytes());
                }
                return this;
            }

            public Builder setFirstBytes(com.google.a.a.b_2 value) {
                // Null is refused before the presence bit changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.firstBytes_ = value;
                return this;
            }

            public ExtendedPayloadMessage buildMessage() {
                // Returns the partial message once its isInitialized check passes, otherwise
                // throws the exception returned by newUninitializedMessageException.
                ExtendedPayloadMessage result = buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Builder setSecondBytes(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 4;
                this.secondBytes_ = value;
                return this;
            }

            public ExtendedPayloadMessage buildPartialMessage() {
                // Copies all five values but only the bits set in the builder; for example, with
                // only setCount(3) and setThirdBytes called, toBitField is 8 | 16 = 24.
                ExtendedPayloadMessage result = new ExtendedPayloadMessage(this, (byte) 0);
                int fromBitField = this.bitField;
                int toBitField = 0;
                if ((fromBitField & 1) == 1) {
                    toBitField = 1 | 0;
                }
                result.number_ = this.number_;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                result.firstBytes_ = this.firstBytes_;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                result.secondBytes_ = this.secondBytes_;
                if ((fromBitField & 8) == 8) {
                    toBitField |= 8;
                }
                result.count_ = this.count_;
                if ((fromBitField & 16) == 16) {
                    toBitField |= 16;
                }
                result.thirdBytes_ = this.thirdBytes_;
                result.bitField = toBitField;
                return result;
            }

            public com.google.a.a.j build() {
                return buildMessage();
            }

            @Override
            public com.google.a.a.j buildPartial() {
                return buildPartialMessage();
            }

            public Builder setThirdBytes(com.google.a.a.b_2 value) {
                // Null is rejected before the bit is set, so a failed call leaves hasThirdBytes
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 16;
                this.thirdBytes_ = value;
                return this;
            }

            @Override
            public com.google.a.a.g.a_2 clear() {
                return clearFields();
            }

            @Override
            public com.google.a.a.j.a_2 clear_2() {
                return clearFields();
            }

            @Override
            public com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g getDefaultInstanceForType() {
                return ExtendedPayloadMessage.getDefaultInstance();
            }

            @Override
            public com.google.a.a.j getDefaultInstanceForType_2() {
                return ExtendedPayloadMessage.getDefaultInstance();
            }

            public boolean isInitialized() {
                return true;
            }

            @Override
            public com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                // Parsing merges into the builder's current fields rather than clearing them
                // first.
                return parseFields(input, extensionRegistry);
            }

            @Override
            public com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g other) {
                // The cast throws ClassCastException if other is a different message type.
                return mergeFrom((ExtendedPayloadMessage) other);
            }

            @Override
            public com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    /**
     * Message holding only a list of longs under field number 1. It has no presence bits: an empty
     * list stands for an absent field.
     */
    public static final class LongArrayMessage extends com.google.a.a.g implements LongArrayOrBuilder {
        private static final LongArrayMessage defaultInstance = new LongArrayMessage();
        /**
         * Either Collections.emptyList() or a list the builder wrapped with
         * Collections.unmodifiableList, so it cannot be changed through this message.
         */
        private List<Long> value_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // The default instance gets an immutable empty list, and builders start from one too,
            // so value_ is never null in any message built here.
            defaultInstance.value_ = Collections.emptyList();
        }

        private LongArrayMessage() {
        }

        private LongArrayMessage(Builder builder) {
            super(builder);
        }

        LongArrayMessage(Builder builder, byte unused) {
            this(builder);
        }

        public static Builder newBuilder(LongArrayMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static LongArrayMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each element adds its own size; with an empty list the loop adds nothing and the
            // total is 0.
            for (int i = 0; i < this.value_.size(); i++) {
                size += com.google.a.a.d_2.d(this.value_.get(i).longValue());
            }
            // one tag byte per element
            size = (0 + size) + (1 * this.value_.size());
            // With three elements whose per-element results sum to s, the stored size is s + 3,
            // one extra byte per element.
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public com.google.a.a.j.a_2 newBuilderForType() {
            return Builder.create();
        }

        public com.google.a.a.j.a_2 toBuilder() {
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(com.google.a.a.d_2 output) throws IOException {
            // Fills the cached size before writing; the result is not used.
            getSerializedSize();
            // Each element is written separately under field number 1 in list order, the unpacked
            // form the size computation counts one tag per element for.
            for (int i = 0; i < this.value_.size(); i++) {
                output.b(1, this.value_.get(i).longValue());
            }
        }

        /**
         * Builder whose bitField bit 1 means that value_ is a private ArrayList this builder may
         * change, not that a field is present. While the bit is clear, value_ may be shared with a
         * built message or another message's list and must be copied before any change.
         */
        public static final class Builder extends com.google.a.a.g.a_2 implements LongArrayOrBuilder {
            private int bitField;
            /**
             * Starts as the immutable empty list; the first add goes through ensureValueIsMutable,
             * which swaps in an ArrayList.
             */
            private List<Long> value_ = Collections.emptyList();

            private Builder() {
            }

            private Builder parseFields(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    // Tag 8 is field 1 with wire type 0, one value per tag; tag 10 is field 1 with
                    // wire type 2, a length-prefixed run. Both append to the same list, so values
                    // from mixed forms keep their stream order.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // Must come before add: value_ may be the empty or unmodifiable list,
                            // whose add throws UnsupportedOperationException.
                            ensureValueIsMutable();
                            this.value_.add(Long.valueOf(input.d()));
                            break;
                        case 10:
                            // packed encoding: read values until the pushed limit is reached
                            int length = input.c(input.h());
                            // Values are appended while l() is positive; the value saved from c is
                            // passed back through d once the run ends, before the next tag is
                            // read.
                            while (input.l() > 0) {
                                long value = input.d();
                                // Sits inside the loop but copies only on its first call, since it
                                // sets the ownership bit.
                                ensureValueIsMutable();
                                this.value_.add(Long.valueOf(value));
                            }
                            input.d(length);
                            break;
                        default:
                            // A false result from parseUnknownField returns the builder with the
                            // values appended so far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Resets to the immutable empty list and clears the ownership bit, so the next add
             * copies first instead of failing on Collections.emptyList().
             */
            private Builder clearFields() {
                super.clear();
                this.value_ = Collections.emptyList();
                this.bitField &= -2;
                return this;
            }

            /**
             * Building the partial message freezes this builder's list and clears its ownership
             * bit, so after cloning both builders share one unmodifiable list until either one
             * adds, which copies first.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Copy-on-write guard: the first change after building, clearing or adopting another
             * list copies value_ into a new ArrayList and sets bit 1; later changes reuse that
             * copy. For example, a builder whose list of 4 values was frozen by
             * buildPartialMessage copies those 4 values once on its next add.
             */
            private void ensureValueIsMutable() {
                if ((this.bitField & 1) != 1) {
                    this.value_ = new ArrayList<>(this.value_);
                    this.bitField |= 1;
                }
            }

            public Builder mergeFrom(LongArrayMessage other) {
                // Comparison is by reference, so only the shared default instance is skipped
                // outright.
                if (other == LongArrayMessage.getDefaultInstance()) {
                    return this;
                }
                // An empty list in other leaves this builder unchanged.
                if (!other.value_.isEmpty()) {
                    // A builder with no values adopts other's list without copying and clears the
                    // ownership bit, so its next add copies first and other is never changed;
                    // otherwise other's values are appended after this builder's own.
                    if (this.value_.isEmpty()) {
                        this.value_ = other.value_;
                        this.bitField &= -2;
                    } else {
                        ensureValueIsMutable();
                        this.value_.addAll(other.value_);
                    }
                }
                return this;
            }

            /**
             * Takes ownership first so addAll adds into a builder-owned ArrayList; this may copy
             * the list even when values is empty.
             */
            public Builder addAllValue(Iterable<? extends Long> values) {
                ensureValueIsMutable();
                com.google.a.a.g.a_2.addAll(values, this.value_);
                return this;
            }

            public LongArrayMessage buildMessage() {
                LongArrayMessage result = buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Wraps the owned list with Collections.unmodifiableList and clears the ownership bit,
             * so the message and this builder share one list object; the builder's next add copies
             * first, and the message never sees later changes.
             */
            public LongArrayMessage buildPartialMessage() {
                LongArrayMessage result = new LongArrayMessage(this, (byte) 0);
                if ((this.bitField & 1) == 1) {
                    this.value_ = Collections.unmodifiableList(this.value_);
                    this.bitField &= -2;
                }
                result.value_ = this.value_;
                return result;
            }

            public com.google.a.a.j build() {
                return buildMessage();
            }

            @Override
            public com.google.a.a.j buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public com.google.a.a.g.a_2 clear() {
                return clearFields();
            }

            @Override
            public com.google.a.a.j.a_2 clear_2() {
                return clearFields();
            }

            @Override
            public com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g getDefaultInstanceForType() {
                return LongArrayMessage.getDefaultInstance();
            }

            @Override
            public com.google.a.a.j getDefaultInstanceForType_2() {
                return LongArrayMessage.getDefaultInstance();
            }

            /**
             * Returns true without inspecting the list.
             */
            public boolean isInitialized() {
                return true;
            }

            @Override
            public com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g other) {
                // The cast throws ClassCastException if other is a different message type.
                return mergeFrom((LongArrayMessage) other);
            }

            @Override
            public com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    /**
     * Same structure as LongArrayMessage with the list named values_: a list of longs under field
     * number 1, where an empty list means the field is absent.
     */
    public static final class LongListMessage extends com.google.a.a.g implements LongListOrBuilder {
        private static final LongListMessage defaultInstance = new LongListMessage();
        /**
         * Holds either Collections.emptyList() or an unmodifiable wrapper produced by the builder,
         * never a list that the builder still changes.
         */
        private List<Long> values_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Ensures the shared default instance carries a non-null immutable empty list.
            defaultInstance.values_ = Collections.emptyList();
        }

        private LongListMessage() {
        }

        private LongListMessage(Builder builder) {
            super(builder);
        }

        LongListMessage(Builder builder, byte unused) {
            this(builder);
        }

        public static Builder newBuilder(LongListMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static LongListMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the list cannot change after construction, so the
            // stored value stays valid.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.values_.size(); i++) {
                size += com.google.a.a.d_2.d(this.values_.get(i).longValue());
            }
            // one tag byte per element
            size = (0 + size) + (1 * this.values_.size());
            // For example, two elements whose per-element results are 1 and 3 give 1 + 3 + 2 = 6,
            // the 2 counting one tag byte each.
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public com.google.a.a.j.a_2 newBuilderForType() {
            return Builder.create();
        }

        public com.google.a.a.j.a_2 toBuilder() {
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(com.google.a.a.d_2 output) throws IOException {
            // Ensures the size is cached before output; the returned value is ignored.
            getSerializedSize();
            // Elements are written one by one under field number 1, never as a packed run, even
            // when they were read in packed form.
            for (int i = 0; i < this.values_.size(); i++) {
                output.b(1, this.values_.get(i).longValue());
            }
        }

        /**
         * As in LongArrayMessage's builder, bit 1 of bitField tracks whether values_ is a private
         * ArrayList this builder may modify.
         */
        public static final class Builder extends com.google.a.a.g.a_2 implements LongListOrBuilder {
            private int bitField;
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            private Builder parseFields(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    // Accepts field 1 in both forms: tag 8 for a single value (wire type 0) and
                    // tag 10 for a length-prefixed run (wire type 2).
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // Copies values_ into an owned ArrayList before the first add, since
                            // it may be immutable here.
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.d()));
                            break;
                        case 10:
                            // packed encoding: read values until the pushed limit is reached
                            int length = input.c(input.h());
                            // Reads and appends values while l() stays positive; the saved length
                            // is then passed to d before parsing continues.
                            while (input.l() > 0) {
                                long value = input.d();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            input.d(length);
                            break;
                        default:
                            // parseUnknownField returning false ends parsing with the values
                            // gathered so far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Goes back to the immutable empty list and drops ownership, so the next change copies
             * first rather than adding to Collections.emptyList().
             */
            private Builder clearFields() {
                super.clear();
                this.values_ = Collections.emptyList();
                this.bitField &= -2;
                return this;
            }

            private Builder cloneBuilder() {
                // Building the partial message here also freezes this builder's list, so the
                // original and the copy share it until either changes it and copies.
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Copies only when bit 1 is clear, then sets it, so a run of adds costs a single copy.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField & 1) != 1) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField |= 1;
                }
            }

            public Builder mergeFrom(LongListMessage other) {
                // Only the shared default instance is skipped by this reference check.
                if (other == LongListMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.values_.isEmpty()) {
                    // An empty builder shares other's list and drops ownership instead of copying;
                    // a non-empty one takes ownership and appends other's values after its own.
                    if (this.values_.isEmpty()) {
                        this.values_ = other.values_;
                        this.bitField &= -2;
                    } else {
                        ensureValuesIsMutable();
                        this.values_.addAll(other.values_);
                    }
                }
                return this;
            }

            /**
             * May copy values_ into an owned list before the addAll call, even when values is
             * empty.
             */
            public Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                com.google.a.a.g.a_2.addAll(values, this.values_);
                return this;
            }

            public LongListMessage buildMessage() {
                LongListMessage result = buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Freezes the owned list with Collections.unmodifiableList and clears ownership, so
             * the builder can keep adding without changing the returned message.
             */
            public LongListMessage buildPartialMessage() {
                LongListMessage result = new LongListMessage(this, (byte) 0);
                if ((this.bitField & 1) == 1) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField &= -2;
                }
                result.values_ = this.values_;
                return result;
            }

            public com.google.a.a.j build() {
                return buildMessage();
            }

            @Override
            public com.google.a.a.j buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public com.google.a.a.g.a_2 clear() {
                return clearFields();
            }

            @Override
            public com.google.a.a.j.a_2 clear_2() {
                return clearFields();
            }

            @Override
            public com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g getDefaultInstanceForType() {
                return LongListMessage.getDefaultInstance();
            }

            @Override
            public com.google.a.a.j getDefaultInstanceForType_2() {
                return LongListMessage.getDefaultInstance();
            }

            /**
             * Returns true without inspecting any value.
             */
            public boolean isInitialized() {
                return true;
            }

            @Override
            public com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g other) {
                // The cast throws ClassCastException if other is a different message type.
                return mergeFrom((LongListMessage) other);
            }

            @Override
            public com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    /**
     * Message with a single optional long under field number 1, tracked by presence bit 1.
     */
    public static final class LongValueMessage extends com.google.a.a.g implements LongValueOrBuilder {
        private static final LongValueMessage defaultInstance = new LongValueMessage();
        private int bitField;
        private long value_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // The default instance holds 0 with its bit clear, so hasValue is false on it.
            defaultInstance.value_ = 0L;
        }

        private LongValueMessage() {
        }

        private LongValueMessage(Builder builder) {
            super(builder);
        }

        LongValueMessage(Builder builder, byte unused) {
            this(builder);
        }

        public static Builder newBuilder(LongValueMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static LongValueMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public boolean hasValue() {
            return (this.bitField & 1) == 1;
        }

        public long getValue() {
            return this.value_;
        }

        public com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; a message without the bit set has size 0.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + com.google.a.a.d_2.d(1, this.value_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public com.google.a.a.j.a_2 newBuilderForType() {
            return Builder.create();
        }

        public com.google.a.a.j.a_2 toBuilder() {
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(com.google.a.a.d_2 output) throws IOException {
            // Fills the cached size before output; the result is unused.
            getSerializedSize();
            // An unset value is left out entirely rather than written as 0.
            if ((this.bitField & 1) == 1) {
                output.b(1, this.value_);
            }
        }

        /**
         * Mutable accumulator for LongValueMessage using the same single presence bit.
         */
        public static final class Builder extends com.google.a.a.g.a_2 implements LongValueOrBuilder {
            private int bitField;
            private long value_;

            private Builder() {
            }

            private Builder parseFields(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    // Tag 8 is field 1 with wire type 0; a repeated occurrence overwrites the
                    // earlier value.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.value_ = input.d();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * -2 is ~1, so only the presence bit is cleared along with the value.
             */
            private Builder clearFields() {
                super.clear();
                this.value_ = 0;
                this.bitField &= -2;
                return this;
            }

            private Builder cloneBuilder() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Setting 0 still marks the value present, so it will be written.
             */
            public Builder setValue(long value) {
                this.bitField |= 1;
                this.value_ = value;
                return this;
            }

            public Builder mergeFrom(LongValueMessage other) {
                // Reference check against the shared default instance; any other message copies
                // its value only when hasValue is true.
                if (other == LongValueMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public LongValueMessage buildMessage() {
                LongValueMessage result = buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public LongValueMessage buildPartialMessage() {
                // Copies the value unconditionally and the bit only when set, so a builder never
                // given a value yields a message with hasValue false and getValue 0.
                LongValueMessage result = new LongValueMessage(this, (byte) 0);
                int fromBitField = this.bitField;
                int toBitField = 0;
                if ((fromBitField & 1) == 1) {
                    toBitField = 1 | 0;
                }
                result.value_ = this.value_;
                result.bitField = toBitField;
                return result;
            }

            public com.google.a.a.j build() {
                return buildMessage();
            }

            @Override
            public com.google.a.a.j buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public com.google.a.a.g.a_2 clear() {
                return clearFields();
            }

            @Override
            public com.google.a.a.j.a_2 clear_2() {
                return clearFields();
            }

            @Override
            public com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public com.google.a.a.g getDefaultInstanceForType() {
                return LongValueMessage.getDefaultInstance();
            }

            @Override
            public com.google.a.a.j getDefaultInstanceForType_2() {
                return LongValueMessage.getDefaultInstance();
            }

            public boolean isInitialized() {
                return true;
            }

            @Override
            public com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public com.google.a.a.g.a_2 mergeFrom(com.google.a.a.g other) {
                // The cast throws ClassCastException if other is a different message type.
                return mergeFrom((LongValueMessage) other);
            }

            @Override
            public com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry)
                    throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }
}
