/*
 * Metadata for the SUB operation as a lazily created singleton. Its only content is a "#root"
 * shortcut to a nested operation, named SUB under "alu_instr", that carries the operands.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class SUB extends MetaOperation
{
  private static SUB instance = null;

  public static SUB get()
  {
    if(null == instance)
      instance = new SUB();

    return instance;
  }

  private SUB()
  {
    super("SUB", "SUB", false, false, false, false, false, false, 0);
    // Creating the nested instance here also creates the OPRNDL and OPRNDR groups that its
    // arguments refer to.
    addShortcut("#root", alu_instr_SUB.get());
  }

  private static final class alu_instr_SUB extends MetaOperation
  {
    private static alu_instr_SUB instance = null;

    public static alu_instr_SUB get()
    {
      if(null == instance)
        instance = new alu_instr_SUB();

      return instance;
    }

    private alu_instr_SUB()
    {
      super("SUB", "alu_instr", true, false, false, false, false, false, 0);
      // op1 comes from OPRNDL with mode INOUT and op2 from OPRNDR with mode IN, the same pair
      // alu_instr lists after command.
      addArgument(new MetaArgument("op1", OPRNDL.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", OPRNDR.get(), ArgumentMode.IN));
    }
  }
}
