/*
 * Gathers eight entries, div through multu, into one OP-kind group that is cached after the first
 * get call and nested under PlasmaAluOp.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaMultiplyOp extends MetaGroup {
  private static PlasmaMultiplyOp instance = null;

  public static PlasmaMultiplyOp get() {
    if (null == instance) instance = new PlasmaMultiplyOp();
    return instance;
  }

  private PlasmaMultiplyOp() {
    // mul_signed_words and mul_unsigned_words are not members, although MetaModel registers them
    // among these entries.
    super(MetaGroup.Kind.OP , "PlasmaMultiplyOp", new MetaData[] {
        ru.galrivex.microtesk.model.plasma.metadata.div.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.divu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mfhi.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mflo.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mthi.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mtlo.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.mult.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.multu.get()});
  }
}
