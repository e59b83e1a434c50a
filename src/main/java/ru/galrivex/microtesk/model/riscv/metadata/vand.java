/*
 * Describes an operation "vand" with three arguments, vd, vs1 and vs2, each built from VR.get()
 * with ArgumentMode.NA. vand lazily creates one instance. Its constructor creates the private
 * nested instruction_vand, which has the same arguments, and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vand extends MetaOperation
{
  private static vand instance = null;

  public static vand get( )
  {
    if( null == instance )
      instance = new vand( );
    return instance;
  }

  private vand( )
  {
    super( "vand", "vand", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    // Outside code can reach instruction_vand only through this shortcut, because the nested class
    // is private. Its argument list mirrors the three lines above it.
    addShortcut( "#root", instruction_vand.get( ) );
  }

  private static final class instruction_vand extends MetaOperation
  {
    private static instruction_vand instance = null;

    public static instruction_vand get( )
    {
      if( null == instance )
        instance = new instruction_vand( );
      return instance;
    }

    private instruction_vand( )
    {
      super( "vand", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
