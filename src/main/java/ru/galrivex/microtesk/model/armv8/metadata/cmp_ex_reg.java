/*
 * Describes the "cmp_ex_reg" operation as a lazily created singleton with inputs rn and rm of REG,
 * then option and imm3 of Type.CARD(3) without an ArgumentMode; its arguments and flags are the
 * same as "cmn_ex_reg". Under "#root" it points to a private nested singleton that repeats these
 * four arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp_ex_reg extends MetaOperation
{
  private static cmp_ex_reg instance = null;

  /**
   * Only the first call constructs; the result is stored in the static field and returned on every
   * later call.
   */
  public static cmp_ex_reg get()
  {
    if ( null == instance )
      instance = new cmp_ex_reg();
    return instance;
  }
  
  private cmp_ex_reg()
  {
        super("cmp_ex_reg", "cmp_ex_reg", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        addShortcut("#root", instruction_cmp_ex_reg.get());
  }
  
  private static final class instruction_cmp_ex_reg extends MetaOperation
  {
    private static instruction_cmp_ex_reg instance = null;

    public static instruction_cmp_ex_reg get()
    {
      if ( null == instance )
        instance = new instruction_cmp_ex_reg();
      return instance;
    }
    
    private instruction_cmp_ex_reg()
    {
      // The second name "instruction" and the first flag true set it apart from the outer
      // description.
      super("cmp_ex_reg", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("option", Type.CARD(3)));
      addArgument(new MetaArgument("imm3", Type.CARD(3)));
    }
  }  
}
