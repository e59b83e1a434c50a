/*
 * Models ld, a doubleword load: it forms rs1 plus the sign-extended 12-bit immediate and assembles
 * 64 bits from 32-bit memory words, handling every byte alignment by taking pieces of up to three
 * consecutive words. The value is built in tmp_dword and then stored to rd unchanged. Info builds
 * it from arguments rd, rs1 and imm, and a #root shortcut wraps it in an instruction.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class ld extends IsaPrimitive
{
  public final X rd;
  public final X rs1;
  public final Immediate imm;
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.OP, "ld", ld.class, null );
      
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
      
      return new ld ( rd, rs1, imm );
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super ( IsaPrimitiveKind.OP, "ld", instruction.class, null );
      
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
      
      return new instruction ( new ld ( rd, rs1, imm ) );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public ld ( X rd, X rs1, Immediate imm )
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
    
    return String.format( "ld %s, %s(%s)" , rd.text ( tmp ), new print_imm12( imm ).text ( tmp ), rs1.text ( tmp ) );
  }
  
  @Override
  public String image ( TemporaryVariables ref__tmp )
  {
    final TempVars tmp = (TempVars) ref__tmp;
    
    // funct3 011 is what marks this layout as ld: immediate, rs1, funct3, rd, opcode.
    return String.format( "%12s%s011%s0000011" , imm.access().load().toString(), rs1.image ( tmp ), rd.image ( tmp ) );
  }
  
  @Override
  public void action ( ProcessingElement ref__pe, TemporaryVariables ref__tmp )
  {
    final PE pe = (PE) ref__pe;
    final TempVars tmp = (TempVars) ref__tmp;
    
    tmp.tmp_address.access().store( rs1.access (pe,  tmp ).load().add ( Data.signExtend ( TypeDefs.XWORD, imm.access().load() ) ) );
    // Word index of the address; e.g. address 0x1006 gives index 0x401 and low bits 10.
    tmp.tmp_index.access().store( tmp.tmp_address.access().load().shiftRight ( Data.valueOf ( TypeDefs.XWORD, 2 ) ) );
    // The four branches compare against each 2-bit value, so tmp_dword is fully written before the
    // final store.
    if (tmp.tmp_address.access().bitField (1, 0).load().equals ( Data.valueOf( Type.CARD(2), 0b00 ) ))
    {
      // Aligned case: word index+1 fills the high half and word index the low half, so lower
      // addresses hold less significant bits.
      tmp.tmp_dword.access().bitField (63, 32).store( pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 1 ) ) ).load() );
      tmp.tmp_dword.access().bitField (31, 0).store( pe.MEM.access( tmp.tmp_index.access().load() ).load() );
    }
    else if (tmp.tmp_address.access().bitField (1, 0).load().equals ( Data.valueOf( Type.CARD(2), 0b01 ) ))
    {
      // Offset 1: bits 31..8 of word index give the low 24 bits, word index+1 the next 32 and the
      // low byte of index+2 the top 8, for 24 + 32 + 8 = 64.
      tmp.tmp_dword.access().bitField (63, 56).store( pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 2 ) ) ).bitField (7, 0).load() );
      tmp.tmp_dword.access().bitField (55, 24).store( pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 1 ) ) ).load() );
      tmp.tmp_dword.access().bitField (23, 0).store( pe.MEM.access( tmp.tmp_index.access().load() ).bitField (31, 8).load() );
    }
    else if (tmp.tmp_address.access().bitField (1, 0).load().equals ( Data.valueOf( Type.CARD(2), 0b10 ) ))
    {
      // Offset 2 joins the low 16 bits of word index+2, all of index+1 and the high 16 bits of
      // index, for 16 + 32 + 16 = 64 bits.
      tmp.tmp_dword.access().store( Location.concat( pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 2 ) ) ).bitField (15, 0), pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 1 ) ) ), pe.MEM.access( tmp.tmp_index.access().load() ).bitField (31, 16) ) );
    }
    else 
    {
      // Offset 3: 24 bits of word index+2, all of index+1 and the top 8 bits of index, again 64 in
      // total from three words.
      tmp.tmp_dword.access().store( Location.concat( pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 2 ) ) ).bitField (23, 0), pe.MEM.access( tmp.tmp_index.access().load().add ( Data.valueOf ( TypeDefs.XWORD, 1 ) ) ), pe.MEM.access( tmp.tmp_index.access().load() ).bitField (31, 24) ) );
    }
    // rd receives all 64 bits as built, with no extension.
    rd.access( pe,  tmp ).store( tmp.tmp_dword.access().load() );
  }
}
