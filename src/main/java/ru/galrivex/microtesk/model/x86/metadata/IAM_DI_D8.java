/*
 * Describes the addressing mode registered as "IAM_DI_D8", typed TypeDefs.addR, with one argument
 * "disp" of type TypeDefs.SBYTE; get() creates the single instance on first call and returns it
 * afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_DI_D8 extends MetaAddressingMode {
  private static IAM_DI_D8 instance = null;

  public static IAM_DI_D8 get() {
    if (null == instance) {
      instance = new IAM_DI_D8();
    }

    return instance;
  }

  private IAM_DI_D8() {
    super("IAM_DI_D8", TypeDefs.addR, false, false, false, false, 0);

    this.addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
  }
}
