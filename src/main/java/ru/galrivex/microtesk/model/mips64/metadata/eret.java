/*
 * Supplies the eret metadata as a singleton with no arguments, so the object carries only its
 * name, its flags and the "#root" link to instruction_eret.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for eret. It has no arguments, and its "#root" shortcut points to the equally
 * argument-free instruction_eret.
 */
public final class eret extends MetaOperation 
{
  private static eret instance = null;

  public static eret get() 
  {
    if (null == instance) instance = new eret();
    return instance;
  }

  private eret()
  {
    super("eret", "eret", false, false, false, false, false, false, 0);


    // The shortcut is the only thing added, and getting it builds the nested singleton if it has
    // not been built yet.
    addShortcut("#root", instruction_eret.get());
  }

  private static final class instruction_eret extends MetaOperation
  {
    private static instruction_eret instance = null;

    public static instruction_eret get()
    {
      if (null == instance) instance = new instruction_eret();
      return instance;
    }

    private instruction_eret()
    {
      super("eret", "instruction", true, true, true, false, false, false, 0);


    }
  }
}
