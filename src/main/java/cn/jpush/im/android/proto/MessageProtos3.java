/*
 * Defines a set of message types, each a final class with a private nested builder, that hold long
 * and int fields, b_2 values, lists and nested messages. Each message stores its values plus an
 * int bitField0 whose bits record which fields were explicitly set. Its writeTo and
 * getSerializedSize handle scalar and nested fields only when their bit is on, write list elements
 * one entry each, and cache the size after the first call. Values reach a message only through its
 * builder, by setters, by mergeFromMessage from another instance, or by mergeFromInput, which
 * dispatches on tags until a zero tag or an unskippable unknown field; buildUnchecked then copies
 * values and presence bits into a new message. Each type also keeps a shared default instance with
 * no bits set, which merges skip by identity and which nested Labels fields start from, and Batch,
 * Envelope, Receipt and Ack descend into nested builders when parsing or merging.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Works only as a namespace: it declares no fields or methods of its own, only the nested message
 * classes, their builders and their empty OrBuilder interfaces.
 */
public final class MessageProtos3 {

    /**
     * Declares no methods; Timestamp and TimestampBuilder both implement it, so it serves only as
     * a type the two share.
     */
    public interface TimestampOrBuilder {

    }

    /**
     * Message with one long field, timestamp, as field 1, whose presence is kept in bit 1 of
     * bitField0 so an explicit 0 can be told apart from an unset value. It has no setters; its
     * fields are written only by the builder's buildUnchecked before the instance is returned.
     */
    public static final class Timestamp extends com.google.a.a.g implements TimestampOrBuilder {
        /**
         * Shared instance with no presence bits set, built once in the static block;
         * getDefaultInstance and getDefaultInstanceForType return it, and mergeFromMessage
         * compares against it by identity.
         */
        private static final Timestamp defaultInstance;
        static {
            // The private constructor leaves fields at their Java defaults, so initFields is run
            // to set the declared default explicitly; bitField0 stays 0, so hasTimestamp is false
            // on this instance.
            defaultInstance = new Timestamp();
            defaultInstance.initFields();
        }

        /**
         * Used only by the static block to create the default instance; no builder is passed to
         * the base class.
         */
        private Timestamp() {
        }

        /**
         * Called only from TimestampBuilder.buildUnchecked, which assigns timestamp and bitField0
         * on the result after this constructor returns; the builder itself goes to the base class
         * constructor.
         */
        private Timestamp(TimestampBuilder builder) {
            super(builder);
        }

        /**
         * Bit 1 is set when timestamp came from a setter, a merge or parsed input; hasTimestamp,
         * writeTo and getSerializedSize all test this bit.
         */
        private int bitField0;
        private long timestamp;

        /**
         * True only when bit 1 is set, so a timestamp explicitly set to 0 reports true while the
         * default instance reports false.
         */
        public final boolean hasTimestamp() {
            return ((bitField0 & 1) == 1);
        }

        /**
         * Returns the stored value even when hasTimestamp is false; in that case it is the 0 left
         * by initFields or by the builder's default.
         */
        public final long getTimestamp() {
            return timestamp;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets the declared default; only the static block calls it, on the shared default
         * instance.
         */
        private void initFields() {
            timestamp = 0L;
        }

        /**
         * Tri-state cache: -1 means not yet asked, 1 means initialized. Nothing is checked, so the
         * first call stores 1 and every call answers true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 only when bit 1 is set, so an unset timestamp produces no calls on output
         * at all and the default instance writes nothing.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            // Called for its side effect of filling memoizedSerializedSize before output starts;
            // the returned value is discarded.
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, timestamp);
            }
        }

        /**
         * Holds -1 until the size is first computed. The message cannot change after
         * buildUnchecked returns it, so the cached value never goes stale.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, timestamp);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization calls writeReplace to choose the object actually written; this
         * override only returns whatever the base class supplies.
         */
        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns the shared default, not a copy; callers comparing by identity against it get
         * true.
         */
        public static MessageProtos3.Timestamp getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each call returns a fresh builder with bit 1 clear and timestamp at 0.
         */
        public static MessageProtos3.Timestamp.TimestampBuilder newBuilder() {
            return new MessageProtos3.Timestamp.TimestampBuilder();
        }

        /**
         * Instance-side route to newBuilder, so code holding only a message can get an empty
         * builder of the same type.
         */
        public final MessageProtos3.Timestamp.TimestampBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields present in prototype; passing the default instance yields an
         * empty builder because mergeFromMessage returns early for it.
         */
        public static MessageProtos3.Timestamp.TimestampBuilder newBuilderFrom(MessageProtos3.Timestamp prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Returns a builder seeded from this message; changing that builder later does not alter
         * this instance, since timestamp is a primitive copied by value.
         */
        public final MessageProtos3.Timestamp.TimestampBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Mutable counterpart of Timestamp. It keeps its own bitField0 with the same bit layout as
         * the message, and buildUnchecked copies values and bits without resetting the builder, so
         * it stays usable after a build.
         */
        public static final class TimestampBuilder
                extends com.google.a.a.g.a_2
                implements TimestampOrBuilder {

            private TimestampBuilder() {}

            /**
             * Produces a second builder with the same value and bits by building a snapshot and
             * merging it into a fresh builder.
             */
            @Override
            public final MessageProtos3.Timestamp.TimestampBuilder clone() {
                return copyBuilder();
            }

            /**
             * Bit 1 records that timestamp was set on this builder; buildUnchecked carries it over
             * to the result as bit 1.
             */
            private int bitField0;

            private long timestamp ;

            /**
             * Goes through buildUnchecked instead of copying fields by hand, so clone shares the
             * merge logic; a timestamp whose bit is clear is not carried over, but it can only be
             * 0 in that state.
             */
            private MessageProtos3.Timestamp.TimestampBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Timestamp.TimestampBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Each pass takes one value from input.a() and dispatches on it. Tags follow the
                // protocol buffer wire format, field number times 8 plus wire type, so 8 is field
                // 1 with wire type 0, the number writeTo uses for timestamp.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        // Tag 0 ends the merge; whatever fields were read before it stay in the
                        // builder.
                        case 0:
                            return this;
                        // Marks field 1 present and overwrites any earlier value, so if the field
                        // appears twice in the input the last value wins.
                        case 8:
                            bitField0 |= 1;
                            timestamp = input.d();
                            break;
                        // Any other tag is handed to parseUnknownField with the registry; a false
                        // result stops the merge, a true one moves on to the next tag.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Generic merge from the base type; an argument that is not a Timestamp fails the cast
             * with ClassCastException.
             */
            @Override
            public final MessageProtos3.Timestamp.TimestampBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Timestamp) message);
            }

            /**
             * Copies only fields that are present in other and leaves absent ones untouched. For
             * example, a builder holding 7 merged with a message without timestamp keeps 7, while
             * a message holding 9 replaces it with 9 and sets bit 1.
             */
            public final MessageProtos3.Timestamp.TimestampBuilder mergeFromMessage(MessageProtos3.Timestamp other) {
                // The default instance has no bits set, so merging it could change nothing; the
                // identity check skips the field tests.
                if (other == MessageProtos3.Timestamp.getDefaultInstance()) return this;
                if (other.hasTimestamp()) {
                    bitField0 |= 1;
                    timestamp = other.getTimestamp();
                }
                return this;
            }

            /**
             * Runs the base class reset first, then restores timestamp to 0 and drops bit 1,
             * leaving the builder in the same state as one from newBuilder.
             */
            @Override
            public final MessageProtos3.Timestamp.TimestampBuilder clear() {
                super.clear();
                timestamp = 0L;
                bitField0 = (bitField0 & ~1);
                return this;
            }

            /**
             * Base-class entry point for clearing; it delegates so both paths reset exactly the
             * same state.
             */
            @Override
            public final MessageProtos3.Timestamp.TimestampBuilder clear_2() {
                return clear();
            }

            /**
             * Returns the same copy as clone, typed as the base builder class.
             */
            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            /**
             * Another typed route to clone; every copy request ends in copyBuilder.
             */
            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            /**
             * Parsing entry for the base interface; like mergeFrom_2, it funnels into
             * mergeFromInput so tag handling lives in one method.
             */
            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            /**
             * Returns the message's shared default instance, not a value built from this builder's
             * state.
             */
            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Timestamp.getDefaultInstance();
            }

            /**
             * No field is required, so the builder reports itself initialized whatever has been
             * set.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Builds with buildUnchecked and then asks the result isInitialized; a false answer
             * throws newUninitializedMessageException, otherwise the result is returned.
             */
            public final MessageProtos3.Timestamp build() {
                MessageProtos3.Timestamp result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message through the private constructor and copies the value and
             * presence bit into it; the builder keeps its own state, so later changes to it do not
             * reach the returned message.
             */
            public final MessageProtos3.Timestamp buildUnchecked() {
                MessageProtos3.Timestamp result = new MessageProtos3.Timestamp(this);
                // The result's bits are rebuilt bit by bit into to_bitField0 rather than assigned
                // wholesale; here builder bit 1 maps to message bit 1.
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                // Copied even when bit 1 is clear, so an unset field in the result holds the
                // builder's 0.
                result.timestamp = timestamp;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Timestamp.getDefaultInstance();
            }

            /**
             * Unchecked build under the base return type; it skips the isInitialized test that
             * build performs.
             */
            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; Counter and CounterBuilder both implement it.
     */
    public interface CounterOrBuilder {

    }

    /**
     * Message with a single long, count, as field 1, with the same shape as Timestamp: presence in
     * bit 1 of bitField0 and no setters of its own.
     */
    public static final class Counter extends com.google.a.a.g implements CounterOrBuilder {
        /**
         * Created once in the static block with no presence bits; mergeFromMessage short-circuits
         * when handed this exact object.
         */
        private static final Counter defaultInstance;
        static {
            defaultInstance = new Counter();
            // initFields runs after the private constructor so count holds its declared default 0
            // in the shared instance.
            defaultInstance.initFields();
        }

        private Counter() {
        }

        /**
         * Reached only through CounterBuilder.buildUnchecked, which assigns count and bitField0
         * after construction.
         */
        private Counter(CounterBuilder builder) {
            super(builder);
        }

        /**
         * Bit 1 set means count was supplied; hasCount, writeTo and getSerializedSize all test
         * that bit alone.
         */
        private int bitField0;
        private long count;

        /**
         * Separates an explicit count of 0 from no count: both read 0 from getCount, but only the
         * first returns true here.
         */
        public final boolean hasCount() {
            return ((bitField0 & 1) == 1);
        }

        /**
         * Returns 0 when hasCount is false, because neither initFields nor the builder leaves any
         * other value in that state.
         */
        public final long getCount() {
            return count;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            count = 0L;
        }

        /**
         * -1 until first asked; nothing is checked, so the first call caches 1 and every answer is
         * true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits field 1 from count only when bit 1 is on; a Counter built from an empty builder
         * writes nothing.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            // Fills the size cache before any field is written; the returned value is ignored.
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, count);
            }
        }

        /**
         * Holds -1 until computed; fields never change after build, so the cached value stays
         * correct.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com
                        .google.a.a.d_2.d(1, count);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Counter getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each call creates a new builder with count 0 and bit 1 clear.
         */
        public static MessageProtos3.Counter.CounterBuilder newBuilder() {
            return new MessageProtos3.Counter.CounterBuilder();
        }

        public final MessageProtos3.Counter.CounterBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from a fresh builder and copies count only if the prototype has it, so the
         * builder's bits match the prototype's.
         */
        public static MessageProtos3.Counter.CounterBuilder newBuilderFrom(MessageProtos3.Counter prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Gives a builder seeded with this message's present field, holding the same value and
         * bit.
         */
        public final MessageProtos3.Counter.CounterBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Mutable side of Counter; its bitField0 uses the same bit 1 for count, so buildUnchecked
         * copies it across unchanged.
         */
        public static final class CounterBuilder
                extends com.google.a.a.g.a_2
                implements CounterOrBuilder {

            private CounterBuilder() {}

            /**
             * A second builder with the same state, produced by building a snapshot and merging it
             * into a new builder.
             */
            @Override
            public final MessageProtos3.Counter.CounterBuilder clone() {
                return copyBuilder();
            }

            /**
             * Only bit 1 is used; it mirrors hasCount on the built message.
             */
            private int bitField0;

            private long count ;

            /**
             * Builds a snapshot of the current state and merges it into a new builder; the
             * snapshot itself is not kept.
             */
            private MessageProtos3.Counter.CounterBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Counter.CounterBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Loops until an explicit return: either tag 0 or parseUnknownField answering
                // false.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 with wire type 0 (1 times 8 plus 0); the field is
                        // marked present whatever value is read, 0 included.
                        case 8:
                            bitField0 |= 1;
                            count = input.d();
                            break;
                        // Tags this builder does not handle, such as 16, go to parseUnknownField
                        // with the registry; a false return ends the merge early.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Generic merge from any base-class message; a non-Counter argument fails the cast
             * with ClassCastException.
             */
            @Override
            public final MessageProtos3.Counter.CounterBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Counter) message);
            }

            /**
             * Overwrites count only when other has it, so merging a message without count keeps
             * the builder's value and bit.
             */
            public final MessageProtos3.Counter.CounterBuilder mergeFromMessage(MessageProtos3.Counter other) {
                if (other == MessageProtos3.Counter.getDefaultInstance()) return this;
                if (other.hasCount()) {
                    bitField0 |= 1;
                    count = other.getCount();
                }
                return this;
            }

            /**
             * Calls the base clear, then zeroes count and clears bit 1; a build right after gives
             * a Counter with hasCount false.
             */
            @Override
            public final MessageProtos3.Counter.CounterBuilder clear() {
                super.clear();
                count = 0L;
                bitField0 = (bitField0 & ~1);
                return this;
            }

            @Override
            public final MessageProtos3.Counter.CounterBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            /**
             * Parsing entry for the base interface; it and mergeFrom_2 both go to mergeFromInput.
             */
            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            /**
             * Always the Counter default instance, independent of this builder's contents.
             */
            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Counter.getDefaultInstance();
            }

            /**
             * Constant true: the builder has no required field to wait for.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Adds the isInitialized check that buildUnchecked and buildPartial skip, throwing
             * newUninitializedMessageException if it fails.
             */
            public final MessageProtos3.Counter build() {
                MessageProtos3.Counter result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies count and rebuilds bitField0 bit by bit; the builder is not reset, so it can
             * keep being changed and built again.
             */
            public final MessageProtos3.Counter buildUnchecked() {
                MessageProtos3.Counter result = new MessageProtos3.Counter(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                // Copied regardless of the bit, so an unset count is carried into the result as 0.
                result.count = count;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Counter.getDefaultInstance();
            }

            /**
             * Unchecked build returned under the base type.
             */
            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; it types both Pagination and its builder.
     */
    public interface PaginationOrBuilder {

    }

    /**
     * Message with two fields: pageNumber, an int, as field 1 in bit 1, and offset, a long, as
     * field 2 in bit 2 of bitField0.
     */
    public static final class Pagination extends com.google.a.a.g implements PaginationOrBuilder {
        /**
         * Default with both bits clear; used as the identity short-cut in mergeFromMessage.
         */
        private static final Pagination defaultInstance;
        static {
            defaultInstance = new Pagination();
            defaultInstance.initFields();
        }

        private Pagination() {
        }

        private Pagination(PaginationBuilder builder) {
            super(builder);
        }

        /**
         * Bit 1 marks pageNumber present and bit 2 marks offset present; the two are independent,
         * so bitField0 can be 0, 1, 2 or 3.
         */
        private int bitField0;
        private int pageNumber;

        /**
         * Masks bit 1 only; the offset bit does not affect it.
         */
        public final boolean hasPageNumber() {
            return ((bitField0 & 1) == 1);
        }

        public final int getPageNumber() {
            return pageNumber;
        }

        private long offset;

        /**
         * Tests bit 2; for bitField0 equal to 3 both hasPageNumber and hasOffset are true, for 2
         * only this one is.
         */
        public final boolean hasOffset() {
            return ((bitField0 & 2) == 2);
        }

        /**
         * Returns 0 when hasOffset is false, the value left by initFields or the builder.
         */
        public final long getOffset() {
            return offset;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Both defaults are set explicitly for the shared instance.
         */
        private void initFields() {
            pageNumber = 0;
            offset = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized constant true; no field is checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes pageNumber as field 1 and then offset as field 2, each only if its bit is set, so
         * output follows field-number order.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            // Computes and caches the size first; the number is not used by this method.
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.a(1, pageNumber);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, offset);
            }
        }

        /**
         * -1 until first computed, then reused by every later call, including the one made from
         * writeTo.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .c(1, pageNumber);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.d(2, offset);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Pagination getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Pagination.PaginationBuilder newBuilder() {
            return new MessageProtos3.Pagination.PaginationBuilder();
        }

        public final MessageProtos3.Pagination.PaginationBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * A builder holding only the prototype's present fields, with matching bits.
         */
        public static PaginationBuilder newBuilderFrom(MessageProtos3.Pagination prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Shortcut for newBuilderFrom with this message as prototype.
         */
        public final PaginationBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder keeping pageNumber and offset with the same bit layout, 1 and 2, as Pagination.
         */
        public static final class PaginationBuilder
                extends com.google.a.a.g.a_2
                implements PaginationOrBuilder {

            private PaginationBuilder() {}

            @Override
            public final MessageProtos3.Pagination.PaginationBuilder clone() {
                return copyBuilder();
            }

            /**
             * Bits 1 and 2 mirror pageNumber and offset presence and are copied one by one in
             * buildUnchecked.
             */
            private int bitField0;

            private int pageNumber ;

            private long offset ;

            /**
             * Round-trips through buildUnchecked so clone reuses mergeFromMessage instead of
             * copying fields by hand.
             */
            private MessageProtos3.Pagination.PaginationBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Pagination.PaginationBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Repeats until tag 0 or an unskippable unknown field; each known field overwrites
                // any earlier value for that field.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 times 8 plus wire type 0, read through input.e into the
                        // int pageNumber.
                        case 8:
                            bitField0 |= 1;
                            pageNumber = input.e();
                            break;
                        // Tag 16 is field 2 times 8 plus wire type 0, read into offset; the order
                        // in which 8 and 16 arrive does not matter.
                        case 16:
                            bitField0 |= 2;
                            offset = input.d();
                            break;
                        // Unknown tags are passed on with the registry; false from
                        // parseUnknownField stops the merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            @Override
            public final MessageProtos3.Pagination.PaginationBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Pagination) message);
            }

            /**
             * Field-wise merge: for other holding only offset 40, the builder keeps its pageNumber
             * and bit 1 as they were and takes offset 40 with bit 2.
             */
            public final MessageProtos3.Pagination.PaginationBuilder mergeFromMessage(MessageProtos3.Pagination other) {
                // Nothing can be present on the default instance, so it is skipped without testing
                // any bit.
                if (other == MessageProtos3.Pagination.getDefaultInstance()) return this;
                if (other.hasPageNumber()) {
                    bitField0 |= 1;
                    pageNumber = other.getPageNumber();
                }
                if (other.hasOffset()) {
                    bitField0 |= 2;
                    offset = other.getOffset();
                }
                return this;
            }

            /**
             * Restores both defaults and clears bits 1 and 2 after the base class reset.
             */
            @Override
            public final MessageProtos3.Pagination.PaginationBuilder clear() {
                super.clear();
                pageNumber = 0;
                bitField0 = (bitField0 & ~1);
                offset = 0L;
                bitField0 = (bitField0 & ~2);
                return this;
            }

            @Override
            public final MessageProtos3.Pagination.PaginationBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            /**
             * Returns the Pagination default, not a message built from this builder.
             */
            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Pagination.getDefaultInstance();
            }

            /**
             * No required fields, so always true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Unchecked build followed by the isInitialized test on the result.
             */
            public final MessageProtos3.Pagination build() {
                MessageProtos3.Pagination result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values as they are; the result's bitField0 is rebuilt from bits 1 and 2
             * of the builder, so builder bits 3 give message bits 3.
             */
            public final MessageProtos3.Pagination buildUnchecked() {
                MessageProtos3.Pagination result = new MessageProtos3.Pagination(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.pageNumber = pageNumber;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.offset = offset;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Pagination.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Cursor2 and Cursor2Builder.
     */
    public interface Cursor2OrBuilder {

    }

    /**
     * Message with an int position as field 1 in bit 1 and a long version as field 2 in bit 2,
     * laid out like Pagination.
     */
    public static final class Cursor2 extends com.google.a.a.g implements Cursor2OrBuilder {
        /**
         * No bits set; merging it into any builder is a no-op.
         */
        private static final Cursor2 defaultInstance;
        static {
            defaultInstance = new Cursor2();
            defaultInstance.initFields();
        }

        private Cursor2() {
        }

        /**
         * Used only by Cursor2Builder.buildUnchecked, which fills position, version and bitField0
         * afterwards.
         */
        private Cursor2(Cursor2Builder builder) {
            super(builder);
        }

        /**
         * Independent presence bits: 1 for position, 2 for version.
         */
        private int bitField0;
        private int position;

        /**
         * Reports whether position was supplied, so a stored 0 can be told from an absent field.
         */
        public final boolean hasPosition() {
            return ((bitField0 & 1) == 1);
        }

        public final int getPosition() {
            return position;
        }

        private long version;

        /**
         * Bit 2 only; a Cursor2 with just a version has bitField0 equal to 2 and hasPosition
         * false.
         */
        public final boolean hasVersion() {
            return ((bitField0 & 2) == 2);
        }

        public final long getVersion() {
            return version;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets both declared defaults on the shared default instance.
         */
        private void initFields() {
            position = 0;
            version = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Cached in memoizedIsInitialized; the first call stores 1 and all calls return true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes position then version, fields 1 and 2, skipping any whose bit is clear.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.a(1, position);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, version);
            }
        }

        /**
         * -1 marks an uncomputed size; the fields are fixed after build, so one computation is
         * enough.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .c(1, position);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.d(2, version);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Cursor2 getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Cursor2.Cursor2Builder newBuilder() {
            return new MessageProtos3.Cursor2.Cursor2Builder();
        }

        public final MessageProtos3.Cursor2.Cursor2Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's present fields into a new builder; the default prototype gives an
         * empty builder.
         */
        public static Cursor2Builder newBuilderFrom(MessageProtos3.Cursor2 prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Equivalent to newBuilderFrom(this).
         */
        public final Cursor2Builder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Cursor2 using bits 1 and 2 like the message, so buildUnchecked transfers
         * them unchanged.
         */
        public static final class Cursor2Builder
                extends com.google.a.a.g.a_2
                implements Cursor2OrBuilder {

            private Cursor2Builder() {}

            /**
             * Copy produced by snapshot and merge, preserving both values and bits.
             */
            @Override
            public final MessageProtos3.Cursor2.Cursor2Builder clone() {
                return copyBuilder();
            }

            /**
             * Presence bits for position and version while the builder is being filled.
             */
            private int bitField0;

            private int position ;

            private long version ;

            /**
             * Builds a snapshot and merges it into a fresh builder; used only by clone.
             */
            private MessageProtos3.Cursor2.Cursor2Builder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Cursor2.Cursor2Builder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatches on each tag until tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0, stored in position with bit 1.
                        case 8:
                            bitField0 |= 1;
                            position = input.e();
                            break;
                        // Tag 16 is field 2, wire type 0, stored in version with bit 2; a repeat
                        // overwrites the earlier value.
                        case 16:
                            bitField0 |= 2;
                            version = input.d();
                            break;
                        // Unrecognized tags go to parseUnknownField; when it returns false the
                        // builder is returned as filled so far.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Casts to Cursor2, so any other message type throws ClassCastException.
             */
            @Override
            public final MessageProtos3.Cursor2.Cursor2Builder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Cursor2) message);
            }

            /**
             * Takes each field from other only if other has it; absent fields leave the builder's
             * value and bit alone.
             */
            public final MessageProtos3.Cursor2.Cursor2Builder mergeFromMessage(MessageProtos3.Cursor2 other) {
                if (other == MessageProtos3.Cursor2.getDefaultInstance()) return this;
                if (other.hasPosition()) {
                    bitField0 |= 1;
                    position = other.getPosition();
                }
                if (other.hasVersion()) {
                    bitField0 |= 2;
                    version = other.getVersion();
                }
                return this;
            }

            /**
             * Base reset, then both fields back to 0 and bits 1 and 2 cleared.
             */
            @Override
            public final MessageProtos3.Cursor2.Cursor2Builder clear() {
                super.clear();
                position = 0;
                bitField0 = (bitField0 & ~1);
                version = 0L;
                bitField0 = (bitField0 & ~2);
                return this;
            }

            @Override
            public final MessageProtos3.Cursor2.Cursor2Builder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Cursor2.getDefaultInstance();
            }

            /**
             * Always true, as nothing is required.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Checked build: the result's isInitialized decides whether
             * newUninitializedMessageException is thrown.
             */
            public final MessageProtos3.Cursor2 build() {
                MessageProtos3.Cursor2 result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies position and version and translates bits 1 and 2 one to one; the builder is
             * left as it was.
             */
            public final MessageProtos3.Cursor2 buildUnchecked() {
                MessageProtos3.Cursor2 result = new MessageProtos3.Cursor2(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.position = position;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.version = version;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Cursor2.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; typed by Range and RangeBuilder.
     */
    public interface RangeOrBuilder {

    }

    /**
     * Message with two longs, start as field 1 in bit 1 and end as field 2 in bit 2.
     */
    public static final class Range extends com.google.a.a.g implements RangeOrBuilder {
        /**
         * Shared empty instance; both bits are clear, so hasStart and hasEnd are false on it.
         */
        private static final Range defaultInstance;
        static {
            defaultInstance = new Range();
            defaultInstance.initFields();
        }

        private Range() {
        }

        private Range(RangeBuilder builder) {
            super(builder);
        }

        /**
         * Presence bits: 1 for start, 2 for end; writeTo and getSerializedSize test them
         * separately.
         */
        private int bitField0;
        private long start;

        /**
         * True only when start was set, even if to 0.
         */
        public final boolean hasStart() {
            return ((bitField0 & 1) == 1);
        }

        public final long getStart() {
            return start;
        }

        private long end;

        /**
         * Bit 2 only; end can be present without start.
         */
        public final boolean hasEnd() {
            return ((bitField0 & 2) == 2);
        }

        public final long getEnd() {
            return end;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Both bounds start at 0 on the default instance.
         */
        private void initFields() {
            start = 0L;
            end = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; no field is checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes start as field 1 and end as field 2, each only when present.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, start);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, end);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com
                        .google.a.a.d_2.d(1, start);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.d(2, end);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Range getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Range.RangeBuilder newBuilder() {
            return new MessageProtos3.Range.RangeBuilder();
        }

        public final MessageProtos3.Range.RangeBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded from prototype; only present fields and their bits come across.
         */
        public static RangeBuilder newBuilderFrom(MessageProtos3.Range prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Same as newBuilderFrom with this message.
         */
        public final RangeBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Range using bits 1 and 2 like the message; it has a setter for start but
         * sets end only through merge and parse.
         */
        public static final class RangeBuilder
                extends com.google.a.a.g.a_2
                implements RangeOrBuilder {

            private RangeBuilder() {}

            /**
             * Copy via snapshot, so values and bits match this builder.
             */
            @Override
            public final MessageProtos3.Range.RangeBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builder presence bits for start and end.
             */
            private int bitField0;

            private long start ;

            /**
             * Sets start and bit 1 together; mergeFromMessage reuses it for start while end is
             * copied inline to the same effect.
             */
            public final MessageProtos3.Range.RangeBuilder setStart(long value) {
                bitField0 |= 1;
                start = value;
                return this;
            }

            private long end ;

            /**
             * Builds a snapshot of this builder and merges it into a new one.
             */
            private MessageProtos3.Range.RangeBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Range.RangeBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Reads tags until tag 0 or an unskippable unknown field.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0: start, with bit 1.
                        case 8:
                            bitField0 |= 1;
                            start = input.d();
                            break;
                        // Tag 16 is field 2, wire type 0: end, with bit 2.
                        case 16:
                            bitField0 |= 2;
                            end = input.d();
                            break;
                        // Unknown tags are delegated; a false return ends parsing early.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Casts to Range before merging; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Range.RangeBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Range) message);
            }

            /**
             * For other holding start 5 and no end, the builder takes start 5 with bit 1 and keeps
             * its own end and bit 2.
             */
            public final MessageProtos3.Range.RangeBuilder mergeFromMessage(MessageProtos3.Range other) {
                if (other == MessageProtos3.Range.getDefaultInstance()) return this;
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasEnd()) {
                    bitField0 |= 2;
                    end = other.getEnd();
                }
                return this;
            }

            /**
             * Zeroes both bounds and clears both bits after the base reset.
             */
            @Override
            public final MessageProtos3.Range.RangeBuilder clear() {
                super.clear();
                start = 0L;
                bitField0 = (bitField0 & ~1);
                end = 0L;
                bitField0 = (bitField0 & ~2);
                return this;
            }

            @Override
            public final MessageProtos3.Range.RangeBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Range.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Checked build on top of buildUnchecked.
             */
            public final MessageProtos3.Range build() {
                MessageProtos3.Range result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both bounds and maps bits 1 and 2 across one to one.
             */
            public final MessageProtos3.Range buildUnchecked() {
                MessageProtos3.Range result = new MessageProtos3.Range(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.start = start;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.end = end;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Range.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Window and its builder.
     */
    public interface WindowOrBuilder {

    }

    /**
     * Message with two longs, beginOffset as field 1 in bit 1 and endOffset as field 2 in bit 2.
     */
    public static final class Window extends com.google.a.a.g implements WindowOrBuilder {
        /**
         * Default with no bits set, returned by getDefaultInstance.
         */
        private static final Window defaultInstance;
        static {
            defaultInstance = new Window();
            defaultInstance.initFields();
        }

        private Window() {
        }

        private Window(WindowBuilder builder) {
            super(builder);
        }

        /**
         * Bits 1 and 2 record presence of beginOffset and endOffset respectively.
         */
        private int bitField0;
        private long beginOffset;

        /**
         * Distinguishes a beginOffset set to 0 from one never set.
         */
        public final boolean hasBeginOffset() {
            return ((bitField0 & 1) == 1);
        }

        public final long getBeginOffset() {
            return beginOffset;
        }

        private long endOffset;

        /**
         * Bit 2 only; independent of beginOffset.
         */
        public final boolean hasEndOffset() {
            return ((bitField0 & 2) == 2);
        }

        public final long getEndOffset() {
            return endOffset;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Both offsets start at 0 on the shared instance.
         */
        private void initFields() {
            beginOffset = 0L;
            endOffset = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; nothing to check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 and 2 in that order, skipping any whose bit is clear.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, beginOffset);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, endOffset);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, beginOffset);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.a.a.d_2
                        .d(2, endOffset);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Window getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Window.WindowBuilder newBuilder() {
            return new MessageProtos3.Window.WindowBuilder();
        }

        public final MessageProtos3.Window.WindowBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder holding the prototype's present offsets.
         */
        public static WindowBuilder newBuilderFrom(MessageProtos3.Window prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Delegates to newBuilderFrom with this.
         */
        public final WindowBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Window with bits 1 and 2; beginOffset has a setter, endOffset is filled by
         * merge or parse.
         */
        public static final class WindowBuilder
                extends com.google.a.a.g.a_2
                implements WindowOrBuilder {

            private WindowBuilder() {}

            /**
             * Copy through a built snapshot.
             */
            @Override
            public final MessageProtos3.Window.WindowBuilder clone() {
                return copyBuilder();
            }

            private int bitField0;

            private long beginOffset ;

            /**
             * Sets beginOffset and its bit; mergeFromMessage uses it for field 1.
             */
            public final MessageProtos3.Window.WindowBuilder setBeginOffset(long value) {
                bitField0 |= 1;
                beginOffset = value;
                return this;
            }

            private long endOffset ;

            /**
             * Snapshot and merge into a new builder; backs clone.
             */
            private MessageProtos3.Window.WindowBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Window.WindowBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or when parseUnknownField returns false.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0, for beginOffset.
                        case 8:
                            bitField0 |= 1;
                            beginOffset = input.d();
                            break;
                        // Tag 16 is field 2, wire type 0, for endOffset.
                        case 16:
                            bitField0 |= 2;
                            endOffset = input.d();
                            break;
                        // Unknown tags go to parseUnknownField with the registry.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * ClassCastException for any message that is not a Window.
             */
            @Override
            public final MessageProtos3.Window.WindowBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Window) message);
            }

            /**
             * Present fields in other overwrite; absent ones keep the builder's values, for
             * example merging a Window with only endOffset 12 keeps the existing beginOffset.
             */
            public final MessageProtos3.Window.WindowBuilder mergeFromMessage(MessageProtos3.Window other) {
                if (other == MessageProtos3.Window.getDefaultInstance()) return this;
                if (other.hasBeginOffset()) {
                    setBeginOffset(other.getBeginOffset());
                }
                if (other.hasEndOffset()) {
                    bitField0 |= 2;
                    endOffset = other.getEndOffset();
                }
                return this;
            }

            /**
             * Base reset, then both offsets zeroed and both bits cleared.
             */
            @Override
            public final MessageProtos3.Window.WindowBuilder clear() {
                super.clear();
                beginOffset = 0L;
                bitField0 = (bitField0 & ~1);
                endOffset = 0L;
                bitField0 = (bitField0 & ~2);
                return this;
            }

            @Override
            public final MessageProtos3.Window.WindowBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Window.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Runs buildUnchecked and then the isInitialized check.
             */
            public final MessageProtos3.Window build() {
                MessageProtos3.Window result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both offsets and rebuilds bits 1 and 2 for the result.
             */
            public final MessageProtos3.Window buildUnchecked() {
                MessageProtos3.Window result = new MessageProtos3.Window(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.beginOffset = beginOffset;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.endOffset = endOffset;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Window.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; typed by Span and SpanBuilder.
     */
    public interface SpanOrBuilder {

    }

    /**
     * Message with two longs, lowerBound as field 1 in bit 1 and upperBound as field 2 in bit 2.
     */
    public static final class Span extends com.google.a.a.g implements SpanOrBuilder {
        /**
         * Default with both bounds absent.
         */
        private static final Span defaultInstance;
        static {
            defaultInstance = new Span();
            defaultInstance.initFields();
        }

        private Span() {
        }

        private Span(SpanBuilder builder) {
            super(builder);
        }

        /**
         * Presence bits: 1 lowerBound, 2 upperBound.
         */
        private int bitField0;
        private long lowerBound;

        /**
         * Separates an explicit lowerBound of 0 from an absent one.
         */
        public final boolean hasLowerBound() {
            return ((bitField0 & 1) == 1);
        }

        public final long getLowerBound() {
            return lowerBound;
        }

        private long upperBound;

        /**
         * Bit 2 only; upperBound may be present alone.
         */
        public final boolean hasUpperBound() {
            return ((bitField0 & 2) == 2);
        }

        public final long getUpperBound() {
            return upperBound;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Declared defaults for the shared instance.
         */
        private void initFields() {
            lowerBound = 0L;
            upperBound = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; no checks.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes lowerBound as field 1 then upperBound as field 2, each only when present.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, lowerBound);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, upperBound);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com
                        .google.a.a.d_2.d(1, lowerBound);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.d(2, upperBound);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Span getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Span.SpanBuilder newBuilder() {
            return new MessageProtos3.Span.SpanBuilder();
        }

        public final MessageProtos3.Span.SpanBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * New builder carrying only the prototype's present bounds.
         */
        public static SpanBuilder newBuilderFrom(MessageProtos3.Span prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom applied to this message.
         */
        public final SpanBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Span with bits 1 and 2; lowerBound has a setter, upperBound is set by merge
         * and parse.
         */
        public static final class SpanBuilder
                extends com.google.a.a.g.a_2
                implements SpanOrBuilder {

            private SpanBuilder() {}

            /**
             * Copy through a snapshot built from the current state.
             */
            @Override
            public final MessageProtos3.Span.SpanBuilder clone() {
                return copyBuilder();
            }

            private int bitField0;

            private long lowerBound ;

            /**
             * Sets lowerBound with bit 1; used by mergeFromMessage for field 1.
             */
            public final MessageProtos3.Span.SpanBuilder setLowerBound(long value) {
                bitField0 |= 1;
                lowerBound = value;
                return this;
            }

            private long upperBound ;

            /**
             * Snapshot and merge; backs clone.
             */
            private MessageProtos3.Span.SpanBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Span.SpanBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop until tag 0 or an unskippable unknown field.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0: lowerBound.
                        case 8:
                            bitField0 |= 1;
                            lowerBound = input.d();
                            break;
                        // Tag 16 is field 2, wire type 0: upperBound.
                        case 16:
                            bitField0 |= 2;
                            upperBound = input.d();
                            break;
                        // Unknown tags are delegated; false ends the loop.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Casts to Span; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Span.SpanBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Span) message);
            }

            /**
             * Overwrites only the bounds present in other; absent bounds and their bits are kept.
             */
            public final MessageProtos3.Span.SpanBuilder mergeFromMessage(MessageProtos3.Span other) {
                if (other == MessageProtos3.Span.getDefaultInstance()) return this;
                if (other.hasLowerBound()) {
                    setLowerBound(other.getLowerBound());
                }
                if (other.hasUpperBound()) {
                    bitField0 |= 2;
                    upperBound = other.getUpperBound();
                }
                return this;
            }

            /**
             * Both bounds back to 0 and both bits cleared after the base reset.
             */
            @Override
            public final MessageProtos3.Span.SpanBuilder clear() {
                super.clear();
                lowerBound = 0L;
                bitField0 = (bitField0 & ~1);
                upperBound = 0L;
                bitField0 = (bitField0 & ~2);
                return this;
            }

            @Override
            public final MessageProtos3.Span.SpanBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Span.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Checked build on top of buildUnchecked.
             */
            public final MessageProtos3.Span build() {
                MessageProtos3.Span result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both bounds and maps bits 1 and 2 one to one.
             */
            public final MessageProtos3.Span buildUnchecked() {
                MessageProtos3.Span result = new MessageProtos3.Span(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.lowerBound = lowerBound;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.upperBound = upperBound;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Span.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Limit and LimitBuilder.
     */
    public interface LimitOrBuilder {

    }

    /**
     * Message with two longs, minValue as field 1 in bit 1 and maxValue as field 2 in bit 2.
     */
    public static final class Limit extends com.google.a.a.g implements LimitOrBuilder {
        /**
         * Default with no bits set.
         */
        private static final Limit defaultInstance;
        static {
            defaultInstance = new Limit();
            defaultInstance.initFields();
        }

        private Limit() {
        }

        private Limit(LimitBuilder builder) {
            super(builder);
        }

        /**
         * Bits 1 and 2 track minValue and maxValue presence.
         */
        private int bitField0;
        private long minValue;

        /**
         * True only when minValue was supplied, 0 included.
         */
        public final boolean hasMinValue() {
            return ((bitField0 & 1) == 1);
        }

        public final long getMinValue() {
            return minValue;
        }

        private long maxValue;

        /**
         * Bit 2 only; maxValue can be present without minValue.
         */
        public final boolean hasMaxValue() {
            return ((bitField0 & 2) == 2);
        }

        public final long getMaxValue() {
            return maxValue;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Both values start at 0 on the default instance.
         */
        private void initFields() {
            minValue = 0L;
            maxValue = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes minValue as field 1 then maxValue as field 2, each only when its bit is set.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, minValue);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, maxValue);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, minValue);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.a.a.d_2
                        .d(2, maxValue);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Limit getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Limit.LimitBuilder newBuilder() {
            return new MessageProtos3.Limit.LimitBuilder();
        }

        public final MessageProtos3.Limit.LimitBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder with only the prototype's present values.
         */
        public static LimitBuilder newBuilderFrom(MessageProtos3.Limit prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * Delegates to newBuilderFrom with this.
         */
        public final LimitBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Limit with bits 1 and 2; minValue has a setter, maxValue is filled by merge
         * and parse.
         */
        public static final class LimitBuilder
                extends com.google.a.a.g.a_2
                implements LimitOrBuilder {

            private LimitBuilder() {}

            /**
             * Copy through a snapshot.
             */
            @Override
            public final MessageProtos3.Limit.LimitBuilder clone() {
                return copyBuilder();
            }

            private int bitField0;

            private long minValue ;

            /**
             * Sets minValue and bit 1; mergeFromMessage calls it for field 1.
             */
            public final MessageProtos3.Limit.LimitBuilder setMinValue(long value) {
                bitField0 |= 1;
                minValue = value;
                return this;
            }

            private long maxValue ;

            /**
             * Snapshot and merge into a fresh builder.
             */
            private MessageProtos3.Limit.LimitBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Limit.LimitBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Tag dispatch until tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0: minValue.
                        case 8:
                            bitField0 |= 1;
                            minValue = input.d();
                            break;
                        // Tag 16 is field 2, wire type 0: maxValue.
                        case 16:
                            bitField0 |= 2;
                            maxValue = input.d();
                            break;
                        // Unknown tags go to parseUnknownField.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * ClassCastException for a non-Limit argument.
             */
            @Override
            public final MessageProtos3.Limit.LimitBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Limit) message);
            }

            /**
             * Present values in other overwrite; absent ones keep the builder's values and bits.
             */
            public final MessageProtos3.Limit.LimitBuilder mergeFromMessage(MessageProtos3.Limit other) {
                if (other == MessageProtos3.Limit.getDefaultInstance()) return this;
                if (other.hasMinValue()) {
                    setMinValue(other.getMinValue());
                }
                if (other.hasMaxValue()) {
                    bitField0 |= 2;
                    maxValue = other.getMaxValue();
                }
                return this;
            }

            /**
             * Base reset, then both values zeroed and bits 1 and 2 cleared.
             */
            @Override
            public final MessageProtos3.Limit.LimitBuilder clear() {
                super.clear();
                minValue = 0L;
                bitField0 = (bitField0 & ~1);
                maxValue = 0L;
                bitField0 = (bitField0 & ~2);
                return this;
            }

            @Override
            public final MessageProtos3.Limit.LimitBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Limit.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Limit build() {
                MessageProtos3.Limit result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values and maps bits 1 and 2 across unchanged.
             */
            public final MessageProtos3.Limit buildUnchecked() {
                MessageProtos3.Limit result = new MessageProtos3.Limit(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.minValue = minValue;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.maxValue = maxValue;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Limit.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; typed by Progress and its builder.
     */
    public interface ProgressOrBuilder {

    }

    /**
     * Message with three fields: the long totalBytes as field 1 in bit 1, and the ints
     * completedCount and failureCount as fields 2 and 3 in bits 2 and 4.
     */
    public static final class Progress extends com.google.a.a.g implements ProgressOrBuilder {
        /**
         * Default with all three bits clear.
         */
        private static final Progress defaultInstance;
        static {
            defaultInstance = new Progress();
            defaultInstance.initFields();
        }

        private Progress() {
        }

        private Progress(ProgressBuilder builder) {
            super(builder);
        }

        /**
         * Presence bits 1, 2 and 4; for example 5 means totalBytes and failureCount are present
         * and completedCount is not.
         */
        private int bitField0;
        private long totalBytes;

        /**
         * Bit 1 only.
         */
        public final boolean hasTotalBytes() {
            return ((bitField0 & 1) == 1);
        }

        public final long getTotalBytes() {
            return totalBytes;
        }

        private int completedCount;

        /**
         * Bit 2 only; an explicit completedCount of 0 still reports true.
         */
        public final boolean hasCompletedCount() {
            return ((bitField0 & 2) == 2);
        }

        public final int getCompletedCount() {
            return completedCount;
        }

        private int failureCount;

        /**
         * Bit 4 only, the third field's bit.
         */
        public final boolean hasFailureCount() {
            return ((bitField0 & 4) == 4);
        }

        public final int getFailureCount() {
            return failureCount;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * All three defaults set on the shared instance.
         */
        private void initFields() {
            totalBytes = 0L;
            completedCount = 0;
            failureCount = 0;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1, 2 and 3 in order, each only when its bit is set; the two ints go
         * through output.a and the long through output.b.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, totalBytes);
            }
            if (((bitField0 & 2) == 2)) {
                output.a(2, completedCount);
            }
            if (((bitField0 & 4) == 4)) {
                output.a(3, failureCount);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com
                        .google.a.a.d_2.d(1, totalBytes);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.a.a.d_2
                        .c(2, completedCount);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.a.a.d_2
                        .c(3, failureCount);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Progress getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Progress.ProgressBuilder newBuilder() {
            return new MessageProtos3.Progress.ProgressBuilder();
        }

        public final MessageProtos3.Progress.ProgressBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder carrying the prototype's present fields and bits.
         */
        public static ProgressBuilder newBuilderFrom(MessageProtos3.Progress prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom with this message.
         */
        public final ProgressBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Progress with the same bits 1, 2 and 4.
         */
        public static final class ProgressBuilder
                extends com.google.a.a.g.a_2
                implements ProgressOrBuilder {

            private ProgressBuilder() {}

            /**
             * Copy through a built snapshot.
             */
            @Override
            public final MessageProtos3.Progress.ProgressBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builder presence bits, transferred one to one by buildUnchecked.
             */
            private int bitField0;

            private long totalBytes ;

            private int completedCount ;

            private int failureCount ;

            /**
             * Snapshot and merge; backs clone.
             */
            private MessageProtos3.Progress.ProgressBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Progress.ProgressBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or an unskippable unknown field.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0: totalBytes.
                        case 8:
                            bitField0 |= 1;
                            totalBytes = input.d();
                            break;
                        // Tag 16 is field 2, wire type 0, read as an int into completedCount.
                        case 16:
                            bitField0 |= 2;
                            completedCount = input.e();
                            break;
                        // Tag 24 is field 3 times 8 plus wire type 0, read into failureCount with
                        // bit 4.
                        case 24:
                            bitField0 |= 4;
                            failureCount = input.e();
                            break;
                        // Unknown tags are delegated with the registry; false ends the merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Casts to Progress; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Progress.ProgressBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Progress) message);
            }

            /**
             * Takes each of the three fields only when other has it; absent fields keep the
             * builder's values.
             */
            public final MessageProtos3.Progress.ProgressBuilder mergeFromMessage(MessageProtos3.Progress other) {
                if (other == MessageProtos3.Progress.getDefaultInstance()) return this;
                if (other.hasTotalBytes()) {
                    bitField0 |= 1;
                    totalBytes = other.getTotalBytes();
                }
                if (other.hasCompletedCount()) {
                    bitField0 |= 2;
                    completedCount = other.getCompletedCount();
                }
                if (other.hasFailureCount()) {
                    bitField0 |= 4;
                    failureCount = other.getFailureCount();
                }
                return this;
            }

            /**
             * All three fields reset and bits 1, 2 and 4 cleared after the base reset.
             */
            @Override
            public final MessageProtos3.Progress.ProgressBuilder clear() {
                super.clear();
                totalBytes = 0L;
                bitField0 = (bitField0 & ~1);
                completedCount = 0;
                bitField0 = (bitField0 & ~2);
                failureCount = 0;
                bitField0 = (bitField0 & ~4);
                return this;
            }

            @Override
            public final MessageProtos3.Progress.ProgressBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Progress.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked plus the isInitialized test.
             */
            public final MessageProtos3.Progress build() {
                MessageProtos3.Progress result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three values and rebuilds bits 1, 2 and 4 for the result.
             */
            public final MessageProtos3.Progress buildUnchecked() {
                MessageProtos3.Progress result = new MessageProtos3.Progress(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.totalBytes = totalBytes;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.completedCount = completedCount;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.failureCount = failureCount;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Progress.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Notice and NoticeBuilder.
     */
    public interface NoticeOrBuilder {

    }

    /**
     * Message with five fields: longs noticeCode, issuedAt and expiresAt as fields 1, 3 and 4, the
     * int severity as field 2, and a b_2 payload as field 5, in bits 1, 2, 4, 8 and 16.
     */
    public static final class Notice extends com.google.a.a.g implements NoticeOrBuilder {
        /**
         * Default with all five bits clear and payload at the shared b_2.a value.
         */
        private static final Notice defaultInstance;
        static {
            defaultInstance = new Notice();
            defaultInstance.initFields();
        }

        private Notice() {
        }

        private Notice(NoticeBuilder builder) {
            super(builder);
        }

        /**
         * Bits 1, 2, 4, 8 and 16 record presence of fields 1 to 5 in order.
         */
        private int bitField0;
        private long noticeCode;

        /**
         * Bit 1 only.
         */
        public final boolean hasNoticeCode() {
            return ((bitField0 & 1) == 1);
        }

        public final long getNoticeCode() {
            return noticeCode;
        }

        private int severity;

        /**
         * Bit 2 only; severity 0 with the bit set still counts as present.
         */
        public final boolean hasSeverity() {
            return ((bitField0 & 2) == 2);
        }

        public final int getSeverity() {
            return severity;
        }

        private long issuedAt;

        /**
         * Bit 4 only.
         */
        public final boolean hasIssuedAt() {
            return ((bitField0 & 4) == 4);
        }

        public final long getIssuedAt() {
            return issuedAt;
        }

        private long expiresAt;

        /**
         * Bit 8 only.
         */
        public final boolean hasExpiresAt() {
            return ((bitField0 & 8) == 8);
        }

        public final long getExpiresAt() {
            return expiresAt;
        }

        /**
         * Field 5, tracked by bit 16; the default instance and a fresh builder hold the shared
         * b_2.a value here rather than null.
         */
        private com
                .google.a.a.b_2 payload;

        /**
         * Bit 16 only; getPayload returns b_2.a when this is false.
         */
        public final boolean hasPayload() {
            return ((bitField0 & 16) == 16);
        }

        public final com
                .google.a.a.b_2 getPayload() {
            return payload;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets the four numbers to 0 and payload to b_2.a on the shared instance.
         */
        private void initFields() {
            noticeCode = 0L;
            severity = 0;
            issuedAt = 0L;
            expiresAt = 0L;
            payload = com
                    .google.a.a.b_2.a;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; none of the five fields is checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 5 in number order, each only when its bit is set; payload, field 5,
         * goes through output.a like the other b_2 fields in this file.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, noticeCode);
            }
            if (((bitField0 & 2) == 2)) {
                output.a(2, severity);
            }
            if (((bitField0 & 4) == 4)) {
                output.b(3, issuedAt);
            }
            if (((bitField0 & 8) == 8)) {
                output.b(4, expiresAt);
            }
            if (((bitField0 & 16) == 16)) {
                output.a(5, payload);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, noticeCode);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.a.a.d_2
                        .c(2, severity);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.a.a.d_2
                        .d(3, issuedAt);
            }
            if (((bitField0 & 8) == 8)) {
                size += com.google.a.a.d_2
                        .d(4, expiresAt);
            }
            if (((bitField0 & 16) == 16)) {
                size += com
                        .google.a.a.d_2.b(5, payload);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Notice getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Notice.NoticeBuilder newBuilder() {
            return new MessageProtos3.Notice.NoticeBuilder();
        }

        public final MessageProtos3.Notice.NoticeBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder holding only the prototype's present fields.
         */
        public static NoticeBuilder newBuilderFrom(MessageProtos3.Notice prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom applied to this message.
         */
        public final NoticeBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Notice with the same five bits; payload starts at b_2.a so a fresh builder
         * and a cleared one agree.
         */
        public static final class NoticeBuilder
                extends com.google.a.a.g.a_2
                implements NoticeOrBuilder {

            private NoticeBuilder() {}

            /**
             * Copy through a built snapshot, keeping all five values and bits.
             */
            @Override
            public final MessageProtos3.Notice.NoticeBuilder clone() {
                return copyBuilder();
            }

            /**
             * Presence bits 1 to 16 for fields 1 to 5 while building.
             */
            private int bitField0;

            private long noticeCode ;

            private int severity ;

            private long issuedAt ;

            private long expiresAt ;

            /**
             * Default payload; buildUnchecked copies it even when bit 16 is clear.
             */
            private com
                    .google.a.a.b_2 payload = com
                    .google.a.a.b_2.a;

            /**
             * Snapshot and merge into a new builder.
             */
            private MessageProtos3.Notice.NoticeBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Notice.NoticeBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or an unskippable unknown field.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1, wire type 0: noticeCode.
                        case 8:
                            bitField0 |= 1;
                            noticeCode = input.d();
                            break;
                        // Tag 16 is field 2, read through input.e into the int severity.
                        case 16:
                            bitField0 |= 2;
                            severity = input.e();
                            break;
                        // Tags 24 and 32 are fields 3 and 4, wire type 0, for issuedAt and
                        // expiresAt.
                        case 24:
                            bitField0 |= 4;
                            issuedAt = input.d();
                            break;
                        case 32:
                            bitField0 |= 8;
                            expiresAt = input.d();
                            break;
                        // Tag 42 is field 5 times 8 plus wire type 2, the length-delimited type,
                        // read through input.f into payload with bit 16.
                        case 42:
                            bitField0 |= 16;
                            payload = input.f();
                            break;
                        // Unknown tags go to parseUnknownField; false ends the merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Casts to Notice; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Notice.NoticeBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Notice) message);
            }

            /**
             * Copies each present field of other in number order; absent fields keep the builder's
             * values and bits.
             */
            public final MessageProtos3.Notice.NoticeBuilder mergeFromMessage(MessageProtos3.Notice other) {
                if (other == MessageProtos3.Notice.getDefaultInstance()) return this;
                if (other.hasNoticeCode()) {
                    bitField0 |= 1;
                    noticeCode = other.getNoticeCode();
                }
                if (other.hasSeverity()) {
                    bitField0 |= 2;
                    severity = other.getSeverity();
                }
                if (other.hasIssuedAt()) {
                    bitField0 |= 4;
                    issuedAt = other.getIssuedAt();
                }
                if (other.hasExpiresAt()) {
                    bitField0 |= 8;
                    expiresAt = other.getExpiresAt();
                }
                // A present but null payload throws NullPointerException before bit 16 is set;
                // fields 1 to 4 from other have already been applied by then.
                if (other.hasPayload()) {
                    com.google.a.a.b_2 value = other.getPayload();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 16;
                    payload = value;
                }
                return this;
            }

            /**
             * Resets all five fields, payload back to b_2.a, and clears bits 1 through 16 after
             * the base reset.
             */
            @Override
            public final MessageProtos3.Notice.NoticeBuilder clear() {
                super.clear();
                noticeCode = 0L;
                bitField0 = (bitField0 & ~1);
                severity = 0;
                bitField0 = (bitField0 & ~2);
                issuedAt = 0L;
                bitField0 = (bitField0 & ~4);
                expiresAt = 0L;
                bitField0 = (bitField0 & ~8);
                payload = com
                        .google.a.a.b_2.a;
                bitField0 = (bitField0 & ~16);
                return this;
            }

            @Override
            public final MessageProtos3.Notice.NoticeBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Notice.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Notice build() {
                MessageProtos3.Notice result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all five values, payload by reference, and maps bits 1 to 16 one to one.
             */
            public final MessageProtos3.Notice buildUnchecked() {
                MessageProtos3.Notice result = new MessageProtos3.Notice(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.noticeCode = noticeCode;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.severity = severity;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.issuedAt = issuedAt;
                if (((from_bitField0 & 8) == 8)) {
                    to_bitField0 = (to_bitField0 | 8);
                }
                result.expiresAt = expiresAt;
                if (((from_bitField0 & 16) == 16)) {
                    to_bitField0 = (to_bitField0 | 16);
                }
                result.payload = payload;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Notice.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Batch and BatchBuilder.
     */
    public interface BatchOrBuilder {

    }

    /**
     * Message holding only a list of Envelope items as repeated field 1; it has no bitField0
     * because the list carries no presence bit.
     */
    public static final class Batch extends com.google.a.a.g implements BatchOrBuilder {
        /**
         * Default instance whose list is the shared empty list.
         */
        private static final Batch defaultInstance;
        static {
            defaultInstance = new Batch();
            defaultInstance.initFields();
        }

        private Batch() {
        }

        /**
         * Called only from BatchBuilder.buildUnchecked, which sets items on the result afterwards.
         */
        private Batch(BatchBuilder builder) {
            super(builder);
        }

        // repeated Envelope items = 1;
        private List<MessageProtos3.Envelope> items;

        /**
         * Returns the list object itself. After a build it is the shared empty list, a read-only
         * wrapper, or a list adopted from another message, so calling add on it throws
         * UnsupportedOperationException.
         */
        public final List<MessageProtos3.Envelope> getItemsList() {
            return items;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Uses the shared immutable empty list, so getItemsList on the default instance returns an
         * empty list, not null.
         */
        private void initFields() {
            items = Collections.emptyList();
        }

        /**
         * Boolean cache instead of the byte tri-state used by the other types; either way the
         * answer is always true.
         */
        private boolean memoizedIsInitialized = false;
        public final boolean isInitialized() {
            if (memoizedIsInitialized) return true;
            memoizedIsInitialized = true;
            return true;
        }

        /**
         * Writes each item as its own field-1 entry in list order; an empty list writes nothing.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            // Fills the size cache for this message before the items are written.
            getSerializedSize();
            for (int i = 0; i < items.size(); i++) {
                output.a(1,
                        items.get(i));
            }
        }

        /**
         * -1 marks the size as not yet computed.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < items.size(); i++) {
                size += com.google.a.a.d_2
                        .b(1, items.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Batch getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Batch.BatchBuilder newBuilder() {
            return new MessageProtos3.Batch.BatchBuilder();
        }

        public final MessageProtos3.Batch.BatchBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder whose items come from the prototype; with a non-empty prototype the builder
         * adopts the prototype's list until its first add.
         */
        public static MessageProtos3.Batch.BatchBuilder newBuilderFrom(MessageProtos3.Batch prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom with this message; the list is shared, not copied, until the builder
         * changes it.
         */
        public final MessageProtos3.Batch.BatchBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder whose bit 1 means items is a private ArrayList it may change; when the bit is
         * clear, items may be the shared empty list or a list owned by a built or merged message.
         */
        public static final class BatchBuilder
                extends com.google.a.a.g.a_2
                implements BatchOrBuilder {

            private BatchBuilder() {}

            /**
             * Copy through a built snapshot; see copyBuilder for how the list ends up shared.
             */
            @Override
            public final MessageProtos3.Batch.BatchBuilder clone() {
                return copyBuilder();
            }

            /**
             * Only bit 1 is used, and it tracks list ownership, not field presence.
             */
            private int bitField0;

            // repeated Envelope items = 1;
            private List<MessageProtos3.Envelope> items =
                    Collections.emptyList();

            /**
             * Rejects null with NullPointerException before touching the list, then makes the list
             * private if needed and appends.
             */
            public final MessageProtos3.Batch.BatchBuilder addItems(MessageProtos3.Envelope value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ensureItemsIsMutable();
                items.add(value);
                return this;
            }

            /**
             * Copy-on-write step: when bit 1 is clear, items is copied into a new ArrayList and
             * the bit set, so a list shared with a built Batch or another message is never changed
             * in place. For example, after a build with two items, the next addItems copies both
             * into a fresh list and appends the third there.
             */
            private void ensureItemsIsMutable() {
                if (
                        !((bitField0 & 1) == 1)) {
                    items = new ArrayList<MessageProtos3.Envelope>(
                            items);
                    bitField0 |= 1;
                }
            }

            /**
             * For this builder buildUnchecked also wraps items and clears bit 1, so after cloning
             * the original and the copy share one read-only list; the next add on either side
             * copies it first.
             */
            private MessageProtos3.Batch.BatchBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Batch.BatchBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Only field 1 is handled; anything else goes to parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Although written before case 10, default is taken only when no case
                        // label matches, so tag 10 never reaches it.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // Tag 10 is field 1 times 8 plus wire type 2. Each occurrence gets a fresh
                        // EnvelopeBuilder, passed to input.a with the registry, so repeated
                        // entries accumulate as separate items rather than merging.
                        case 10:
                            MessageProtos3.Envelope.EnvelopeBuilder subBuilder =
                                    MessageProtos3.Envelope.newBuilder();
                            input.a(subBuilder, extensionRegistry);
                            // buildUnchecked skips the isInitialized check for the nested item,
                            // and addItems takes care of copying the list before the first append.
                            addItems(subBuilder.buildUnchecked());
                            break;
                    }
                }
            }

            /**
             * Casts to Batch; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Batch.BatchBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Batch) message);
            }

            /**
             * Appends other's items after the builder's own. If the builder list is empty it
             * adopts other's list object and clears bit 1, deferring any copy until the next add;
             * otherwise it makes its own list private and adds all.
             */
            public final MessageProtos3.Batch.BatchBuilder mergeFromMessage(MessageProtos3.Batch other) {
                if (other == MessageProtos3.Batch.getDefaultInstance()) return this;
                // An empty list in other changes nothing and triggers no copy.
                if (!other.items.isEmpty()) {
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0 = (bitField0 & ~1);
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                return this;
            }

            /**
             * Points items at the shared empty list instead of emptying the old one, which may
             * still be referenced by built messages.
             */
            @Override
            public final MessageProtos3.Batch.BatchBuilder clear() {
                super.clear();
                items = Collections.emptyList();
                bitField0 = (bitField0 & ~1);
                return this;
            }

            @Override
            public final MessageProtos3.Batch.BatchBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Batch.getDefaultInstance();
            }

            /**
             * Constant true; nested Envelope items are not checked.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Batch build() {
                MessageProtos3.Batch result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * When bit 1 is set, the builder's ArrayList is wrapped read-only and the bit cleared,
             * so the message and builder share one list and the builder's next add copies it; when
             * clear, the current list is passed on as it is.
             */
            public final MessageProtos3.Batch buildUnchecked() {
                MessageProtos3.Batch result = new MessageProtos3.Batch(this);
                int from_bitField0 = bitField0;
                if (
                        ((from_bitField0 & 1) == 1)) {
                    items = Collections.unmodifiableList(
                            items);
                    bitField0 = (bitField0 & ~1);
                }
                // No presence bits to transfer, because the message has no bitField0.
                result.items = items;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Batch.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Envelope and EnvelopeBuilder.
     */
    public interface EnvelopeOrBuilder {

    }

    /**
     * Message with eight fields numbered 1 to 8, each with its own presence bit from 1 to 128 in
     * bitField0; field 5 is a nested Labels message and Batch holds a list of these.
     */
    public static final class Envelope extends com.google.a.a.g implements EnvelopeOrBuilder {
        /**
         * Default with all eight bits clear and labels at the Labels default.
         */
        private static final Envelope defaultInstance;
        static {
            defaultInstance = new Envelope();
            defaultInstance.initFields();
        }

        private Envelope() {
        }

        /**
         * Called only from EnvelopeBuilder.buildUnchecked, which assigns all eight fields and
         * bitField0 afterwards.
         */
        private Envelope(EnvelopeBuilder builder) {
            super(builder);
        }

        /**
         * Bit n times 2 marks field n plus 1: 1 createdAt, 2 updatedAt, 4 expiresAt, 8 flags, 16
         * labels, 32 priority, 64 category, 128 sequence.
         */
        private int bitField0;
        private long createdAt;

        /**
         * Bit 1 only.
         */
        public final boolean hasCreatedAt() {
            return ((bitField0 & 1) == 1);
        }

        public final long getCreatedAt() {
            return createdAt;
        }

        private long updatedAt;

        /**
         * Bit 2 only.
         */
        public final boolean hasUpdatedAt() {
            return ((bitField0 & 2) == 2);
        }

        public final long getUpdatedAt() {
            return updatedAt;
        }

        private long expiresAt;

        /**
         * Bit 4 only.
         */
        public final boolean hasExpiresAt() {
            return ((bitField0 & 4) == 4);
        }

        public final long getExpiresAt() {
            return expiresAt;
        }

        private int flags;

        /**
         * Bit 8 only; flags 0 with the bit set still counts as present.
         */
        public final boolean hasFlags() {
            return ((bitField0 & 8) == 8);
        }

        public final int getFlags() {
            return flags;
        }

        /**
         * Field 5; it starts at the Labels default instance, not null, both here and in a fresh
         * builder.
         */
        private Labels labels;

        /**
         * Bit 16 only; getLabels returns the Labels default when this is false and nothing else
         * was assigned.
         */
        public final boolean hasLabels() {
            return ((bitField0 & 16) == 16);
        }

        public final Labels getLabels() {
            return labels;
        }

        private int priority;

        /**
         * Bit 32 only.
         */
        public final boolean hasPriority() {
            return ((bitField0 & 32) == 32);
        }

        public final int getPriority() {
            return priority;
        }

        private int category;

        /**
         * Bit 64 only.
         */
        public final boolean hasCategory() {
            return ((bitField0 & 64) == 64);
        }

        public final int getCategory() {
            return category;
        }

        private long sequence;

        /**
         * Bit 128, the highest bit this message uses.
         */
        public final boolean hasSequence() {
            return ((bitField0 & 128) == 128);
        }

        public final long getSequence() {
            return sequence;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets all eight defaults on the shared instance, labels included.
         */
        private void initFields() {
            createdAt = 0L;
            updatedAt = 0L;
            expiresAt = 0L;
            flags = 0;
            // Nested default rather than null, so getLabels on an Envelope without labels still
            // returns a usable Labels.
            labels = Labels.getDefaultInstance();
            priority = 0;
            category = 0;
            sequence = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; labels is not checked either.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 8 in number order, each gated by its bit from 1 up to 128; priority,
         * category and sequence use different output overloads from the first three longs.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, createdAt);
            }
            if (((bitField0 & 2) == 2)) {
                output.b(2, updatedAt);
            }
            if (((bitField0 & 4) == 4)) {
                output.b(3, expiresAt);
            }
            if (((bitField0 & 8) == 8)) {
                output.a(4, flags);
            }
            if (((bitField0 & 16) == 16)) {
                output.a(5, labels);
            }
            if (((bitField0 & 32) == 32)) {
                output.b(6, priority);
            }
            if (((bitField0 & 64) == 64)) {
                output.a(7, category);
            }
            if (((bitField0 & 128) == 128)) {
                output.a(8, sequence);
            }
        }

        /**
         * -1 until the first size computation.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, createdAt);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.a.a.d_2
                        .d(2, updatedAt);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.a.a.d_2
                        .d(3, expiresAt);
            }
            if (((bitField0 & 8) == 8)) {
                size += com.google.a.a.d_2
                        .c(4, flags);
            }
            if (((bitField0 & 16) == 16)) {
                size += com
                        .google.a.a.d_2.b(5, labels);
            }
            if (((bitField0 & 32) == 32)) {
                size += com.google.a.a.d_2
                        .d(6, priority);
            }
            if (((bitField0 & 64) == 64)) {
                size += com.google.a.a.d_2
                        .c(7, category);
            }
            if (((bitField0 & 128) == 128)) {
                size += com.google.a.a.d_2
                        .c(8, sequence);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Envelope getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Envelope.EnvelopeBuilder newBuilder() {
            return new MessageProtos3.Envelope.EnvelopeBuilder();
        }

        public final MessageProtos3.Envelope.EnvelopeBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Envelope has no newBuilderFrom, so toBuilder merges this message into a fresh builder
         * directly, with the same effect as on the other types.
         */
        public final EnvelopeBuilder toBuilder() {
            return newBuilder().mergeFromMessage(this);
        }

        /**
         * Builder for Envelope with the same eight bits; the first four fields have setters, the
         * rest are filled by merge and parse.
         */
        public static final class EnvelopeBuilder
                extends com.google.a.a.g.a_2
                implements EnvelopeOrBuilder {

            private EnvelopeBuilder() {}

            /**
             * Copy through a built snapshot; labels is shared by reference.
             */
            @Override
            public final MessageProtos3.Envelope.EnvelopeBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builder presence bits 1 to 128, copied one to one by buildUnchecked.
             */
            private int bitField0;

            private long createdAt ;

            /**
             * Sets createdAt with bit 1; mergeFromMessage uses this setter and the three after it
             * for fields 1 to 4.
             */
            public final MessageProtos3.Envelope.EnvelopeBuilder setCreatedAt(long value) {
                bitField0 |= 1;
                createdAt = value;
                return this;
            }

            private long updatedAt ;

            /**
             * Sets updatedAt with bit 2.
             */
            public final MessageProtos3.Envelope.EnvelopeBuilder setUpdatedAt(long value) {
                bitField0 |= 2;
                updatedAt = value;
                return this;
            }

            private long expiresAt ;

            /**
             * Sets expiresAt with bit 4.
             */
            public final MessageProtos3.Envelope.EnvelopeBuilder setExpiresAt(long value) {
                bitField0 |= 4;
                expiresAt = value;
                return this;
            }

            private int flags ;

            /**
             * Sets the int flags with bit 8.
             */
            public final MessageProtos3.Envelope.EnvelopeBuilder setFlags(int value) {
                bitField0 |= 8;
                flags = value;
                return this;
            }

            /**
             * Starts at the Labels default so a merge or parse can tell, by bit 16 and by
             * identity, whether there is anything to combine with.
             */
            private Labels labels = Labels.getDefaultInstance();

            private int priority ;

            private int category ;

            private long sequence ;

            /**
             * Snapshot and merge into a fresh builder; backs clone.
             */
            private MessageProtos3.Envelope.EnvelopeBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Envelope.EnvelopeBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Written first, but Java still matches every case label before falling to
                        // default, so tags 8 to 64 never reach parseUnknownField.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, each read into
                        // a long.
                        case 8:
                            bitField0 |= 1;
                            createdAt = input.d();
                            break;
                        case 16:
                            bitField0 |= 2;
                            updatedAt = input.d();
                            break;
                        case 24:
                            bitField0 |= 4;
                            expiresAt = input.d();
                            break;
                        // Tag 32 is field 4, read into the int flags with bit 8.
                        case 32:
                            bitField0 |= 8;
                            flags = input.e();
                            break;
                        // Tag 42 is field 5, wire type 2. If labels was already seen, the
                        // sub-builder starts from it, so a second occurrence merges into the first
                        // rather than replacing it; bit 16 is set only after the nested read.
                        case 42:
                            Labels.LabelsBuilder subBuilder = Labels.newBuilder();
                            if (((bitField0 & 16) == 16)) {
                                subBuilder.mergeFromMessage(labels);
                            }
                            input.a(subBuilder, extensionRegistry);
                            labels = subBuilder.buildUnchecked();
                            bitField0 |= 16;
                            break;
                        // Tag 48 is field 6 and tag 56 field 7; priority and category are ints
                        // read through different input methods.
                        case 48:
                            bitField0 |= 32;
                            priority = input.g();
                            break;
                        case 56:
                            bitField0 |= 64;
                            category = input.e();
                            break;
                        // Tag 64 is field 8, read into the long sequence with bit 128.
                        case 64:
                            bitField0 |= 128;
                            sequence = input.c();
                            break;
                    }
                }
            }

            /**
             * Casts to Envelope; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Envelope.EnvelopeBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Envelope) message);
            }

            /**
             * Fields 1 to 4 go through their setters, labels are combined field by field, and the
             * last three are copied inline; each step runs only when other has that field.
             */
            public final MessageProtos3.Envelope.EnvelopeBuilder mergeFromMessage(MessageProtos3.Envelope other) {
                // The default instance has nothing present, so it is skipped outright.
                if (other == MessageProtos3.Envelope.getDefaultInstance()) return this;
                if (other.hasCreatedAt()) {
                    setCreatedAt(other.getCreatedAt());
                }
                if (other.hasUpdatedAt()) {
                    setUpdatedAt(other.getUpdatedAt());
                }
                if (other.hasExpiresAt()) {
                    setExpiresAt(other.getExpiresAt());
                }
                if (other.hasFlags()) {
                    setFlags(other.getFlags());
                }
                // Combines labels when the builder already holds a non-default Labels with bit 16
                // set: each present field of other's labels overwrites, the rest are kept. For
                // example, own primaryLabel A merged with other's secondaryLabel B yields both A
                // and B. Otherwise other's Labels object is taken as it is.
                if (other.hasLabels()) {
                    if (
                            ((bitField0 & 16) == 16)
                                    &&
                                    (
                                            labels
                                                    != Labels.getDefaultInstance())) {
                        labels = Labels.newBuilderFrom(labels).mergeFromMessage(other.getLabels()).buildUnchecked();
                    } else {
                        labels = other.getLabels();
                    }
                    bitField0 |= 16;
                }
                if (other.hasPriority()) {
                    bitField0 |= 32;
                    priority = other.getPriority();
                }
                if (other.hasCategory()) {
                    bitField0 |= 64;
                    category = other.getCategory();
                }
                if (other.hasSequence()) {
                    bitField0 |= 128;
                    sequence = other.getSequence();
                }
                return this;
            }

            /**
             * Resets all eight fields, labels back to the Labels default, and clears bits 1
             * through 128 after the base reset.
             */
            @Override
            public final MessageProtos3.Envelope.EnvelopeBuilder clear() {
                super.clear();
                createdAt = 0L;
                bitField0 = (bitField0 & ~1);
                updatedAt = 0L;
                bitField0 = (bitField0 & ~2);
                expiresAt = 0L;
                bitField0 = (bitField0 & ~4);
                flags = 0;
                bitField0 = (bitField0 & ~8);
                labels = Labels.getDefaultInstance();
                bitField0 = (bitField0 & ~16);
                priority = 0;
                bitField0 = (bitField0 & ~32);
                category = 0;
                bitField0 = (bitField0 & ~64);
                sequence = 0L;
                bitField0 = (bitField0 & ~128);
                return this;
            }

            @Override
            public final MessageProtos3.Envelope.EnvelopeBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Envelope.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Envelope build() {
                MessageProtos3.Envelope result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all eight values and bits 1 to 128 one to one; labels is shared by reference
             * between builder and result.
             */
            public final MessageProtos3.Envelope buildUnchecked() {
                MessageProtos3.Envelope result = new MessageProtos3.Envelope(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.createdAt = createdAt;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.updatedAt = updatedAt;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.expiresAt = expiresAt;
                if (((from_bitField0 & 8) == 8)) {
                    to_bitField0 = (to_bitField0 | 8);
                }
                result.flags = flags;
                if (((from_bitField0 & 16) == 16)) {
                    to_bitField0 = (to_bitField0 | 16);
                }
                result.labels = labels;
                if (((from_bitField0 & 32) == 32)) {
                    to_bitField0 = (to_bitField0 | 32);
                }
                result.priority = priority;
                if (((from_bitField0 & 64) == 64)) {
                    to_bitField0 = (to_bitField0 | 64);
                }
                result.category = category;
                if (((from_bitField0 & 128) == 128)) {
                    to_bitField0 = (to_bitField0 | 128);
                }
                result.sequence = sequence;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Envelope.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Digest and DigestBuilder.
     */
    public interface DigestOrBuilder {

    }

    /**
     * Message with nine fields: four scalars as fields 1 to 4, a repeated long list as field 5, a
     * b_2 label as field 6, and three ints as fields 7 to 9. The list has no presence bit, so
     * message bits 1 to 128 cover the other eight fields.
     */
    public static final class Digest extends com.google.a.a.g implements DigestOrBuilder {
        /**
         * Default with every bit clear, an empty values list and label at b_2.a.
         */
        private static final Digest defaultInstance;
        static {
            defaultInstance = new Digest();
            defaultInstance.initFields();
        }

        private Digest() {
        }

        private Digest(DigestBuilder builder) {
            super(builder);
        }

        /**
         * Message bit layout: 1 sequenceNumber, 2 version, 4 startTime, 8 endTime, 16 label, 32
         * mode, 64 limit, 128 offset. The builder's layout differs because it spends bit 16 on the
         * list.
         */
        private int bitField0;
        private long sequenceNumber;

        /**
         * Bit 1 only.
         */
        public final boolean hasSequenceNumber() {
            return ((bitField0 & 1) == 1);
        }

        public final long getSequenceNumber() {
            return sequenceNumber;
        }

        private int version;

        /**
         * Bit 2 only.
         */
        public final boolean hasVersion() {
            return ((bitField0 & 2) == 2);
        }

        public final int getVersion() {
            return version;
        }

        private long startTime;

        /**
         * Bit 4 only.
         */
        public final boolean hasStartTime() {
            return ((bitField0 & 4) == 4);
        }

        public final long getStartTime() {
            return startTime;
        }

        private long endTime;

        /**
         * Bit 8 only.
         */
        public final boolean hasEndTime() {
            return ((bitField0 & 8) == 8);
        }

        public final long getEndTime() {
            return endTime;
        }

        /**
         * Field 5; set to the empty list by initFields and otherwise handed over from the builder.
         */
        private List<Long> values;

        /**
         * Returns the list itself; after a build it is either the shared empty list or read-only,
         * so adding throws UnsupportedOperationException.
         */
        public final List<Long> getValuesList() {
            return values;
        }

        private com
                .google.a.a.b_2 label;

        /**
         * Bit 16 in the message, while the builder keeps label in bit 32.
         */
        public final boolean hasLabel() {
            return ((bitField0 & 16) == 16);
        }

        public final com
                .google.a.a.b_2 getLabel() {
            return label;
        }

        private int mode;

        public final boolean hasMode() {
            // Message bit 32 for mode, builder bit 64.
            return ((bitField0 & 32) == 32);
        }

        public final int getMode() {
            return mode;
        }

        private int limit;

        public final boolean hasLimit() {
            // Message bit 64 for limit, builder bit 128.
            return ((bitField0 & 64) == 64);
        }

        public final int getLimit() {
            return limit;
        }

        private int offset;

        public final boolean hasOffset() {
            // Message bit 128 for offset, builder bit 256.
            return ((bitField0 & 128) == 128);
        }

        public final int getOffset() {
            return offset;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets all scalar defaults, the shared empty list and b_2.a for label on the default
         * instance.
         */
        private void initFields() {
            sequenceNumber = 0L;
            version = 0;
            startTime = 0L;
            endTime = 0L;
            values = Collections.emptyList();
            label = com
                    .google.a.a.b_2.a;
            mode = 0;
            limit = 0;
            offset = 0;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; nothing is checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 4, then the list, then fields 6 to 9, each scalar gated by its
         * message bit; the list is written whatever bitField0 holds.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, sequenceNumber);
            }
            if (((bitField0 & 2) == 2)) {
                output.a(2, version);
            }
            if (((bitField0 & 4) == 4)) {
                output.b(3, startTime);
            }
            if (((bitField0 & 8) == 8)) {
                output.b(4, endTime);
            }
            // Unpacked form: each element gets its own field-5 entry, matching case 40 in the
            // builder's parser; an empty list writes nothing.
            for (int i = 0; i < values.size(); i++) {
                output.b(5, values.get(i));
            }
            if (((bitField0 & 16) == 16)) {
                output.a(6, label);
            }
            if (((bitField0 & 32) == 32)) {
                output.b(7, mode);
            }
            if (((bitField0 & 64) == 64)) {
                output.a(8, limit);
            }
            if (((bitField0 & 128) == 128)) {
                output.a(9, offset);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, sequenceNumber);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.a.a.d_2
                        .c(2, version);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.a.a.d_2
                        .d(3, startTime);
            }
            if (((bitField0 & 8) == 8)) {
                size += com.google.a.a.d_2
                        .d(4, endTime);
            }
            // Element sizes are summed without their tags first; the tags are added in the next
            // step.
            int values_dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                values_dataSize += com.google.a.a.d_2.d(values.get(i).longValue());
            }
            // Example: two values add their two element terms here, then 2 more for the tags,
            // since the field-5 wire-type-0 tag 40 is below 128 and fits in one byte.
            size += values_dataSize;
            // one tag byte per repeated element
            size += 1 * values.size();
            // From here the scalar terms use message bits 16 to 128 for fields 6 to 9.
            if (((bitField0 & 16) == 16)) {
                size += com
                        .google.a.a.d_2.b(6, label);
            }
            if (((bitField0 & 32) == 32)) {
                size += com.google.a.a.d_2
                        .d(7, mode);
            }
            if (((bitField0 & 64) == 64)) {
                size += com.google.a.a.d_2
                        .c(8, limit);
            }
            if (((bitField0 & 128) == 128)) {
                size += com.google.a.a.d_2
                        .c(9, offset);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Digest getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Digest.DigestBuilder newBuilder() {
            return new MessageProtos3.Digest.DigestBuilder();
        }

        public final MessageProtos3.Digest.DigestBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder with the prototype's present scalars and, if non-empty, the prototype's list
         * adopted until the builder's first add.
         */
        public static DigestBuilder newBuilderFrom(MessageProtos3.Digest prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom with this message.
         */
        public final DigestBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder with its own bit layout: 1 to 8 for fields 1 to 4, 16 for owning a mutable
         * values list, 32 label, 64 mode, 128 limit and 256 offset; buildUnchecked shifts the last
         * four down one place.
         */
        public static final class DigestBuilder
                extends com.google.a.a.g.a_2
                implements DigestOrBuilder {

            private DigestBuilder() {}

            /**
             * Copy through a snapshot; the snapshot build also freezes this builder's list, so
             * both builders share it until one adds.
             */
            @Override
            public final MessageProtos3.Digest.DigestBuilder clone() {
                return copyBuilder();
            }

            /**
             * Holds the builder bits described on the class; bit 16 is ownership, not presence.
             */
            private int bitField0;

            private long sequenceNumber ;

            /**
             * Sets sequenceNumber with bit 1; used by mergeFromMessage for field 1.
             */
            public final MessageProtos3.Digest.DigestBuilder setSequenceNumber(long value) {
                bitField0 |= 1;
                sequenceNumber = value;
                return this;
            }

            private int version ;

            /**
             * Sets the int version with bit 2.
             */
            public final MessageProtos3.Digest.DigestBuilder setVersion(int value) {
                bitField0 |= 2;
                version = value;
                return this;
            }

            private long startTime ;

            /**
             * Sets startTime with bit 4.
             */
            public final MessageProtos3.Digest.DigestBuilder setStartTime(long value) {
                bitField0 |= 4;
                startTime = value;
                return this;
            }

            private long endTime ;

            /**
             * Sets endTime with bit 8.
             */
            public final MessageProtos3.Digest.DigestBuilder setEndTime(long value) {
                bitField0 |= 8;
                endTime = value;
                return this;
            }

            /**
             * Starts as the shared empty list, which must never be changed; ensureValuesIsMutable
             * replaces it before the first add.
             */
            private List<Long> values =
                    Collections.emptyList();

            /**
             * Copy-on-write for values: with bit 16 clear the current list may be the shared empty
             * list or one owned by a message, so it is copied into a new ArrayList and bit 16 set
             * before anything is added.
             */
            private void ensureValuesIsMutable() {
                if (
                        !((bitField0 & 16) == 16)) {
                    values = new ArrayList<Long>(
                            values);
                    bitField0 |= 16;
                }
            }

            /**
             * Default label; builder bit 32 tracks whether it was set.
             */
            private com
                    .google.a.a.b_2 label = com
                    .google.a.a.b_2.a;

            private int mode ;

            private int limit ;

            private int offset ;

            /**
             * Snapshot and merge into a fresh builder.
             */
            private MessageProtos3.Digest.DigestBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Digest.DigestBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Listed first, yet only reached when no case label matches the tag.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // Tags 8, 16, 24 and 32 are fields 1 to 4, wire type 0, each marking
                        // builder bits 1, 2, 4 and 8.
                        case 8:
                            bitField0 |= 1;
                            sequenceNumber = input.d();
                            break;
                        case 16:
                            bitField0 |= 2;
                            version = input.e();
                            break;
                        case 24:
                            bitField0 |= 4;
                            startTime = input.d();
                            break;
                        case 32:
                            bitField0 |= 8;
                            endTime = input.d();
                            break;
                        // Tag 40 is one unpacked element of field 5, appended after the list is
                        // made private; only the ownership bit changes, inside
                        // ensureValuesIsMutable.
                        case 40: {
                            ensureValuesIsMutable();
                            values.add(
                                    input.d());
                            break;
                        }
                        // Tag 42 is field 5 in packed form, wire type 2. Both forms may appear in
                        // one input, and all elements are appended in arrival order.
                        case 42: {
                            // packed encoding: read elements until the pushed length limit is used up
                            int oldLimit = input.c(input.h());
                            // ensureValuesIsMutable sits inside the loop, but only its first call
                            // copies; later calls see bit 16 set and return at once.
                            while (input.l() > 0) {
                                long element = input.d();
                                ensureValuesIsMutable();
                                values.add(element);
                            }
                            // The saved oldLimit goes back to input.d once the block is consumed,
                            // before the next tag is read.
                            input.d(oldLimit);
                            break;
                        }
                        // Tag 50 is field 6, wire type 2; the builder records it in bit 32 because
                        // bit 16 is taken by the list.
                        case 50:
                            bitField0 |= 32;
                            label = input.f();
                            break;
                        // Tags 56, 64 and 72 are fields 7, 8 and 9, recorded in builder bits 64,
                        // 128 and 256.
                        case 56:
                            bitField0 |= 64;
                            mode = input.g();
                            break;
                        case 64:
                            bitField0 |= 128;
                            limit = input.e();
                            break;
                        case 72:
                            bitField0 |= 256;
                            offset = input.e();
                            break;
                    }
                }
            }

            /**
             * Casts to Digest; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Digest.DigestBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Digest) message);
            }

            /**
             * Translates message bits to builder bits: message bit 16 for label sets builder bit
             * 32, and so on up to message bit 128 for offset setting 256. List elements are
             * appended rather than replaced.
             */
            public final MessageProtos3.Digest.DigestBuilder mergeFromMessage(MessageProtos3.Digest other) {
                if (other == MessageProtos3.Digest.getDefaultInstance()) return this;
                if (other.hasSequenceNumber()) {
                    setSequenceNumber(other.getSequenceNumber());
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                // If the builder list is empty it adopts other's list and clears bit 16, so the
                // next add copies; otherwise it copies first and appends all. Example: builder [1]
                // merged with other [2, 3] gives [1, 2, 3].
                if (!other.values.isEmpty()) {
                    if (values.isEmpty()) {
                        values = other.values;
                        bitField0 = (bitField0 & ~16);
                    } else {
                        ensureValuesIsMutable();
                        values.addAll(other.values);
                    }
                }
                // A present but null label throws NullPointerException; fields 1 to 5 from other
                // have been merged by then.
                if (other.hasLabel()) {
                    com.google.a.a.b_2 value = other.getLabel();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 32;
                    label = value;
                }
                if (other.hasMode()) {
                    bitField0 |= 64;
                    mode = other.getMode();
                }
                if (other.hasLimit()) {
                    bitField0 |= 128;
                    limit = other.getLimit();
                }
                if (other.hasOffset()) {
                    bitField0 |= 256;
                    offset = other.getOffset();
                }
                return this;
            }

            /**
             * Resets every field and clears all nine builder bits, including ownership bit 16, so
             * the next add copies the shared empty list.
             */
            @Override
            public final MessageProtos3.Digest.DigestBuilder clear() {
                super.clear();
                sequenceNumber = 0L;
                bitField0 = (bitField0 & ~1);
                version = 0;
                bitField0 = (bitField0 & ~2);
                startTime = 0L;
                bitField0 = (bitField0 & ~4);
                endTime = 0L;
                bitField0 = (bitField0 & ~8);
                values = Collections.emptyList();
                bitField0 = (bitField0 & ~16);
                label = com
                        .google.a.a.b_2.a;
                bitField0 = (bitField0 & ~32);
                mode = 0;
                bitField0 = (bitField0 & ~64);
                limit = 0;
                bitField0 = (bitField0 & ~128);
                offset = 0;
                bitField0 = (bitField0 & ~256);
                return this;
            }

            @Override
            public final MessageProtos3.Digest.DigestBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Digest.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Digest build() {
                MessageProtos3.Digest result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Scalars for fields 1 to 4 keep their bits, the list is frozen if owned, then builder
             * bits 32, 64, 128 and 256 become message bits 16, 32, 64 and 128.
             */
            public final MessageProtos3.Digest buildUnchecked() {
                MessageProtos3.Digest result = new MessageProtos3.Digest(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.sequenceNumber = sequenceNumber;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.version = version;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.startTime = startTime;
                if (((from_bitField0 & 8) == 8)) {
                    to_bitField0 = (to_bitField0 | 8);
                }
                result.endTime = endTime;
                // Wraps an owned list read-only and clears bit 16, so the builder's next add
                // copies instead of changing the built message's list.
                if (((bitField0 & 16) == 16)) {
                    values = Collections.unmodifiableList(values);
                    bitField0 = (bitField0 & ~16);
                }
                result.values = values;
                // the repeated field has no presence bit in the message, so later bits shift down
                if (((from_bitField0 & 32) == 32)) {
                    // Example: builder bits 1 plus 32, that is 33, become message bits 1 plus 16,
                    // that is 17, so hasSequenceNumber and hasLabel are true on the result.
                    to_bitField0 = (to_bitField0 | 16);
                }
                result.label = label;
                if (((from_bitField0 & 64) == 64)) {
                    to_bitField0 = (to_bitField0 | 32);
                }
                result.mode = mode;
                if (((from_bitField0 & 128) == 128)) {
                    to_bitField0 = (to_bitField0 | 64);
                }
                result.limit = limit;
                if (((from_bitField0 & 256) == 256)) {
                    to_bitField0 = (to_bitField0 | 128);
                }
                result.offset = offset;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Digest.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Receipt and ReceiptBuilder.
     */
    public interface ReceiptOrBuilder {

    }

    /**
     * Message with four fields: the long sentAt as field 1, a nested Labels as field 2, and the
     * longs deliveredAt and readAt as fields 3 and 4, in bits 1, 2, 4 and 8.
     */
    public static final class Receipt extends com.google.a.a.g implements ReceiptOrBuilder {
        /**
         * Default with all bits clear and labels at the Labels default.
         */
        private static final Receipt defaultInstance;
        static {
            defaultInstance = new Receipt();
            defaultInstance.initFields();
        }

        private Receipt() {
        }

        private Receipt(ReceiptBuilder builder) {
            super(builder);
        }

        /**
         * Presence bits 1, 2, 4 and 8 for fields 1 to 4.
         */
        private int bitField0;
        private long sentAt;

        /**
         * Bit 1 only.
         */
        public final boolean hasSentAt() {
            return ((bitField0 & 1) == 1);
        }

        public final long getSentAt() {
            return sentAt;
        }

        /**
         * Field 2; starts at the Labels default instance rather than null.
         */
        private Labels labels;

        /**
         * Bit 2 only.
         */
        public final boolean hasLabels() {
            return ((bitField0 & 2) == 2);
        }

        public final Labels getLabels() {
            return labels;
        }

        private long deliveredAt;

        /**
         * Bit 4 only.
         */
        public final boolean hasDeliveredAt() {
            return ((bitField0 & 4) == 4);
        }

        public final long getDeliveredAt() {
            return deliveredAt;
        }

        private long readAt;

        /**
         * Bit 8 only.
         */
        public final boolean hasReadAt() {
            return ((bitField0 & 8) == 8);
        }

        public final long getReadAt() {
            return readAt;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets the three longs to 0 and labels to its default on the shared instance.
         */
        private void initFields() {
            sentAt = 0L;
            labels = Labels.getDefaultInstance();
            deliveredAt = 0L;
            readAt = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true; the nested labels are not checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 4 in order, each only when present; readAt goes through output.a
         * while the other longs use output.b.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, sentAt);
            }
            if (((bitField0 & 2) == 2)) {
                output.a(2, labels);
            }
            if (((bitField0 & 4) == 4)) {
                output.b(3, deliveredAt);
            }
            if (((bitField0 & 8) == 8)) {
                output.a(4, readAt);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, sentAt);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.b(2, labels);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.a.a.d_2
                        .d(3, deliveredAt);
            }
            if (((bitField0 & 8) == 8)) {
                size += com.google.a.a.d_2
                        .c(4, readAt);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Receipt getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Receipt.ReceiptBuilder newBuilder() {
            return new MessageProtos3.Receipt.ReceiptBuilder();
        }

        public final MessageProtos3.Receipt.ReceiptBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder carrying the prototype's present fields; labels is shared by reference.
         */
        public static ReceiptBuilder newBuilderFrom(MessageProtos3.Receipt prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom with this message.
         */
        public final ReceiptBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Receipt with bits 1, 2, 4 and 8; sentAt and labels have setters.
         */
        public static final class ReceiptBuilder
                extends com.google.a.a.g.a_2
                implements ReceiptOrBuilder {

            private ReceiptBuilder() {}

            /**
             * Copy through a built snapshot.
             */
            @Override
            public final MessageProtos3.Receipt.ReceiptBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builder presence bits, transferred one to one.
             */
            private int bitField0;

            private long sentAt ;

            /**
             * Sets sentAt with bit 1; used by mergeFromMessage.
             */
            public final MessageProtos3.Receipt.ReceiptBuilder setSentAt(long value) {
                bitField0 |= 1;
                sentAt = value;
                return this;
            }

            /**
             * Default nested value so merge and parse can test bit 2 and identity before
             * combining.
             */
            private Labels labels = Labels.getDefaultInstance();

            /**
             * Null is refused with NullPointerException before any state changes; otherwise the
             * reference is stored and bit 2 set. The parser stores field 2 through it.
             */
            public final MessageProtos3.Receipt.ReceiptBuilder setLabels(Labels value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                labels = value;
                bitField0 |= 2;
                return this;
            }

            private long deliveredAt ;

            private long readAt ;

            /**
             * Snapshot and merge into a fresh builder.
             */
            private MessageProtos3.Receipt.ReceiptBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Receipt.ReceiptBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Placed first but taken only for tags no case label matches.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // Tag 8 is field 1, wire type 0: sentAt.
                        case 8:
                            bitField0 |= 1;
                            sentAt = input.d();
                            break;
                        // Tag 18 is field 2, wire type 2. When bit 2 is already set the
                        // sub-builder starts from the current labels, so repeated occurrences are
                        // merged; setLabels then stores the result and sets bit 2.
                        case 18:
                            Labels.LabelsBuilder subBuilder = Labels.newBuilder();
                            if (((bitField0 & 2) == 2)) {
                                subBuilder.mergeFromMessage(labels);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setLabels(subBuilder.buildUnchecked());
                            break;
                        // Tag 24 is field 3 and tag 32 field 4; readAt is read through a different
                        // input method than the other longs.
                        case 24:
                            bitField0 |= 4;
                            deliveredAt = input.d();
                            break;
                        case 32:
                            bitField0 |= 8;
                            readAt = input.c();
                            break;
                    }
                }
            }

            /**
             * Casts to Receipt; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Receipt.ReceiptBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Receipt) message);
            }

            /**
             * Copies each present field of other; labels are combined field by field when the
             * builder already has non-default labels.
             */
            public final MessageProtos3.Receipt.ReceiptBuilder mergeFromMessage(MessageProtos3.Receipt other) {
                if (other == MessageProtos3.Receipt.getDefaultInstance()) return this;
                if (other.hasSentAt()) {
                    setSentAt(other.getSentAt());
                }
                // With bit 2 set and a non-default Labels, both are merged through a Labels
                // builder so fields absent in other's labels survive; otherwise other's Labels
                // object replaces the current one.
                if (other.hasLabels()) {
                    if (
                            ((bitField0 & 2) == 2)
                                    &&
                                    (
                                            labels
                                                    != Labels.getDefaultInstance())) {
                        labels = Labels.newBuilderFrom(labels).mergeFromMessage(other.getLabels()).buildUnchecked();
                    } else {
                        labels = other.getLabels();
                    }
                    bitField0 |= 2;
                }
                if (other.hasDeliveredAt()) {
                    bitField0 |= 4;
                    deliveredAt = other.getDeliveredAt();
                }
                if (other.hasReadAt()) {
                    bitField0 |= 8;
                    readAt = other.getReadAt();
                }
                return this;
            }

            /**
             * Resets all four fields, labels to its default, and clears bits 1 to 8 after the base
             * reset.
             */
            @Override
            public final MessageProtos3.Receipt.ReceiptBuilder clear() {
                super.clear();
                sentAt = 0L;
                bitField0 = (bitField0 & ~1);
                labels = Labels.getDefaultInstance();
                bitField0 = (bitField0 & ~2);
                deliveredAt = 0L;
                bitField0 = (bitField0 & ~4);
                readAt = 0L;
                bitField0 = (bitField0 & ~8);
                return this;
            }

            @Override
            public final MessageProtos3.Receipt.ReceiptBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Receipt.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Receipt build() {
                MessageProtos3.Receipt result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all four values, labels by reference, and maps bits 1 to 8 one to one.
             */
            public final MessageProtos3.Receipt buildUnchecked() {
                MessageProtos3.Receipt result = new MessageProtos3.Receipt(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.sentAt = sentAt;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.labels = labels;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.deliveredAt = deliveredAt;
                if (((from_bitField0 & 8) == 8)) {
                    to_bitField0 = (to_bitField0 | 8);
                }
                result.readAt = readAt;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Receipt.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Ack and AckBuilder.
     */
    public interface AckOrBuilder {

    }

    /**
     * Message with four fields laid out like Receipt: the long ackedAt as field 1, a nested Labels
     * as field 2, and the longs confirmedAt and processedAt as fields 3 and 4, in bits 1, 2, 4 and
     * 8.
     */
    public static final class Ack extends com.google.a.a.g implements AckOrBuilder {
        /**
         * Default with no bits set and labels at the Labels default.
         */
        private static final Ack defaultInstance;
        static {
            defaultInstance = new Ack();
            defaultInstance.initFields();
        }

        private Ack() {
        }

        private Ack(AckBuilder builder) {
            super(builder);
        }

        /**
         * Presence bits 1 to 8 for fields 1 to 4.
         */
        private int bitField0;
        private long ackedAt;

        /**
         * Bit 1 only.
         */
        public final boolean hasAckedAt() {
            return ((bitField0 & 1) == 1);
        }

        public final long getAckedAt() {
            return ackedAt;
        }

        /**
         * Field 2; never starts as null, since initFields and the builder both begin with the
         * Labels default.
         */
        private Labels labels;

        /**
         * Bit 2 only.
         */
        public final boolean hasLabels() {
            return ((bitField0 & 2) == 2);
        }

        public final Labels getLabels() {
            return labels;
        }

        private long confirmedAt;

        /**
         * Bit 4 only.
         */
        public final boolean hasConfirmedAt() {
            return ((bitField0 & 4) == 4);
        }

        public final long getConfirmedAt() {
            return confirmedAt;
        }

        private long processedAt;

        /**
         * Bit 8 only.
         */
        public final boolean hasProcessedAt() {
            return ((bitField0 & 8) == 8);
        }

        public final long getProcessedAt() {
            return processedAt;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets the declared defaults on the shared instance.
         */
        private void initFields() {
            ackedAt = 0L;
            labels = Labels.getDefaultInstance();
            confirmedAt = 0L;
            processedAt = 0L;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 4 in order when present; processedAt goes through output.a while
         * ackedAt and confirmedAt use output.b.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.b(1, ackedAt);
            }
            if (((bitField0 & 2) == 2)) {
                output.a(2, labels);
            }
            if (((bitField0 & 4) == 4)) {
                output.b(3, confirmedAt);
            }
            if (((bitField0 & 8) == 8)) {
                output.a(4, processedAt);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.a.a.d_2
                        .d(1, ackedAt);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.b(2, labels);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.a.a.d_2
                        .d(3, confirmedAt);
            }
            if (((bitField0 & 8) == 8)) {
                size += com.google.a.a.d_2
                        .c(4, processedAt);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Ack getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Ack.AckBuilder newBuilder() {
            return new MessageProtos3.Ack.AckBuilder();
        }

        public final MessageProtos3.Ack.AckBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder carrying the prototype's present fields.
         */
        public static AckBuilder newBuilderFrom(MessageProtos3.Ack prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom with this message.
         */
        public final AckBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Ack with bits 1, 2, 4 and 8; ackedAt and labels have setters.
         */
        public static final class AckBuilder
                extends com.google.a.a.g.a_2
                implements AckOrBuilder {

            private AckBuilder() {}

            /**
             * Copy through a built snapshot.
             */
            @Override
            public final MessageProtos3.Ack.AckBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builder presence bits, copied one to one by buildUnchecked.
             */
            private int bitField0;

            private long ackedAt ;

            /**
             * Sets ackedAt with bit 1.
             */
            public final MessageProtos3.Ack.AckBuilder setAckedAt(long value) {
                bitField0 |= 1;
                ackedAt = value;
                return this;
            }

            /**
             * Default nested value so merges can tell whether to combine.
             */
            private Labels labels = Labels.getDefaultInstance();

            /**
             * Throws NullPointerException on null without changing state; otherwise stores the
             * reference and sets bit 2.
             */
            public final MessageProtos3.Ack.AckBuilder setLabels(Labels value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                labels = value;
                bitField0 |= 2;
                return this;
            }

            private long confirmedAt ;

            private long processedAt ;

            /**
             * Snapshot and merge into a fresh builder.
             */
            private MessageProtos3.Ack.AckBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Ack.AckBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Reached only for tags without a case label, despite its position.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // Tag 8 is field 1, wire type 0: ackedAt.
                        case 8:
                            bitField0 |= 1;
                            ackedAt = input.d();
                            break;
                        // Tag 18 is field 2, wire type 2; existing labels seed the sub-builder so
                        // repeated occurrences merge, and setLabels stores the result with bit 2.
                        case 18:
                            Labels.LabelsBuilder subBuilder = Labels.newBuilder();
                            if (((bitField0 & 2) == 2)) {
                                subBuilder.mergeFromMessage(labels);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setLabels(subBuilder.buildUnchecked());
                            break;
                        // Tag 24 is field 3 and tag 32 field 4; processedAt uses a different input
                        // method from the other longs.
                        case 24:
                            bitField0 |= 4;
                            confirmedAt = input.d();
                            break;
                        case 32:
                            bitField0 |= 8;
                            processedAt = input.c();
                            break;
                    }
                }
            }

            /**
             * Casts to Ack; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Ack.AckBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Ack) message);
            }

            /**
             * Copies each present field of other and combines labels when the builder already
             * holds non-default ones.
             */
            public final MessageProtos3.Ack.AckBuilder mergeFromMessage(MessageProtos3.Ack other) {
                if (other == MessageProtos3.Ack.getDefaultInstance()) return this;
                if (other.hasAckedAt()) {
                    setAckedAt(other.getAckedAt());
                }
                // Merges nested labels field by field when bit 2 is set and the current value is
                // not the default; otherwise other's Labels replaces it.
                if (other.hasLabels()) {
                    if (
                            ((bitField0 & 2) == 2)
                                    &&
                                    (
                                            labels
                                                    != Labels.getDefaultInstance())) {
                        labels = Labels.newBuilderFrom(labels).mergeFromMessage(other.getLabels()).buildUnchecked();
                    } else {
                        labels = other.getLabels();
                    }
                    bitField0 |= 2;
                }
                if (other.hasConfirmedAt()) {
                    bitField0 |= 4;
                    confirmedAt = other.getConfirmedAt();
                }
                if (other.hasProcessedAt()) {
                    bitField0 |= 8;
                    processedAt = other.getProcessedAt();
                }
                return this;
            }

            /**
             * Resets all four fields and clears bits 1 to 8 after the base reset.
             */
            @Override
            public final MessageProtos3.Ack.AckBuilder clear() {
                super.clear();
                ackedAt = 0L;
                bitField0 = (bitField0 & ~1);
                labels = Labels.getDefaultInstance();
                bitField0 = (bitField0 & ~2);
                confirmedAt = 0L;
                bitField0 = (bitField0 & ~4);
                processedAt = 0L;
                bitField0 = (bitField0 & ~8);
                return this;
            }

            @Override
            public final MessageProtos3.Ack.AckBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Ack.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Ack build() {
                MessageProtos3.Ack result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all four values and maps bits 1 to 8 one to one; labels is shared with the
             * builder.
             */
            public final MessageProtos3.Ack buildUnchecked() {
                MessageProtos3.Ack result = new MessageProtos3.Ack(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.ackedAt = ackedAt;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.labels = labels;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.confirmedAt = confirmedAt;
                if (((from_bitField0 & 8) == 8)) {
                    to_bitField0 = (to_bitField0 | 8);
                }
                result.processedAt = processedAt;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Ack.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

    /**
     * Declares no methods; shared by Labels and LabelsBuilder.
     */
    public interface LabelsOrBuilder {

    }

    /**
     * Message with three b_2 fields, numbers 1 to 3, in bits 1, 2 and 4; Envelope, Receipt and Ack
     * nest it and merge it field by field.
     */
    public static final class Labels extends com.google.a.a.g implements LabelsOrBuilder {
        /**
         * Default with all three bits clear; the nesting messages compare against it by identity
         * before merging.
         */
        private static final Labels defaultInstance;
        static {
            defaultInstance = new Labels();
            defaultInstance.initFields();
        }

        private Labels() {
        }

        private Labels(LabelsBuilder builder) {
            super(builder);
        }

        /**
         * Presence bits 1, 2 and 4 for primaryLabel, secondaryLabel and tertiaryLabel.
         */
        private int bitField0;
        private com
                .google.a.a.b_2 primaryLabel;

        /**
         * Bit 1 only.
         */
        public final boolean hasPrimaryLabel() {
            return ((bitField0 & 1) == 1);
        }

        public final com
                .google.a.a.b_2 getPrimaryLabel() {
            return primaryLabel;
        }

        private com
                .google.a.a.b_2 secondaryLabel;

        /**
         * Bit 2 only.
         */
        public final boolean hasSecondaryLabel() {
            return ((bitField0 & 2) == 2);
        }

        public final com
                .google.a.a.b_2 getSecondaryLabel() {
            return secondaryLabel;
        }

        private com
                .google.a.a.b_2 tertiaryLabel;

        /**
         * Bit 4 only.
         */
        public final boolean hasTertiaryLabel() {
            return ((bitField0 & 4) == 4);
        }

        public final com
                .google.a.a.b_2 getTertiaryLabel() {
            return tertiaryLabel;
        }

        public final com.google.a.a.j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * All three start at the shared b_2.a value, so the getters return that object, not null,
         * when a field is absent.
         */
        private void initFields() {
            primaryLabel = com
                    .google.a.a.b_2.a;
            secondaryLabel = com
                    .google.a.a.b_2.a;
            tertiaryLabel = com
                    .google.a.a.b_2.a;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Memoized true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 3 in order through output.a, each only when its bit is set.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.a(1, primaryLabel);
            }
            if (((bitField0 & 2) == 2)) {
                output.a(2, secondaryLabel);
            }
            if (((bitField0 & 4) == 4)) {
                output.a(3, tertiaryLabel);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com
                        .google.a.a.d_2.b(1, primaryLabel);
            }
            if (((bitField0 & 2) == 2)) {
                size += com
                        .google.a.a.d_2.b(2, secondaryLabel);
            }
            if (((bitField0 & 4) == 4)) {
                size += com
                        .google.a.a.d_2.b(3, tertiaryLabel);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageProtos3.Labels getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageProtos3.Labels.LabelsBuilder newBuilder() {
            return new MessageProtos3.Labels.LabelsBuilder();
        }

        public final MessageProtos3.Labels.LabelsBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder carrying the prototype's present fields; used by the nesting builders to merge
         * two Labels.
         */
        public static LabelsBuilder newBuilderFrom(MessageProtos3.Labels prototype) {
            return newBuilder().mergeFromMessage(prototype);
        }

        /**
         * newBuilderFrom with this message.
         */
        public final LabelsBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for Labels with bits 1, 2 and 4; each field starts at b_2.a.
         */
        public static final class LabelsBuilder
                extends com.google.a.a.g.a_2
                implements LabelsOrBuilder {

            private LabelsBuilder() {}

            /**
             * Copy through a built snapshot.
             */
            @Override
            public final MessageProtos3.Labels.LabelsBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builder presence bits, transferred one to one.
             */
            private int bitField0;

            private com
                    .google.a.a.b_2 primaryLabel = com
                    .google.a.a.b_2.a;

            /**
             * Refuses null with NullPointerException before touching state; otherwise sets bit 1
             * and stores the value.
             */
            public final MessageProtos3.Labels.LabelsBuilder setPrimaryLabel(com
                    .google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 1;
                primaryLabel = value;
                return this;
            }

            private com
                    .google.a.a.b_2 secondaryLabel = com
                    .google.a.a.b_2.a;

            private com
                    .google.a.a.b_2 tertiaryLabel = com
                    .google.a.a.b_2.a;

            /**
             * Snapshot and merge into a fresh builder.
             */
            private MessageProtos3.Labels.LabelsBuilder copyBuilder() {
                return newBuilder().mergeFromMessage(buildUnchecked());
            }

            // Reads tagged fields until the end of input or a field that cannot be skipped.
            private MessageProtos3.Labels.LabelsBuilder mergeFromInput(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                // Dispatch loop ending on tag 0 or a false from parseUnknownField.
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Taken only for tags without a case label, whatever its position.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // Tags 10, 18 and 26 are fields 1, 2 and 3, each wire type 2, read through
                        // input.f.
                        case 10:
                            bitField0 |= 1;
                            primaryLabel = input.f();
                            break;
                        case 18:
                            bitField0 |= 2;
                            secondaryLabel = input.f();
                            break;
                        case 26:
                            bitField0 |= 4;
                            tertiaryLabel = input.f();
                            break;
                    }
                }
            }

            /**
             * Casts to Labels; other types throw ClassCastException.
             */
            @Override
            public final MessageProtos3.Labels.LabelsBuilder mergeFrom(com.google.a.a.g message) {
                return mergeFromMessage((MessageProtos3.Labels) message);
            }

            /**
             * Each present field of other overwrites and absent ones keep their value, which is
             * how Envelope, Receipt and Ack combine two Labels; primaryLabel goes through its
             * setter and the other two repeat its null check inline.
             */
            public final MessageProtos3.Labels.LabelsBuilder mergeFromMessage(MessageProtos3.Labels other) {
                if (other == MessageProtos3.Labels.getDefaultInstance()) return this;
                if (other.hasPrimaryLabel()) {
                    setPrimaryLabel(other.getPrimaryLabel());
                }
                if (other.hasSecondaryLabel()) {
                    // A present but null value throws NullPointerException before bit 2 is set;
                    // primaryLabel may already have been taken from other.
                    com.google.a.a.b_2 value = other.getSecondaryLabel();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 2;
                    secondaryLabel = value;
                }
                if (other.hasTertiaryLabel()) {
                    com.google.a.a.b_2 value = other.getTertiaryLabel();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 4;
                    tertiaryLabel = value;
                }
                return this;
            }

            /**
             * Restores all three fields to b_2.a and clears bits 1, 2 and 4 after the base reset.
             */
            @Override
            public final MessageProtos3.Labels.LabelsBuilder clear() {
                super.clear();
                primaryLabel = com
                        .google.a.a.b_2.a;
                bitField0 = (bitField0 & ~1);
                secondaryLabel = com
                        .google.a.a.b_2.a;
                bitField0 = (bitField0 & ~2);
                tertiaryLabel = com
                        .google.a.a.b_2.a;
                bitField0 = (bitField0 & ~4);
                return this;
            }

            @Override
            public final MessageProtos3.Labels.LabelsBuilder clear_2() {
                return clear();
            }

            @Override
            public final com.google.a.a.g.a_2 clone_2() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 clone_3() {
                return clone();
            }

            @Override
            public final com.google.a.a.j.a_2 mergeFrom(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input,
                    com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return clone();
            }

            @Override
            public final com.google.a.a.j getDefaultInstanceForType_2() {
                return MessageProtos3.Labels.getDefaultInstance();
            }

            /**
             * Constant true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * buildUnchecked followed by the isInitialized check.
             */
            public final MessageProtos3.Labels build() {
                MessageProtos3.Labels result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three references and maps bits 1, 2 and 4 one to one; the builder keeps
             * its state.
             */
            public final MessageProtos3.Labels buildUnchecked() {
                MessageProtos3.Labels result = new MessageProtos3.Labels(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 1) == 1)) {
                    to_bitField0 = (to_bitField0 | 1);
                }
                result.primaryLabel = primaryLabel;
                if (((from_bitField0 & 2) == 2)) {
                    to_bitField0 = (to_bitField0 | 2);
                }
                result.secondaryLabel = secondaryLabel;
                if (((from_bitField0 & 4) == 4)) {
                    to_bitField0 = (to_bitField0 | 4);
                }
                result.tertiaryLabel = tertiaryLabel;
                result.bitField0 = to_bitField0;
                return result;
            }

            @Override
            public final com.google.a.a.g getDefaultInstanceForType() {
                return MessageProtos3.Labels.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.j buildPartial() {
                return buildUnchecked();
            }

        }
    }

}
