/*
 * Gives the model a description of ml as two lazily created MetaOperation singletons, the outer
 * one and a nested instruction_ml, whose argument lists are both rt, an output of REG mode, then
 * im of TypeDefs.BYTE.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vmem.TypeDefs;

/**
 * Writes the byte immediate im into the low half of output register rt, and is reachable under #root through
 * instruction_ml.
 */
public final class ml extends MetaOperation
{
  private static ml instance = null;

  public static ml get()
  {
    if (null == instance)
      instance = new ml();
    return instance;
  }

  private ml()
  {
    // The outer call and instruction_ml's differ only in the second name ("ml" here, "instruction"
    // there) and in the first flag.
    super("ml", "ml", false, false, false, false, false, false, 0);

    // The argument order of rt then im is kept identically in instruction_ml, which the #root
    // shortcut points to.
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("im", TypeDefs.BYTE));

    addShortcut("#root", instruction_ml.get());
  }

  private static final class instruction_ml extends MetaOperation
  {
    private static instruction_ml instance = null;

    public static instruction_ml get()
    {
      if (null == instance)
        instance = new instruction_ml();
      return instance;
    }

    private instruction_ml()
    {
      super("ml", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("im", TypeDefs.BYTE));
    }
  }
}
