package ru.galrivex.microtesk.model.memory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

/**
 * A storage of the model: a register file, a memory or a temporary variable, as an array of
 * cells of one type. Cells are made when first touched, so memories of any length cost only what
 * is used. An alias storage has no cells of its own: it is a view of another location. A storage
 * served by a device (e.g. the MMU of the model) keeps its cells in the device.
 */
public final class Memory {
  public enum Kind {
    REG,
    MEM,
    VAR
  }

  private final Kind kind;
  private final String name;
  private final Type type;
  private final BigInteger length;
  private final Location alias;
  private final Map<BigInteger, BitVector> cells;
  private MemoryDevice device;

  private Memory(
      final Kind kind,
      final String name,
      final Type type,
      final BigInteger length,
      final Location alias,
      final Map<BigInteger, BitVector> cells) {
    this.kind = kind;
    this.name = name;
    this.type = type;
    this.length = length;
    this.alias = alias;
    this.cells = cells;
  }

  public static Memory def(
      final Kind kind,
      final String name,
      final Type type,
      final long length) {
    return def(kind, name, type, BigInteger.valueOf(length));
  }

  public static Memory def(
      final Kind kind,
      final String name,
      final Type type,
      final BigInteger length) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkTrue(length.signum() > 0);
    return new Memory(kind, name, type, length, null, new HashMap<>());
  }

  public static Memory def(
      final Kind kind,
      final String name,
      final Type type,
      final long length,
      final Location alias) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(alias);
    InvariantChecks.checkTrue(type.getBitSize() * length == alias.getBitSize(),
        "alias size differs from the storage size: " + name);
    return new Memory(kind, name, type, BigInteger.valueOf(length), alias, null);
  }

  public Kind getKind() {
    return kind;
  }

  public String getName() {
    return name;
  }

  public Type getType() {
    return type;
  }

  public BigInteger getLength() {
    return length;
  }

  /**
   * Bits of an index that covers the storage.
   */
  public int getAddressBitSize() {
    final int bits = length.subtract(BigInteger.ONE).bitLength();
    return Math.max(bits, 1);
  }

  public Location access() {
    return access(BigInteger.ZERO);
  }

  public Location access(final long index) {
    return access(BigInteger.valueOf(index));
  }

  public Location access(final Data index) {
    InvariantChecks.checkNotNull(index);
    return access(index.bigIntegerValue(false));
  }

  public Location access(final BitVector index) {
    InvariantChecks.checkNotNull(index);
    return access(index.bigIntegerValue(false));
  }

  public Location access(final BigInteger index) {
    InvariantChecks.checkNotNull(index);
    final BigInteger limit = null == device ? length : BigInteger.ONE
        .shiftLeft(device.getAddressBitSize()).divide(BigInteger.valueOf(type.getBitSize() / Byte.SIZE));
    if (index.signum() < 0 || index.compareTo(limit) >= 0) {
      throw new IndexOutOfBoundsException(
          String.format("%s[%d]: index out of range 0..%d", name, index, limit.subtract(BigInteger.ONE)));
    }

    if (null != device) {
      return new Location(type, device, getDeviceAddress(index));
    }

    if (null != alias) {
      final int bitSize = type.getBitSize();
      final int from = index.intValue() * bitSize;
      return alias.bitField(from, from + bitSize - 1).castTo(type);
    }

    BitVector cell = cells.get(index);
    if (null == cell) {
      cell = BitVector.newEmpty(type.getBitSize());
      cells.put(index, cell);
    }
    return new Location(type, cell);
  }

  public boolean isInitialized(final BigInteger index) {
    if (null != device) {
      return device.isInitialized(getDeviceAddress(index));
    }
    return null != alias || cells.containsKey(index);
  }

  /**
   * Serves the cells by the device: a load or store of a cell, whole or by bit field, goes to the
   * device at the byte address of the cell (the index times the bytes of a cell, as the MMUs take
   * it). Every index whose address the device takes is served, whatever the storage's length.
   */
  public void setDevice(final MemoryDevice device) {
    InvariantChecks.checkNotNull(device);
    InvariantChecks.checkTrue(null == alias && device.getDataBitSize() == type.getBitSize(),
        "device data size differs from the cell size: " + name);
    this.device = device;
  }

  private BitVector getDeviceAddress(final BigInteger index) {
    final BigInteger address = index.multiply(BigInteger.valueOf(type.getBitSize() / Byte.SIZE));
    return BitVector.valueOf(address, device.getAddressBitSize());
  }

  /**
   * A storage of its own with the same cells. An alias stays a view of the same location, and a
   * storage served by a device stays served by it.
   */
  public Memory copy() {
    if (null != alias || null != device) {
      return this;
    }
    final Map<BigInteger, BitVector> copied = new HashMap<>();
    for (final Map.Entry<BigInteger, BitVector> e : cells.entrySet()) {
      copied.put(e.getKey(), e.getValue().copy());
    }
    return new Memory(kind, name, type, length, null, copied);
  }

  public void reset() {
    if (null != cells) {
      cells.clear();
    }
  }

  public MemoryDevice asMemoryDevice() {
    return new MemoryDevice() {
      @Override
      public int getAddressBitSize() {
        return Memory.this.getAddressBitSize();
      }

      @Override
      public int getDataBitSize() {
        return type.getBitSize();
      }

      @Override
      public BitVector load(final BitVector address) {
        return access(address).load().getRawData();
      }

      @Override
      public void store(final BitVector address, final BitVector data) {
        access(address).store(Data.valueOf(type, data));
      }

      @Override
      public boolean isInitialized(final BitVector address) {
        return Memory.this.isInitialized(address.bigIntegerValue(false));
      }
    };
  }

  @Override
  public String toString() {
    return String.format("%s %s[%d] of %s", kind, name, length, type);
  }
}
