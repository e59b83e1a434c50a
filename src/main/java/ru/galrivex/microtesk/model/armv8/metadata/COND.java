/*
 * Builds the MODE-kind group COND over sixteen condition modes, EQCOND through NVCOND, in the
 * order of the array. Constructing it on the first get() call invokes each member's get(), which
 * creates every member singleton.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class COND extends MetaGroup {
  private static COND instance = null;

  public static COND get() {
    if (null == instance)
      instance = new COND();
    return instance;
  }

  private COND() {
    super(MetaGroup.Kind.MODE, "COND", new MetaData[]{EQCOND.get(), NECOND.get(), CSCOND.get(), CCCOND.get(), MICOND.get(), PLCOND.get(), VSCOND.get(), VCCOND.get(), HICOND.get(), LSCOND.get(), GECOND.get(), LTCOND.get(), GTCOND.get(), LECOND.get(), ALCOND.get(), NVCOND.get()});
  }
}
