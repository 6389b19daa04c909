/*
 * Defines three message types for the protocol buffer wire format, each paired with a builder:
 * Payload and Token each hold one length-delimited field 1, and Record holds length-delimited
 * fields 1, 2 and 4 plus a varint int field 3. A builder takes values from setters, from another
 * message through a merge, or by reading tagged fields from a stream, and records in a bit mask
 * which fields were set. Building copies the field values and the masked bits into a new message,
 * and its has-methods read those bits. A message caches its encoded size on first request, and
 * writeTo fills that cache before writing each set field in ascending field-number order.
 */
package cn.jpush.im.android.proto;

import com.google.a.a.g;
import com.google.a.a.j;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Holds only the nested message, builder and marker types; it has no state or behaviour of its
 * own.
 */
public final class MessageProto {
    /**
     * A message with one optional field, content; its values are fixed when a builder creates it,
     * and no method shown changes them afterwards.
     */
    public static final class Payload extends g implements PayloadOrBuilder {
        /**
         * Shared empty instance with no bits set; builders compare against it by identity to skip
         * merging.
         */
        private static final Payload defaultInstance = new Payload();
        /**
         * Bit 0 (value 1) records that content was explicitly set; hasContent, getSerializedSize
         * and writeTo all test that bit.
         */
        private int bitField;
        private com.google.a.a.b_2 content;
        /**
         * Tri-state cache: -1 means not yet checked and 1 means initialized; the code shown never
         * stores any other value.
         */
        private byte memoizedIsInitialized;
        /**
         * Encoded size cache where -1 means not computed; any computed size, including 0, is kept
         * and reused.
         */
        private int memoizedSize;

        /**
         * Mutable builder that tracks content and its has-bit separately from the message it
         * produces.
         */
        public static final class PayloadBuilder extends g.a_2 implements PayloadOrBuilder {
            private int bitField;
            private com.google.a.a.b_2 content;

            /**
             * Content starts at b_2.a with bit 0 clear, so a fresh builder builds a message where
             * hasContent is false.
             */
            private PayloadBuilder() {
                this.content = com.google.a.a.b_2.a;
            }

            /**
             * Reads tags in a loop until a stop case is hit; a field that appears twice leaves the
             * later value, because each read overwrites content.
             */
            private PayloadBuilder mergeFromStream(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        // A tag of 0 ends the loop and returns the builder with whatever was read
                        // so far.
                        case 0:
                            return this;
                        // Tag 10 is field 1 shifted left three bits with wire type 2, i.e. (1 <<
                        // 3) | 2 = 10, so only that field number and type is stored in content.
                        case 10:
                            this.bitField |= 1;
                            this.content = input.f();
                            break;
                        // Any other tag goes to parseUnknownField; a true result keeps reading,
                        // while false stops and returns the builder as it stands.
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * super.clear() runs first so base-class state is reset too; -2 is ~1, so the mask
             * clears only bit 0 and marks content unset.
             */
            private PayloadBuilder reset() {
                super.clear();
                this.content = com.google.a.a.b_2.a;
                this.bitField &= -2;
                return this;
            }

            /**
             * Snapshots the current state through buildUnchecked and merges it into a new builder,
             * so the copy gets the same values and has-bits. An empty builder gives a new message
             * that is not the default instance, but hasContent is false, so nothing is copied.
             */
            private PayloadBuilder cloneBuilder() {
                return new PayloadBuilder().mergeFromPayload(buildUnchecked());
            }

            /**
             * Copies only fields that other marks as set, so unset fields in other never overwrite
             * values already held here.
             */
            public final PayloadBuilder mergeFromPayload(Payload other) {
                // Identity comparison: merging the shared default instance is skipped at once,
                // since it has no fields set.
                if (other == Payload.getDefaultInstance()) {
                    return this;
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                return this;
            }

            /**
             * There are no required fields to check, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Null is rejected before any state changes, so a failing call leaves both content and
             * the has-bit as they were.
             */
            public final PayloadBuilder setContent(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 1;
                this.content = value;
                return this;
            }

            /**
             * Builds, then confirms isInitialized; for this type that check returns true, so the
             * built message is returned.
             */
            public final Payload buildChecked() {
                Payload result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Creates a message without validation; the builder stays usable, and later setter
             * calls replace the builder's own reference without touching this result's field.
             */
            public final Payload buildUnchecked() {
                Payload result = new Payload(this);
                int from_bitField = this.bitField;
                // Only bit 0 is carried over, so the message's mask is either 0 or 1.
                int to_bitField = (from_bitField & 1) == 1 ? 1 : 0;
                // The field reference is assigned directly, so message and builder refer to the
                // same content object.
                result.content = this.content;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Entry point for the base interface; it goes through the checked build path.
             */
            public final j build() {
                return buildChecked();
            }

            @Override
            public final j buildPartial() {
                return buildUnchecked();
            }

            /**
             * Both clear overloads route to reset so each base type's contract behaves the same
             * way.
             */
            @Override
            public final g.a_2 clear() {
                return reset();
            }

            @Override
            public final j.a_2 clear_2() {
                return reset();
            }

            /**
             * Every clone overload, including Object.clone, returns a fresh builder from
             * cloneBuilder and never throws CloneNotSupportedException.
             */
            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public final g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public final j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final g getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            @Override
            public final j getDefaultInstanceForType_2() {
                return Payload.getDefaultInstance();
            }

            /**
             * Both stream entry points share mergeFromStream, so tag handling is defined in one
             * place.
             */
            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * The cast throws ClassCastException if given a message of another type.
             */
            @Override
            public final g.a_2 mergeFrom(g message) {
                return mergeFromPayload((Payload) message);
            }

            @Override
            public final j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }

        static {
            // Gives the default instance the same content value a fresh builder starts with, so
            // getContent on it matches an unset built message.
            defaultInstance.content = com.google.a.a.b_2.a;
        }

        /**
         * Used only for the default instance; both caches start at -1 so the first call to either
         * method computes it.
         */
        private Payload() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
        }

        /**
         * Each built message starts with empty caches of its own rather than values carried over
         * from earlier builds.
         */
        private Payload(PayloadBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
        }

        /**
         * Starts from an empty builder and merges in the prototype, so only the fields that the
         * prototype has set are carried over.
         */
        public static PayloadBuilder newBuilderFrom(Payload prototype) {
            return new PayloadBuilder().mergeFromPayload(prototype);
        }

        public static Payload getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasContent() {
            return (this.bitField & 1) == 1;
        }

        /**
         * Returns b_2.a when the field was never set, because that is what builders and the
         * default instance start with.
         */
        public final com.google.a.a.b_2 getContent() {
            return this.content;
        }

        public static PayloadBuilder newBuilder() {
            return new PayloadBuilder();
        }

        public final j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Computes once and stores the result; with content unset, size2 stays 0, and since 0 is
         * not -1, later calls return 0 without recomputing. The cache stays valid because no
         * method shown changes the fields after construction.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + com.google.a.a.d_2.b(1, this.content);
            }
            this.memoizedSize = size2;
            return size2;
        }

        /**
         * The first call records 1 and returns true; later calls read the stored byte, so the
         * result is always true.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != (byte) -1) {
                return b == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public final j.a_2 newBuilderForType() {
            return new PayloadBuilder();
        }

        /**
         * Returns a new builder holding this message's set fields; changes to that builder do not
         * alter this message's has-bits.
         */
        public final j.a_2 toBuilder() {
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes content as field 1 only when its bit is set, so an unset field adds nothing to
         * the output.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output) throws IOException {
            // Fills memoizedSize before any bytes are written, so the size cache is in place
            // whenever output is produced.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.a(1, this.content);
            }
        }
    }

    /**
     * Marker interface shared by Payload and its builder; it declares no methods.
     */
    public interface PayloadOrBuilder {
    }

    /**
     * Same structure and rules as Payload: one optional content field, tracked by bit 0 of
     * bitField.
     */
    public static final class Token extends g implements TokenOrBuilder {
        private static final Token defaultInstance = new Token();
        private int bitField;
        private com.google.a.a.b_2 content;
        private byte memoizedIsInitialized;
        private int memoizedSize;

        public static final class TokenBuilder extends g.a_2 implements TokenOrBuilder {
            private int bitField;
            private com.google.a.a.b_2 content;

            private TokenBuilder() {
                this.content = com.google.a.a.b_2.a;
            }

            /**
             * Stores only tag 10 (field 1, wire type 2); a tag of 0 stops the loop, and other tags
             * continue only while parseUnknownField returns true.
             */
            private TokenBuilder mergeFromStream(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField |= 1;
                            this.content = input.f();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Mask -2 clears only bit 0, leaving content unset after it is reset to b_2.a.
             */
            private TokenBuilder reset() {
                super.clear();
                this.content = com.google.a.a.b_2.a;
                this.bitField &= -2;
                return this;
            }

            private TokenBuilder cloneBuilder() {
                return new TokenBuilder().mergeFromToken(buildUnchecked());
            }

            /**
             * Skips the default instance by identity and copies content only when other has it
             * set.
             */
            public final TokenBuilder mergeFromToken(Token other) {
                if (other == Token.getDefaultInstance()) {
                    return this;
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * The null check comes first, so a rejected value changes nothing.
             */
            public final TokenBuilder setContent(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 1;
                this.content = value;
                return this;
            }

            public final Token buildChecked() {
                Token result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Carries over just bit 0 of the builder's mask and shares the content reference with
             * the new message.
             */
            public final Token buildUnchecked() {
                Token result = new Token(this);
                int from_bitField = this.bitField;
                int to_bitField = (from_bitField & 1) == 1 ? 1 : 0;
                result.content = this.content;
                result.bitField = to_bitField;
                return result;
            }

            public final j build() {
                return buildChecked();
            }

            @Override
            public final j buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final g.a_2 clear() {
                return reset();
            }

            @Override
            public final j.a_2 clear_2() {
                return reset();
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public final g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public final j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final g getDefaultInstanceForType() {
                return Token.getDefaultInstance();
            }

            @Override
            public final j getDefaultInstanceForType_2() {
                return Token.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final g.a_2 mergeFrom(g message) {
                return mergeFromToken((Token) message);
            }

            @Override
            public final j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }

        static {
            // Matches the builder's starting value so the default instance and empty built
            // messages return the same getContent value.
            defaultInstance.content = com.google.a.a.b_2.a;
        }

        private Token() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
        }

        private Token(TokenBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
        }

        public static TokenBuilder newBuilderFrom(Token prototype) {
            return new TokenBuilder().mergeFromToken(prototype);
        }

        public static Token getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasContent() {
            return (this.bitField & 1) == 1;
        }

        public final com.google.a.a.b_2 getContent() {
            return this.content;
        }

        public static TokenBuilder newBuilder() {
            return new TokenBuilder();
        }

        public final j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * The cached size is reused on later calls; it is 0 when content is unset.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + com.google.a.a.d_2.b(1, this.content);
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != (byte) -1) {
                return b == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public final j.a_2 newBuilderForType() {
            return new TokenBuilder();
        }

        public final j.a_2 toBuilder() {
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Calls getSerializedSize first so the size is cached, then writes field 1 only when bit 0
         * is set.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.a(1, this.content);
            }
        }
    }

    /**
     * Marker interface shared by Token and its builder.
     */
    public interface TokenOrBuilder {
    }

    /**
     * A message with four optional fields, each with its own has-bit; number is a plain int, so an
     * explicitly set 0 differs from unset only through its bit.
     */
    public static final class Record extends g implements RecordOrBuilder {
        private static final Record defaultInstance = new Record();
        /**
         * Bit 1 is first, 2 is second, 4 is number and 8 is third; no other bits are ever set.
         */
        private int bitField;
        private com.google.a.a.b_2 first;
        private com.google.a.a.b_2 second;
        private int number;
        private com.google.a.a.b_2 third;
        private byte memoizedIsInitialized;
        private int memoizedSize;

        public static final class RecordBuilder extends g.a_2 implements RecordOrBuilder {
            private int bitField;
            private com.google.a.a.b_2 first;
            private com.google.a.a.b_2 second;
            private int number;
            private com.google.a.a.b_2 third;

            /**
             * Tags follow (field << 3) | wireType: 10 = field 1 type 2, 18 = field 2 type 2, 24 =
             * field 3 type 0 (varint), 34 = field 4 type 2. Each case sets its bit before storing
             * the value.
             */
            private RecordBuilder mergeFromStream(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField |= 1;
                            this.first = input.f();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.second = input.f();
                            break;
                        // The only varint field: (3 << 3) | 0 = 24, and the result of input.e() is
                        // stored in the int number.
                        case 24:
                            this.bitField |= 4;
                            this.number = input.e();
                            break;
                        case 34:
                            this.bitField |= 8;
                            this.third = input.f();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Each mask is the complement of one bit: -2 = ~1, -3 = ~2, -5 = ~4, -9 = ~8, so every
             * field is reset to its start value and marked unset in turn.
             */
            private RecordBuilder reset() {
                super.clear();
                this.first = com.google.a.a.b_2.a;
                this.bitField &= -2;
                this.second = com.google.a.a.b_2.a;
                this.bitField &= -3;
                this.number = 0;
                this.bitField &= -5;
                this.third = com.google.a.a.b_2.a;
                this.bitField &= -9;
                return this;
            }

            private RecordBuilder cloneBuilder() {
                return new RecordBuilder().mergeFromRecord(buildUnchecked());
            }

            /**
             * Accepts any int with no null check; setting 0 still sets bit 4, so hasNumber is true
             * and the field is written.
             */
            public final RecordBuilder setNumber(int i) {
                this.bitField |= 4;
                this.number = i;
                return this;
            }

            /**
             * Copies each field independently only when other has its bit set, so a partly set
             * Record overwrites only those fields here.
             */
            public final RecordBuilder mergeFromRecord(Record other) {
                if (other == Record.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFirst()) {
                    setFirst(other.getFirst());
                }
                if (other.hasSecond()) {
                    setSecond(other.getSecond());
                }
                if (other.hasNumber()) {
                    setNumber(other.getNumber());
                }
                if (other.hasThird()) {
                    setThird(other.getThird());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Null is rejected before the bit or the value changes.
             */
            public final RecordBuilder setFirst(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 1;
                this.first = value;
                return this;
            }

            public final Record buildChecked() {
                Record result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Same pattern as setFirst, using bit 2.
             */
            public final RecordBuilder setSecond(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.second = value;
                return this;
            }

            /**
             * Each bit is tested and copied on its own. For example, a builder mask of 10 (second
             * and third set) gives to_bitField 2 | 8 = 10, and getFirst on the result returns
             * b_2.a. All four values are assigned whatever their bits say.
             */
            public final Record buildUnchecked() {
                int to_bitField = 0;
                Record result = new Record(this);
                int from_bitField = this.bitField;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 1;
                }
                result.first = this.first;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.second = this.second;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.number = this.number;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.third = this.third;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Same pattern as setFirst, using bit 8.
             */
            public final RecordBuilder setThird(com.google.a.a.b_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 8;
                this.third = value;
                return this;
            }

            public final j build() {
                return buildChecked();
            }

            @Override
            public final j buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final g.a_2 clear() {
                return reset();
            }

            @Override
            public final j.a_2 clear_2() {
                return reset();
            }

            @Override
            public final com.google.a.a.a_2.a_3 clone_4() {
                return cloneBuilder();
            }

            @Override
            public final g.a_2 clone_2() {
                return cloneBuilder();
            }

            @Override
            public final j.a_2 clone_3() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final g getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }

            @Override
            public final j getDefaultInstanceForType_2() {
                return Record.getDefaultInstance();
            }

            @Override
            public final com.google.a.a.a_2.a_3 mergeFrom_2(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final g.a_2 mergeFrom(g message) {
                return mergeFromRecord((Record) message);
            }

            @Override
            public final j.a_2 mergeFrom(com.google.a.a.c_2 input, com.google.a.a.e extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * All three reference fields start at b_2.a and number at 0, with no bits set,
             * matching reset.
             */
            private RecordBuilder() {
                this.first = com.google.a.a.b_2.a;
                this.second = com.google.a.a.b_2.a;
                this.third = com.google.a.a.b_2.a;
            }
        }

        static {
            // Gives the default instance the same values a fresh builder holds, so reads on it
            // match an empty built Record.
            defaultInstance.first = com.google.a.a.b_2.a;
            defaultInstance.second = com.google.a.a.b_2.a;
            defaultInstance.number = 0;
            defaultInstance.third = com.google.a.a.b_2.a;
        }

        private Record() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
        }

        private Record(RecordBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
        }

        public static Record getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasThird() {
            return (this.bitField & 8) == 8;
        }

        public final com.google.a.a.b_2 getThird() {
            return this.third;
        }

        public final boolean hasFirst() {
            return (this.bitField & 1) == 1;
        }

        public final com.google.a.a.b_2 getFirst() {
            return this.first;
        }

        public static RecordBuilder newBuilderFrom(Record prototype) {
            return new RecordBuilder().mergeFromRecord(prototype);
        }

        public final boolean hasSecond() {
            return (this.bitField & 2) == 2;
        }

        public final com.google.a.a.b_2 getSecond() {
            return this.second;
        }

        public static RecordBuilder newBuilder() {
            return new RecordBuilder();
        }

        /**
         * The only way to tell an explicit 0 from an unset number, since getNumber returns 0 in
         * both cases.
         */
        public final boolean hasNumber() {
            return (this.bitField & 4) == 4;
        }

        public final int getNumber() {
            return this.number;
        }

        public final j getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Adds one term per set field in field order. Field 3 uses d_2.c because it is an int,
         * while the others use d_2.b. With no bits set the result is 0, which is cached like any
         * other size.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + com.google.a.a.d_2.b(1, this.first);
            }
            if ((this.bitField & 2) == 2) {
                size2 += com.google.a.a.d_2.b(2, this.second);
            }
            if ((this.bitField & 4) == 4) {
                size2 += com.google.a.a.d_2.c(3, this.number);
            }
            if ((this.bitField & 8) == 8) {
                size2 += com.google.a.a.d_2.b(4, this.third);
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != (byte) -1) {
                return b == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public final j.a_2 newBuilderForType() {
            return new RecordBuilder();
        }

        public final j.a_2 toBuilder() {
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fills the size cache, then writes only the set fields, in ascending order 1, 2, 3, 4,
         * using the same bit tests as getSerializedSize.
         */
        @Override
        public final void writeTo(com.google.a.a.d_2 output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.a(1, this.first);
            }
            if ((this.bitField & 2) == 2) {
                output.a(2, this.second);
            }
            if ((this.bitField & 4) == 4) {
                output.a(3, this.number);
            }
            if ((this.bitField & 8) == 8) {
                output.a(4, this.third);
            }
        }
    }

    /**
     * Marker interface shared by Record and its builder.
     */
    public interface RecordOrBuilder {
    }
}
