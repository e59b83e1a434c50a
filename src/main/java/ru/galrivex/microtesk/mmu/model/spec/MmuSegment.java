/*
 * Holds the specification of a segment: its name, the virtual and physical address types it links,
 * and the bounds of its virtual range. All five are checked as non-null and fixed at construction.
 */
package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A range of virtual addresses that the segment translates to physical ones.
 */
public class MmuSegment {
  private final String name;
  private final MmuAddressInstance virtualAddress;
  private final MmuAddressInstance physicalAddress;
  private final BitVector start;
  private final BitVector end;

  public MmuSegment(
      final String name,
      final MmuAddressInstance virtualAddress,
      final MmuAddressInstance physicalAddress,
      final BitVector start,
      final BitVector end) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(virtualAddress);
    InvariantChecks.checkNotNull(physicalAddress);
    InvariantChecks.checkNotNull(start);
    InvariantChecks.checkNotNull(end);

    this.name = name;
    this.virtualAddress = virtualAddress;
    this.physicalAddress = physicalAddress;
    this.start = start;
    this.end = end;
  }

  /**
   * This name is what MmuGuard prints for a segment condition and what MmuSubsystem.Builder uses
   * as the map key.
   */
  public final String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Example: a segment seg from va to pa with bounds whose hex strings are 0 and FFF prints as
    // "seg va[0x0..0xFFF] -> pa", with the digits as BitVector.toHexString writes them.
    return String.format("%s %s[0x%s..0x%s] -> %s", name, virtualAddress.getName(),
        start.toHexString(), end.toHexString(), physicalAddress.getName());
  }
}
