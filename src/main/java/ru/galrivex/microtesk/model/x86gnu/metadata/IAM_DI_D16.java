/*
 * Describes IAM_DI_D16 as one shared addressing-mode object of type TypeDefs.addR whose only
 * argument is disp, of type TypeDefs.WORD.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class IAM_DI_D16 extends MetaAddressingMode {
  private static IAM_DI_D16 instance = null;

  /**
   * Creates the object on the first call and returns that same object afterwards.
   */
  public static IAM_DI_D16 get() {
    if (null == instance) {
      instance = new IAM_DI_D16();
    }

    return instance;
  }

  private IAM_DI_D16() {
    super(
        "IAM_DI_D16",
        TypeDefs.addR,
        false,
        false,
        false,
        false,
        false,
        0
    );
    addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}
