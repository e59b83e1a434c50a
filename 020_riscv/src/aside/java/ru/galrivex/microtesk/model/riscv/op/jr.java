/*
 * Models the jr pseudo instruction, an indirect jump through register rs. Both image and action
 * build a fresh jalr whose rd is register 0 and whose 12-bit immediate is zero, then delegate to
 * it, so the bit layout and the PC update both come from jalr. As with jalr, one descriptor builds
 * a bare jr and a "#root" shortcut builds it wrapped in an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class jr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jr", jr.class, null);

      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      
      return new jr(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jr", instruction.class, null);
  
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      
      return new instruction(new jr(rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  // Encoded and executed as jalr x0, rs, 0
 
  public final X rs;

  /**
   * Only rs is stored and registered; register 0 and the zero immediate are supplied again in
   * every image and action call.
   */
  public jr(final X rs) {
    assert X.INFO.isSupported(rs);

    this.rs = rs;

    addArgument("rs",rs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;

    return String.format("jr %s", rs.syntax(tv));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;

    // The result is jalr's 32-bit bit string with rs in the rs1 field and zeros for the imm field
    // and the rd register.
    return String.format("%s",
                         new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
                                  rs,
                                  new Immediate(Data.valueOf(Type.CARD(12), 0))).image(tv));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;

    // The built jalr is run with execute. The PC becomes rs with bit 0 cleared, and the PC+4 link
    // value goes to register 0 rather than to any operand of jr.
    new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
             rs,
             new Immediate(Data.valueOf(Type.CARD(12), 0))).execute(pe,tv);
  }
}
