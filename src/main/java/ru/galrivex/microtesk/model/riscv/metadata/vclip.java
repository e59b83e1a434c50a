/*
 * Describes an operation "vclip" with vd and vs1 built from VR.get(), and a third argument, rs2,
 * built from X.get(); all three use ArgumentMode.NA. Building the single vclip instance also
 * builds the nested instruction_vclip, which has the same three arguments, and attaches it as
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vclip extends MetaOperation
{
  private static vclip instance = null;

  public static vclip get( )
  {
    if( null == instance )
      instance = new vclip( );
    return instance;
  }

  private vclip( )
  {
    super( "vclip", "vclip", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    // rs2 is the only argument here built from X.get() instead of VR.get(). The nested class
    // repeats this difference in its own list.
    addArgument( new MetaArgument( "rs2", X.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vclip.get( ) );
  }

  private static final class instruction_vclip extends MetaOperation
  {
    private static instruction_vclip instance = null;

    public static instruction_vclip get( )
    {
      if( null == instance )
        instance = new instruction_vclip( );
      return instance;
    }

    private instruction_vclip( )
    {
      super( "vclip", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "rs2", X.get( ), ArgumentMode.NA ) );

    }
  }

}
