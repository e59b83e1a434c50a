/*
 * Describes an operation "vamomax" with three VR.get() arguments named vd, vs2 and vs3, in that
 * order. vamomax and its private nested instruction_vamomax each keep one instance, created when
 * their get() is first called. The outer constructor creates the nested one while it runs.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamomax extends MetaOperation
{
  private static vamomax instance = null;

  public static vamomax get( )
  {
    if( null == instance )
      instance = new vamomax( );
    return instance;
  }

  private vamomax( )
  {
    super( "vamomax", "vamomax", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    // Creates instruction_vamomax on the first vamomax construction and links it under the "#root"
    // key. That key is the only outside path to the nested object, because its class is private.
    addShortcut( "#root", instruction_vamomax.get( ) );
  }

  private static final class instruction_vamomax extends MetaOperation
  {
    private static instruction_vamomax instance = null;

    public static instruction_vamomax get( )
    {
      if( null == instance )
        instance = new instruction_vamomax( );
      return instance;
    }

    private instruction_vamomax( )
    {
      super( "vamomax", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
