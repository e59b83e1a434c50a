/*
 * Builds the MMU model around pmem and M, then registers the L1, L2, M, MMU_PA and SEG buffers by
 * name.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.microtesk.mmu.model.api.MmuModel;

public final class Model extends MmuModel {
  public Model() {
    super(pmem.get(), "M", M.get());
    addBuffer("L1", L1.get());
    addBuffer("L2", L2.get());
    addBuffer("M", M.get());
    addBuffer("MMU_PA", MMU_PA.get());
    addBuffer("SEG", SEG.get());
  }
}
