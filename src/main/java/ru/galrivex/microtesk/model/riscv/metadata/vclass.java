/*
 * Describes an operation "vclass" with only two arguments, vd and vs1, both built from VR.get()
 * with ArgumentMode.NA. The outer singleton's constructor creates the private nested
 * instruction_vclass with the same two arguments and files it under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vclass extends MetaOperation
{
  private static vclass instance = null;

  public static vclass get( )
  {
    if( null == instance )
      instance = new vclass( );
    return instance;
  }

  private vclass( )
  {
    super( "vclass", "vclass", false, false, false, false, false, false, 0 );

    addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

    addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    // This is the only call that creates instruction_vclass, so the nested instance exists exactly
    // when a vclass instance does.
    addShortcut( "#root", instruction_vclass.get( ) );
  }

  private static final class instruction_vclass extends MetaOperation
  {
    private static instruction_vclass instance = null;

    public static instruction_vclass get( )
    {
      if( null == instance )
        instance = new instruction_vclass( );
      return instance;
    }

    private instruction_vclass( )
    {
      super( "vclass", "instruction", true, false, false, false, false, false, 0 );

      addArgument( new MetaArgument( "vd", VR.get( ), ArgumentMode.NA ) );

      addArgument( new MetaArgument( "vs1", VR.get( ), ArgumentMode.NA ) );

    }
  }

}
