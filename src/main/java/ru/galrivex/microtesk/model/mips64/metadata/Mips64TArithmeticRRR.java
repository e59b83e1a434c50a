/*
 * Groups the four operation descriptors add, addu, sub and subu under one operation-kind name. It
 * is itself a member of Mips64AluOpRR, and its single instance is created on first use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64TArithmeticRRR extends MetaGroup {
  private static Mips64TArithmeticRRR instance = null;

  public static Mips64TArithmeticRRR get() {
    if (null == instance) {
      instance = new Mips64TArithmeticRRR();
    }

    return instance;
  }

  private Mips64TArithmeticRRR() {
    super(Kind.OP, "Mips64TArithmeticRRR", new MetaData[]{
        add.get(),
        addu.get(),
        sub.get(),
        subu.get()});
  }
}
