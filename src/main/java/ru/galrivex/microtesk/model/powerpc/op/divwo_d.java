/*
 * Models the word divide with both overflow tracking and the CR0 update enabled. init writes 1
 * into both the shared Rc and OE temporaries. action, syntax and image then hand those cells, as
 * Immediates, together with rd, ra and rb to a new divw_general. When it executes, the quotient
 * reaches rd, XER_OV and XER_SO are updated, and then CR0 is reset and marked EQ, LT or GT from
 * rd. Because CR0_SO is copied from XER_SO after the XER step, it already reflects this divide's
 * overflow.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final  class divwo_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "divwo_d", divwo_d.class, null );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
      // The "#root" shortcut builds this op wrapped in an instruction object instead of bare.
      addShortcut( new Info_instruction( ), new String[] {"#root"} );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      // The lookup names match the constructor's addArgument keys. A non-R primitive bound to one
      // of them fails the cast.
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      return new divwo_d( rd, ra, rb );
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "divwo_d", instruction.class, null );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      // Same construction as Info.create, but the result is wrapped in an instruction.
      return new instruction( new divwo_d( rd, ra, rb ) );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info( );
  public final R rd;
  public final R ra;
  public final R rb;
  
  public divwo_d( R rd, R ra, R rb )
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    
    this.addArgument( "rd", rd );
    this.addArgument( "ra", ra );
    this.addArgument( "rb", rb );
  }
  
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    // Both bits 1 enable every optional update in divw_general: XER first, then CR0.
    vars.Rc.access( ).store( Data.valueOf(TypeDefs.BIT, 1) );
    vars.OE.access( ).store( Data.valueOf(TypeDefs.BIT, 1) );
  }
  
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
    // init has to run before the two Immediates are created, because the cells they wrap are
    // shared with the other divide variants.
    init( vars );
    // Example: ra = 0x80000000 and rb = 0xFFFFFFFF give rd = 0x7FFFFFFF, XER_OV = 1, CR0_GT = 1
    // and CR0_SO = 1.
    new divw_general( new Immediate( vars.Rc.access() ), 
                      new Immediate( vars.OE.access() ),
                      rd, ra, rb )
                    .execute( pe, vars );
  }
  
  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The mnemonic "divwo." carries both the o and the dot. The operand list comes from
    // divw_general.
    return String.format( "divwo. %s", new divw_general( 
                                                        new Immediate( vars.Rc.access() ), 
                                                        new Immediate( vars.OE.access() ),
                                                        rd, ra, rb )
                                                        .text( vars ) );
  }
  
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The encoding has 1 in both the OE slot and the final Rc slot.
    return String.format("%s", new divw_general( 
                                               new Immediate( vars.Rc.access() ), 
                                               new Immediate( vars.OE.access() ),
                                               rd, ra, rb ).image( vars ) );
  }
  
  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
