/*
 * Describes the addressing mode BRANCH__IMM32, with value type Type.CARD(32) and a single argument
 * imm32 of that same type. get() builds it on the first call and returns that one instance
 * afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH__IMM32 extends MetaAddressingMode {
  private static BRANCH__IMM32 instance = null;

  public static BRANCH__IMM32 get() {
    if (null == instance)
      instance = new BRANCH__IMM32();
    return instance;
  }

  private BRANCH__IMM32() {
    super("BRANCH__IMM32", Type.CARD(32), false, false, false, false, false, 0);
    addArgument(new MetaArgument("imm32", Type.CARD(32)));
  }
}
