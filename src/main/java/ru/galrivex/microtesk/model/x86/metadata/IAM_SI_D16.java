/*
 * Describes the addressing mode registered as "IAM_SI_D16", typed TypeDefs.addR, with one argument
 * "disp" of type TypeDefs.WORD; get() creates the single instance on first call and returns it
 * afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_SI_D16 extends MetaAddressingMode {
  private static IAM_SI_D16 instance = null;

  public static IAM_SI_D16 get() {
    if (null == instance) {
      instance = new IAM_SI_D16();
    }

    return instance;
  }

  private IAM_SI_D16() {
    super("IAM_SI_D16", TypeDefs.addR, false, false, false, false, 0);

    this.addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}
