/*
 * Defines the c_subw operation metadata as a lazily built singleton. It has an output rd and an
 * input rs2, both typed by X.get(). One shortcut, "#root", leads to a nested instruction16
 * operation carrying the same arguments, and that nested operation is created during the first
 * outer construction.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_subw extends MetaOperation
{
  private static c_subw instance = null;

  /**
   * Returns the cached object and constructs it only on the first request.
   */
  public static c_subw get()
  {
    if (null == instance)
      instance = new c_subw();

    return instance;
  }

  private c_subw()
  {
    super("c_subw", "c_subw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Added after both arguments. The nested object is obtained through get, so all lookups share
    // one instance.
    addShortcut("#root", instruction16_c_subw.get());
  }

  private static final class instruction16_c_subw extends MetaOperation
  {
    private static instruction16_c_subw instance = null;

    public static instruction16_c_subw get()
    {
      if (null == instance)
        instance = new instruction16_c_subw();

      return instance;
    }

    private instruction16_c_subw()
    {
      // The same values as the outer call except the second name and the true third flag. The
      // argument list mirrors the outer one.
      super("c_subw", "instruction16", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
