/*
 * Describes an operation "vdiv" whose arguments vd, vs1 and vs2 are all built from VR.get() with
 * ArgumentMode.NA. vdiv lazily keeps one instance. Its constructor creates the private nested
 * instruction_vdiv, which has the same arguments, and adds it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vdiv extends MetaOperation
{
  private static vdiv instance = null;

  public static vdiv get( )
  {
    if( null == instance )
      instance = new vdiv( );
    return instance;
  }

  private vdiv( )
  {
    super( "vdiv", "vdiv", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    // Creates instruction_vdiv the first time vdiv is constructed. Because the nested class is
    // private, this shortcut is the only route to it.
    addShortcut( "#root", instruction_vdiv.get( ) );
  }

  private static final class instruction_vdiv extends MetaOperation
  {
    private static instruction_vdiv instance = null;

    public static instruction_vdiv get( )
    {
      if( null == instance )
        instance = new instruction_vdiv( );
      return instance;
    }

    private instruction_vdiv( )
    {
      super( "vdiv", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
