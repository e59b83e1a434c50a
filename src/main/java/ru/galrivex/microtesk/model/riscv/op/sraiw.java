/*
 * Models the word-sized right shift by an immediate. The action takes bits 31..0 of rs1, casts
 * them to TypeDefs.INT, shifts right by imm and sign-extends the 32-bit result to TypeDefs.XWORD
 * before storing it in rd. syntax prints the immediate in hex, and image places all five immediate
 * bits in a single field of the fixed layout. Info and its "#root" shortcut Info_instruction build
 * the bare form and the instruction-wrapped form from the arguments "rd", "rs1" and "imm".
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

public final class sraiw extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sraiw", sraiw.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // A 5-bit unsigned immediate bounds the shift to 0..31, which suits the 32-bit operand being
      // shifted; srai uses 6 bits instead.
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
  
      return new sraiw(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sraiw", instruction.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(5));
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
  
      return new instruction(new sraiw(rd, rs1, imm));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  /**
   * Registers the operands under the same names the factories read, so both routes produce
   * equivalent objects.
   */
  public sraiw(final X rd, final X rs1, final Immediate imm) {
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
    
    // For example, imm 31 prints as 0x1f.
    return String.format(
      "sraiw %s, %s, 0x%x", 
      this.rd.text(vars),
      this.rs1.text(vars),
      this.imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The fields are 0100000, the 5-bit imm, rs1, 101, rd and 0011011. No bit split is needed
    // here, unlike srai, because the immediate is only five bits wide.
    return String.format("0100000%5s%s101%s0011011", 
      this.imm.access().load().toString(),
      this.rs1.image(vars),
      this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // The order of steps matters. The upper bits of rs1 are dropped first, the shift then acts on
    // the 32-bit INT value, and only the shifted result is widened. As a result, a word result
    // such as 0x80000000, which has bit 31 set, reaches rd with all of its upper bits set.
    this.rd.access(pe, vars).store(
      Data.signExtend(TypeDefs.XWORD, 
        Data.cast(TypeDefs.INT, this.rs1.access(pe, vars).bitField(31, 0).load()).shiftRight(
          this.imm.access().load())));
  }
}
