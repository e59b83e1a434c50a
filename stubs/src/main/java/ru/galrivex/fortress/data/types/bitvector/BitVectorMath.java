/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.data.types.bitvector;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Operations on bit vectors. Each returns a new vector. Arithmetic and bitwise results take the
 * size of the wider operand (values wrap around); shifts and rotations take the size of the
 * shifted vector; comparisons return booleans.
 */
public final class BitVectorMath {
  private BitVectorMath() {}

  private static int size(final BitVector lhs, final BitVector rhs) {
    InvariantChecks.checkNotNull(lhs);
    InvariantChecks.checkNotNull(rhs);
    return Math.max(lhs.getBitSize(), rhs.getBitSize());
  }

  public static BitVector add(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().add(rhs.toBigInteger()), size(lhs, rhs));
  }

  public static BitVector sub(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().subtract(rhs.toBigInteger()), size(lhs, rhs));
  }

  public static BitVector mul(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().multiply(rhs.toBigInteger()), size(lhs, rhs));
  }

  public static BitVector neg(final BitVector value) {
    InvariantChecks.checkNotNull(value);
    return BitVector.valueOf(value.toBigInteger().negate(), value.getBitSize());
  }

  public static BitVector udiv(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().divide(divisor(rhs, false)), size(lhs, rhs));
  }

  /** Signed division, rounding toward zero. */
  public static BitVector sdiv(final BitVector lhs, final BitVector rhs) {
    final int size = size(lhs, rhs);
    return BitVector.valueOf(signed(lhs, size).divide(divisor(rhs, true)), size);
  }

  private static BigInteger signed(final BitVector value, final int size) {
    return value.resize(size, true).bigIntegerValue(true);
  }

  private static BigInteger divisor(final BitVector value, final boolean signed) {
    final BigInteger result = value.bigIntegerValue(signed);
    if (result.signum() == 0) {
      throw new ArithmeticException("Division by zero");
    }
    return result;
  }

  public static BitVector and(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().and(rhs.toBigInteger()), size(lhs, rhs));
  }

  public static BitVector or(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().or(rhs.toBigInteger()), size(lhs, rhs));
  }

  public static BitVector xor(final BitVector lhs, final BitVector rhs) {
    return BitVector.valueOf(lhs.toBigInteger().xor(rhs.toBigInteger()), size(lhs, rhs));
  }

  public static BitVector nand(final BitVector lhs, final BitVector rhs) {
    return not(and(lhs, rhs));
  }

  public static BitVector nor(final BitVector lhs, final BitVector rhs) {
    return not(or(lhs, rhs));
  }

  public static BitVector not(final BitVector value) {
    InvariantChecks.checkNotNull(value);
    return BitVector.valueOf(value.toBigInteger().not(), value.getBitSize());
  }

  private static int distance(final BitVector distance) {
    InvariantChecks.checkNotNull(distance);
    final BigInteger value = distance.toBigInteger();
    return value.bitLength() > 31 ? Integer.MAX_VALUE : value.intValue();
  }

  public static BitVector shl(final BitVector value, final BitVector distance) {
    return shl(value, distance(distance));
  }

  public static BitVector shl(final BitVector value, final int distance) {
    InvariantChecks.checkNotNull(value);
    if (distance >= value.getBitSize()) {
      return BitVector.newEmpty(value.getBitSize());
    }
    return BitVector.valueOf(value.toBigInteger().shiftLeft(distance), value.getBitSize());
  }

  public static BitVector lshr(final BitVector value, final BitVector distance) {
    return lshr(value, distance(distance));
  }

  public static BitVector lshr(final BitVector value, final int distance) {
    InvariantChecks.checkNotNull(value);
    if (distance >= value.getBitSize()) {
      return BitVector.newEmpty(value.getBitSize());
    }
    return BitVector.valueOf(value.toBigInteger().shiftRight(distance), value.getBitSize());
  }

  public static BitVector ashr(final BitVector value, final BitVector distance) {
    return ashr(value, distance(distance));
  }

  public static BitVector ashr(final BitVector value, final int distance) {
    InvariantChecks.checkNotNull(value);
    final int shift = Math.min(distance, value.getBitSize());
    return BitVector.valueOf(value.bigIntegerValue(true).shiftRight(shift), value.getBitSize());
  }

  public static BitVector rotl(final BitVector value, final BitVector distance) {
    InvariantChecks.checkNotNull(value);
    return rotl(value, distance.toBigInteger().mod(
        BigInteger.valueOf(value.getBitSize())).intValue());
  }

  public static BitVector rotl(final BitVector value, final int distance) {
    InvariantChecks.checkNotNull(value);
    final int size = value.getBitSize();
    final int shift = Math.floorMod(distance, size);
    final BigInteger bits = value.toBigInteger();
    return BitVector.valueOf(bits.shiftLeft(shift).or(bits.shiftRight(size - shift)), size);
  }

  public static BitVector rotr(final BitVector value, final BitVector distance) {
    InvariantChecks.checkNotNull(value);
    return rotr(value, distance.toBigInteger().mod(
        BigInteger.valueOf(value.getBitSize())).intValue());
  }

  public static BitVector rotr(final BitVector value, final int distance) {
    InvariantChecks.checkNotNull(value);
    return rotl(value, value.getBitSize() - Math.floorMod(distance, value.getBitSize()));
  }

  /** The concatenation, {@code high} taking the upper bits. */
  public static BitVector concat(final BitVector high, final BitVector low) {
    return BitVector.newMapping(high, low).copy();
  }

  public static boolean eq(final BitVector lhs, final BitVector rhs) {
    return compare(lhs, rhs, false) == 0;
  }

  public static boolean slt(final BitVector lhs, final BitVector rhs) {
    return compare(lhs, rhs, true) < 0;
  }

  private static int compare(final BitVector lhs, final BitVector rhs, final boolean signed) {
    final int size = size(lhs, rhs);
    return lhs.resize(size, signed).bigIntegerValue(signed)
        .compareTo(rhs.resize(size, signed).bigIntegerValue(signed));
  }
}
