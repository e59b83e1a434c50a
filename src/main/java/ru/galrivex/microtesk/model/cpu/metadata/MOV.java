/*
 * Metadata for the MOV operation as a lazily built singleton. Like ADD and SUB, it adds no
 * arguments itself and instead maps "#root" to a nested operation named MOV under "alu_instr".
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV extends MetaOperation
{
  private static MOV instance = null;

  public static MOV get()
  {
    if(null == instance)
      instance = new MOV();

    return instance;
  }

  private MOV()
  {
    super("MOV", "MOV", false, false, false, false, false, false, 0);
    // Building the nested singleton here also triggers OPRNDL.get() and OPRNDR.get() through its
    // arguments.
    addShortcut("#root", alu_instr_MOV.get());
  }

  private static final class alu_instr_MOV extends MetaOperation
  {
    private static alu_instr_MOV instance = null;

    public static alu_instr_MOV get()
    {
      if(null == instance)
        instance = new alu_instr_MOV();

      return instance;
    }

    private alu_instr_MOV()
    {
      super("MOV", "alu_instr", true, false, false, false, false, false, 0);
      // op1 from OPRNDL is marked INOUT and op2 from OPRNDR is marked IN, in the same order as
      // alu_instr's op1 and op2.
      addArgument(new MetaArgument("op1", OPRNDL.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", OPRNDR.get(), ArgumentMode.IN));
    }
  }
}
