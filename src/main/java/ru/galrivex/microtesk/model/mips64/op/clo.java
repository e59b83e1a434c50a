/*
 * Models clo as an operation over two general registers, rd and rs. Info and Info_instruction
 * build it bare or wrapped in instruction, and syntax and image format the registers. action first
 * checks that rs holds a sign-extended word, then runs clo_count_leading_ones on bits 31..0 of rs
 * and reads the count back from vars.temp. Those two calls must stay in that order, with nothing
 * writing vars.temp between them.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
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
 * Counts the leading one bits of the low word of rs through clo_count_leading_ones and writes the
 * count to rd, as clz does for the zero bits.
 */
public final class clo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "clo", clo.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Both registers are fetched by name and cast to R.
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      return new clo(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "clo", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new clo(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;

  public clo(final R rd, final R rs) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    this.rd = rd;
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
    return String.format("clo %s, %s", rd.syntax(vars__), rs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // rs comes first, then rd's image twice in two five-bit fields. The last eleven bits end in
    // 100001, one bit apart from clz's image.
    return String.format("011100%5s%5s%5s00000100001", rs.image(vars__), rd.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Each operand must be a sign-extended 32-bit value, or the result is unpredictable.
    if (!Data.signExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(31, 31).load()).equals(rs.access(pe__, vars__).bitField(63, 32).load())) {
      // For example, rs = 0x0000000080000000 reaches this call, because bit 31 is set but the
      // upper bits are zero. 0xFFFFFFFF80000000 does not.
      Execution.unpredicted();
    }

    // Bits 31..0 of rs are passed without inversion, so the leading ones are counted directly. The
    // helper zeroes vars.temp before counting.
    new clo_count_leading_ones(new Immediate(rs.access(pe__, vars__).bitField(31, 0))).execute(pe__, vars__);
    // The count, from 0 to 32, is widened to 64 bits with zero upper bits. For example, a low word
    // of 0xF0000000 stores 4, 0xFFFFFFFF stores 32, and 0x7FFFFFFF stores 0.
    rd.access(pe__, vars__).store(Data.zeroExtend(TypeDefs.DWORD, vars__.temp.access().load()));
  }
}
