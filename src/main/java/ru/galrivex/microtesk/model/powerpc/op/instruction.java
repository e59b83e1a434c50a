/*
 * Wraps a single operation primitive so that running it also moves the program counter. syntax and
 * image pass straight through to the wrapped operation. action brackets the operation's execution
 * with BRANCH and NEXTPC handling on the processing element: both are cleared, the operation runs,
 * and then CIA is either loaded from NEXTPC or stepped forward by 4.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class instruction extends IsaPrimitive
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
            super(IsaPrimitiveKind.OP, "instruction", instruction.class, null);
      
      addArgument("operation", Op.INFO);
      

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // No cast is applied here, so any primitive found under "operation" is accepted.
      IsaPrimitive operation =  getArgument("operation", args);
      
      return new instruction(operation);
    }
  }

  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
   
   public final IsaPrimitive operation;

  public instruction(IsaPrimitive  operation)
  {
    this.operation = operation;

    addArgument("operation", operation);

  }

  @Override
  public String syntax( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars)  tempVars;

    return operation.text(vars);

  }

  @Override
  public String image( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

    return operation.image(vars);

  }

  @Override
  public void action( ProcessingElement  procElem,  TemporaryVariables  tempVars  )
  {
    PE pe =(PE) procElem;
    TempVars vars =(TempVars) tempVars;

    // Both are cleared before the operation runs. As a result, only an operation that stores
    // BRANCH = 1 during this step redirects control, and a value left by an earlier instruction
    // cannot.
    pe.BRANCH.access().store(   Data.valueOf( TypeDefs.BIT, 0) );
    pe.NEXTPC.access().store(   Data.valueOf( TypeDefs.DWORD, 0) );

    operation.execute( pe, vars );

    // a taken branch sets NEXTPC; otherwise advance to the next instruction
    if ( pe.BRANCH.access().load().equals( Data.valueOf( TypeDefs.BIT, 1) ) )
    {
      // CIA takes whatever NEXTPC the operation stored, and the +4 step is skipped.
      pe.CIA.access().store(   pe.NEXTPC.access().load() );

    }
    else
    {
      // Example: with CIA at 0x1000 and BRANCH still 0 after the operation, CIA becomes 0x1004.
      pe.CIA.access().store(   pe.CIA.access().load().add( Data.valueOf( TypeDefs.DWORD, 4) ) );

    }
  }

  @Override
  public void init( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

  }

  @Override
  public void decode( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

  }
}
