/*
 * Supplies the c_sub operation metadata through one cached object. It has two operands typed by
 * X.get(): rd as output and rs2 as input. Its constructor attaches a nested instruction16
 * operation under "#root", which declares the same arguments, and the first outer lookup creates
 * that operation too.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sub extends MetaOperation
{
  private static c_sub instance = null;

  /**
   * Builds the instance once on first use and then keeps returning the stored one.
   */
  public static c_sub get()
  {
    if (null == instance)
      instance = new c_sub();

    return instance;
  }

  private c_sub()
  {
    super("c_sub", "c_sub", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Placed after the argument list. The shortcut target comes from the nested class's own cached
    // instance.
    addShortcut("#root", instruction16_c_sub.get());
  }

  private static final class instruction16_c_sub extends MetaOperation
  {
    private static instruction16_c_sub instance = null;

    public static instruction16_c_sub get()
    {
      if (null == instance)
        instance = new instruction16_c_sub();

      return instance;
    }

    private instruction16_c_sub()
    {
      // Only the second name and the third flag, true here, depart from the outer call. Keep rd
      // and rs2 in the same order as above.
      super("c_sub", "instruction16", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
