/*
 * Describes an operation named "vadd" with three arguments, vd, vs1 and vs2, each built from
 * VR.get() with ArgumentMode.NA. The public class and its private nested instruction_vadd each
 * keep one lazily built instance. Constructing vadd also constructs instruction_vadd and files it
 * under the "#root" shortcut, which is the only way to reach it from outside this file.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vadd extends MetaOperation
{
  private static vadd instance = null;

  public static vadd get( )
  {
    if( null == instance )
      instance = new vadd( );
    return instance;
  }

  private vadd( )
  {
    super( "vadd", "vadd", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    // The nested object repeats these three arguments with the same names and sources, so a change
    // to one list has to be copied to the other or the two drift apart.
    addShortcut( "#root", instruction_vadd.get( ) );
  }

  private static final class instruction_vadd extends MetaOperation
  {
    private static instruction_vadd instance = null;

    public static instruction_vadd get( )
    {
      if( null == instance )
        instance = new instruction_vadd( );
      return instance;
    }

    private instruction_vadd( )
    {
      super( "vadd", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
