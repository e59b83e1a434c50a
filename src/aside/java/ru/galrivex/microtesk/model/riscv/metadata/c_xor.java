/*
 * Gives the c_xor operation metadata as one cached object. It has an output rd and an input rs2,
 * both typed by X.get(). Its "#root" shortcut points to a nested instruction16 operation with
 * matching arguments, and that operation is instantiated when the outer constructor runs.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_xor extends MetaOperation
{
  private static c_xor instance = null;

  /**
   * The first call creates and stores the object, and later calls return it unchanged.
   */
  public static c_xor get()
  {
    if (null == instance)
      instance = new c_xor();

    return instance;
  }

  private c_xor()
  {
    super("c_xor", "c_xor", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Follows the argument setup. The shortcut reuses the nested operation's single cached
    // instance.
    addShortcut("#root", instruction16_c_xor.get());
  }

  private static final class instruction16_c_xor extends MetaOperation
  {
    private static instruction16_c_xor instance = null;

    public static instruction16_c_xor get()
    {
      if (null == instance)
        instance = new instruction16_c_xor();

      return instance;
    }

    private instruction16_c_xor()
    {
      // Only the second name and the third flag, which is true, differ from the outer call. The rd
      // and rs2 order matches above.
      super("c_xor", "instruction16", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
