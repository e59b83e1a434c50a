/*
 * Models an instruction that moves the LO register into a general register rd. Callers build it
 * from an argument map through a descriptor, print it as assembly text with syntax, encode it as a
 * 32-character binary string with image, and run it on a processing element with action. Each of
 * those three methods calls init first, and init here only casts the temporaries. The primitive
 * holds no state beyond rd, so one instance can be printed, encoded and executed in any order.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Copies the LO register to rd.
 */
public final class mflo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mflo", mflo.class, null);
      addArgument("rd", R.INFO);
      // The "#root" shortcut builds the same primitive already wrapped in an instruction, from the
      // same rd argument, so it can be created directly as a top-level instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      return new mflo(rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mflo", instruction.class, null);
      addArgument("rd", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      return new instruction(new mflo(rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;

  public mflo(final R rd) {
    assert R.INFO.isSupported(rd);
    this.rd = rd;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("mflo %s", rd.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Only the end of the function field differs from mfhi, 10010 here against 10000 there; the
    // widths add up to 16 + 5 + 11 = 32.
    return String.format("0000000000000000%5s00000010010", rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // LO is loaded and stored whole, with no bit field or extension applied here.
    rd.access(pe__, vars__).store(pe__.LO.access().load());
  }
}
