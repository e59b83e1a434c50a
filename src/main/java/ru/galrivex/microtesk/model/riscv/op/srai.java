/*
 * Models the right shift by an immediate with a 6-bit amount. The action casts rs1 to
 * TypeDefs.XINT, shifts it right by imm and stores the result in rd, so it matches sra except that
 * the amount comes from the instruction rather than from a register. syntax prints the immediate
 * in hex. image splits the immediate across two fields of the fixed 32-character layout. Info and
 * its "#root" shortcut Info_instruction create the bare form and the instruction-wrapped form from
 * the same three named arguments.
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

public final class srai extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "srai", srai.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // A 6-bit unsigned immediate bounds the shift to 0..63. The shortcut below declares the same
      // type, so both factories accept the same values.
      addArgument("imm", Type.CARD(6));
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
  
      return new srai(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "srai", instruction.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(6));
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
  
      return new instruction(new srai(rd, rs1, imm));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  /**
   * Held as an Immediate rather than an X, so every method reads it through access() without pe or
   * vars.
   */
  public final Immediate imm;

  public srai(final X rd, final X rs1, final Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", this.rd);
    addArgument("rs1", this.rs1);
    addArgument("imm", this.imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The immediate is formatted with 0x%x; for example, imm 37 prints as 0x25.
    return String.format(
      "srai %s, %s, 0x%x", 
      this.rd.text(vars),
      this.rs1.text(vars),
      this.imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The 6-bit immediate is split: bit 5 follows 010000 to complete the leading 7-bit field, and
    // bits 4..0 fill the next five positions, followed by rs1, 101, rd and 0010011. For imm 37
    // (binary 100101), the leading field becomes 0100001 and the next field becomes 00101.
    return String.format("010000%1s%5s%s101%s0010011", 
      this.imm.access().bitField(5, 5).load().toString(),
      this.imm.access().bitField(4, 0).load().toString(),
      this.rs1.image(vars),
      this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // Unlike sra, the amount is used as loaded with no bitField mask, because its 6-bit type
    // already bounds it to 0..63.
    this.rd.access(pe, vars).store(
      Data.cast(TypeDefs.XINT, this.rs1.access(pe, vars).load()).shiftRight(
        this.imm.access().load()));
  }
}
