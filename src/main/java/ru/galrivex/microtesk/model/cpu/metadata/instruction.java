/*
 * Lazily builds the top-level operation group joining alu_instr with the branch_instr group; get()
 * creates it on the first call and returns that object afterwards.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Top-level operation group: alu_instr or any member of branch_instr.
 */
public final class instruction extends MetaGroup
{
  private static instruction instance = null;

  public static instruction get()
  {
    if(null == instance)
      instance = new instruction();

    return instance;
  }

  private instruction()
  {
    // Building this group calls alu_instr.get() and branch_instr.get(), which create their own
    // members first if needed.
    super(MetaGroup.Kind.OP, "instruction", new MetaData[] { alu_instr.get(), branch_instr.get() });
  }
}
