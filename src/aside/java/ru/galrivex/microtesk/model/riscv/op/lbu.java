/*
 * Models lbu, a byte load that zero-extends: the address is rs1 plus the sign-extended 12-bit
 * immediate, the byte is cut from the 32-bit memory word holding it, and it lands in rd with all
 * higher bits cleared. Info builds it from arguments named rd, rs1 and imm, and its #root shortcut
 * wraps the result in an instruction; syntax and image give assembly text and an encoding string.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lbu extends IsaPrimitive
{
  public final X rd;
  public final X rs1;
  public final Immediate imm;
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.OP, "lbu", lbu.class, null );
      
      addArgument( "rd" , X.INFO );
      addArgument( "rs1" , X.INFO );
      addArgument( "imm" , Type.CARD( 12 ) );
      
      addShortcut ( new Info_instruction(), new String[] { "#root" } );
    }
    
    @Override
    public IsaPrimitive create ( Map<String, IsaPrimitive> args )
    {
      final X rd  = (X) getArgument( "rd", args);
      final X rs1  = (X) getArgument( "rs1", args);
      final Immediate imm  = (Immediate) getArgument( "imm", args);
      
      return new lbu ( rd, rs1, imm );
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super ( IsaPrimitiveKind.OP, "lbu", instruction.class, null );
      
      addArgument( "rd" , X.INFO );
      addArgument( "rs1" , X.INFO );
      addArgument( "imm" , Type.CARD( 12 ) );
    }
    
    @Override
    public IsaPrimitive create ( Map<String, IsaPrimitive> args )
    {
      final X rd  = (X) getArgument( "rd", args);
      final X rs1  = (X) getArgument( "rs1", args);
      final Immediate imm  = (Immediate) getArgument( "imm", args);
      
      return new instruction ( new lbu ( rd, rs1, imm ) );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public lbu ( X rd, X rs1, Immediate imm )
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    
    // Records the same three values by name as arguments of this instance.
    addArgument( "rd" , rd );
    addArgument( "rs1" , rs1 );
    addArgument( "imm" , imm );
  }
  
  @Override
  public String syntax ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    return String.format( "lbu %s, %s(%s)" , rd.text ( tmp ), new print_imm12( imm ).text ( tmp ), rs1.text ( tmp ) );
  }
  
  @Override
  public String image ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    // Field order is immediate, rs1, funct3 100, rd, opcode 0000011; only the funct3 differs from
    // lb's 000.
    return String.format( "%12s%s100%s0000011" , imm.access().load().toString(), rs1.image ( tmp ), rd.image ( tmp ) );
  }
  
  @Override
  public void action ( ProcessingElement ref__pe, TemporaryVariables ref__tmp )
  {
    final PE pe = (PE) ref__pe;
    final TempVars tmp = (TempVars) ref__tmp;
    
    // The immediate is sign-extended before the add, so imm 0xFFF subtracts 1 from rs1 even though
    // the argument type is unsigned.
    tmp.tmp_address.access().store( rs1.access (pe,  tmp ).load().add ( Data.signExtend ( TypeDefs.XWORD, imm.access().load() ) ) );
    // The two low address bits select the byte: values 0 to 3 give bit offsets 0, 8, 16 and 24.
    tmp.tmp_bit_offset.access().store( Data.zeroExtend ( Type.CARD(5), tmp.tmp_address.access().bitField (1, 0).load() ).multiply ( Data.valueOf( Type.CARD(5), 8 ) ) );
    tmp.tmp_byte.access().store( pe.MEM.access( tmp.tmp_address.access().load().shiftRight ( Data.valueOf ( TypeDefs.XWORD, 2 ) ) ).bitField( tmp.tmp_bit_offset.access().load().add ( Data.valueOf( Type.CARD(5), 7 ) ), tmp.tmp_bit_offset.access().load() ).load() );
    // Zero extension keeps byte 0x80 as 0x80 in rd; this store is the only step that differs from
    // lb's action.
    rd.access( pe,  tmp ).store( Data.zeroExtend ( TypeDefs.XWORD, tmp.tmp_byte.access().load() ) );
  }
}
