/*
 * Describes an operation "vamoand" whose arguments are vd, vs2 and vs3, all built from VR.get()
 * with ArgumentMode.NA. Building the single vamoand instance also builds the private nested
 * instruction_vamoand with an identical argument list and files it under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamoand extends MetaOperation
{
  private static vamoand instance = null;

  /**
   * The first call runs the private constructor, and that constructor in turn creates the nested
   * instance. Every later call returns the same stored object.
   */
  public static vamoand get( )
  {
    if( null == instance )
      instance = new vamoand( );
    return instance;
  }

  private vamoand( )
  {
    super( "vamoand", "vamoand", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vamoand.get( ) );
  }

  private static final class instruction_vamoand extends MetaOperation
  {
    private static instruction_vamoand instance = null;

    public static instruction_vamoand get( )
    {
      if( null == instance )
        instance = new instruction_vamoand( );
      return instance;
    }

    private instruction_vamoand( )
    {
      super( "vamoand", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
