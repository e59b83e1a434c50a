/*
 * Puts PlasmaArithmeticOp, PlasmaShifterOp and PlasmaMultiplyOp under one OP-kind group that is
 * cached after the first get call; Op lists it as a member, so the groups nest two levels deep.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaAluOp extends MetaGroup {
  private static PlasmaAluOp instance = null;

  public static PlasmaAluOp get() {
    if (null == instance) instance = new PlasmaAluOp();
    return instance;
  }

  private PlasmaAluOp() {
    super(MetaGroup.Kind.OP , "PlasmaAluOp", new MetaData[] {
        ru.galrivex.microtesk.model.plasma.metadata.PlasmaArithmeticOp.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.PlasmaShifterOp.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.PlasmaMultiplyOp.get()});
  }
}
