/*
 * Gathers 18 instruction entries, add through xori, into one OP-kind group that is built on the
 * first get call and cached afterwards.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaArithmeticOp extends MetaGroup {
  /**
   * Stays null until the first get call, which stores the single instance that every later call
   * returns.
   */
  private static PlasmaArithmeticOp instance = null;

  public static PlasmaArithmeticOp get() {
    if (null == instance) instance = new PlasmaArithmeticOp();
    return instance;
  }

  private PlasmaArithmeticOp() {
    // Members appear in the order MetaModel registers them; the group is itself a member of
    // PlasmaAluOp, so Op reaches it through that subgroup.
    super(MetaGroup.Kind.OP , "PlasmaArithmeticOp", new MetaData[] {
        ru.galrivex.microtesk.model.plasma.metadata.add.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.addi.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.addiu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.addu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.and.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.andi.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.lui.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.nor.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.or.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.ori.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.slt.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.slti.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.sltiu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.sltu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.sub.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.subu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.xor.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.xori.get()});
  }
}
