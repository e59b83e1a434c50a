/*
 * Holds one shared OP-kind group of six operations, created by the first get() and kept in
 * instance. Building it calls each member's get(), so all six member singletons exist once this
 * group does.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Listed as a member of MIPSBpuCompactRI. Whichever get() runs first builds this instance.
 */
public final class Mips32BpuOpBXCRI extends MetaGroup {
  private static Mips32BpuOpBXCRI instance = null;

  public static Mips32BpuOpBXCRI get() {
    if(null == instance) {
      instance = new Mips32BpuOpBXCRI();
    }
    return instance;
  }

  private Mips32BpuOpBXCRI() {
    // Members reach MetaGroup in exactly this order, blezc first and bnezc last.
    super(Kind.OP, "Mips32BpuOpBXCRI", new MetaData[] {
          blezc.get(),
          bgezc.get(),
          bgtzc.get(),
          bltzc.get(),
          beqzc.get(),
          bnezc.get()
        });
  }
}
