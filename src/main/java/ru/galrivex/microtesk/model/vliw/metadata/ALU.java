/*
 * Groups the fourteen ALU operation descriptions under one OP-kind group; the member list matches,
 * in the same order, the decoders that DecoderALU adds.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group ALU.
 */
public final class ALU extends MetaGroup {
  private static ALU instance = null;

  public static ALU get() {
    if (null == instance)
      instance = new ALU();
    return instance;
  }

  private ALU() {
    // Members are fetched through their get methods, so each one is created here if it was not yet
    // built.
    super(MetaGroup.Kind.OP, "ALU", new MetaData[] {
      ADD.get(),
      ADDI.get(),
      SUB.get(),
      MUL.get(),
      SLL.get(),
      SRL.get(),
      MOVN.get(),
      MOVZ.get(),
      MOVE.get(),
      AND.get(),
      OR.get(),
      XOR.get(),
      SLT.get(),
      SLTI.get()
    });
  }
}
