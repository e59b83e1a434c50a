/*
 * Describes an operation "vamoadd" with operands vd, vs2 and vs3, all built from VR.get() with
 * ArgumentMode.NA; there is no vs1. The outer class and the nested class are both lazy singletons.
 * The outer constructor obtains instruction_vamoadd through its get() and attaches it under
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamoadd extends MetaOperation
{
  private static vamoadd instance = null;

  public static vamoadd get( )
  {
    if( null == instance )
      instance = new vamoadd( );
    return instance;
  }

  private vamoadd( )
  {
    super( "vamoadd", "vamoadd", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vamoadd.get( ) );
  }

  private static final class instruction_vamoadd extends MetaOperation
  {
    private static instruction_vamoadd instance = null;

    public static instruction_vamoadd get( )
    {
      if( null == instance )
        instance = new instruction_vamoadd( );
      return instance;
    }

    private instruction_vamoadd( )
    {
      // Passes the same name as the outer class, but "instruction" as the second string and true
      // as the first flag. The outer vamoadd passes "vamoadd" and false there instead.
      super( "vamoadd", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
