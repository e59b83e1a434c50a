/*
 * Gathers 17 instruction entries into one OP-kind group that is built on the first get call and
 * cached afterwards; Op lists it directly as a member.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaBpuOp extends MetaGroup {
  private static PlasmaBpuOp instance = null;

  public static PlasmaBpuOp get() {
    if (null == instance) instance = new PlasmaBpuOp();
    return instance;
  }

  private PlasmaBpuOp() {
    // Besides the b and j entries, the members include break_ins, mfc0, mtc0 and syscall; jalr
    // precedes jalr2 and syscall comes last, an order that differs from MetaModel's registration
    // sequence.
    super(MetaGroup.Kind.OP , "PlasmaBpuOp", new MetaData[] {
        ru.galrivex.microtesk.model.plasma.metadata.beq.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.bgez.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.bgezal.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.bgtz.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.blez.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.bltz.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.bltzal.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.bne.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.break_ins.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.j.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.jal.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.jalr.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.jalr2.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.jr.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mfc0.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mtc0.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.syscall.get()});
  }
}
