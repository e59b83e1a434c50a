/*
 * Provides one shared OP-kind group of ten operations, created lazily by get() and stored in
 * instance so later calls reuse it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Member of MIPSBpuCompactRRI. Building that group also builds this one and its ten members.
 */
public final class Mips32BpuOpBXCRRI extends MetaGroup {
  private static Mips32BpuOpBXCRRI instance = null;

  public static Mips32BpuOpBXCRRI get() {
    if(null == instance) {
      instance = new Mips32BpuOpBXCRRI();
    }
    return instance;
  }

  private Mips32BpuOpBXCRRI() {
    // Each member comes from its own get(), so any other group listing one of these operations
    // holds the same object as this group.
    super(Kind.OP, "Mips32BpuOpBXCRRI", new MetaData[] {
          bgec.get(),
          blec.get(),
          bltc.get(),
          bgtc.get(),
          bgeuc.get(),
          bleuc.get(),
          bltuc.get(),
          bgtuc.get(),
          beqc.get(),
          bnec.get()
        });
  }
}
