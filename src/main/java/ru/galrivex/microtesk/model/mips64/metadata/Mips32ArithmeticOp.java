/*
 * Builds the MetaGroup of kind OP named "Mips32ArithmeticOp", which nests the groups
 * Mips32ArithmeticRRR, Mips32ArithmeticRR and Mips32ArithmeticRRI beside one more member, addiupc.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ArithmeticOp extends MetaGroup {
  private static Mips32ArithmeticOp instance = null;

  public static Mips32ArithmeticOp get() {
    if(null == instance) {
      instance = new Mips32ArithmeticOp();
    }
    return instance;
  }

  private Mips32ArithmeticOp() {
    // Each nested group's get() runs here, so the first call to this get() also builds those three
    // groups if they do not exist yet.
    super(Kind.OP, "Mips32ArithmeticOp", new MetaData[] {
          Mips32ArithmeticRRR.get(),
          Mips32ArithmeticRR.get(),
          Mips32ArithmeticRRI.get(),
          addiupc.get()
        });
  }
}
