/*
 * Models the rdcycle pseudo-instruction as a thin wrapper over csrrs. It has one destination
 * register. Assembly text prints it under its own name, but both the binary image and the
 * execution are delegated to a csrrs built with the CYCLE register as source and X register 0 as
 * the mask operand. A fresh csrrs is constructed on every call, so the wrapper itself keeps no
 * state apart from rd.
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
import ru.galrivex.microtesk.model.riscv.mode.CYCLE;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class rdcycle extends IsaPrimitive {
  /**
   * The "#root" shortcut registers Info_instruction, which lets rdcycle be built directly as a
   * top-level instruction without naming the wrapper.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "rdcycle", rdcycle.class, null);
      addArgument("rd", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      return new rdcycle(rd);
    }
  }

  /**
   * Takes the same single rd argument as Info, but wraps the new rdcycle in an instruction object.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "rdcycle", instruction.class, null);
      addArgument("rd", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      return new instruction(new rdcycle(rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /**
   * rd is the only operand; it is also registered under "rd" so generic argument lookups find it.
   */
  public final X rd;

  public rdcycle(final X rd) {
    this.rd = rd;
    addArgument("rd", rd);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // The syntax is the pseudo-instruction form, which differs from the csrrs encoding produced by
    // image.
    return String.format("rdcycle %s", this.rd.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // The 5-bit immediate 0 selects register x0 as the mask, so the encoding is exactly that of
    // csrrs rd, CYCLE, x0.
    return String.format("%s", new csrrs(this.rd, new CYCLE(), new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Execution is handed to csrrs with the same operands as image, so the text, encoding and
    // behaviour cannot drift apart.
    new csrrs(this.rd, new CYCLE(), new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).execute(pe__, vars__);
  }
}
