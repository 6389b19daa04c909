/*
 * Builds a byte array in memory by appending fixed-width integers most significant byte first,
 * plus byte arrays with or without a 2-byte length prefix. A position counter tracks how many
 * bytes are valid, and every append first grows the backing array through ensureCapacity.
 * toByteArray copies out only the written part. putShortAt and putIntAt overwrite bytes already
 * written, which lets a caller reserve a field such as a length and fill it in after the rest is
 * appended.
 */
package cn.jiguang.core.util;

import java.math.BigInteger;

/**
 * 字节输出
 */

public class ByteWriter {
    private static final BigInteger TWO_POW_64 = BigInteger.ONE.shiftLeft(64);
    private static final String[] stringTable;

    /**
     * Backing storage. Only indices below position hold written data; the rest is spare capacity.
     */
    private byte[] buffer;
    /**
     * Next write index, and also the count of valid bytes that size reports.
     */
    private int position;
    private int mark;

    public ByteWriter() {
        this(32);
    }

    /**
     * initialSize is only the starting capacity; later writes grow the array as needed.
     */
    public ByteWriter(int initialSize) {
        buffer = new byte[initialSize];
        position = 0;
        mark = -1;
    }

    /**
     * Throws for negative values and for values greater than 1 << sizeInBits. The bound is
     * computed as a long, so the 32-bit case works: 1L << 32 is 4294967296.
     */
    private static void checkUnsignedRange(long value, int sizeInBits) {
        long maxValue = 1L << sizeInBits;
        if (value < 0 || value > maxValue) {
            throw new IllegalArgumentException(value + stringTable[2] + sizeInBits + stringTable[1] + maxValue);
        }
    }
    
    /**
     * Grows by doubling, or to exactly the needed size when doubling is not enough. For example,
     * with length 32, position 30 and extraSize 40, doubling gives 64 < 70, so the new array holds
     * 70 bytes. Only the first position bytes are copied.
     */
    private void ensureCapacity(int extraSize) {
        if (buffer.length - position >= extraSize) {
            return;
        }

        int newSize = buffer.length * 2;
        if (newSize < position + extraSize) {
            newSize = position + extraSize;
        }
        byte[] newBuffer = new byte[newSize];
        System.arraycopy(buffer, 0, newBuffer, 0, position);
        buffer = newBuffer;
    }

    public int size() {
        return position;
    }

    public void writeByte(int value) {
        checkUnsignedRange(value, 8);
        ensureCapacity(1);
        buffer[position++] = (byte) (value & 0xFF);
    }

    public void putShortAt(int value, int loc) {
        checkUnsignedRange(value, 16);
        // Only bytes already written may be overwritten: with position 10, loc may be at most 8,
        // so both bytes stay below position.
        if (loc > position - 2) {
            throw new IllegalArgumentException(stringTable[3]);
        }
        buffer[loc] = (byte) ((value >>> 8) & 0xFF);
        buffer[loc + 1] = (byte) (value & 0xFF);
    }

    /**
     * Takes a long so the whole unsigned 32-bit range fits. For example, 0x01020304 is stored as
     * 01 02 03 04.
     */
    public void writeInt(long value) {
        checkUnsignedRange(value, 32);
        ensureCapacity(4);
        buffer[position++] = (byte) ((value >>> 24) & 0xFF);
        buffer[position++] = (byte) ((value >>> 16) & 0xFF);
        buffer[position++] = (byte) ((value >>> 8) & 0xFF);
        buffer[position++] = (byte) (value & 0xFF);
    }

    public void putIntAt(long value, int loc) {
        checkUnsignedRange(value, 32);
        // Same rule as putShortAt, but for four bytes: with position 10, loc may be at most 6.
        if (loc > position - 4) {
            throw new IllegalArgumentException(stringTable[3]);
        }
        buffer[loc++] = (byte) ((value >>> 24) & 0xFF);
        buffer[loc++] = (byte) ((value >>> 16) & 0xFF);
        buffer[loc++] = (byte) ((value >>> 8) & 0xFF);
        buffer[loc++] = (byte) (value & 0xFF);
    }

    public void writeBytes(byte[] value) {
        // The length goes through writeShort's 16-bit range check before any of the array is
        // copied.
        writeShort(value.length);
        writeBytesRange(value, 0, value.length);
    }

    public void writeBytesRange(byte[] value, int offset, int length) {
        // offset and length go unchecked to System.arraycopy, which throws if they exceed value.
        // position only advances after the copy succeeds.
        ensureCapacity(length);
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    public void writeShort(int value) {
        checkUnsignedRange(value, 16);
        ensureCapacity(2);
        buffer[position++] = (byte) ((value >>> 8) & 0xFF);
        buffer[position++] = (byte) (value & 0xFF);
    }

    public void writeLong(long value) {
        // No range check here: every 64-bit pattern, negative ones included, is written as it is.
        ensureCapacity(8);
        buffer[position++] = (byte) ((value >>> 56) & 0xFF);
        buffer[position++] = (byte) ((value >>> 48) & 0xFF);
        buffer[position++] = (byte) ((value >>> 40) & 0xFF);
        buffer[position++] = (byte) ((value >>> 32) & 0xFF);
        buffer[position++] = (byte) ((value >>> 24) & 0xFF);
        buffer[position++] = (byte) ((value >>> 16) & 0xFF);
        buffer[position++] = (byte) ((value >>> 8) & 0xFF);
        buffer[position++] = (byte) (value & 0xFF);
    }

    /**
     * Unlike writeBytes, no length prefix is written, so a reader must know the length from
     * elsewhere.
     */
    public void writeBytes2(byte[] sgn) {
        writeBytesRange(sgn, 0, sgn.length);
    }

    /**
     * Returns a new array of exactly size() bytes, so later writes do not change it.
     */
    public byte[] toByteArray() {
        byte[] b = new byte[position];
        System.arraycopy(buffer, 0, b, 0, position);
        return b;
    }

    // Decodes the obfuscated string constants.
    static {
        String[] encoded = {"", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        // Each character is XORed with one of five keys, chosen by its index modulo 5, and the
        // interned results become stringTable.
        for (int item = 0; item < encoded.length; item++) {
            char[] chars = encoded[item].toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 40;
                        break;
                    case 1:
                        key = 101;
                        break;
                    case 2:
                        key = 12;
                        break;
                    case 3:
                        key = 70;
                        break;
                    default:
                        key = 42;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[item] = new String(chars).intern();
        }
        stringTable = decoded;
    }
}
