/*
 * Models a 32-bit rotate on 64-bit registers. Info builds the operation from registers rd, rt and
 * rs, and its shortcut builds the same operation wrapped in an instruction. syntax and image
 * render the operands as text. action reads rt and rs through the PE and writes rd, passing the
 * value through the shared temp variable in TempVars. syntax, image and action each call init
 * first.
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

/** The rotrv operation: rotates the low word of {@code rt} right by {@code rs[4:0]} bits. */
public final class rotrv extends IsaPrimitive {

  /**
   * The argument names registered here are the keys that create looks up. Keep the two lists in
   * step.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "rotrv",
        rotrv.class,
        null
      );

      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);

      // Registering Info_instruction under "#root" lets the same three operands also produce a
      // copy of this operation wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Each argument is fetched by name and cast to R. An entry of another type fails with
     * ClassCastException.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd =
        (R) getArgument("rd", args);
      final R rt =
        (R) getArgument("rt", args);
      final R rs =
        (R) getArgument("rs", args);
      return new rotrv(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "rotrv",
        instruction.class,
        null
      );

      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd =
        (R) getArgument("rd", args);
      final R rt =
        (R) getArgument("rt", args);
      final R rs =
        (R) getArgument("rs", args);
      return new instruction(new rotrv(rd, rt, rs));
    }
  }

  /** {@link rotrv} information instance. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument {@code rd}. */
  public final R rd;
  /** Argument {@code rt}. */
  public final R rt;
  /** Argument {@code rs}. */
  public final R rs;

  /**
   * Constructs a {@link rotrv} instance.
   *
   * @param rd Argument {@code rd}
   * @param rt Argument {@code rt}
   * @param rs Argument {@code rs}
   */
  public rotrv(
    final R rd,
    final R rt,
    final R rs
  ) {
    // These checks run only when JVM assertions are enabled. Without them, any R is stored.
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);

    this.rd = rd;
    this.rt = rt;
    this.rs = rs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Operands print in rd, rt, rs order, while image lays them out as rs, rt, rd.
    return String.format(
      "rotrv %s, %s, %s",
      rd.syntax(vars__),
      rt.syntax(vars__),
      rs.syntax(vars__)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Fields of 6+5+5+5+5+6 characters form a 32-character word. %5s pads but never truncates, so
    // each register image must already be five characters wide.
    return String.format(
      "%6s%5s%5s%5s%5s%6s",
      "000000",
      rs.image(vars__),
      rt.image(vars__),
      rd.image(vars__),
      "00001",
      "000110"
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Bit 31 sign-extended to 32 bits equals bits 63..32 only when the upper half repeats bit 31.
    // For example, 0x0000000080000000 fails the test because bit 31 is 1 and the upper half is 0.
    if (Data.signExtend(TypeDefs.WORD, rt.access(pe__, vars__).bitField(31, 31).load())
        .equals(rt.access(pe__, vars__).bitField(63, 32).load())) {
      if (pe__.C0_CONFIG3_SM.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {

      }
    } else {
      // The rotation below still follows this call, unless unpredicted itself stops execution.
      Execution.unpredicted();
    }
    // Only rt's low 32 bits are rotated, by rs bits 4..0, so the amount lies in 0..31. For
    // example, a low word of 0x00000001 rotated by 1 gives 0x80000000, and an amount of 0 leaves
    // the word unchanged.
    vars__.temp.access().store(
      rt.access(pe__, vars__).bitField(31, 0).load().rotateRight(
        Data.zeroExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(4, 0).load())
      )
    );
    // The 32-bit temp is sign-extended into rd, so 0x80000000 lands as 0xFFFFFFFF80000000 and the
    // upper half always repeats bit 31.
    rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp.access().load()));
  }
}
