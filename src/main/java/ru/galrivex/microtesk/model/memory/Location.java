package ru.galrivex.microtesk.model.memory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

/**
 * A place in storage that can be loaded and stored: a live view of bits in a memory cell (or of
 * several cells joined), read as a value of its type. The bits of a cell that a device serves are
 * read from the device when the location is loaded and written to it when the location is stored.
 */
public final class Location {
  /**
   * A cell that a device serves: its address and the bits last read from or written to it.
   */
  private static final class Cell {
    private final MemoryDevice device;
    private final BitVector address;
    private final BitVector bits;

    private Cell(final MemoryDevice device, final BitVector address, final BitVector bits) {
      this.device = device;
      this.address = address;
      this.bits = bits;
    }
  }

  private final Type type;
  private final BitVector bits;
  private final List<Cell> cells;
  private String name;

  public Location(final Type type, final BitVector bits) {
    this(type, bits, List.of());
  }

  /**
   * The cell of the device at the address.
   */
  Location(final Type type, final MemoryDevice device, final BitVector address) {
    this(type, BitVector.newEmpty(type.getBitSize()), new ArrayList<>());
    InvariantChecks.checkNotNull(device);
    InvariantChecks.checkNotNull(address);
    cells.add(new Cell(device, address, bits));
  }

  private Location(final Type type, final BitVector bits, final List<Cell> cells) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(bits);
    InvariantChecks.checkTrue(type.getBitSize() == bits.getBitSize());

    this.type = type;
    this.bits = bits;
    this.cells = cells;
  }

  /**
   * A location holding its own copy of the value's bits, not tied to any storage.
   */
  public Location(final Data data) {
    this(data.getType(), data.getRawData().copy());
  }

  /**
   * A location holding its own bits, not tied to any storage.
   */
  public static Location newLocationForConst(final Data data) {
    InvariantChecks.checkNotNull(data);
    return new Location(data.getType(), data.getRawData().copy());
  }

  /**
   * Joins locations into one: the first argument holds the high bits.
   */
  public static Location concat(final Location... locations) {
    InvariantChecks.checkNotEmpty(locations);
    final BitVector[] parts = new BitVector[locations.length];
    final List<Cell> cells = new ArrayList<>();
    int bitSize = 0;
    for (int index = 0; index < locations.length; ++index) {
      parts[index] = locations[index].bits;
      cells.addAll(locations[index].cells);
      bitSize += locations[index].getBitSize();
    }
    return new Location(Type.CARD(bitSize), BitVector.newMapping(parts), cells);
  }

  public Type getType() {
    return type;
  }

  public int getBitSize() {
    return type.getBitSize();
  }

  public Data load() {
    readCells();
    return new Data(type, bits.copy());
  }

  public void store(final Data data) {
    InvariantChecks.checkNotNull(data);
    write(data.getRawData());
  }

  public void store(final BigInteger value) {
    InvariantChecks.checkNotNull(value);
    write(BitVector.valueOf(value, bits.getBitSize()));
  }

  /**
   * Writes the bits; the cells of devices that they only partly cover are read first, so that the
   * rest of their bits stays.
   */
  private void write(final BitVector value) {
    if (bits.getBitSize() < cells.stream().mapToInt(cell -> cell.bits.getBitSize()).sum()) {
      readCells();
    }
    bits.assign(value);
    for (final Cell cell : cells) {
      cell.device.store(cell.address, cell.bits);
    }
  }

  private void readCells() {
    for (final Cell cell : cells) {
      cell.bits.assign(cell.device.load(cell.address));
    }
  }

  public void store(final Location source) {
    assign(source);
  }

  public void assign(final Location source) {
    InvariantChecks.checkNotNull(source);
    store(source.load());
  }

  /**
   * The bits between the two positions (either may be the higher one) as a location of their own
   * that writes through to this one.
   */
  public Location bitField(final int start, final int end) {
    final int from = Math.min(start, end);
    final int to = Math.max(start, end);
    return new Location(Type.CARD(to - from + 1), bits.field(from, to), cells);
  }

  public Location bitField(final Data start, final Data end) {
    InvariantChecks.checkNotNull(start);
    InvariantChecks.checkNotNull(end);
    return bitField(start.bigIntegerValue(false).intValue(), end.bigIntegerValue(false).intValue());
  }

  /**
   * Names the location after the primitive that reaches it, e.g. a register's assembly text.
   */
  public Location setName(final String name) {
    this.name = name;
    return this;
  }

  public Location castTo(final Type newType) {
    InvariantChecks.checkNotNull(newType);
    InvariantChecks.checkTrue(newType.getBitSize() == getBitSize());
    return new Location(newType, bits, cells);
  }

  public BigInteger getValue() {
    return load().bigIntegerValue(false);
  }

  @Override
  public String toString() {
    return load().toString();
  }
}
