/*
 * Describes the "cmn_sh_reg_32" operation, laid out like "cmn_sh_reg" but with rn and rm of
 * REG_32. It is a lazily created singleton with those inputs, then shift of Type.CARD(2) and imm6
 * of Type.CARD(6) without an ArgumentMode, linked under "#root" to a private nested singleton with
 * the same arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmn_sh_reg_32 extends MetaOperation
{
  private static cmn_sh_reg_32 instance = null;

  /**
   * The first call constructs and caches the instance; later calls hand back the cached object.
   */
  public static cmn_sh_reg_32 get()
  {
    if ( null == instance )
      instance = new cmn_sh_reg_32();
    return instance;
  }
  
  private cmn_sh_reg_32()
  {
        super("cmn_sh_reg_32", "cmn_sh_reg_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        addShortcut("#root", instruction_cmn_sh_reg_32.get());
  }
  
  private static final class instruction_cmn_sh_reg_32 extends MetaOperation
  {
    private static instruction_cmn_sh_reg_32 instance = null;

    public static instruction_cmn_sh_reg_32 get()
    {
      if ( null == instance )
        instance = new instruction_cmn_sh_reg_32();
      return instance;
    }
    
    private instruction_cmn_sh_reg_32()
    {
      // Repeats the outer four arguments in order; "instruction" as second name and true as first
      // flag are the only differences.
      super("cmn_sh_reg_32", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
      addArgument(new MetaArgument("imm6", Type.CARD(6)));
    }
  }  
}
