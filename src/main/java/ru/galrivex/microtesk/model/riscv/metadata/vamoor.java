/*
 * Describes an operation "vamoor" with operands vd, vs2 and vs3 from VR.get(). It keeps one lazily
 * created vamoor instance and one of the private nested instruction_vamoor. The nested instance is
 * built during vamoor's constructor, given the same argument list, and attached under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamoor extends MetaOperation
{
  private static vamoor instance = null;

  public static vamoor get( )
  {
    if( null == instance )
      instance = new vamoor( );
    return instance;
  }

  private vamoor( )
  {
    super( "vamoor", "vamoor", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    // Because this call comes after the three addArgument calls, the outer arguments are already
    // added by the time the nested instance is created and linked.
    addShortcut( "#root", instruction_vamoor.get( ) );
  }

  private static final class instruction_vamoor extends MetaOperation
  {
    private static instruction_vamoor instance = null;

    public static instruction_vamoor get( )
    {
      if( null == instance )
        instance = new instruction_vamoor( );
      return instance;
    }

    private instruction_vamoor( )
    {
      super( "vamoor", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
