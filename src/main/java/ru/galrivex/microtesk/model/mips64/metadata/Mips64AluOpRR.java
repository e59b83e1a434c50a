/*
 * Groups two operation groups, Mips64TArithmeticRRR and Mips32LogicalRRR, into one operation-kind
 * group. The first get call builds it and, through their get calls, both members.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64AluOpRR extends MetaGroup {
  private static Mips64AluOpRR instance = null;

  public static Mips64AluOpRR get() {
    if (null == instance) {
      instance = new Mips64AluOpRR();
    }

    return instance;
  }

  private Mips64AluOpRR() {
    super(Kind.OP, "Mips64AluOpRR", new MetaData[]{
        Mips64TArithmeticRRR.get(),
        Mips32LogicalRRR.get()});
  }
}
