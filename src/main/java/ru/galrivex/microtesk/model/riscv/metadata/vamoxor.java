/*
 * Describes an operation "vamoxor" with three VR.get() operands, vd, vs2 and vs3, and no vs1. The
 * outer singleton's constructor creates the nested instruction_vamoxor, which lists the same
 * arguments, and attaches it under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamoxor extends MetaOperation
{
  private static vamoxor instance = null;

  public static vamoxor get( )
  {
    if( null == instance )
      instance = new vamoxor( );
    return instance;
  }

  private vamoxor( )
  {
    super( "vamoxor", "vamoxor", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vamoxor.get( ) );
  }

  private static final class instruction_vamoxor extends MetaOperation
  {
    private static instruction_vamoxor instance = null;

    public static instruction_vamoxor get( )
    {
      if( null == instance )
        instance = new instruction_vamoxor( );
      return instance;
    }

    private instruction_vamoxor( )
    {
      // Differs from the outer super call only in the second string, "instruction", and in the
      // first flag, which is true here and false in vamoxor.
      super( "vamoxor", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
