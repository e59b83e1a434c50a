/*
 * Describes an operation "vaddi" whose arguments are two operands, vd and vs1, taken from
 * VR.get(), plus an immediate, imm. A single vaddi instance is made on the first get() call. Its
 * constructor builds the private nested instruction_vaddi, which carries the same three arguments,
 * and attaches it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vaddi extends MetaOperation
{
  private static vaddi instance = null;

  public static vaddi get( )
  {
    if( null == instance )
      instance = new vaddi( );
    return instance;
  }

  private vaddi( )
  {
    super( "vaddi", "vaddi", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    // Unlike vd and vs1, imm is built from a data type, Type.CARD(8), rather than from VR.get().
    // It uses the two-argument MetaArgument constructor, so no ArgumentMode is given for it.
    addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );

    addShortcut( "#root", instruction_vaddi.get( ) );
  }

  private static final class instruction_vaddi extends MetaOperation
  {
    private static instruction_vaddi instance = null;

    public static instruction_vaddi get( )
    {
      if( null == instance )
        instance = new instruction_vaddi( );
      return instance;
    }

    private instruction_vaddi( )
    {
      super( "vaddi", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );

    }
  }

}
