/*
 * Models an unconditional jump that takes only an offset and carries it out as a jal whose rd is
 * register 0, built from a 5-bit zero immediate. syntax prints the short form; image and action
 * delegate to that jal, so the encoding and the PC change are jal's and the return address goes to
 * register 0.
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
import ru.galrivex.microtesk.model.riscv.mode.JUMP_ADDR_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class j extends IsaPrimitive {
  /**
   * The "#root" shortcut lets the same operands build an instruction holding a j directly, through
   * Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "j", j.class, null );
      addArgument("offset", JUMP_ADDR_M2.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final IsaPrimitive offset = getArgument("offset", args);
      return new j(offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "j", instruction.class, null );
      addArgument("offset", JUMP_ADDR_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final IsaPrimitive offset = getArgument("offset", args);
      return new instruction(new j(offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive offset;

  public j(IsaPrimitive offset) {
    this.offset = offset;
    addArgument("offset", offset);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    return String.format( "j %s", offset.text(vars));
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    return String.format( "%s", new jal(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Runs the jal without an instruction wrapper, so the PC step from any enclosing instruction
    // still applies; an offset of 6 moves the PC by 12 because jal shifts it left by one.
    new jal(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).execute(pe, vars);
  }
}
