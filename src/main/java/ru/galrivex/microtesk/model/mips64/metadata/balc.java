/*
 * Describes the balc operation as metadata. It has the same shape as bal, an R argument rs with
 * mode NA and then an offset, but the offset type is Type.CARD(26) instead of TypeDefs.SHORT. The
 * nested "instruction" singleton is linked under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// OPERATION: balc
public final class balc extends MetaOperation
{
  private static balc instance = null;
  public static balc get()
  {
    if(null == instance)
      instance = new balc();

    return instance;
  }

  private balc()
  {
    super("balc", "balc", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.NA));
    // The offset is passed without an ArgumentMode.
    addArgument(new MetaArgument("offset", Type.CARD(26)));

    addShortcut("#root", instruction_balc.get());
  }

  private static final class instruction_balc extends MetaOperation
  {
    private static instruction_balc instance = null;
    public static instruction_balc get()
    {
      if(null == instance)
        instance = new instruction_balc();

      return instance;
    }

    private instruction_balc()
    {
      // This repeats rs (NA) and the CARD(26) offset in the outer order, with kind "instruction".
      super("balc", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("offset", Type.CARD(26)));

    }

  }

}
