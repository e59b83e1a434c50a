/*
 * Adds the RV64I operations to the model as the "rv64i" group. It holds the lwu, ld and sd memory
 * accesses and the word-sized W forms of addi, the shifts, add and sub.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv64i extends MetaGroup {
  private static rv64i instance = null;

  public static rv64i get() {
    if (null == instance) {
      instance = new rv64i();
    }
    return instance;
  }

  private rv64i() {
    super(Kind.OP, "rv64i", new MetaData[] {
        // MMU component
        lwu.get(), ld.get(),
        sd.get(),
        // RI component
        addiw.get(),
        // SHIFT component
        slliw.get(), srliw.get(), sraiw.get(),
        // RR component
        addw.get(), subw.get(),
        // SHIFT-RR component
        sllw.get(), srlw.get(), sraw.get(),
    });
  }
}
