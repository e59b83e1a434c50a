/*
 * Checks from `PSTATE_EL` and `CPACR_EL1_FPEN` whether floating-point or SIMD access must trap,
 * then always runs the follow-up check `CheckFPAdvSIMDTrap`. The op takes no arguments, and
 * `create` ignores its argument map. Any result is produced by the called ops, since `action`
 * stores nothing itself.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckFPAdvSIMDEnabled extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP , "CheckFPAdvSIMDEnabled" , CheckFPAdvSIMDEnabled.class , null );

    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      return new CheckFPAdvSIMDEnabled();
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public CheckFPAdvSIMDEnabled()
  {
    this.modifier = Primitive.Modifier.INTERNAL;

  }

  public void action( ProcessingElement pe , TemporaryVariables vars )
  {
    // Traps only at `PSTATE_EL` 0 or 1, and then only when FPEN bit 0 is 0, or when FPEN equals 1
    // at `PSTATE_EL` 0. For example, FPEN 1 traps at level 0 but not at level 1, FPEN 0 or 2 traps
    // at both levels, and FPEN 3 never traps here.
    if(( ( ( ( ( ( ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 0 ) ) ) ) || ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 1 ) ) ) ) ) && ( ( ( ((PE)pe).CPACR_EL1_FPEN.access().bitField( 0 , 0 ).load().equals( Data.valueOf( Type.CARD( 1 ) , 0 ) ) ) || ( ( ((PE)pe).CPACR_EL1_FPEN.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 1 ) ) ) ) && ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 0 ) ) ) ) ) ))))
    {
      // The trap always names target level 1, whether the current level is 0 or 1.
      new AdvSIMDFPAccessTrap( 
          new Immediate( Data.valueOf( Type.CARD( 2 ) , 1 ) ) ).execute( pe , vars );
    }

    // Follows the if on both paths, so this check runs whether or not the trap branch was taken.
    new CheckFPAdvSIMDTrap().execute( pe , vars );

  }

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
