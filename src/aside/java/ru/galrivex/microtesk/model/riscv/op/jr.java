/*
 * Models a register jump that holds only a source register and does its work by building a jalr
 * with register zero as rd, rs as rs1 and a 12-bit zero offset. syntax prints the short form,
 * while image and action both delegate to that jalr, so the encoding and behaviour are whatever
 * jalr defines.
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
  /**
   * Describes the bare operation; the shortcut under "#root" lets a caller build it already
   * wrapped in an instruction through Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jr", jr.class, null );
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rs = (X) getArgument("rs", args);
      return new jr(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jr", instruction.class, null );
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rs = (X) getArgument("rs", args);
      return new instruction(new jr(rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs;

  public jr(X rs) {
    this.rs = rs;
    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    return String.format( "jr %s", rs.text(vars));
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    // The binary form is jalr's image rather than a separate encoding, so rs x5 encodes as jalr
    // with rd zero, rs1 x5 and offset 0.
    return String.format( "%s", new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs, new Immediate(Data.valueOf(Type.CARD(12), 0))).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Runs jalr directly rather than through an instruction, so no PC step is added here; with
    // offset 0 the target is rs with bit 0 cleared, so rs holding 0x201 sets the PC to 0x200.
    new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs, new Immediate(Data.valueOf(Type.CARD(12), 0))).execute(pe, vars);
  }
}
