/*
 * Models the register-register right shift that casts first. The action reads rs1, casts it to
 * TypeDefs.XINT, shifts it right by the low six bits of rs2 and stores the result in rd. syntax
 * joins the operands' text, and image splices the operands' images between fixed bit fields. Info
 * builds the bare operation from the arguments "rd", "rs1" and "rs2", and its "#root" shortcut
 * Info_instruction builds the same operation wrapped in an instruction.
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

public final class sra extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sra", sra.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // Both factories declare identical argument names and kinds, so the same map can drive
      // either one.
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
  
      return new sra(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sra", instruction.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
  
      return new instruction(new sra(rd, rs1, rs2));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * The argument names registered here must match the ones that Info and Info_instruction read
   * through getArgument.
   */
  public sra(final X rd, final X rs1, final X rs2) {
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
      "sra %s, %s, %s", 
      this.rd.text(vars),
      this.rs1.text(vars),
      this.rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // Read left to right, the fields are 0100000, rs2, rs1, 101, rd and 0110011. srl uses the same
    // pattern except that its leading field is 0000000, so that bit alone separates the two
    // encodings.
    return String.format("0100000%s%s101%s0110011", 
      this.rs2.image(vars),
      this.rs1.image(vars),
      this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // The cast to TypeDefs.XINT before shiftRight is what separates this action from srl's, which
    // shifts the loaded value without any cast. bitField(5, 0) keeps the amount in 0..63; for
    // example, rs2 holding 70 (binary 1000110) gives a shift of 6.
    this.rd.access(pe, vars).store(
      Data.cast(TypeDefs.XINT, this.rs1.access(pe, vars).load()).shiftRight(
        this.rs2.access(pe, vars).bitField(5, 0).load()));
  }
}
