/*
 * Models the word-sized register-register right shift. The action truncates rs1 to bits 31..0,
 * casts them to TypeDefs.INT, shifts right by the low five bits of rs2 and sign-extends the result
 * to TypeDefs.XWORD before storing it in rd. syntax joins the three operands' text, and image
 * places their images between fixed fields. Info and its "#root" shortcut Info_instruction build
 * the bare form and the instruction-wrapped form from "rd", "rs1" and "rs2".
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sraw extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sraw", sraw.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut repeats these three argument declarations, so either factory can consume the
      // same map.
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
  
      return new sraw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sraw", instruction.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
  
      return new instruction(new sraw(rd, rs1, rs2));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * Keeps the operands as fields and also registers them by name, so they are reachable both
   * directly and through the argument table.
   */
  public sraw(final X rd, final X rs1, final X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", this.rd);
    addArgument("rs1", this.rs1);
    addArgument("rs2", this.rs2);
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
    
    return String.format(
      "sraw %s, %s, %s", 
      this.rd.text(vars),
      this.rs1.text(vars),
      this.rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The fields are 0100000, rs2, rs1, 101, rd and 0111011. They match sra except for the
    // trailing 0111011, where sra has 0110011.
    return String.format("0100000%s%s101%s0111011", 
      this.rs2.image(vars),
      this.rs1.image(vars),
      this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // Only bits 4..0 of rs2 are used, so the amount runs from 0 to 31 to match the 32-bit operand;
    // for example, rs2 holding 33 (binary 100001) gives a shift of 1. As in sraiw, the word is
    // shifted as an INT before being sign-extended to XWORD.
    this.rd.access(pe, vars).store(
      Data.signExtend(TypeDefs.XWORD, 
        Data.cast(TypeDefs.INT, this.rs1.access(pe, vars).bitField(31, 0).load()).shiftRight(
          this.rs2.access(pe, vars).bitField(4, 0).load())));
  }
}
