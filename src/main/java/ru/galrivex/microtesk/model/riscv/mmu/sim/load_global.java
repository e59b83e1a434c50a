package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.mmu.model.sim.Operation;

/**
 * {@link load_global} prepares the virtual address of each load (type 0): the address is
 * translated from the start.
 */

public final class load_global {
  private load_global() {
  }

  public static void register() {
    memory.get().registerOperation(MemoryOperation.LOAD, new Operation<VA>() {
      @Override
      public void init(final VA va) {
        va.type.assign(BitVector.valueOf(0, 1));
        va.is_pa.assign(BitVector.valueOf(0, 1));
        va.pa.assign(BitVector.valueOf(0, 56));
        va.ppn.assign(BitVector.valueOf(0, 44));
        va.i_flag.assign(BitVector.valueOf(0, 1));
        va.i.assign(BitVector.valueOf(0, 2));
      }
    });
  }
}
