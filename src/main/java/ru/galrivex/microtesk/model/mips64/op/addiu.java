/*
 * Models the non-trapping 32-bit add-immediate. The two Info factories turn named arguments into
 * an addiu, either bare or wrapped in an instruction. syntax and image render the text and the
 * 32-bit encoding, and action adds on a PE through the scratch temp in the passed TempVars. Each
 * of them calls init first, which prepares nothing.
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
 * 32-bit add of a sign-extended 16-bit immediate without an overflow trap, the result sign-extended
 * to 64 bits.
 */
public final class addiu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "addiu", addiu.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
      // Registers Info_instruction under "#root", which builds the same operation from the same
      // arguments and wraps it in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new addiu(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "addiu", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new addiu(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public addiu(final R rt, final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    // The immediate must have type SHORT. Like the register checks, this holds only with
    // assertions enabled.
    assert TypeDefs.SHORT.equals(immediate.getType());
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("addiu %s, %s, %d", rt.syntax(vars__), rs.syntax(vars__), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Opcode 001001, then rs, rt and the 16-bit immediate, with rs before rt, unlike the syntax.
    // Each image string must already have its full width, since %5s pads with spaces.
    return String.format("001001%5s%5s%16s", rs.image(vars__), rt.image(vars__), immediate.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Each operand must be a sign-extended 32-bit value, or the result is unpredictable.
    if (!Data.signExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(31, 31).load()).equals(rs.access(pe__, vars__).bitField(63, 32).load())) {
      // For example rs = 0x00000000FFFFFFFF lands here: bit 31 is 1 but bits 63..32 are 0.
      Execution.unpredicted();
    }

    // The immediate is sign-extended to a word before the add, so 0xFFFF adds -1. The 32-bit sum
    // wraps instead of trapping.
    vars__.temp.access().store(rs.access(pe__, vars__).bitField(31, 0).load().add(Data.signExtend(TypeDefs.WORD, immediate.access().load())));
    // Example: low word 0x7FFFFFFF plus 1 gives 0x80000000, and rt becomes 0xFFFFFFFF80000000 with
    // no exception.
    rt.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp.access().load()));
  }
}
