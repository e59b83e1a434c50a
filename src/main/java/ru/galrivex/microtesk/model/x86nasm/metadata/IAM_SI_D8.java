/*
 * Describes the IAM_SI_D8 addressing mode for the metadata model as a lazily created singleton
 * named IAM_SI_D8. It has type TypeDefs.addR, five false flags, a final 0 and one argument.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class IAM_SI_D8 extends MetaAddressingMode {
  private static IAM_SI_D8 instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static IAM_SI_D8 get() {
    if (null == instance) {
      instance = new IAM_SI_D8();
    }

    return instance;
  }

  private IAM_SI_D8() {
    super(
        "IAM_SI_D8",
        TypeDefs.addR,
        false,
        false,
        false,
        false,
        false,
        0
    );
    // disp is the only argument and is typed TypeDefs.SBYTE.
    addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
  }
}
