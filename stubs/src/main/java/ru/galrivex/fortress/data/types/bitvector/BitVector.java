/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.data.types.bitvector;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A mutable bit vector of a fixed size. Bit 0 is the least significant. A vector made by
 * {@link #field} or {@link #newMapping} is a live view: writes through it change its sources.
 */
public abstract class BitVector implements Comparable<BitVector> {
  /** Returns the number of bits. */
  public abstract int getBitSize();

  /** Returns the bits as a non-negative number. */
  public abstract BigInteger toBigInteger();

  /** Stores the low {@code getBitSize()} bits of the value (the value may be negative). */
  protected abstract void store(BigInteger value);

  public static BitVector newEmpty(final int bitSize) {
    return new Storage(bitSize);
  }

  /** A view of {@code bitSize} bits of {@code source} starting at {@code startBitPos}. */
  public static BitVector newMapping(
      final BitVector source, final int startBitPos, final int bitSize) {
    InvariantChecks.checkNotNull(source);
    InvariantChecks.checkBounds(startBitPos, source.getBitSize());
    InvariantChecks.checkBoundsInclusive(startBitPos + bitSize, source.getBitSize());
    InvariantChecks.checkGreaterThanZero(bitSize);
    return new Field(source, startBitPos, bitSize);
  }

  /**
   * A view of the concatenation of the sources: the first source is the most significant part,
   * the last one takes the low bits.
   */
  public static BitVector newMapping(final BitVector... sources) {
    InvariantChecks.checkNotEmpty(sources);
    if (sources.length == 1) {
      InvariantChecks.checkNotNull(sources[0]);
      return sources[0];
    }
    return new Concat(sources.clone());
  }

  public static BitVector valueOf(final long value, final int bitSize) {
    return valueOf(BigInteger.valueOf(value), bitSize);
  }

  public static BitVector valueOf(final BigInteger value, final int bitSize) {
    InvariantChecks.checkNotNull(value);
    final BitVector result = newEmpty(bitSize);
    result.store(value);
    return result;
  }

  public static BitVector valueOf(final boolean value) {
    return valueOf(value ? 1 : 0, 1);
  }

  /**
   * Parses text in the given radix; a leading minus sign gives the two's complement. Digits
   * above {@code bitSize} are dropped.
   */
  public static BitVector valueOf(final String text, final int radix, final int bitSize) {
    InvariantChecks.checkNotNull(text);
    return valueOf(new BigInteger(text.trim().replace("_", ""), radix), bitSize);
  }

  /** Bytes in little-endian order: {@code data[0]} holds bits 7..0. */
  public static BitVector valueOf(final byte[] data, final int bitSize) {
    InvariantChecks.checkNotNull(data);
    final byte[] bigEndian = new byte[data.length + 1];
    for (int index = 0; index < data.length; ++index) {
      bigEndian[bigEndian.length - 1 - index] = data[index];
    }
    return valueOf(new BigInteger(bigEndian), bitSize);
  }

  public final int getByteSize() {
    return (getBitSize() + 7) / 8;
  }

  protected final BigInteger mask() {
    return BigInteger.ONE.shiftLeft(getBitSize()).subtract(BigInteger.ONE);
  }

  public final boolean getBit(final int index) {
    InvariantChecks.checkBounds(index, getBitSize());
    return toBigInteger().testBit(index);
  }

  public final void setBit(final int index, final boolean value) {
    InvariantChecks.checkBounds(index, getBitSize());
    final BigInteger current = toBigInteger();
    store(value ? current.setBit(index) : current.clearBit(index));
  }

  /** Returns the byte holding bits {@code 8 * index + 7 .. 8 * index}. */
  public final byte getByte(final int index) {
    InvariantChecks.checkBounds(index, getByteSize());
    return (byte) toBigInteger().shiftRight(8 * index).intValue();
  }

  /**
   * A live view of the bits between the two positions, both included; either may be the
   * higher one.
   */
  public final BitVector field(final int from, final int to) {
    final int low = Math.min(from, to);
    final int high = Math.max(from, to);
    InvariantChecks.checkBounds(low, getBitSize());
    InvariantChecks.checkBounds(high, getBitSize());
    return new Field(this, low, high - low + 1);
  }

  public final BitVector field(final BitVector from, final BitVector to) {
    InvariantChecks.checkNotNull(from);
    InvariantChecks.checkNotNull(to);
    return field(from.intValue(), to.intValue());
  }

  /** Copies the value of another vector: a shorter one is zero-extended, a longer one cut. */
  public final void assign(final BitVector other) {
    InvariantChecks.checkNotNull(other);
    store(other.toBigInteger());
  }

  public final void reset() {
    store(BigInteger.ZERO);
  }

  public final boolean isAllReset() {
    return toBigInteger().signum() == 0;
  }

  /** A new vector, not a view, holding the same bits. */
  public final BitVector copy() {
    return valueOf(toBigInteger(), getBitSize());
  }

  /** A new vector of the given size: cut, or extended by zeros or by the sign bit. */
  public final BitVector resize(final int newBitSize, final boolean signExtend) {
    return valueOf(signExtend ? bigIntegerValue(true) : toBigInteger(), newBitSize);
  }

  /** The vector repeated {@code count} times. */
  public final BitVector repeat(final int count) {
    InvariantChecks.checkGreaterThanZero(count);
    final BigInteger value = toBigInteger();
    BigInteger result = BigInteger.ZERO;
    for (int index = 0; index < count; ++index) {
      result = result.shiftLeft(getBitSize()).or(value);
    }
    return valueOf(result, getBitSize() * count);
  }

  /** The value read as unsigned or as two's complement. */
  public final BigInteger bigIntegerValue(final boolean signed) {
    final BigInteger value = toBigInteger();
    if (signed && value.testBit(getBitSize() - 1)) {
      return value.subtract(BigInteger.ONE.shiftLeft(getBitSize()));
    }
    return value;
  }

  public final BigInteger bigIntegerValue() {
    return bigIntegerValue(true);
  }

  /** The low 32 bits. */
  public final int intValue() {
    return toBigInteger().intValue();
  }

  /** The low 64 bits. */
  public final long longValue() {
    return toBigInteger().longValue();
  }

  public final String toBinString() {
    return pad(toBigInteger().toString(2), getBitSize());
  }

  public final String toHexString() {
    return pad(toBigInteger().toString(16).toUpperCase(), (getBitSize() + 3) / 4);
  }

  private static String pad(final String digits, final int width) {
    final StringBuilder sb = new StringBuilder(width);
    for (int index = digits.length(); index < width; ++index) {
      sb.append('0');
    }
    return sb.append(digits).toString();
  }

  @Override
  public final String toString() {
    return toBinString();
  }

  /** Vectors are equal when they have the same size and bits. */
  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BitVector)) {
      return false;
    }
    final BitVector other = (BitVector) obj;
    return getBitSize() == other.getBitSize() && toBigInteger().equals(other.toBigInteger());
  }

  @Override
  public final int hashCode() {
    return 31 * getBitSize() + toBigInteger().hashCode();
  }

  /** Compares the values as unsigned numbers. */
  @Override
  public final int compareTo(final BitVector other) {
    InvariantChecks.checkNotNull(other);
    return toBigInteger().compareTo(other.toBigInteger());
  }

  private static final class Storage extends BitVector {
    private final int bitSize;
    private BigInteger value;

    private Storage(final int bitSize) {
      InvariantChecks.checkGreaterThanZero(bitSize);
      this.bitSize = bitSize;
      this.value = BigInteger.ZERO;
    }

    @Override
    public int getBitSize() {
      return bitSize;
    }

    @Override
    public BigInteger toBigInteger() {
      return value;
    }

    @Override
    protected void store(final BigInteger newValue) {
      value = newValue.and(mask());
    }
  }

  private static final class Field extends BitVector {
    private final BitVector source;
    private final int start;
    private final int bitSize;

    private Field(final BitVector source, final int start, final int bitSize) {
      this.source = source;
      this.start = start;
      this.bitSize = bitSize;
    }

    @Override
    public int getBitSize() {
      return bitSize;
    }

    @Override
    public BigInteger toBigInteger() {
      return source.toBigInteger().shiftRight(start).and(mask());
    }

    @Override
    protected void store(final BigInteger newValue) {
      final BigInteger fieldMask = mask().shiftLeft(start);
      source.store(source.toBigInteger().andNot(fieldMask)
          .or(newValue.shiftLeft(start).and(fieldMask)));
    }
  }

  private static final class Concat extends BitVector {
    private final BitVector[] sources;
    private final int bitSize;

    private Concat(final BitVector[] sources) {
      int size = 0;
      for (final BitVector source : sources) {
        InvariantChecks.checkNotNull(source);
        size += source.getBitSize();
      }
      this.sources = sources;
      this.bitSize = size;
    }

    @Override
    public int getBitSize() {
      return bitSize;
    }

    @Override
    public BigInteger toBigInteger() {
      BigInteger result = BigInteger.ZERO;
      for (final BitVector source : sources) {
        result = result.shiftLeft(source.getBitSize()).or(source.toBigInteger());
      }
      return result;
    }

    @Override
    protected void store(final BigInteger newValue) {
      BigInteger rest = newValue;
      for (int index = sources.length - 1; index >= 0; --index) {
        sources[index].store(rest);
        rest = rest.shiftRight(sources[index].getBitSize());
      }
    }
  }
}
