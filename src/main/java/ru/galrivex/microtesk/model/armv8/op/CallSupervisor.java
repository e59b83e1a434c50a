/*
 * Raises a supervisor-call exception carrying the 16-bit immediate. The Info class registers the
 * single argument `imm16` and builds the op from an argument map. `action` first runs `SSAdvance`
 * and `IsSecure`. It then fills the shared TempVars fields: `route_to_el2`, the return address,
 * the vector offset and the syndrome with `imm16` inserted. Finally it hands them to
 * `TakeException` at a target level chosen from `PSTATE_EL`. Each step reads values that earlier
 * steps stored in TempVars, so their order must be kept.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CallSupervisor extends IsaPrimitive
{
  /**
   * Carries the primitive's metadata: kind OP, its name and one argument, `imm16`, typed HWORD.
   * `create` rebuilds an instance from an argument map keyed by that name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP , "CallSupervisor" , CallSupervisor.class , null );

      addArgument( "imm16" , TypeDefs.HWORD );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {

      // The entry under "imm16" must be an Immediate, or the cast throws ClassCastException.
      final Immediate imm16 = ( Immediate )this.getArgument( "imm16" , args );

      return new CallSupervisor( imm16 );
    }

  }

  /**
   * A single shared metadata instance for every CallSupervisor.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm16;

  public CallSupervisor( final Immediate imm16 )
  {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.imm16 = imm16;

    // Registered under the same name that Info declares, so name-based lookups on the instance and
    // on the metadata match.
    addArgument( "imm16" , imm16 );
  }

  public void action( ProcessingElement pe , TemporaryVariables vars )
  {
    // Runs before any state is read or written below.
    new SSAdvance().execute( pe , vars );
    // IsSecure must run first because route_to_el2 reads isSecureValue. route_to_el2 is 1 only
    // with EL2 present, non-secure state, HCR_EL2_TGE set and PSTATE_EL 0. The return address
    // is PC + 4, and the vector offset is 0.
    new IsSecure().execute( pe , vars );

    ((TempVars)vars).route_to_el2.access().store( 
        ( ( ( ( ((PE)pe).HaveEL_EL2.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) && ( ((TempVars)vars).isSecureValue.access().load().equals( Data.valueOf( TypeDefs.BIT , 0 ) ) ) )
          && ( ((PE)pe).HCR_EL2_TGE.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) && ( ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 0 ) ) )
        ) ) ? Data.valueOf( TypeDefs.BIT , 1 ) : Data.valueOf( TypeDefs.BIT , 0 ) ) );

    ((TempVars)vars).preferred_exception_return.access().store( 
        ( ((PE)pe).PC.access().load().add( Data.valueOf( TypeDefs.DWORD , 4 ) ) ) );

    ((TempVars)vars).vect_offset.access().store( 
        ( Data.valueOf( TypeDefs.DWORD , 0 ) ) );

    // `ExceptionSyndrome` with the constant 10 leaves its result in `exceptionSyndromeValue`,
    // which is copied next. Bits 5 to 20 of the copy, a 16-bit field, are then overwritten with
    // `imm16`, so the copy must come first.
    new ExceptionSyndrome( 
      new Immediate( Data.valueOf( TypeDefs.Exception , 10 ) ) ).execute( pe , vars );

    ((TempVars)vars).exception_to_raise.access().store( 
        ( ((TempVars)vars).exceptionSyndromeValue.access().load() ) );

    ((TempVars)vars).exception_to_raise.access().bitField( 20 , 5 ).store( 
        ( imm16.access().load() ) );

    // Picks the target level. If `PSTATE_EL` is 2 or 3 it stays at that level: for example, 3
    // gives target 3. Otherwise the target is 2 when `route_to_el2` is 1, and 1 in every other
    // case. For example, with `PSTATE_EL` 0 and `route_to_el2` 0 the target is 1.
    if( ( ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 2 ) ) ) || ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 3 ) ) ) ) )
    {
      new TakeException( 
          new Immediate( ( ((PE)pe).PSTATE_EL.access() ) ) , new Immediate( ( ((TempVars)vars).exception_to_raise.access() ) ) , new Immediate( ( ((TempVars)vars).preferred_exception_return.access() ) ) , new Immediate( ( ((TempVars)vars).vect_offset.access() ) )
      ).execute( pe , vars );
    }
    else if( ( ( ( ((TempVars)vars).route_to_el2.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) ) ) )
    {
      // Reached only from `PSTATE_EL` 0 or 1, because values 2 and 3 are taken by the first
      // branch.
      new TakeException( 
          new Immediate( Data.valueOf( Type.CARD( 2 ) , 2 ) ) , new Immediate( ( ((TempVars)vars).exception_to_raise.access() ) ) , new Immediate( ( ((TempVars)vars).preferred_exception_return.access() ) ) , new Immediate( ( ((TempVars)vars).vect_offset.access() ) )
      ).execute( pe , vars );
    }
    else
    {
      // Covers `PSTATE_EL` 0 or 1 when `route_to_el2` is 0.
      new TakeException( 
          new Immediate( Data.valueOf( Type.CARD( 2 ) , 1 ) ) , new Immediate( ( ((TempVars)vars).exception_to_raise.access() ) ) , new Immediate( ( ((TempVars)vars).preferred_exception_return.access() ) ) , new Immediate( ( ((TempVars)vars).vect_offset.access() ) )
      ).execute( pe , vars );
    }
  }

  /**
   * Changes no state. The cast throws ClassCastException if `vars` is not a TempVars; the same
   * holds for `decode`.
   */
  @Override
  public void init( TemporaryVariables vars )
  {
    PE pe = null;
    TempVars tempVars = ( TempVars )vars;

  }

  public void decode( TemporaryVariables vars )
  {
    PE pe = null;
    TempVars tempVars = ( TempVars )vars;

  }
}
