/*
 * Builds one shared MetaGroup of kind OP, named "Mips32ArithmeticRRR", that holds thirteen
 * members, from add through mulu_reg. It is the first member that Mips32ArithmeticOp passes to its
 * own group.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ArithmeticRRR extends MetaGroup {
  private static Mips32ArithmeticRRR instance = null;

  public static Mips32ArithmeticRRR get() {
    if(null == instance) {
      instance = new Mips32ArithmeticRRR();
    }
    return instance;
  }

  private Mips32ArithmeticRRR() {
    // Every member's get() is called here, during the super call, before this group exists.
    super(Kind.OP, "Mips32ArithmeticRRR", new MetaData[] {
          add.get(),
          addu.get(),
          div_reg.get(),
          mod_reg.get(),
          divu_reg.get(),
          modu_reg.get(),
          sub.get(),
          subu.get(),
          mul.get(),
          mul_reg.get(),
          muh_reg.get(),
          muhu_reg.get(),
          mulu_reg.get()
        });
  }
}
