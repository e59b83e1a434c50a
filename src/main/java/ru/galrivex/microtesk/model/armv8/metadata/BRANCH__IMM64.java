/*
 * Describes the addressing mode BRANCH__IMM64, with value type Type.CARD(64) and a single argument
 * imm64 of that same type. get() builds it on the first call and returns that one instance
 * afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH__IMM64 extends MetaAddressingMode {
  private static BRANCH__IMM64 instance = null;

  public static BRANCH__IMM64 get() {
    if (null == instance)
      instance = new BRANCH__IMM64();
    return instance;
  }

  private BRANCH__IMM64() {
    super("BRANCH__IMM64", Type.CARD(64), false, false, false, false, false, 0);
    addArgument(new MetaArgument("imm64", Type.CARD(64)));
  }
}
