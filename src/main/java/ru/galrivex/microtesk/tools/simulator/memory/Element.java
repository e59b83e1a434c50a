/*
 * Immutable record of one loaded memory value: its address, its bits, the memory name and type,
 * and the element name taken from the memory structure.
 */
package ru.galrivex.microtesk.tools.simulator.memory;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

public class Element {

  final int address;
  final BitVector value;
  final String memoryName;
  final String memoryType;
  /**
   * Holds the structure's element name as ArkIrMemory passes it, not the memory type.
   */
  final String type;

  public Element(
      final int address,
      final BitVector value,
      final String memoryName,
      final String memoryType,
      final String type) {
    this.address = address;
    this.value = value;
    this.memoryName = memoryName;
    this.memoryType = memoryType;
    this.type = type;
  }

  /**
   * Wraps the int value as a 16-bit BitVector.
   */
  public Element(
      final int address,
      final int value,
      final String memoryName,
      final String memoryType,
      final String type) {
    this(
        address, 
        BitVector.valueOf(value, 16),
        memoryName,
        memoryType,
        type);
  }

  /**
   * Shows the address in hex without a 0x prefix and the value with one.
   */
  @Override
  public String toString() {
    return String.format(
        "Mem [%s] type (%s), address: %s, value: 0x%s (%s)", 
        memoryName, 
        memoryType, 
        Integer.toHexString(address), 
        value.toHexString(),
        type);
  }

  public int getAddress() {
    return address;
  }

  public BitVector getValue() {
    return value;
  }

  public String getMemoryName() {
    return memoryName;
  }

}
