/*
 * Describes an operation "vandi" with two operands from VR.get(), vd and vs1, and an immediate
 * imm. One vandi instance is built lazily. Its constructor builds the private nested
 * instruction_vandi with the same three arguments and attaches it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vandi extends MetaOperation
{
  private static vandi instance = null;

  public static vandi get( )
  {
    if( null == instance )
      instance = new vandi( );
    return instance;
  }

  private vandi( )
  {
    super( "vandi", "vandi", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    // imm is typed by Type.CARD(8) rather than VR.get(), and is built through the two-argument
    // MetaArgument constructor with no ArgumentMode.
    addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );

    addShortcut( "#root", instruction_vandi.get( ) );
  }

  private static final class instruction_vandi extends MetaOperation
  {
    private static instruction_vandi instance = null;

    public static instruction_vandi get( )
    {
      if( null == instance )
        instance = new instruction_vandi( );
      return instance;
    }

    private instruction_vandi( )
    {
      super( "vandi", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );

    }
  }

}
