/*
 * Builds the MMU model from pmem and buffer M at index 0, registered under the name "M". It then
 * registers each buffer by name, wrapping the instance lists of L1, L2, M and MMU_PA in proxies.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.microtesk.mmu.model.sim.BufferInstanceProxy;
import ru.galrivex.microtesk.mmu.model.sim.MmuModel;

public final class Model extends MmuModel {
  public Model() {
    super(
      pmem.get(),
      "M",
      M.get(0)
    );

    addBuffer("L1", BufferInstanceProxy.of(L1.getAll()));
    addBuffer("L2", BufferInstanceProxy.of(L2.getAll()));
    addBuffer("M", BufferInstanceProxy.of(M.getAll()));
    addBuffer("MMU_PA", BufferInstanceProxy.of(MMU_PA.getAll()));
    addBuffer("SEG", SEG.get());
  }
}
