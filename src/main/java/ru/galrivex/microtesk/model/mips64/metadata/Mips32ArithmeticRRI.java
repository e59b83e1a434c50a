/*
 * Builds the shared MetaGroup of kind OP named "Mips32ArithmeticRRI", with three members: addi,
 * addiu and aui. Mips32ArithmeticOp lists this group as one of its members.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ArithmeticRRI extends MetaGroup {
  private static Mips32ArithmeticRRI instance = null;

  /**
   * The first call creates the group, and each later call returns that same instance.
   */
  public static Mips32ArithmeticRRI get() {
    if(null == instance) {
      instance = new Mips32ArithmeticRRI();
    }
    return instance;
  }

  private Mips32ArithmeticRRI() {
    super(Kind.OP, "Mips32ArithmeticRRI", new MetaData[] {
          addi.get(),
          addiu.get(),
          aui.get()
        });
  }
}
