/*
 * Defines blrl metadata as a pair of operand-free MetaOperations: the outer one, built lazily by
 * get, links through the "#root" shortcut to a nested instruction-level one.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class blrl extends MetaOperation
{
  private static blrl instance = null;

  public static blrl get()
  {
    if (null == instance)
    {
      instance = new blrl();
    }

    return instance;
  }

  private static final class instruction_blrl extends MetaOperation
  {
    private static instruction_blrl instance = null;

    public static instruction_blrl get()
    {
      if (null == instance)
      {
        instance = new instruction_blrl();
      }

      return instance;
    }

    private instruction_blrl()
    {
      super("blrl", "instruction", true, true, true, false, false, false, 0);

    }
  }

  private blrl()
  {
    super("blrl", "blrl", false, false, false, false, false, false, 0);

    // Since neither constructor adds arguments, the shortcut target matches the outer operation's
    // empty operand list.
    addShortcut("#root", instruction_blrl.get());
  }
}
