/*
 * Models the lb byte load: it adds rs1 and the sign-extended 12-bit immediate, cuts one byte out
 * of the 32-bit memory word holding that address and writes it to rd, sign-extended. Info builds
 * the operation from named arguments, either bare or, through the #root shortcut, wrapped in an
 * instruction; syntax and image give assembly text and an encoding string. action passes the
 * address and byte through shared temporaries in tmp.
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

public final class lb extends IsaPrimitive
{
  public final X rd;
  public final X rs1;
  public final Immediate imm;
  
  /**
   * Descriptor with two X registers and a 12-bit unsigned immediate; create looks them up by these
   * same names, so the two lists must stay in step.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.OP, "lb", lb.class, null );
      
      addArgument( "rd" , X.INFO );
      addArgument( "rs1" , X.INFO );
      addArgument( "imm" , Type.CARD( 12 ) );
      
      // Info_instruction builds the same lb but wrapped in an instruction, offered for the #root
      // context.
      addShortcut ( new Info_instruction(), new String[] { "#root" } );
    }
    
    @Override
    public IsaPrimitive create ( Map<String, IsaPrimitive> args )
    {
      final X rd  = (X) getArgument( "rd", args);
      final X rs1  = (X) getArgument( "rs1", args);
      final Immediate imm  = (Immediate) getArgument( "imm", args);
      
      return new lb ( rd, rs1, imm );
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super ( IsaPrimitiveKind.OP, "lb", instruction.class, null );
      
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
      
      return new instruction ( new lb ( rd, rs1, imm ) );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public lb ( X rd, X rs1, Immediate imm )
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    
    addArgument( "rd" , rd );
    addArgument( "rs1" , rs1 );
    addArgument( "imm" , imm );
  }
  
  @Override
  public String syntax ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    // Prints base-plus-offset form, rd then imm(rs1), with the offset formatted by print_imm12.
    return String.format( "lb %s, %s(%s)" , rd.text ( tmp ), new print_imm12( imm ).text ( tmp ), rs1.text ( tmp ) );
  }
  
  @Override
  public String image ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    // Fields are joined most significant first: 12-bit immediate, rs1, funct3 000, rd, opcode
    // 0000011.
    return String.format( "%12s%s000%s0000011" , imm.access().load().toString(), rs1.image ( tmp ), rd.image ( tmp ) );
  }
  
  @Override
  public void action ( ProcessingElement ref__pe, TemporaryVariables ref__tmp )
  {
    final PE pe = (PE) ref__pe;
    final TempVars tmp = (TempVars) ref__tmp;
    
    tmp.tmp_address.access().store( rs1.access (pe,  tmp ).load().add ( Data.signExtend ( TypeDefs.XWORD, imm.access().load() ) ) );
    // The byte's bit offset in its word is the two low address bits times 8, so address 0x1003
    // gives 3 * 8 = 24; the largest field end, 24 + 7 = 31, still fits the 5-bit type.
    tmp.tmp_bit_offset.access().store( Data.zeroExtend ( Type.CARD(5), tmp.tmp_address.access().bitField (1, 0).load() ).multiply ( Data.valueOf( Type.CARD(5), 8 ) ) );
    // Memory is indexed by the address shifted right by 2, so address 0x1003 reads word 0x400 and
    // takes bits 31..24.
    tmp.tmp_byte.access().store( pe.MEM.access( tmp.tmp_address.access().load().shiftRight ( Data.valueOf ( TypeDefs.XWORD, 2 ) ) ).bitField( tmp.tmp_bit_offset.access().load().add ( Data.valueOf( Type.CARD(5), 7 ) ), tmp.tmp_bit_offset.access().load() ).load() );
    // Sign extension turns byte 0x80 into a value with all bits above bit 7 set.
    rd.access( pe,  tmp ).store( Data.signExtend ( TypeDefs.XWORD, tmp.tmp_byte.access().load() ) );
  }
}
