/*
 * Models the signed 64-bit ddiv. Info, or its "#root" shortcut Info_instruction for the
 * instruction-wrapped form, builds the op from the "rs" and "rt" entries of an argument map.
 * syntax and image render the assembler text and a 32-character bit string from the two register
 * operands. action loads both registers as LONG, writes the quotient to LO and then the remainder
 * to HI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Signed 64-bit division: LO receives the quotient of rs and rt, HI the remainder.
 */
public final class ddiv extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ddiv", ddiv.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // Info_instruction declares the same "rs" and "rt" names, so one argument map builds either
      // form.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new ddiv(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ddiv", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new ddiv(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;

  public ddiv(final R rs, final R rt) {
    // Checked only when assertions are enabled; otherwise any R is accepted.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("ddiv %s, %s", rs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The string is 6 fixed bits, the rs and rt images, then 16 fixed bits. %5s pads with leading
    // spaces, not zeros, so each image must already be 5 characters long to give 32 bits.
    return String.format("000000%5s%5s0000000000011110", rs.image(vars__), rt.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Both operands are captured as LONG before LO is written, and HI is later computed from these
    // same copies.
    vars__.temp64_1.access().store(Data.cast(TypeDefs.LONG, rs.access(pe__, vars__).load()));
    vars__.temp64_2.access().store(Data.cast(TypeDefs.LONG, rt.access(pe__, vars__).load()));
    try {
      pe__.LO.access().store(Data.cast(TypeDefs.DWORD, Data.cast(TypeDefs.LONG, vars__.temp64_1.access().load()).divide(Data.cast(TypeDefs.LONG, vars__.temp64_2.access().load()))));
    } catch (final ArithmeticException e) {
      // If the division throws ArithmeticException, the op reports unpredicted and returns, so
      // neither LO nor HI is written.
      Execution.unpredicted();
      return;
    }
    // Reached only when the division succeeded; the remainder uses the same LONG values and is
    // stored back as DWORD.
    pe__.HI.access().store(Data.cast(TypeDefs.DWORD, Data.cast(TypeDefs.LONG, vars__.temp64_1.access().load()).mod(Data.cast(TypeDefs.LONG, vars__.temp64_2.access().load()))));
  }
}
