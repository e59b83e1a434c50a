/*
 * Describes the addressing mode LO12_IMM12, typed Type.CARD(12) and taking one argument imm12 of
 * that same type. get() creates it once, and LO12_LABEL_IMM12 lists it as its second member.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class LO12_IMM12 extends MetaAddressingMode {
  private static LO12_IMM12 instance = null;

  public static LO12_IMM12 get() {
    if (null == instance)
      instance = new LO12_IMM12();
    return instance;
  }

  private LO12_IMM12() {
    super("LO12_IMM12", Type.CARD(12), false, false, false, false, false, 0);
    addArgument(new MetaArgument("imm12", Type.CARD(12)));
  }
}
