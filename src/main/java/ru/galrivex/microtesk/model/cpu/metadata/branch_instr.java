/*
 * Lazily creates one operation group holding the J and JZ metadata; instruction lists this group
 * beside alu_instr, and get() returns the same object after the first call.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group containing the two jumps, J and JZ.
 */
public final class branch_instr extends MetaGroup
{
  private static branch_instr instance = null;

  public static branch_instr get()
  {
    if(null == instance)
      instance = new branch_instr();

    return instance;
  }

  private branch_instr()
  {
    super(MetaGroup.Kind.OP, "branch_instr", new MetaData[] { J.get(), JZ.get() });
  }
}
