/*
 * Models the register-register right shift without a cast. The action loads rs1 as is, shifts it
 * right by the low six bits of rs2 and stores the result in rd. syntax joins the operands' text,
 * and image fills operand slots in a fixed 32-character pattern. Info builds the bare operation
 * from "rd", "rs1" and "rs2", and its "#root" shortcut Info_instruction builds it wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class srl extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "srl", srl.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut declares the same three arguments, so both factories read the same keys.
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
  
      return new srl(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "srl", instruction.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
  
      return new instruction(new srl(rd, rs1, rs2));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * The names registered here match those the factories read with getArgument.
   */
  public srl(final X rd, final X rs1, final X rs2) {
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
      "srl %s, %s, %s", 
      this.rd.text(vars),
      this.rs1.text(vars),
      this.rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The fields are 0000000, rs2, rs1, 101, rd and 0110011. sra's pattern differs only in its
    // leading field, 0100000.
    return String.format("0000000%s%s101%s0110011", 
      this.rs2.image(vars),
      this.rs1.image(vars),
      this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // No cast is applied before shiftRight, so the shift works on the value in whatever type rs1
    // loads as; sra instead casts to TypeDefs.XINT first. bitField(5, 0) limits the amount to
    // 0..63; for example, rs2 holding 64 (binary 1000000) gives a shift of 0.
    this.rd.access(pe, vars).store(
      this.rs1.access(pe, vars).load().shiftRight(
        this.rs2.access(pe, vars).bitField(5, 0).load()));
  }
}
