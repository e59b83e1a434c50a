/*
 * Describes an operation "vcvt" with arguments vd and vs1 from VR.get() and rs2 from X.get(), each
 * with ArgumentMode.NA. The single vcvt instance creates the private nested instruction_vcvt
 * during construction and attaches it under the "#root" shortcut. The nested object repeats the
 * three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vcvt extends MetaOperation
{
  private static vcvt instance = null;

  public static vcvt get( )
  {
    if( null == instance )
      instance = new vcvt( );
    return instance;
  }

  private vcvt( )
  {
    super( "vcvt", "vcvt", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    // The X.get() source for rs2 differs from the VR.get() source used for vd and vs1.
    // instruction_vcvt copies this same mix.
    addArgument( new MetaArgument( "rs2", X.get( ), ArgumentMode.NA ) );

    addShortcut( "#root", instruction_vcvt.get( ) );
  }

  private static final class instruction_vcvt extends MetaOperation
  {
    private static instruction_vcvt instance = null;

    public static instruction_vcvt get( )
    {
      if( null == instance )
        instance = new instruction_vcvt( );
      return instance;
    }

    private instruction_vcvt( )
    {
      super( "vcvt", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "rs2", X.get( ), ArgumentMode.NA ) );

    }
  }

}
