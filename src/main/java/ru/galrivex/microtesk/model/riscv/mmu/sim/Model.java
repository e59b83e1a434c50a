package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.microtesk.mmu.model.sim.MmuModel;

/**
 * {@link Model} simulates RISC-V memory subsystem.
 */

public final class Model extends MmuModel {
  /** Creates model object and fills it with all storage elements, including implemented global functions. */
  public Model() {
    // MEM.get() is passed to the superclass here and is also registered as buffer "MEM" below.
    super(memory.get(), "MEM", MEM.get());
    addBuffer("PT39", PT39.get());
    addBuffer("PT48", PT48.get());
    addBuffer("MEM", MEM.get());
    // The global functions are registered only after all buffers have been added.
    store_global.register();
    load_global.register();
  }
}
