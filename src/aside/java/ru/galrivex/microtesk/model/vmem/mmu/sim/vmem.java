/*
 * Singleton MMU with 16-bit addresses and 16-bit data, and the Mmu that PageTable names. getData
 * traces the read, turns the virtual address into a physical one through TranslateAddress.call,
 * and serves it from L1, filling L1 from MEM on a miss. setData translates the same way, then
 * writes the value to both L1 and MEM, so the two stay equal after each write.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.model.Execution;

public final class vmem extends Mmu<VA> {
  private static vmem instance = null;

  public static vmem get() {
    if (null == instance) {
      instance = new vmem();
    }
    return instance;
  }

  private vmem() {
    super(new VA());
  }

  public int getAddressBitSize() {
    return 16;
  }

  public int getDataBitSize() {
    return 16;
  }

  @Override
  public BitVector getData(final VA virtualAddress) {
    final BitVector data = BitVector.newEmpty(getDataBitSize());
    final PA physicalAddress = new PA();
    final L1.Entry l1Entry = new L1.Entry();
    final MEM.Entry memEntry = new MEM.Entry();

    Execution.trace("Read(%s)", virtualAddress.value.toHexString());
    // Translation must happen before any L1 or MEM access, because both are keyed by PA.
    physicalAddress.assign(TranslateAddress.call(virtualAddress));

    if (L1.get().isHit(physicalAddress)) {
      Execution.trace("L1(%s).hit", physicalAddress.value.toHexString());
      l1Entry.assign((L1.Entry) L1.get().getData(physicalAddress));
    } else {
      Execution.trace("L1(%s).miss", physicalAddress.value.toHexString());
      memEntry.assign((MEM.Entry) MEM.get().getData(physicalAddress));
      // The tag must be bits 13..2, the same field L1's MATCHER compares; otherwise the fill would
      // never hit later.
      l1Entry.tag.assign(physicalAddress.value.field(13, 2));
      l1Entry.data.assign(memEntry.data);
      // setData returns the L1 slot for this address, and the new entry is copied into it.
      L1.get().setData(physicalAddress).assign(l1Entry);
    }

    data.assign(l1Entry.data);

    Execution.trace("Done: %s", data.toHexString());
    return data;
  }

  @Override
  public BitVector setData(final VA virtualAddress, final BitVector data) {
    final PA physicalAddress = new PA();
    final L1.Entry l1Entry = new L1.Entry();
    final MEM.Entry memEntry = new MEM.Entry();

    Execution.trace("Write(%s) <= %s", virtualAddress.value.toHexString(), data.toHexString());
    physicalAddress.assign(TranslateAddress.call(virtualAddress));

    l1Entry.tag.assign(physicalAddress.value.field(13, 2));
    l1Entry.data.assign(data);
    // L1 is written whether or not the address was cached before.
    L1.get().setData(physicalAddress).assign(l1Entry);

    memEntry.data.assign(data);
    // MEM is written as well, so a later L1 miss still reads the newest value.
    MEM.get().setData(physicalAddress).assign(memEntry);

    Execution.trace("Done");
    // Callers get null from a write, not the stored data.
    return null;
  }
}
