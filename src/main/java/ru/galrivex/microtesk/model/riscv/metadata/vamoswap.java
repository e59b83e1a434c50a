/*
 * Describes an operation "vamoswap" whose arguments are vd, vs2 and vs3, all built from VR.get()
 * with ArgumentMode.NA. Both the public class and the private nested instruction_vamoswap are
 * built once, on first get(). The outer constructor attaches the nested instance as its "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vamoswap extends MetaOperation
{
  private static vamoswap instance = null;

  public static vamoswap get( )
  {
    if( null == instance )
      instance = new vamoswap( );
    return instance;
  }

  private vamoswap( )
  {
    super( "vamoswap", "vamoswap", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vamoswap.get( ) );
  }

  private static final class instruction_vamoswap extends MetaOperation
  {
    private static instruction_vamoswap instance = null;

    public static instruction_vamoswap get( )
    {
      if( null == instance )
        instance = new instruction_vamoswap( );
      return instance;
    }

    /**
     * Reachable only through vamoswap, since both the class and this constructor are private. It
     * is run once, from get(), when the outer constructor calls instruction_vamoswap.get().
     */
    private instruction_vamoswap( )
    {
      super( "vamoswap", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs2", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs3", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
