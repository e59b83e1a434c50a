/*
 * Describes an operation "vamomin" with arguments vd, vs2 and vs3, each built from VR.get() with
 * ArgumentMode.NA. The outer class lazily builds one instance. Its constructor obtains the nested
 * instruction_vamomin, which repeats the same arguments under type string "instruction", and adds
 * it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamomin extends MetaOperation
{
  private static vamomin instance = null;

  public static vamomin get( )
  {
    if( null == instance )
      instance = new vamomin( );
    return instance;
  }

  private vamomin( )
  {
    super( "vamomin", "vamomin", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vamomin.get( ) );
  }

  private static final class instruction_vamomin extends MetaOperation
  {
    /**
     * Stays null until the first call to get(), and that call happens inside the vamomin
     * constructor.
     */
    private static instruction_vamomin instance = null;

    public static instruction_vamomin get( )
    {
      if( null == instance )
        instance = new instruction_vamomin( );
      return instance;
    }

    private instruction_vamomin( )
    {
      super( "vamomin", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
