/*
 * Describes the "cmn_ex_reg" operation as a lazily created singleton with four arguments: inputs
 * rn and rm of REG, then option and imm3, each Type.CARD(3) with no ArgumentMode. A private nested
 * singleton with the same four arguments is attached under "#root" and is built while the outer
 * constructor runs.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmn_ex_reg extends MetaOperation
{
  private static cmn_ex_reg instance = null;

  /**
   * Returns the one cached instance, constructing it on the first call only.
   */
  public static cmn_ex_reg get()
  {
    if ( null == instance )
      instance = new cmn_ex_reg();
    return instance;
  }

  private cmn_ex_reg()
  {
        super("cmn_ex_reg", "cmn_ex_reg", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        addShortcut("#root", instruction_cmn_ex_reg.get());
  }
  
  private static final class instruction_cmn_ex_reg extends MetaOperation
  {
    private static instruction_cmn_ex_reg instance = null;

    public static instruction_cmn_ex_reg get()
    {
      if ( null == instance )
        instance = new instruction_cmn_ex_reg();
      return instance;
    }
    
    private instruction_cmn_ex_reg()
    {
      // The second name "instruction" and the first flag true distinguish it. The four arguments
      // are written out a second time, so changes have to be made in both places.
      super("cmn_ex_reg", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("option", Type.CARD(3)));
      addArgument(new MetaArgument("imm3", Type.CARD(3)));
    }
  }  
}
