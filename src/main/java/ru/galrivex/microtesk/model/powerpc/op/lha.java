/*
 * Models the lha operation: its named arguments, its assembly text and binary image, and how it
 * executes. Each of syntax, image and action calls init first, and init writes OPCD and
 * upd_flag_mmu into the shared temporary variables. Afterwards image reads OPCD back and action
 * reads upd_flag_mmu back, so both reads depend on that init call. Execution is handed to
 * lha_general with an upd of 0. The only difference from lhau is the two values init stores.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class lha extends IsaPrimitive
{
  /**
   * Describes the three arguments by name and kind and builds an lha from a name-to-primitive map.
   * Each result is cast, so an entry of another class fails at the cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super( IsaPrimitiveKind.OP, "lha", lha.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "D", TypeDefs.SHORT );
      addArgument( "ra", R.INFO );

      // Registers Info_instruction as a shortcut under "#root". That context can then build lha
      // already wrapped in an instruction.
      addShortcut( new Info_instruction(), new String[]{ "#root" } );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final Immediate D = (Immediate) getArgument( "D", args );
      final R ra = (R) getArgument( "ra", args );

      return new lha( rd, D, ra );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() {
      super( IsaPrimitiveKind.OP, "lha", instruction.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "D", TypeDefs.SHORT );
      addArgument( "ra", R.INFO );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final Immediate D = (Immediate) getArgument( "D", args );
      final R ra = (R) getArgument( "ra", args );

      return new instruction( new lha( rd, D, ra ) );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;

  public lha( final R rd, final Immediate D, final R ra )
  {
    // The fields and the addArgument entries must name the same objects, because the fields are
    // what syntax, image and action read.
    this.rd = rd; this.D = D; this.ra = ra;

    addArgument( "rd", rd );
    addArgument( "D", D );
    addArgument( "ra", ra );
  }

  public String syntax( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; init( vars ); }

    // If rd and ra render as r3 and r1 and D holds 16, this yields "lha r3, 16(r1)".
    return String.format( "lha %s, %d(%s)", rd.text( vars ), D.access().load().bigIntegerValue(), ra.text( vars ) );
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; init( vars ); }

    // The Immediate wraps the OPCD location itself, so sl_general_image sees the value that init
    // stored just above. The init call must therefore stay before this line.
    return String.format( "%s", new sl_general_image( rd, D, ra, new Immediate( vars.OPCD.access() ) ).image( vars ) );
  }

  public void init( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

    // These two stores are all that set this operation apart in the shared temporaries; lhau
    // writes 43 and 1 here instead.
    vars.OPCD.access().store( Data.valueOf( Type.CARD( 6 ), 42 ) );
    vars.upd_flag_mmu.access().store( Data.valueOf( TypeDefs.BIT, 0 ) );
  }

  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    { init( vars ); }

    // upd is read from upd_flag_mmu after init set it to 0, so lha_general receives an upd of 0.
    new lha_general( rd, D, ra, new Immediate( vars.upd_flag_mmu.access() ) ).execute( pe, vars );
  }

  public void decode( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

  }
}
