/*
 * Keeps one lazily created MetaGroup of kind OP, named "Mips32ArithmeticRR", that holds ten
 * members, each taken from its own class's get(), and is itself a member of Mips32ArithmeticOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ArithmeticRR extends MetaGroup {
  private static Mips32ArithmeticRR instance = null;

  public static Mips32ArithmeticRR get() {
    if(null == instance) {
      instance = new Mips32ArithmeticRR();
    }
    return instance;
  }

  private Mips32ArithmeticRR() {
    // The members are passed in the order written, from clo through msubu.
    super(Kind.OP, "Mips32ArithmeticRR", new MetaData[] {
          clo.get(),
          clz.get(),
          div.get(),
          divu.get(),
          madd.get(),
          maddu.get(),
          multu.get(),
          mult.get(),
          msub.get(),
          msubu.get()
        });
  }
}
