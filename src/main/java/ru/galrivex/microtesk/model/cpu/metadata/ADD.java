/*
 * Metadata for the ADD operation, kept as a lazily created singleton. Under the key "#root" it
 * links to a nested operation, also named ADD but tied to "alu_instr", which holds the two
 * operands.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ADD extends MetaOperation
{
  private static ADD instance = null;

  /**
   * The first call builds the instance, and every later call returns that same object.
   */
  public static ADD get()
  {
    if(null == instance)
      instance = new ADD();

    return instance;
  }

  private ADD()
  {
    super("ADD", "ADD", false, false, false, false, false, false, 0);
    // The nested instance is built first, so creating ADD also creates OPRNDL and OPRNDR through
    // its arguments.
    addShortcut("#root", alu_instr_ADD.get());
  }

  private static final class alu_instr_ADD extends MetaOperation
  {
    private static alu_instr_ADD instance = null;

    public static alu_instr_ADD get()
    {
      if(null == instance)
        instance = new alu_instr_ADD();

      return instance;
    }

    private alu_instr_ADD()
    {
      super("ADD", "alu_instr", true, false, false, false, false, false, 0);
      // The arguments are op1 (INOUT, from OPRNDL) and op2 (IN, from OPRNDR), matching alu_instr's
      // own op1 and op2 but without its command argument.
      addArgument(new MetaArgument("op1", OPRNDL.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", OPRNDR.get(), ArgumentMode.IN));
    }
  }
}
