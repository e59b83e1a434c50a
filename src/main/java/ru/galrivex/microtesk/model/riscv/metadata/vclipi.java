/*
 * Describes an operation "vclipi" with operands vd and vs1 from VR.get() and an immediate imm. The
 * outer class and the private nested instruction_vclipi are each built once, on first get(). The
 * outer constructor links the nested instance, which has the same three arguments, under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vclipi extends MetaOperation
{
  private static vclipi instance = null;

  public static vclipi get( )
  {
    if( null == instance )
      instance = new vclipi( );
    return instance;
  }

  private vclipi( )
  {
    super( "vclipi", "vclipi", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    // imm uses a data type, Type.CARD(8), and the two-argument MetaArgument constructor, so unlike
    // vd and vs1 it is given no ArgumentMode.
    addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );

    addShortcut( "#root", instruction_vclipi.get( ) );
  }

  private static final class instruction_vclipi extends MetaOperation
  {
    private static instruction_vclipi instance = null;

    public static instruction_vclipi get( )
    {
      if( null == instance )
        instance = new instruction_vclipi( );
      return instance;
    }

    private instruction_vclipi( )
    {
      super( "vclipi", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );

    }
  }

}
