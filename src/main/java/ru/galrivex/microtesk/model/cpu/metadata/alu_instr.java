/*
 * Singleton metadata for the alu_instr operation, with three arguments in order: command from ALU
 * with mode NA, op1 from OPRNDL as INOUT, and op2 from OPRNDR as IN. ADD, MOV and SUB each nest an
 * operation tied to "alu_instr" that has op1 and op2 only.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class alu_instr extends MetaOperation
{
  private static alu_instr instance = null;

  public static alu_instr get()
  {
    if(null == instance)
      instance = new alu_instr();

    return instance;
  }

  private alu_instr()
  {
    super("alu_instr", "alu_instr", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("command", ALU.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("op1", OPRNDL.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", OPRNDR.get(), ArgumentMode.IN));
  }
}
