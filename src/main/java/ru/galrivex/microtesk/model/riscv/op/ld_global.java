/*
 * Models ld_global, a doubleword load from a 32-bit displacement delta, carried out as an auipc
 * into rd followed by an ld that uses rd as both base and destination. syntax prints the mnemonic
 * with rd and delta, image joins the encodings of both parts, and action executes them in order.
 * Each of the three first calls init, which only initializes delta.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class ld_global extends IsaPrimitive
{
  public final X rd;
  public final IsaPrimitive delta;
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.OP, "ld_global", ld_global.class, null );
      
      addArgument( "rd" , X.INFO );
      addArgument( "delta" , DELTA.INFO );
    }
    
    @Override
    public IsaPrimitive create ( Map<String, IsaPrimitive> args )
    {
      final X rd  = (X) getArgument( "rd", args);
      final IsaPrimitive delta  = getArgument( "delta", args);
      
      return new ld_global ( rd, delta );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public ld_global ( X rd, IsaPrimitive delta )
  {
    this.rd = rd;
    this.delta = delta;
    
    addArgument( "rd" , rd );
    addArgument( "delta" , delta );
  }
  
  @Override
  public void init ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    delta.init ( tmp );
  }
  
  @Override
  public String syntax ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    init ( tmp );
    return String.format( "ld %s, %s" , rd.text ( tmp ), delta.text ( tmp ) );
  }
  
  @Override
  public String image ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    init ( tmp );
    // Both encodings are read from tmp_delta after init; bit 11 is added to bits 31..12 because ld
    // sign-extends its 12-bit offset, e.g. delta 0xFFF gives upper 0x1 and offset -1, and 0x1000 -
    // 1 = 0xFFF.
    return String.format( "%s%s", new auipc ( rd, new Immediate( tmp.tmp_delta.access().bitField (31, 12).load().add ( Data.zeroExtend ( Type.CARD(20), tmp.tmp_delta.access().bitField (11, 11).load() ) ) ) ).image ( tmp ), new ld ( rd, rd, new Immediate( tmp.tmp_delta.access().bitField (11, 0) ) ).image ( tmp ) );
  }
  
  @Override
  public void action ( ProcessingElement ref__pe, TemporaryVariables ref__tmp )
  {
    final PE pe = (PE) ref__pe;
    final TempVars tmp = (TempVars) ref__tmp;
    
    init ( tmp );
    // The upper part goes to rd first; the ld then reads rd as its base, so swapping the two calls
    // would load relative to the old rd.
    new instruction ( new auipc ( rd, new Immediate( delta.access( pe, tmp ).bitField (31, 12).load().add ( Data.zeroExtend ( Type.CARD(20), delta.access( pe, tmp ).bitField (11, 11).load() ) ) ) ) ).execute (pe, tmp );
    // The load overwrites rd, the same register the auipc set, so only rd changes.
    new instruction ( new ld ( rd, rd, new Immediate( delta.access( pe, tmp ).bitField (11, 0) ) ) ).execute (pe, tmp );
  }
}
