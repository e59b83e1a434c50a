/*
 * Groups the B, BEQ and BNE descriptions as an OP-kind group, in the same order that DecoderBranch
 * adds their decoders.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group Branch.
 */
public final class Branch extends MetaGroup {
  private static Branch instance = null;

  public static Branch get() {
    if (null == instance)
      instance = new Branch();
    return instance;
  }

  private Branch() {
    super(MetaGroup.Kind.OP, "Branch", new MetaData[] {
      B.get(),
      BEQ.get(),
      BNE.get()
    });
  }
}
