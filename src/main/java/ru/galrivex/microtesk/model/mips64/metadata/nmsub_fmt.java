/*
 * Holds nmsub_fmt metadata as an outer lazy singleton whose "#root" shortcut refers to a nested
 * lazy singleton. Both declare op_fmt (FMT_FORMAT.get(), mode NA), fd as output and fr, fs, ft as
 * inputs typed by FR.get(), in that order. The outer passes false for every flag. The nested
 * passes "instruction" and true for the first three flags.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nmsub_fmt extends MetaOperation
{
  private static nmsub_fmt instance = null;

  public static nmsub_fmt get()
  {
    if (null == instance)
      instance = new nmsub_fmt();

    return instance;
  }

  private nmsub_fmt()
  {
    super("nmsub_fmt", "nmsub_fmt", false, false, false, false, false, false,
        0);
    // The mode-NA op_fmt argument comes before the four register arguments.
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // The nested singleton is created here if it does not exist yet, and is reused afterward.
    addShortcut("#root", instruction_nmsub_fmt.get());
  }

  private static final class instruction_nmsub_fmt extends MetaOperation
  {
    private static instruction_nmsub_fmt instance = null;

    public static instruction_nmsub_fmt get()
    {
      if (null == instance)
        instance = new instruction_nmsub_fmt();

      return instance;
    }

    /**
     * Declares the same five arguments as the outer constructor, in the same order, so both
     * entries describe one operand layout.
     */
    private instruction_nmsub_fmt()
    {
      super("nmsub_fmt", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
