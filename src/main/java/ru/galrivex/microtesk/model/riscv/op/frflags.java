/*
 * Models frflags, which reads the floating-point exception flags register FFLAGS into integer
 * register rd. Both image and action delegate to a csrrs on FFLAGS whose source is an X built from
 * the 5-bit immediate 0. The encoding and the effect therefore match csrrs exactly. Info creates
 * the bare operation and registers Info_instruction under #root, so the same arguments can also
 * produce an instruction wrapper.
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
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class frflags extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "frflags", frflags.class, null);
      addArgument("rd", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      return new frflags(rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "frflags", instruction.class, null);
      addArgument("rd", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      return new instruction(new frflags(rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;

  /**
   * The name "rd" must match the name the descriptors declare.
   */
  public frflags(final X rd) {
    this.rd = rd;
    addArgument("rd", rd);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("frflags %s", this.rd.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // The text is the csrrs encoding unchanged. Any change here needs a matching change in action,
    // or the emitted bits and the executed effect would differ.
    return String.format("%s", new csrrs(this.rd, new FFLAGS(), new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Under RISC-V csrrs rules, register 0 as the source leaves FFLAGS unchanged, so the only
    // effect is the old flags value landing in rd.
    new csrrs(this.rd, new FFLAGS(), new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).execute(pe__, vars__);
  }
}
