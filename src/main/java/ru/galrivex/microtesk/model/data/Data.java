/*
 * Holds a value as a type plus a bit vector and implements the model's arithmetic, bitwise, shift
 * and conversion operations on it. Each operation returns a new Data. Integer paths read the bits
 * as a BigInteger by the type's sign, compute, and refit the result to the left operand's type
 * through valueOf. Float paths decode the bits to a Java float or double and encode the result
 * back. Location.load builds these values from storage, and store writes their bits back.
 */
package ru.galrivex.microtesk.model.data;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A value of the model: raw bits interpreted by a {@link Type}. Integer operations wrap to the
 * size of the left operand's type; FLOAT(23, 8) and FLOAT(52, 11) values compute as Java's float
 * and double.
 */
public final class Data implements Comparable<Data> {
  private final Type type;
  private final BitVector rawData;

  /**
   * Keeps the given vector itself rather than a copy, so a caller whose vector may change later
   * passes a copy, as Location.load does.
   */
  public Data(final Type type, final BitVector rawData) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(rawData);
    InvariantChecks.checkTrue(type.getBitSize() == rawData.getBitSize());

    this.type = type;
    this.rawData = rawData;
  }

  public static Data valueOf(final Type type, final BigInteger value) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(value);
    return new Data(type, BitVector.valueOf(value, type.getBitSize()));
  }

  public static Data valueOf(final Type type, final long value) {
    return valueOf(type, BigInteger.valueOf(value));
  }

  public static Data valueOf(final Type type, final String text, final int radix) {
    return valueOf(type, new BigInteger(text, radix));
  }

  /**
   * Unlike the constructor, this accepts a vector of any size: extra high bits are cut and missing
   * ones are filled with zeros, whatever the type's sign.
   */
  public static Data valueOf(final Type type, final BitVector value) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(value);
    return new Data(type, value.resize(type.getBitSize(), false));
  }

  public static Data valueOf(final Type type, final boolean value) {
    return valueOf(type, value ? 1 : 0);
  }

  /**
   * For a non-float type the value is truncated toward zero, so -2.7 becomes -2. A 32-bit float
   * type stores the float encoding, masked so that a negative float's bits are not sign-extended
   * into the long.
   */
  public static Data valueOf(final Type type, final double value) {
    InvariantChecks.checkNotNull(type);
    if (type.getTypeId() != TypeId.FLOAT) {
      return valueOf(type, BigInteger.valueOf((long) value));
    }
    return 32 == type.getBitSize()
        ? valueOf(type, Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL)
        : valueOf(type, Double.doubleToRawLongBits(value));
  }

  /**
   * Reinterprets the bits as another type. Bits are cut or, when the type grows, extended by
   * the sign of the source type.
   */
  public static Data cast(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);
    return new Data(type, data.rawData.resize(type.getBitSize(), data.type.isSigned()));
  }

  /**
   * Converts the value, not the bits: an integer keeps its value in the new type (wrapping when
   * it does not fit), and conversions to and from floats go through numbers.
   */
  public static Data coerce(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);

    // The four cases depend on whether the source and the target are floats. Integer to integer
    // keeps the value read with the source's sign, so INT(8) -1 becomes 65535 in CARD(16).
    final boolean fromFloat = data.isFloat();
    final boolean toFloat = type.getTypeId() == TypeId.FLOAT;
    if (toFloat && !fromFloat) {
      return valueOf(type, data.bigIntegerValue().doubleValue());
    }
    if (fromFloat && !toFloat) {
      return valueOf(type, BigInteger.valueOf((long) data.doubleValue()));
    }
    if (fromFloat) {
      return valueOf(type, data.doubleValue());
    }
    return valueOf(type, data.bigIntegerValue());
  }

  /**
   * Converts an integer value to the nearest value of the float type.
   */
  public static Data intToFloat(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);
    return valueOf(type, data.bigIntegerValue().doubleValue());
  }

  /**
   * Converts a float value to the integer type, dropping the fraction.
   */
  public static Data floatToInt(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);
    return valueOf(type, BigInteger.valueOf((long) data.doubleValue()));
  }

  /**
   * Converts a float value to another float type, rounding to the nearest.
   */
  public static Data floatToFloat(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);
    return valueOf(type, data.doubleValue());
  }

  /**
   * Copies the top bit into the new high bits whatever the source's own sign, so INT(4) 1010
   * becomes 11111010 in 8 bits; zeroExtend fills them with zeros instead.
   */
  public static Data signExtend(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);
    return new Data(type, data.rawData.resize(type.getBitSize(), true));
  }

  public static Data zeroExtend(final Type type, final Data data) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(data);
    return new Data(type, data.rawData.resize(type.getBitSize(), false));
  }

  public Type getType() {
    return type;
  }

  public BitVector getRawData() {
    return rawData;
  }

  public boolean isFloat() {
    return type.getTypeId() == TypeId.FLOAT;
  }

  public BigInteger bigIntegerValue() {
    return rawData.bigIntegerValue(type.isSigned());
  }

  public BigInteger bigIntegerValue(final boolean signed) {
    return rawData.bigIntegerValue(signed);
  }

  /**
   * Reads the bits as a float when the type is 32 bits wide and as a double otherwise, with no
   * conversion; an integer operand of a float operation is read this way too.
   */
  private double doubleValue() {
    if (32 == type.getBitSize()) {
      return Float.intBitsToFloat(rawData.intValue());
    }
    return Double.longBitsToDouble(rawData.longValue());
  }

  private Data newFloat(final double value) {
    return valueOf(type, value);
  }

  private BigInteger otherValue(final Data other) {
    InvariantChecks.checkNotNull(other);
    return other.bigIntegerValue();
  }

  private Data newInteger(final BigInteger value) {
    return valueOf(type, value);
  }

  /**
   * The left operand's type alone picks the path and the result type: in CARD(8), 200 + 100 gives
   * 300, which is stored as 44.
   */
  public Data add(final Data other) {
    if (isFloat()) {
      return newFloat(doubleValue() + other.doubleValue());
    }
    return newInteger(bigIntegerValue().add(otherValue(other)));
  }

  public Data subtract(final Data other) {
    if (isFloat()) {
      return newFloat(doubleValue() - other.doubleValue());
    }
    return newInteger(bigIntegerValue().subtract(otherValue(other)));
  }

  public Data multiply(final Data other) {
    if (isFloat()) {
      return newFloat(doubleValue() * other.doubleValue());
    }
    return newInteger(bigIntegerValue().multiply(otherValue(other)));
  }

  /**
   * Integer division truncates toward zero, so -7 / 2 is -3, and a zero divisor makes BigInteger
   * throw ArithmeticException; a float zero divisor gives an infinity or NaN.
   */
  public Data divide(final Data other) {
    if (isFloat()) {
      return newFloat(doubleValue() / other.doubleValue());
    }
    return newInteger(bigIntegerValue().divide(otherValue(other)));
  }

  public Data mod(final Data other) {
    if (isFloat()) {
      return newFloat(doubleValue() % other.doubleValue());
    }
    // In both paths the remainder takes the sign of the dividend, so -7 mod 2 is -1.
    return newInteger(bigIntegerValue().remainder(otherValue(other)));
  }

  public Data pow(final Data other) {
    if (isFloat()) {
      return newFloat(Math.pow(doubleValue(), other.doubleValue()));
    }
    return newInteger(bigIntegerValue().pow(otherValue(other).intValue()));
  }

  public Data negate() {
    if (isFloat()) {
      return newFloat(-doubleValue());
    }
    return newInteger(bigIntegerValue().negate());
  }

  /**
   * Always takes the float path, even for an integer type, whose bits are then read as a float and
   * whose result is truncated back to an integer.
   */
  public Data sqrt() {
    return newFloat(Math.sqrt(doubleValue()));
  }

  public Data and(final Data other) {
    return newInteger(bigIntegerValue().and(otherValue(other)));
  }

  public Data or(final Data other) {
    return newInteger(bigIntegerValue().or(otherValue(other)));
  }

  public Data xor(final Data other) {
    return newInteger(bigIntegerValue().xor(otherValue(other)));
  }

  /**
   * Computes -x-1 on the read value and wraps it, so 5 in CARD(8) becomes 250.
   */
  public Data not() {
    return newInteger(bigIntegerValue().not());
  }

  private int amount(final Data other) {
    InvariantChecks.checkNotNull(other);
    return other.rawData.bigIntegerValue(false).min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
  }

  public Data shiftLeft(final Data other) {
    // Capping the count at the bit size keeps the BigInteger small. In CARD(8), 3 << 2 is 12, and
    // 3 << 9 wraps to 0.
    return newInteger(bigIntegerValue().shiftLeft(Math.min(amount(other), type.getBitSize())));
  }

  /**
   * Arithmetic for signed types, logical for the others.
   */
  public Data shiftRight(final Data other) {
    // The sign comes from bigIntegerValue: in INT(8), 0x80 >> 1 gives 0xC0, while in CARD(8) it
    // gives 0x40; shifting by the size or more leaves all ones or 0.
    return newInteger(bigIntegerValue().shiftRight(Math.min(amount(other), type.getBitSize())));
  }

  public Data rotateLeft(final Data other) {
    final int size = type.getBitSize();
    // The distance is taken modulo the size, and the bits are read unsigned so that no sign is
    // smeared in. In CARD(8), 10000001 rotated left by 1 gives 258 | 1 = 259, which wraps to
    // 00000011.
    final int distance = amount(other) % size;
    final BigInteger value = rawData.bigIntegerValue(false);
    return newInteger(value.shiftLeft(distance).or(value.shiftRight(size - distance)));
  }

  public Data rotateRight(final Data other) {
    final int size = type.getBitSize();
    final int distance = amount(other) % size;
    final BigInteger value = rawData.bigIntegerValue(false);
    return newInteger(value.shiftRight(distance).or(value.shiftLeft(size - distance)));
  }

  public Data repeat(final int count) {
    return new Data(type.resize(type.getBitSize() * count), rawData.repeat(count));
  }

  public Data bitField(final int start, final int end) {
    final int from = Math.min(start, end);
    final int to = Math.max(start, end);
    // The bounds are inclusive and may come in either order. The result is a CARD over its own
    // copied bits, so bounds 7 and 4 give a 4-bit value.
    return new Data(Type.CARD(to - from + 1), rawData.field(from, to).copy());
  }

  public boolean isNan() {
    return isFloat() && Double.isNaN(doubleValue());
  }

  /**
   * A NaN whose top fraction bit is clear.
   */
  public boolean isSignalingNan() {
    return isNan() && !rawData.getBit(type.getFieldSize(0) - 1);
  }

  @Override
  public int compareTo(final Data other) {
    InvariantChecks.checkNotNull(other);
    // Floats compare by Double.compare, so NaN equals itself and is above everything else. Each
    // integer is read with its own type's sign.
    if (isFloat()) {
      return Double.compare(doubleValue(), other.doubleValue());
    }
    return bigIntegerValue().compareTo(other.bigIntegerValue());
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Data)) {
      return false;
    }
    final Data other = (Data) obj;
    // Compares only the size and the bits, so INT(8) -1 and CARD(8) 255 are equal here even though
    // compareTo orders them apart.
    return type.getBitSize() == other.type.getBitSize() && rawData.equals(other.rawData);
  }

  @Override
  public int hashCode() {
    return rawData.hashCode();
  }

  /**
   * The bits in binary, as many digits as the type has bits.
   */
  @Override
  public String toString() {
    return rawData.toBinString();
  }

  public String toHexString() {
    return rawData.toHexString();
  }
}
