package ru.galrivex.microtesk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Reads values of any bit size from a byte stream, most significant bit of each byte first: the
 * bytes 0x12 0x34 read as 16 bits give 0x1234, read as 4-bit values 0x1, 0x2, 0x3, 0x4.
 */
public final class BitStream {
  private final InputStream source;
  private int currentByte;
  private int bitsLeft;

  private BitStream(final InputStream source) {
    this.source = source;
    this.currentByte = 0;
    this.bitsLeft = 0;
  }

  public static BitStream of(final InputStream source) {
    InvariantChecks.checkNotNull(source);
    return new BitStream(source);
  }

  public boolean isEmpty() throws IOException {
    return !fetch();
  }

  /**
   * Reads the next {@code bitSize} bits. When the stream ends first, the missing low bits are
   * zeros.
   */
  public BitVector read(final int bitSize) throws IOException {
    InvariantChecks.checkGreaterThanZero(bitSize);
    BigInteger value = BigInteger.ZERO;
    for (int index = 0; index < bitSize; ++index) {
      value = value.shiftLeft(1);
      if (fetch()) {
        --bitsLeft;
        if (((currentByte >> bitsLeft) & 1) != 0) {
          value = value.setBit(0);
        }
      }
    }
    return BitVector.valueOf(value, bitSize);
  }

  private boolean fetch() throws IOException {
    if (bitsLeft == 0) {
      final int next = source.read();
      if (next < 0) {
        return false;
      }
      currentByte = next;
      bitsLeft = Byte.SIZE;
    }
    return true;
  }
}
