package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.microtesk.mmu.model.sim.MmuModel;

public final class Model extends MmuModel {
  public Model() {
    // vmem ends in MEM, which is also registered as a buffer under that name.
    super(vmem.get(), "MEM", MEM.get());

    addBuffer("PageTable", PageTable.get());
    addBuffer("TLB", TLB.get());
    addBuffer("MEM", MEM.get());
    addBuffer("L1", L1.get());
    addBuffer("DIRECT", DIRECT.get());
    addBuffer("MAPPED", MAPPED.get());
  }
}
