package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.mmu.model.sim.Operation;

/**
 * {@link store_global} prepares the virtual address of each store (type 1): the address is
 * translated from the start.
 */

public final class store_global {
  private store_global() {
  }

  public static void register() {
    memory.get().registerOperation(MemoryOperation.STORE, new Operation<VA>() {
      @Override
      public void init(final VA va) {
        va.type.assign(BitVector.valueOf(1, 1));
        va.is_pa.assign(BitVector.valueOf(0, 1));
        va.pa.assign(BitVector.valueOf(0, 56));
        va.ppn.assign(BitVector.valueOf(0, 44));
        va.i_flag.assign(BitVector.valueOf(0, 1));
        va.i.assign(BitVector.valueOf(0, 2));
      }
    });
  }
}
