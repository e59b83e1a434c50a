/*
 * Describes the "cmn_ex_reg_32" operation, which matches "cmn_ex_reg" except that rn and rm use
 * REG_32. It is a lazily created singleton with inputs rn and rm, then option and imm3 of
 * Type.CARD(3) without an ArgumentMode, and a private nested singleton with the same arguments
 * under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmn_ex_reg_32 extends MetaOperation
{
  private static cmn_ex_reg_32 instance = null;

  public static cmn_ex_reg_32 get()
  {
    if ( null == instance )
      instance = new cmn_ex_reg_32();
    return instance;
  }
  
  /**
   * Arguments are added in a fixed order (rn, rm, option, imm3), followed by the shortcut whose
   * target is fetched through the nested get().
   */
  private cmn_ex_reg_32()
  {
        super("cmn_ex_reg_32", "cmn_ex_reg_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        addShortcut("#root", instruction_cmn_ex_reg_32.get());
  }
  
  private static final class instruction_cmn_ex_reg_32 extends MetaOperation
  {
    private static instruction_cmn_ex_reg_32 instance = null;

    public static instruction_cmn_ex_reg_32 get()
    {
      if ( null == instance )
        instance = new instruction_cmn_ex_reg_32();
      return instance;
    }
    
    private instruction_cmn_ex_reg_32()
    {
      // Same arguments as the outer constructor; only the name "instruction" and the first flag,
      // true, differ.
      super("cmn_ex_reg_32", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("option", Type.CARD(3)));
      addArgument(new MetaArgument("imm3", Type.CARD(3)));
    }
  }  
}
