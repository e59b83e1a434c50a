/*
 * Describes the "cmn_sh_reg" operation as a lazily created singleton with inputs rn and rm of REG,
 * followed by shift of Type.CARD(2) and imm6 of Type.CARD(6), neither with an ArgumentMode. A
 * private nested singleton holds the same four arguments and is reachable from the outer one
 * through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmn_sh_reg extends MetaOperation
{
  private static cmn_sh_reg instance = null;

  public static cmn_sh_reg get()
  {
    if ( null == instance )
      instance = new cmn_sh_reg();
    return instance;
  }
  
  private cmn_sh_reg()
  {
        super("cmn_sh_reg", "cmn_sh_reg", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        // The nested get() builds the nested instance on its first call, so it is ready by the
        // time the shortcut is added.
        addShortcut("#root", instruction_cmn_sh_reg.get());
  }
  
  private static final class instruction_cmn_sh_reg extends MetaOperation
  {
    private static instruction_cmn_sh_reg instance = null;

    public static instruction_cmn_sh_reg get()
    {
      if ( null == instance )
        instance = new instruction_cmn_sh_reg();
      return instance;
    }
    
    private instruction_cmn_sh_reg()
    {
      super("cmn_sh_reg", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
      addArgument(new MetaArgument("imm6", Type.CARD(6)));
    }
  }  
}
