/*
 * Bundles the shared MMU and MEM into one MmuModel, and also registers MEM as the buffer named
 * "MEM".
 */
package ru.galrivex.microtesk.model.powerpc.mmu.sim;

import ru.galrivex.microtesk.mmu.model.sim.MmuModel;

public final class Model extends MmuModel {
  public Model() {
    super(MMU.get(), "MEM", MEM.get());

    addBuffer("MEM", MEM.get());
  }
}
